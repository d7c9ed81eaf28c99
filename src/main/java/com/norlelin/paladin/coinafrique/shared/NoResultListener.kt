/*
 * Callback NoResultViewHolder invokes when its retry button is clicked.
 */
package com.norlelin.paladin.coinafrique.shared

interface NoResultListener {
    fun onClickRetry()
}
