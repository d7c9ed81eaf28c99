/*
 * Drives the classic ad posting form, both for creating a new ad and for editing an existing one,
 * on top of the form state and widgets held by PostAdBaseFragment. After sign-in, onAuthSuccess
 * applies the user info and then either initialises an empty form or asks the presenter for the
 * edited ad, which arrives in onAdInfoAvailable to fill every field. On submit, publishAd runs
 * isFormValid and then either sends a profile update through the presenter or goes straight to
 * createAd or editAd, which build a payload with createPayload. The newInstance factories pass the
 * ad id and category id through the fragment arguments under "ARG_AD" and "ARG_CATEGORY_ID".
 */
package com.norlelin.paladin.coinafrique.postad

import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.TAG
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.block
import com.norlelin.paladin.coinafrique.data.apimodel.APIPublishAdPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.utils.ActivityUtils
import com.norlelin.paladin.coinafrique.utils.FormUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils

class PostAdFragment : PostAdBaseFragment() {

    /**
     * The tracker is fetched on first use rather than at construction.
     */
    private val analytics: FirebaseAnalyticsTracker by lazy { FirebaseAnalyticsTracker.getInstance() }

    /**
     * Set from isEditableField() in onAdInfoAvailable; when false, the fields are locked with
     * disableFieldsPostEdit and each existing photo is set up as read-only.
     */
    private var isEditable = true

    override fun getContentViewId() = R.layout.fragment_publish_ad_v4


    override fun initCategory() {

        // The category lookup is only requested when an id was supplied; either way the picker
        // shows the generic icon and opens the category dialog on tap.
        if (!TextUtils.isEmpty(mCategoryId))
            mPresenter.getCategory(mCategoryId)

        mCategoryImg.setActualImageResource(R.drawable.ic_categories)
        mCategoryField.setOnClickListener { launchCategoryDialog() }
        // In edit mode the category picker is hidden, but isFormValid makes the field visible
        // again if it is empty so its error can be seen.
        if (isInEditMode) {
            mCategoryField.visibility = View.GONE
            mCategoryImg.visibility = View.GONE
        } else {
            mCategoryField.visibility = View.VISIBLE
            mCategoryImg.visibility = View.VISIBLE
        }
    }

    /**
     * Checks the form fields, sets errors on the invalid ones and focuses the last one flagged
     *
     * @return true if the form can be submitted
     */
    private fun isFormValid(): Boolean {

        // Every check runs even after one fails, and each failing check overwrites viewFocus, so
        // focus ends on the last failure in the order phone, WhatsApp, location, category, title;
        // for example, a missing phone and a two-letter title focus the title.
        var isValid = true
        var viewFocus: View? = null

        if (TextUtils.isEmpty(mPhoneField.text.toString())) {
            viewFocus = mPhoneField
            mPhoneField.error = getString(R.string.ad_form_phone_missing)
            isValid = false
        } else if (!isPhoneNumberValid(mPhoneField.text.toString())){
            viewFocus = mPhoneField
            mPhoneField.error =getString(R.string.auth_error_invalid_phone_message)
            isValid = false
        }

        // The WhatsApp number is checked only when its field is shown and not empty, digits only.
        // A bad number blocks submission and takes focus, but no error text is set on the field.
        if (mWhatsAppField.visibility == View.VISIBLE) {
            val whatsAppNumber = mWhatsAppField.text.toString().block()
            if (!TextUtils.isEmpty(whatsAppNumber) && !isPhoneNumberValid(whatsAppNumber.filter { it.isDigit() }.toString())) {
                viewFocus = mWhatsAppField
                isValid = false
            }
        }

        // A coordinate that is null or exactly 0.0 counts as no address; for example, lat 0.0 with
        // lng 12.3 is rejected.
        if (mLatitude == null || mLongitude== null || mLongitude == 0.0||mLatitude == 0.0) {
            viewFocus = mCountryField
            mCountryField.error = getString(R.string.ad_form_missing_adress)
            isValid = false
        }


        if (TextUtils.isEmpty(mCategoryField.text)) {
            viewFocus = mCategoryField
            mCategoryField.visibility = View.VISIBLE
            mCategoryField.error = getString(R.string.ad_form_missing_category)
            isValid = false
        }

        if (TextUtils.isEmpty(mTitleField.text)) {

            viewFocus = mTitleField
            mTitleField.error = getString(R.string.ad_form_missing_title_msg)
            isValid = false
        } else if (mTitleField.text.length < 3) {
            viewFocus = mTitleField
            mTitleField.error = getString(R.string.ad_form_short_title_msg)
            isValid = false
        }

        // The picture requirement comes from the remote config flag "ad_picture_mandatory"; when
        // remote config is null, this check is skipped entirely.
        val remoteConfig = CoinAfriqueApplication.instance.remoteConfig

        if (remoteConfig != null) {
            val adPictureMandatory = remoteConfig.getBoolean("ad_picture_mandatory")
            if (adPictureMandatory && !havePictures()) {
                val builder = AlertDialog.Builder(requireActivity())
                val typeface = ResourcesCompat.getFont(CoinAfriqueApplication.instance.context, R.font.montserrat_regular)
                builder.setTitle(
                    TextFormaterUtils.typeface(typeface, getString(R.string.app_title))
                )
                builder.setIcon(R.mipmap.ic_launcher)
                builder.setMessage(
                    TextFormaterUtils.typeface(typeface, getString(R.string.publish_ad_add_picture_mesage))
                )

                // Confirming the dialog performs a click on the first photo slot.
                builder.setPositiveButton(TextFormaterUtils.typeface(typeface, "OK")) { _, _ ->
                    photoViews[0].photo.performClick()
                }

                builder.create().show()
                // The dialog does not wait for the user: the method returns false at once and the
                // form stays unsubmitted.
                isValid = false
            }
        }

        viewFocus?.requestFocus()
        return isValid
    }

