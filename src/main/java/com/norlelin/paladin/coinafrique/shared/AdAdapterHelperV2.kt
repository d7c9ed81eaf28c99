/*
 * Binds one ad into a list-item view holder: its thumbnail, title, price, review-state badge,
 * top/urgent styling, discount tag, seller block, posting age and location, plus the owner's edit
 * controls and booster button. Everything sits in a companion object of `@JvmStatic` functions, so
 * no state is kept between calls. `bindSimpleAdView` is the main entry point and calls the private
 * binders one after another. `bindEdits` is called separately for the owner's ads. Holders are
 * recycled, so each binder sets or resets the visibility and background of every view it touches
 * rather than relying on the layout's defaults.
 */
package com.norlelin.paladin.coinafrique.shared

import android.annotation.SuppressLint
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.boost.data.BoostType
import com.norlelin.paladin.coinafrique.data.apimodel.Contact
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.profile.ads.EditsAdListener
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.PrefsUtils
import com.norlelin.paladin.coinafrique.utils.TimeUtils
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.util.Date
import java.util.concurrent.TimeUnit

class AdAdapterHelperV2 {

    companion object {
        /**
         * Loads the ad's thumbnail through a Fresco controller. It takes the lite-mode branch when
         * `PrefsUtils.getLiteMode()` is true, takes the normal branch otherwise, and falls back to
         * a local resource when there is no thumbnail URL. Passing the view's current controller
         * to `setOldController` lets Fresco reuse it across rebinds.
         */
        @JvmStatic
        fun bindAdMainImage(imageView: SimpleDraweeView, ad: AdAccessor) {
            // A null `photo` and a photo with an empty `thumb` both end up in the local-resource
            // fallback at the bottom.
            val imageUrl = if (ad.photo != null) ad.photo.thumb else ""

            if (!TextUtils.isEmpty(imageUrl)) {
                imageView.visibility = View.VISIBLE

                if (PrefsUtils.getLiteMode()) {
                    if (!TextUtils.isEmpty(ad.placeholderColor)) {
                        val hierarchy = imageView.hierarchy
                        hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
                        try {
                            // placeholderColor is parsed as an int and applied as a colour drawable.
                            // A non-numeric value throws, is logged as non-fatal, and the image
                            // request still goes ahead.
                            hierarchy.setPlaceholderImage(ColorDrawable(Integer.parseInt(ad.placeholderColor)))
                        } catch (ex: Exception) {
                            CrashlyticsEvent.logNonFatalException(ex)
                        }

                    }

                    // Desaturated images
                    val matrix = ColorMatrix()
                    // Setting saturation 0 turns the colour matrix into a greyscale filter, so
                    // lite-mode thumbnails are drawn grey.
                    matrix.setSaturation(0f)
                    imageView.colorFilter = ColorMatrixColorFilter(matrix)

                    // With the lowest permitted level at DISK_CACHE, Fresco serves the image only
                    // from its memory or disk cache and never fetches it over the network. An
                    // uncached thumbnail therefore shows just the placeholder in lite mode.
                    val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                        .setLocalThumbnailPreviewsEnabled(true)
                        .setLowestPermittedRequestLevel(
                            ImageRequest.RequestLevel.DISK_CACHE)
                        .build()

                    val draweeController = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setOldController(imageView.controller)
                        .build()

                    imageView.controller = draweeController
                } else {

                    if (!TextUtils.isEmpty(ad.placeholderColor)) {
                        val hierarchy = imageView.hierarchy
                        hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
                        try {
                            hierarchy.setPlaceholderImage(ColorDrawable(Integer.parseInt(ad.placeholderColor)))
                        } catch (ex: Exception) {
                            CrashlyticsEvent.logNonFatalException(ex)
                        }

                    }
                    // Clearing the filter is needed because a recycled view may still carry the
                    // greyscale filter from an earlier lite-mode bind.
                    imageView.colorFilter = null

                    // In normal mode the network fetch is allowed, and the image is decoded at
                    // about 180×180 to limit memory per list item.
                    val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                        .setLocalThumbnailPreviewsEnabled(true)

                        .setResizeOptions(ResizeOptions(180, 180))
                        .build()

                    val draweeController = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setOldController(imageView.controller)
                        .build()

                    imageView.controller = draweeController
                }
            } else {
                // The fallback builds a `res:` URI from the numeric path and shows it with
                // CENTER_INSIDE, so the whole drawable stays inside the frame uncropped.
                val uri = Uri.Builder()
                    .scheme(UriUtil.LOCAL_RESOURCE_SCHEME) // "res"
                    .path("2131231108")
                    .build()
                imageView.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_INSIDE
                imageView.setImageURI(uri)
            }
        }

        /**
         * Shows the owner's action panel that matches the ad's review state and wires each button
         * to the given listener. Every panel is hidden first so a recycled holder never keeps a
         * panel from a different state. An unknown or null state leaves all panels hidden.
         */
        @JvmStatic
        fun bindEdits(ad: AdAccessor, holder: ClassicAdViewHolderV2, listener: EditsAdListener?) {
            // Disable all controls
            holder.venteEdits.visibility = View.GONE
            holder.boosterContainer.visibility = View.GONE
            holder.vendusEdits.visibility = View.GONE
            holder.rejectedEdits.visibility = View.GONE
            holder.expireEdits.visibility = View.GONE
            holder.pending.visibility = View.GONE

            //Check that the listener exists
            if (listener == null) {
                // With no listener, the method returns once the panels are hidden, so no edit
                // controls are shown and `favorite` keeps whatever visibility it had.
                return
            } else {
                //Only show favorite button for non-user ads
                holder.favorite.visibility = View.GONE
            }

            // Review states are compared as strings, with "2" accepted, "5" sold, "4" expired, "3"
            // rejected and "1" pending. Only accepted and pending ads may also show the booster
            // button, through `bindBoosterContainer`.
            if ("2" == ad.adReviewState) {
                // Ads having status ACCEPTED
                bindBoosterContainer(ad, holder, listener)
                holder.venteEdits.visibility = View.VISIBLE
                holder.venteEdits.findViewById<View>(R.id.ventes_edits_edit).setOnClickListener { listener.onClickEdit(ad) }
                holder.venteEdits.findViewById<View>(R.id.ventes_edits_sold).setOnClickListener { listener.onClickSold(ad) }
            } else if ("5" == ad.adReviewState) {
                //Ads having status SOLD
                holder.vendusEdits.visibility = View.VISIBLE
                holder.vendusEdits.setOnClickListener { listener.onClickDelete(ad) }
            } else if ("4" == ad.adReviewState) {
                //Ads having status EXPIRED
                holder.expireEdits.visibility = View.VISIBLE
                holder.expireEdits.findViewById<View>(R.id.expire_edits_delete).setOnClickListener { listener.onClickDelete(ad) }
                holder.expireEdits.findViewById<View>(R.id.expire_edits_republish).setOnClickListener { listener.onClickRepublish(ad) }
            } else if ("3" == ad.adReviewState) {
                //Ads having status REJECTED
                holder.rejectedEdits.visibility = View.VISIBLE
                holder.rejectedEdits.findViewById<View>(R.id.rejetes_edits_delete).setOnClickListener { listener.onClickDelete(ad) }
                holder.rejectedEdits.findViewById<View>(R.id.rejetes_edits_edit).setOnClickListener { listener.onClickEdit(ad) }
            } else if ("1" == ad.adReviewState) {
                // Ads having status PENDING
                holder.pending.visibility = View.VISIBLE
                bindBoosterContainer(ad, holder, listener)
                holder.pending.findViewById<View>(R.id.pending_edits_edit).setOnClickListener { listener.onClickEdit(ad) }
            }
        }

        /**
         * Fills the shared ad-card fields. `displayContact` is passed on to `bindAdSponsoring` as
         * `withAllAttr`, and `isPublicProfile` only decides whether the pro seller block may
         * appear.
         */
        @JvmStatic
        fun bindSimpleAdView(holder: ClassicAdHolderInterfaceV2, ad: AdAccessor, displayContact: Boolean, isPublicProfile: Boolean) {
            holder.titleView.text = ad.title
            bindAdPrice(holder, ad)
            bindAdAvailabilityState(holder, ad)
            // `bindAdSponsoring` may hide `timePostedView`, and the posting-age text set further
            // down does not undo that.
            bindAdSponsoring(holder, ad, displayContact)
            bindAdDiscount(holder, ad)
            if (!ad.isUserAuthor) {
                holder.favorite.visibility = View.VISIBLE
                // `isFavorite` is compared as a string, so only the exact value "true" gives the
                // full heart.
                if ("true" == ad.isFavorite) {
                    holder.favorite.setImageResource(R.drawable.heart_full)
                } else {
                    holder.favorite.setImageResource(R.drawable.heart_empty)
                }

                // The seller block appears only for a pro account's ad that is neither sponsored
                // nor urgent, and only outside a public profile. Sponsored or urgent ads get the
                // pro badge on the contact button instead.
                if (!ad.isSponsored && !ad.isUrgent && ad.user.isProAccount) {
                    if (isPublicProfile) {
                        holder.proAttributesGroup.visibility = View.GONE
                    } else {
                        bindSellerProfile(holder, ad)
                    }
                } else {
                    holder.proAttributesGroup.visibility = View.GONE
                }

            } else {
                holder.favorite.visibility = View.GONE
                holder.proAttributesGroup.visibility = View.GONE
            }

            // The posting age is measured from `listingDate` when present, and from `creationDate`
            // otherwise.
            val adPostedDate = ad.listingDate
            if (adPostedDate != null) {
                holder.timePostedView.text = getDaysCreated(adPostedDate)
            } else {
                holder.timePostedView.text = getDaysCreated(ad.creationDate)
            }

            // An empty or null address hides the location row completely rather than leaving a
            // blank line.
            if (!TextUtils.isEmpty(ad.address)) {
                holder.locationView.setVisibility(View.VISIBLE)
                holder.locationView.text = ad.address
            } else {
                holder.locationView.setVisibility(View.GONE)
            }

            bindMainImage(holder, ad)
        }




        /**
         *  Return the time elapsed since the given timestamp, in a human-readable form
         * @param created The timestamp
         * @return The elapsed time label
         */
        @JvmStatic
        fun getDaysCreated(created: String):String{
            // get current date time with Date()
            val postedDate = TimeUtils.timestampToMillis(created, 0)
            val now = Date()

            // The difference is in milliseconds, and `toDays` truncates, so 23 hours ago gives 0
            // days and shows "Aujourd'hui".
            val diff = now.time  - postedDate
            val days = TimeUnit.MILLISECONDS.toDays(diff).toInt()

            val timeTitle: String

            // Months and years are integer divisions by 30 and 366. For example, 45 days gives
            // months 1 and years 0.
            val months = days / 30
            val years = days / 366


            // Worked cases: 5 days gives "5 jours", 45 days gives "1 mois", 400 days (months 13,
            // years 1) gives "1 an", and 800 days (months 26, years 2) gives "2 ans". Exactly 30
            // days is not above 30, so it shows "30 jours".
            timeTitle = if (days == 0) {
                "Aujourd'hui"
            } else if (days == 1) {

                "1 jour"
            } else if (days > 30 && months < 12) {

                "$months mois"
            } else {
                if (years == 1) {
                    "$years an"
                } else if (months > 12 && years > 1) {
                    "$years ans"
                } else {
                    "$days jours"
                }
            }

            return timeTitle

        }


        /**
         * The coloured state badge is shown only on the viewer's own ads. Every other ad has it
         * hidden and the method returns early.
         */
        @JvmStatic
        private fun bindAdAvailabilityState(holder: ClassicAdHolderInterfaceV2, ad: AdAccessor) {
            if (!ad.isUserAuthor) {
                holder.soldAdView.visibility = View.GONE
                return
            }

            // `bgRes` stays -1 when the state is null or not one of "1" to "5", and that case
            // hides the badge below.
            var bgRes = -1
            var state: String? = null

            if (ad.adReviewState != null) {
                when (ad.adReviewState) {
                    "1" -> { // PENDING
                        bgRes = R.drawable.status_pending_rounded_corner_background
                        state = holder.soldAdView.context.getString(R.string.status_pending)
                    }
                    "2" -> { // ACCEPTED
                        bgRes = R.drawable.status_accepted_rounded_corner_background
                        state = holder.soldAdView.context.getString(R.string.status_accepted)
                    }
                    "3" -> { // REJECTED
                        bgRes = R.drawable.status_rejected_rounded_corner_background
                        state = holder.soldAdView.context.getString(R.string.status_rejected)
                    }
                    "4" -> { // EXPIRED
                        bgRes = R.drawable.status_expired_rounded_corner_background
                        state = holder.soldAdView.context.getString(R.string.status_expired)
                    }
                    "5" -> { // SOLD
                        bgRes = R.drawable.status_sold_rounded_corner_background
                        state = holder.soldAdView.context.getString(R.string.status_sold)
                    }
                }
            }

            // The background, visibility and text are always set together, so a recycled badge
            // cannot show a stale colour with new text.
            if (bgRes != -1) {
                holder.soldAdView.background = ContextCompat.getDrawable(holder.view.context, bgRes)
                holder.soldAdView.visibility = View.VISIBLE
                holder.soldAdView.text = state
            } else {
                holder.soldAdView.visibility = View.GONE
            }
        }

        @JvmStatic
        private fun bindMainImage(holder: ClassicAdHolderInterfaceV2, ad: AdAccessor) {
            bindAdMainImage(holder.imageView, ad)
        }

        @JvmStatic
        private fun bindAdPrice(holder: ClassicAdHolderInterfaceV2, ad: AdAccessor) {
            if (ad.doublePrice >= 100) {
                holder.priceView.visibility = View.VISIBLE
                if (ad.currency != null) {
                    holder.priceView.setText(AdUtils.getUIAdPriceWithCurrency(ad.price.toDoubleOrNull(), ad.currency), TextView.BufferType.SPANNABLE)
                } else {
                    holder.priceView.setText(AdUtils.getUIAdPriceWithCurrency(ad.price.toDoubleOrNull(), null), TextView.BufferType.SPANNABLE)
                }
            } else {
                holder.priceView.setText(R.string.price_text_alternative)

            }
        }


        /**
         * Styles the card for promoted ads. Sponsored ("top") or urgent ads get a border, badges,
         * extra elevation and, when allowed, a contact button. Other ads take the boost-list
         * branch, which decorates only the author's own boosted ads and resets everything
         * otherwise.
         */
        @JvmStatic
        private fun bindAdSponsoring(holder: ClassicAdHolderInterfaceV2, ad: AdAccessor, withAllAttr: Boolean) {
            val isAuthor = ad.isUserAuthor
            val isTopAd = ad.isSponsored
            val isProVendor = ad.user.isProAccount
            val isUrgent = ad.isUrgent


            // Both badges are hidden first, and each branch below turns on only the badges it
            // needs.
            holder.urgentView.visibility = View.GONE
            holder.specialAdView.visibility = View.GONE

            if (isTopAd || isUrgent) {
                if (!isAuthor) {
                    // On someone else's top or urgent ad the posting age is hidden, while the
                    // author still sees it.
                    holder.timePostedView.visibility = View.GONE
                } else {
                    holder.timePostedView.visibility = View.VISIBLE
                }

                if (isTopAd) {
                    holder.specialAdView.visibility = View.VISIBLE

                    if (isProVendor) {
                        holder.rootView.background = ResourcesCompat.getDrawable(holder.view.resources, R.drawable.pro_ad_border_background, null)
                    } else {
                        holder.rootView.background = ResourcesCompat.getDrawable(holder.view.resources, R.drawable.top_ad_border_background, null)
                    }
                } else {
                    holder.specialAdView.visibility = View.GONE
                }

                // This runs after the top-ad border is set, so an ad that is both top and urgent
                // ends up with the urgent branch's border, or the pro border for a pro vendor.
                if (isUrgent) {
                    if (isProVendor) {
                        holder.rootView.background = ResourcesCompat.getDrawable(holder.view.resources, R.drawable.pro_ad_border_background, null)
                    } else {
                        holder.rootView.background = ResourcesCompat.getDrawable(holder.view.resources, R.drawable.urgent_ad_border_background, null)
                    }
                    holder.urgentView.visibility = View.VISIBLE
                } else {
                    holder.urgentView.visibility = View.GONE
                }

                holder.titleView.gravity = Gravity.START
                holder.priceView.gravity = Gravity.START

                // Elevation 30 lifts promoted cards above ordinary ones, and it is set only in the
                // promoted paths.
                ViewCompat.setElevation(holder.view, 30F)

                // Prefer the contact phone, fall back to the user's telephone
                var userContact: String? = ""
                val contact: Contact? = ad.user.contact
                if (contact != null) {
                    if (contact.phone.isNullOrEmpty()) {
                        userContact = ad.user.telephone
                    } else {
                        userContact = contact.phone
                    }
                } else {
                    userContact = ad.user.telephone
                }

                // The contact button appears only when the caller asked for contact attributes and
                // a phone number was found, either the contact phone or the user's telephone. The
                // author never sees it on their own ad.
                if (withAllAttr && !userContact.isNullOrEmpty()) {
                    if (isAuthor) {
                        holder.chatContainer.visibility = View.GONE
                    } else if (isProVendor && (isTopAd || isUrgent)) {
                        bindProBadge(holder)
                        holder.chatContainer.findViewById<ImageView>(R.id.pro_icon).visibility = View.GONE
                        if (isTopAd && !isUrgent) {
                            holder.chatContainer.background = ResourcesCompat.getDrawable(holder.view.context.resources, R.drawable.top_contact_background, null)
                            holder.chatContainer.visibility = View.VISIBLE
                        } else if (!isTopAd && isUrgent) {
                            holder.chatContainer.background = ResourcesCompat.getDrawable(holder.view.context.resources, R.drawable.urgent_contact_background, null)
                            holder.chatContainer.visibility = View.VISIBLE
                        } else if (isTopAd && isUrgent) {
                            holder.chatContainer.background = ResourcesCompat.getDrawable(holder.view.context.resources, R.drawable.top_contact_background, null)
                            holder.chatContainer.visibility = View.VISIBLE
                        } else if (!isTopAd && !isUrgent) {
                            holder.chatContainer.visibility = View.GONE
                        }
                    } else {
                        holder.chatContainer.findViewById<ImageView>(R.id.pro_icon).visibility = View.GONE
                        if (isTopAd && !isUrgent) {
                            holder.chatContainer.background = ResourcesCompat.getDrawable(holder.view.context.resources, R.drawable.top_contact_background, null)
                            holder.chatContainer.visibility = View.VISIBLE
                        } else if (!isTopAd && isUrgent) {
                            holder.chatContainer.background = ResourcesCompat.getDrawable(holder.view.context.resources, R.drawable.urgent_contact_background, null)
                            holder.chatContainer.visibility = View.VISIBLE
                        } else if (isTopAd && isUrgent) {
                            holder.chatContainer.background = ResourcesCompat.getDrawable(holder.view.context.resources, R.drawable.top_contact_background, null)
                            holder.chatContainer.visibility = View.VISIBLE
                        } else if (!isTopAd && !isUrgent) {
                            holder.chatContainer.visibility = View.GONE
                        }
                    }
                } else {
                    holder.chatContainer.visibility = View.GONE
                }
            } else { //BOOSTED AD SECTION
                // This branch runs only when the ad is neither sponsored nor urgent. Only the
                // author's own ads with a non-empty `boostTypes` list get boost styling here.
                var arrayBoostType: List<BoostType>? = null
                var boostType: String? = ""

                if (ad.boostTypes != null && !ad.boostTypes!!.isEmpty() && isAuthor) {
                    arrayBoostType = ad.boostTypes
                    for (boost in arrayBoostType!!) {
                        boostType = boost.type

                        // Each boost entry overwrites the border, so with both "top" and "urgent"
                        // the later entry's border wins while both badges stay visible.
                        // Unrecognised types still get the left gravity and elevation.
                        when (boostType) {
                            "top" -> {
                                holder.specialAdView.visibility = View.VISIBLE
                                holder.rootView.background = ResourcesCompat.getDrawable(holder.view.resources, R.drawable.top_ad_border_background, null)
                            }
                            "urgent" -> {
                                holder.urgentView.visibility = View.VISIBLE
                                holder.rootView.background = ResourcesCompat.getDrawable(holder.view.resources, R.drawable.urgent_ad_border_background, null)
                            }
                        }
                        holder.titleView.gravity = Gravity.START
                        holder.priceView.gravity = Gravity.START
                        ViewCompat.setElevation(holder.view, 30F)
                    }
                } else {
                    // A non-promoted ad has every promotion view reset and its border removed,
                    // undoing styling left over from a recycled holder.
                    holder.chatContainer.visibility = View.GONE
                    holder.specialAdView.visibility = View.GONE
                    holder.timePostedView.visibility = View.VISIBLE
                    holder.urgentView.visibility = View.GONE
                    holder.rootView.background = null
                }
            }
        }

        /**
         * Maps the discount percentage to a coloured tag: 1–29 low, 30–49 medium and 50–100 high.
         * For example, 35 shows "-35%" on the medium background. Zero, negative values and values
         * above 100 hide the tag.
         */
        private fun bindAdDiscount(holder: ClassicAdHolderInterfaceV2, ad: AdAccessor) {
            when (ad.amountDiscount) {
                in 1..29 -> {
                    holder.amountDiscount.visibility = View.VISIBLE
                    holder.amountDiscount.background = ResourcesCompat.getDrawable(holder.view.resources, R.drawable.ic_ad_item_low_discount, null)
                    holder.amountDiscount.text = "-" + ad.amountDiscount + "%"
                }
                in 30..49 -> {
                    holder.amountDiscount.visibility = View.VISIBLE
                    holder.amountDiscount.background = ResourcesCompat.getDrawable(holder.view.resources, R.drawable.ic_ad_item_medium_discount, null)
                    holder.amountDiscount.text = "-" + ad.amountDiscount + "%"
                }
                in 50..100 -> {
                    holder.amountDiscount.visibility = View.VISIBLE
                    holder.amountDiscount.background = ResourcesCompat.getDrawable(holder.view.resources, R.drawable.ic_ad_item_high_discount, null)
                    holder.amountDiscount.text = "-" + ad.amountDiscount + "%"
                }
                else -> {
                    holder.amountDiscount.visibility = View.GONE
                }
            }
        }

        /**
         * Fills the pro seller block with the seller's name, profile photo and membership date,
         * then makes the group visible. It is reached only from `bindSimpleAdView` for pro,
         * non-promoted ads outside public profiles.
         */
        @SuppressLint("SetTextI18n")
        private fun bindSellerProfile(holder: ClassicAdHolderInterfaceV2, ad: AdAccessor) {
            val user = ad.user
            val userPhotoUri = user.userMainPhoto

            holder.sellerName.text = user.name

            holder.profileImage.setImageURI(userPhotoUri)

            val membershipDateView = holder.proVendorRegistrationDate

            bindMembershipDate(membershipDateView, user.registrationDate)
            holder.proAttributesGroup.visibility = View.VISIBLE
        }

        /**
         * Shows the contact container and puts a white-tinted pro tag drawable at the start of
         * `contacterBtn`.
         */
        private fun bindProBadge(holder: ClassicAdHolderInterfaceV2) {
            holder.chatContainer.visibility = View.VISIBLE
            holder.chatContainer.findViewById<ImageView>(R.id.pro_icon).visibility = View.VISIBLE
            val proBadge = ContextCompat.getDrawable(holder.rootView.context, R.drawable.ic_new_pro_tag_boost)
            if (proBadge != null) {
                // API 29 and later tint through `BlendModeColorFilter`, while older versions use
                // the PorterDuff `setColorFilter` overload. Both apply white with SRC_ATOP.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    proBadge.colorFilter = BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
                } else {
                    proBadge.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                }
                holder.contacterBtn.setCompoundDrawablesWithIntrinsicBounds(proBadge, null, null, null)
            }
        }

