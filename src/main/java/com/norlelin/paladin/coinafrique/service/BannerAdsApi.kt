/*
 * Describes one banner: its name, images at three sizes, a link and an enabled flag.
 */
package com.norlelin.paladin.coinafrique.service

data class BannerAdsApi(
    val name: String,
    val image_url_300: String,
    val image_url_500: String,
    val image_url_1000: String,
    val dynamic_link: String,
    val enabled: Boolean
)
