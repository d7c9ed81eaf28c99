/*
 * Runs the complete-profile screen, which fills a form from the user passed in the host activity's
 * intent, lets the user change the photo, country, locality and phone numbers, and sends the
 * result as an APISignUpPayload through the Koin-injected presenter. onCreate reads the intent
 * extras, onCreateView binds every view, and onActivityCreated then seeds the country and fills
 * the fields. The presenter is registered in onStart and unregistered in onStop, and it answers
 * through the View callbacks (progress, success, error codes, picked localities). mDetectedCountry
 * is the shared state at the centre: the spinner, both pickers and the user data all write it, and
 * it drives the displayed dialing code, the flags pushed into IAccountUtils and the payload's
 * country. The profile photo is uploaded as soon as it is picked, separately from the form
 * submission.
 */
package com.norlelin.paladin.coinafrique.profile.updateprofile.accountkit

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.isDigitsOnly
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.TAG
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.block
import com.norlelin.paladin.coinafrique.data.CacheMemory
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.Country
import com.norlelin.paladin.coinafrique.data.entity.Locality
import com.norlelin.paladin.coinafrique.searchads.filters.FilterLocationFragment
import com.norlelin.paladin.coinafrique.searchads.filters.FilterOption
import com.norlelin.paladin.coinafrique.searchads.filters.FilterSelectionFragment
import com.norlelin.paladin.coinafrique.searchads.filters.OnLocationPickedListener
import com.norlelin.paladin.coinafrique.searchads.filters.OptionSelectionListener
import com.norlelin.paladin.coinafrique.searchads.filters.list.FiltersAdapter
import com.norlelin.paladin.coinafrique.shared.CountrySpinnerAdapter
import com.norlelin.paladin.coinafrique.shared.countrypicker.CountryPickerDialog
import com.norlelin.paladin.coinafrique.shared.localitypicker.LocalityPickerDialog
import com.norlelin.paladin.coinafrique.toArraylist
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.EntityUtils
import com.norlelin.paladin.coinafrique.utils.FormUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.ImageUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.RetainingDataSourceSupplier
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.facebook.common.references.CloseableReference
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import java.util.ArrayList
import java.util.regex.Pattern
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Acts as the presenter's view and as the listener for the country, locality, option and location
 * pickers, so results from every child dialog come back through the overrides below.
 */