    override fun publishAd() {
        // The full number is the prefix label text followed by the typed digits.
        val userPhone = mPhonePrefix.text.toString() + mPhoneField.text
        val userWhatsappPhone = (mWhatsAppField.text.toString().block())

        if (isInEditMode) {
            // Update the preferred contact number and user location if they changed, else edit the ad
            if (isFormValid()) {
                var whatsappPhone: String? = userWhatsappPhone

                // When the main number doubles as WhatsApp, it replaces whatever was typed in the
                // WhatsApp field.
                if (isMainNumberWhatsApp){
                    whatsappPhone = userPhone
                    // The main number is dropped when it has no dialling code and no country code is selected
                    if (!FormUtils.hasPhoneCode(userPhone) && mCountryCode == null)
                        whatsappPhone = null
                }

                // Counts as changed whenever the WhatsApp field is enabled and a number is
                // present; the number is not compared with a previous value.
                val whatsappHasChanged = mWhatsAppField.isEnabled && (!whatsappPhone.isNullOrEmpty())

                val editedAd = mEditedAd
                // Both coordinates must differ from the ad's stored ones; moving only along one
                // axis, say the same latitude, is treated as unchanged. With no edited ad, this is
                // always false.
                val locationHasChanged = editedAd != null &&
                    mLatitude != editedAd.geolocation.lat && mLongitude != editedAd.geolocation.lng

                // The ad itself is edited only when neither contact nor location changed;
                // otherwise only the profile update is sent from here.
                if (!locationHasChanged && !whatsappHasChanged) {
                    editAd()
                } else {
                    val payload = APISignUpPayload()
                    payload.whatsapp_phone = whatsappPhone
                    payload.latitude = mLatitude
                    payload.longitude = mLongitude
                    mPresenter.updateUserInfo(payload)
                }
            } else {
                // The tracking event below is still sent after this toast, since it sits outside
                // the validation branch.
                Toast.makeText(activity, getString(R.string.toast_error_check_form), Toast.LENGTH_SHORT)
                    .show()
            }

            // tracking event
            mPhotoPackData?.let {
                // Sent on every submit attempt, even when validation failed. The item list must
                // not be empty.
                analytics.trackSubmitPostingPackPhotoEvent(
                    it.items[0].offer.product_name,
                    mEditedAd?.id.toString(),
                    mEditedAd?.category?.name,
                    it.total_credits.toString()
                )
            }

        } else {

            // Same flow as edit mode, except that the phone number itself can also be sent in the
            // profile update.
            if (isFormValid()) {

                var whatsAppUserNumber: String? = userWhatsappPhone

                if (isMainNumberWhatsApp)
                    whatsAppUserNumber = userPhone

                // && binds tighter than ||, so an enabled phone field alone forces a profile
                // update; the WhatsApp condition only matters when the phone field is disabled.
                var updateUser = mPhoneField.isEnabled || mWhatsAppField.isEnabled && !whatsAppUserNumber.isNullOrEmpty()
                val currentUser = mUser
                if (currentUser != null){
                    // The location update is forced only when the user has stored coordinates and
                    // both parsed values differ from the picked ones.
                    if (!currentUser.latitude.isNullOrEmpty() && !currentUser.longitude.isNullOrEmpty()){
                        if (mLatitude != currentUser.latitude.toDouble() &&
                                    mLongitude != currentUser.longitude.toDouble())
                            updateUser = true
                    }
                }

                if (updateUser){
                    val payload = APISignUpPayload()
                    payload.phone = userPhone
                    payload.whatsapp_phone = whatsAppUserNumber
                    payload.latitude = mLatitude
                    payload.longitude = mLongitude
                    mPresenter.updateUserInfo(payload)
                } else {
                    // Only reached when no profile update is needed.
                    createAd()
                }

            }else{
                Toast.makeText(activity, getString(R.string.toast_error_check_form), Toast.LENGTH_SHORT)
                    .show()
            }

            // tracking event
            mPhotoPackData?.let {
                // Sent on every submit attempt, even a failed one, with no ad id or category; the
                // pack's item list must not be empty.
                analytics.trackSubmitPostingPackPhotoEvent(
                    it.items[0].offer.product_name,
                    null,
                    null,
                    it.total_credits.toString()
                )
            }

        }
    }

