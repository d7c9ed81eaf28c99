/*
 * An exception with no message or fields, identified solely by its class.
 */
package com.norlelin.paladin.coinafrique.boost.data

class InfoBipNoAccountFoundException : Exception()
