/*
 * An exception with no message or data, recognised purely by its class.
 */
package com.norlelin.paladin.coinafrique.boost.data

class InfoBipRequestCodeFailed : Exception()
