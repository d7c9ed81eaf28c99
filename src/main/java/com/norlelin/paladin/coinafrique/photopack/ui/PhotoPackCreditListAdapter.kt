/*
 * RecyclerView adapter that lists credit packs and highlights at most one row, tracked by
 * selectedIndex. Each bind fills the title and styles the row, and a tap forwards the pack to the
 * listener. The owning fragment is expected to call selectedPosition afterwards so every row is
 * redrawn with the new highlight.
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
import com.norlelin.paladin.coinafrique.boost.data.CreditPack
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor
import com.norlelin.paladin.coinafrique.data.entity.Currency
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils

class PhotoPackCreditListAdapter(
    var items: List<CreditPack>,
    val listener: PhotoPackItemListener,
    val account: IAccountUtils
) : RecyclerView.Adapter<PhotoPackCreditListAdapter.PhotoPackListViewHolder>() {
    /**
     * -1 means no row is highlighted, because no adapter position is negative.
     */
    var selectedIndex = -1

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) items.size else 0
    }

    /**
     * The default -1 clears the highlight. A full data-set change rebinds every row so the
     * previously highlighted one is repainted too.
     */
    fun selectedPosition(index: Int = -1) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    fun swap(packs: List<CreditPack>) {
        this.items = packs
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: PhotoPackListViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoPackListViewHolder {
        return PhotoPackListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.photo_pack_item, parent, false), listener)
    }


    inner class PhotoPackListViewHolder(view: View, private val itemListener: PhotoPackItemListener) : RecyclerView.ViewHolder(view) {

        private val radioImage: ImageView? = view.findViewById(R.id.idPhotoPackItemRadio)
        private val titleView: TextView? = view.findViewById(R.id.idPhotoPackItemTitle)
        /**
         * Read lazily once per view holder and cached for that holder's lifetime, so a later
         * change of the account's country is not seen by a recycled holder.
         */
        private val country: CountryAccessor by lazy { account.userCountry }
        private val currency: Currency by lazy { country.currency }
        private val rootView: View? = view.rootView

        fun getListener(): PhotoPackItemListener = itemListener

        fun bind() {
            // Uses adapterPosition rather than the bind position argument. The pack is captured
            // here for the click handler set below.
            var credit = items[adapterPosition]

            val context = itemView.context
            titleView?.let {
                // Shows value plus bonus; for example, value 10 and bonus 5 read "Pack 15 crédits
                // / " followed by the price formatted with the currency name.
                it.text = "Pack ${credit.value + credit.bonus} crédits / ${AdUtils.getUIAdPriceWithCurrency(credit.price, currency.currencyName)}"
            }
            if (adapterPosition == selectedIndex) {
                titleView?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.item_not_selected_photo_pack_item_title_color, null))
                radioImage?.setBackgroundResource(R.drawable.photo_pack_selected_background)
                rootView?.setBackgroundResource(R.drawable.pack_photo_selected_item_background)
            } else {
                titleView?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.item_selected_photo_pack_item_title_color, null))
                radioImage?.setBackgroundResource(R.drawable.pack_not_selected_solid_circle)
                rootView?.setBackgroundResource(R.drawable.pack_photo_not_selected_item_background)
            }
            // Sets selectedIndex without notifying the adapter, so other rows only repaint once
            // the listener calls selectedPosition.
            itemView.setOnClickListener {
                selectedIndex = adapterPosition
                itemListener.selectCreditPack(item = credit, position = adapterPosition)
            }
        }


    }

    interface PhotoPackItemListener {
        fun selectCreditPack(item: CreditPack, position: Int)
    }
}
