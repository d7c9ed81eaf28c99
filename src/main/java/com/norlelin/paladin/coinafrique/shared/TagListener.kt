/*
 * Callbacks TagViewHolder invokes when one tag or all tags are cleared.
 */
package com.norlelin.paladin.coinafrique.shared

interface TagListener {
    fun onClickClear()
    fun onClearAll()
}
