/*
 * Shows photo packs as rows in a RecyclerView, highlights the row whose position equals
 * selectedIndex, and forwards row taps to a PhotoPackItemListener. A tap stores the position and
 * passes the pack and position to the listener. Row colours are only redrawn when selectedPosition
 * or swap forces a full rebind. Each holder reads its pack from the adapter's current items by
 * adapterPosition.
 */
package com.norlelin.paladin.coinafrique.photopack.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.boost.data.PhotoPack

class PhotoPackListAdapter(
    var items: List<PhotoPack>,
    val listener: PhotoPackItemListener
) : RecyclerView.Adapter<PhotoPackListAdapter.PhotoPackListViewHolder>() {


    /**
     * The default -1 matches no bound row, so no row is highlighted until a position is set.
     */
    var selectedIndex: Int = -1

    interface PhotoPackItemListener {
        fun selectPhotoPack(item: PhotoPack,position: Int)
    }

    /**
     * Called without an argument, this clears the highlight. A full notifyDataSetChanged rebinds
     * both the old and the new selected rows.
     */
    fun selectedPosition(index: Int = -1) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size



    /**
     * Replaces the whole list without diffing, so every row is rebound.
     */
    fun swap(packs: List<PhotoPack>){
        this.items = packs
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PhotoPackListViewHolder, position: Int) {
        // bind takes the position from adapterPosition rather than from the position argument.
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoPackListViewHolder {
        return PhotoPackListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.photo_pack_item, parent, false),
            listener
        )
    }

    inner class PhotoPackListViewHolder(
        view: View,
        val listener: PhotoPackItemListener
    ) : RecyclerView.ViewHolder(view) {

        private val radio: ImageView? = view.findViewById(R.id.idPhotoPackItemRadio)
        private val title: TextView? = view.findViewById(R.id.idPhotoPackItemTitle)
        /**
         * This is read at construction, before the inflated row is attached (attachToRoot is
         * false), so it refers to the row view itself.
         */
        private val rootView: View? = view.rootView


        /**
         * This does not rebind, so the new highlight appears only after the caller refreshes the
         * adapter, for example through selectedPosition.
         */
        private fun onPackClicked(pack: PhotoPack, view: View) {
            selectedIndex = adapterPosition
            listener.selectPhotoPack(pack,adapterPosition)
        }

        fun bind() {
            // With num_photos 5 and credit 1, the title reads "5 photos supplémentaires pour 1
            // crédit". With credit 2, it ends in "crédits".
            val pack = items[adapterPosition]
            val context = itemView.context
            title?.text =
                "${pack.num_photos} photos supplémentaires pour ${pack.credit} ${if (pack.credit == 1) "crédit" else "crédits"}"

            if (adapterPosition == selectedIndex) {
                title?.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.item_not_selected_photo_pack_item_title_color,
                        null
                    )
                )
                radio?.setBackgroundResource(R.drawable.photo_pack_selected_background)
                rootView?.setBackgroundResource(R.drawable.pack_photo_selected_item_background)
            } else {
                title?.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.item_selected_photo_pack_item_title_color,
                        null
                    )
                )
                radio?.setBackgroundResource(R.drawable.pack_not_selected_solid_circle)
                rootView?.setBackgroundResource(R.drawable.pack_photo_not_selected_item_background)
            }

            // The click listener is set again on every bind, so a recycled view reports the pack
            // it currently shows.
            itemView.setOnClickListener { onPackClicked(pack, it) }

        }

    }
}
