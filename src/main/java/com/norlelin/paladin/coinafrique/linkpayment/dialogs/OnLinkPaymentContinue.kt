/*
 * Declares one no-argument callback, onContinue, for link payment.
 */
package com.norlelin.paladin.coinafrique.linkpayment.dialogs

interface OnLinkPaymentContinue {
    fun onContinue()
}
