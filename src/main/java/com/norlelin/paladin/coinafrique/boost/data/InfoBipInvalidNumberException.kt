/*
 * An exception with no message or fields, told apart only by its type.
 */
package com.norlelin.paladin.coinafrique.boost.data

class InfoBipInvalidNumberException : Exception()
