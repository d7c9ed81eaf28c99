/*
 * Wraps the CreateCartItem list as a single immutable value.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class PhotoPackCreateCartPayload(val items: List<CreateCartItem>)
