/*
 * Exception with no message or cause, so catchers can tell it apart only by its type.
 */
package com.norlelin.paladin.coinafrique.boost.data

class NoPaidPostingDataException : Exception()
