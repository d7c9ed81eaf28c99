/*
 * Models an API reply: balance and success wrap a nested Debounce record. Every field is a String
 * that defaults to empty, so the class can be built with no arguments.
 */
package com.norlelin.paladin.coinafrique.data.debounce

/**
 * Implémentation basique de la réponse d'API.
 */
data class DebounceAPIResponse(
    val balance : String = "",
    val debounce: Debounce = Debounce(),
    val success: String = "",
) {
    /**
     * Every value here, free_email and role included, is kept as text, so callers compare Strings
     * rather than booleans.
     */
    data class Debounce(
        val code: String = "",
        val did_you_mean: String = "",
        val email: String = "",
        val free_email: String = "",
        val reason: String = "",
        val result: String = "",
        val role: String = "",
        val send_transactional: String = ""
    )
}
