/*
 * PaymentResult subtype that carries the UserAccessor instance it was constructed with.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor

class CompleteProfile(val user: UserAccessor) : PaymentResult()
