/*
 * Shows a full-screen dialog that asks a signed-in user for the profile details still missing
 * (name, country and email) and sends them as one profile update. The argument flags set in
 * newInstance are read in onCreate and decide which fields onViewCreated shows and what the
 * connect button puts in the payload. When an email is needed, onValidate first checks it with the
 * remote email validation service, and its success callback fills the payload and calls
 * attemptCompleteMissingClaims; otherwise the payload goes there directly. That method validates
 * the form, checks connectivity and passes the payload to the users repository. The outcome is
 * kept in requestStatus and reported to the host activity's listener when the dialog is dismissed.
 */
package com.norlelin.paladin.coinafrique.authentication

import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.data.CacheMemory
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.debounce.DebounceAPIResponse
import com.norlelin.paladin.coinafrique.data.entity.Country
import com.norlelin.paladin.coinafrique.data.entity.Locality
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.searchads.filters.FilterOption
import com.norlelin.paladin.coinafrique.searchads.filters.FilterSelectionFragment
import com.norlelin.paladin.coinafrique.searchads.filters.OnLocationPickedListener
import com.norlelin.paladin.coinafrique.searchads.filters.OptionSelectionListener
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter
import com.norlelin.paladin.coinafrique.service.DebounceApiService
import com.norlelin.paladin.coinafrique.shared.CountrySpinnerAdapter
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.EntityUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.norlelin.paladin.coinafrique.TAG
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.toArraylist
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView

import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.android.inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the location and option listener interfaces so that picker fragments opened as
 * children can return results here; onOptionSelected routes each result by its request code.
 */
