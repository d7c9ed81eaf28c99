/*
 * Exception carrying a PSPCheckoutData payload, readable through data by the catcher; it has no
 * message.
 */
package com.norlelin.paladin.coinafrique.boost.data

class NotEnoughCreditException(val data: PSPCheckoutData) : Exception()
