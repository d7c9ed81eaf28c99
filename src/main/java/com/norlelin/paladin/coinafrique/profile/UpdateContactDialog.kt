/*
 * A full-screen dialog that loads the signed-in user's phone and WhatsApp numbers, shows each as a
 * country-code field plus a national-number field, and sends edited numbers back through an
 * injected view model. onCreate starts the contact request before any view exists. onViewCreated
 * binds the views and observes two LiveData streams: one delivers the user to fill the form, the
 * other reports the update request as loading, error or success. Saving validates the form, joins
 * each code field with its number into an APISignUpPayload, and hands it to updateContactNumbers.
 * The lateinit view fields can only be read after initViews has run.
 */
package com.norlelin.paladin.coinafrique.profile

import android.app.ProgressDialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.block
import com.norlelin.paladin.coinafrique.blockPrefix
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpPayload
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.profile.updateprofile.UpdateUserProfilePresenter
import com.norlelin.paladin.coinafrique.utils.FormUtils
import com.norlelin.paladin.coinafrique.utils.IAccountUtils

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class UpdateContactDialog : DialogFragment() {
    /**
     * Created anew on every LOADING state and cancelled and set to null on ERROR or SUCCESS, so at
     * most one reference is held at a time.
     */
    private var mUpdateProgress: ProgressDialog? = null
    private var mSelectedCountry: CountryAccessor? = null

    /**
     * Holds the selected country's zipCode, which is copied into both code fields when the user
     * arrives.
     */
    private var mSelectedCountryId: String? = null


    private lateinit var mMainNumberZipCode: EditText
    private lateinit var mMainPhoneNumber: EditText

    private lateinit var mWhatsAppZipCode: EditText
    private lateinit var mWhatsAppPhoneNumber: EditText

    private lateinit var mSaveContactSettings: Button

    val mAccountUtils by inject<IAccountUtils>()
    val mPresenter by inject<UpdateUserProfilePresenter> { parametersOf(this) }
    private val viewModel by inject<UpdateContactViewModel>()

    /**
     * Created on first use from the attached activity; the first use is a parse in setMainNumber
     * or setWhatsAppStyle.
     */
    private val util by lazy { PhoneNumberUtil.createInstance(activity) }

    /**
     * A number is accepted when it is not empty and holds digits only (TextUtils.isDigitsOnly("")
     * is true, hence the emptiness check).
     */
    private fun checkPhoneNumber(phoneView: EditText): Boolean =
        phoneView.text.toString().isNotEmpty() && TextUtils.isDigitsOnly(phoneView.text.toString())

    private fun clearFocus(mainPhoneNumber: EditText) {
        mainPhoneNumber.error = null
        mainPhoneNumber.clearFocus()
    }

    /**
     * Returns null for a null number, an empty string when the parsed number carries no country
     * code, and otherwise the code's digits without a plus sign (a parsed +33 number gives "33").
     */
    private fun getCountryCode(phoneNumber: Phonenumber.PhoneNumber?): String? {
        return phoneNumber?.let {
            if (phoneNumber.hasCountryCode()) {
                phoneNumber.countryCode.toString()
            } else {
                ""
            }
        }
    }

    /* Restores the leading zeros that are not part of the parsed national number */
    private fun getPhoneNumber(phoneNumber: Phonenumber.PhoneNumber?): String? {
        // nationalNumber is a Long, so parsing drops leading zeros. When the italian-leading-zero
        // flag is set, numberOfLeadingZeros zeros are put back in front. For example, national
        // number 612345 with one leading zero becomes "0612345". A null input returns null.
        return phoneNumber?.let {
            if (phoneNumber.isItalianLeadingZero && phoneNumber.numberOfLeadingZeros >= 0) {
                // Builds n copies of "0"; when the count is 0 the joined prefix is "".
                val array: Array<String> = Array(phoneNumber.numberOfLeadingZeros) {"0"}
                val leadingZero = array.joinToString(separator = "")

                val nationalNumber = phoneNumber.nationalNumber

                "${leadingZero}${nationalNumber}"
            } else {
                phoneNumber.nationalNumber.toString()
            }
        }
    }

    /**
     * Must run before anything reads the lateinit fields, which is why onViewCreated calls it
     * before registering the observers.
     */
    private fun initViews(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
        toolbar.title = CoinAfriqueApplication.instance.context.getString(R.string.str_change_contact)

        mMainNumberZipCode = view.findViewById(R.id.country_zip_code)
        mWhatsAppZipCode = view.findViewById(R.id.field_whats_app_zip_code)

        mMainPhoneNumber = view.findViewById(R.id.field_phone)
        mWhatsAppPhoneNumber = view.findViewById(R.id.field_whatsapp)

        mSaveContactSettings = view.findViewById(R.id.save_contact_settings)
    }

    /**
     * The main number is required and must be digits only. The WhatsApp number is checked only
     * when both its code field and its number field are filled, so an empty WhatsApp pair never
     * fails the form. A bad main number sets no field error; the user only sees the toast from
     * onSaveSettings.
     */
    private fun isFormValid(): Boolean {
        var isValid =  !TextUtils.isEmpty(mMainPhoneNumber.text.toString()) && checkPhoneNumber(mMainPhoneNumber)

        if (isViewNonEmpty(mWhatsAppZipCode) && isViewNonEmpty(mWhatsAppPhoneNumber)) {
            isValid = if (checkPhoneNumber(mWhatsAppPhoneNumber)) {
                isValid
            } else {
                // Only a failing WhatsApp number gets an inline error; validity otherwise keeps
                // the main-number result.
                mWhatsAppPhoneNumber.error = CoinAfriqueApplication.instance.context.getString(R.string.verify_phone)
                false
            }
        }

        return isValid
    }

    private fun isViewNonEmpty(view: TextView) = !TextUtils.isEmpty(view.text.toString())

    private fun onSaveSettings() {
        if (isFormValid()) {
            // Old errors are cleared only after validation passes, so a failed save keeps any
            // error it just set.
            val toBeClearedViews: Array<TextView> = arrayOf(mMainPhoneNumber, mWhatsAppZipCode, mWhatsAppPhoneNumber)
            removeErrorIfExist(*toBeClearedViews)

            val payloadForm = APISignUpPayload()

            if (!TextUtils.isEmpty(mMainPhoneNumber.text.toString())) {
                // The code field text and the number are joined with no separator, e.g. "+33" and
                // "612345678" give "+33612345678".
                payloadForm.phone = "${mMainNumberZipCode.text}${mMainPhoneNumber.text}"
            } else {
                payloadForm.phone = ""
            }

            if (!TextUtils.isEmpty(mWhatsAppPhoneNumber.text.toString())) {
                val whatsAppUniqueNumber = "${mWhatsAppZipCode.text}${mWhatsAppPhoneNumber.text}"
                // Unlike the main phone, the joined WhatsApp string goes through block() before it
                // is stored in the payload.
                payloadForm.whatsapp_phone = whatsAppUniqueNumber.block()
            } else {
                payloadForm.whatsapp_phone = ""
            }

            // The outcome comes back through the observer registered in
            // setUpdateContactViewModelObserver, not as a return value.
            viewModel.updateContactNumbers(payloadForm)

        } else {
            Toast.makeText(activity, getString(R.string.toast_error_check_form), Toast.LENGTH_SHORT).show()
        }
    }

    private fun refreshUserData() {
        clearFocus(mMainPhoneNumber)
        clearFocus(mWhatsAppPhoneNumber)

        // Sets a flag through account utils telling other screens to reload the private profile;
        // the dialog itself stays open.
        mAccountUtils.setRefreshPrivateProfile(true)
        // The success toast is shown only while the fragment is still attached to an activity.
        activity?.let { Toast.makeText(it, getString(R.string.toast_user_update_successful), Toast.LENGTH_SHORT).show() }
    }

    private fun removeErrorIfExist(vararg views: TextView) {
        views.forEach { view ->
            if (view.error != null) {
                view.error = null
            }
        }
    }

    /**
     * Only the national part is written to the main number field. The main code field keeps the
     * country zipCode set in setUserContacts, even if the stored number has a different code.
     */
    private fun setMainNumber(user: UserAccessor?, mSelectedCountry: CountryAccessor?) {
        var tel = user?.telephone

        /* Prepend the country code when the stored number has none */
        if (!TextUtils.isEmpty(user?.telephone) &&
            !FormUtils.hasPhoneCode(user?.telephone) &&
            mSelectedCountry != null && !TextUtils.isEmpty(mSelectedCountry.zipCode)
        ) {
            // A stored number without a phone code gets the country zipCode in front, so "+33" and
            // "612345678" become "+33612345678".
            tel = "${mSelectedCountry.zipCode}${user?.telephone}"
        }

        try {
            // Parsing with a null default region needs a number that starts with "+". Otherwise
            // NumberParseException is thrown and caught below, and the field stays empty.
            val mainPhoneNumber = util?.parse(tel, null)
            mMainPhoneNumber.setText(getPhoneNumber(mainPhoneNumber))
        } catch (e: NumberParseException) {
            e.printStackTrace()
        }
    }

    private fun setUpdateContactViewModelObserver() {
        viewModel.observeUserUpdateLiveData().observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                ResourceState.ERROR -> {
                    showUpdateProgress(false)

                    // API error codes
                    val message: String? = when (resource.code) {
                        // Codes 14 and 17 flag both fields, 9 and 16 flag the main field, and 10
                        // and 15 flag the WhatsApp field. Any other code yields null and falls
                        // through to the generic toast.
                        14 -> {
                            mMainPhoneNumber.error  = CoinAfriqueApplication.instance.context.getString(R.string.number_exists_already)
                            mWhatsAppPhoneNumber.error  = CoinAfriqueApplication.instance.context.getString(R.string.number_exists_already)
                            CoinAfriqueApplication.instance.context.getString(R.string.error_update_phone_and_whatsapp_contact)
                        } 9 -> {
                            mMainPhoneNumber.error  = CoinAfriqueApplication.instance.context.getString(R.string.number_invalid)
                            CoinAfriqueApplication.instance.context.getString(R.string.auth_error_invalid_phone_message)
                        } 10 -> {
                            mWhatsAppPhoneNumber.error  = CoinAfriqueApplication.instance.context.getString(R.string.number_invalid)
                            CoinAfriqueApplication.instance.context.getString(R.string.auth_error_invalid_whats_app_message)
                        } 15 -> {
                            mWhatsAppPhoneNumber.error  = CoinAfriqueApplication.instance.context.getString(R.string.number_exists_already)
                            CoinAfriqueApplication.instance.context.getString(R.string.error_update_phone_contact)
                        } 16 -> {
                            mMainPhoneNumber.error  = CoinAfriqueApplication.instance.context.getString(R.string.number_exists_already)
                            CoinAfriqueApplication.instance.context.getString(R.string.error_update_phone_contact)
                        } 17 -> {
                            mMainPhoneNumber.error  = CoinAfriqueApplication.instance.context.getString(R.string.number_invalid)
                            mWhatsAppPhoneNumber.error  = CoinAfriqueApplication.instance.context.getString(R.string.number_invalid)
                            CoinAfriqueApplication.instance.context.getString(R.string.error_message_invalid_numbers)
                        }
                        else -> {
                            null
                        }
                    }

                    // A null or empty message uses a plain toast with the generic update error; a
                    // mapped message uses the custom toast layout.
                    if (message.isNullOrEmpty()) {
                        Toast.makeText(
                            activity,
                            CoinAfriqueApplication.instance.context.getString(R.string.message_update_erreur),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        showToast(message)
                    }
                }
                ResourceState.LOADING -> {
                    showUpdateProgress(true)
                }
                ResourceState.SUCCESS -> {
                    showUpdateProgress(false)

                    refreshUserData()
                }
            }
        })
    }

    /**
     * The country is taken only when user.country is non-null; otherwise mSelectedCountry keeps
     * its earlier value, which starts as null.
     */
    private fun setUserContacts(user: UserAccessor) {
        if (user.country != null) {
            mSelectedCountry = user.country
            mSelectedCountryId = mSelectedCountry?.zipCode

            if (!mSelectedCountryId.isNullOrEmpty()) {
                mMainNumberZipCode.setText(mSelectedCountryId)
                mWhatsAppZipCode.setText(mSelectedCountryId)
            }
        }

        val telephone = user.telephone
        if (!telephone.isNullOrEmpty()) {
            setMainNumber(user, mSelectedCountry)
        }

        // The WhatsApp fields are filled only when the remote config flag is true; a null
        // remoteConfig counts as false.
        if (CoinAfriqueApplication.instance.remoteConfig?.getBoolean("whatsapp_migration") == true) {
            setWhatsAppStyle(user, mSelectedCountry)
        }
    }

    /**
     * The bold font is applied to the WhatsApp code field even when the user has no WhatsApp
     * number. Here, unlike the main number, both the code field and the number field come from the
     * parsed number.
     */
    private fun setWhatsAppStyle(user: UserAccessor?, mSelectedCountry: CountryAccessor?) {
        val typefaceCompat: Typeface? = ResourcesCompat.getFont(
            CoinAfriqueApplication.instance.context,
            R.font.montserrat_bold
        )
        mWhatsAppZipCode.typeface = typefaceCompat

        var whatsAppNumber: String? = user?.whatsapp

        /* Prepend the country code when the stored number has none */
        if (!TextUtils.isEmpty(user?.whatsapp) &&
            !FormUtils.hasPhoneCode(user?.whatsapp) &&
            mSelectedCountry != null && !TextUtils.isEmpty(mSelectedCountry.zipCode)) {
            whatsAppNumber = "${mSelectedCountry.zipCode}${user?.whatsapp}"
        }

        if (!TextUtils.isEmpty(whatsAppNumber)) {
            try {
                val whatsAppPhoneNumber = util?.parse(whatsAppNumber, null)

                val phoneNumber = getPhoneNumber(whatsAppPhoneNumber)

                // The parsed country code replaces the zipCode written earlier by setUserContacts.
                // When the parse finds no code, the field is set from block() applied to an empty
                // string.
                val zipCode = getCountryCode(whatsAppPhoneNumber)?.let { it.block() }

                // If parsing throws, neither field is changed and the zipCode prefill stays.
                mWhatsAppZipCode.setText(zipCode)
                mWhatsAppPhoneNumber.setText(phoneNumber)
            } catch (e: NumberParseException) {
                e.printStackTrace()
            }

        }
    }

    private fun setupProfileInfo() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A value already
        // posted by the request from onCreate is delivered when the observer attaches.
        viewModel.userLiveData.observe(viewLifecycleOwner, { user ->
            if (user == null) {
                Toast.makeText(
                    activity,
                    getString(R.string.toast_account_not_found),
                    Toast.LENGTH_SHORT
                ).show()
                // dismissAllowingStateLoss does not throw if the fragment's state has already been
                // saved when the null user arrives.
                dismissAllowingStateLoss()
            } else {
                setUserContacts(user)
            }
        })
    }

    private fun showToast(message: String?) {
        val inflater = layoutInflater
        // The lookup for the root container goes through the fragment's view and may return null,
        // in which case the layout is inflated without a parent.
        val layout = inflater.inflate(R.layout.custom_toast_view, view?.findViewById(R.id.custom_toast_container))
        layout.setBackgroundResource(R.drawable.custom_toast_bgd)
        val text = layout.findViewById<TextView>(R.id.text)
        text?.text = message

        val toast = Toast(activity)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

    private fun showUpdateProgress(show: Boolean) {
        if (show) {
            // The progress dialog is not cancelable, so the user waits until an ERROR or SUCCESS
            // state hides it.
            mUpdateProgress = ProgressDialog(activity)
            mUpdateProgress?.setMessage(getString(R.string.progress_message_updating))
            mUpdateProgress?.setCancelable(false)
            mUpdateProgress?.show()
        } else {
            mUpdateProgress?.cancel()
            mUpdateProgress = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)

        // No request is made when there is no user id, so the form stays unfilled.
        val mUserId = mAccountUtils.userId
        if (mUserId != null) {
            viewModel.getUserContactNumbers(mUserId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.change_contact, container, false)
    }

    override fun onStart() {
        super.onStart()

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // Runs in onStart, after the dialog window exists, to stretch the window to full width and
        // height.
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(view)

        mSaveContactSettings.setOnClickListener {
            onSaveSettings()
        }

        setupProfileInfo()
        setUpdateContactViewModelObserver()

        blockPrefix(mMainNumberZipCode, PREFIX_REQUIRED_CHAR)
        blockPrefix(mWhatsAppZipCode, PREFIX_REQUIRED_CHAR)
    }

    companion object {
        /**
         * Passed to blockPrefix for both country-code fields.
         */
        private const val PREFIX_REQUIRED_CHAR = "+"
    }
}
