/*
 * Pairs an integer contact_nbr with a detail string, and neither may be null or omitted.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class UpdateContactResponse(
    val contact_nbr:Int,
    val detail:String
)