class MissinClaims : DialogFragment(),
        OnLocationPickedListener, OptionSelectionListener {

    /**
     * Receives requestStatus from onDismiss. It is assigned in onAttach, and only when the host
     * activity implements onClosingClaimsListener.
     */
    lateinit var callback: onClosingClaimsListener

    var countryName: String? = null

    /**
     * Counts spinner selection events that reach the branch used when no loaded user country
     * exists; onItemSelected increments it.
     */
    private var check = 0

    private var closeImageButton: ImageButton? = null

    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * Holds the city and neighborhood picked through the location callbacks. onCreate replaces it
     * with a fresh Filter.
     */
    lateinit var filter: Filter

    /**
     * Address text shown in mSignUpCountry. onCountryPicked sets it to the country name, and each
     * picked city or neighborhood appends ", name" to it. For example, "X" becomes "X, Y" after
     * city Y is picked.
     */
    private var fullAddress: String? = null

    /**
     * When true, the connect button copies mDetectedCountry's code into the payload. It is set by
     * onCountryPicked and by the spinner listener.
     */
    private var isCountryChanged: Boolean = false

    /**
     * Copied from the most recently picked locality or sub-locality, together with longitude.
     */
    private var latitude: Double? = null

    private var longitude: Double? = null

    /**
     * Created on the first call to showLoginAnimation(true) and reused for later calls.
     */
    private var mAuthProgressDialog: ProgressDialog? = null

    /**
     * Cached country list loaded in onCreate. onCountryPicked uses it to map a picked country code
     * to its accessor.
     */
    var mCountries: List<CountryAccessor>? = null

    private var mCountryFlag: SimpleDraweeView? = null

    /**
     * The country the form currently holds. It starts as the account's country in onCreateView,
     * and isValidClaimForm fails while it is null.
     */
    var mDetectedCountry: CountryAccessor? = null

    private var mLocality: LocalityAccessor? = null

    private var mSignUpCountry: TextView? = null

    /**
     * Assigned in onViewCreated. attemptCompleteMissingClaims reads its selected view only when a
     * name or country is needed.
     */
    private lateinit var mSpinner: Spinner

    private var mSubLocality: LocalityAccessor? = null

    private var mTermConditionView: TextView? = null

    /**
     * Set in onCreate from the arguments bundle, and left false when there are no arguments, as
     * are needsEmail and needsName.
     */
    private var needsCountry: Boolean = false

    private var needsEmail: Boolean = false

    private var needsName: Boolean = false

    /**
     * Filled in asynchronously by onActivityCreated. When it holds a country, the spinner listener
     * locks the spinner to that country.
     */
    private var userLoaded: UserAccessor? = null

    private var username: EditText? = null

    private val mAccountUtils: IAccountUtils by inject()

    private val mNetworkUtils: INetworkUtils by inject()

    private val usersRepositoryImpl: UsersRepositoryInt by inject()

    private val mDebounceService: DebounceApiService by inject()

    /**
     * onLocationPicked calls first on this list, which throws NoSuchElementException unless an
     * entry's name equals the selected string.
     */
    private val currentCities = mutableListOf<LocalityAccessor>()

    /**
     * Lets the spinner jump to the account's stored country only once. It is cleared before
     * setSelection so that the selection event this triggers takes the other branch.
     */
    private var shouldUpdate = true

    /**
     * -1 means no update finished, 0 means the repository reported an error, and 1 means success.
     * onDismiss sends it to callback and then resets it to -1.
     */
    private var requestStatus = -1

    companion object {
        private val TAG = LogUtils.makeLogTag(MissinClaims::class.java)
        const val NEEDS_EMAIL_ARG = "NEEDS_EMAIL_ARG"
        const val NEEDS_NAME_ARG = "NEEDS_NAME_ARG"
        const val NEEDS_COUNTRY_ARG = "NEEDS_COUNTRY_ARG"
        /**
         * Request codes given to picker fragments. onOptionSelected treats REQUEST_NEIGHBORHOOD as
         * a neighborhood choice and any other code as a location choice.
         */
        const val REQUEST_LOCATION = 1771
        const val REQUEST_NEIGHBORHOOD = 1772

        /**
         * Stores the flags in the arguments bundle so they survive fragment recreation. Name and
         * country default to true, so newInstance(true) asks for the email, the name and the
         * country.
         */
        fun newInstance(needsEmail: Boolean, needsName: Boolean = true,
                        needsCountry: Boolean = true): MissinClaims =
                MissinClaims().apply {
                    arguments = Bundle().apply {
                        putBoolean(NEEDS_EMAIL_ARG, needsEmail)
                        putBoolean(NEEDS_NAME_ARG, needsName)
                        putBoolean(NEEDS_COUNTRY_ARG, needsCountry)
                    }
                }
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise it decides whether the payload may
     * be sent and shows the progress dialog while the repository call runs.
     */
    fun attemptCompleteMissingClaims(completeProfilePayload: APISignUpPayload) {
        activity?.let {
            var valid = needsEmail
            if (needsCountry || needsName) {
                valid = isValidClaimForm(username, mSpinner.selectedView as? TextView)
            }
            // When name or country is needed, the form check decides. When neither is needed,
            // valid is needsEmail, so only the verified email lets the request through.
            if (!valid) {
                LogUtils.LOGE(TAG, "Claim form is invalid/incomplete")
                showLoginAnimation(false)
            } else {
                LogUtils.LOGE(TAG, "Claim form is valid")
                LogUtils.LOGE(TAG, "No address provided")
                // When offline it shows a toast, sends no request and leaves the dialog open so
                // the user can retry.
                if (mNetworkUtils.checkConnectivity()) {
                    showLoginAnimation(true)
                    completeProfile(completeProfilePayload)
                } else {
                    Toast.makeText(it,
                            CoinAfriqueApplication.instance.context.getResources().getString(R.string.toast_network_unavailable),
                            Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Sends the payload through the users repository, and both callbacks record the outcome in
     * requestStatus. On success the fragment uses dismissAllowingStateLoss, because a plain
     * dismiss throws IllegalStateException if the callback arrives after the activity has saved
     * its state.
     */
    private fun completeProfile(payload: APISignUpPayload) {
        usersRepositoryImpl.updateProfile(payload, object :
                UsersRepositoryInt.UpdateUserInfoCallback {
            override fun errorUpdatingUser(repoStatus: Int) {
                showLoginAnimation(false)
                requestStatus = 0
                // One particular repository status selects a different message resource from all
                // other error statuses.
                if (repoStatus == 8
                ) {
                    displayMessage(R.string.error_unknown)
                } else
                    displayMessage(R.string.unknown_error)
            }

            override fun onUserUpdated(user: UserAccessor, migrateAlertEmail: Boolean) {
                showLoginAnimation(false)
                requestStatus = 1
                // The home tab refresh is flagged only when the updated user carries a country.
                if (user.country != null)
                    mAccountUtils.refreshHomeTab = true
                displayMessage(R.string.toast_user_update_successful)
                // Records the new account status before dismissing, so the host sees it when
                // onDismiss reports requestStatus 1.
                mAccountUtils.accountStatus = 1
                this@MissinClaims.dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Hides the progress dialog and shows the toast with the application context, so it does not
     * depend on the fragment still being attached.
     */
    private fun displayMessage(messageRes: Int) {
        showLoginAnimation(false)
        val context = CoinAfriqueApplication.instance.context
        Toast.makeText(context, context.getString(messageRes), Toast.LENGTH_SHORT).show()
    }

    private fun hideNeighborhood() {
        mSubLocality = null
    }

    /**
     * Checks both fields without returning early, so the name and country errors can appear
     * together. The name fails when its text is null or empty. The country check uses
     * mDetectedCountry rather than the spinner's text, and a failure sets the error on the
     * spinner's TextView and also shows a toast.
     */
    private fun isValidClaimForm(signUpFullName: EditText?, country: TextView?): Boolean {
        val context = CoinAfriqueApplication.instance.context
        var valid = true
        if (signUpFullName?.text?.toString().isNullOrEmpty()) {
            signUpFullName?.error = context.getString(R.string.login_error_verify_name)
            valid = false
        }
        if (mDetectedCountry == null) {
            country?.let {
                it.error = context.getString(R.string.login_error_verify_country)
            }
            Toast.makeText(activity, context.getString(R.string.login_error_verify_country),
                    Toast.LENGTH_SHORT).show()
            valid = false
        }
        return valid
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps callback unassigned when the activity does not implement the listener interface.
        if (activity is onClosingClaimsListener) callback = activity as onClosingClaimsListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here and cleared in onDestroy.
        compositeDisposable = CompositeDisposable()
        mCountries = CacheMemory.getCachedCountries()
        filter = Filter()
        arguments?.let {
            // getBoolean returns false for any key missing from the bundle.
            needsEmail = it.getBoolean(NEEDS_EMAIL_ARG)
            needsName = it.getBoolean(NEEDS_NAME_ARG)
            needsCountry = it.getBoolean(NEEDS_COUNTRY_ARG)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The persisted user is loaded only when the account utilities report isConnected;
        // otherwise userLoaded stays null.
        if (mAccountUtils.isConnected) {
            usersRepositoryImpl.getInitialPersistedUser(mAccountUtils.userId, object :
                    UsersRepositoryInt.LoadUserCallback {

                // Load errors are ignored, so userLoaded stays null and the spinner falls back to
                // the account's stored country.
                override fun errorLoading(error: Int, repoStatus: Int) {}

                override fun onUserLoaded(user: UserAccessor) {
                    LogUtils.LOGE(TAG, "User loaded")
                    userLoaded = user
                }
            })
        }

    }

    /**
     * Uses the full-screen dialog style. The back-press override only logs and then runs the
     * default behaviour, which cancels the dialog and so reaches onDismiss.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return object : Dialog(context, R.style.Dialog_FullScreen) {
            override fun onBackPressed() {
                LogUtils.LOGD(TAG, "onCreateDialog - onBackPressed")
                super.onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Read before the view is inflated, so onViewCreated can use it for the flag image and the
        // country label.
        mDetectedCountry = mAccountUtils.userCountry
        return inflater.inflate(R.layout.missing_claims, container, false)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * A dialog closed before any update finished reports -1. The reset keeps a stale status from
     * being sent on a later dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogUtils.LOGE(TAG, "onDismiss: missing claims dialog dismissed")
        callback.checkRequestStatus(requestStatus)
        requestStatus = -1
    }

    /**
     * A locality with no parentId is a top-level city. It clears the location and neighborhood,
     * updates the label, and opens the neighborhood picker when the city has sub-localities. Any
     * other locality is stored as the neighborhood. Both casts require the accessor to be a
     * Locality.
     */
    override fun onCityPicked(city: LocalityAccessor) {
        if (city.parentId == null) {
            filter.location = null
            filter.city = city as Locality
            filter.neighborhood = null
            setSelectedLocationName(city)
            if (!city.subLocalities.isNullOrEmpty()) {
                showPickNeighborhood(city, filter.neighborhood)
            }
        } else {
            filter.neighborhood = city as Locality
            setSelectedLocationName(city)
        }
    }

    /**
     * Maps the picked code to a cached country and compares ids with the current one. For example,
     * a current id of 3 and a picked id of 3 give isCountryChanged false, so only fullAddress is
     * reset to the country name. A different id with a non-empty code updates the flag, the label,
     * mDetectedCountry and the account settings.
     */
    override fun onCountryPicked(country: Country) {
        val newCountry = mCountries?.let { AdUtils.getCountryFromCode(country.code, it) }
        isCountryChanged = !(mDetectedCountry?.id == newCountry?.id)
        val countryName = newCountry?.name
        if (isCountryChanged && country.code.isNotEmpty()) {
            mCountryFlag?.setImageURI(UIUtils.getCountryFlag(country.code))
            fullAddress = countryName
            mSignUpCountry?.text = countryName
            mDetectedCountry = newCountry
            // Writes the new country and its feature flags to the shared account utilities, where
            // other code that reads them will see the change.
            mAccountUtils.userCountry = mDetectedCountry
            mAccountUtils.isCountryMonetizationEnable = country.isMonetizationEnable
            mAccountUtils.isUserCountryProEnabled = country.isProEnabled
            mAccountUtils.isUserCountryPaidSubscriptionEnabled = country.isPaidSubscriptionEnabled
            mAccountUtils.isCountryFinanceable = country.isFinanceable
        } else {
            fullAddress = countryName
        }
    }

    override fun onStart() {
        super.onStart()
        // Widens the dialog window to match its parent. This runs in onStart, after the dialog
        // window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Binds the views and hides every optional view first, then shows only the parts that the
     * needs flags ask for.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        username = view.findViewById(R.id.missing_user_name)
        closeImageButton = view.findViewById(R.id.close_dialog)
        mSignUpCountry = view.findViewById(R.id.missing_country)
        val connect = view.findViewById<Button>(R.id.connect)
        mCountryFlag = view.findViewById(R.id.countryFlag)
        mTermConditionView = view.findViewById(R.id.auth_term_condition)
        mSpinner = view.findViewById(R.id.spinner)
        view.findViewById<ImageButton>(R.id.close_dialog).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.country_container).visibility = View.GONE
        username?.visibility = View.GONE
        view.findViewById<EditText>(R.id.missing_email)?.visibility = View.GONE

        // The name and country block is prefilled from the account: the stored first name, the
        // flag, and either the stored address or the detected country's name.
        if (needsCountry || needsName) {
            username?.setText(mAccountUtils.firstname)
            mCountryFlag?.let { setCountryFlag(it) }

            val signUpAddress = mAccountUtils.userAddress

            if (!signUpAddress.isNullOrEmpty())
                mSignUpCountry?.text = mAccountUtils.userAddress
            else
                mSignUpCountry?.text = mDetectedCountry?.name

            setCountrySpinner()
            view.findViewById<ImageButton>(R.id.close_dialog).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.country_container).visibility = View.VISIBLE
            username?.visibility = View.VISIBLE
        }

        // When an email is needed, the close button is hidden again even if the name and country
        // block made it visible.
        if (needsEmail) {
            view.findViewById<ImageButton>(R.id.close_dialog).visibility = View.GONE
            view.findViewById<EditText>(R.id.missing_email)?.visibility = View.VISIBLE

        }


        // Each click builds a new payload. The name is copied whenever a name or country is
        // needed, and the country code only when isCountryChanged is true. When no flag is set, a
        // click does nothing.
        connect.setOnClickListener { _ ->
            val completeProfilePayload = APISignUpPayload()
            if (needsEmail) {
                // For email, the payload is completed and sent only from onValidate's success
                // callback, after the address has passed remote validation.
                onValidate(view.findViewById<EditText>(R.id.missing_email)?.text.toString(),
                        completeProfilePayload, callback = {
                    if (needsName || needsCountry) {
                        completeProfilePayload.name = username?.text.toString()
                        if (isCountryChanged) {
                            completeProfilePayload.country = mDetectedCountry?.code
                        }
                    }
                    attemptCompleteMissingClaims(completeProfilePayload)
                })
            } else if (needsName || needsCountry) {
                completeProfilePayload.name = username?.text.toString()
                if (isCountryChanged) {
                    completeProfilePayload.country = mDetectedCountry?.code
                }
                attemptCompleteMissingClaims(completeProfilePayload)
            }
        }
        setupTermCondition()
        closeImageButton?.setOnClickListener {
            setCloseDialog()
        }
    }

    /**
     * Results with REQUEST_NEIGHBORHOOD go to onSelectedNeighborhood, and all other request codes
     * go to onLocationPicked.
     */
    override fun onOptionSelected(requestCode: Int, selected: String) {
        if (requestCode == REQUEST_NEIGHBORHOOD)
            onSelectedNeighborhood(selected)
        else onLocationPicked(selected)

    }

    /**
     * Clears the city and neighborhood. The picked Location itself is not stored.
     */
    override fun onMyLocationPicked(location: Location) {
        filter.neighborhood = null
        filter.city = null
    }

    /**
     * Resolves the chosen name against currentCities. A top-level city either updates the label
     * directly, when it has no sub-localities, or opens the neighborhood picker. A child locality
     * becomes the neighborhood.
     */
    private fun onLocationPicked(selected: String) {
        currentCities.first { it.name == selected }
                .let { selectedLabel ->
                    if (selectedLabel.parentId == null) {
                        filter.location = null
                        filter.city = selectedLabel as Locality
                        filter.neighborhood = null
                        if (selectedLabel.subLocalities.isNullOrEmpty()) {
                            hideNeighborhood()
                            setSelectedLocationName(selectedLabel)
                        } else
                            showPickNeighborhood(selectedLabel,
                                    filter.neighborhood)
                    } else {
                        filter.neighborhood = selectedLabel as Locality
                        setSelectedSubLocationName(selectedLabel)
                    }
                }
    }

    private fun onSelectedNeighborhood(neighborhoodName: String?) {
        // Finds the neighborhood by name inside the current city. When no name matches, or no city
        // is set, the neighborhood becomes null and the label is left unchanged.
        filter.neighborhood = filter.city?.subLocalities?.firstOrNull { it.name == neighborhoodName }
                ?.let {
                    setSelectedSubLocationName(it)
                    it
                }
    }

    /**
     * Asks for confirmation before closing. "Yes" dismisses the alert and then this fragment,
     * which runs onDismiss and reports the current requestStatus. "No" only closes the alert.
     */
    private fun setCloseDialog() {
        val typeface = ResourcesCompat.getFont(CoinAfriqueApplication.instance.context,
                R.font.montserrat_regular)
        activity?.let {
            AlertDialog.Builder(it)
                    .setTitle(TextFormaterUtils.typeface(typeface,
                            getString(R.string.title_cancel_complete_profile)))
                    .setMessage(TextFormaterUtils.typeface(typeface,
                            getString(R.string.warning_cancel_complete_profile)))
                    .setPositiveButton(android.R.string.yes) { dialog, _ ->
                        LogUtils.LOGE(TAG, "Dismissing the dialog")
                        dialog.dismiss()
                        this@MissinClaims.dismiss()
                    }
                    .setNegativeButton(android.R.string.no) { _, _ -> }
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show()
        }
    }

    /**
     * Shows the detected country's flag. With no detected country, it falls back to the
     * placeholder flag.
     */
    private fun setCountryFlag(draweeView: SimpleDraweeView) {
        mDetectedCountry?.let {
            draweeView.setImageURI(UIUtils.getCountryFlag(it.code))
        } ?: run {
            // With no detected country, a resource URI whose path is the placeholder flag's
            // resource id is used.
            val imageUri = Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                    .path(R.drawable.flag_country_not_set.toString())
                    .build()
            draweeView.setImageURI(imageUri)
        }
    }

    /**
     * Fills the spinner from the cached countries. The listener has three paths: lock the spinner
     * to the loaded user's country, jump once to the account's stored country, or take the country
     * at the selected position. Each path that sets a country recolours the displayed item and
     * refreshes the flag image.
     */
    private fun setCountrySpinner() {
        mSpinner.visibility = View.VISIBLE
        val countries = CacheMemory.getCachedCountries().toArraylist()
        val countryAdapter = CountrySpinnerAdapter(
                view?.context, countries)
        mSpinner.adapter = countryAdapter
        mSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?,
                                                position: Int, id: Long) {
                        // getIndexFromCountry returns -1 when the country is not found, and in
                        // that case the selection is left alone.
                        if (userLoaded?.country != null) {
                            val countryIndex = userLoaded?.country?.let {
                                EntityUtils.getIndexFromCountry(it.id)
                            }
                            if (countryIndex != -1 && countryIndex != null) {
                                parent?.setSelection(countryIndex)
                                mDetectedCountry = userLoaded?.country
                                // The spinner's first child is the view that shows the current
                                // selection, and it is recoloured to dark blue.
                                parent?.getChildAt(0).let {
                                    it as TextView
                                    view?.let { view ->
                                        it.setTextColor(ContextCompat.getColor(view.context, R.color.dark_blue))
                                    }
                                }
                                // Updating country flag image
                                val flagView = requireView().findViewById(
                                        R.id.countryFlag) as SimpleDraweeView
                                flagView.setImageURI(UIUtils.getCountryFlag(mDetectedCountry?.code))
                                // Disabling the spinner and removing its background stops the user
                                // from changing a country the loaded profile already has.
                                mSpinner.selectedView.isEnabled = false
                                mSpinner.background = null
                                mSpinner.isEnabled = false
                            }
                        } else {
                            // Counts events that reach this branch, where userLoaded has no
                            // country.
                            check++
                            if (check > 2 || userLoaded?.country == null) {
                                if (shouldUpdate && mAccountUtils.userCountry != null) {
                                    val v = mAccountUtils.userCountryId
                                    // userCountryId must be a numeric string, because parseInt
                                    // throws NumberFormatException otherwise.
                                    val countryIndex = EntityUtils.getIndexFromCountry(Integer.parseInt(v))
                                    shouldUpdate = false
                                    if (countryIndex != -1) {
                                        // Setting the selection can fire onItemSelected again.
                                        // With shouldUpdate now false, that call takes the else
                                        // branch and reads countries at the new position.
                                        parent?.setSelection(countryIndex)
                                        mDetectedCountry = mAccountUtils.userCountry
                                        parent?.getChildAt(0).let {
                                            it as TextView
                                            view?.let { view ->
                                                it.setTextColor(ContextCompat
                                                        .getColor(view.context, R.color.dark_blue))
                                            }
                                        }
                                        // Updating country flag image
                                        val flagView = requireView().findViewById(
                                                R.id.countryFlag) as SimpleDraweeView
                                        flagView.setImageURI(UIUtils.getCountryFlag(mDetectedCountry?.code))
                                        // Marks the account's country as changed so that the
                                        // connect button sends its code.
                                        isCountryChanged = true
                                        shouldUpdate = false
                                    }
                                } else {
                                    // position indexes countries, the same list given to the
                                    // adapter, so both must stay in the same order.
                                    mDetectedCountry = countries[position]
                                    isCountryChanged = true
                                    parent?.getChildAt(0).let {
                                        it as TextView
                                        view?.let { view ->
                                            it.setTextColor(ContextCompat.getColor(view.context, R.color.dark_blue))
                                        }
                                    }
                                    // Updating country flag image
                                    val flagView = requireView().findViewById(
                                            R.id.countryFlag) as SimpleDraweeView
                                    flagView.setImageURI(UIUtils.getCountryFlag(mDetectedCountry?.code))
                                }
                            }
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
    }

    /**
     * A null location leaves the label, the address and the coordinates unchanged.
     */
    private fun setSelectedLocationName(location: LocalityAccessor?) {
        mLocality = location
        mLocality?.let {
            fullAddress += ", ${it.name}"
            mSignUpCountry?.text = fullAddress
            longitude = mLocality?.longitude
            latitude = mLocality?.latitude
        }
    }

    /**
     * Appends the sub-locality's name to the address and takes its coordinates, replacing those of
     * the city.
     */
    fun setSelectedSubLocationName(location: LocalityAccessor) {
        mSubLocality = location
        fullAddress += ", ${location.name}"
        mSignUpCountry?.text = fullAddress
        longitude = mSubLocality?.longitude
        latitude = mSubLocality?.latitude
    }

    /**
     * Builds the terms text from four string resources, each followed by a space except the last.
     * part2 and part4 become clickable and coloured. For example, with part1 "A " and part2 "B ",
     * the first link covers characters 2 to 4, including the trailing space.
     */
    private fun setupTermCondition() {
        LogUtils.LOGE(TAG, "Setting up term condition event")
        activity?.let { act ->
            // Make a spannable string
            val part1 = CoinAfriqueApplication.instance.context.getResources().getString(R.string.auth_term_condition_part1) + " "
            val part2 = CoinAfriqueApplication.instance.context.getResources().getString(R.string.auth_term_condition_part2) + " "
            val part3 = CoinAfriqueApplication.instance.context.getResources().getString(R.string.auth_term_condition_part3) + " "
            val part4 = CoinAfriqueApplication.instance.context.getResources().getString(R.string.auth_term_condition_part4)
            val fullSpanString = SpannableString(part1 + part2 + part3 + part4)
            fullSpanString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The link is built by replacing the placeholder host segment with the
                    // account's country code name and appending a path.
                    val urlTerm = "https://country_code.classifieds.example"
                            .replace("country_code", mAccountUtils.countryCodeName) + "/tu"
                    UIUtils.launchUsageConditions(act, urlTerm)
                }
            }, part1.length, part1.length + part2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            fullSpanString.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(CoinAfriqueApplication.instance.context.getResources(), R.color.light_grey3, null)), part1.length, part1.length + part2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            fullSpanString.setSpan(object : ClickableSpan() {


                override fun onClick(widget: View) {
                    val urlTerm = "https://country_code.classifieds.example"
                            .replace("country_code", mAccountUtils.countryCodeName) + "/pa"
                    UIUtils.launchPrivacy(act, urlTerm)
                }
            }, (part1.length + part2.length + part3.length), fullSpanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            fullSpanString.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(CoinAfriqueApplication.instance.context.getResources(), R.color.light_grey3, null)), (part1.length + part2.length + part3.length), fullSpanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Apply the spannable string to the textView
            mTermConditionView?.setText(fullSpanString, TextView.BufferType.SPANNABLE)

            // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            mTermConditionView?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Tags each fragment with its class name. When allowMultiples is false, a fragment whose class
     * is already present is not added again. commitNow adds the fragment synchronously.
     */
    private fun showDialogFragment(fragment: DialogFragment, allowMultiples: Boolean = false) {
        val transaction = childFragmentManager.beginTransaction()
        val fragmentTag = fragment::class.java.toString()
        if (childFragmentManager.findFragmentByTag(fragmentTag) == null
                || allowMultiples) {
            transaction.add(fragment, fragmentTag)
            transaction.commitNow()
        } else
            LogUtils.LOGE(TAG, "Dialog not displayed")
    }

    /**
     * Shows a non-cancelable indeterminate progress dialog, reusing the one already created, or
     * dismisses it when show is false.
     */
    private fun showLoginAnimation(show: Boolean) {
        if (show) {
            mAuthProgressDialog = mAuthProgressDialog ?: ProgressDialog(activity)
            // Spinning progress dialog
            mAuthProgressDialog?.isIndeterminate = true
            mAuthProgressDialog?.setMessage(getString(R.string.progress_message_login))
            mAuthProgressDialog?.setCancelable(false)
            mAuthProgressDialog?.show()
        } else mAuthProgressDialog?.dismiss()
    }

    /**
     * Lists the city's sub-localities as options and marks one as selected when its id matches
     * selectedLabel. Both callers here pass filter.neighborhood right after clearing it, so no
     * option starts selected. The options are shown with REQUEST_NEIGHBORHOOD so the result is
     * routed back to onSelectedNeighborhood.
     */
    private fun showPickNeighborhood(city: LocalityAccessor, selectedLabel: LocalityAccessor?
    ) {
        mLocality = city
        showDialogFragment(
                FilterSelectionFragment.newInstance(
                        CoinAfriqueApplication.instance.context.getString(R.string.title_which_neighborhood),
                        city.subLocalities
                                .map { FilterOption(it.name, selectedLabel != null && selectedLabel.id == it.id) }.toArraylist(),
                        true, REQUEST_NEIGHBORHOOD),
                allowMultiples = true)
    }


    fun onValidate(email: String, completeProfilePayload: APISignUpPayload, callback: () -> Unit) {
        // The validation key comes from remote config. The !! below requires remote config and the
        // key to be present.
        val debounce_key_code = CoinAfriqueApplication.instance.remoteConfig?.getString("debounce_api_key")
        // When offline, only a toast is shown and callback never runs.
        if (mNetworkUtils.checkConnectivity()) {
            showLoginAnimation(true)
            mDebounceService.validateEmail(debounce_key_code!!, email)
                    .enqueue(object : Callback<DebounceAPIResponse> {
                        // Any network failure is shown as an invalid-address error on the email
                        // field.
                        override fun onFailure(call: Call<DebounceAPIResponse>, t: Throwable) {
                            showLoginAnimation(false)
                            requireView().findViewById<EditText>(R.id.missing_email)?.error = getString(R.string.error_invalid_email_address)
                        }

                        override fun onResponse(call: Call<DebounceAPIResponse>, response: Response<DebounceAPIResponse>) {
                            try {
                                // Only a 200 response whose success field is "1" and whose nested
                                // code is "5" accepts the email. 402 also accepts it, without
                                // validation, and logs the raw response as a non-fatal event. 401
                                // and 403 mark the email as not verified, and every other status
                                // marks it as invalid.
                                when (response.code()) {
                                    200 -> {
                                        val result = response.body()

                                        // A 200 response with no body is treated as not verified.
                                        // The return still passes through finally, so the progress
                                        // dialog is hidden.
                                        if (result == null) {
                                            requireView().findViewById<EditText>(R.id.missing_email)?.error = getString(R.string.error_mail_not_verified)
                                            return
                                        }
                                        when (result.success) {
                                            "1" -> {
                                                when (result.debounce?.code) {
                                                    "5" -> {
                                                        completeProfilePayload.email = email
                                                        callback()
                                                    }
                                                    else -> {
                                                        requireView().findViewById<EditText>(R.id.missing_email)?.error = getString(R.string.error_invalid_email_address)
                                                    }
                                                }
                                            }
                                            else -> {
                                                requireView().findViewById<EditText>(R.id.missing_email)?.error = getString(R.string.error_mail_not_verified)
                                            }
                                        }
                                    }
                                    401, 403 -> {
                                        requireView().findViewById<EditText>(R.id.missing_email)?.error = getString(R.string.error_mail_not_verified)
                                    }
                                    402 -> {
                                        // Accept the email without verification and report the response
                                        completeProfilePayload.email = email
                                        callback()

                                        CrashlyticsEvent.logNonFatalException(Throwable(response.raw().toString()))

                                    }
                                    else -> {
                                        requireView().findViewById<EditText>(R.id.missing_email)?.error = getString(R.string.error_invalid_email_address)

                                    }
                                }
                            } finally {
                                // Hides the progress dialog on every response path, including the
                                // early return and any exception.
                                showLoginAnimation(false)
                            }
                        }
                    })
        } else {
            Toast.makeText(requireContext(), getString(R.string.no_network_msg), Toast.LENGTH_SHORT).show()
        }
    }
}
