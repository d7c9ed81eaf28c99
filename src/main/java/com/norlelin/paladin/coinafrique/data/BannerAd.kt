/*
 * Holds one banner's name, url, redirect link, country list, and nullable start and end date
 * strings.
 */
package com.norlelin.paladin.coinafrique.data

data class BannerAd(
        val name: String,
        val url: String,
        val redirectLink: String,
        val countries: List<String>,
        val start_date : String?,
        val end_date : String?
)
