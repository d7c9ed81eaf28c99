/*
 * An exception carrying no message or fields, distinguishable solely by its type.
 */
package com.norlelin.paladin.coinafrique.boost.data

class InternetErrorException : Exception()
