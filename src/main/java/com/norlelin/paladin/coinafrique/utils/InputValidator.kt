package com.norlelin.paladin.coinafrique.utils

/**
 * Password rules for sign-up and password changes: at least [PASSWORD_MIN_LENGTH] characters,
 * with at least one letter and one digit.
 */
object InputValidator {

    const val PASSWORD_MIN_LENGTH = 6

    /**
     * Reports only the first failing rule to [onError].
     */
    @JvmOverloads
    fun validatePassword(password: String, onError: (ValidationError) -> Unit = {}): Boolean {
        val error = when {
            password.isEmpty() -> ValidationError.PASSWORD_EMPTY
            password.length < PASSWORD_MIN_LENGTH -> ValidationError.PASSWORD_TOO_SHORT
            password.none { it.isLetter() } -> ValidationError.PASSWORD_NO_LETTER
            password.none { it.isDigit() } -> ValidationError.PASSWORD_NO_DIGIT
            else -> null
        }
        error?.let(onError)
        return error == null
    }

    fun isPasswordsMatch(password: String, confirmation: String): Boolean = password == confirmation
}
