/*
 * PaymentResult subtype with no fields; handlers can only recognise it by its type.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

class ContactProSupport : PaymentResult()
