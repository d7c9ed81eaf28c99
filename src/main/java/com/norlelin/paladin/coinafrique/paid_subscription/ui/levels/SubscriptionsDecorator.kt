/*
 * Pairs a subscription with whether its card is drawn as selected.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels

import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Subscriptions

data class SubscriptionsDecorator(val subscriptions: Subscriptions, val selected:Boolean)