    override fun editAd() {
        // Any exception from building the payload or from the presenter call is caught, shown as a
        // generic toast and reported as non-fatal.
        try {
            val payload: APIPublishAdPayload = createPayload()
            mPresenter.editAd(payload)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                CoinAfriqueApplication.instance.context,
                R.string.something_went_wrong,
                Toast.LENGTH_SHORT
            ).show()

            CrashlyticsEvent.logNonFatalException(e)
        }
    }

    /**
     * Publish the Ad to server with all its componants
     */
    override fun createAd() {
        // Unlike editAd, nothing is caught here, so an exception from createPayload reaches the
        // caller.
        val payload: APIPublishAdPayload = createPayload()
        mPresenter.publishAd(payload)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe call skips the page-view event when no tracker instance is returned.
        FirebaseAnalyticsTracker.getInstance()?.logPageViewEvent("publication_classique")
    }


    override fun onCategoryInfoAvailable(category: CategoryAccessor?) {
        // Only the id is passed on; a null category passes null.
        updateIsIDeliver(category?.id)
    }

    /**
     * Populate and check view with published Ad content info for editing
     *
     * @param ad the published ad to edit info
     */
    override fun onAdInfoAvailable(ad: AdAccessor) {
        // Kept so that publishAd can later compare the picked location against the ad's stored
        // coordinates.
        mEditedAd = ad
        mSpecializedAd = ad.specializedAd
        Log.d("PostAdFragment", "date validation: ${ad.dateValidation}")

        setCurrency(ad.currency)

        // Editability is decided before the views are filled so the photo setup below receives the
        // right flag.
        isEditable = isEditableField()

        if (!isEditable) {
            disableFieldsPostEdit()
        }

        // When the fragment is not attached, only the ad, specialized type, currency and
        // editability are stored and no view is filled.
        if (isAdded) {
            init()
            onUpdatedSlots(0)
            // i counts filled slots separately from the image index, so skipped images leave no
            // gaps: images [valid, null, valid] fill slots 0 and 1 while keeping their original
            // indices 0 and 2. Only images with a non-empty thumb and state 2 are shown.
            var i = 0
            ad.images.forEachIndexed { index, image ->
                if (image != null && !TextUtils.isEmpty(image.thumb) && image.state == 2) {
                    photoViews[i].isFilled = true
                    photoViews[i].isActivated = true

                    setupEditAdPhotoField(image.thumb, image.normal, photoViews[i], index, isEditable)
                    i++
                }
            }

            mTitleField.setText(ad.title)
            mPriceField.setText(FormUtils.sanitizePrice(ad.price))
            mCheckboxNew.isChecked = ad.isNew
            mCheckboxIsDelivery.isChecked = ad.delivery
            mCheckboxExchange.isChecked = ad.isExchangeAccepted

            LogUtils.LOGE(TAG, "Lat: " + ad.geolocation.lat + " Lng: " + ad.geolocation.lng)
            val foundLocation: String? = ad.address
            // Without a stored address, the location is resolved from the coordinates through
            // onMyLocationPicked. Otherwise, the coordinates are copied and only the text before
            // the first comma is labelled, so "Dakar, Senegal" gives "Dakar".
            if (foundLocation == null || foundLocation.isEmpty()) {
                val location = Location("")
                location.latitude = ad.geolocation.lat
                location.longitude= ad.geolocation.lng
                onMyLocationPicked(location)
            }else {
                mLatitude = ad.geolocation.lat
                mLongitude= ad.geolocation.lng
                mCountryField.text = getLocationLabel(ad.address.substringBefore(","))
            }

            mCountryField.visibility = View.VISIBLE

            mCountryField.setOnClickListener {
                launchCountryDialog()
            }

            setPhone()
            setAdPhone()

            onCategorySelected(ad.category)
            initDescription(ad.description)

            disableFields()

            // Edit mode uses the plain publish label and hides the quota line.
            if (isInEditMode) {
                mPublishBtn.text = getString(R.string.ad_publish)
                mQuotaLabelView.visibility = View.GONE
            }
        }
    }

    override fun onAuthSuccess(user: UserAccessor) {
        LogUtils.LOGD(TAG, "Successful authorization, Setting user information")


            // User info is applied with false before branching, so both paths start from the
            // current user.
            onUserInfoAvailable(user, false)

        if (isInEditMode) {
            // Load the ad being edited
            mPresenter.getAd(mAdId, false)
        } else {
            init()
        }
    }

    override fun resetForm() {
        // Focus is moved to the pictures label before the fields are cleared.
        mAddPicturesLabel.requestFocus()
        resetViews(
            mTitleField, mDescriptionField, mPriceField,
            mCategoryField
        )

        mCategoryImg.setActualImageResource(R.drawable.ic_categories)
        // The category and specialized type are cleared so the next ad does not inherit the
        // previous one's category.
        mCategory = null

        mSpecializedAd = 0
        resetImages()
        mCheckboxNew.isChecked = false
        mCheckboxIsDelivery.isChecked = false

        mQuotaLabelView.visibility = View.GONE
        // The button goes back to the free publish label that edit mode replaced.
        mPublishBtn.text = getString(R.string.ad_publish_free_label)
    }

    override fun rePost() {
        // A fresh post-ad activity is started and the current one finished, so the new ad starts
        // from a newly created form instead of reusing this state.
        ActivityUtils.launchPostAdActivity(requireContext(), activity)
        requireActivity().finish()
    }

    companion object {
        private val logTag = LogUtils.makeLogTag(PostAdFragment::class.java)

        const val CHILD_CATEGORY_STEP = 2

        /**
         * Use this factory method to create a new instance of
         * this fragment (i.e. to create a new Ad).
         *
         * @return A new instance of fragment PostAdFragment.
         */
        fun newInstance(adId: Int): PostAdFragment {
            val fragment = PostAdFragment()
            // An id of -1 means a new ad, and then no arguments bundle is set at all.
            if (adId != -1) {
                val args = Bundle()

                args.putInt("ARG_AD", adId)
                fragment.arguments = args
            }
            return fragment
        }

        /**
         * The category id is always stored, while the ad id is only stored when it is not -1.
         */
        fun newInstance(adId: Int, categoryId: String): PostAdFragment {
            val fragment = PostAdFragment()
            val args = Bundle()

            if (adId != -1) {
                args.putInt("ARG_AD", adId)
            }

            args.putString("ARG_CATEGORY_ID", categoryId)

            fragment.arguments = args

            return fragment
        }
    }
}
