/*
 * PaidButtonState subtype with no fields, sitting alongside Loading as another state.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

class NotEnabled : PaidButtonState()
