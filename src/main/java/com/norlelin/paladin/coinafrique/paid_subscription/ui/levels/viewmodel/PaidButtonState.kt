/*
 * Sealed button-state root, so its direct subclasses such as Loading and NotEnabled are known at
 * compile time and a when expression can cover them exhaustively.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

sealed class PaidButtonState
