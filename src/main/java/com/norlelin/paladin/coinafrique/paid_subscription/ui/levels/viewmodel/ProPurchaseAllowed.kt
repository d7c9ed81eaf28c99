/*
 * PaymentResult case with no data, told apart only by its type.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

class ProPurchaseAllowed : PaymentResult()
