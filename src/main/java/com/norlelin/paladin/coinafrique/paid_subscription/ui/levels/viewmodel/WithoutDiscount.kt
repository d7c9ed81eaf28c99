/*
 * Paid-button state holding a single price with no discount, plus an optional monthly price.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

class WithoutDiscount(val price: Int, val pricePerMonth: Int?) : PaidButtonState()
