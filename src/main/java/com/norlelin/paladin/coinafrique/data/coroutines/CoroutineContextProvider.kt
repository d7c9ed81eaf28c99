/*
 * Supplies lazily created IO and Main coroutine contexts; subclasses can override either to use
 * other dispatchers.
 */
package com.norlelin.paladin.coinafrique.data.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

open class CoroutineContextProvider {
    open val IO: CoroutineContext by lazy { Dispatchers.IO }
    open val Main: CoroutineContext by lazy { Dispatchers.Main }
}
