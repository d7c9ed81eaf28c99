/*
 * Lists the ad sections, each carrying a string state code.
 */
package com.norlelin.paladin.coinafrique.profile.ads

enum class AdSection(val state: String) {
    EN_MODERATION("1"), EN_VENTE("2"), VENDU("5"), EXPIRE("4"), REJETE("3")
}
