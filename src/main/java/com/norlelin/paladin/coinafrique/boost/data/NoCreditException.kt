/*
 * An exception that always carries a non-null PSPCheckoutData, readable from its data field.
 */
package com.norlelin.paladin.coinafrique.boost.data

class NoCreditException(val data: PSPCheckoutData) : Exception()
