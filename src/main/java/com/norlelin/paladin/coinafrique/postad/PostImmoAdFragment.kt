/*
 * Drives the real-estate ad posting and editing form on top of PostAdBaseFragment. It adds room,
 * bathroom and surface fields, an offer-type radio list, and a grid of sub-categories taken from
 * the category whose specializedAd is 2. Text watchers write typed values into a mutable
 * ImmoPayload, while createPayload reads the counts and surface straight from the fields when the
 * ad is sent. Choosing an offer type filters the sub-categories by offerType, and picking a
 * sub-category sets mCategory and decides which size rows show. In edit mode onAdInfoAvailable
 * loads the ad, re-runs init, refills every field and hides both selectors.
 */
package com.norlelin.paladin.coinafrique.postad

import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.TAG
import com.norlelin.paladin.coinafrique.block
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.data.apimodel.APIAdConstants
import com.norlelin.paladin.coinafrique.data.apimodel.APIPublishAdPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.apimodel.AdToPostPayload
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.postad.immosteps.ImmoPayload
import com.norlelin.paladin.coinafrique.postad.immosteps.ImmoStepsFragment
import com.norlelin.paladin.coinafrique.searchads.filters.SelectionItem
import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterMultipleGridSelection
import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterRadioMultipleSelection
import com.norlelin.paladin.coinafrique.searchads.filters.list.GridViewHolder
import com.norlelin.paladin.coinafrique.searchads.filters.list.MultipleSelectionListener
import com.norlelin.paladin.coinafrique.searchads.filters.list.RadioSelectionListener
import com.norlelin.paladin.coinafrique.searchads.filters.list.RadioSelectionViewHolder
import com.norlelin.paladin.coinafrique.searchads.filters.list.SelectableItem
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.ImmoOfferType
import com.norlelin.paladin.coinafrique.utils.ActivityUtils
import com.norlelin.paladin.coinafrique.utils.FormUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils

import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

/**
 * Implements ImmoStepsInteraction, so a steps flow can hand back an ImmoPayload and a locality
 * through onFinished.
 */
class PostImmoAdFragment : PostAdBaseFragment(), ImmoStepsFragment.ImmoStepsInteraction {

    /**
     * Set only by onFinished; updateAdTitle appends its name to generated titles and skips it
     * while it is null.
     */
    private var selectedLocality: LocalityAccessor? = null
    /**
     * Built by setupSurfaceUnitAdapter from one of two string-array resources, chosen by
     * mSpecializedAd.
     */
    private var surfaceUnitAdapter: ArrayAdapter<CharSequence>? = null
    /**
     * Holds the last item picked in the offer-type radio list; the listener built in
     * selectOfferType writes it.
     */
    private var selectedOfferItem: SelectionItem? = null

    /**
     * Payload of the real estate ad being posted.
     */
    private var payload = ImmoPayload()

    //Repositories
    private val categoryRepositoryLazy: CategoriesRepositoryInt by inject()

    //Helpers
    private val analyticsLazy: Lazy<FirebaseAnalyticsTracker> = lazy {
        // Resolved on first read of analyticsTracker, which only the pack-photo events in
        // publishAd use.
        FirebaseAnalyticsTracker.getInstance()
    }

    /**
     * Becomes false when setEditableFields runs with true. While it is false, selectOfferType and
     * updateSubCategories bind their lists without listeners, so offer type and sub-category
     * cannot be changed.
     */
    private var fieldsEditable = true

    private val analyticsTracker: FirebaseAnalyticsTracker get() = analyticsLazy.value

    private val immoCategoryLazy: Lazy<Category?> = lazy {
        // Looks up the first repository category with specializedAd 2 once and caches it. It is
        // null when none matches, and init then closes the activity.
        categoryRepository.categories.find { category -> category.specializedAd == 2 }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_publish_immo_ad_v4
    }

    /**
     * One item per ImmoOfferType, keyed by the enum key; selectOfferType matches both the payload
     * and the radio selection against these keys.
     */
    private val offerTypeItems: List<SelectionItem> =
        ImmoOfferType.values().map { offerType -> SelectionItem(offerType.label, key = offerType.key) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalyticsTracker.getInstance().logPageViewEvent("publication_immo")

        // Fetches the account utilities through Koin's Java API and stores them in the base-class
        // field.
        mAccountUtils = KoinJavaComponent.get(IAccountUtils::class.java)
    }

