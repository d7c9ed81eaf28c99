/*
 * Shows SearchAlertItem rows in a RecyclerView, each inflated from search_alert_item and filled
 * with the item's label and formatted filter. setData swaps in a new list through a DiffUtil diff.
 * Every row forwards its three tap targets to the SearchItemInteraction passed to the constructor.
 */
package com.norlelin.paladin.coinafrique.favorites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertItem
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.search_alert_item.view.*

class SearchAlertAdvancedAdapter(private val itemInteraction: SearchItemInteraction) : RecyclerView.Adapter<SearchAlertAdvancedAdapter.SeachAlertItemViewholder>() {

    // Starts empty, so the first setData reports every new element as an insertion; the list is
    // replaced whole, never changed in place.
    private var items: List<SearchAlertItem> = listOf()

    fun getCallback(): SearchItemInteraction{
        return itemInteraction
    }

    fun getData(): List<SearchAlertItem> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Compares the current list with newList using SeachAlertItemDiffCallback and dispatches
    // fine-grained change notifications instead of a full refresh.
    fun setData(newList: List<SearchAlertItem>) {
        val diffCallback = SeachAlertItemDiffCallback(
            this.items,
            newList
        )

        // calculateDiff runs synchronously on the calling thread, so a long list holds that thread
        // for the whole comparison.
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        diffResult.dispatchUpdatesTo(this)
        this.items = newList
    }

    override fun onBindViewHolder(holder: SeachAlertItemViewholder, position: Int) {
        val item = items.get(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeachAlertItemViewholder {
        val layoutInflator = LayoutInflater.from(parent.context)
        val view = layoutInflator.inflate(R.layout.search_alert_item, parent, false)
        return SeachAlertItemViewholder(view)
    }


    // Declared inner so that bind can reach the outer adapter's getCallback.
    inner class SeachAlertItemViewholder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Listeners are set again on every bind, replacing those of the view's previous item, so a
         * recycled row reports the item it now shows.
         */
        fun bind(item: SearchAlertItem) {
            itemView.search_alert_item_title.text = item.label
            itemView.search_alert_item_desc.text = item.formatFilter()

            itemView.search_alert_item_notification.setOnClickListener { view ->
                getCallback().onNotificationClick(item)
            }

            itemView.search_alert_item_delete.setOnClickListener { view ->
                getCallback().onDeleteSearchClick(item)
            }

            itemView.setOnClickListener {view ->
                getCallback().onSearchItemClick(item)
            }
        }
    }
}
