package com.norlelin.paladin.coinafrique.profile.updateprofile

import android.app.Activity
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.EventRepository
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.TAG
import com.norlelin.paladin.coinafrique.toArraylist
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.data.CacheMemory
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.Country
import com.norlelin.paladin.coinafrique.data.entity.Locality
import com.norlelin.paladin.coinafrique.data.entity.User
import com.norlelin.paladin.coinafrique.firebasehelpers.FirebaseDatabaseHelper
import com.norlelin.paladin.coinafrique.profile.UpdateContactDialog
import com.norlelin.paladin.coinafrique.profile.UpdatePasswordDialog
import com.norlelin.paladin.coinafrique.searchads.filters.FilterOption
import com.norlelin.paladin.coinafrique.searchads.filters.LocationSelectionFragment
import com.norlelin.paladin.coinafrique.searchads.filters.OnLocationPickedListener
import com.norlelin.paladin.coinafrique.searchads.filters.OptionSelectionListener
import com.norlelin.paladin.coinafrique.searchads.filters.list.FilterSelection
import com.norlelin.paladin.coinafrique.service.FetchAddressIntentService
import com.norlelin.paladin.coinafrique.service.SilentLoginIntentService
import com.norlelin.paladin.coinafrique.shared.CountrySpinnerAdapter
import com.norlelin.paladin.coinafrique.utils.AdUtils
import com.norlelin.paladin.coinafrique.utils.EntityUtils
import com.norlelin.paladin.coinafrique.utils.FormUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.ImageUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.norlelin.paladin.coinafrique.utils.LogUtils.LOGE
import com.norlelin.paladin.coinafrique.utils.RetainingDataSourceSupplier
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.facebook.common.references.CloseableReference
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.squareup.otto.Subscribe

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Implements every listener interface itself, so the same instance is passed as the date picker
 * listener, Google API client callbacks, map-ready callback, click listener and location-picker
 * listener. Each of those callbacks reads and writes the shared fields below.
 */
