/*
 * Pairs a list of transactions with a count and optional next and prev strings, which are null
 * unless given.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class TransactionsResponse(
    val count: Int,
    val results: List<Transaction>,
    val next:String? = null,
    val prev:String? = null
)
