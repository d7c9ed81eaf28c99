package com.norlelin.paladin.coinafrique.utils

import androidx.annotation.StringRes
import com.norlelin.paladin.coinafrique.R

/**
 * Rules a password can fail, each with the message shown for it.
 */
enum class ValidationError(@StringRes val errorMessageRes: Int) {
    PASSWORD_EMPTY(R.string.error_password_empty),
    PASSWORD_TOO_SHORT(R.string.error_password_min_length),
    PASSWORD_NO_LETTER(R.string.error_password_no_letter),
    PASSWORD_NO_DIGIT(R.string.error_password_no_digit)
}
