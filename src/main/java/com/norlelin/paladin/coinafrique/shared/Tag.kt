/*
 * Ad subclass for a filter tag; every instance reports id -2.
 */
package com.norlelin.paladin.coinafrique.shared

import com.norlelin.paladin.coinafrique.data.entity.Ad

class Tag(val name: String, val listener: TagListener) : Ad() {
    override fun getId(): Int = -2
}