        /**
         * The registration timestamp is turned into a short, human-friendly estimate, which is
         * then placed into the `membership_date` format string. Both steps use the application
         * context rather than the view's context.
         */
        private fun bindMembershipDate(membershipDateView: TextView, membershipTimestamp: String) {
            val registrationDateString = TimeUtils.formatHumanFriendlyShortEstimation(CoinAfriqueApplication.instance.context, membershipTimestamp)
            membershipDateView.text = CoinAfriqueApplication.instance.context.getString(R.string.membership_date, registrationDateString)
        }

        /**
         * Shows the booster button, which calls `onClickBooster`, only when the ad can still take
         * another boost and monetization is enabled for the user. Otherwise the button is hidden.
         */
        private fun bindBoosterContainer(ad: AdAccessor, holder: ClassicAdViewHolderV2, adEditsListener: EditsAdListener) {
            // `&&` binds tighter than `||`, so the button is hidden when the ad is both urgent and
            // sponsored, or when it has more than one boost type. For example, an urgent,
            // unsponsored ad with one boost type passes on to the monetization check.
            if (ad.isUrgent && ad.isSponsored || (if (ad.boostTypes != null) ad.boostTypes!!.size else 0) > 1) {
                holder.boosterContainer.visibility = View.GONE
            } else if (CoinAfriqueApplication.instance.mAccountUtils.isUserMonetizationEnable) {
                holder.boosterContainer.visibility = View.VISIBLE
                holder.boosterContainer.setOnClickListener { adEditsListener.onClickBooster(ad) }
            } else {
                holder.boosterContainer.visibility = View.GONE
            }
        }
    }
}
