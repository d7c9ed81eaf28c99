/*
 * Data-free status posted when an incomplete profile has its email-verification flag set.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

class VerifyEmail: PaymentResult()
