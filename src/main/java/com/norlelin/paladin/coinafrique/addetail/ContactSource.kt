package com.norlelin.paladin.coinafrique.addetail

/**
 * Enum containing the possible sources of contact for a given ad.
 */
enum class ContactSource {
    /**
     * Given to SecurityAdviceFragment.setListener and returned unchanged through its callback.
     */
    CALL,
    SMS,
    WHATSAPP
}
