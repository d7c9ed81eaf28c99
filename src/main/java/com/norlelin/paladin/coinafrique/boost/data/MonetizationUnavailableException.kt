/*
 * An exception with no message or data, recognised only by its class.
 */
package com.norlelin.paladin.coinafrique.boost.data

class MonetizationUnavailableException : Exception()
