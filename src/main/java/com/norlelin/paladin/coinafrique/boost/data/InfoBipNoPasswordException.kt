/*
 * An exception without message or payload, distinguishable only by its type.
 */
package com.norlelin.paladin.coinafrique.boost.data

class InfoBipNoPasswordException : Exception()
