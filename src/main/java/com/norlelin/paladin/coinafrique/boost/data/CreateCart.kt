/*
 * Sealed base type; subclasses must live in its package and module.
 */
package com.norlelin.paladin.coinafrique.boost.data

sealed class CreateCart
