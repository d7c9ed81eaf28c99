/*
 * PaidButtonState subtype with no fields, so the type alone expresses the state.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

class Loading : PaidButtonState()
