/*
 * An exception with no message or fields, identified only by its type.
 */
package com.norlelin.paladin.coinafrique.boost.data

class NoDataException : Exception()
