package com.norlelin.paladin.coinafrique.searchads.filters

/**
 * Interface to be implemented by all viewholders that need to be used with the GenericAdapter
 */
interface GenericViewHolder<ItemT> {
    fun bind(item: ItemT): Unit
    /**
     * Optional hook with an empty default; GenericAdapter never calls it.
     */
    fun unbind(): Unit {
        // delete this if uninterested in unbinding
    }
}
