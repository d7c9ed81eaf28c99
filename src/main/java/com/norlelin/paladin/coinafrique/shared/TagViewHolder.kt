/*
 * Binds a TagList into a TagView. Each bind clears the container and adds one tag per Tag, using
 * its name as both text and key. Clicks are routed to the tags' listeners.
 */
package com.norlelin.paladin.coinafrique.shared

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.customviews.TagView
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder

class TagViewHolder(view: View)
    : RecyclerView.ViewHolder(view), GenericViewHolder<TagList> {

    override fun bind(item: TagList) {
        itemView.findViewById<TagView>(R.id.search_filter_tags).tagsContainer.removeAllViews()

        item.tags.forEach {
            itemView.findViewById<TagView>(R.id.search_filter_tags).addTag(it.name, it.name)
        }

        // Clear-all uses the first tag's listener, so it needs a non-empty list. A tag click goes
        // to the first Tag with that name and throws when none matches.
        itemView.findViewById<TagView>(R.id.search_filter_tags).setOnTagItemClickListener(object : TagView.OnTagItemClickListener {
            override fun onClearAllClicked() {
                item.tags.first().listener.onClearAll()
            }

            override fun onTagItemClicked(textValue: String?, key: String?) {
                item.tags.first{it.name == textValue}.listener.onClickClear()
            }
        })
    }
}
