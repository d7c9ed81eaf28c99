/*
 * Runs the form for posting or editing a vehicle ad. The user first picks a subcategory of the
 * first category whose specializedAd is 1. Maker, model and year then come back from child dialog
 * fragments, while fuel, transmission and seats come from radio selectors; all of these are
 * gathered in mVehiclePayload and merged into the base fragment's publish payload by
 * createPayload. In edit mode onAdInfoAvailable fills the payload and widgets from an existing ad,
 * may lock the fields, and runs init again. publishAd checks the form with isFormValid and then
 * either sends a user-info update through mPresenter or publishes or edits the ad directly.
 * onSuccessfulPosting either returns the edited ad to the calling activity or resets the form and
 * shows a success dialog.
 */
package com.norlelin.paladin.coinafrique.postad

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.InjectionV2
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.TAG
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.block
import com.norlelin.paladin.coinafrique.boostoffers.BoostOffersActivity
import com.norlelin.paladin.coinafrique.data.apimodel.APIPublishAdPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.apimodel.APISpecialAdPayload
import com.norlelin.paladin.coinafrique.data.apimodel.AdToPostPayload
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.VehicleModelAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.entity.VehicleModel
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.postad.autosteps.VehiclePayload
import com.norlelin.paladin.coinafrique.postad.autosteps.autoinfosteps.AutoInfoStepsContract
import com.norlelin.paladin.coinafrique.postad.autosteps.autoinfosteps.AutoInfoStepsPresenter
import com.norlelin.paladin.coinafrique.postad.autosteps.autoinfosteps.AutoMakerListFragment
import com.norlelin.paladin.coinafrique.postad.autosteps.autoinfosteps.AutoModelListFragment
import com.norlelin.paladin.coinafrique.postad.autosteps.autoyearstep.AutoYearStepFragment
import com.norlelin.paladin.coinafrique.searchads.filters.SelectionItem
import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterMultipleGridSelection
import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterRadioMultipleSelection
import com.norlelin.paladin.coinafrique.searchads.filters.list.GridViewHolder
import com.norlelin.paladin.coinafrique.searchads.filters.list.MultipleSelectionListener
import com.norlelin.paladin.coinafrique.searchads.filters.list.RadioSelectionListener
import com.norlelin.paladin.coinafrique.searchads.filters.list.RadioSelectionViewHolder
import com.norlelin.paladin.coinafrique.searchads.filters.list.SelectableItem
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Carburant
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Transmission
import com.norlelin.paladin.coinafrique.showAllowingStateLoss
import com.norlelin.paladin.coinafrique.utils.ActivityUtils
import com.norlelin.paladin.coinafrique.utils.FormUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils
import com.norlelin.paladin.coinafrique.widget.TextDrawable
import com.orhanobut.logger.Logger
import org.koin.android.ext.android.inject
import java.util.Calendar

/**
 * Besides the base publish flow, this fragment receives callbacks from the vehicle step dialogs
 * and from the model-version presenter, and it opens those dialogs as child fragments.
 */
class PostAutoAdFragment : PostAdBaseFragment(), VehiclePayload.VehicleStepInteraction, AutoInfoStepsContract.View {

    /**
     * The four view fields are bound in onCreateView, so init and the select helpers must run only
     * after the view exists; touching them earlier throws for an uninitialized lateinit.
     */
    private lateinit var makerModelField: TextView
    private lateinit var yearField: EditText
    private lateinit var yearLabelField: TextView
    private lateinit var mileageField: EditText
    /**
     * The repository is injected lazily by Koin and is read only when specializedCategoryLazy is
     * first evaluated.
     */
    private val categoryRepository: CategoriesRepositoryInt by inject()

    /**
     * Holds the step dialog last created by showSteps and keeps it between calls.
     */
    private var currentDialog: DialogFragment? = null
    private var carMakerList: MutableList<String>? = null
    /**
     * Filled by onVehicleInfoLoaded; reading it before that callback has run throws, because it is
     * lateinit.
     */
    private lateinit var carModelList: MutableList<VehicleModel>
    /**
     * A new presenter is assigned on every loadCarModels call; its results come back through
     * onVehicleInfoLoaded.
     */
    private var autoInfoInteractions: AutoInfoStepsContract.Interactions? = null

    /**
     * Shared by all vehicle steps: the select helpers, onCarModelSelected, the year TextWatcher
     * and fillFromAd write into it, and createPayload and isFormValid read it. fillFromAd replaces
     * the whole object.
     */
    var mVehiclePayload = VehiclePayload()
    /**
     * Becomes false through setEditLocked(true). The select helpers then bind their views with a
     * null listener, so the user can no longer change a selection.
     */
    private var fieldsEnabled = true
    private val analyticsLazy by lazy {
        FirebaseAnalyticsTracker.getInstance()
    }
    /**
     * Worked out once, from the first repository category whose specializedAd equals 1; its
     * subCategories feed the category grid. When there is no such category, selectCategory
     * finishes the activity.
     */
    private val specializedCategoryLazy by lazy {
        categoryRepository.categories.firstOrNull { it.specializedAd == 1 }
    }

    /**
     * Option lists for the radio selectors. The select helpers map a picked item back to its enum
     * by comparing labels, so each item name must be the enum label.
     */
    private val transmissionItems = Transmission.values().map { SelectionItem(it.label, it.img) }
    private val carburantItems = Carburant.values().map { SelectionItem(it.label, it.img) }
    /**
     * Seat names are numeric strings, because selectSeats turns the picked name into an Int with
     * toInt.
     */
    private val seatsItems = listOf("2", "4", "5", "7").map { SelectionItem(it) }

