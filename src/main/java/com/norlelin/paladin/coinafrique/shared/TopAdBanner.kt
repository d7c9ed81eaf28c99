/*
 * Marks the banner slot in a list of ads; it holds no data beyond Ad, so all instances compare
 * equal and share one constant hash code.
 */
package com.norlelin.paladin.coinafrique.shared

import com.norlelin.paladin.coinafrique.data.entity.Ad

class TopAdBanner : Ad() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != TopAdBanner::class.java) return false

        return true
    }

    override fun hashCode(): Int {
        return TopAdBanner::class.java.hashCode()
    }
}
