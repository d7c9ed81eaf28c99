/*
 * PaymentResult subtype whose nullable message must be passed explicitly, unlike Error, which has
 * a default.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

class ErrorContactSupport(val error: String?) : PaymentResult()
