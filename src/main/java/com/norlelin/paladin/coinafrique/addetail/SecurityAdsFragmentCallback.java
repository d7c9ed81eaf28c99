/*
 * Callback reporting a closed security dialog, its contact source and opt-out choice.
 */
package com.norlelin.paladin.coinafrique.addetail;

public interface SecurityAdsFragmentCallback {

    void onSecurityDialogClosed(ContactSource mSource, Boolean optOutChecked);
}
