package com.norlelin.paladin.coinafrique.searchads.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/**
 * Appapter that allows to simply add different types of view and data to a RecyclerView
 */
open class GenericAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by the model class hash code, the same value getItemViewType returns, so each
     * registered class maps to exactly one view type.
     */
    private val viewHolderFactories =
        mutableMapOf<Int, Pair<Int, (view: View) -> RecyclerView.ViewHolder>>()
    private fun getItemClassName(viewType: Int): String? =
        items.firstOrNull { it::class.hashCode() == viewType }?.javaClass?.simpleName

    /**
     * Register a viewholder with this adapter
     * @param itemClass the class of model the viewholder should be bound to
     * @param layoutRes the layout resource to inflate
     * @param factory a function to create a viewholder from an inflated view
     */
    fun <ItemT : Any, HolderT : RecyclerView.ViewHolder>
            addViewHolder(
        itemClass: KClass<ItemT>,
        @LayoutRes layoutRes: Int,
        factory: (view: View) -> HolderT
    ) {
        viewHolderFactories[itemClass.hashCode()] = layoutRes to factory
    }

    /**
     * List of items to be shown in the RecyclerView
     */
    var items = arrayListOf<Any>()

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size
    /**
     * Ids come from each item's hashCode, so items whose hash codes match share a stable id.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun getItemViewType(position: Int): Int =
        items[position]::class.hashCode()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every registered factory must return a GenericViewHolder, or binding throws here.
        if (holder !is GenericViewHolder<*>) throw IllegalTypeOfViewHolderException(holder::class.java.simpleName)
        @Suppress("UNCHECKED_CAST")
        holder as GenericViewHolder<Any>
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An unregistered view type throws; the message names the first item of that class, or is
        // null if there is none.
        val (layoutRes, factory) = viewHolderFactories[viewType]
            ?: throw ViewHolderNotRegisteredException(getItemClassName(viewType))

        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return factory(view)
    }
}
