/*
 * PaymentResult subtype with no fields, kept as a separate type from NewOffersNonProAnnouncement.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

class NewOffersProAnnouncement : PaymentResult()
