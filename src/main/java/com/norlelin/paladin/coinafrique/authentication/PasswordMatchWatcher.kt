/*
 * Watches the second password field and shows a check icon only when its text is a valid password.
 * It must also equal the text of the first sign-up password field.
 */
package com.norlelin.paladin.coinafrique.authentication

import android.text.Editable
import android.view.View
import com.norlelin.paladin.coinafrique.postad.SimpleTextWatcher
import com.norlelin.paladin.coinafrique.utils.InputValidator
import com.norlelin.paladin.coinafrique.utils.ValidationError

class PasswordMatchWatcher(private val fragment: AuthenticationFragment) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable?) {
        val valid = InputValidator.validatePassword(s.toString(),
                { _: ValidationError ->

                })
        // Matching is checked only after the text passes validation, so an invalid password never
        // shows the icon, even if both fields are equal.
        val match = valid && InputValidator.isPasswordsMatch(s.toString(),
                fragment.signUpPassView?.text.toString())
        // GONE rather than INVISIBLE lets the layout reclaim the icon's space.
        fragment.mValidPasswordSecondIcon?.visibility = if (match) View.VISIBLE else View.GONE
    }

}
