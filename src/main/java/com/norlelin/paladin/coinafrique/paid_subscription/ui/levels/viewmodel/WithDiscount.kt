/*
 * Immutable paid-button state holding a discounted price, its discount and label, and an optional
 * monthly price.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

class WithDiscount(val price: Int, val discount: Int, val discountLabel:String, val pricePerMonth: Int?) : PaidButtonState()