    /**
     * Wires the size fields to the payload, selects the default offer type, then applies edited-ad
     * values. onAdInfoAvailable calls this again once an ad has loaded.
     */
    override fun init() {
        super.init()

        mView.findViewById<View>(R.id.option_delivery_layout).visibility = View.GONE


        // In edit mode the sub-category is fixed, so the hint field that isFormValid marks when no
        // sub-category is chosen is hidden.
        if (isInEditMode) {
            requireView().findViewById<EditText>(R.id.no_immo_category_field).visibility = View.GONE
        }

        // Tapping anywhere on the row moves focus to its number field.
        requireView().findViewById<LinearLayout>(R.id.wrapper_nb_rooms).setOnClickListener { view ->
            focusRoomsField(view)
        }

        requireView().findViewById<EditText>(R.id.nbreRooms_value).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Empty text is ignored, so clearing the field keeps the last count. For example,
                // deleting "3" leaves payload.room at 3.
                if (!TextUtils.isEmpty(s)) {
                    payload.room = s?.toString()?.toInt() ?: 0
                }
            }
        })
        // setText fires the watcher above, which writes the same value back into the payload.
        requireView().findViewById<EditText>(R.id.nbreRooms_value).setText(payload.room.toString())


        requireView().findViewById<LinearLayout>(R.id.wrapper_nb_bathrooms).setOnClickListener { view ->
            focusBathroomsField(view)
        }

        requireView().findViewById<EditText>(R.id.nbreBathrooms_value).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Like rooms, an emptied bathroom field leaves payload.shower unchanged.
                if (!TextUtils.isEmpty(s)) {
                    payload.shower = s?.toString()?.toInt() ?: 0
                }
            }
        })

        requireView().findViewById<EditText>(R.id.nbreBathrooms_value).setText(payload.shower.toString())



        // Reuses a generic labeled-amount row for the surface and sets its label and unit text in
        // code.
        mView.findViewById<View>(R.id.wrapper_surface).also { wrapperSurface ->
            wrapperSurface.setOnClickListener { view -> focusSurfaceField(wrapperSurface, view) }
            wrapperSurface.findViewById<TextView>(R.id.label).text = "Surface:"
            wrapperSurface.findViewById<TextView>(R.id.currency).text = "m2"
            wrapperSurface.findViewById<EditText>(R.id.field_value).addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    if (!TextUtils.isEmpty(s)) {
                        // Text the float parser rejects, such as a lone ".", stores 0.0; empty
                        // text keeps the previous surface.
                        try {
                            payload.surface = s.toString().toFloat()
                        } catch (e: NumberFormatException) {
                            payload.surface = 0.0f
                        }
                    }
                }
            })

            // Float.toString shows a whole value as, for example, "12.0" here, while restoreData
            // and onAdInfoAvailable drop the ".0".
            wrapperSurface.findViewById<EditText>(R.id.field_value).setText(payload.surface.toString())
        }



        // The first sub-category's offer types seed the initial selection. With no real-estate
        // category, no sub-category or an empty list, a toast is shown and the activity finishes
        // before the rest of the setup runs.
        val offerType = getImmoCategory()?.subCategories?.firstOrNull()?.offerType
        if (offerType.isNullOrEmpty()) {
            Toast.makeText(activity, "Une erreur s'est produite. Merci de réessayer.", Toast.LENGTH_SHORT).show()
            activity?.finish()
            return
        }
        // Selects the first listed key, which also builds the sub-category grid. This runs before
        // applyEditedTypeGood, which in edit mode then replaces the type_good set here with the
        // ad's own.
        selectOfferType(offerType.firstOrNull())

        setupSurfaceUnitAdapter()
        populateUserInfo()
        initCategory()
        applyEditedTypeGood()
        applyEditedLocality()
        // Real-estate ads hide the "new" checkbox and keep it unticked.
        requireView().findViewById<LinearLayout>(R.id.checkbox_is_new_layout).visibility = View.GONE
        requireView().findViewById<AppCompatCheckBox>(R.id.checkbox_new_product).isChecked = false

        disableFields()

        // Edit mode shows the plain publish label and hides the quota notice.
        if (isInEditMode) {
            mPublishBtn.text = getString(R.string.ad_publish)
            mQuotaLabelView.visibility = View.GONE
        }

    }

    override fun initCategory() {
        // Categories are chosen through the sub-category grid, so the base category picker button
        // is hidden.
        mView.findViewById<FrameLayout>(R.id.categoryButton).visibility = View.GONE
    }

    /**
     * Empties all three size fields. The watchers skip empty text, so the payload's values are not
     * reset here.
     */
    private fun clearSizeFields() {
        requireView().findViewById<View>(R.id.wrapper_surface).findViewById<EditText>(R.id.field_value).text = null
        requireView().findViewById<EditText>(R.id.nbreBathrooms_value).text = null
        requireView().findViewById<EditText>(R.id.nbreRooms_value).text = null
    }


    private fun onCountryFieldClick(view: View) {
        // Attached to the location field in onAdInfoAvailable; opens the base-class country
        // dialog.
        launchCountryDialog()
    }

    private fun focusRoomsField(view: View) {
        requestFocusEditText(requireView().findViewById<EditText>(R.id.nbreRooms_value))
    }

    private fun focusSurfaceField(wrapperSurface: View, view: View) {
        requestFocusEditText(wrapperSurface.findViewById<EditText>(R.id.field_value))
    }

    private fun focusBathroomsField(view: View) {
        requestFocusEditText(requireView().findViewById<EditText>(R.id.nbreBathrooms_value))
    }

    private fun setupSurfaceUnitAdapter() {


        // Uses the terrain unit list when mSpecializedAd is 202 and the general list otherwise,
        // reading mSpecializedAd as it stands when init runs.
        surfaceUnitAdapter = when (mSpecializedAd) {
            202 -> ArrayAdapter.createFromResource(CoinAfriqueApplication.instance.context, R.array.immo_surface_unit_terrain, android.R.layout.simple_spinner_item)
            else -> ArrayAdapter.createFromResource(CoinAfriqueApplication.instance.context, R.array.immo_surface_unit, android.R.layout.simple_spinner_item)
        }

        surfaceUnitAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)



    }


    private fun onAddPictureDialogOk(di: DialogInterface, i: Int) {
        // Opens the first photo slot as if the user had tapped it.
        photoViews[0].photo.performClick()
    }

    private fun applyEditedLocality() {
        // In edit mode mEditedAd must already be loaded, because the !! throws otherwise.
        if (isInEditMode) {
            if (mEditedAd!!.locality != null) {
                payload.locality_id = mEditedAd!!.locality.id
            }
        }
    }

    private fun applyEditedTypeGood() {
        if (isInEditMode) {
            payload.type_good = mEditedAd!!.typeGood
        }
    }

    override fun getLocationLabel(cityName: String): Spanned {
        // Builds the location label with the city name in bold.
        return Html.fromHtml("Produit disponible à <b>$cityName</b>")
    }

    /**
     * Chooses between sending the ad directly and first passing changed user details to
     * mPresenter.updateUserInfo. Reading isFormValid can set field errors, move focus or show a
     * dialog. The pack-photo event after each branch is sent whenever pack data exists, whatever
     * the form's validity.
     */
    override fun publishAd() {
        var phoneNumber: String?
        var whatsAppNumber: String?

        phoneNumber = mPhonePrefix.text.toString() + mPhoneField.text
        whatsAppNumber = mWhatsAppField.text.toString().block()

        if (isInEditMode) {
            if (isFormValid) {
                // When the main number is also the WhatsApp number, any non-empty value is kept
                // and an empty one becomes null. Otherwise the WhatsApp field's value is used.
                if (isMainNumberWhatsApp) phoneNumber = when {
                    FormUtils.hasPhoneCode(phoneNumber) || phoneNumber.isEmpty() -> if (FormUtils.hasPhoneCode(phoneNumber)) phoneNumber else null
                    else -> phoneNumber
                }
                else phoneNumber = whatsAppNumber

                // Counts as a phone change only when the WhatsApp field is enabled and the chosen
                // number is non-empty.
                val havePhoneChanged = mWhatsAppField.isEnabled && !phoneNumber.isNullOrEmpty()
                // Edits straight away when there is no phone change and either coordinate equals
                // the ad's stored one, or when no ad is loaded. Otherwise the new number and
                // coordinates go to the presenter.
                if ((mEditedAd == null || mLatitude == mEditedAd?.geolocation?.lat
                                || mLongitude == mEditedAd?.geolocation?.lng) && havePhoneChanged.not()) {
                    editAd()
                } else {
                    val userInformation = APISignUpPayload()
                    userInformation.whatsapp_phone = phoneNumber
                    userInformation.latitude = mLatitude
                    userInformation.longitude = mLongitude
                    mPresenter.updateUserInfo(userInformation)
                }
            }
            // Reports the first pack item's product name together with the edited ad's id and
            // category name.
            if (mPhotoPackData != null) analyticsTracker.trackSubmitPostingPackPhotoEvent(mPhotoPackData!!.items[0].offer.product_name, mEditedAd?.id.toString(), mEditedAd?.category?.name, mPhotoPackData!!.total_credits.toString())

        } else {
            if (isFormValid) {
                // True only when the main phone field is disabled.
                var hasSamePhone = !mPhoneField.isEnabled
                // When the main number doubles as WhatsApp, that number is also sent as the
                // WhatsApp value.
                if (isMainNumberWhatsApp) whatsAppNumber = phoneNumber
                val havePhoneChanged = mWhatsAppField.isEnabled && !whatsAppNumber.isNullOrEmpty()
                // The location only counts as changed when both coordinates differ from the user's
                var hasSameLocation = true
                // With no user, or no saved latitude or longitude, the location stays counted as
                // the same.
                if (mUser != null) {
                    val userLatitude = mUser!!.latitude
                    if (!userLatitude.isNullOrEmpty()) {
                        val userLongitude = mUser!!.longitude
                        if (!userLongitude.isNullOrEmpty()
                                && mLatitude != userLatitude.toDouble() && mLongitude != userLongitude.toDouble()) {
                            hasSameLocation = false
                        }
                    }

                }

                // Posts directly only if the phone field is locked, no WhatsApp number was entered
                // and the location matches.
                if (hasSamePhone && havePhoneChanged.not() && hasSameLocation) {
                    createAd()
                } else {
                    // Else, update phone number first, then publish ad
                    val userInformation = APISignUpPayload()
                    userInformation.phone = phoneNumber
                    userInformation.whatsapp_phone = whatsAppNumber
                    userInformation.latitude = mLatitude
                    userInformation.longitude = mLongitude
                    mPresenter.updateUserInfo(userInformation)
                }
            } else {
                Toast.makeText(activity, getString(R.string.toast_error_check_form), Toast.LENGTH_SHORT).show()
            }
            // Sent with null ad id and category name, unlike the edit branch.
            if (mPhotoPackData != null) analyticsTracker.trackSubmitPostingPackPhotoEvent(mPhotoPackData!!.items[0].offer.product_name, null, null, mPhotoPackData!!.total_credits.toString())
        }
    }

    /**
     * Extends the base payload with real-estate fields read from the views, not from this.payload,
     * except type_good. A zero count becomes null: a rooms field of "0" sends null, while "3"
     * sends 3.
     */
    override fun createPayload(): APIPublishAdPayload {
        val payload = super.createPayload()

        payload.shower = getFieldValue(mView.findViewById<LinearLayout>(R.id.wrapper_nb_bathrooms).findViewById<EditText>(R.id.nbreBathrooms_value))

        if (payload.shower != null && payload.shower == 0) {
            payload.shower = null
        }

        payload.room = getFieldValue(mView.findViewById<LinearLayout>(R.id.wrapper_nb_rooms).findViewById<EditText>(R.id.nbreRooms_value))
        if (payload.room != null && payload.room == 0) {
            payload.room = null
        }

        // Text the float parser rejects, such as "" or ".", is also sent as null.
        payload.surface = mView.findViewById<View>(R.id.wrapper_surface).findViewById<EditText>(R.id.field_value).text.toString().toFloatOrNull()
        if (payload.surface == 0.0f) {
            payload.surface = null
        }

        payload.type_good = this.payload.type_good
        // The unit is always sent as "m2", whatever this.payload.surface_unit holds.
        payload.surface_unit = "m2"
        // mCategory must be set here; a null throws at the !!, which editAd catches and reports.
        payload.specialized_ad = mCategory!!.specializedAd

        return payload
    }

    override fun createAd() {

        mPresenter.publishAd(createPayload())
    }

    override fun editAd() {
        // Any failure while building or sending the edit shows a toast and is logged as non-fatal
        // instead of propagating.
        try {
            mPresenter.editAd(createPayload())
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(CoinAfriqueApplication.instance.context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            CrashlyticsEvent.logNonFatalException(e)
        }
    }

    override fun rePost() {
        // Starts a fresh post-ad screen, then closes this one.
        ActivityUtils.launchPostAdActivity(requireContext(), activity)
        requireActivity().finish()
    }

    /**
     * Returns the form to a new-ad state. mCategory is cleared before selectOfferType, so the
     * rebuilt grid takes its init path and selects nothing.
     */
    override fun resetForm() {
        mAddPicturesLabel.requestFocus()
        resetViews(mDescriptionField, mPriceField, mTitleField)
        mCategoryImg.setActualImageResource(R.drawable.ic_categories)

        mCategory = null
        payload = ImmoPayload()
        selectOfferType(ImmoOfferType.values().first().key)
        mSpecializedAd = 0

        resetImages()
        mCheckboxNew.isChecked = false
        mCheckboxIsDelivery.isChecked = false
        mQuotaLabelView.visibility = View.GONE
        mPublishBtn.text = getString(R.string.ad_publish_free_label)
    }

    override fun restoreData(adData: AdToPostPayload) {
        // Returns early when the fragment is not attached, since every step below needs its view.
        if (isAdded.not()) return
        super.restoreData(adData)

        // The category is applied first and the offer type after, so the sub-category grid is
        // rebuilt once both are known.
        if (adData.category != null) {
            onCategorySelected(adData.category!!)
        }

        if (adData.type_good != null)
            selectOfferType(adData.type_good)


        if (adData.room != null)
            mView.findViewById<LinearLayout>(R.id.wrapper_nb_rooms).findViewById<EditText>(R.id.nbreRooms_value).setText(adData.room.toString())

        if (adData.surface != null)
            // A whole surface is shown without decimals: 12.0 becomes "12", 12.5 stays "12.5".
            mView.findViewById<View>(R.id.wrapper_surface).findViewById<EditText>(R.id.field_value).setText(adData.surface!!.let { if (it % 1 == 0f) it.toInt().toString() else it.toString() })



        if (adData.shower != null)
            mView.findViewById<LinearLayout>(R.id.wrapper_nb_bathrooms).findViewById<EditText>(R.id.nbreBathrooms_value).setText(adData.shower.toString())


    }


    private fun getImmoCategory(): Category? {
        return immoCategoryLazy.value
    }

    private val categoryRepository: CategoriesRepositoryInt get() = categoryRepositoryLazy


    /**
     * Rebuilds the sub-category grid for the current payload.type_good and sets mCategory and
     * mCategoryId from it. With isInit true nothing is selected and both become null. Otherwise
     * the sub-category named defaultCategoryName is chosen, falling back to the first match;
     * switching to a type the old sub-category lacks selects that type's first sub-category.
     */
    private fun updateSubCategories(isInit: Boolean, defaultCategoryName: String?) {
        var selectedItem: CategoryAccessor?

        val immoCategory = getImmoCategory();
        // Keeps only sub-categories whose offerType list contains the payload's type_good; null
        // when there is no real-estate category.
        val subCategories = immoCategory?.subCategories?.filter { it.offerType.contains(payload.type_good) }

        /** Clear the size fields when the first matching sub category differs from the current one **/
        if (mCategory != null) {
            if (subCategories.isNullOrEmpty().not() && subCategories?.firstOrNull()?.id != mCategory?.id) {

                clearSizeFields()

            }
        }

        val holder = GridViewHolder(requireView().findViewById(R.id.immo_type_good))

        selectedItem = if (isInit) {
            null
        } else {
            subCategories?.find { it.name == defaultCategoryName } ?: subCategories?.firstOrNull()
        }

        mCategory = selectedItem

        // Null after an init pass, and updateIsIDeliver below then receives that null id.
        mCategoryId = mCategory?.id

        mCategory?.let {
            // Only a selected sub-category changes the size rows; with none selected they keep
            // their current visibility.
            updateRoomFieldsVisibility(it)
        }

        updateIsIDeliver(mCategoryId)

        // Each item uses the sub-category name as both label and key, and is marked selected when
        // it equals mCategory's name.
        val immoSubCategoriesItems = subCategories?.map { SelectableItem(it.name, it.name, it.name == mCategory?.name, it.illustration) } ?: emptyList()
        // The grid gets a listener only for new ads with editable fields; otherwise it is
        // read-only.
        val immoSubCategoriesListener = if (isInEditMode.not() && fieldsEditable)
            object : MultipleSelectionListener {
                override fun onSelectionChanged(selectedItems: MutableList<SelectionItem>) {
                    // Picking any sub-category hides the missing-category hint and clears its
                    // error.
                    val noImmoCategory: EditText = requireView().findViewById(R.id.no_immo_category_field)
                    if (noImmoCategory.visibility == View.VISIBLE) {
                        noImmoCategory.error = null
                        noImmoCategory.visibility = View.GONE

                    }
                    // Re-runs this method with the picked name, so the grid is rebuilt with that
                    // item selected.
                    selectedItems.firstOrNull()?.name?.let { updateSubCategories(false, it) }


                    // Then asks the presenter for the limits of the newly selected sub-category's
                    // id, which the call above has just set.
                    if (isInEditMode.not()) mPresenter.getLimitedCategory(mCategory!!.id.toInt())
                }
            } else null
        holder.bind(FilterMultipleGridSelection("", immoSubCategoriesItems, immoSubCategoriesListener))
        // Edit mode hides the grid after binding it.
        if (isInEditMode) requireView().findViewById<View>(R.id.immo_type_good).visibility = View.GONE
    }

    /**
     * Stores the matching key in payload.type_good, or null when no ImmoOfferType matches, then
     * rebinds the radio list and the sub-category grid. The size fields are cleared only when the
     * type changes: passing the key already stored keeps typed sizes, and passing null never
     * clears them.
     */
    private fun selectOfferType(offerType: String?) {
        val prevOfferType = payload.type_good
        val selectedOfferTypeItem = ImmoOfferType.values().find { immoOfferType -> immoOfferType.key == offerType }
        val isAnotherOfferTypeSelected: Boolean = offerType != null && selectedOfferTypeItem?.key != prevOfferType

        payload.type_good = selectedOfferTypeItem?.key

        val offerTypeSelection = offerTypeItems.find { it.key == offerType }

        val holder = RadioSelectionViewHolder(requireView().findViewById(R.id.offer_type), false)

        if (isInEditMode) requireView().findViewById<View>(R.id.offer_type).visibility = View.GONE
        val immoOfferTypeListener = if (isInEditMode.not() && fieldsEditable)
            object : RadioSelectionListener {
                override fun onSelectionPicked(selectedItem: SelectionItem?) {
                    selectedOfferItem = selectedItem
                    // Re-enters this method with the picked key, which rebinds this list too.
                    selectOfferType(selectedItem?.key)
                }

            } else null
        holder.bind(FilterRadioMultipleSelection("", offerTypeSelection, offerTypeItems, immoOfferTypeListener))

        // With no category yet the grid is built with no selection. Otherwise the current
        // sub-category is kept by name while the new type still lists it.
        if (mCategory == null) {
            val defaultCategoryName = getImmoCategory()?.subCategories?.firstOrNull()?.name
            updateSubCategories(true, defaultCategoryName)
        }else{
            updateSubCategories(false, mCategory?.name)
        }


        if (isAnotherOfferTypeSelected) {
            clearSizeFields()


        }


    }

    private fun updateRoomFieldsVisibility(category: CategoryAccessor) {
        // Shows all three size rows first, so a row hidden for an earlier sub-category reappears.
        listOf<View>(requireView().findViewById(R.id.wrapper_nb_rooms), requireView().findViewById(R.id.wrapper_nb_bathrooms), requireView().findViewById(R.id.wrapper_surface)).forEach { it.visibility = View.VISIBLE }
        when (category.specializedAd) {
            // For specializedAd 202 or 203 the room and bathroom rows are hidden and emptied. The
            // watchers skip empty text, so the payload keeps the earlier counts.
            202, 203 -> {
                requireView().findViewById<LinearLayout>(R.id.wrapper_nb_rooms).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.wrapper_nb_rooms).findViewById<EditText>(R.id.nbreRooms_value).setText(null)
                requireView().findViewById<LinearLayout>(R.id.wrapper_nb_bathrooms).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.wrapper_nb_bathrooms).findViewById<EditText>(R.id.nbreBathrooms_value).setText(null)
            }
        }

    }

    /**
     * Checks phone, location, WhatsApp, title, mandatory pictures and sub-category in that order,
     * collecting every error instead of stopping at the first. Each failing check overwrites
     * viewToFocus, so the last failing view gets focus: a missing phone and a short title focus
     * the title.
     */
    private val isFormValid: Boolean
        get() {
            var isValid = true
            var viewToFocus: TextView? = null

            if (TextUtils.isEmpty(mPhoneField.text.toString())) {
                viewToFocus = mPhoneField
                isValid = false

                mPhoneField.error = getString(R.string.ad_form_phone_missing)
            } else if (isPhoneNumberValid(mPhoneField.text.toString()).not()) {
                viewToFocus = mPhoneField
                isValid = false

            }

            // location check
            if (mLatitude == null || mLongitude == null || mLatitude == 0.0 || mLongitude == 0.0) {
                // Reached when either coordinate is null or exactly 0.0; the location field is
                // shown so its error can be seen.
                viewToFocus = mCountryField
                mCountryField.visibility = View.VISIBLE

                isValid = false
                mCountryField.error = getString(R.string.ad_form_missing_adress)
            }

            if (mWhatsAppField.visibility == View.VISIBLE) {
                // Only the digits are validated, so spaces or a "+" do not fail the check, and an
                // empty WhatsApp number passes.
                val numberWhatsApp = mWhatsAppField.text.toString().block()
                if (!numberWhatsApp.isNullOrEmpty()
                        && isPhoneNumberValid(numberWhatsApp.filter { it.isDigit() }).not()) {
                    viewToFocus = mWhatsAppField
                    isValid = false
                }
            }

            if (TextUtils.isEmpty(mTitleField.text.toString())) {
                viewToFocus = mTitleField
                isValid = false

                mTitleField.error = getString(R.string.ad_form_missing_title_msg)
            } else if (mTitleField.text.toString().length < 3) {
                // Titles of one or two characters are rejected as too short.
                viewToFocus = mTitleField
                isValid = false

                mTitleField.error = getString(R.string.ad_form_short_title_msg)
            }


            // Pictures are required only when the remote-config flag "ad_picture_mandatory" is
            // true; a null config or unset flag skips the check.
            val remoteConfig = CoinAfriqueApplication.instance.remoteConfig

            if (remoteConfig?.getBoolean("ad_picture_mandatory") == true &&
                    havePictures().not()) {
                val alertBuilder = AlertDialog.Builder(requireActivity())

                alertBuilder.setTitle(getString(R.string.app_title))
                alertBuilder.setIcon(R.mipmap.ic_launcher)
                alertBuilder.setMessage(R.string.publish_ad_add_picture_mesage)
                alertBuilder.setPositiveButton(getString(R.string.ok)) { di, i -> onAddPictureDialogOk(di, i) }

                alertBuilder.create().show()
                isValid = false
            }

            // Only new ads need a sub-category; the empty error string marks the hint field
            // without message text.
            if (mCategory == null && TextUtils.isEmpty(mCategoryId) && !isInEditMode) {
                requireView().findViewById<EditText>(R.id.no_immo_category_field).error = ""
                isValid = false
            }

            viewToFocus?.requestFocus()
            return isValid
        }

    companion object {
        private val LOG_TAG = LogUtils.makeLogTag(PostImmoAdFragment::class.java)

        /**
         * An adId of -1 leaves arguments unset: newInstance(42) stores 42 under "ARG_AD", while
         * newInstance(-1) leaves arguments null.
         */
        fun newInstance(adId: Int): PostImmoAdFragment {
            val fragment = PostImmoAdFragment()
            if (adId != -1) {
                val args = Bundle()
                args.putInt("ARG_AD", adId)
                fragment.arguments = args
            }

            return fragment
        }


    }

    override fun onCategoryInfoAvailable(category: CategoryAccessor) {
        updateIsIDeliver(category.id)
    }

    /**
     * Loads an ad for editing: it stores the ad, seeds a fresh payload with its sizes and applies
     * editability. Views are filled only while the fragment is attached.
     */
    override fun onAdInfoAvailable(ad: AdAccessor) {

        mEditedAd = ad
        mSpecializedAd = ad.specializedAd


        Log.d("PostAdFragment", "date validation: " + ad.dateValidation)

        payload = ImmoPayload().also {
            it.room = ad.allRoom
            it.shower = ad.shower
            it.surface = ad.surface
            it.surface_unit = ad.surfaceUnit

        }


        // Runs before init, so the selection lists built there see the updated fieldsEditable.
        setEditableFields(isEditableField)

        if (isAdded) {
            init()
            onUpdatedSlots(0)
            val images = ad.images
            var imageIndex = 0

            // Images without a thumbnail are skipped and the rest fill photo slots in order, so
            // slot and image index can differ. For images [a, null, c], slots 0 and 1 are filled
            // while positions 0 and 2 are passed.
            for (i in images.indices) {
                val adImage = images[i]

                if (adImage == null || TextUtils.isEmpty(adImage.thumb)) {
                    continue
                }

                setupEditAdPhotoField(adImage.thumb, adImage.normal, photoViews[imageIndex], i, fieldsEditable)
                imageIndex++
            }

            // set title field
            mTitleField.setText(ad.title)

            // set price field
            mPriceField.setText(FormUtils.sanitizePrice(ad.price))

            // set checkbox values
            mCheckboxNew.isChecked = ad.isNew
            mCheckboxExchange.isChecked = ad.isExchangeAccepted
            mCheckboxIsDelivery.isChecked = ad.delivery

            // With a stored address the ad's coordinates are used and the label shows the text
            // before the first comma, e.g. "Dakar, Senegal" shows "Dakar". Otherwise the
            // coordinates go through onMyLocationPicked.
            if (ad.address != null && ad.address.isNullOrEmpty().not()) {
                mLatitude = ad.getGeolocation().lat
                mLongitude = ad.getGeolocation().lng
                mCountryField.setText(getLocationLabel(ad.address!!.substringBefore(",")))
            } else {
                LogUtils.LOGE(TAG, "start reverse geo_coding")
                val loc = Location("")
                loc.latitude = ad.geolocation.lat
                loc.longitude = ad.geolocation.lng
                onMyLocationPicked(loc)

            }
            mCountryField.visibility = View.VISIBLE
            mCountryField.setOnClickListener { view -> onCountryFieldClick(view) }
            setPhone()
            setAdPhone()

            onCategorySelected(ad.category)
            initDescription(ad.description)

            // mCategory is set from the ad, so selectOfferType below keeps that sub-category by
            // name.
            mCategory = ad.category


            if (mCategory?.name?.isNullOrEmpty()?.not() == true) {
                mCategoryField.setText(mCategory!!.name)
            }
            mCategoryField.isEnabled = false
            applyEditedTypeGood()
            applyEditedLocality()
            // For a known ImmoOfferType key this matches what applyEditedTypeGood just stored, so
            // the size fields are not cleared.
            selectOfferType(ad.getTypeGood())
            // The sizes are written after selectOfferType, so any clearing there cannot erase
            // them; the surface drops a zero fraction as in restoreData.
            mView.findViewById<LinearLayout>(R.id.wrapper_nb_rooms).findViewById<EditText>(R.id.nbreRooms_value).setText(ad.allRoom.toString())
            mView.findViewById<View>(R.id.wrapper_surface).findViewById<EditText>(R.id.field_value).setText(if (ad.surface % 1 == 0f) ad.surface.toInt().toString() else ad.surface.toString())
            mView.findViewById<LinearLayout>(R.id.wrapper_nb_bathrooms).findViewById<EditText>(R.id.nbreBathrooms_value).setText(ad.shower.toString())

            disableFields()


        }

    }

    /**
     * Merges a steps-flow result into this.payload. The locality is always taken; other values are
     * taken only when non-empty or non-zero, so surface 0.0 keeps the current surface while 150.0
     * replaces it. Then the title is regenerated and focused.
     */
    override fun onFinished(payload: ImmoPayload, locality: LocalityAccessor) {
        this.selectedLocality = locality
        this.payload.locality_id = locality.id
        if (payload.surface_unit.isNullOrEmpty().not()) {
            this.payload.surface_unit = payload.surface_unit
        }

        if (payload.type_good.isNullOrEmpty().not()) {
            this.payload.type_good = payload.type_good
        }

        if (payload.surface != 0.0f) {
            this.payload.surface = payload.surface
        }

        if (payload.all_room != 0) {
            this.payload.all_room = payload.all_room
        }

        if (payload.shower != 0) {
            this.payload.shower = payload.shower
        }

        updateAdTitle()

        mTitleField.requestFocus()

    }


    private fun setEditableFields(editAvailable: Boolean) {
        // Does nothing unless the fragment is attached and visible.
        if (isAdded.not() || isVisible.not()) return
        requireView().findViewById<EditText>(R.id.nbreRooms_value).isEnabled = !editAvailable
        requireView().findViewById<LinearLayout>(R.id.wrapper_nb_rooms).isEnabled = !editAvailable

        requireView().findViewById<EditText>(R.id.nbreBathrooms_value).isEnabled = !editAvailable
        requireView().findViewById<LinearLayout>(R.id.wrapper_nb_bathrooms).isEnabled = !editAvailable

        requireView().findViewById<View>(R.id.wrapper_surface).findViewById<EditText>(R.id.field_value).isEnabled = !editAvailable
        requireView().findViewById<View>(R.id.wrapper_surface).findViewById<TextView>(R.id.label).isEnabled = !editAvailable
        requireView().findViewById<View>(R.id.wrapper_surface).findViewById<TextView>(R.id.currency).isEnabled = !editAvailable

        // Passing true disables the size fields and labels, turns off the list listeners through
        // this flag and calls disableFieldsPostEdit; false enables them again.
        fieldsEditable = !editAvailable

        if (editAvailable) disableFieldsPostEdit()

    }

    /**
     * Builds the title from the offer type, a fixed type word, room count, surface, unit and
     * locality name, chosen by mSpecializedAd; any other value gives an empty title.
     */
    private fun updateAdTitle() {
        // A zero surface is left out, and whole values drop ".0": 120.0 gives "120", while 120.5
        // stays "120.5".
        val surface = if (payload.surface == 0f) null else if (payload.surface % 1 == 0f) payload.surface.toInt().toString() else payload.surface.toString()

        var title = when (mSpecializedAd) {
            200 -> {
                // A room count of 0 is left out; otherwise " N Pcs" is added, e.g. " 4 Pcs".
                val villaTitle = (if (TextUtils.isEmpty(payload.type_good)) "" else payload.type_good) + " " + APIAdConstants.TypeImmo.Villa + (if (payload.all_room == 0) "" else " " + payload.all_room + " Pcs")
                if (selectedLocality != null) {
                    villaTitle + if (TextUtils.isEmpty(selectedLocality?.name)) "" else " " + selectedLocality?.name
                } else villaTitle

            }
            201 -> {

                val apptTitle = (if (TextUtils.isEmpty(payload.type_good)) "" else payload.type_good) + " " + APIAdConstants.TypeImmo.Appt + (if (payload.all_room == 0) "" else " " + payload.all_room + " Pcs")
                if (selectedLocality != null) {
                    apptTitle + if (TextUtils.isEmpty(selectedLocality?.name)) "" else " " + selectedLocality?.name
                } else apptTitle
            }
            202 -> {
                // Land titles always start with the Vente constant, whatever payload.type_good
                // holds, and add surface and unit instead of rooms. With 500.0, "m2" and a
                // locality named Almadies, the text after TypeImmo.Terrain is " 500 m2 Almadies".
                val landTitle = APIAdConstants.TypeImmoOffer.Vente + " " + APIAdConstants.TypeImmo.Terrain + (if (TextUtils.isEmpty(surface)) "" else " $surface") + (if (TextUtils.isEmpty(payload.surface_unit)) "" else " " + payload.surface_unit)
                if (selectedLocality != null) {
                    landTitle + if (TextUtils.isEmpty(selectedLocality?.name)) "" else " " + selectedLocality?.name
                } else landTitle
            }
            204 -> {
                LogUtils.LOGD(TAG, "Immo is Office")

                val officeTitle = (if (TextUtils.isEmpty(payload.type_good)) "" else payload.type_good) + " " + APIAdConstants.TypeImmo.Bureau + (if (payload.all_room == 0) "" else " ${payload.all_room} Pcs") + (if (TextUtils.isEmpty(surface)) "" else " $surface") + (if (TextUtils.isEmpty(payload.surface_unit)) "" else " " + payload.surface_unit)
                if (selectedLocality != null) officeTitle + (if (TextUtils.isEmpty(selectedLocality?.name)) "" else " " + selectedLocality?.name) else officeTitle

            }
            else -> ""
        }


        LogUtils.LOGD(TAG, "Ad Title: $title")
        // Overwrites whatever title the user typed, then clears any earlier title error.
        mTitleField.setText(title)
        removeErrorIfAny(mTitleField)
    }


}
