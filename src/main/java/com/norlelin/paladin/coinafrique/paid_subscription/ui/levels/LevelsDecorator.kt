/*
 * Pairs a level with whether LevelAdapter draws its card as selected.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels

import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Levels

data class LevelsDecorator(val levels: Levels,
                           val selected: Boolean)
