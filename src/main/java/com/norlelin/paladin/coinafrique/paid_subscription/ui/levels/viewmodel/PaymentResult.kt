/*
 * Root type for the outcomes posted on the view model's status stream.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

sealed class PaymentResult
