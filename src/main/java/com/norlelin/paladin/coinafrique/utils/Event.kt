package com.norlelin.paladin.coinafrique.utils

/**
 * Wraps a value exposed through LiveData so that it is consumed at most once.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content on the first call and null afterwards.
     */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) {
            return null
        }
        hasBeenHandled = true
        return content
    }
}
