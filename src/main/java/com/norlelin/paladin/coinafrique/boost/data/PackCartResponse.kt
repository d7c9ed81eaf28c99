/*
 * Data class holding a cart credit id and a credit balance, both as plain Ints.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class PackCartResponse(val cart_credit_id: Int, val credit_balance: Int)
