/*
 * Ad subclass for a plain text row; every instance reports id -3.
 */
package com.norlelin.paladin.coinafrique.shared

import com.norlelin.paladin.coinafrique.data.entity.Ad

class TextLabel(val text: String) : Ad()  {
    override fun getId(): Int = -3
}
