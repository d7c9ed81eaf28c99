/*
 * Groups CreateCartItem values under a single items list.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class CartPayload(
    val items: List<CreateCartItem>
)
