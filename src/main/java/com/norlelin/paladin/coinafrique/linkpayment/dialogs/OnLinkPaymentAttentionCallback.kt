/*
 * Declares two no-argument callbacks, onConnecter and onAnnuler, for link payment.
 */
package com.norlelin.paladin.coinafrique.linkpayment.dialogs

interface OnLinkPaymentAttentionCallback {
    fun onConnecter()
    fun onAnnuler()
}
