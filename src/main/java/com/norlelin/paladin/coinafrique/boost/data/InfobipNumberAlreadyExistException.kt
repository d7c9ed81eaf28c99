/*
 * An exception with an empty body and no message, matched only by its type.
 */
package com.norlelin.paladin.coinafrique.boost.data

class InfobipNumberAlreadyExistException : Exception() {

}