class CompleteProfileFragment : Fragment(), CompleteProfileContract.View,
        CountryPickerDialog.CountryCodePickerInteraction, LocalityPickerDialog.LocalitySelectionInteraction,
        OptionSelectionListener, OnLocationPickedListener {

    private val PERMS = arrayOf(Manifest.permission.CAMERA)
    /**
     * Created once in onActivityCreated from the host activity; while it is still null, the parse
     * calls in setMainNumber and setWhatsappNumber return null and leave the number fields empty.
     */
    private var phoneNumberUtil: PhoneNumberUtil? = null
    /**
     * Resolved lazily by Koin on first access, with this fragment passed as the presenter's
     * construction parameter.
     */
    private val mPresenter: CompleteProfilePresenter by inject { parametersOf(this) }

    private val mAccountUtils : IAccountUtils by inject()

    /**
     * The locality, sub-locality and country currently in effect; mDetectedCountry is read when
     * validating and building the payload, and a null value fails validation.
     */
    private var mLocality : LocalityAccessor? = null
    private var mSubLocality : LocalityAccessor? = null
    private var mDetectedCountry: CountryAccessor? = null

    /**
     * Copied from whichever locality or sub-locality was picked last, so a later sub-locality
     * overrides the locality's coordinates.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null
    var currentCountry: String? = null
    private var mToolbar: Toolbar? = null
    private var mContext: Context? = null

    private var isCountryChanged = false
    private var showDistance = false
    private var showNeighborhood = false

    private var mUpdateProgress: ProgressDialog? = null

    private var mCountries: List<CountryAccessor>? = null
    private var primaryCountryCode: String? = null
    private var mSelectedCountryId: String? = null
    lateinit var mFullName: EditText
    lateinit var privacyTermsAndConditions: TextView
    private var mSignUpCountry: TextView? = null
    lateinit var lastname: EditText
    lateinit var firstname: EditText
    /**
     * Text shown in the country field; it starts as the country name and picked locality and
     * sub-locality names are appended to it with ", ".
     */
    private var fullAddress: String? = null
    private var mSignUpLocality: TextView? = null
    private var spinner: Spinner? = null

    lateinit var mainCountryCode: TextView
    lateinit var mHeaderLocality: TextView
    lateinit var mHeaderSubLocality: TextView
    lateinit var mSubLocalityView : TextView
    lateinit var whatsAppCountryCode: TextView
    lateinit var mWhatAppLabel: TextView
    lateinit var validateCompleteButton: Button
    lateinit var signUpWhatsAppNumberView: LinearLayout
    lateinit var main_number : EditText
    lateinit var whatsapp_number : EditText
    lateinit var mEmail: EditText
    private var mCountryFlag: SimpleDraweeView? = null
    lateinit var profilImage: SimpleDraweeView
    lateinit var cameraButton: ImageButton
    private var mCountryContainer: LinearLayout? = null
    /**
     * Counts spinner selection callbacks made while the user has no country.
     */
    private var check : Int = 0

    private var user: UserAccessor? = null
    /**
     * Taken from the "auth_type" intent extra, or -1 when the extra is absent.
     */
    private var authType: Int = 0
    /**
     * Executed only from onRequestPermissionsResult, after the camera permission request under
     * RC_STORAGE_CAMERA_PERMISSION has been granted.
     */
    private var runAfterPermissionGranted: Runnable? = null

    /**
     * Set only when the host activity implements UpdateUserInfoFragmentInteraction; otherwise a
     * successful update just shows a toast, and toolbar navigation falls back to onBackPressed.
     */
    private var mCallback: UpdateUserInfoFragmentInteraction? = null

    private var adapter: FiltersAdapter? = null

    /**
     * One-shot flag: the spinner applies the account's stored country once, then clears this flag
     * so later selections come from the user.
     */
    private var shouldUpdate = true
    /**
     * Backs the profile image's controller; swapping its inner supplier in
     * showUpdatePhotoSuccessful reloads the image without building a new controller.
     */
    private val retainingSupplier = RetainingDataSourceSupplier<CloseableReference<CloseableImage>>()
    private var userHasEmail: Boolean = true

    /**
     * Implemented by the host activity to receive the updated user, both after a successful save
     * and when the toolbar navigation is pressed.
     */
    interface UpdateUserInfoFragmentInteraction {
        fun onUpdateSuccessful(user: UserAccessor)
    }

    /**
     * Besides hiding the neighborhood views, clears mSubLocality so a previously chosen
     * neighborhood is not kept for a locality that has none.
     */
    override fun hideNeighborhood() {
        mHeaderSubLocality.visibility = View.GONE
        mSubLocalityView.visibility = View.GONE
        mSubLocality = null
    }

    /**
     * Runs after onCreateView, so the lateinit views exist when applyDetectedUserCountry and
     * setUser write into them; setUser runs second and its country and code values win where both
     * touch the same view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        val activity = activity
        setToolBarStyle()
        // Builds the phone number utility only once and only while attached, because it needs an
        // activity context.
        if (phoneNumberUtil == null && activity != null) {
            phoneNumberUtil = PhoneNumberUtil.createInstance(activity)
        }
        mPresenter.getCountries()
        mPresenter.onCreate()
        adapter = FiltersAdapter()
        applyDetectedUserCountry()
        setUser()
        // The callback is only kept when the host implements the interface; the activity local is
        // null when the fragment is detached.
        if (activity != null && activity is UpdateUserInfoFragmentInteraction) {
            mCallback = activity
        }
    }

    /**
     * Handles only a RESULT_OK result for request code 2404 and takes a single image from it:
     * data.data when one URI is returned, or otherwise the first URI stored under each extras key.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var files: Array<Uri?> = arrayOf()
        if (resultCode == Activity.RESULT_OK && requestCode == 2404) {
            if (data!!.data != null) {
                files = arrayOf(data.data)
            } else {
                // For a multi-pick result, each extras key is expected to hold a Parcelable array;
                // for keys A and B holding [u1, u2] and [u3], files becomes [u1, u3].
                val size = data.extras?.size() ?: 0
                if (size > 0) {
                    val keys = data.extras?.keySet()?.toTypedArray()
                    files = arrayOfNulls(keys?.size ?: 0)
                    for (keyIndex in keys?.indices ?: IntRange(0, 0)) {
                        val fileUris = data.extras?.getParcelableArray(keys?.get(keyIndex)?.toString())
                        for (uriIndex in fileUris?.indices ?: IntRange.EMPTY) {
                            // Keeps only the first entry of each array, since later entries are
                            // skipped once the slot is filled; an entry that is not a Uri leaves
                            // the slot null.
                            if (files[keyIndex] == null) files[keyIndex] = fileUris?.get(uriIndex) as? Uri
                        }
                    }
                }
            }
            // Only files[0] is used; if that slot stayed null, fillImageBox returns without doing
            // anything.
            if (files.isNotEmpty()) {
                fillImageBox(files[0])
            }
        }
    }

    /**
     * mContext is only read by isLocationPermissionGranted, which treats a null context as
     * permission granted.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Casts to Locality, so the picker has to deliver a Locality instance; any other
     * LocalityAccessor type throws ClassCastException here.
     */
    override fun onCityPicked(city: LocalityAccessor) {
        LogUtils.LOGE(TAG, "onCityPicked")
        mPresenter.onLocalityPicked(city as Locality)
    }

    /**
     * Cached for the lookups in onCountryPicked and onOptionSelected; until the presenter delivers
     * the list, those lookups find no country.
     */
    override fun onCountriesLoaded(countries: List<CountryAccessor>) {
        mCountries = countries
        LogUtils.LOGD(TAG, "Countries loaded...")
    }

    /**
     * A WHATSAPP numberType changes only the WhatsApp dialing code; any other type switches the
     * main country, pushes its feature flags into mAccountUtils and locks the main code field.
     */
    override fun onCountryCodeSelected(selectedCountry: CountryAccessor?, numberType: Int, authType: Int) {
        if (selectedCountry != null) {
            if (numberType == WHATSAPP) {
                whatsAppCountryCode.text = selectedCountry.zipCode
            } else {
                isCountryChanged = true
                mDetectedCountry = selectedCountry
                primaryCountryCode = selectedCountry.zipCode
                mSelectedCountryId = mDetectedCountry?.code
                mSignUpCountry?.text = mDetectedCountry?.name


                mainCountryCode.text = primaryCountryCode

                // Each flag falls back to false when the country leaves it null, so IAccountUtils
                // always receives a definite value.
                mAccountUtils.userCountry = mDetectedCountry
                mAccountUtils.setCountryMonetizationEnable(mDetectedCountry?.isMonetizationEnable ?: false)
                mAccountUtils.setUserCountryProEnabled(mDetectedCountry?.isProEnabled ?: false)
                mAccountUtils.setUserCountryPaidSubscriptionEnabled(mDetectedCountry?.isPaidSubscriptionEnabled
                        ?: false)
                mAccountUtils.setCountryFinanceable(mDetectedCountry?.isFinanceable ?: false)

                mainCountryCode.isEnabled = false
                // A locality can be picked only for a country with a dialing code; without one,
                // the locality field is disabled and cleared.
                if (!TextUtils.isEmpty(mDetectedCountry?.zipCode)) {
                    mSignUpLocality?.isClickable = true
                    mSignUpLocality?.isEnabled = true
                } else {
                    mSignUpLocality?.isClickable = false
                    mSignUpLocality?.isEnabled = false
                    mSignUpLocality?.text = ""
                }
            }
        }
    }

    /**
     * Resolves the picked country to the full accessor in mCountries by its code; the flag, field
     * text and code are updated only when the id differs from the current country and the code is
     * non-empty.
     */
    override fun onCountryPicked(country: Country) {
        val selectedCountry: CountryAccessor? = mCountries?.let { AdUtils.getCountryFromCode(country.code, it) }
        if (selectedCountry != null) {
            isCountryChanged = mDetectedCountry?.id != selectedCountry.id
            if (isCountryChanged && country.code.isNotEmpty()) {
                mCountryFlag?.setImageURI(UIUtils.getCountryFlag(country.code))
                fullAddress = selectedCountry.name
                mSignUpCountry?.text = fullAddress
                mDetectedCountry = selectedCountry
                updateUserCountry()
            } else {
                // When the same country is picked again, only the address base is reset to the
                // country name, which drops any appended locality names from later appends.
                fullAddress = selectedCountry.name
            }
        }
    }

    /**
     * Reads the user and auth type from the host activity's intent before any view exists; the
     * "new_user" extra has to be a UserAccessor, or the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        val activity = activity
        if (activity != null) {FirebaseAnalyticsTracker.getInstance().logPageViewEvent("complete_profil")}

        if (activity != null) {
            if (activity.intent.hasExtra("new_user")) {
                user = activity.intent.getParcelableExtra<Parcelable>("new_user") as UserAccessor
            }
            authType = activity.intent.getIntExtra("auth_type", -1)
        }
    }

    /**
     * Adds the action_done item, which onOptionsItemSelected routes to the same submit path as the
     * validate button.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_profile_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Binds every lateinit view; onActivityCreated and the picker callbacks write into these
     * views, so they have to be bound here first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_complete_profile, container, false)
        UIUtils.disableBackPress(rootView)
        profilImage = rootView.findViewById(R.id.profil_image)
        cameraButton = rootView.findViewById(R.id.camera_button)
        lastname = rootView.findViewById(R.id.lastname)
        firstname = rootView.findViewById(R.id.firstname)
        mFullName = rootView.findViewById(R.id.full_name)
        val layout: RelativeLayout = rootView.findViewById(R.id.change_image)
        signUpWhatsAppNumberView = rootView.findViewById(R.id.whats_app_view)
        mSignUpCountry = rootView.findViewById(R.id.sign_up_country)
        mCountryContainer = rootView.findViewById(R.id.country_container)
        mCountryFlag = rootView.findViewById(R.id.countryFlag)
        mSignUpLocality = rootView.findViewById(R.id.sign_up_locality)
        mHeaderLocality = rootView.findViewById(R.id.header_locality)
        mHeaderSubLocality = rootView.findViewById(R.id.header_sub_locality)
        mSubLocalityView = rootView.findViewById(R.id.sign_up_sub_locality)
        mWhatAppLabel = rootView.findViewById(R.id.whatsapp_label)
        validateCompleteButton = rootView.findViewById(R.id.validate_complete_button)
        privacyTermsAndConditions = rootView.findViewById(R.id.privacy_terms_and_conditions)
        main_number = rootView.findViewById(R.id.main_number)
        whatsapp_number = rootView.findViewById(R.id.whatsapp_number)
        mainCountryCode = rootView.findViewById(R.id.country_code_personal)
        whatsAppCountryCode = rootView.findViewById(R.id.country_code_whatsapp)
        mEmail = rootView.findViewById(R.id.email)
        spinner = rootView.findViewById(R.id.country_spinner)
        val whatsAppCheckBox: CheckBox = rootView.findViewById(R.id.check_whatsapp)
        mToolbar = rootView.findViewById(R.id.profile_toolbar)
        // Marks the name and country fields as required with a red " *" after the hint.
        setEditTextStyle(mFullName, resources.getString(R.string.full_name))

        setEditTextStyle(mSignUpCountry, resources.getString(R.string.hint_country))
        // The locality field and its header are hidden when location permission is granted, before
        // Marshmallow, or while no context is attached.
        if (isLocationPermissionGranted()) {
            mSignUpLocality?.visibility = View.GONE
            mHeaderLocality.visibility = View.GONE
        }
        setupTermCondition()
        val builder = Fresco.newDraweeControllerBuilder()
        builder.setDataSourceSupplier(retainingSupplier)
        profilImage.controller = builder.build()

        // The WhatsApp number row is shown with the box unchecked only when the remote config flag
        // "whatsapp_migration" is true and the user already has a WhatsApp number.
        if (CoinAfriqueApplication.instance.remoteConfig?.getBoolean("whatsapp_migration") == true) {
            if (user?.whatsapp.isNullOrEmpty().not()){
                signUpWhatsAppNumberView.visibility = View.VISIBLE
                whatsAppCheckBox.isChecked = false}}

        // A checked box means no separate WhatsApp number, so the number row is hidden; when
        // unchecked, the row and its label are shown.
        whatsAppCheckBox.setOnCheckedChangeListener { _, isChecked ->
            signUpWhatsAppNumberView.visibility = if (isChecked) View.GONE else View.VISIBLE
            mWhatAppLabel.visibility = if (isChecked.not()) View.VISIBLE else View.GONE
        }

        // The image container, the camera button and the image itself all open the same file
        // picker.
        layout.setOnClickListener {
            updateUserPhoto()
        }
        cameraButton.setOnClickListener {
            updateUserPhoto()
        }
        profilImage.setOnClickListener {
            updateUserPhoto()
        }
        // Spinner positions follow this cached list; the index from
        // EntityUtils.getIndexFromCountry is used as a position in it, and countryList[position]
        // is read back in the user-selection branch.
        val countryList = CacheMemory.getCachedCountries().toArraylist()
        spinner?.adapter = CountrySpinnerAdapter(rootView.context, countryList)
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Three cases: a user who already has a country gets the spinner locked on it;
            // otherwise the account's stored country is applied once; after that, the item the
            // user selects becomes the current country.
            override fun onItemSelected(parent: AdapterView<*>?, view_item: View?, position: Int, id: Long) {
                if (user?.country != null) {
                    val index = mDetectedCountry?.id?.let { EntityUtils.getIndexFromCountry(it) }
                    if (index != null && index != -1) {
                        parent?.setSelection(index)
                        // The first child of the spinner is the view of the selected item, which
                        // is recoloured dark blue.
                        val selectedText = parent?.getChildAt(0) as TextView
                        rootView.context?.let { selectedText.setTextColor(ContextCompat.getColor(it, R.color.dark_blue)) }

                        requireView().findViewById<SimpleDraweeView>(R.id.countryFlag).setImageURI(UIUtils.getCountryFlag(mDetectedCountry?.code))
                        mainCountryCode.text = mDetectedCountry?.zipCode

                        // Locks the choice: the spinner is disabled and its background removed, so
                        // the country cannot be changed for a user who already has one.
                        spinner?.selectedView?.isEnabled = false
                        spinner?.background = null
                        spinner?.isEnabled = false
                    }
                } else {
                    check = check + 1
                    if (check <= 2 && user?.country != null) {
                        return
                    }
                    // Runs while shouldUpdate is true and the account has a country; userCountryId
                    // must parse as an integer. If no index is found, the flag stays true and the
                    // next callback tries again.
                    if (shouldUpdate && mAccountUtils.userCountry != null) {
                        val countryId = mAccountUtils.userCountryId
                        val detectedCountryIndex = EntityUtils.getIndexFromCountry(Integer.parseInt(countryId))
                        if (detectedCountryIndex != -1) {
                            // setSelection moves the spinner and fires this listener again; with
                            // shouldUpdate now false, that later call takes the else branch and
                            // reads countryList at the new position.
                            parent?.setSelection(detectedCountryIndex)
                            mDetectedCountry = mAccountUtils.userCountry
                            val selectedText = parent?.getChildAt(0) as TextView
                            rootView.context?.let { selectedText.setTextColor(ContextCompat.getColor(it, R.color.dark_blue)) }

                            requireView().findViewById<SimpleDraweeView>(R.id.countryFlag).setImageURI(UIUtils.getCountryFlag(mDetectedCountry?.code))
                            mainCountryCode.text = mDetectedCountry?.zipCode
                            isCountryChanged = true
                            shouldUpdate = false
                        }
                    } else {
                        // A manual selection becomes the current country and updates the flag and
                        // the dialing code shown.
                        mDetectedCountry = countryList[position]
                        isCountryChanged = true
                        val selectedText = parent?.getChildAt(0) as TextView
                        rootView.context?.let { selectedText.setTextColor(ContextCompat.getColor(it, R.color.dark_blue)) }
                        requireView().findViewById<SimpleDraweeView>(R.id.countryFlag).setImageURI(UIUtils.getCountryFlag(mDetectedCountry?.code))

                        mainCountryCode.text = mDetectedCountry?.zipCode
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The validate button and the menu's done item share validateFormAndPost.
        validateCompleteButton.setOnClickListener { validateFormAndPost() }
        return rootView
    }

    /**
     * Both email failures mark the email field and also show the generic check-the-form toast.
     */
    override fun onFailedEmailNotVerified() {
        requireView().findViewById<EditText>(R.id.email).error = getString(R.string.error_mail_not_verified)
        Toast.makeText(parentActivity, getString(R.string.toast_error_check_form), Toast.LENGTH_SHORT).show()
    }

    override fun onFailedEmailValidation() {
        requireView().findViewById<EditText>(R.id.email).error = getString(R.string.error_invalid_email_address)
        Toast.makeText(parentActivity, getString(R.string.toast_error_check_form), Toast.LENGTH_SHORT).show()
    }

    override fun onLocalityLoaded(locality: LocalityAccessor) {
        setLocality(locality)
    }

    /**
     * Keeps the picked locality's coordinates for later use and shows its name in the locality
     * field.
     */
    override fun onLocalityPicked(locality: LocalityAccessor) {
        mLocality = locality
        longitude = locality.longitude
        latitude = mLocality?.latitude
        LogUtils.LOGD(TAG, "onFinished locality = " + mLocality?.name)
        mSignUpLocality?.text = mLocality?.name
    }

    /**
     * The raw device location is forwarded to the presenter, which answers through the locality
     * callbacks.
     */
    override fun onMyLocationPicked(location: Location) {
        LogUtils.LOGE(TAG, "onMyLocationPicked")
        LogUtils.LOGE(TAG, "Latitude: " + location.latitude + " Longitude: " + location.longitude)

        mPresenter.onSelectedMyLocation(location)
    }

    /**
     * Routes results from FilterSelectionFragment dialogs by the request code given when each
     * dialog was opened; location and neighborhood choices go to the presenter as plain names.
     */
    override fun onOptionSelected(requestCode: Int, selected: String) {
        when (requestCode) {
            REQUEST_COUNTRY -> {
                // Looks the country up by its display name in the cached list; the result is null
                // when the list is not loaded yet or no name matches.
                mDetectedCountry = EntityUtils.getCountryByName(mCountries, selected)
                if (mDetectedCountry != null) {
                    isCountryChanged = mDetectedCountry!!.name == mDetectedCountry!!.name
                    if (isCountryChanged) {
                        // The previously chosen locality and neighborhood text is cleared so it
                        // does not remain shown under the new country.
                        mSignUpLocality?.text = ""
                        mHeaderSubLocality.visibility = View.GONE
                        mSubLocalityView.visibility = View.GONE
                        mSubLocalityView.text = ""
                    }
                    mSelectedCountryId = mDetectedCountry!!.code
                    mSignUpCountry?.text = mDetectedCountry!!.name

                    // Same rule as in onCountryCodeSelected: a locality can be picked only when
                    // the country has a dialing code.
                    if (!TextUtils.isEmpty(mDetectedCountry!!.zipCode)) {
                        mSignUpLocality?.isClickable = true
                        mSignUpLocality?.isEnabled = true
                    } else {
                        mSignUpLocality?.isClickable = false
                        mSignUpLocality?.isEnabled = false
                    }
                }
            }
            REQUEST_LOCATION -> mPresenter.onLocationPicked(selected)
            REQUEST_NEIGHBORHOOD -> mPresenter.onSelectedNeighborhood(selected)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            validateFormAndPost()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs the pending action only for request code RC_STORAGE_CAMERA_PERMISSION when the first
     * permission in the result was granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == RC_STORAGE_CAMERA_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && runAfterPermissionGranted != null) {
            runAfterPermissionGranted?.run()
        }
    }

    /**
     * Pairs with unregisterView in onStop, so the presenter holds this view only between start and
     * stop.
     */
    override fun onStart() {
        super.onStart()
        mPresenter.registerView(this)
    }

    override fun onStop() {
        mPresenter.unregisterView()
        super.onStop()
    }

    override fun setSelectedDistance(distance: Int) {
        LogUtils.LOGE(TAG, "Selected distance")
    }

    override fun setSelectedLocationMyPosition() {}

    /**
     * Appends the locality to the displayed address: with fullAddress "Senegal" and locality
     * "Dakar", the country field shows "Senegal, Dakar".
     */
    override fun setSelectedLocationName(location: LocalityAccessor) {
        LogUtils.LOGE(TAG, "Locality picked")
        mLocality = location
        mSignUpLocality?.text = mLocality?.name
        fullAddress = "$fullAddress, ${location.name}"
        mSignUpCountry?.text = fullAddress

        longitude = mLocality?.longitude
        latitude = mLocality?.latitude
    }

    override fun setSelectedNeighborhood(neighborhoodName: String?) {
        LogUtils.LOGE(TAG, "setSelectedNeighborhood")
    }

    /**
     * Appends the neighborhood name the same way, and its coordinates replace those of the
     * locality.
     */
    override fun setSelectedSubLocationName(location: LocalityAccessor) {
        mSubLocality = location
        fullAddress = "$fullAddress, ${location.name}"
        mSignUpCountry?.text = fullAddress
        longitude = location.longitude
        latitude = location.latitude
    }

    /**
     * Both flags are only stored here.
     */
    override fun showDistance(show: Boolean) {
        showDistance = show
    }

    override fun showNeighborhood(show: Boolean) {
        showNeighborhood = show
    }

    /**
     * Opens the city picker for the given country; countryName must be non-null, and the city list
     * and my-location flag passed in are not used. The pick comes back through onCityPicked or
     * onMyLocationPicked.
     */
    override fun showPickLocation(countryName: String?, currentCities: ArrayList<LocalityAccessor>, myLocationSelected: Boolean, citySelected: LocalityAccessor?) {
        currentCountry = countryName
        showDialogFragment(FilterLocationFragment.newInstance(-1, citySelected as Locality?, countryName!!, true))
    }

    /**
     * Lists the neighborhood's sub-localities and marks the entry whose id matches selected;
     * allowMultiples is true, so the dialog opens even if one is already shown. The choice comes
     * back to onOptionSelected as REQUEST_NEIGHBORHOOD.
     */
    override fun showPickNeighborhood(neighborhood: LocalityAccessor, selected: LocalityAccessor?) {
        mLocality = neighborhood
        val filterOptionList = mutableListOf<FilterOption>()
        neighborhood.subLocalities.forEach {
            filterOptionList.add(FilterOption(it.name, selected != null && selected.id == (it as Locality).id))
        }
        showDialogFragment(FilterSelectionFragment.newInstance(CoinAfriqueApplication.instance.context.getString(R.string.title_which_neighborhood), filterOptionList.toArraylist(), true, REQUEST_NEIGHBORHOOD), true)
    }

    /**
     * Maps the server error code to a fixed French message: 100 gets a connection message and 200
     * or 300 a photo-update failure; any other code gives a null message.
     */
    override fun showProfileImageUpdateError(serverResponseError: Int) {
        val errorMessage = when (serverResponseError) {
            100 -> "Veuillez verifier votre connection internet."
            200, 300 -> "Une erreur est survenue durant la mise à jour de la photo"
            else -> null
        }
        if (parentActivity != null) {
            Toast.makeText(parentActivity, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Turns server error codes into a message and field errors: 9 and 16 mark the main number, 10
     * and 15 the WhatsApp number, 14 and 17 both, and 2 the email field. Codes not listed leave an
     * empty message.
     */
    override fun showUpdateError(serverResponseError: Int) {
        val errorMessage: String
        when (serverResponseError) {
            100 -> errorMessage = "Veuillez verifier votre connection internet."
            200, 300 -> errorMessage = "Une erreur est survenue durant la mise à jour"
            // For 9, 10 and 17 the numbers are marked invalid; for 14, 15 and 16 they are marked
            // as already used.
            9 -> {
                errorMessage = CoinAfriqueApplication.instance.context.getString(R.string.auth_error_invalid_phone_message)
                main_number.error = CoinAfriqueApplication.instance.context.getString(R.string.number_invalid)
            }
            10 -> {
                errorMessage = CoinAfriqueApplication.instance.context.getString(R.string.auth_error_invalid_whats_app_message)
                whatsapp_number.error = CoinAfriqueApplication.instance.context.getString(R.string.number_invalid)
            }
            11 -> errorMessage = CoinAfriqueApplication.instance.context.getString(R.string.auth_error_invalid_country_message)
            14 -> {
                errorMessage = CoinAfriqueApplication.instance.context.getString(R.string.error_update_phone_and_whatsapp_contact)
                main_number.error = CoinAfriqueApplication.instance.context.getString(R.string.number_exists_already)
                whatsapp_number.error = CoinAfriqueApplication.instance.context.getString(R.string.number_exists_already)
            }
            15 -> {
                errorMessage = CoinAfriqueApplication.instance.context.getString(R.string.error_update_phone_contact)
                whatsapp_number.error = CoinAfriqueApplication.instance.context.getString(R.string.number_exists_already)
            }
            16 -> {
                errorMessage = CoinAfriqueApplication.instance.context.getString(R.string.error_update_phone_contact)
                main_number.error = CoinAfriqueApplication.instance.context.getString(R.string.number_exists_already)
            }
            17 -> {
                errorMessage = CoinAfriqueApplication.instance.context.getString(R.string.error_message_invalid_numbers)
                main_number.error = CoinAfriqueApplication.instance.context.getString(R.string.number_invalid)
                whatsapp_number.error = CoinAfriqueApplication.instance.context.getString(R.string.number_invalid)
            }
            // Code 2 puts one of the email messages on the email field and uses the same text for
            // the toast.
            2 ->
                if (serverResponseError.equals(CoinAfriqueApplication.instance.context.getString(R.string.error_code_blank))) {
                    requireView().findViewById<EditText>(R.id.email).error = CoinAfriqueApplication.instance.context.getString(R.string.error_message_blank)
                    errorMessage = CoinAfriqueApplication.instance.context.getString(R.string.error_message_blank)
                } else if (Integer.valueOf(serverResponseError).equals(CoinAfriqueApplication.instance.context.getString(R.string.error_code_invalid))) {
                    requireView().findViewById<EditText>(R.id.email).error = CoinAfriqueApplication.instance.context.getString(R.string.error_invalid_email_address)
                    errorMessage = CoinAfriqueApplication.instance.context.getString(R.string.error_invalid_email_address)
                } else if (Integer.valueOf(serverResponseError).equals(CoinAfriqueApplication.instance.context.getString(R.string.error_code_already_exists))) {
                    requireView().findViewById<EditText>(R.id.email).error = CoinAfriqueApplication.instance.context.getString(R.string.error_message_mail_already_exist)
                    errorMessage = CoinAfriqueApplication.instance.context.getString(R.string.error_message_mail_already_exist)
                } else {
                    requireView().findViewById<EditText>(R.id.email).error = CoinAfriqueApplication.instance.context.getString(R.string.user_mail_already_registered)
                    errorMessage = CoinAfriqueApplication.instance.context.getString(R.string.user_mail_already_registered)
                }
            else -> errorMessage = ""
        }
        // An empty message falls back to the generic update-error toast; any other message goes to
        // the custom toast layout.
        if (TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(parentActivity, CoinAfriqueApplication.instance.context.getString(R.string.message_update_erreur), Toast.LENGTH_SHORT).show()
        } else {
            showToast(errorMessage)
        }
    }

    /**
     * After the upload succeeds, swaps the retaining supplier to a full fetch of the server URL,
     * so the drawee shows the stored photo instead of the local preview.
     */
    override fun showUpdatePhotoSuccessful(userPhotoUrl: String) {
        if (!TextUtils.isEmpty(userPhotoUrl) && parentActivity != null) {
            Toast.makeText(parentActivity, getString(R.string.toast_profile_picture_update_successful), Toast.LENGTH_SHORT).show()
            retainingSupplier.setSupplier(Fresco.getImagePipeline().getDataSourceSupplier(ImageRequest.fromUri(userPhotoUrl), null, ImageRequest.RequestLevel.FULL_FETCH))
        }
    }

    /**
     * Showing dismisses any previous dialog first, so only one progress dialog exists at a time.
     */
    override fun showUpdateProgress(show: Boolean) {
        if (show && parentActivity != null) {
            mUpdateProgress?.dismiss()
            mUpdateProgress = ProgressDialog.show(parentActivity, null, getString(R.string.progress_message_updating), true)
        } else {
            // Dismissing can throw once the window is gone; the exception is reported as
            // non-fatal, and the reference is always cleared in finally.
            try {
                if (mUpdateProgress != null && mUpdateProgress!!.isShowing) {
                    mUpdateProgress?.dismiss()
                }
            } catch (e: Exception) {
                CrashlyticsEvent.logNonFatalException(e)
            } finally {
                mUpdateProgress = null
            }
        }
    }

    /**
     * The host receives the updated user from the presenter, not the user this fragment was
     * started with.
     */
    override fun showUpdateSuccessful(user: UserAccessor) {
        if (parentActivity != null) {
            Toast.makeText(parentActivity, getString(R.string.toast_user_update_successful), Toast.LENGTH_SHORT).show()
        }
        if (mCallback != null) {
            mCallback?.onUpdateSuccessful(user)
        }
    }

    /**
     * Seeds the country from the intent's user; the dialing code goes into both code fields and
     * the country's flags into mAccountUtils. With an empty zip code, primaryCountryCode stays
     * null, the code fields are left unchanged and the locality field is disabled.
     */
    private fun applyDetectedUserCountry() {
        if (user != null) {
            mDetectedCountry = user?.country
        }
        if (mDetectedCountry != null) {
            if (!TextUtils.isEmpty(mDetectedCountry!!.zipCode)) {
                primaryCountryCode = mDetectedCountry!!.zipCode
            } else {
                mSignUpLocality?.isClickable = false
                mSignUpLocality?.text = ""
                mSignUpLocality?.isEnabled = false
            }
            mSelectedCountryId = mDetectedCountry!!.zipCode

            // Shows the user's stored address when there is one, otherwise the country name.
            mSignUpCountry?.text = if (user?.address.isNullOrEmpty()) mDetectedCountry!!.name else user?.address

            if (primaryCountryCode != null) {
                mainCountryCode.text = primaryCountryCode
                whatsAppCountryCode.text = primaryCountryCode
            }

            mAccountUtils.userCountry = mDetectedCountry
            mAccountUtils.setCountryMonetizationEnable(mDetectedCountry!!.isMonetizationEnable ?: false)
            mAccountUtils.setUserCountryProEnabled(mDetectedCountry!!.isProEnabled ?: false)
            mAccountUtils.setUserCountryPaidSubscriptionEnabled(mDetectedCountry!!.isPaidSubscriptionEnabled ?: false)
            mAccountUtils.setCountryFinanceable(mDetectedCountry!!.isFinanceable ?: false)
        }
    }

    private fun fillImageBox(uri: Uri?) {
        if (uri == null) {
            return
        }

        profilImage.setImageURI(uri)
        val mimeType = getMimeType(uri, parentActivity)

        if (!user?.id.isNullOrEmpty()) {
            if (mimeType != null) {
                user?.id?.let {
                    mPresenter.updateUserProfileImage(it, uri, mimeType)
                }
            } else {
                user?.id?.let {
                    mPresenter.updateUserProfileImage(it, uri, "image/*")
                }
            }
        }
    }

    /**
     * Returns the country calling code as digits, for example "221" for a number parsed from
     * "+221…", an empty string when the number has no country code, and null for a null number.
     */
    private fun getCountryCode(phoneNumber: Phonenumber.PhoneNumber?): String? = phoneNumber?.let { if (it.hasCountryCode()) it.countryCode.toString() else "" }

    /**
     * The cast throws when the fragment has no activity or the host is not an AppCompatActivity.
     */
    private val parentActivity: AppCompatActivity
        get() = activity as AppCompatActivity

    private fun getMimeType(uri: Uri, context: AppCompatActivity?): String? = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        context?.contentResolver?.getType(uri)
    } else {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase())

    }

    /**
     * The parsed national number is a Long and loses leading zeros; for numbers flagged with an
     * Italian leading zero, they are added back, so 1 leading zero and 612345 give "0612345".
     */
    private fun getPhoneNumber(phoneNumber: Phonenumber.PhoneNumber?): String? = phoneNumber?.run {
        if (isItalianLeadingZero && numberOfLeadingZeros >= 0) {
            val zeros = Array(size = numberOfLeadingZeros) { "0" }.joinToString("")
            return@run zeros + nationalNumber
        }
        nationalNumber.toString()
    }

    private fun isUserEmailMissing(): Boolean = user?.email.isNullOrEmpty()

    /**
     * Flags every failing field before returning, except the email checks, which return false at
     * once; the main number is checked only when filled, and the WhatsApp number only when both
     * its code and its number are filled.
     */
    private fun isFormValid(): Boolean {
        var valid = true
        if (!TextUtils.isEmpty(main_number.text.toString())) {
            if (!isPhoneNumberValid(main_number)) {
                valid = false
            }
        }
        if (isViewNonEmpty(whatsAppCountryCode) && isViewNonEmpty(whatsapp_number)) {
            if (!isPhoneNumberValid(whatsapp_number)) {
                whatsapp_number.error = CoinAfriqueApplication.instance.context.getString(R.string.verify_phone)
                valid = false
            }
        }
        // The country is required; the error is shown on the spinner's selected item view.
        if (mDetectedCountry == null) {
            val tview = spinner?.selectedView as? TextView
            tview?.error = getString(R.string.complete_profile_form_missing_country)
            valid = false
        }

        if (!isValidName(mFullName)) {
            valid = false
        }

        // Email is validated only when the presenter says the user needs one; this matches the
        // field's visibility set in setUser.
        if (mPresenter.userNeedsEmail()) {
            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.email)?.text.toString())) {
                requireView().findViewById<EditText>(R.id.email)?.error = getString(R.string.error_message_blank)
                return false
            } else {
                if (!FormUtils.isValidEmailAddress(requireView().findViewById<EditText>(R.id.email).text.toString())) {
                    requireView().findViewById<EditText>(R.id.email)?.error = getString(R.string.login_error_verify_email)
                    return false
                }
            }
        }

        return valid
    }

    /**
     * Counts as granted before Marshmallow and while the fragment has no context; otherwise the
     * fine-location permission is checked against the application context.
     */
    private fun isLocationPermissionGranted(): Boolean {
        return !UIUtils.hasMarshmallow() || mContext == null || ContextCompat.checkSelfPermission(CoinAfriqueApplication.instance.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Accepts only a non-empty string of digits; "77 123" fails because of the space, and "+221"
     * fails because of the plus sign.
     */
    private fun isPhoneNumberValid(phoneView: EditText) = phoneView.text.toString().isNotEmpty() && phoneView.text.toString().isDigitsOnly()

    /**
     * True when at least one Unicode letter appears anywhere; "!!!" gives false, while "Jo!" gives
     * true.
     */
    private fun isUserNameNotOnlySpecialCharacters(userName: String?): Boolean {
        val pattern = Pattern.compile(".*([\\p{L}])+.*")
        val matcher = pattern.matcher(userName)
        return matcher.find()
    }

    /**
     * Checks in this order: empty, shorter than 3, containing any of & = < > , +, digits only, no
     * letter. "ab" fails on length, "A+b" on the character set, "12345" as digits, "___" for
     * having no letter, and "Awa" passes.
     */
    private fun isValidName(userName: EditText): Boolean {
        var valid = true
        val str = userName.text.toString()
        if (!TextUtils.isEmpty(userName.text.toString())) {
            valid = true
        } else {
            userName.error = getString(R.string.error_missing_latsname)
            valid = false
        }
        // For an empty name, the missing-name error set above is replaced right away by the length
        // error on the same field.
        if (str.length < 3) {
            mFullName.error = getString(R.string.error_length_lastname)
            return false
        }
        if (str.matches(".*([&=<>,+]+).*".toRegex())) {
            mFullName.error = getString(R.string.error_special_chars_restriction_lastname)
            return false
        }
        if (str.isDigitsOnly()) {
            mFullName.error = getString(R.string.error_digits_latsname)
            return false
        }
        if (!isUserNameNotOnlySpecialCharacters(str)) {
            mFullName.error = getString(R.string.error_special_chars_latsname)
            return false
        }
        return valid
    }

    private fun isViewNonEmpty(view: TextView) = !TextUtils.isEmpty(view.text.toString())

    private fun isViewVisible(view: View) = view.visibility == View.VISIBLE

    /**
     * Clears errors only on views that are visible and currently show one; null views are skipped.
     */
    private fun removeErrorIfExist(vararg views: TextView?) = views.filterNotNull().forEach {
        if (it.visibility == View.VISIBLE && it.error != null) {
            it.error = null
        }
    }

    /**
     * Colours only the appended " *", so a hint such as "Full name" becomes "Full name *" with a
     * red star.
     */
    private fun setEditTextStyle(fieldView: TextView?, hint: String?) {
        val sb = SpannableStringBuilder()
        sb.append(hint)
        val start = sb.length
        sb.append(" *")
        val end = sb.length
        sb.setSpan(ForegroundColorSpan(resources.getColor(R.color.palette_red_300)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        fieldView?.hint = sb
    }

    /**
     * The coordinates are taken only from a non-null locality, so passing null keeps the previous
     * coordinates while clearing the field text.
     */
    private fun setLocality(locality: LocalityAccessor?) {
        mLocality = locality
        mSignUpLocality?.text = locality?.name
        if (mLocality != null) {
            longitude = mLocality?.longitude
            latitude = mLocality?.latitude
        }
    }

    /**
     * Prefixes the country's dialing code when the stored number has none, then parses it without
     * a region, which works only for numbers in international form; with a zip code of "+221" and
     * telephone "771234567", the field shows 771234567. A parse failure is logged and leaves the
     * field unchanged.
     */
    private fun setMainNumber() {
        var phoneNumber = user?.telephone
        if (!FormUtils.hasPhoneCode(user?.telephone) && mDetectedCountry != null && !TextUtils.isEmpty(mDetectedCountry!!.zipCode)) {
            phoneNumber = "${mDetectedCountry!!.zipCode}${user?.telephone}"
        }
        try {
            val number = phoneNumberUtil?.parse(phoneNumber, null)
            if (number != null) {
                main_number.setText(number.nationalNumber.toString())
            }
        } catch (e: NumberParseException) {
            e.printStackTrace()
            LogUtils.LOGD(TAG, "NumberParseException: $e")
        }
    }

    /**
     * Does nothing until mToolbar is bound; the navigation icon is tinted dark blue, and pressing
     * it hands the current user to the host when both are available, otherwise it goes back.
     */
    private fun setToolBarStyle() = mToolbar?.run {
        parentActivity.setSupportActionBar(mToolbar)

        val colorFilter = ContextCompat.getColor(requireContext(), R.color.dark_blue)
        mToolbar?.navigationIcon?.setColorFilter(colorFilter, PorterDuff.Mode.SRC_IN)

        parentActivity.supportActionBar?.title = this@CompleteProfileFragment.resources.getString(R.string.complete_profile)

        parentActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setNavigationOnClickListener {
            if (mCallback != null && user != null) {
                mCallback?.onUpdateSuccessful(user!!)
            } else {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Fills the photo, name, country and numbers from the intent's user; a user with a country
     * gets the flag and dialing code shown and the spinner locked.
     */
    private fun setUser() {
        user?.run {
            if (!TextUtils.isEmpty(userMainPhoto)) {
                profilImage.hierarchy?.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
                profilImage.setImageURI(user?.userMainPhoto)
            }

            if (!TextUtils.isEmpty(user?.name)) {
                mFullName.setText(user?.name)
            }
            if (user?.country != null) {
                mDetectedCountry = user?.country
                mCountryFlag?.setImageURI(UIUtils.getCountryFlag(mDetectedCountry?.code))

                spinner?.selectedView?.isEnabled = false
                spinner?.background = null
                spinner?.isEnabled = false

                mSelectedCountryId = mDetectedCountry?.zipCode
                if (mSelectedCountryId.isNullOrEmpty().not()) {
                    mainCountryCode.text = mSelectedCountryId

                    // The WhatsApp code defaults to the country code only when the user has no
                    // WhatsApp number; otherwise setWhatsappNumber sets it from the parsed number.
                    if (user?.whatsapp.isNullOrEmpty()) {
                        whatsAppCountryCode.text = mSelectedCountryId
                    }
                }
            }
            if (!TextUtils.isEmpty(user?.telephone)) {
                setMainNumber()
            }

            if (CoinAfriqueApplication.instance.remoteConfig?.getBoolean("whatsapp_migration") == true) {

                if (user?.whatsapp.isNullOrEmpty().not()){
                    setWhatsappNumber()
                }
            }
        }

        // The email field and its label are shown only when the presenter reports that the user
        // needs an email, and isFormValid uses the same condition.
        if (mPresenter.userNeedsEmail()) {
            requireView().findViewById<TextView>(R.id.email_label).visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.email).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.email_label).visibility = View.GONE
            requireView().findViewById<EditText>(R.id.email).visibility = View.GONE
        }
        
    }

    /**
     * Splits the stored WhatsApp number into the national part, with leading zeros kept, and the
     * calling code passed through block(); parsing without a region needs the international form,
     * and a failure is logged and leaves both fields unchanged.
     */
    private fun setWhatsappNumber() {
        val whatsappNumber = user?.whatsapp
        try {
            val number = phoneNumberUtil?.parse(whatsappNumber, null)
            val phone = getPhoneNumber(number)
            val countryCode = getCountryCode(number)?.let { it.block() }
            whatsapp_number.setText(phone)
            whatsAppCountryCode.text = countryCode
        } catch (e: NumberParseException) {
            e.printStackTrace()
            LogUtils.LOGD(TAG, "NumberParseException: $e")
        }
    }

    /**
     * Builds one sentence from four resource parts, with the second and fourth parts made
     * clickable and accent-coloured; the span ranges are derived from the part lengths, with the
     * trailing spaces counted in each part.
     */
    private fun setupTermCondition() {
        if (privacyTermsAndConditions != null) {
            val textPart1 = "${getString(R.string.auth_term_condition_part1)} "
            val textPart2 = "${getString(R.string.auth_term_condition_part2)} "
            val textPart3 = "${getString(R.string.auth_term_condition_part3)} "
            val textPart4 = getString(R.string.auth_term_condition_part4)
            val ss = SpannableString("$textPart1$textPart2$textPart3$textPart4")

            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Builds the terms page address by replacing the "country_code" placeholder in
                    // the host template with the account's country code name, then appending the
                    // path.
                    UIUtils.launchUsageConditions(activity, "https://country_code.classifieds.example".replace("country_code", mAccountUtils.countryCodeName) + "/tu")
                }
            }, textPart1.length, textPart1.length + textPart2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)



            ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorAccent)), textPart1.length, textPart1.length + textPart2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)



            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (parentActivity != null) {
                        UIUtils.launchPrivacy(activity, "https://country_code.classifieds.example".replace("country_code", mAccountUtils.countryCodeName) + "/pa")
                    }
                }
            }, textPart1.length + textPart2.length + textPart3.length, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)



            ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorAccent)), textPart1.length + textPart2.length + textPart3.length, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // LinkMovementMethod is needed for the ClickableSpans to receive taps.
            privacyTermsAndConditions.setText(ss, TextView.BufferType.SPANNABLE)
            privacyTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()

        }



    }



    /**
     * Tags each dialog by its class, so a second dialog of the same class is skipped unless
     * allowMultiples is true; commitNow adds it synchronously.
     */
    private fun showDialogFragment(fragment: DialogFragment, allowMultiples: Boolean = false) {
        val ft = childFragmentManager.beginTransaction()
        val fragmentTag = fragment.javaClass.toString()
        if (childFragmentManager.findFragmentByTag(fragmentTag) != null && !allowMultiples) {
            LogUtils.LOGE(TAG, "Dialog not displayed")
        } else {
            LogUtils.LOGE(TAG, "Display of dialog")
            ft.add(fragment, fragmentTag)
            ft.commitNow()
        }
    }

    /**
     * Shows the message in the custom toast layout with a long duration, used for the specific
     * update errors.
     */
    private fun showToast(message: String) {
        val inflater = layoutInflater
        val layout: View = inflater.inflate(R.layout.custom_toast_view, view?.findViewById<ViewGroup>(R.id.custom_toast_container))
        layout.setBackgroundResource(R.drawable.custom_toast_bgd)

        val textView: TextView? = layout.findViewById(R.id.text)
        textView?.text = message

        val toast = Toast(activity)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

    /**
     * Keeps the previous dialing code when the new country has none, and updates the code field
     * only when a code is known.
     */
    private fun updateUserCountry() {
        primaryCountryCode = if (! mDetectedCountry?.zipCode.isNullOrEmpty()) {mDetectedCountry!!.zipCode }else primaryCountryCode
        if (primaryCountryCode != null) {
            mainCountryCode.text = primaryCountryCode
        }
        mSelectedCountryId = mDetectedCountry?.zipCode
    }

    /**
     * The picked file comes back through onActivityResult, which uploads it.
     */
    private fun updateUserPhoto() {
        ImageUtils.pickFile(this, false)
    }

    /**
     * Works out the WhatsApp number before validating: from its own code and number field when
     * that row is visible, otherwise from the country's dialing code plus the main number.
     */
    private fun validateFormAndPost() {
        val phoneNumber = main_number.text.toString()
        var mobilePhoneNumber: String? = null
        if (isViewVisible(signUpWhatsAppNumberView)) {
            if (!whatsapp_number.text.isNullOrEmpty()) {
                mobilePhoneNumber = "${whatsAppCountryCode.text}${whatsapp_number.text}"
            }
        } else {
            if (mDetectedCountry != null && !TextUtils.isEmpty(mDetectedCountry!!.zipCode)) {
                // With the WhatsApp row hidden, a zip code of "+221" and a main number of
                // "771234567" give "+221771234567"; an empty main number gives just "+221".
                mobilePhoneNumber = """${mDetectedCountry!!.zipCode}$phoneNumber"""
            } else {
                mobilePhoneNumber = phoneNumber
            }
        }

        if (isFormValid()) {
            // Errors from earlier attempts are cleared only after the whole form is valid.
            removeErrorIfExist(mFullName, mSignUpCountry, mSignUpLocality, mainCountryCode, main_number, whatsAppCountryCode, whatsapp_number, requireView().findViewById(R.id.email))
            val payload = APISignUpPayload()
            payload.name = mFullName.text.toString()
            if (!TextUtils.isEmpty(phoneNumber)) {
                // The phone number is sent with whatever dialing code the code field currently
                // shows.
                payload.phone = mainCountryCode.text.toString() + phoneNumber
            }

            // the WhatsApp field is shown but holds nothing beyond the country code
            val isActionToWhatsapp= isViewVisible(signUpWhatsAppNumberView) && (mobilePhoneNumber == null || mobilePhoneNumber == whatsAppCountryCode.text.toString())
            // the number is only the country code of the selected country
            val isNumberBelongsToCurrentCountry = mobilePhoneNumber == mDetectedCountry?.zipCode || isActionToWhatsapp
            // only a real WhatsApp number is sent
            if (!mobilePhoneNumber.isNullOrEmpty() && isNumberBelongsToCurrentCountry.not()) {
                // In the worked example, "+221771234567" differs from the zip code, so it is sent;
                // a bare "+221" is not.
                payload.whatsapp_phone = mobilePhoneNumber.block()
            }

            // The payload carries the country's code, which a valid form always provides because a
            // null country fails validation.
            payload.country = mDetectedCountry?.code
            if (mPresenter.userNeedsEmail()) {
                payload.email = requireView().findViewById<EditText>(R.id.email).text.toString()
            }
            // The user's existing email is passed along with the payload so the presenter can
            // check it before updating.
            mPresenter.validateEmailAndUpdateProfile(payload, user?.email)
        } else {
            Toast.makeText(parentActivity, getString(com.norlelin.paladin.coinafrique.R.string.toast_error_check_form), Toast.LENGTH_SHORT).show()
        }
    }
    
    /**
     * The REQUEST_* codes tag the selection dialogs and come back in onOptionSelected,
     * RC_STORAGE_CAMERA_PERMISSION gates onRequestPermissionsResult, and WHATSAPP is the
     * numberType that onCountryCodeSelected checks.
     */
    companion object {
        val TAG = LogUtils.makeLogTag(CompleteProfileFragment::class.java)

        const val REQUEST_COUNTRY = 1650
        const val REQUEST_LOCATION = 1651
        const val REQUEST_NEIGHBORHOOD = 1652
        
        const val RC_STORAGE_CAMERA_PERMISSION = 200
        const val WHATSAPP = 2

        /**
         * Takes no arguments, because the fragment reads its user and auth type from the host
         * activity's intent.
         */
        fun newInstance(): CompleteProfileFragment {
            return CompleteProfileFragment()
        }
    }


}
