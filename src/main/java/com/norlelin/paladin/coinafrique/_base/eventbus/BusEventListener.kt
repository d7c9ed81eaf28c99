/*
 * Keeps one registered flag in the companion object, so every BusEventListener instance reads and
 * writes the same value.
 */
package com.norlelin.paladin.coinafrique._base.eventbus

class BusEventListener {

    fun isRegistered(): Boolean = registered

    fun setIsRegistered(registered: Boolean) {
        BusEventListener.registered = registered
    }

    companion object {
        private var registered = false
    }
}
