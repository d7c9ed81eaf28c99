/*
 * Declares a final, empty class that cannot be subclassed and holds no state.
 */
package com.norlelin.paladin.coinafrique.profile.paidsubscription;

public final class PaidSubscriptionHolder {
}
