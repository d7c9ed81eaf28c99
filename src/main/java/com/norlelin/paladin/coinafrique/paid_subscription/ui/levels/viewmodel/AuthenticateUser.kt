/*
 * PaymentResult subtype with no fields; consumers can only tell it apart by its type.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

class AuthenticateUser : PaymentResult()
