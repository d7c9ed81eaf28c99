/*
 * PaymentResult subtype holding an optional message, which is null when it is constructed without
 * arguments.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

class Error(val error: String? = null) : PaymentResult()