class UpdateUserProfileFragment constructor() : Fragment(), UpdateUserProfileContract.View,
    DatePickerDialog.OnDateSetListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    OnMapReadyCallback, View.OnClickListener, OptionSelectionListener, OnLocationPickedListener {

    /**
     * Bound in onViewCreated and installed as the activity's support action bar by
     * setToolBarStyle.
     */
    lateinit var mToolbar: Toolbar
    /**
     * Profile being edited. It is set either from the "new_user" intent JSON in onCreate or by
     * showUserInfo. While it is null, setupProfileInfo is not run and the spinner listener ignores
     * selections.
     */
    private var user: UserAccessor? = null
    private var mContext: Context? = null

    /**
     * City chosen in the location picker. When saving, its coordinates come second, after
     * mSubLocality and before the around-me coordinates.
     */
    private var mLocality: LocalityAccessor? = null

    /**
     * Stays null when Play services are unavailable or there is no activity, so connect and
     * disconnect in onStart/onStop become no-ops.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Set in onAttach only when the host activity implements UpdateUserInfoFragmentInteraction;
     * otherwise every host notification is skipped.
     */
    private var mCallback: UpdateUserInfoFragmentInteraction? = null

    /**
     * Created lazily on first access, with this fragment passed as the presenter's view parameter.
     */
    private val mPresenter: UpdateUserProfilePresenter by inject { parametersOf(this) }
    private val mAccountUtils: IAccountUtils by inject()

    private val permissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")

    private var mSpinner: Spinner? = null
    private lateinit var mUserPhoto: SimpleDraweeView
    private lateinit var mChangeUserPhoto: View
    private var mCountries: List<CountryAccessor>? = null
    lateinit var mChangeUserPhotoIb: ImageButton

    private lateinit var mNameEditText: EditText

    lateinit var mMaleGenderBtn: Button
    lateinit var mFemaleGenderBtn: Button

    private lateinit var mChangeContactLabel: TextView
    private lateinit var mChangePasswordLabel: TextView
    private lateinit var notificationsSettingsLabel: TextView
    lateinit var mChangePasswordBtn: ImageButton
    lateinit var mLabelSetBirthday: TextView
    private lateinit var mMailAddress: EditText
    private lateinit var mConfirmMailBtn: TextView
    private lateinit var mChangeLocationBtn: Button
    lateinit var mChangePwdIcon: ImageView
    private lateinit var mEmailIcon: ImageView
    private lateinit var mChangeContactBtn: ImageButton
    private lateinit var mChangeContactIcon: ImageView
    lateinit var mNotificationsSettingsBtn: ImageButton
    lateinit var mSaveSettings: Button
    private var mCountryFlag: SimpleDraweeView? = null

    /**
     * Given to the drawee controller once in onViewCreated. Later photo changes swap the inner
     * supplier with setSupplier instead of rebuilding the controller.
     */
    private var retainingSupplier = RetainingDataSourceSupplier<CloseableReference<CloseableImage>>()

    private lateinit var mBirthDayView: RelativeLayout
    lateinit var mFullAddress: TextView
    private lateinit var mPickBirthdayButton: ImageButton
    private var passwordUpdateDialog: AlertDialog? = null
    /**
     * Selection counter for the country spinner listener; it is incremented each time that
     * listener's second branch is evaluated.
     */
    private var check = 0
    private var mGoogleMap: GoogleMap? = null
    private var mSubLocality: LocalityAccessor? = null

    private var mGender: String? = null
    private var runAfterPermissionGranted: Runnable? = null
    private var mapView: MapView? = null

    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Coordinates from the "my location" pick. onSaveSettings uses them only when no city or
     * sub-locality was picked.
     */
    private var aroundMeLatitude: Double? = null
    private var aroundMeLongitude: Double? = null
    /**
     * Marks that reverse geocoding was asked for before the API client connected; onConnected then
     * performs it.
     */
    private var mAddressRequested: Boolean = false
    private var fullAddress: String? = null
    /**
     * True once a different country was picked. It forces the country code into the save payload
     * and sets refreshHomeTab after a successful update.
     */
    private var isCountryChanged: Boolean = false
    private var showDistance: Boolean = false
    private var _goToChangeContacts: Boolean = false
    private var isNewInstance: Boolean = false
    private var showNeighborhood: Boolean = false
    /**
     * Read from remote config. When it is non-empty, a changed email goes through
     * presenter.validateEmail before the profile update.
     */
    private var debounceAPIKey: String? = null
    /**
     * Email-verified state last shown. showUpdateSuccessful compares it with the updated user to
     * decide whether the favorites tab needs a refresh.
     */
    private var mIsEmailVerified: Boolean? = null

    private var mSelectedCountry: CountryAccessor? = null
    /**
     * Holds the selected country's zipCode value, not its id.
     */
    private var mSelectedCountryId: String? = null

    private var mUpdateProgress: ProgressDialog? = null
    /**
     * Birthday as "year-month-day". onDateSet builds it without zero padding, and onSaveSettings
     * normalises it before sending.
     */
    private var mDate: String? = null
    private var filterLocalisation: FilterSelection? = null
    /**
     * True when the user came from the intent. In that mode a successful update is handed to the
     * host instead of being redisplayed here.
     */
    private var isUpdatingMissingFields: Boolean = false
    /**
     * One-shot flag: set by showUpdateSuccessful so the next showUserInfo caches the user and
     * notifies the host, then cleared.
     */
    private var isUpdatingProfileInfosOrImage: Boolean = false

    /**
     * Starts at -1, which matches no LOCATION_UPDATE_SOURCE value, so onMapReady draws nothing
     * until a source is set.
     */
    private var mLocationUpdateSource: Int? = -1
    private var mGoogleApiAvailability: GoogleApiAvailability? = null

    /**
     * The client is built only when checkGoogleApiAvailability returns true. That check may itself
     * show the Play services resolution dialog.
     */
    private fun buildGoogleApiClient() {

        mGoogleApiAvailability = GoogleApiAvailability.getInstance()
        if (checkGoogleApiAvailability()) {
            val activity = parentActivity
            mGoogleApiClient = if (activity == null) null
            else GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build()
        }

    }


    /**
     * These values are compared with mLocationUpdateSource. AROUND_ME (3) is the value checked
     * in the address receiver.
     */
    interface LOCATION_UPDATE_SOURCE {
        companion object {
            /**
             * USER_PROFILE is set by showUserInfo and onConnected, CITY and SUB_LOCALITY by the
             * locality setters, and AROUND_ME by onMyLocationPicked.
             */
            const val USER_PROFILE = 0
            const val CITY = 1
            const val SUB_LOCALITY = 2
            const val AROUND_ME = 3
        }
    }

    /**
     * Host activity contract. onUpdateSuccessful receives the user to refresh with, onSignOut
     * follows a successful logout, and verifyMail starts email verification.
     */
    interface UpdateUserInfoFragmentInteraction {
        fun onUpdateSuccessful(user: UserAccessor?)

        fun onSignOut()

        fun verifyMail()
    }


    /**
     * Handler() binds to the Looper of the thread that constructs the fragment, so results are
     * delivered on that thread.
     */
    private fun buildResultReceiver() = object : ResultReceiver(Handler()) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            super.onReceiveResult(resultCode, resultData)
            // Reads the address string the geocoding service returns under this key; it is null
            // when the key is absent.
            var address =
                resultData.getString("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY")
            // Flattens a multi-line address, for example "Street\nCity" becomes "Street City", so
            // it fits the single address label.
            address = address?.replace("\n", " ")
            // Only results requested for AROUND_ME reach the label; results for every other source
            // are dropped here.
            if (mLocationUpdateSource != null && mLocationUpdateSource == LOCATION_UPDATE_SOURCE.AROUND_ME && address != null) {
                mFullAddress.setText(address)
            }
        }
    }

    /**
     * Built once per fragment instance and passed with every geocoding intent, so all service
     * replies arrive in the receiver above.
     */
    private val mAddressResultReceiver: ResultReceiver = buildResultReceiver()

    /**
     * Returns true only for ConnectionResult.SUCCESS, and false when the availability instance is
     * not set. For a user-resolvable error it also shows Google's error dialog with request code
     * PLAY_SERVICE_RC.
     */
    private fun checkGoogleApiAvailability(): Boolean {
        val result = mGoogleApiAvailability?.isGooglePlayServicesAvailable(requireContext())
        if (result != null && result != ConnectionResult.SUCCESS) {
            if (mGoogleApiAvailability != null && mGoogleApiAvailability!!.isUserResolvableError(
                    result
                )
            ) {
                val activity = parentActivity

                if (activity != null) {
                    mGoogleApiAvailability?.getErrorDialog(
                        activity, result,
                        PLAY_SERVICE_RC
                    )?.show()
                }
            }
        }
        return result != null && result == ConnectionResult.SUCCESS
    }

    /**
     * Removes both the error marker and the focus, so a field that was fixed no longer shows the
     * validation popup.
     */
    private fun clearFocus(field: EditText) {
        field.error = null
        field.clearFocus()
    }

    /**
     * @param path camera or gallery selected file uri path
     */

    private fun fillImageBox(path: Uri?) {
        //Checking for invalid uri path received
        if (user?.id.isNullOrEmpty() || path == null) return

        //Getting file mime type
        val mimeType: String? = path.getMimeType()

        //Upload and update the image
        user?.id?.also { mPresenter.updateUserProfileImage(it, path, mimeType ?: "image/*") }
    }

    private fun Uri.getMimeType(): String? {
        return if (scheme == ContentResolver.SCHEME_CONTENT) {
            parentActivity?.contentResolver?.getType(this)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
        }
    }

    /**
     * Null before attach and after detach. A host that is not an AppCompatActivity makes the cast
     * throw.
     */
    private val parentActivity
        get() = activity as AppCompatActivity?

    private fun hideViews(vararg views: View) {
        for (view in views) view.visibility = View.GONE
    }

    /**
     * Every failing check sets an error on its field. Both the name and the email are validated,
     * so each can show its error in the same pass.
     */
    private fun isFormValid(): Boolean {
        // With no host activity the form counts as invalid and nothing is checked.
        val activity = activity ?: return false
        val name = mNameEditText.text.toString()
        var lastNameValid = true

        // Name rules apply only when the current user already has a name. The first failing rule
        // wins: "ab" fails the length rule (minimum 3), "a+b" the symbols rule, "1234" the digits
        // rule, and "---" the letter rule.
        if (user?.name != null && !TextUtils.isEmpty(user?.name)) {

            lastNameValid = when {
                name.length < MIN_NAME_LENGTH -> {
                    mNameEditText.error = getString(R.string.error_length_lastname)
                    false
                }

                // FORBIDDEN_SYMBOLS is placed inside a regex character class, so any single
                // occurrence of & = < > , or + rejects the name.
                name.matches(".*([$FORBIDDEN_SYMBOLS]+).*".toRegex()) -> {
                    mNameEditText.error =
                        getString(R.string.error_special_chars_restriction_lastname)
                    false
                }

                TextUtils.isDigitsOnly(name) -> {
                    mNameEditText.error = getString(R.string.error_digits_latsname)
                    false
                }

                !isUserNameSpecialCharsValid(name) -> {
                    mNameEditText.error = getString(R.string.error_special_chars_latsname)
                    false
                }

                else -> true
            }
        }


        // Validate mail
        val mailValid = isNewEmailValid(true)

        return lastNameValid && mailValid
    }

    /**
     * Errors go to the email field when isUpdatingUserProfile is true and to a toast otherwise.
     * Clearing an existing email is rejected, an unchanged email is rejected only outside profile
     * updates, and a malformed non-empty email is rejected; an empty field with no prior email
     * passes.
     */
    private fun isNewEmailValid(isUpdatingUserProfile: Boolean): Boolean {
        val email = user?.email
        val updatedMail = mMailAddress.text.toString()


        when {
            (!TextUtils.isEmpty(email) && updatedMail.isEmpty()) -> {
                if (isUpdatingUserProfile)
                    mMailAddress.error =
                        CoinAfriqueApplication.instance.context.getString(R.string.error_provide_valid_mail)
                else Toast.makeText(
                    parentActivity,
                    CoinAfriqueApplication.instance.context.getString(R.string.error_provide_valid_mail),
                    Toast.LENGTH_SHORT
                ).show()
            }

            (!email.isNullOrEmpty() && updatedMail.isNotEmpty() && email == updatedMail && !isUpdatingUserProfile) -> {
                Toast.makeText(
                    parentActivity,
                    CoinAfriqueApplication.instance.context.getString(R.string.error_already_existing_mail),
                    Toast.LENGTH_SHORT
                ).show()
            }

            (updatedMail.isNotEmpty() && !FormUtils.isValidEmailAddress(updatedMail)) -> {
                if (isUpdatingUserProfile)
                    mMailAddress.error =
                        CoinAfriqueApplication.instance.context.getString(R.string.error_provide_valid_mail)
                else Toast.makeText(
                    parentActivity,
                    CoinAfriqueApplication.instance.context.getString(R.string.error_provide_valid_mail),
                    Toast.LENGTH_SHORT
                ).show()

            }

            else -> return true
        }
        // Reached after any of the three rejecting branches above.
        return false

    }


    /**
     * Check if user name contains only allowed chars
     *
     * @param userName  User name
     * @return true if success else false and show ui error
     */
    private fun isUserNameSpecialCharsValid(userName: String): Boolean {
        // find() succeeds when at least one Unicode letter appears anywhere, so "Jo-3" passes and
        // "--" fails.
        return Pattern.compile(".*([\\p{L}])+.*").matcher(userName).find()
    }

    /**
     * Asks in French whether the email addresses tied to the user's alerts should also be replaced
     * by the new email. Yes migrates them through the presenter; no goes straight to email
     * verification.
     */
    private fun launchAlertEmailUpdateDialog(completeProfilePayload: APISignUpPayload) {
        AlertDialog.Builder(requireContext())
            .setTitle("Remplacer email alertes ?")
            .setMessage("Souhaitez vous également remplacer les emails associés à vos alertes avec ce nouvel email: ${completeProfilePayload.email} ?")
            .setPositiveButton(android.R.string.yes) { _, _ ->
                mPresenter.migrateAlertEmail()
            }
            .setNegativeButton(android.R.string.no) { _, _ ->
                startEmailCodeVerificationProcess()
            }
            .setIcon(R.drawable.ic_mail_dark_blue_24dp)
            .show()
    }

    /**
     * Shown through the child fragment manager, so the dialog belongs to this fragment. The
     * password dialog below uses the same TAG.
     */
    private fun launchChangeContactDialog() {
        val dialog: DialogFragment = UpdateContactDialog()
        val transaction = childFragmentManager.beginTransaction()
        dialog.show(transaction, TAG)
    }

    private fun launchChangePasswordDialog() {
        val dialog: DialogFragment = UpdatePasswordDialog()
        val transaction = childFragmentManager.beginTransaction()
        dialog.show(transaction, TAG)
    }

    /**
     * Seeds the picker from the saved "yyyy-MM-dd" birthday, or from today when there is none. The
     * month is reduced by one because DatePickerDialog months are zero-based: "1990-07-15" opens
     * at 1990, 6, 15.
     */
    private fun onBirthdayView() {
        val calendar = Calendar.getInstance()
        val birthDay = user?.birthday
        val year: Int = if (birthDay.isNullOrEmpty()) calendar.get(Calendar.YEAR) else {
            birthDay.substringBefore("-").toInt()
        }

        val month =
            if (birthDay.isNullOrEmpty()) calendar.get(Calendar.MONTH) else (birthDay.substringBeforeLast(
                "-"
            ).substringAfterLast("-").toInt() - 1)

        val day = if (birthDay.isNullOrEmpty()) calendar.get(Calendar.DAY_OF_MONTH) else {
            birthDay.substringAfterLast("-").toInt()
        }

        val activity = parentActivity
        if (activity != null) {
            // Passes this fragment as the listener, so the chosen date lands in onDateSet.
            DatePickerDialog(activity, this, year, month, day).show()
        }
    }

    /**
     * Builds nothing when there is no activity. Confirming calls presenter.logOut, whose outcome
     * arrives in onLogOutSuccess or onLogOutFailure.
     */
    private fun onLogout() {
        val builder = parentActivity?.let { AlertDialog.Builder(it) }
        val typeface =
            ResourcesCompat.getFont(
                CoinAfriqueApplication.instance.context,
                R.font.montserrat_regular
            )
        builder?.setTitle(
            TextFormaterUtils.typeface(
                typeface,
                getString(R.string.dialog_disconnect_title)
            )
        )
        builder?.setMessage(
            TextFormaterUtils.typeface(
                typeface,
                getString(R.string.dialog_disconnect_message)
            )
        )

        builder?.setPositiveButton(
            TextFormaterUtils.typeface(
                typeface,
                getString(R.string.dialog_positive_button_yes)
            )
        ) { _, _ ->
            mPresenter.logOut()
        }

        builder?.setNegativeButton(
            TextFormaterUtils.typeface(
                typeface,
                getString(R.string.dialog_negative_button_no)
            )
        ) { dialog: DialogInterface, _ -> dialog.dismiss() }

        builder?.create()?.show()
    }

    /**
     * Builds an APISignUpPayload holding only what should be sent, then routes it to the presenter
     * either directly or through email validation.
     */
    private fun onSaveSettings() {

        // Parses and reformats to add zero padding: "1990-7-5" becomes "1990-07-05". If parsing
        // fails, the raw mDate is kept.
        var formatedDate = mDate
        if (!TextUtils.isEmpty(mDate)) {
            try {
                val parsedDate =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(mDate)
                formatedDate =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(parsedDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        // Validate the Form
        if (isFormValid()) {
            val mNewPayload = APISignUpPayload()
            mNewPayload.name = mNameEditText.text.toString()

            // Get birthday
            if (!TextUtils.isEmpty(formatedDate)) {
                mNewPayload.birthday = formatedDate
            }


            // A new country with no location picked sends 0.0, 0.0. setLocationCoordinates later
            // treats exactly that pair as "no location" and shows the country name instead.
            if (isCountryChanged && mLocality == null && mSubLocality == null && aroundMeLatitude == null && aroundMeLongitude == null) {
                mNewPayload.longitude = 0.0
                mNewPayload.latitude = 0.0
            } else {
                // Priority is sub-locality, then city, then around-me coordinates. If none applies
                // and the country is unchanged, the payload leaves coordinates unset.
                if (mSubLocality != null) {
                    mNewPayload.longitude = mSubLocality!!.longitude
                    mNewPayload.latitude = mSubLocality!!.latitude
                } else if (mLocality != null) {
                    mNewPayload.longitude = mLocality!!.longitude
                    mNewPayload.latitude = mLocality!!.latitude
                } else if (aroundMeLatitude != null && aroundMeLongitude != null
                ) {
                    mNewPayload.longitude = aroundMeLongitude
                    mNewPayload.latitude = aroundMeLatitude
                }
            }


            val email = mMailAddress.text.toString()
            // Set email
            if (email.isNotEmpty() && user?.email != email) {
                mNewPayload.email = mMailAddress.text.toString()
            }

            // Set gender
            if (!TextUtils.isEmpty(mGender)) {
                mNewPayload.gender = mGender
            }

            // get the country code if changed
            if (isCountryChanged) {
                mNewPayload.country = mSelectedCountry?.code
            }

            // Without a remote-config key the update goes straight to the presenter; with a key,
            // only a changed email is validated first.
            if (debounceAPIKey.isNullOrEmpty()) {
                //proceed to server api payload validation and uploading
                mPresenter.updateUserProfileInfo(mNewPayload, true, mAccountUtils.accountName)
            } else {

                if (!mNewPayload.email.isNullOrEmpty() && user?.email != mNewPayload.email)
                    mPresenter.validateEmail(
                        mNewPayload,
                        debounceAPIKey!!,
                        mAccountUtils.accountName
                    )
                else {
                    //proceed to server api payload validation and uploading
                    mPresenter.updateUserProfileInfo(mNewPayload, true, mAccountUtils.accountName)
                }
            }


        } else {
            // Shown in addition to the field errors set by isFormValid.
            Toast.makeText(
                parentActivity,
                CoinAfriqueApplication.instance.context.getString(R.string.toast_error_check_form),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Both the confirm button and its label are shown only when an email exists and its verified
     * flag is 0. Lookups go through view?, so before onCreateView this does nothing.
     */
    private fun setConfirmMailBtnVisibility() {
        view?.findViewById<TextView>(R.id.btn_confirm_email)?.run {
            visibility = if (mAccountUtils.userHasEmail && mAccountUtils.isUserMailVerified == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        view?.findViewById<TextView>(R.id.label_verify_email)?.run {
            visibility = if (mAccountUtils.userHasEmail && mAccountUtils.isUserMailVerified == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Changes visibility only for an incomplete profile with an unverified email; in every other
     * state the current visibility stays.
     */
    private fun setEmailVerificationStatus() {
        if (!mAccountUtils.isUserProfileComplete && mAccountUtils.isUserMailVerified == 0) {
            LOGE(TAG, "Profile incomplete with mail non-verified")
            setConfirmMailBtnVisibility()
        }
    }

    /**
     * Almost every control routes to onClick by view id; the confirm-mail button uses its own
     * lambda, and logout is wired in onViewCreated.
     */
    private fun setListeners() {
        mNameEditText.setOnClickListener(this)

        mChangePasswordLabel.setOnClickListener(this)
        mChangePasswordBtn.setOnClickListener(this)

        mChangeContactLabel.setOnClickListener(this)
        mChangeContactBtn.setOnClickListener(this)

        mFemaleGenderBtn.setOnClickListener(this)
        mMaleGenderBtn.setOnClickListener(this)
        mBirthDayView.setOnClickListener(this)
        mChangeLocationBtn.setOnClickListener(this)

        notificationsSettingsLabel.setOnClickListener(this)
        mNotificationsSettingsBtn.setOnClickListener(this)

        mSaveSettings.setOnClickListener(this)

        mUserPhoto.setOnClickListener(this)
        mChangeUserPhoto.setOnClickListener(this)
        mChangeUserPhotoIb.setOnClickListener(this)

        mConfirmMailBtn.setOnClickListener {
            startEmailCodeVerificationProcess()
        }
    }

    /**
     * Initialize the toolbar
     */
    private fun setToolBarStyle() {

        // The title and up arrow are applied only when attached to an AppCompatActivity, but the
        // navigation icon is always set.
        val activity = parentActivity
        if (activity != null) {
            activity.setSupportActionBar(mToolbar)
            if (activity.supportActionBar != null) {
                activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                activity.supportActionBar?.setTitle(
                    resources.getString(R.string.label_update_profile)
                )
            }
        }

        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
    }

    /**
     * A selected button gets white text on a blue background; an unselected one gets dark blue
     * text on white. The given drawable is placed at the start with no other compound drawables.
     */
    private fun setUserGender(isSelected: Boolean, genderDrawable: Int, genderButton: Button) {
        genderButton.setCompoundDrawablesWithIntrinsicBounds(
            genderDrawable,
            0, 0, 0
        )

        genderButton.setTextColor(
            if (isSelected) ResourcesCompat.getColor(
                CoinAfriqueApplication.instance.context.resources,
                R.color.white,
                null
            ) else ResourcesCompat.getColor(
                CoinAfriqueApplication.instance.context.resources,
                R.color.dark_blue,
                null
            )
        )

        genderButton.setBackgroundResource(if (isSelected) R.drawable.rounded_corner_background_blue else R.drawable.rounded_corner_background_white)
    }

    /**
     * Show change password ui only if user sign up with username or phone
     */
    private fun setViewStatus() {
        // Password controls are shown only for the "username" and "phone" providers and hidden for
        // every other provider.
        val authProvider = mAccountUtils.authenticationProvider
        val views = arrayOf(mChangePwdIcon, mChangePasswordLabel, mChangePasswordBtn)

        if (authProvider == "username" || authProvider == "phone") {
            showViews(*views)
        } else hideViews(*views)
    }

    /**
     * Geocodes at once when the client is connected. Otherwise it sets mAddressRequested so
     * onConnected handles it. In both cases it asks for the map again so onMapReady redraws it
     * using mLocationUpdateSource.
     */
    private fun setupAdLocationOnMap(pLatitude: Double?, pLongitude: Double?) {
        if (mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
            startReverseGeocodingIntentService(pLatitude, pLongitude)
        } else mAddressRequested = true

        mapView?.getMapAsync(
            this
        )
    }

    /**
     * Copies the user into the views and into the fields that onSaveSettings later reads:
     * mSelectedCountry, mSelectedCountryId and mDate.
     */
    private fun setupProfileInfo() {
        mNameEditText.setText(user?.name)
        // The email is filled only while the field is visible.
        if (mMailAddress.visibility == View.VISIBLE) {
            mMailAddress.setText(user?.email)
        }

        // A user who already has a country cannot change it: the spinner is greyed and disabled.
        if (user?.country != null) {
            mSelectedCountry = user?.country
            mSpinner?.selectedView?.isEnabled = false
            mSpinner?.background =
                parentActivity?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.round_corner_background_grey
                    )
                }
            mSpinner?.isEnabled = false
            mSelectedCountryId = mSelectedCountry?.zipCode
        }

        // "F" or "Female" highlights the female button; any other non-empty value highlights male.
        // Only the matched button is restyled, and mGender stays unset until a button is clicked.
        if (!user?.gender.isNullOrEmpty()) {
            user?.gender.also {
                when (it) {
                    "F", "Female" -> {

                        mFemaleGenderBtn.setTextColor(
                            ResourcesCompat.getColor(
                                CoinAfriqueApplication.instance.context.resources,
                                R.color.white,
                                null
                            )
                        )

                        mFemaleGenderBtn.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.female_white_64,
                            0, 0, 0
                        )


                        mFemaleGenderBtn.setBackgroundResource(R.drawable.rounded_corner_background_blue)

                    }

                    else -> {
                        mMaleGenderBtn.setTextColor(
                            ResourcesCompat.getColor(
                                CoinAfriqueApplication.instance.context.resources,
                                R.color.white,
                                null
                            )
                        )
                        mMaleGenderBtn.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.homme,
                            0, 0, 0
                        )
                        mMaleGenderBtn.setBackgroundResource(R.drawable.rounded_corner_background_blue)
                    }
                }
            }
        }

        // A stored address text wins. Otherwise stored coordinates drive the geocoding and the
        // map.
        if (!TextUtils.isEmpty(user?.address)) {
            mFullAddress.text = user?.address
        } else {
            if (!user?.latitude.isNullOrEmpty() && !user?.longitude.isNullOrEmpty()
            ) {
                setLocationCoordinates(user)
            }
        }

        if (!user?.userMainPhoto.isNullOrEmpty()) {
            (mUserPhoto.hierarchy as GenericDraweeHierarchy).setActualImageScaleType(
                ScalingUtils.ScaleType.CENTER_CROP
            )

            val imagePipeline =
                Fresco.getImagePipeline()

            // Swapping the supplier makes the controller built in onViewCreated fetch and show the
            // new photo.
            retainingSupplier.setSupplier(
                imagePipeline.getDataSourceSupplier(
                    ImageRequest.fromUri(user?.userMainPhoto),
                    null,
                    ImageRequest.RequestLevel.FULL_FETCH
                )
            )
        }

        // The birthday is split on "-"; "1990-07-15" gives mDate "1990-07-15" and the label
        // "15/07/1990".
        if (!user?.birthday.isNullOrEmpty()) {
            val year = user?.birthday?.substringBefore("-")
            val month = user?.birthday?.substringBeforeLast("-")?.substringAfterLast("-")
            val day = user?.birthday?.substringAfterLast("-")
            mDate = "$year-$month-$day"
            mLabelSetBirthday.text = "$day/$month/$year"
        }
    }

    /**
     * The tag is the dialog's class string, so every dialog of the same class shares one tag.
     */
    private fun showDialogFragment(dialog: DialogFragment, allowMultiples: Boolean = false) {
        val tag = dialog.javaClass.toString()
        dialog.show(childFragmentManager, tag)
    }

    /**
     * Uses a custom toast layout with a long duration, and does nothing while the fragment is not
     * added.
     */
    private fun showToast(message: String) {
        if (isAdded) {
            val layoutInflater = layoutInflater
            val toastContainer =
                layoutInflater.inflate(
                    R.layout.custom_toast_view,
                    view?.findViewById(R.id.custom_toast_container)
                )
            toastContainer.setBackgroundResource(R.drawable.custom_toast_bgd)
            val tv = toastContainer.findViewById<TextView>(R.id.text)
            tv?.text = message
            val toast = Toast(parentActivity)
            toast.duration = Toast.LENGTH_LONG
            toast.view = toastContainer
            toast.show()
        }
    }

    private fun showViews(vararg views: View) {
        for (view in views) view.visibility = View.VISIBLE
    }

    /**
     * Sends coordinates and the result receiver to FetchAddressIntentService.
     */
    private fun startReverseGeocodingIntentService(
        pLatitude: Double?,
        pLongitude: Double?
    ) {
        val intent = Intent(parentActivity, FetchAddressIntentService::class.java)
        // When either coordinate is null, the Location keeps its default 0.0, 0.0.
        val location = Location("")

        if (pLatitude != null && pLongitude != null) {
            location.latitude = pLatitude
            location.longitude = pLongitude
        }

        // The service receives the receiver and the location under these extra keys.
        intent.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", mAddressResultReceiver)
        intent.putExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA", location)
        parentActivity?.startService(intent)
    }

    /**
     * An empty zipCode keeps the previous mSelectedCountryId.
     */
    private fun updateUserCountry() {
        if (!TextUtils.isEmpty(mSelectedCountry?.zipCode))
            mSelectedCountryId = mSelectedCountry?.zipCode
    }


    /**
     * Starts the file picker; onActivityResult handles only request code 2404.
     */
    private fun updateUserPhoto() {
        ImageUtils.pickFile(this, false)
    }

    /* Event */
    @Subscribe
    fun emailVerifiedEvent(event: EventRepository.RefreshUserSettings) {
        mAccountUtils.refreshPrivateProfile = true
        mConfirmMailBtn.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.label_verify_email).visibility = View.GONE
    }

    /**
     * Check if updating process dialog is showing in order to resume processing
     *
     * @return  True if is showing else false
     */
    override fun isProgressShowing(): Boolean {
        // False when no progress dialog exists, because the comparison is with true.
        return mUpdateProgress?.isShowing == true
    }

    /**
     * Collects picked image URIs and uploads the first non-null one through fillImageBox.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        var uris = arrayOf<Uri?>()
        // A single pick arrives in data.data. Otherwise each extras key is read as a Parcelable
        // array, and the first Uri in each array fills that key's slot: extras {"a": [u1, u2]}
        // yields u1.
        if (resultCode == Activity.RESULT_OK && requestCode == 2404) {
            // User choose only one picture
            if (data!!.data != null) uris = arrayOf(data.data)
            else {
                // User choose multiple pictures
                if (data.extras!!.size() > 0) {
                    val keys = data.extras!!.keySet().toTypedArray()
                    uris = arrayOfNulls(keys.size)
                    for (i in keys.indices) {
                        val parcelableArray = data.extras!!.getParcelableArray(keys[i].toString())
                        for (j in parcelableArray?.indices ?: IntRange.EMPTY) {
                            if (uris[i] == null) uris[i] = parcelableArray?.get(j) as? Uri
                        }
                    }
                }
            }
            // An empty array means nothing was picked, so no upload starts.
            if (uris.isNotEmpty())
                fillImageBox(uris.firstOrNull { it != null })
        }

    }

    /**
     * mContext is kept for onMapReady's non-null check.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context

        val activity = parentActivity
        if (activity is UpdateUserInfoFragmentInteraction) {
            mCallback = activity
        }
    }

    /**
     * Forwards the shared REQUEST_CODE_DEFAULT, which becomes REQUEST_NEIGHBORHOOD after
     * showPickNeighborhood runs. The cast throws for an accessor that is not a Locality.
     */
    override fun onCityPicked(city: LocalityAccessor) {
        mPresenter.onLocalityPicked(city as Locality, REQUEST_CODE_DEFAULT)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.change_pwd, R.id.label_change_pwd, R.id.icon_password -> launchChangePasswordDialog()
            R.id.change_contact, R.id.label_contact, R.id.icon_contact -> launchChangeContactDialog()

            // Restyles both buttons so only one looks selected, and stores the gender code that
            // onSaveSettings sends.
            R.id.ib_female -> {
                setUserGender(true, R.drawable.female_white_64, mFemaleGenderBtn)
                setUserGender(false, R.drawable.male_blue_64, mMaleGenderBtn)
                mGender = "F"
            }
            R.id.ib_male -> {
                setUserGender(true, R.drawable.homme, mMaleGenderBtn)
                setUserGender(false, R.drawable.femme, mFemaleGenderBtn)
                mGender = "M"
            }
            // Cities load only for a selected country; without one the user is told to pick a
            // country first.
            R.id.change_location -> {
                mSelectedCountry?.also {
                    isNewInstance = true
                    mPresenter.loadCities(it)
                } ?: run {
                    Toast.makeText(
                        parentActivity,
                        CoinAfriqueApplication.instance.context.getString(R.string.toast_pick_country),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            R.id.save_settings -> onSaveSettings()

            R.id.logout -> onLogout()

            R.id.birthday_view -> onBirthdayView()

            R.id.profile_image, R.id.change_image, R.id.change_picture_ib -> updateUserPhoto()

            // Opens NotificationsActivity for notification settings.
            R.id.change_notifications, R.id.label_set_notifications -> {
                val intent = Intent(parentActivity, NotificationsActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onConnected(bundle: Bundle?) {
        if (mAddressRequested && Geocoder.isPresent() && this.user != null) {
            mLocationUpdateSource =
                LOCATION_UPDATE_SOURCE.USER_PROFILE
            startReverseGeocodingIntentService(
                user?.latitude?.toDouble() ?: 0.0, user?.longitude?.toDouble() ?: 0.0
            )
        }
    }

    /**
     * Connection failure and suspension are left without handling.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    override fun onConnectionSuspended(i: Int) {
    }

    /**
     * Cached for onCountryPicked; until it arrives, country picks are ignored.
     */
    override fun onCountriesLoaded(countries: List<CountryAccessor>) {
        mCountries = countries
    }

    /**
     * Resolves the picked code against mCountries. The change flag is false only when the match
     * has the current country's id; a change also shows the country name as the address.
     */
    override fun onCountryPicked(country: Country) {
        val countryFromCode = mCountries?.let {
            AdUtils.getCountryFromCode(
                country.code,
                it
            )
        }
        if (countryFromCode != null) {
            isCountryChanged = !(mSelectedCountry != null && mSelectedCountry?.id == countryFromCode.id)
            if (isCountryChanged && country.code.isNotEmpty()) {
                fullAddress = countryFromCode.name
                mFullAddress.text = countryFromCode.name
                mSelectedCountry = countryFromCode
                updateUserCountry()
            } else {
                fullAddress = countryFromCode.name
            }
        }
    }

    /**
     * Reads intent extras, loads countries and reads remote config before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)


        // "new_user" carries a JSON User. When it is present, the fragment runs in missing-fields
        // mode.
        val userData = parentActivity?.intent?.getStringExtra("new_user")
        if (userData != null) {
            user = Gson().fromJson(userData, User::class.java)
        }

        if (user != null) {
            isUpdatingMissingFields = true
        }

        mPresenter.getCountries()


        mPresenter.onCreate()

        val remoteConfig = CoinAfriqueApplication.instance.remoteConfig

        debounceAPIKey = remoteConfig?.getString("debounce_api_key")

        // When true, onViewCreated opens the contact dialog right away.
        _goToChangeContacts =
            parentActivity?.intent?.getBooleanExtra("go_change_contact", false)
                ?: false

    }

    /**
     * Adds edit_profile_menu items; setHasOptionsMenu in onCreate makes this get called.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_profile_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * MapView needs onCreate with the saved state before its other lifecycle calls. A failure is
     * logged as non-fatal and reported with a toast, and the layout is still returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(
            R.layout.private_profile_settings,
            container,
            false
        )
        // Gets the MapView from the XML layout and creates it
        try {
            mapView = root.findViewById(R.id.map)
            mapView?.onCreate(savedInstanceState)

        } catch (ex: Exception) {
            CrashlyticsEvent.logNonFatalException(ex)
            Toast.makeText(
                parentActivity,
                CoinAfriqueApplication.instance.context.getString(R.string.cannot_show_map),
                Toast.LENGTH_SHORT
            ).show()
        }
        return root
    }

    /**
     * The month is zero-based, hence +1. There is no zero padding: 1990, 6, 5 gives mDate
     * "1990-7-5" and the label "5/7/1990".
     */
    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        mDate = "$year-${(month + 1)}-$day"
        mLabelSetBirthday.text = "$day/${(month + 1)}/$year"

    }

    /**
     * Exceptions from destroying the map are swallowed so presenter.onStop and super.onDestroy
     * still run.
     */
    override fun onDestroy() {
        if (mapView != null) {
            try {
                mapView?.onDestroy()
            } catch (ignored: Exception) {
            }
        }
        mPresenter.onStop()
        super.onDestroy()
    }

    /**
     * Email verification: Email valid but not verified yet
     */
    override fun onEmailNotVerified() {
        // Shows the message both as a toast and as the field error, and only while the fragment is
        // added.
        if (isAdded) {
            val msg = CoinAfriqueApplication.instance.context.getString(R.string.error_mail_not_verified)
            showToast(msg)
            mMailAddress.error = msg
        }
    }

    /**
     * Email verification: Error while checking the email
     */
    override fun onEmailVerificationError() {
        if (isAdded) {
            val msg = CoinAfriqueApplication.instance.context.getString(R.string.error_email_verification)
            showToast(msg)
            mMailAddress.error = msg
        }
    }

    /**
     * Email verification: Email invalid
     */
    override fun onFailedEmailValidation() {
        if (isAdded) {
            // Shows a French "this mail is not valid" message in the toast and the field.
            showToast("Ce mail n'est pas valide")
            mMailAddress.error = "Ce mail n'est pas valide"
        }
    }

    /**
     * Offers a retry that shows the logout progress and calls logOut again; cancel only dismisses.
     */
    override fun onLogOutFailure() {
        val builder = parentActivity?.let { AlertDialog.Builder(it) }

        val typeface =
            ResourcesCompat.getFont(
                CoinAfriqueApplication.instance.context,
                R.font.montserrat_regular
            )

        builder?.setMessage(
            TextFormaterUtils.typeface(
                typeface,
                getString(R.string.dialog_disconnect_message_failure)
            )
        )

        builder?.setPositiveButton(
            TextFormaterUtils.typeface(
                typeface,
                getString(R.string.retry)
            )
        ) { _, _ ->
            showLogOutProgress(true)
            mPresenter.logOut()
        }

        builder?.setNegativeButton(
            TextFormaterUtils.typeface(
                typeface,
                getString(R.string.snackbar_action_cancel)
            )
        ) { dialog: DialogInterface, _ ->
            dialog.dismiss()
        }

        builder?.create()?.show()
    }

    /**
     * The provider is read after signOut. "facebook" and "google" start a silent login again; any
     * other provider is cleared. Then the host is told and all notifications are cancelled.
     */
    override fun onLogOutSuccess() {
        mAccountUtils.signOut()

        val provider = mAccountUtils.authenticationProvider

        val isSilentLogin =
            ((provider == "facebook") || (provider == "google"))

        if (!isSilentLogin) mAccountUtils.authenticationProvider =
            null
        else {
            SilentLoginIntentService.startSilentLogin(
                CoinAfriqueApplication.instance.context,
                mAccountUtils.authenticationProvider,
                true,
                false
            )
        }

        mCallback?.onSignOut()
        mAccountUtils.refreshPrivateProfile = true
        val mNotificationManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Clear all notifications
        mNotificationManager.cancelAll()
    }

    /**
     * Draws only while visible and with a user loaded. The coordinates come from the source in
     * mLocationUpdateSource, and the -1 start value draws nothing.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        if (isVisible && this.user != null) {

            val latLng: LatLng? = when (mLocationUpdateSource) {
                LOCATION_UPDATE_SOURCE.USER_PROFILE -> {
                    if (!user?.latitude.isNullOrEmpty() && !user?.longitude.isNullOrEmpty()) {
                        LatLng(
                            user?.latitude?.toDouble()!!,
                            user?.longitude?.toDouble()!!
                        )
                    } else {
                        null
                    }
                }

                LOCATION_UPDATE_SOURCE.CITY -> {
                    if (mLocality?.latitude != null && mLocality?.longitude != null) LatLng(
                        mLocality?.latitude!!,
                        mLocality?.longitude!!
                    ) else null
                }

                LOCATION_UPDATE_SOURCE.SUB_LOCALITY -> {
                    if (mSubLocality?.latitude != null && mSubLocality?.longitude != null) LatLng(
                        mSubLocality?.latitude!!,
                        mSubLocality?.longitude!!
                    ) else null
                }

                LOCATION_UPDATE_SOURCE.AROUND_ME -> {
                    if (aroundMeLatitude != null && aroundMeLongitude != null) LatLng(
                        aroundMeLatitude!!,
                        aroundMeLongitude!!
                    ) else null
                }

                else -> null
            }


            if (latLng != null && mContext != null) {
                LOGE(TAG, "Coordinates have been taken")
                with(mGoogleMap) {

                    // Clearing first keeps exactly one circle on the map, centred with a 700 m
                    // radius.
                    this?.clear()
                    this?.addCircle(
                        CircleOptions()
                            .center(latLng)
                            .radius(700.0)
                            .strokeColor(
                                ResourcesCompat.getColor(
                                    CoinAfriqueApplication.instance.context.resources,
                                    R.color.palette_yellow_trans_300,
                                    null
                                )
                            )
                            .fillColor(
                                ResourcesCompat.getColor(
                                    CoinAfriqueApplication.instance.context.resources,
                                    R.color.palette_yellow_trans_300,
                                    null
                                )
                            )
                            .visible(true)
                    )

                }
                // Zooms to level 13 on the same point.
                mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.0.toFloat()))

            }
        }
    }

    /**
     * Stores the coordinates for onSaveSettings and marks AROUND_ME, so the geocoded address
     * reaches the label.
     */
    override fun onMyLocationPicked(location: Location) {
        aroundMeLatitude = location.latitude
        aroundMeLongitude = location.longitude
        mLocationUpdateSource =
            LOCATION_UPDATE_SOURCE.AROUND_ME
        setupAdLocationOnMap(location.latitude, location.longitude)

        mPresenter.onSelectedMyLocation(location)
    }

    /**
     * REQUEST_LOCATION goes to the presenter. For REQUEST_NEIGHBORHOOD, an empty choice falls back
     * to the city's name and coordinates.
     */
    override fun onOptionSelected(requestCode: Int, selected: String) {
        if (requestCode == REQUEST_LOCATION)
            mPresenter.onLocationPicked(selected)
        else if (requestCode == REQUEST_NEIGHBORHOOD) {
            if (selected.isEmpty()) {
                mFullAddress.text = mLocality?.name
                setupAdLocationOnMap(mLocality?.latitude, mLocality?.longitude)
            } else {
                mPresenter.onSelectedNeighborhood(selected)
            }
        }
    }

    /**
     * Up navigation acts like back when attached; otherwise the default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (parentActivity != null) {
                parentActivity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Unregisters from the bus, matching the registration in onResume. Map errors are only
     * printed.
     */
    override fun onPause() {
        BusProvider.getInstance().unregister(this)

        if (mapView != null) try {
            mapView?.onPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first permission's result is checked; when granted, any pending runnable runs.
        if (requestCode == RC_STORAGE_CAMERA_PERMISSION && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                runAfterPermissionGranted?.run()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        BusProvider.getInstance().register(this)
        if (mapView != null) {
            try {
                mapView?.onResume()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Connecting here and disconnecting in onStop keeps the client active only while the fragment
     * is started.
     */
    override fun onStart() {
        super.onStart()
        mapView?.onStart()
        mGoogleApiClient?.connect()
    }

    override fun onStop() {
        mapView?.onStop()
        mGoogleApiClient?.disconnect()
        super.onStop()
    }

    /**
     * Email verification: Email valid
     */
    override fun onSuccessFullEmailValidation() {
        LOGE(TAG, "Email valid")
    }

    /**
     * Binds every view before anything reads it; setupProfileInfo and the spinner listener rely on
     * these lateinit fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.logout).setOnClickListener(this)
        // Profile
        mChangeUserPhoto = view.findViewById(R.id.change_image)
        mUserPhoto = view.findViewById(R.id.profile_image)
        mChangeUserPhotoIb = view.findViewById(R.id.change_picture_ib)
        mToolbar = view.findViewById(R.id.private_profile_toolbar)
        setToolBarStyle()

        mMaleGenderBtn = view.findViewById(R.id.ib_male)
        mFemaleGenderBtn = view.findViewById(R.id.ib_female)
        mFullAddress = view.findViewById(R.id.location)
        mNameEditText = view.findViewById(R.id.field_username)
        mLabelSetBirthday = view.findViewById(R.id.label_modify)
        mPickBirthdayButton = view.findViewById(R.id.pick_birthday)
        mBirthDayView = view.findViewById(R.id.birthday_view)
        mChangeLocationBtn = view.findViewById(R.id.change_location)
        mMailAddress = view.findViewById(R.id.field_email)
        mConfirmMailBtn = view.findViewById(R.id.btn_confirm_email)
        mEmailIcon = view.findViewById(R.id.icon_email)

        mChangePasswordLabel = view.findViewById(R.id.label_change_pwd)
        mChangePasswordBtn = view.findViewById(R.id.change_pwd)
        mChangePwdIcon = view.findViewById(R.id.icon_password)
        mChangeContactLabel = view.findViewById(R.id.label_contact)
        mChangeContactBtn = view.findViewById(R.id.change_contact)
        mChangeContactIcon = view.findViewById(R.id.icon_contact)
        notificationsSettingsLabel = view.findViewById(R.id.label_set_notifications)
        mNotificationsSettingsBtn = view.findViewById(R.id.change_notifications)
        mSaveSettings = view.findViewById(R.id.save_settings)
        mCountryFlag = view.findViewById(R.id.icon_country)

        mSpinner = view.findViewById(R.id.field_country)

        // Spinner positions follow the cached country list order, which the second listener branch
        // indexes.
        val countries = CacheMemory.getCachedCountries().toArraylist()
        val countryAdapter =
            CountrySpinnerAdapter(view.context, countries)
        mSpinner?.adapter = countryAdapter


        mSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // With a stored country, the spinner is forced back to that country's index, then
                // disabled and greyed. The flag shows mSelectedCountry, which setupProfileInfo
                // sets.
                if (user?.country != null) {
                    LOGE(TAG, "Default country")
                    val country = user?.country
                    val index = if (user?.country != null || country != null) {
                        EntityUtils.getIndexFromCountry(
                            user?.country!!.id
                        )
                    } else null
                    if (index != null) {
                        parent?.setSelection(index)
                        // Child 0 is the view showing the current selection, so styling it affects
                        // only the displayed item.
                        val selectedTextView = parent?.getChildAt(0) as? TextView
                        selectedTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

                        val countryFlag =
                            requireView().findViewById<SimpleDraweeView>(R.id.icon_country)
                        countryFlag.setImageURI(UIUtils.getCountryFlag(mSelectedCountry?.code))
                        if (view != null) {
                            val color =
                                ContextCompat.getColor(view.context, R.color.dark_blue)
                            selectedTextView?.setTextColor(color)
                        }
                        mSpinner?.selectedView?.isEnabled = false
                        mSpinner?.background = parentActivity?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.round_corner_background_grey
                            )
                        }
                        mSpinner?.isEnabled = false
                    }
                } else if (user != null && (++check > 2 || user?.country == null)) {
                    LOGE(TAG, "Selecting")
                    mSelectedCountry = countries[position]
                    isCountryChanged = true
                    val selectedTextView = parent?.getChildAt(0) as TextView
                    selectedTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    val countryFlag =
                        requireView().findViewById<SimpleDraweeView>(R.id.icon_country)
                    countryFlag.setImageURI(UIUtils.getCountryFlag(mSelectedCountry?.code))
                    if (view != null) {
                        val color = ContextCompat.getColor(
                            view.context,
                            R.color.dark_blue
                        )

                        selectedTextView.setTextColor(color)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Set all listeners
        setListeners()

        // Confirm mail button status
        setConfirmMailBtnVisibility()

        // Password and mail views status
        setViewStatus()

        // Configure the user image drawee
        val draweeControllerBuilder = Fresco.newDraweeControllerBuilder()
        // The supplier is attached before build, so later setSupplier calls change the photo.
        draweeControllerBuilder.dataSourceSupplier = retainingSupplier
        mUserPhoto.controller = draweeControllerBuilder.build()

        // Update user fields if needed
        if (_goToChangeContacts)
            launchChangeContactDialog()

        // Built after the views so a resolution dialog has a host. onStart connects it.
        buildGoogleApiClient()

        // Asks the presenter for the signed-in account's user.
        val uid = mAccountUtils.userId
        uid?.apply {
            mPresenter.getUserInfo(this)
        }

        // An intent-provided user is shown immediately without waiting for the presenter.
        if (user != null)
            setupProfileInfo()


    }
    fun setLocationCoordinates(user: UserAccessor?) {
        val lat = user?.latitude?.toDouble()
        val lng = user?.longitude?.toDouble()
        if (lat == 0.0 && lng == 0.0) {
            mFullAddress.setText(user?.country?.name)
            return
        }

        setupAdLocationOnMap(lat, lng)
    }



    /**
     * Marks the filter selection as "my position" with a gold highlight when filterLocalisation
     * exists, then updates the map.
     */
    override fun setSelectedLocationMyPosition(location: Location) {
        filterLocalisation?.imgRes = R.drawable.ic_mylocation
        filterLocalisation?.selected = getString(R.string.ma_position)
        filterLocalisation?.isHighlighted = true
        filterLocalisation?.colorizeColor =
            parentActivity?.let { activity -> ContextCompat.getColor(activity, R.color.gold) }
        setupAdLocationOnMap(location.latitude, location.longitude)
    }

    /**
     * A public locality counts as a city and replaces the address. A non-public one is a
     * sub-locality prefixed to the current text: "City" then "Quarter" gives "Quarter, City".
     */
    override fun setSelectedLocationName(locality: LocalityAccessor) {
        if (locality.isPublic) {
            mLocationUpdateSource =
                LOCATION_UPDATE_SOURCE.CITY
            mLocality = locality
            fullAddress = locality.name
            mFullAddress.setText(fullAddress)
            longitude = mLocality?.longitude
            latitude = mLocality?.latitude
            setupAdLocationOnMap(mLocality?.latitude, mLocality?.longitude)

        } else {
            mSubLocality = locality
            mLocationUpdateSource =
                LOCATION_UPDATE_SOURCE.SUB_LOCALITY
            fullAddress = "${mSubLocality?.name}, $fullAddress"
            mFullAddress.setText(fullAddress)
            longitude = mSubLocality?.longitude
            latitude = mSubLocality?.latitude
            setupAdLocationOnMap(mSubLocality?.latitude, mSubLocality?.longitude)
        }
    }

    /**
     * The label uses the sub-locality while latitude and longitude keep the city's values. The map
     * is centred on the sub-locality.
     */
    override fun setSelectedSubLocationName(location: LocalityAccessor) {
        mSubLocality = location
        mLocationUpdateSource =
            LOCATION_UPDATE_SOURCE.SUB_LOCALITY
        fullAddress = "${mSubLocality?.name}, $fullAddress"
        mFullAddress.setText(fullAddress)
        longitude = mLocality?.longitude
        latitude = mLocality?.latitude
        setupAdLocationOnMap(mSubLocality?.latitude, mSubLocality?.longitude)
    }

    /**
     * Stores the presenter's flag.
     */
    override fun showDistance(show: Boolean) {
        showDistance = show
    }

    /**
     * Runs only while added. It refreshes the cached user, resets the email field, re-checks
     * verification visibility and asks the host to verify the new email.
     */
    override fun showEmailUpdateSuccessful(user: UserAccessor) {
        if (isAdded) {
            Toast.makeText(
                CoinAfriqueApplication.instance.context,
                CoinAfriqueApplication.instance.context.getString(R.string.mail_update_success),
                Toast.LENGTH_SHORT
            ).show()

            // Update the database cached user info
            FirebaseDatabaseHelper.updateUserInfo(user, null)

            // Reset mail address EditText
            mMailAddress.setText(user.email)
            clearFocus(mMailAddress)
            setEmailVerificationStatus()
            mCallback?.verifyMail()
        }
    }

    override fun showExpiredSession() {
        parentActivity?.onBackPressed()
    }

    /**
     * Showing creates a new dialog each time. Hiding dismisses it, logs any failure as non-fatal,
     * and always nulls the reference.
     */
    override fun showLogOutProgress(isShowing: Boolean) {
        if (isShowing && parentActivity != null) {
            mUpdateProgress = ProgressDialog.show(
                parentActivity,
                null,
                CoinAfriqueApplication.instance.context.getString(R.string.progress_message_logout),
                true
            )
        } else try {
            if (mUpdateProgress != null && mUpdateProgress!!.isShowing) {
                mUpdateProgress!!.dismiss()
            }
        } catch (ex: Exception) {
            CrashlyticsEvent.logNonFatalException(ex)
        } finally {
            mUpdateProgress = null
        }
    }

    /**
     * Stores the presenter's flag.
     */
    override fun showNeighborhood(show: Boolean) {
        showNeighborhood = show
    }

    /**
     * A short toast asking the user to check the internet connection.
     */
    override fun showNetworkError() {
        Toast.makeText(
            parentActivity,
            CoinAfriqueApplication.instance.context.getString(R.string.message_error_check_internet),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The toast needs an attached activity; the dialog is dismissed only when it is showing.
     */
    override fun showPasswordUpdateSuccessful() {
        if (parentActivity != null) {
            Toast.makeText(
                parentActivity,
                CoinAfriqueApplication.instance.context.getString(R.string.toast_user_update_password_successful),
                Toast.LENGTH_SHORT
            ).show()
        }

        if (passwordUpdateDialog != null && passwordUpdateDialog!!.isShowing) {
            passwordUpdateDialog!!.dismiss()
        }
    }

    /**
     * Opens the city picker as a child dialog with the given cities. The choice returns through
     * onCityPicked or onMyLocationPicked.
     */
    override fun showPickLocation(
        countryName: String,
        currentCities: ArrayList<LocalityAccessor>,
        isMyLocationSelected: Boolean,
        citySelected: LocalityAccessor?
    ) {
        isNewInstance = true
        val title = CoinAfriqueApplication.instance.context.getString(R.string.localisation)
        showDialogFragment(
            LocationSelectionFragment.newInstance(
                title,
                currentCities,
                false,
                null,
                true,
                true
            )
        )
    }

    /**
     * Remembers the city and sets the shared request code so later picks are treated as
     * neighborhoods.
     */
    override fun showPickNeighborhood(locality: LocalityAccessor, selected: LocalityAccessor?) {
        mLocality = locality
        REQUEST_CODE_DEFAULT = REQUEST_NEIGHBORHOOD
        val neighborhoods = locality.subLocalities
        val options: MutableList<FilterOption?> = ArrayList(neighborhoods.size)
        for (mNeighborhood in neighborhoods) {
            options.add(FilterOption(mNeighborhood.name, false))
        }

        showDialogFragment(
            LocationSelectionFragment.newInstance(
                getString(R.string.localisation),
                neighborhoods,
                false,
                null,
                false,
                true
            ), true
        )

        // Cleared after the picker is shown.
        isNewInstance = false
    }

    /**
     * 200 and 300 map to the photo error, 100 to the network error; any other code leaves the
     * message null.
     */
    override fun showProfileImageUpdateError(repoStatus: Int) {
        var errorMsg: String? = null
        when (repoStatus) {
            200, 300 -> {
                errorMsg = CoinAfriqueApplication.instance.context.getString(R.string.message_error_update_user_profile_picture)
            }

            100 -> {
                errorMsg = CoinAfriqueApplication.instance.context.getString(R.string.message_error_check_internet)
            }
        }
        if (context != null) {
            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showToastMessage(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showUpdateAlertEmailDialog(completeProfilePayload: APISignUpPayload) {
        launchAlertEmailUpdateDialog(completeProfilePayload)
    }

    /**
     * Code 2 compares the first error code, ignoring case, so it needs at least one entry. Unknown
     * codes fall back to a generic short toast; known ones use the custom toast.
     */
    override fun showUpdateError(serverResponseError: Int, errorCode: MutableList<String>) {
        val context = CoinAfriqueApplication.instance.context

        val msg: String? = when (serverResponseError) {
            2 -> when {
                errorCode[0].equals(context.getString(R.string.error_code_blank), true) ->
                    context.getString(R.string.error_message_blank)
                errorCode[0].equals(context.getString(R.string.error_code_already_exists), true) ->
                    context.getString(R.string.error_message_mail_already_exist)
                else -> context.getString(R.string.user_mail_already_registered)
            }
            100 -> context.getString(R.string.message_error_check_internet)
            200, 300 -> context.getString(R.string.message_error_update_user_profile)
            9 -> context.getString(R.string.auth_error_invalid_phone_message)

            10 -> context.getString(
                R.string.auth_error_invalid_whats_app_message
            )
            11 -> context.getString(R.string.auth_error_invalid_country_message)
            14 -> context.getString(R.string.error_update_phone_and_whatsapp_contact)
            15 -> context.getString(R.string.error_update_phone_contact)
            16 -> context.getString(R.string.error_update_phone_contact)
            else -> null
        }

        msg.let {
            if (it.isNullOrEmpty())
                Toast.makeText(
                    context,
                    context.getString(R.string.message_update_erreur),
                    Toast.LENGTH_SHORT
                )
                    .show()
            else
                showToast(it)
        }
    }

    /**
     * Marks the profile for refresh and swaps the drawee supplier to the new photo URL.
     */
    override fun showUpdatePhotoSuccessful(updatedUser: UserAccessor) {
        mAccountUtils.refreshPrivateProfile = true

        val imagePipeline =
            Fresco.getImagePipeline()

        retainingSupplier.setSupplier(
            imagePipeline.getDataSourceSupplier(
                ImageRequest.fromUri(updatedUser.userMainPhoto),
                null,
                ImageRequest.RequestLevel.FULL_FETCH
            )
        )

        // Toast notification
        Toast.makeText(
            CoinAfriqueApplication.instance.context,
            CoinAfriqueApplication.instance.context.getString(R.string.toast_profile_picture_update_successful),
            Toast.LENGTH_SHORT
        ).show()


        // The updated user carries only the id and the new photo: the photo goes into the full user
        user?.userMainPhoto = updatedUser.userMainPhoto

        // Update the database cached user info
        FirebaseDatabaseHelper.updateUserInfo(user, null)

        // Notify main host activity about the update
        mCallback?.onUpdateSuccessful(user)
    }

    /**
     * Hiding is skipped while the activity is finishing. The reference is kept, and
     * isProgressShowing checks isShowing.
     */
    override fun showUpdateProgress(show: Boolean) {
        if (parentActivity == null) return

        if (show)
            mUpdateProgress = ProgressDialog.show(
                parentActivity, null,
                getString(R.string.progress_message_updating), true
            )
        else {
            if (!parentActivity!!.isFinishing)
                mUpdateProgress?.dismiss()
        }
    }

    /**
     * Sets refresh flags for other tabs when verification state or country changed, then either
     * hands off to the host or redisplays through showUserInfo.
     */
    override fun showUpdateSuccessful(updatedUser: UserAccessor) {
        clearFocus(mMailAddress)

        mAccountUtils.refreshPrivateProfile = true

        mMailAddress.error = null
        if (mIsEmailVerified != updatedUser.emailVerified) {
            mAccountUtils.refreshFavoriteTab = true
        }

        if (isCountryChanged) {
            mAccountUtils.refreshHomeTab = true
        }


        Toast.makeText(
            CoinAfriqueApplication.instance.context,
            CoinAfriqueApplication.instance.context.getString(R.string.toast_user_update_successful),
            Toast.LENGTH_SHORT
        ).show()


        setConfirmMailBtnVisibility()
        setEmailVerificationStatus()


        if (isUpdatingMissingFields) {
            // Notify host activity about the update
            mCallback?.onUpdateSuccessful(updatedUser)
        } else {
            // Refresh the displayed profile with the updated user
            isUpdatingProfileInfosOrImage = true
            // The flag set above makes showUserInfo cache the user and notify the host once.
            showUserInfo(updatedUser)
        }
    }

    /**
     * Replaces the edited user, records its verification state and sets USER_PROFILE as the map
     * source. Views are filled only while added.
     */
    override fun showUserInfo(user: UserAccessor) {
        this.user = user
        mIsEmailVerified = user.emailVerified
        mLocationUpdateSource = LOCATION_UPDATE_SOURCE.USER_PROFILE

        if (isAdded) {
            setupProfileInfo()
        }

        if (isUpdatingProfileInfosOrImage) {

            // Update the database cached user info
            FirebaseDatabaseHelper.updateUserInfo(user, null)

            mCallback?.onUpdateSuccessful(user)
            isUpdatingProfileInfosOrImage = false
        }

    }

    /**
     * Email verification: Start email verification process
     */
    override fun startEmailCodeVerificationProcess() {
        // Verification itself runs in the host activity.
        mCallback?.verifyMail()
    }

    override fun hideNeighborhood() {
        // Not implemented method
    }

    override fun loadingUserInfo(loading: Boolean) {
        //Not implemented method
    }


    override fun onLocalityLoaded(locality: LocalityAccessor) {
        //Not implemented method
    }

    override fun setSelectedNeighborhood(selected: String) {
        //Not implemented method
    }

    companion object {
        const val RC_STORAGE_CAMERA_PERMISSION = 200
        const val PLAY_SERVICE_RC = 600
        const val MIN_NAME_LENGTH = 3
        private val TAG = LogUtils.makeLogTag(UpdateUserProfileFragment::class.java)
        /**
         * Mutable and shared by every instance. It starts at -1 and becomes REQUEST_NEIGHBORHOOD
         * after showPickNeighborhood.
         */
        var REQUEST_CODE_DEFAULT = -1
        const val REQUEST_LOCATION = 1551
        const val REQUEST_NEIGHBORHOOD = 1552


        /**
         * These characters are pasted into a regex character class, so adding "]", "\\" or a
         * leading "^" would change that pattern's meaning.
         */
        const val FORBIDDEN_SYMBOLS = "&=<>,+"

        /**
         * Takes no arguments; user data arrives through the host activity's intent.
         */
        fun newInstance(): UpdateUserProfileFragment {
            return UpdateUserProfileFragment()
        }

    }
}