    companion object {

        private val LOG_TAG = LogUtils.makeLogTag(PostAutoAdFragment::class.java)
        /**
         * An adId of -1 means a new ad, and the fragment is given no arguments bundle. Any other
         * id is stored under "ARG_AD".
         */
        fun newInstance(adId: Int): PostAutoAdFragment {
            val fragment = PostAutoAdFragment()
            if (adId != -1) {
                val bundle = Bundle()
                bundle.putInt("ARG_AD", adId)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    /**
     * Stores the id of the Carburant whose label matches the picked name; the id is null for a
     * null selection or a name that matches no label. It then rebinds the radio view with the
     * selection. The listener calls this same method again, so every pick updates the payload and
     * redraws the view.
     */
    private fun selectCarburant(selected: SelectionItem?) {
        requireView().findViewById<View>(R.id.carburant).setPadding(0, 0, 0, 0)
        mVehiclePayload.modelEngineFuel = Carburant.values().firstOrNull { it.label == selected?.name }?.id
        RadioSelectionViewHolder(requireView().findViewById(R.id.carburant)).bind(
            FilterRadioMultipleSelection(
                "Carburant", selected = selected, carburantItems,
                if (fieldsEnabled)
                    object : RadioSelectionListener {
                        override fun onSelectionPicked(selectedItems: SelectionItem?) {
                            selectCarburant(selectedItems)
                        }
                    }
                else
                    null
            )
        )
    }

    /**
     * A null selection stores 0 seats, and createPayload later turns 0 into null. Unlike fuel and
     * transmission, seats also stay read-only in edit mode, even when the fields are not locked.
     */
    private fun selectSeats(selected: SelectionItem?) {
        requireView().findViewById<View>(R.id.seats).setPadding(0, 0, 0, 0)
        mVehiclePayload.modelSeats = selected?.name?.toInt() ?: 0
        RadioSelectionViewHolder(requireView().findViewById(R.id.seats)).bind(
            FilterRadioMultipleSelection(
                "Nombre de places", selected = selected, seatsItems,
                if (!isInEditMode && fieldsEnabled)
                    object : RadioSelectionListener {
                        override fun onSelectionPicked(selectedItems: SelectionItem?) {
                            selectSeats(selectedItems)
                        }
                    }
                else
                    null
            )
        )
    }

    /**
     * Works like selectCarburant, but for Transmission: the id is looked up by label, and the view
     * is rebound with a listener that calls back here.
     */
    private fun selectTransmission(selected: SelectionItem?) {
        requireView().findViewById<View>(R.id.transmission).setPadding(0, 0, 0, 0)
        mVehiclePayload.modelTransmissionType = Transmission.values().firstOrNull { it.label == selected?.name }?.id
        RadioSelectionViewHolder(requireView().findViewById(R.id.transmission)).bind(
            FilterRadioMultipleSelection(
                "Transmission", selected = selected, transmissionItems,
                if (fieldsEnabled)
                    object : RadioSelectionListener {
                        override fun onSelectionPicked(selectedItems: SelectionItem?) {
                            selectTransmission(selectedItems)
                        }
                    }
                else
                    null
            )
        )
    }

    /**
     * Looks up the subcategory whose name equals name; a null name or no match leaves mCategory
     * null. It then updates the category id, the specializedAd value (1 when there is no category)
     * and the delivery state, and rebuilds the grid and the vehicle layouts.
     */
    private fun selectCategory(name: String?) {
        if (getSpecializedCategory() == null) {
            (activity)?.finish()
            return
        }
        val newCategory =
            getSpecializedCategory()?.subCategories?.firstOrNull { it.name == name }
        // Car fields are cleared only when a category was already set and the new id is different.
        // For example, switching from one subcategory to another clears fuel, transmission, seats,
        // maker, year and title, but the very first selection clears nothing.
        if (mCategory != null && newCategory?.id != mCategory?.id)
            resetCarFields()
        mCategory = newCategory
        mCategoryId = mCategory?.id
        mSpecializedAd = mCategory?.specializedAd ?: 1
        updateIsIDeliver(mCategoryId)

        // The grid is rebuilt on every call, and the item whose name equals the requested one is
        // marked as selected.
        val categoriesVH = GridViewHolder(requireView().findViewById(R.id.car_type))
        categoriesVH.bind(
            FilterMultipleGridSelection(
                "Plus d'infos sur le véhicule",
                (getSpecializedCategory()?.subCategories
                    ?: emptyList<Category>()).map { cat ->
                    SelectableItem(
                        cat.id,
                        cat.name,
                        cat.name == name,
                        cat.illustration
                    )
                },
                if (isInEditMode || !fieldsEnabled) {
                    null
                } else {
                    object : MultipleSelectionListener {
                        override fun onSelectionChanged(selectedItems: MutableList<SelectionItem>) {
                            // isFormValid sets an error on this field when no category is chosen;
                            // picking one clears that error and hides the field.
                            val noCategoryEt =
                                requireView().findViewById<EditText>(R.id.no_auto_category_field)
                            if (noCategoryEt.visibility == View.VISIBLE) {
                                noCategoryEt.error = null
                                noCategoryEt.visibility = View.GONE
                            }
                            // Only the first selected item counts. Calling selectCategory again
                            // redraws the grid with that item marked.
                            selectedItems.firstOrNull()?.name?.let { newName ->
                                selectCategory(newName)
                            }

                            // By this point the recursive selectCategory call has already updated
                            // mCategory, so the presenter is asked about the newly picked
                            // category.
                            if (!isInEditMode)
                                mPresenter.getLimitedCategory(mCategory.id.toInt())
                        }
                    }
                }, true
            )
        )

        // The layouts are recomputed even when no category was found; updateCarLayout then hides
        // both vehicle sections.
        updateCarLayout(mCategory)
        if (isInEditMode) {
            requireView().findViewById<View>(R.id.car_type).visibility = View.GONE
        }
    }

    /**
     * Locking disables the maker, year and mileage inputs. It also turns off the selector
     * listeners on their next rebind, and passes the change on to the base disableFieldsPostEdit.
     */
    private fun setEditLocked(locked: Boolean) {
        makerModelField.isEnabled = !locked
        yearField.isEnabled = !locked
        yearLabelField.isEnabled = !locked
        mileageField.isEnabled = !locked
        fieldsEnabled = !locked
        if (locked) {
            disableFieldsPostEdit()
        }
    }

    /**
     * Called after a version is picked, to move the user on to the price field.
     */
    private fun focusPriceField(payload: VehiclePayload) {
        mPriceField.requestFocus()
        if (TextUtils.isEmpty(payload.modelTransmissionType) || TextUtils.isEmpty(payload.modelEngineFuel)) {
        } else {
        }
    }

    /**
     * Builds the title from the upper-cased maker, the model name and the year when it is set. For
     * example, maker "bmw", model "X5" and year 2015 give "BMW X5 2015", and a null or 0 year
     * gives "BMW X5". When the maker is null, the title field is left as it is.
     */
    private fun updateTitle(payload: VehiclePayload) {
        if (payload.modelMakeId == null) {
            return
        }
        val yearConstraint = payload.modelYear
        val manufacturing = payload.modelMakeId?.toUpperCase()
        val title = if (yearConstraint == null || yearConstraint == 0) {
            "$manufacturing ${payload.modelName}"
        } else {
            "$manufacturing ${payload.modelName} ${payload.modelYear}"
        }
        mTitleField.setText(title)
    }

    private fun getAnalytics(): FirebaseAnalyticsTracker = analyticsLazy

    private fun getSpecializedCategory() = specializedCategoryLazy

    override fun getContentViewId() = R.layout.fragment_publish_auto_ad_v4

    /**
     * Starts a fresh payload from the stored ad. When specializedAd is 102, fuel and transmission
     * are left null. Otherwise the numeric codes are stored as strings; for example, fuel 2
     * becomes "2". Seats are not copied here, because onAdInfoAvailable sets them through
     * selectSeats.
     */
    private fun fillFromAd(ad: AdAccessor) {
        mVehiclePayload = VehiclePayload()
        mVehiclePayload.mileage = ad.mileage
        mVehiclePayload.modelMakeId = ad.autoMaker
        mVehiclePayload.modelName = ad.autoModel
        mVehiclePayload.modelYear = ad.year

        if (ad.specializedAd == 102) {
            mVehiclePayload.modelEngineFuel = null
            mVehiclePayload.modelTransmissionType = null
        } else {
            mVehiclePayload.modelEngineFuel = ad.fuel.toString()
            mVehiclePayload.modelTransmissionType = ad.transmission.toString()
        }
    }

    /**
     * Asks a new presenter for the versions of the current maker and model; the answer arrives in
     * onVehicleInfoLoaded.
     */
    private fun loadCarModels() {
        autoInfoInteractions =
            AutoInfoStepsPresenter(InjectionV2.provideVehicleRepository(), this)
        autoInfoInteractions?.getCarModelVersion(
            mVehiclePayload.modelMakeId,
            mVehiclePayload.modelName
        )
    }

    /**
     * Clears the three selectors, which also clears their payload values. It also clears the maker
     * and the year in the payload, and empties the maker, year and title inputs.
     */
    private fun resetCarFields() {
        selectCarburant(null)
        selectTransmission(null)
        selectSeats(null)
        mVehiclePayload.modelMakeId = null
        mVehiclePayload.modelYear = null
        makerModelField.setText(null)
        yearField.setText(null)
        mTitleField.setText(null)
    }

    /**
     * Draws a "KM" unit at the end of the mileage input. The lighter colour is used when an edited
     * ad is in review state "2" and is sponsored or urgent. Nothing is drawn while the fragment
     * has no activity.
     */
    private fun setupMileageUnit() {
        val typeface = ResourcesCompat.getFont(
            CoinAfriqueApplication.instance.context,
            R.font.montserrat_bold
        )
        if (activity != null) {
            val textDrawable = TextDrawable(requireActivity())
            val ad = mEditedAd
            if (isInEditMode && ad != null && ad.adReviewState.equals(
                    "2",
                    ignoreCase = true
                ) && (ad.isSponsored || ad.isUrgent)
            ) {
                textDrawable.setTextColor(
                    ResourcesCompat.getColor(
                        CoinAfriqueApplication.instance.context.resources,
                        R.color.dark_blue_light,
                        null
                    )
                )
            } else {
                textDrawable.setTextColor(
                    ResourcesCompat.getColor(
                        CoinAfriqueApplication.instance.context.resources,
                        R.color.dark_blue,
                        null
                    )
                )
            }
            textDrawable.text = "KM"
            textDrawable.typeface = typeface
            mileageField.compoundDrawablePadding =
                CoinAfriqueApplication.instance.context.resources
                    .getDimensionPixelSize(R.dimen.simple_padding)
            mileageField.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                textDrawable,
                null
            )
        }


    }

    /**
     * Opens the maker list as a child dialog, using the current category's id and specializedAd; a
     * click does nothing until a category is chosen. Calling this again replaces the earlier click
     * listener.
     */
    private fun setupMakerClick() {
        makerModelField.setOnClickListener {
            if (mCategory != null) {
                val carMakerDialog =
                    AutoMakerListFragment.newInstance(mCategory.id, mCategory.specializedAd)
                childFragmentManager
                    .beginTransaction()
                    .add(carMakerDialog, AutoMakerListFragment.TAG).commitAllowingStateLoss()
            }

        }
    }

    /**
     * The generic category button is hidden, because the category is picked from the subcategory
     * grid instead.
     */
    override fun initCategory() {
        requireView().findViewById<FrameLayout>(R.id.categoryButton).visibility = View.GONE
    }

    private fun getParentActivity(): AppCompatActivity? {
        return activity as AppCompatActivity?
    }

    /**
     * specializedAd 101 or 102 shows only the car items layout, 100 shows both the car items and
     * the auto fields, and any other value or a null category hides both.
     */
    private fun updateCarLayout(category: CategoryAccessor?) {
        when (category?.specializedAd) {
            102, 101 -> {
                requireView().findViewById<LinearLayout>(R.id.layout_car_items).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.auto_fields).visibility = View.GONE
            }
            100 -> {
                requireView().findViewById<LinearLayout>(R.id.layout_car_items).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.auto_fields).visibility = View.VISIBLE
            }
            else -> {
                requireView().findViewById<LinearLayout>(R.id.layout_car_items).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.auto_fields).visibility = View.GONE
            }
        }
    }

    /**
     * Runs every check without stopping, so all invalid fields show their errors at once.
     * focusView ends up at the last failing field in check order; for example, with both the phone
     * and the price missing, focus goes to the price.
     */
    private fun isFormValid(): Boolean {
        var focusView: View?
        var valid = true
        if (TextUtils.isEmpty(mPhoneField.text.toString())) {
            focusView = mPhoneField
            mPhoneField.error = getString(R.string.ad_form_phone_missing)
            valid = false
        } else if (!isPhoneNumberValid(mPhoneField.text.toString())) {
            focusView = mPhoneField
            valid = false
        } else {
            focusView = null
        }

        val price = mPriceField.text.toString()
        if (TextUtils.isEmpty(price)) {
            focusView = mPriceField
            mPriceField.error = getString(R.string.ad_price_missing)
            valid = false
        }
        // Coordinates of exactly 0.0 count as missing, the same as null.
        if (mLatitude == null || mLongitude == null || mLatitude == 0.0 || mLongitude == 0.0) {
            focusView = mCountryField
            mCountryField.error = getString(R.string.ad_form_missing_adress)
            valid = false
        }
        // The WhatsApp number is checked only when its field is visible and block() returns a
        // non-empty value. Only its digits are validated.
        if (mWhatsAppField.visibility == View.VISIBLE) {
            val phoneNum = mWhatsAppField.text.toString()
            var formattedWhatsappPhone = phoneNum.block()
            if (!TextUtils.isEmpty(formattedWhatsappPhone)) {
                formattedWhatsappPhone = formattedWhatsappPhone.orEmpty().filter { it.isDigit() }
                if (!isPhoneNumberValid(formattedWhatsappPhone)) {
                    focusView = mWhatsAppField
                    valid = false
                }
            }
        }
        // Maker, model and year are required only for specializedAd 100, 101 and 102.
        if (mSpecializedAd == 102 || mSpecializedAd == 101 || mSpecializedAd == 100) {
            if (TextUtils.isEmpty(mVehiclePayload.modelMakeId) || TextUtils.isEmpty(mVehiclePayload.modelName)) {
                focusView = makerModelField
                makerModelField.error = getString(R.string.dont_forget_the_maker)
                valid = false
            }
            val yearEditText = yearField.text.toString()
            // The year must lie between 1900 and the current calendar year, both included; for
            // example, 1899 is rejected with the invalid_year message.
            val currentYear = Calendar.getInstance()[Calendar.YEAR]
            if (TextUtils.isEmpty(yearField.text)) {
                focusView = yearField
                yearField.error = getString(R.string.dont_forget_the_year)
                valid = false
            } else if (yearEditText.toInt() < 1900 || yearEditText.toInt() > currentYear) {
                focusView = yearField
                yearField.error = getString(R.string.invalid_year, currentYear)
                valid = false
            }
        }
        if (TextUtils.isEmpty(mTitleField.text)) {
            focusView = mTitleField
            mTitleField.error = getString(R.string.ad_form_missing_title_msg)
            valid = false
        } else if (mTitleField.text!!.length < 3) {
            focusView = mTitleField
            mTitleField.error = getString(R.string.ad_form_short_title_msg)
            valid = false
        }
        // When the remote config flag "ad_picture_mandatory" is on and no picture is attached, a
        // dialog is shown whose OK button clicks the first photo slot.
        val remoteConfig = CoinAfriqueApplication.instance.remoteConfig
        if (remoteConfig != null && remoteConfig.getBoolean("ad_picture_mandatory") && !havePictures()) {
            val builder = AlertDialog.Builder(requireActivity())
            val typeface =
                ResourcesCompat.getFont(
                    CoinAfriqueApplication.instance.context,
                    R.font.montserrat_regular
                )
            builder.setTitle(getString(R.string.app_title))
            builder.setIcon(R.mipmap.ic_launcher)
            builder.setMessage(
                TextFormaterUtils.typeface(
                    typeface,
                    getString(R.string.publish_ad_add_picture_mesage)
                )
            )
            builder.setPositiveButton(
                "OK"
            ) { _, _ -> photoViews[0].photo.performClick() }
            builder.create().show()
            valid = false
        }
        // A missing category fails the form and sets an empty error on the no-category field, but
        // does not change focus.
        if (mCategory == null && TextUtils.isEmpty(mCategoryId) && !isInEditMode) {
            requireView().findViewById<EditText>(R.id.no_auto_category_field).error = ""
            valid = false
        }
        // For the VOITURES_ID category the price must be at least 999999, and a non-numeric price
        // counts as 0. For example, "500000" fails and "1000000" passes.
        if (mCategory?.id == Category.VOITURES_ID && (price.toIntOrNull() ?: 0) < 999999) {
            focusView = mPriceField
            mPriceField.error = getString(R.string.ad_price_worng_minimim)
            valid = false
        }
        if (focusView != null) {
            focusView.requestFocus()
        }
        return valid
    }

    override fun createAd() {
        mPresenter.publishAd(createPayload())
    }

    /**
     * Adds the vehicle fields to the base payload. specializedAd 100 adds fuel, transmission,
     * seats, year and trimmed mileage, while 101, 1 and 102 add only year and mileage. After that,
     * zero or empty values become null. For example, no seat choice (0) is sent as null, and a
     * mileage of "12500" is sent as 12500f.
     */
    override fun createPayload(): APIPublishAdPayload {
        val payload = super.createPayload()
        if (mSpecializedAd == 100) {
            payload.fuel = mVehiclePayload.modelEngineFuel?.toInt()
            payload.transmission = mVehiclePayload.modelTransmissionType?.toInt()
            payload.model_seats = mVehiclePayload.modelSeats
            payload.year = yearField.text.toString().toIntOrNull()
            payload.mileage = mileageField.text.toString().trim().toFloatOrNull()
        }
        if (mSpecializedAd == 101 || mSpecializedAd == 1 || mSpecializedAd == 102) {
            payload.year = yearField.text.toString().toIntOrNull()
            payload.mileage = mileageField.text.toString().toFloatOrNull()
        }
        payload.maker = mVehiclePayload.modelMakeId
        payload.model = mVehiclePayload.modelName
        // The specialized_ad value comes from the category, not from mSpecializedAd.
        payload.specialized_ad = mCategory?.specializedAd
        if (payload.transmission == 0) {
            payload.transmission = null
        }
        if (payload.fuel == 0) {
            payload.fuel = null
        }
        if (payload.model_seats == 0)
            payload.model_seats = null

        if (payload.maker.isNullOrEmpty())
            payload.maker = null
        if (payload.model.isNullOrEmpty())
            payload.model = null

        if (payload.year == 0)
            payload.year = null

        if (payload.mileage == 0f)
            payload.mileage = null

        return payload
    }

    /**
     * Any exception thrown while building or sending the edit payload is caught. The user gets a
     * short toast, and the exception is reported as non-fatal.
     */
    override fun editAd() {
        try {
            mPresenter.editAd(createPayload())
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
     * Runs again from onAdInfoAvailable once an edited ad arrives. The selectors are reset to no
     * choice, which also clears their payload values, so callers must apply any stored values
     * after this method.
     */
    override fun init() {
        super.init()
        populateUserInfo()
        initCategory()
        setupMileageUnit()
        setupMakerClick()
        requireView().findViewById<LinearLayout>(R.id.checkbox_exchange_accepted_layout).visibility =
            View.GONE

        mDescriptionField.hint = "Plus d'informations sur le véhicule"
        selectCarburant(null)
        selectSeats(null)
        selectTransmission(null)

        // In create mode the null name leaves mCategory null, so both vehicle layouts stay hidden
        // until a subcategory is picked.
        var categoryName: String? = null
        if (isInEditMode) {
            requireView().findViewById<EditText>(R.id.no_auto_category_field).visibility =
                View.GONE
            categoryName = mEditedAd.category.name
        }
        selectCategory(categoryName)

        // disableFields runs after the category and selectors are bound, so it works on the
        // widgets in their final form.
        disableFields()

        if (isInEditMode) {
            mPublishBtn.text = getString(R.string.ad_publish)
            mQuotaLabelView.visibility = View.GONE
        }
    }

    /**
     * Locks the form when the review state is "2", or when it is "1" and the ad has a validation
     * date. The form is filled only while the fragment is attached.
     */
    override fun onAdInfoAvailable(ad: AdAccessor) {
        mEditedAd = ad
        mCategory = ad.category
        mSpecializedAd = ad.specializedAd
        Log.d("PostAdFragment", "date validation: " + ad.dateValidation)
        setEditLocked(
            "2" == mEditedAd.adReviewState || "1" == mEditedAd.adReviewState && mEditedAd.dateValidation != null
        )
        mSpecializedAd = ad.specializedAd
        // The price field is disabled when the base isEditableField check returns true.
        if (isInEditMode && isEditableField()) {
            mPriceField.isEnabled = false
        }
        if (isAdded) {
            // fillFromAd must run before init, because init calls selectMaker-free helpers that
            // clear fuel, transmission and seats in the payload; those values are applied again
            // from the ad further down.
            fillFromAd(ad)
            init()
            // Photo slots match the ad's images by index, and only images that have a thumbnail
            // are shown.
            onUpdatedSlots(0)
            ad.images.forEachIndexed { index, picture ->
                if (picture != null && !TextUtils.isEmpty(picture.thumb)) {
                    setupEditAdPhotoField(
                        picture.thumb, picture.normal, photoViews[index],
                        index, fieldsEnabled
                    )
                }
            }
            mTitleField.setText(ad.title)
            mPriceField.setText(FormUtils.sanitizePrice(ad.price))
            mCountryField.setOnClickListener { v: View? -> launchCountryDialog() }
            mCheckboxNew.isChecked = ad.isNew
            mCheckboxIsDelivery.isChecked = ad.delivery
            setPhone()
            setAdPhone()
            mCategoryField.setText(mCategory?.name)
            mCategoryField.isEnabled = false
            setupMakerClick()
            // With a stored address, only the text before the first comma is passed to
            // getLocationLabel; for example, "Plateau, Dakar" gives the label for "Plateau".
            // Without an address, the stored coordinates go through onMyLocationPicked to be
            // geocoded again.
            if (!ad.address.isNullOrEmpty()) {
                mLatitude = ad.geolocation.lat
                mLongitude = ad.geolocation.lng
                val shortAddress = getLocationLabel(ad.address.substringBefore(","))
                mCountryField.setText(shortAddress)
            } else {
                LogUtils.LOGE(this.TAG, "start reverse geo_coding")
                val location = Location("")
                location.latitude = ad.geolocation.lat
                location.longitude = ad.geolocation.lng
                onMyLocationPicked(location)
            }
            mCountryField.visibility = View.VISIBLE
            mDescriptionField.setText(ad.description)
            // A zero year or mileage leaves its field empty. Mileage is cut to an integer, so
            // 12500.7 is shown as "12500".
            if (ad.year != 0) {
                yearField.setText(ad.year.toString())
            }

            if (ad.mileage != 0f) {
                mileageField.setText(ad.mileage.toInt().toString())
            }

            // The enum helpers turn the stored numeric codes into labels. The select helpers then
            // turn those labels back into ids in the payload and mark the selection in the view.
            selectTransmission(
                SelectionItem(
                    Transmission.getTransmissionValue(
                        ad.transmission.toString()
                    )
                )
            )
            selectCarburant(
                SelectionItem(
                    Carburant.getCarburantLabel(
                        ad.fuel.toString()
                    )
                )
            )
            // mCategory was already set to this category above, so the ids match and
            // selectCategory does not clear the car fields.
            ad.category?.name?.let { selectCategory(it) }
            selectSeats(SelectionItem(ad.seats.toString()))

            if (ad.autoMaker != null)
                makerModelField.text = "%s %s".format(ad.autoMaker, ad.autoModel)
            disableFields()
            updateIsIDeliver(ad.category.id)
        }
    }

    /**
     * Tells the user that loading the makers failed. The list add is skipped while carMakerList is
     * null.
     */
    override fun onCarMakerFailed(status: Int) {
        Toast.makeText(
            CoinAfriqueApplication.instance.context,
            CoinAfriqueApplication.instance.context.getString(R.string.toast_error_loading_car_maker),
            Toast.LENGTH_SHORT
        ).show()
        carMakerList?.add(0, getString(R.string.error_unable_to_load_maker))
    }

    /**
     * Copies maker, model and year from the picked payload, updates the year input and the title,
     * clears the related errors, and requests the versions. Setting the year text also fires the
     * year TextWatcher. The maker label is upper-cased; for example, "toyota" and "Corolla" show
     * as "TOYOTA Corolla".
     */
    override fun onCarModelSelected(payload: VehiclePayload) {
        hideKeyboard()
        mVehiclePayload.modelMakeId = payload.modelMakeId
        mVehiclePayload.modelName = payload.modelName
        mVehiclePayload.modelYear = payload.modelYear
        yearField.setText(mVehiclePayload.modelYear?.toString() ?: "")
        updateTitle(payload)
        removeErrorIfAny(makerModelField)
        removeErrorIfAny(yearField)
        removeErrorIfAny(mTitleField)
        loadCarModels()
        if (mVehiclePayload.modelMakeId != null) {
            makerModelField.text =
                "%s %s".format(mVehiclePayload.modelMakeId?.toUpperCase(), mVehiclePayload.modelName)
        }
    }

    override fun onCategoryInfoAvailable(category: CategoryAccessor) {
        updateIsIDeliver(category.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs a page view once per fragment creation.
        FirebaseAnalyticsTracker.getInstance().logPageViewEvent("publication_auto")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the root view; the vehicle-specific views are looked up inside
        // it.
        val root = super.onCreateView(inflater, container, savedInstanceState)!!
        makerModelField = root.findViewById(R.id.maker_model)
        yearField = root.findViewById(R.id.year)
        yearLabelField = root.findViewById(R.id.year_label)
        // Only a full 4-character entry updates the payload year and the title. For example,
        // typing "201" changes nothing, and "2015" sets year 2015.
        yearField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    return
                }
                if (s.length == 4) {
                    mVehiclePayload.modelYear = s.toString().toInt()
                    updateTitle(mVehiclePayload)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Tapping anywhere on the year wrapper moves focus into the year input.
        root.findViewById<View>(R.id.year_wraooer).setOnClickListener {
            requestFocusEditText(yearField)
        }
        mileageField = root.findViewById(R.id.kilometers)
        return root
    }

    override fun onPrimaryStepsPerformed(title: String, description: String, price: String) {

    }

    /**
     * Runs only while the fragment is attached. In edit mode it logs the photo-pack events,
     * returns the updated ad as "updated_ad" with RESULT_OK, and finishes the activity. In create
     * mode it logs the publishing events, clears the pricing state, resets the form and shows the
     * success dialog.
     */
    override fun onSuccessfulPosting(ad: AdAccessor) {
        val successfulAd = ad as Ad
        if (isAdded) {
            mAccountUtils.setAdToPost(null)

            if (isInEditMode) {
                if (mPhotoPackData != null) {
                    FirebaseAnalyticsTracker.getInstance()
                        .trackSuccessfulPostingPackPhotoEvent(
                            mPhotoPackData!!.items[0].offer.product_name, ad.id.toString(),
                            ad.category.name, mPhotoPackData!!.total_credits
                        )
                    FirebaseAnalyticsTracker.getInstance()
                        .trackSuccessfulPostingAdPackPhotoEvent(
                            mPhotoPackData!!.items[0].offer.product_name,
                            ad.id.toString(), ad.category.name,
                            mPhotoPackData!!.total_credits.toString()
                        )
                }
                val intent = Intent()
                intent.putExtra("updated_ad", successfulAd as Parcelable)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            } else {
                FirebaseAnalyticsTracker.getInstance().logPublishEvent(successfulAd)
                if (mPhotoPackData != null) {
                    FirebaseAnalyticsTracker.getInstance()
                        .trackSuccessfulPostingPackPhotoEvent(
                            mPhotoPackData!!.items[0].offer.product_name, ad.id.toString(),
                            ad.category.name, mPhotoPackData!!.total_credits
                        )
                    FirebaseAnalyticsTracker.getInstance()
                        .trackSuccessfulPostingAdPackPhotoEvent(
                            mPhotoPackData!!.items[0].offer.product_name,
                            ad.id.toString(), ad.category.name,
                            mPhotoPackData!!.total_credits.toString()
                        )
                }
                // Paid-posting events are logged only when the ad came back marked as paid.
                if (successfulAd.isPaid) {
                    FirebaseAnalyticsTracker.getInstance()
                        .trackPaidPostingWithEnoughCreditEvent(
                            "Post " + mAccountUtils.countryCodeName.toUpperCase(),
                            mCategory.name, postingCostInCredit
                        )
                    FirebaseAnalyticsTracker.getInstance()
                        .trackSuccessfulPaidPostingWithEnoughCreditEvent(
                            successfulAd
                        )
                }


                // Clears the pack, quota and cost state, so the next posting on this screen starts
                // with no credits carried over.
                mPhotoPackData = null
                limitedCategoryWithState = null
                totalCostInCredit = 0
                maxQuota = 0
                selectedPackPhotoCost = 0
                postingCostInCredit = 0
                initExtraPhotoCount = 0

                resetForm()
                // The success dialog cannot be cancelled; the user leaves it by boosting the ad,
                // opening its details, or posting again.
                val d = PostingSuccessFragment.getInstance(ad.id)
                d.setListener(object : PostingSuccessFragment.Listener {
                    override fun onBoostAd(adId: Int) {
                        val intent = Intent(activity, BoostOffersActivity::class.java)
                        intent.putExtra("EXTRA_AD_ID_TO_TO_BOOST", successfulAd.id)
                        startActivity(intent)
                    }

                    override fun onSeeAdDetails() {
                        val intent = Intent(activity, AdDetailsActivity::class.java)
                        intent.putExtra("EXTRA_AD_ID", ad.id)
                        intent.putExtra("EXTRA_AD", successfulAd)
                        intent.putExtra("EXTRA_CURRENT_USER_IS_AD_OWNER", true)
                        // Clearing the task makes the ad details screen the root of a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }

                    override fun onPostAgain() {
                        d.dismissAllowingStateLoss()
                    }
                })
                d.setCancelable(false)
                d.showAllowingStateLoss(getParentActivity()?.supportFragmentManager, "PostingSuccessUi")
            }
        }
    }

    /**
     * Keeps only the models that have a non-empty trim, in the order they arrived. A null list
     * leaves carModelList unchanged.
     */
    override fun onVehicleInfoLoaded(carModels: List<VehicleModelAccessor>?) {
        if (carModels != null) {
            Logger.e("SIZE : " + carModels.size)
            val nameMap: MutableList<String> = ArrayList()
            carModelList = ArrayList()
            for (model in carModels) {
                if (!TextUtils.isEmpty(model.trim)) {
                    nameMap.add(model.trim + "-" + model.manufacturingYear)
                    carModelList.add(model as VehicleModel)
                }
            }
            onModelsLoaded()
        }
    }

    /**
     * Stores only the trim from the picked version; the other payload fields keep the values set
     * in earlier steps.
     */
    override fun onVersionSelected(mPayload: VehiclePayload?) {
        if (mPayload != null) {
            mVehiclePayload.modelTrim = mPayload.modelTrim
            focusPriceField(mPayload)
        }
    }

    /**
     * The main phone is the prefix followed by the typed number. In edit mode, a valid form goes
     * straight to editAd when there is no edited ad, or when the latitude or the longitude is
     * unchanged, and the WhatsApp number has not changed. In any other case the user info is
     * updated first through the presenter. Photo-pack analytics are sent whether or not the form
     * is valid.
     */
    override fun publishAd() {
        val phoneNumberVal = mPhonePrefix.text.toString() + mPhoneField.text
        val whatsapp_num = mWhatsAppField.text.toString()
        var formattedWhatsappVal: String? = whatsapp_num.block()

        if (isInEditMode) {
            if (isFormValid()) {
                var whatsappHasChanged = false
                // When the main number is the WhatsApp number, it is used only if it has a phone
                // code or a country code is known; otherwise the value is null.
                val formattedNumberVal = if (isMainNumberWhatsApp) {
                    if (FormUtils.hasPhoneCode(phoneNumberVal) || (mCountryCode != null)) {
                        phoneNumberVal
                    } else {
                        null
                    }
                } else {
                    formattedWhatsappVal
                }
                if (mWhatsAppField.isEnabled && !formattedNumberVal.isNullOrEmpty()) {
                    whatsappHasChanged = true
                }
                if ((mEditedAd == null || mLatitude == mEditedAd.geolocation.lat
                            || mLongitude == mEditedAd.geolocation.lng) && !whatsappHasChanged
                ) {
                    editAd()
                } else {
                    val user = APISignUpPayload()
                    user.latitude = mLatitude
                    user.longitude = mLongitude
                    user.whatsapp_phone = formattedNumberVal
                    mPresenter.updateUserInfo(user)
                }
            }
            if (mPhotoPackData != null) {
                getAnalytics().trackSubmitPostingPackPhotoEvent(
                    mPhotoPackData!!.items[0].offer.product_name,
                    mEditedAd?.id.toString(), mEditedAd?.category?.name,
                    mPhotoPackData!!.total_credits.toString()
                )
            }
        } else {
            // In create mode, an enabled phone field always counts as a change. The location
            // counts as changed only when both coordinates differ from the user's stored ones; for
            // example, stored 14.7/-17.4 against picked 14.7/-17.5 keeps userInfoChanged false. If
            // any flag is set, the user is updated; otherwise the ad is created directly.
            if (isFormValid()) {
                var phoneChanged = false
                var whatsAppChanged = false
                var userInfoChanged = false
                if (mPhoneField.isEnabled) {
                    phoneChanged = true
                }
                if (isMainNumberWhatsApp) {
                    formattedWhatsappVal = phoneNumberVal
                }
                if (mWhatsAppField.isEnabled) {
                    if (!formattedWhatsappVal.isNullOrEmpty()) {
                        whatsAppChanged = true
                    }
                }
                if (mUser != null && !mUser!!.latitude.isNullOrEmpty()
                    && !mUser!!.longitude.isNullOrEmpty()
                ) {
                    if (mLatitude != mUser!!.latitude.toDouble()
                        && mLongitude != mUser!!.longitude.toDouble()
                    ) {
                        userInfoChanged = true
                    }
                }
                if (phoneChanged || whatsAppChanged || userInfoChanged) {
                    val user = APISignUpPayload()
                    user.phone = phoneNumberVal
                    user.whatsapp_phone = formattedWhatsappVal
                    user.latitude = mLatitude
                    user.longitude = mLongitude
                    mPresenter.updateUserInfo(user)
                } else {
                    createAd()
                }
            } else {
                Toast.makeText(
                    activity,
                    getString(R.string.toast_error_check_form),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            if (mPhotoPackData != null) {
                getAnalytics().trackSubmitPostingPackPhotoEvent(
                    mPhotoPackData!!.items[0].offer.product_name, null, null,
                    mPhotoPackData!!.total_credits.toString()
                )
            }
        }
    }

    /**
     * Opens a fresh posting screen and finishes this one.
     */
    override fun rePost() {
        ActivityUtils.launchPostAdActivity(requireContext(), activity)
        requireActivity().finish()
    }

    /**
     * Clears the text inputs, images and car fields. mCategory is set to null before the first
     * subcategory is selected, so selectCategory does not reset the fields a second time. The
     * button label goes back to the free-publish text.
     */
    override fun resetForm() {
        mAddPicturesLabel.requestFocus()
        val editTexts = arrayOf(
            mTitleField,
            mDescriptionField,
            mPriceField,
            makerModelField,
            mileageField,
            yearField
        )
        resetViews(*editTexts)
        mCategoryImg.setActualImageResource(R.drawable.ic_categories)
        resetImages()
        val firstSubBrand =
            getSpecializedCategory()?.subCategories?.firstOrNull()?.name
        resetCarFields()
        mCategory = null
        if (!firstSubBrand.isNullOrEmpty()) {
            selectCategory(firstSubBrand)
        }
        mCheckboxNew.isChecked = false
        mCheckboxIsDelivery.isChecked = false
        mQuotaLabelView.visibility = View.GONE
        mPublishBtn.text = getString(R.string.ad_publish_free_label)
    }

    /**
     * Does nothing while the fragment is detached. The category is restored first, because a
     * category change inside selectCategory clears the car fields; the year, mileage, selectors
     * and maker label are applied after it so they are kept.
     */
    override fun restoreData(adData: AdToPostPayload) {
        if (!isAdded) {
            return
        }
        super.restoreData(adData)
        if (adData.category != null) {
            selectCategory(adData.category?.name)
        }
        if (adData.year != null) {
            yearField.setText(adData.year.toString())
        }

        if (adData.mileage != null)
            mileageField.setText(adData.mileage.toString())

        if (adData.transmission != null)
            selectTransmission(
                SelectionItem(
                    Transmission.getTransmissionValue(
                        adData.transmission.toString()
                    )
                )
            )
        if (adData.fuel != null)
            selectCarburant(
                SelectionItem(
                    Carburant.getCarburantLabel(
                        adData.fuel.toString()
                    )
                )
            )
        if (adData.model_seats != null)
            selectSeats(SelectionItem(adData.model_seats.toString()))

        if (adData.maker != null && adData.model != null) {
            makerModelField.text = "%s %s".format(adData.maker, adData.model)
        }
    }

    /**
     * No loading indicator is shown by this fragment.
     */
    override fun setLoading(loading: Boolean) {}

    override fun showStepsInEditMode(
        step: Int,
        categoryId: String,
        payload: APISpecialAdPayload
    ) {
    }

    /**
     * Step 100 opens the model list. Step 102 first applies the picked maker and model, then opens
     * the year step. Any other payload type throws RuntimeException. The dialog is added under the
     * tag "dialog" with commitAllowingStateLoss, so it can still be committed after the activity
     * state has been saved.
     */
    override fun showSteps(step: Int, idCategory: String, payload: APISpecialAdPayload) {
        val ft = childFragmentManager.beginTransaction()
        when (step) {
            100 -> {
                if (payload is VehiclePayload) {
                    currentDialog = AutoModelListFragment.newInstance(
                        payload,
                        idCategory,
                        mSpecializedAd
                    )
                } else {
                    throw RuntimeException("SpecialAd Payload must be an instance of VehiclePayload")
                }
            }
            102 -> {
                if (payload is VehiclePayload) {
                    onCarModelSelected(payload)
                    currentDialog = AutoYearStepFragment.newInstance(
                        payload,
                        idCategory,
                        mSpecializedAd
                    )
                } else {
                    throw RuntimeException("SpecialAd Payload must be an instance of VehiclePayload")
                }
            }
        }
        if (currentDialog != null) {
            ft.add(currentDialog!!, "dialog")
            ft.commitAllowingStateLoss()
        }
    }

    private fun onModelsLoaded() {}


}
