/*
 * PaymentResult subtype with no fields, kept as a separate type from NewOffersProAnnouncement.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel

class NewOffersNonProAnnouncement : PaymentResult()
