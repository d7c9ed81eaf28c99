/*
 * An exception that carries only an optional integer code, which may be null.
 */
package com.norlelin.paladin.coinafrique.boost.data

class InfoBipSetPasswordFailed(val code: Int?) : Exception()
