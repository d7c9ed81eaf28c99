/*
 * Checkout outcome holding the PSP data from a successful repository checkout.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData

class Success(var pspData: PSPCheckoutData): PaymentResult()
