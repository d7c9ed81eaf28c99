/*
 * An exception without a message or fields, caught and matched by type alone.
 */
package com.norlelin.paladin.coinafrique.boost.data

class InfoBipSigninException : Exception()
