/*
 * Groups CatalogItem entries under one items list, mirroring CartPayload's shape.
 */
package com.norlelin.paladin.coinafrique.boost.data

data class CatalogItemPayload(
    val items: List<CatalogItem>
)
