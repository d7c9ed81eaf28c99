/*
 * Sealed base type with no members; its subclasses must share its module and package.
 */
package com.norlelin.paladin.coinafrique.boost.data

sealed class Pack()
