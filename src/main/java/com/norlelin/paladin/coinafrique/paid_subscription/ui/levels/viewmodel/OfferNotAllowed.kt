/*
 * PaymentResult subtype with no fields; consumers can only recognise it by its type.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

class OfferNotAllowed : PaymentResult()
