/*
 * Lists the four sign-in channels: Facebook, Google, mail and phone.
 */
package com.norlelin.paladin.coinafrique.analytics

enum class ChannelAuthentication {
    FACEBOOK, GOOGLE, MAIL, PHONE
}
