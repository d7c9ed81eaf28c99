/*
 * Exception whose only content is the message string passed to its constructor.
 */
package com.norlelin.paladin.coinafrique.boost.data

class PSPDataNotFoundException(message: String) : Exception(message)
