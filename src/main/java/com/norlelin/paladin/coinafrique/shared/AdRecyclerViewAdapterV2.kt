/*
 * Turns a list of Ad entries into RecyclerView rows of many kinds: classic ad cards, collections,
 * banner, category, brand, tag and text strips, top ads, no-result rows, external native ads and
 * contact info panels, with optional header and reminder views ahead of the data. getItemViewType
 * picks an integer type from the runtime class of an entry or from its specializedAd code,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder and
 * routes clicks to the listeners given to the constructor or set later. The backing list dataSet
 * is shared by all of them and changes through swap, the items setter (DiffUtil), insertItemAtTop,
 * replaceItem and removeItemAtPosition. Brand and no-result listeners must be set before rows of
 * those types are created.
 */
package com.norlelin.paladin.coinafrique.shared

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.ads.FavoriteListener
import com.norlelin.paladin.coinafrique.ads.contact_info_panel.ContactInfoPanel
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.data.AdBanners
import com.norlelin.paladin.coinafrique.data.ExternalNativeAd
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.profile.PublicProfileActivity
import com.norlelin.paladin.coinafrique.profile.ads.EditsAdListener
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

class AdRecyclerViewAdapterV2 @JvmOverloads constructor(
    mActivity: Context,
    mValues: List<AdAccessor>?,
    mListener: OnListInteractionListener,
    topAdsListener: TopAdsListener? = null,
    categoryClickListener: CategoryClickListener? = null,
    bannerClickListener: BannerClickListener? = null,
    sortClickListener: SortClickListener? = null,
    externalAdListener: ExternalAdListener? = null,
    favoriteListener: FavoriteListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When non-null, the header and reminder views each take one adapter position ahead of the
     * data, which shifts every data index by one or two in getItemViewType and onBindViewHolder.
     */
    private var headerView: View? = null
    private var footerView: View? = null
    private var reminderView: View? = null
    private var brandClickListener: BrandClickListener? = null
    private var noResultClickListener: NoResultListener? = null
    private var isPublicProfile: Boolean = false
    private var editAdListener: EditsAdListener? = null
    /**
     * These three ids sit apart from the companion and literal types (104 to 119, 130, 200) so
     * onCreateViewHolder can tell them from data rows.
     */
    private val headerViewType = 103
    private val profileUpdateViewType = 101
    private val footerViewType = 108
    /**
     * Passed to AdAdapterHelperV2.bindSimpleAdView for every classic ad card.
     */
    private var displayContact: Boolean = true


    private val listener: OnListInteractionListener = mListener
    private var context: Context = mActivity
    private var topAdsListener: TopAdsListener? = topAdsListener
    private var categoryClickListener: CategoryClickListener? = categoryClickListener
    private var bannerClickListener: BannerClickListener? = bannerClickListener
    private var sortClickListener: SortClickListener? = sortClickListener
    private var externalAdListener: ExternalAdListener? = externalAdListener
    private var favoriteListener: FavoriteListener? = favoriteListener
    /**
     * Only this class can replace the list; outside code reads it or goes through items, swap and
     * the other mutators.
     */
    var dataSet: MutableList<Ad>? = mValues as MutableList<Ad>?
        private set
    /**
     * Reads give an empty list when dataSet is null; writes go through updateItems, so assigning
     * items animates the change with DiffUtil instead of a full refresh.
     */
    var items: List<Ad>
        get() = dataSet ?: ArrayList()
        set(value) {
            updateItems(value)
        }

    /**
     * Throws if dataSet is null, and issues no notify call itself.
     */
    fun clearItems() {
        dataSet!!.clear()
    }

    /**
     * Header and reminder add one each to the data size; for example both views set and 10 ads
     * give 12 positions.
     */
    override fun getItemCount(): Int {
        return (if (headerView != null) 1 else 0) +
                (if (reminderView != null) 1 else 0) + (if (dataSet != null) dataSet!!.size else 0)
    }

    /**
     * Class checks on the entry at the raw position come first, so strip, banner and label entries
     * win over any specializedAd code; only plain ads fall through to the position-based rules
     * below.
     */
    override fun getItemViewType(pos: Int): Int {
        val ad = dataSet!![pos]
        if (ad is AdBanners) {
            return 109
        } else if (ad is CategoryList) {
            return 110
        } else if (ad is NoResult) {
            return 118
        } else if (ad is ExternalNativeAd) {
            return CUSTOM_EXTERNAL_AD
        } else if (ad is BrandList) {
            return 116
        } else if (ad is TopAds) {
            return 112
        } else if (ad is SearchTopAds) {
            return 200
        } else if (ad is TextLabel) {
            return 117
        } else if (ad is TagList) {
            return 114
        }
        // A specializedAd of 300 marks a collection at any position.
        val isCollection = dataSet!![pos].specializedAd == 300
        return if (isCollection) {
            COLLECTION_VIEW_TYPE
        } else if (pos == 0) {
            LogUtils.LOGD(TAG, "Top position")
            var itemType: Int

            if (headerView != null) {
                if (reminderView != null) {
                    itemType = profileUpdateViewType
                    LogUtils.LOGD(TAG, "Header and reminder")
                } else {
                    itemType = headerViewType
                    LogUtils.LOGD(TAG, "Header...")
                }

            } else {
                LogUtils.LOGD(TAG, "Search result view")
                // Without a header, the top entry is typed by its code: -200 category navigation,
                // -300 things to sell, 300 collection, anything else the default type.
                itemType = when (dataSet!![pos].specializedAd) {
                    -200 -> {
                        CATEGORY_NAVIGATION_VIEW
                    }
                    -300 -> {
                        THINGS_TO_SELL_VIEW
                    }
                    300 -> {
                        COLLECTION_VIEW_TYPE
                    }
                    else -> {
                        // The base Adapter returns 0 here, which equals TYPE_CLASSIC_AD and so
                        // falls to the classic ad layout in onCreateViewHolder.
                        super.getItemViewType(pos)
                    }
                }
            }
            itemType
        } else if (pos == 1 && reminderView != null && headerView != null) {
            headerViewType
        } else if (pos == itemCount - 1 && footerView != null) {
            footerViewType
        } else {
            // Converts the adapter position to a data index; with header and reminder both set,
            // position 5 maps to index 3, with only one of them it maps to 4.
            var index = pos
            if (reminderView != null && headerView != null) {
                index = pos - 2
            } else if (reminderView != null || headerView != null) {
                index = pos - 1
            }

            if (dataSet!![index].specializedAd == 300) {
                COLLECTION_VIEW_TYPE
            } else if (dataSet!![index].specializedAd == -200) {
                CATEGORY_NAVIGATION_VIEW
            } else if (ad is ContactInfoPanel) {
                CONTACT_INFO_PANEL
            } else if (dataSet!![index].specializedAd == -300) {
                THINGS_TO_SELL_VIEW
            } else {
                super.getItemViewType(pos)
            }

        }
    }

    /**
     * add appends the entry after the current last one, and notifyDataSetChanged rebinds every
     * row.
     */
    fun insertItemAtTop(adToBeInserted: Ad) {
        dataSet!!.add(adToBeInserted)
        notifyDataSetChanged()
    }

    /**
     * Classic and collection holders read dataSet at the position shifted for header and reminder,
     * while every other holder reads dataSet at rawPosition.
     */
    override fun onBindViewHolder(
        rawHolder: RecyclerView.ViewHolder,
        rawPosition: Int
    ) {
        var position = rawPosition
        if (reminderView != null && headerView != null) {
            position -= 2
        } else if (reminderView != null || headerView != null) {
            --position
        }

        if (rawHolder is ClassicAdViewHolderV2) {
            val ad = dataSet!![position]
            val holder = rawHolder
            holder.item = ad
            // The card is filled only when the ad has a user; the click handlers below are
            // attached regardless.
            if (ad != null && ad.user != null) {
                AdAdapterHelperV2.bindSimpleAdView(
                    rawHolder,
                    ad,
                    displayContact,
                    isPublicProfile
                )
            }

            // Toggles the favourite state: ad.isFavorite is a string, so anything other than
            // "true" counts as not favourite and a tap asks to add it; the analytics event is
            // logged only for additions, and nothing happens without a favoriteListener.
            holder.favorite.setOnClickListener {
                val isFavorite = "true" != ad.isFavorite

                if (favoriteListener != null) {
                    if (isFavorite) {
                        FirebaseAnalyticsTracker.getInstance().logAddToFavoriteEvent(ad, "ad_listing")
                    }
                    favoriteListener!!.onChangeFavorite(ad, isFavorite)
                }

            }
            // Lets the helper show or wire edit controls for this ad through editAdListener.
            AdAdapterHelperV2.bindEdits(ad, holder, editAdListener)

            holder.chatContainer.setOnClickListener {
                listener.onChatClickListener(ad)
            }


            // Opens the public profile of the ad's author, passing whether the current user wrote
            // the ad, the author id and whether the author has a pro account.
            holder.vendorContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    FirebaseAnalyticsTracker.getInstance().trackViewProVendorProfile(ad)
                    val intent = Intent(context, PublicProfileActivity::class.java)
                    intent.putExtra("IS_USER", ad.isUserAuthor())
                    intent.putExtra("USER_ID", ad.user.id)
                    intent.putExtra("IS_ACTIVE_PRO", ad.user.isProAccount())
                    context.startActivity(intent)
                }
            })

            // Reads holder.item at click time and reports the holder's current adapter position,
            // which counts header and reminder rows.
            holder.view.setOnClickListener { v ->
                val item = holder.item
                listener.onItemClicked(item, v, rawHolder.getAdapterPosition())
            }

            // The financeable badge is shown only when isFinanceable is exactly true; null hides
            // it.
            if (ad != null && ad.isFinanceable == true) {
                holder.isFinanceableBadge.visibility = View.VISIBLE
            } else {
                holder.isFinanceableBadge.visibility = View.GONE
            }

            // The monthly payment block exists only in layouts that contain its views;
            // financeableMonthlyPayment is a string parsed as a double, so "15000" becomes
            // 15000.0, goes through priceFormat and into the cfa_mois text, while text that does
            // not parse hides the block.
            if (holder.getMonthlyPayment() != null) {
                if (ad?.isFinanceable == true && ad.financeableMonthlyPayment != null) {
                    try {
                        val monthlyPrice = java.lang.Double.parseDouble(ad.financeableMonthlyPayment!!)
                        val formattedPrice = context.getString(R.string.cfa_mois, TextFormaterUtils.priceFormat(monthlyPrice))
                        holder.getMonthlyPayment().text = formattedPrice
                        holder.getMonthlyPaymentContainer().visibility = View.VISIBLE
                    } catch (ignored: NumberFormatException) {
                        holder.getMonthlyPaymentContainer().visibility = View.GONE
                    }

                } else {
                    holder.getMonthlyPaymentContainer().visibility = View.GONE
                }
            }

        } else if (rawHolder is AdRecyclerViewAdapterV2.HeaderViewHolder) {
            setFullSpanLayout(rawHolder)
        } else if (rawHolder is AdRecyclerViewAdapterV2.ProfileUpdateViewHolder) {
            setFullSpanLayout(rawHolder)
        } else if (rawHolder is AdRecyclerViewAdapterV2.CollectionViewHolder) {
            // The data entry is cast to AdAccessor, so collection rows must hold AdAccessor
            // objects.
            val item = dataSet!![position] as AdAccessor
            val holder = rawHolder
            holder.item = item
            if (item.photo != null && !item.photo.thumb.isEmpty()) {

                // Fresco decodes the thumbnail resized to 200 by 200, and setOldController lets
                // the new controller reuse the image view's previous one.
                val request =
                    ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.photo.thumb)).setResizeOptions(
                        ResizeOptions(200, 200)
                    ).build()

                val controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
                    .setOldController(holder.imageView?.controller).build()
                holder.imageView?.controller = controller

            }

            if (holder.titleView != null) {
                holder.titleView!!.text = item.title
            }
            if (holder.descriptionView != null) {
                holder.descriptionView!!.text = item.description
            }
            // The click reads holder.item when it fires and does nothing if it is null.
            holder.itemView.setOnClickListener { v ->
                val ad = holder.item
                if (ad != null) {
                    listener.onItemClicked(ad, v, rawHolder.getAdapterPosition())
                }
            }
        } else if (rawHolder is AdRecyclerViewAdapterV2.FindFriendsViewHolder) {
            setFullSpanLayout(rawHolder)
            LogUtils.LOGD(TAG, "onBindRealmViewHolder: FindFriendsViewHolder layout")
        } else if (rawHolder is AdRecyclerViewAdapterV2.ThingsToSellViewHolder) {
            setFullSpanLayout(rawHolder)
            LogUtils.LOGD(TAG, "onBindRealmViewHolder: ThingsToSellViewHolder layout")
        } else if (rawHolder is AdRecyclerViewAdapterV2.CategoryNavigationViewHolder) {
            setFullSpanLayout(rawHolder)
            LogUtils.LOGD(TAG, "onBindRealmViewHolder: CategoryNavigationViewHolder layout")
        } else if (rawHolder is BannerAdsViewHolder) {
            val item = dataSet!![rawPosition] as AdBanners
            rawHolder.bind(item)
            setFullSpanLayout(rawHolder)
        } else if (rawHolder is CategoriesListHorizontalViewHolder) {
            val item = dataSet!![rawPosition] as CategoryList
            rawHolder.bind(item.categories)
            setFullSpanLayout(rawHolder)
        } else if (rawHolder is TopAdsViewHolder) {
            val item = dataSet!![rawPosition] as TopAds
            rawHolder.bind(item)
            setFullSpanLayout(rawHolder)
        } else if (rawHolder is SearchTopAdsViewHolder) {
            val item = dataSet!![rawPosition] as SearchTopAds
            rawHolder.bind(item)
            setFullSpanLayout(rawHolder)
        } else if (rawHolder is SortViewHolder) {
            val item = dataSet!![rawPosition] as Sorts
            rawHolder.bind(item)
            setFullSpanLayout(rawHolder)
        } else if (rawHolder is TagViewHolder) {
            val item = dataSet!![rawPosition] as TagList
            rawHolder.bind(item)
            setFullSpanLayout(rawHolder)
        } else if (rawHolder is BrandListHorizontalViewHolder) {
            val item = dataSet!![rawPosition] as BrandList
            rawHolder.bind(item)
            setFullSpanLayout(rawHolder)
        } else if (rawHolder is TextViewHolder) {
            val item = dataSet!![rawPosition] as TextLabel
            rawHolder.bind(item)
            setFullSpanLayout(rawHolder)
        } else if (rawHolder is NoResultViewHolder) {
            val item = dataSet!![rawPosition] as NoResult
            rawHolder.bind(item)
            setFullSpanLayout(rawHolder)
        } else if (rawHolder is ExternalAdViewHolder) {
            val item = dataSet!![rawPosition] as ExternalNativeAd
            rawHolder.bind(item)
        } else if (rawHolder is ContactInfoPanelViewHolder) {
            setFullSpanLayout(rawHolder)
            val contactInfoPanel = dataSet!![rawPosition] as ContactInfoPanel
            rawHolder.bind(contactInfoPanel)
        }

    }

    /**
     * Maps each view type to a layout and holder class; any type not listed, including 0, produces
     * a classic ad card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == headerViewType) {
            viewHolder = HeaderViewHolder(headerView)
        } else if (viewType == profileUpdateViewType) {
            viewHolder = ProfileUpdateViewHolder(reminderView)
        } else if (viewType == footerViewType) {
            viewHolder = FooterViewHolder(footerView)
        } else if (viewType == COLLECTION_VIEW_TYPE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_ad_collection, parent, false)
            viewHolder = CollectionViewHolder(view)
        } else if (viewType == FIND_FRIENDS_VIEW) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_ad_find_friends, parent, false)
            viewHolder = FindFriendsViewHolder(view)
        } else if (viewType == THINGS_TO_SELL_VIEW) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_ad_things_to_sell, parent, false)
            viewHolder = ThingsToSellViewHolder(view)
        } else if (viewType == CATEGORY_NAVIGATION_VIEW) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_ad_category_navigation, parent, false)
            viewHolder = CategoryNavigationViewHolder(view)
        } else if (viewType == 109) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_ad_category_ads, parent, false)
            viewHolder = BannerAdsViewHolder(view, bannerClickListener)
        } else if (viewType == 110) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_ad_categories_horizontal, parent, false)
            viewHolder = CategoriesListHorizontalViewHolder(view, categoryClickListener)
        } else if (viewType == 116) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_ad_categories_horizontal, parent, false)
            // brandClickListener and noResultClickListener are dereferenced with !!, so creating
            // these rows before the matching setter has run throws.
            viewHolder = BrandListHorizontalViewHolder(view, brandClickListener!!)
        } else if (viewType == 117) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_ad_text, parent, false)
            viewHolder = TextViewHolder(view)
        } else if (viewType == 118) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_no_result, parent, false)
            viewHolder = NoResultViewHolder(view, noResultClickListener!!)
        } else if (viewType == CUSTOM_EXTERNAL_AD) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_ad_external_ad, parent, false)
            viewHolder = ExternalAdViewHolder(view, externalAdListener)
        } else if (viewType == 112) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_ad_tops, parent, false)
            viewHolder = TopAdsViewHolder(view, topAdsListener)
        } else if (viewType == 200) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_search_ad_tops, parent, false)
            viewHolder = SearchTopAdsViewHolder(view, topAdsListener)
        } else if (viewType == 114) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_ad_tag, parent, false)
            viewHolder = TagViewHolder(view)
        } else if (viewType == 115) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_ad_divider, parent, false)
            viewHolder = AdsDividerViewHolder(view)
        } else if (viewType == CONTACT_INFO_PANEL) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.fragment_contact_info_panel,
                parent, false
            )
            viewHolder = ContactInfoPanelViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_ad_item, parent, false)
            viewHolder = ClassicAdViewHolderV2(view)
        }
        // Keeps each holder out of the recycled view pool, so RecyclerView creates fresh holders
        // rather than rebinding old ones for other rows.
        viewHolder.setIsRecyclable(false)
        return viewHolder
    }


    /**
     * The position is a data index, and the whole list is refreshed after removal.
     */
    fun removeItemAtPosition(position: Int) {
        dataSet!!.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * The reminder view always sits at adapter position 0, so removing it is announced as removal
     * of that one row.
     */
    fun removeReminderView() {
        if (reminderView != null) {
            reminderView = null
            notifyItemRemoved(0)
        }

    }

    /**
     * The brand, no-result and other setters swap listeners after construction; holders already
     * created keep the listener they were built with.
     */
    fun setBrandClickListener(mBrandClickListener: BrandClickListener?) {
        brandClickListener = mBrandClickListener
    }

    fun setCategoryClickListener(mCategoryClickListener: CategoryClickListener?) {
        categoryClickListener = mCategoryClickListener
    }

    fun setDisplayContact(mDisplayContact: Boolean) {
        displayContact = mDisplayContact
    }

    fun setExternalAdClickListener(mExternalAdClickListener: ExternalAdListener?) {
        externalAdListener = mExternalAdClickListener
    }

    fun setFavoriteListener(mFavoriteListener: FavoriteListener?) {
        favoriteListener = mFavoriteListener
    }

    fun setIsPublicProfile(isPublicProfile: Boolean) {
        this.isPublicProfile = isPublicProfile
    }

    fun setNoResultClickListener(mNoResultClickListener: NoResultListener?) {
        noResultClickListener = mNoResultClickListener
    }

    fun setSortClickListener(mSortClickListener: SortClickListener?) {
        sortClickListener = mSortClickListener
    }

    fun setEditAdListener(mEditAdListener: EditsAdListener?) {
        editAdListener = mEditAdListener
    }

    /**
     * Callbacks for taps on an ad card or collection row and on the chat button of a classic card.
     */
    interface OnListInteractionListener {
        fun onItemClicked(ad: AdAccessor, view: View?, clickedPosition: Int)

        fun onChatClickListener(ad: AdAccessor?)
    }

    /**
     * These holders wrap the stored header and reminder views and require them to be non-null.
     */
    inner class HeaderViewHolder(itemView: View?) :
        RecyclerView.ViewHolder(itemView!!)

    inner class ProfileUpdateViewHolder(itemView: View?) :
        RecyclerView.ViewHolder(itemView!!)


    /**
     * Views are looked up once per holder; the nullable casts let layouts without some of these
     * ids still bind, since binding checks each view for null.
     */
    private inner class CollectionViewHolder(private val mView: View) :
        RecyclerView.ViewHolder(mView) {
        var imageView =
            mView.findViewById<View>(R.id.frag_ad_collection_image) as SimpleDraweeView?
        var titleView =
            mView.findViewById<View>(R.id.frag_ad_collection_title) as AppCompatTextView?
        var descriptionView =
            mView.findViewById<View>(R.id.ad_description) as TextView?
        private var detailView =
            mView.findViewById<View>(R.id.frag_ad_collection_detail) as TextView?
        var item: AdAccessor? = null

    }

    private inner class FooterViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    inner class FindFriendsViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    inner class ThingsToSellViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    inner class CategoryNavigationViewHolder(itemView: View?) :
        RecyclerView.ViewHolder(itemView!!)


    /**
     * Compares two ad lists for DiffUtil; a null old list counts as size 0, and a null new list is
     * replaced by an empty one.
     */
    class AdsDiffCallback(
        oldAds: List<Ad>?,
        newAds: List<Ad>?
    ) : DiffUtil.Callback() {

        var oldAds: List<Ad>? = oldAds
        var newAds: List<Ad>? =
            newAds ?: ArrayList()

        override fun getOldListSize(): Int {
            return oldAds?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newAds?.size ?: 0
        }

        /**
         * Two entries are the same item only when both id and adType match, so an entry whose id
         * stays the same while its adType changes is treated as removed and reinserted rather than
         * changed.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val areIdsEquals = oldAds?.get(oldItemPosition)?.id == newAds?.get(newItemPosition)?.id

            val oldAdType = oldAds?.get(oldItemPosition)?.adType
            val newAdType = newAds?.get(newItemPosition)?.adType
            return areIdsEquals &&
                    (oldAdType == newAdType)
        }


        /**
         * Content equality uses the Ad equals method; if it is not overridden this is identity,
         * and every matched item is reported as changed unless it is the very same object.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldAd =
                oldAds?.get(oldItemPosition)
            val newAd =
                newAds?.get(newItemPosition)
            return oldAd == newAd
        }

    }

    /**
     * If the new list is longer than the current one, the current entries are taken as its prefix
     * and only the tail is appended; with 20 current ads and 30 new ones, 10 are added and
     * announced as inserted from index 20. Otherwise the list is replaced by a copy and every row
     * refreshes.
     */
    fun swap(ads: ArrayList<Ad>) {
        if (dataSet != null && dataSet!!.size < ads.size) {
            val nAds = ads.subList(dataSet!!.size, ads.size)
            dataSet!!.addAll(nAds)
            notifyItemRangeInserted(dataSet!!.size - nAds.size, nAds.size)
        } else {
            dataSet = ArrayList(ads)
            notifyDataSetChanged()
        }
    }


    /**
     * The edited entry is cast to Ad and stored at that data index, then all rows refresh.
     */
    fun replaceItem(editedAd: AdAccessor, position: Int) {
        dataSet!![position] = editedAd as Ad
        notifyDataSetChanged()
    }


    /**
     * The diff must be computed against the old dataSet before it is replaced, then dispatched
     * after, so the adapter reports counts that match the new list; toMutableList stores a new
     * list, and null input leaves dataSet null and the data count at 0.
     */
    private fun updateItems(items: List<Ad>?) {
        val diffUtilResult =
            DiffUtil.calculateDiff(AdsDiffCallback(dataSet, items))
        dataSet = items?.toMutableList()
        diffUtilResult.dispatchUpdatesTo(this)
    }

    /**
     * New StaggeredGridLayoutManager params with isFullSpan make the row cross every column,
     * replacing whatever layout params the item view had.
     */
    private fun setFullSpanLayout(viewHolder: RecyclerView.ViewHolder) {
        val layoutParams = StaggeredGridLayoutManager.LayoutParams(
            StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
            StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT
        )
        layoutParams.isFullSpan = true
        viewHolder.itemView.layoutParams = layoutParams
    }

    companion object {

        private val TAG = LogUtils.makeLogTag(AdRecyclerViewAdapterV2::class.java)
        /**
         * TYPE_CLASSIC_AD equals the base adapter's default type of 0, and the companion ids must
         * not collide with the instance ids 101, 103 and 108 or with the literal types used above.
         */
        const val TYPE_CLASSIC_AD = 0
        const val COLLECTION_VIEW_TYPE = 104

        const val CUSTOM_EXTERNAL_AD = 119

        private const val FIND_FRIENDS_VIEW = 105
        private const val CATEGORY_NAVIGATION_VIEW = 106
        private const val THINGS_TO_SELL_VIEW = 107
        const val CONTACT_INFO_PANEL = 130
    }
}
