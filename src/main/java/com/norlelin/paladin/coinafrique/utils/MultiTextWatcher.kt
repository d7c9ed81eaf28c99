/*
 * Empty bodies for the two earlier TextWatcher callbacks leave subclasses to implement only the
 * final, post-edit callback.
 */
package com.norlelin.paladin.coinafrique.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher where only afterTextChanged needs to be written.
 */
abstract class MultiTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * The parameter is narrowed to non-null Editable, so implementations read the changed text
     * without null checks.
     */
    abstract override fun afterTextChanged(watchedText: Editable)
}
