/*
 * Watches a password field and shows the fragment's valid-password icon whenever the current text
 * passes password validation. It updates the icon only after each edit.
 */
package com.norlelin.paladin.coinafrique.authentication

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.norlelin.paladin.coinafrique.utils.InputValidator
import com.norlelin.paladin.coinafrique.utils.ValidationError

class PasswordValidityWatcher(private val fragment: AuthenticationFragment) : TextWatcher {

    /**
     * Only the final text matters, so the before-change and during-change callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The error callback ignores the specific ValidationError, so only the boolean result
        // affects the UI.
        val valid = InputValidator.validatePassword(s.toString(),
                { _: ValidationError ->

                })
        fragment.validPasswordView?.visibility = if (valid) View.VISIBLE else View.GONE
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
