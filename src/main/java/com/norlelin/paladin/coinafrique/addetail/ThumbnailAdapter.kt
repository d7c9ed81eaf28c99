/*
 * Shows an ad's photo thumbnails in a RecyclerView with one highlighted as selected, plus "add
 * photo" tiles for any Photo whose isEmpty() is true. Selection lives in the adapter's
 * selectedPosition, which both view holders read and a thumbnail click rewrites. A click also
 * rebinds the previously selected row and reports the position to OnThumbnailListener. Add-photo
 * tiles are visible only when editing is enabled and forward taps to OnClickAddPhotoListener. swap
 * replaces the whole list and rebinds every row.
 */
package com.norlelin.paladin.coinafrique.addetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.entity.Photo
import com.facebook.drawee.view.SimpleDraweeView

/**
 * [RecyclerView.Adapter] for the image thumbnails on the item detail
 */
class ThumbnailAdapter(
    isAdOwner: Boolean,
    thumbnails: List<Photo> = emptyList(),
    val context: Context,
    val listener: OnThumbnailListener,
    private val extraPhotoListener: OnClickAddPhotoListener,
    isEditEnable: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isAdOwner: Boolean = isAdOwner
    var thumbnails: List<Photo> = thumbnails
    var isEditEnable: Boolean = isEditEnable

    /**
     * The two view type values only need to differ from each other; onCreateViewHolder treats
     * anything but thumbnailViewType as an add-photo tile.
     */
    private val thumbnailViewType = 201
    private val addPhotoViewType = 202

    /**
     * Starts at 0, so the first thumbnail is highlighted until the user picks another; swap does
     * not reset it.
     */
    private var selectedPosition: Int = 0

    private var adOwnerSnapshot: Boolean = isAdOwner



    /**
     * Mark the element in this position as the one being selected by the user
     */
    fun setSelectedIndex(position: Int) {
        // Only records the index; no row is notified, so the highlight moves on the next bind of
        // the affected rows.
        selectedPosition = position
    }

    override fun getItemCount(): Int = thumbnails.size

    override fun getItemViewType(position: Int): Int {
        // Empty photos act as add-photo placeholders, e.g. a list of [photo, empty photo] gives a
        // thumbnail at 0 and an add-photo tile at 1.
        return if (thumbnails[position].isEmpty())addPhotoViewType else thumbnailViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ThumbnailViewHolder -> {
                holder.bindView()

            }
            is AddExtraPhotoViewHolder ->{
                holder.bindHolder()
            }
        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == thumbnailViewType) {
            val view = inflater.inflate(R.layout.ad_image_preview_item, parent, false)
            ThumbnailViewHolder(view, listener)
        } else {
            val xview = inflater.inflate(R.layout.add_photo_item, parent, false)
            AddExtraPhotoViewHolder(xview ,extraPhotoListener, isEditEnable)
        }
    }



    /**
     * Refresh the list of thumbnails
     */
    fun swap(photo: List<Photo>) {
        thumbnails = photo
        // Because selectedPosition is kept, a new list shorter than the old selection leaves no
        // row highlighted until the user taps one.
        notifyDataSetChanged()
    }

    /**
     * [RecyclerView.ViewHolder] of the thumbnails for this [RecyclerView.Adapter].
     */
    inner class ThumbnailViewHolder(view: View, val listener: OnThumbnailListener?) : RecyclerView.ViewHolder(view) {

        private val previewImage: SimpleDraweeView = view.findViewById(R.id.preview_image)
        private val selectedIndicator: ImageView = view.findViewById(R.id.selected_preview_indicator)

        /**
         * Example: with row 2 selected, tapping row 4 lights row 4 in place, stores 4, and
         * notifies row 2 so it rebinds dimmed. The range check skips that notify when the old
         * index no longer fits the list.
         */
        private fun onItemClicked(holder: ThumbnailViewHolder, adapter: ThumbnailAdapter, view: View)  {
            holder.itemView.alpha = 1f
            holder.selectedIndicator.visibility = View.VISIBLE
            val previousPosition = adapter.selectedPosition
            adapter.selectedPosition = holder.adapterPosition
            if (previousPosition != holder.adapterPosition && previousPosition in 0 until adapter.itemCount) {
                adapter.notifyItemChanged(previousPosition)
            }

            holder.listener?.showFullSizeImage(holder.adapterPosition)
        }


        fun bindView(){
            val photo = thumbnails[adapterPosition]
            // The drawee view loads the thumb URI asynchronously through Fresco.
            previewImage.setImageURI(photo.thumb)
            itemView.setOnClickListener {
                onItemClicked(
                    this,this@ThumbnailAdapter,it
                )
            }

            // The selected row is fully opaque with its indicator shown; others are half
            // transparent, and INVISIBLE keeps the indicator's space so rows do not shift.
            if (selectedPosition == adapterPosition) {
                selectedPosition = adapterPosition
                itemView.alpha = 1f
                selectedIndicator.visibility = View.VISIBLE
            }
            else {
                selectedIndicator.visibility = View.INVISIBLE
                itemView.alpha = 0.5f
            }
        }

    }

    /**
     * isEditEnable is copied at creation, so changing the adapter's flag later reaches only
     * holders created afterwards.
     */
    inner class AddExtraPhotoViewHolder(view: View, val listener: OnClickAddPhotoListener, var isEditEnable: Boolean) : RecyclerView.ViewHolder(view) {

        private fun onAddPhotoClicked(holder: AddExtraPhotoViewHolder, v: View) {
            holder.listener.launchPhotoPack()
        }


        fun bindHolder() {

            // GONE removes the tile from layout entirely rather than leaving an empty slot.
            if (isEditEnable)
                itemView.visibility = View.VISIBLE
            else
                itemView.visibility = View.GONE

            itemView.setOnClickListener {
                onAddPhotoClicked(this,it)
            }
        }
    }


    /**
     * Callbacks to be invoked when the different available actions on the thumbnails are selected by the user
     */
    interface OnThumbnailListener {
        /**
         * Callback to be called when a thumbnail has been selected by the user.
         *
         * @param position The index of the thumbnail within its list
         */
        fun showFullSizeImage(position: Int)
    }

    interface OnClickAddPhotoListener {
        /**
         * Callback to be called when the user taps the "add a photo" item.
         */
        fun launchPhotoPack()
    }
}
