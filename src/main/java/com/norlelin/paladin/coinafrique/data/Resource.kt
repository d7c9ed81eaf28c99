package com.norlelin.paladin.coinafrique.data

/**
 * Wraps a value with its load state. code is the error code given to error(), and 0 otherwise.
 * An error may still carry data, e.g. a partly filled cart or a server message.
 */
data class Resource<out T>(val status: ResourceState, val data: T?, val code: Int) {

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(ResourceState.SUCCESS, data, 0)

        fun <T> error(code: Int, data: T? = null): Resource<T> = Resource(ResourceState.ERROR, data, code)

        fun <T> loading(): Resource<T> = Resource(ResourceState.LOADING, null, 0)
    }
}
