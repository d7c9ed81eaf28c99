/*
 * Collects a requester's surname, first name, phone (prefix plus number), email, monthly revenue
 * bracket and professional situation, and sends them through the activity-shared
 * AutoCheckViewModel together with vehicle and campaign values taken from the fragment arguments.
 * newInstance stores those values in a Bundle, onCreateView copies them into fields, and
 * onViewCreated then builds the spinners, listeners and contact links. Save runs validateForm and
 * then sendForm. The view model's saved-profile LiveData feeds onProfileChanged, which moves the
 * screen between loading, success and error states. WhatsApp, phone and email contact actions can
 * be reached both from their text views and from clickable spans in one composed label, with the
 * numbers chosen by country code.
 */
package com.norlelin.paladin.coinafrique.addetail.autocheck

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.shared.EmptyDefaultSpinnerArrayAdapter
import com.norlelin.paladin.coinafrique.utils.FormUtils
import com.google.android.material.textfield.TextInputLayout

import org.koin.android.viewmodel.ext.android.sharedViewModel

class AutocheckFormFragment : Fragment() {

    /**
     * Resolved through Koin against the hosting activity, so other fragments of the same activity
     * get the same instance; the lookup happens on the first getViewModel() call, which needs the
     * fragment to be attached.
     */
    private val viewModelLazy: Lazy<AutoCheckViewModel> = sharedViewModel()

    /**
     * These fields are filled from the arguments in onCreateView; each stays null when newInstance
     * received null for it, because the key is then never written.
     */
    private var adId: String? = null
    private var vehicleBrand: String? = null
    private var vehicleModel: String? = null
    private var vehicleUrl: String? = null
    private var utmCampaign: String? = null
    private var utmMedium: String? = null
    private var utmSource: String? = null
    /**
     * Stays 0 when the price argument is missing or cannot be parsed.
     */
    private var price: Float = 0.0f

    /**
     * Only its uppercased value "CI" changes texts and contact numbers; any other value, including
     * null, takes the default branch.
     */
    private var countryCode: String? = null

    /**
     * This and the next three focus handlers clear the error of their own field only when it gains
     * focus; losing focus leaves any error in place until the next validation.
     */
    private fun onNameFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            requireView().findViewById<TextInputLayout>(R.id.name).error = null
        }
    }

    private fun onPrenomFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            requireView().findViewById<TextInputLayout>(R.id.prenom).error = null
        }
    }

    private fun onPhoneFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            requireView().findViewById<TextInputLayout>(R.id.phone).error = null
        }
    }

    private fun onEmailFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            requireView().findViewById<TextInputLayout>(R.id.email).error = null
        }
    }

    /**
     * The spinners show localized labels, and these maps turn the selected label into the value
     * that is sent. A label that is not a key falls back to the map's first value, which is the
     * first entry inserted because mutableMapOf keeps insertion order.
     */
    private fun onSaveClicked(
        revenues: Map<String, String>,
        situations: Map<String, String>,
        view: View
    ) {
        if (validateForm()) {
            _cleanErrors()
            // The phone is sent as prefix text, a hyphen and then the number, so a prefix "P" and
            // a number "N" give "P-N".
            getViewModel().sendForm(
                requireView().findViewById<TextInputLayout>(R.id.name).editText?.text.toString(),
                requireView().findViewById<TextInputLayout>(R.id.prenom).editText?.text.toString(),
                requireView().findViewById<TextInputLayout>(R.id.prefix).editText?.text.toString() + "-" + requireView().findViewById<TextInputLayout>(
                    R.id.phone
                ).editText?.text.toString(),
                requireView().findViewById<TextInputLayout>(R.id.email).editText?.text.toString(),
                revenues[requireView().findViewById<Spinner>(R.id.revenueMensuels).selectedItem.toString()]
                    ?: revenues.values.first(),
                situations[requireView().findViewById<Spinner>(R.id.profesionalSituation).selectedItem.toString()]
                    ?: situations.values.first(),
                vehicleBrand,
                vehicleModel,
                vehicleUrl,
                utmCampaign,
                utmMedium,
                utmSource,
                price,
                adId
            )
        }
    }

    /**
     * Finishes the whole hosting activity, not only this fragment; when the fragment is detached,
     * activity is null and nothing happens.
     */
    private fun onCloseClicked(view: View) {
        activity?.finish()
    }

    /**
     * Dials whatever phoneText currently shows. Uri.encode keeps characters such as '+' and spaces
     * intact inside the tel: URI, and ACTION_DIAL only opens the dialer with the number filled in,
     * without placing the call.
     */
    private fun callPhone() {
        startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:" + Uri.encode(requireView().findViewById<TextView>(R.id.phoneText).text.toString()))
            )
        )
    }

    /**
     * wa.me takes a number made only of digits, which is why the caller passes numberContact and
     * not the displayed text.
     */
    private fun openWhatsApp(numberContact: String) {
        val url = "https://wa.me/$numberContact"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * Undoes both disableForm and showLoading: it re-enables the inputs, hides the progress bar
     * and re-enables save. The prefix field is never toggled here or in disableForm.
     */
    private fun enableForm() {
        requireView().findViewById<TextInputLayout>(R.id.name).isEnabled = true
        requireView().findViewById<TextInputLayout>(R.id.prenom).isEnabled = true
        requireView().findViewById<TextInputLayout>(R.id.phone).isEnabled = true
        requireView().findViewById<TextInputLayout>(R.id.email).isEnabled = true
        requireView().findViewById<Spinner>(R.id.revenueMensuels).isEnabled = true
        requireView().findViewById<Spinner>(R.id.profesionalSituation).isEnabled = true
        requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
        requireView().findViewById<LinearLayoutCompat>(R.id.saveButton).isEnabled = true
    }

    /**
     * Only the inputs are disabled here; the progress bar and the save button are handled by
     * showLoading, so LOADING calls both.
     */
    private fun disableForm() {
        requireView().findViewById<TextInputLayout>(R.id.name).isEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.prenom).isEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.phone).isEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.email).isEnabled = false
        requireView().findViewById<Spinner>(R.id.revenueMensuels).isEnabled = false
        requireView().findViewById<Spinner>(R.id.profesionalSituation).isEnabled = false
    }

    private fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
        // Disabling save while loading stops a second send from starting before the first request
        // reports back.
        requireView().findViewById<LinearLayoutCompat>(R.id.saveButton).isEnabled = false
    }

    private fun showSuccess() {
        requireView().findViewById<ConstraintLayout>(R.id.successContainer).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.requestPret).visibility = View.GONE

        // Scroll to the success message after a short delay
        requireView().findViewById<NestedScrollView>(R.id.scrollViewAutocheck).postDelayed({
            // The delay gives the container that has just been made visible time to be laid out,
            // so the top read in scrollToSuccess is measured rather than stale.
            scrollToSuccess()
        }, 100)
    }

    private fun scrollToSuccess() {
        // The target is the container's top minus 20 raw pixels, which leaves a small margin above
        // the success message.
        requireView().findViewById<NestedScrollView>(R.id.scrollViewAutocheck).smoothScrollTo(
            0,
            requireView().findViewById<ConstraintLayout>(R.id.successContainer).top - 20
        )
    }

    /**
     * Runs every check without returning early, so all failing fields show their errors at once.
     * Checks on the same field assign error one after another, so the last failing check decides
     * the message. For example, an empty phone gets "required", but its length 0 also fails the
     * 9–10 range, so the invalid-phone message replaces it.
     */
    private fun validateForm(): Boolean {
        _cleanErrors()
        var error = false

        // Nom de famille
        if (requireView().findViewById<TextInputLayout>(R.id.name).editText?.text?.length == 0) {
            requireView().findViewById<TextInputLayout>(R.id.name).error =
                getString(R.string.error_field_required)
            error = true
        }

        // Prénom
        if (requireView().findViewById<TextInputLayout>(R.id.prenom).editText?.text?.length == 0) {
            requireView().findViewById<TextInputLayout>(R.id.prenom).error =
                getString(R.string.error_field_required)
            error = true
        } else if ((requireView().findViewById<TextInputLayout>(R.id.prenom).editText?.text?.length
                ?: 0) > 500
        ) {
            requireView().findViewById<TextInputLayout>(R.id.prenom).error =
                getString(R.string.error_max_caracteres, 500)
            error = true
        }

        // Email
        if (requireView().findViewById<TextInputLayout>(R.id.email).editText?.text?.length == 0) {
            requireView().findViewById<TextInputLayout>(R.id.email).error =
                getString(R.string.error_field_required)
            error = true
        }
        val email = requireView().findViewById<TextInputLayout>(R.id.email).editText?.text.toString()
        // This runs even after the required check failed, so an empty email ends up with the
        // invalid-mail message if FormUtils rejects it.
        if (!FormUtils.isValidEmailAddress(email)) {
            requireView().findViewById<TextInputLayout>(R.id.email).error =
                CoinAfriqueApplication.instance.context.getString(R.string.error_provide_valid_mail)
            error = true
        }
        if ((requireView().findViewById<TextInputLayout>(R.id.email).editText?.text?.length
                ?: 0) > 500
        ) {
            requireView().findViewById<TextInputLayout>(R.id.email).error =
                getString(R.string.error_max_caracteres, 500)
            error = true
        }

        // Phone number
        if (requireView().findViewById<TextInputLayout>(R.id.phone).editText?.text?.length == 0) {
            requireView().findViewById<TextInputLayout>(R.id.phone).error =
                getString(R.string.error_field_required)
            error = true
        }
        val length =
            requireView().findViewById<TextInputLayout>(R.id.phone).editText?.text?.length ?: 0
        // Accepts 9 or 10 characters of the number field alone, without the prefix: 8 fails, 9 and
        // 10 pass, 11 fails. Spaces count toward the length.
        if (!(9 <= length && length < 11)) {
            requireView().findViewById<TextInputLayout>(R.id.phone).error =
                getString(R.string.error_phone_invalid)
            error = true
        }

        // Monthly revenue
        if (requireView().findViewById<Spinner>(R.id.revenueMensuels).selectedItem == null) {
            Toast.makeText(
                activity,
                getString(R.string.error_field_required),
                Toast.LENGTH_SHORT
            ).show()
            error = true
        }

        return !error
    }

    private fun sendEmail() {
        // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle email, and the
        // chooser lets the user pick one.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:" + Uri.encode("contact@marketplace.example"))
        }

        try {
            startActivity(
                Intent.createChooser(
                    intent,
                    getString(R.string.contactez_nous_via)
                )
            )
        } catch (e: ActivityNotFoundException) {
            CrashlyticsEvent.logNonFatalException(e)
            Toast.makeText(
                CoinAfriqueApplication.instance.context,
                CoinAfriqueApplication.instance.context.getString(R.string.email_client_not_found),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    private fun getViewModel(): AutoCheckViewModel {
        return viewModelLazy.value
    }

    /**
     * LOADING locks the form. SUCCESS shows the success panel and calls enableForm to hide the
     * spinner. ERROR unlocks the form so the user can retry. Any other status leaves the screen as
     * it is. Because the view model is shared and LiveData redelivers its latest value, a
     * recreated view that observes again gets the last status and shows it again, for example the
     * success panel.
     */
    private fun onProfileChanged(resource: Resource<*>) {
        when (resource.status) {

            ResourceState.LOADING -> {
                disableForm()
                showLoading()
            }
            ResourceState.SUCCESS -> {
                showSuccess()
                enableForm()
            }
            ResourceState.ERROR -> {
                enableForm()
                Toast.makeText(
                    activity,
                    CoinAfriqueApplication.instance.context.getString(R.string.error_occured),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {}
        }

    }

    /**
     * Public and called by both validateForm and onSaveClicked; it clears the four text fields'
     * errors but not the prefix field's.
     */
    fun _cleanErrors() {
        requireView().findViewById<TextInputLayout>(R.id.name).error = null
        requireView().findViewById<TextInputLayout>(R.id.prenom).error = null
        requireView().findViewById<TextInputLayout>(R.id.phone).error = null
        requireView().findViewById<TextInputLayout>(R.id.email).error = null
    }

    /**
     * This and the next two handlers only adapt the click-listener signature; the view argument is
     * not used.
     */
    private fun onWhatsappClicked(numberContact: String, view: View) {
        openWhatsApp(numberContact)
    }

    private fun onPhoneClicked(view: View) {
        callPhone()
    }

    private fun onEmailClicked(view: View) {
        sendEmail()
    }

    /**
     * The key strings equal their constant names, including the ARG_UTM_CAMPIGN spelling; writer
     * and reader must use the same constant.
     */
    companion object {

        val ARG_VEHICLE_BRAND = "ARG_VEHICLE_BRAND"
        val ARG_VEHICLE_MODEL = "ARG_VEHICLE_MODEL"
        val ARG_VEHICLE_URL = "ARG_VEHICLE_URL"
        val ARG_UTM_CAMPIGN = "ARG_UTM_CAMPIGN"
        val ARG_UTM_MEDIUM = "ARG_UTM_MEDIUM"
        val ARG_UTM_SOURCE = "ARG_UTM_SOURCE"
        val ARG_AD_ID = "ARG_AD_ID"
        val ARG_COUNTRY_CODE = "ARG_COUNTRY_CODE"
        val ARG_PRICE = "ARG_PRICE"

        /**
         * The price arrives as a String and is only turned into a Float in onCreateView, so a
         * value that cannot be parsed never fails here.
         */
        fun newInstance(
            adID: String?,
            vehicleBrand: String?,
            vehicleModel: String?,
            vehicleUrl: String?,
            utmCampaign: String?,
            utmMedium: String?,
            utmSource: String?,
            countryCode: String?,
            price: String?
        ) = AutocheckFormFragment().apply {
            // The Bundle has to be assigned first, because each arguments?.putString below is
            // skipped while arguments is null.
            arguments = Bundle()
            vehicleBrand?.let { arguments?.putString(ARG_VEHICLE_BRAND, it) }
            vehicleModel?.let { arguments?.putString(ARG_VEHICLE_MODEL, it) }
            vehicleUrl?.let { arguments?.putString(ARG_VEHICLE_URL, it) }
            utmCampaign?.let { arguments?.putString(ARG_UTM_CAMPIGN, it) }
            utmMedium?.let { arguments?.putString(ARG_UTM_MEDIUM, it) }
            utmSource?.let { arguments?.putString(ARG_UTM_SOURCE, it) }
            adID?.let { arguments?.putString(ARG_AD_ID, it) }
            countryCode?.let { arguments?.putString(ARG_COUNTRY_CODE, it) }
            price?.let { arguments?.putString(ARG_PRICE, it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_auto_check_form, container, false)
        // Reading arguments here, before onViewCreated runs, makes sure countryCode and the
        // vehicle fields are set when the view is configured.
        vehicleBrand = arguments?.getString(ARG_VEHICLE_BRAND)
        vehicleModel = arguments?.getString(ARG_VEHICLE_MODEL)
        vehicleUrl = arguments?.getString(ARG_VEHICLE_URL)
        utmCampaign = arguments?.getString(ARG_UTM_CAMPIGN)
        utmMedium = arguments?.getString(ARG_UTM_MEDIUM)
        utmSource = arguments?.getString(ARG_UTM_SOURCE)
        adId = arguments?.getString(ARG_AD_ID)
        countryCode = arguments?.getString(ARG_COUNTRY_CODE)
        val priceString = arguments?.getString(ARG_PRICE)
        // A string such as "1500000" becomes 1500000.0; a null price becomes "0" and then 0.0; a
        // string such as "1 500 000" or "abc" throws NumberFormatException and falls back to 0.0.
        price = try {
            (priceString ?: "0").toFloat()
        } catch (nfe: NumberFormatException) {
            0.toFloat()
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uppercasing lets "ci" or "Ci" match too; a null code stays null and fails both "CI"
        // comparisons.
        val upperCountryCode = countryCode?.uppercase()
        if (upperCountryCode == "CI") {
            requireView().findViewById<TextView>(R.id.textView50).setText(R.string.copie_de_la_carte_national_1_ci)
        }


        // Using viewLifecycleOwner removes the observer when the view is destroyed, so
        // onProfileChanged never calls requireView on a view that is gone.
        getViewModel().getSavedProfileLiveData().observe(
            viewLifecycleOwner
        ) { resource -> onProfileChanged(resource) }


        /**
         * Set up the professional situation spinner
         */
        val situationMap = mutableMapOf(
            getString(R.string.salarie) to "Salarié",
            getString(R.string.chief_enreprise) to "Chef d'entreprise"
        )
        // The map keys, in insertion order, are the labels shown; onSaveClicked later looks up the
        // selected label in the same map to get the value it sends.
        val adapter = ArrayAdapter(
            requireContext(), R.layout.simple_spinnter_item_colored,
            ArrayList(situationMap.keys)
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.profesionalSituation).adapter = adapter


        /**
         * Set up the monthly revenue spinner
         */
        val revenueMap = mutableMapOf(
            "" to "",
            getString(R.string.salary_range_cfa, "100 000 - 500 000") to "100000",
            getString(R.string.salary_range_cfa, "500 000 - 1 000 000") to "500000",
            getString(R.string.salary_range_cfa, "+1 000 000") to "10000000"
        )

        // The revenue map's first entry pairs a blank label with a blank value, and the remaining
        // labels are built from one formatted string resource; the selected label is turned back
        // into its value on save.
        val rangeSpinnerAdapter = EmptyDefaultSpinnerArrayAdapter(
            requireContext(),
            ArrayList(revenueMap.keys)
        )
        rangeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.revenueMensuels).adapter =
            rangeSpinnerAdapter


        // The listeners go on the inner EditText, since it, not the TextInputLayout container, is
        // the view that receives focus.
        requireView().findViewById<TextInputLayout>(R.id.name).editText?.setOnFocusChangeListener { v, hasFocus ->
            onNameFocusChanged(
                v,
                hasFocus
            )
        }
        requireView().findViewById<TextInputLayout>(R.id.prenom).editText?.setOnFocusChangeListener { v, hasFocus ->
            onPrenomFocusChanged(
                v,
                hasFocus
            )
        }
        requireView().findViewById<TextInputLayout>(R.id.phone).editText?.setOnFocusChangeListener { v, hasFocus ->
            onPhoneFocusChanged(
                v,
                hasFocus
            )
        }
        requireView().findViewById<TextInputLayout>(R.id.email).editText?.setOnFocusChangeListener { v, hasFocus ->
            onEmailFocusChanged(
                v,
                hasFocus
            )
        }
        // The prefix is filled in from the view model and later joined to the number with a hyphen
        // in onSaveClicked.
        requireView().findViewById<TextInputLayout>(R.id.prefix).editText?.setText(getViewModel().phoneCode)


        // The listener captures the same maps whose keys fill the spinners, so every selectable
        // label can be found on lookup.
        requireView().findViewById<LinearLayoutCompat>(R.id.saveButton)
            .setOnClickListener { v ->
                onSaveClicked(
                    revenueMap,
                    situationMap,
                    v
                )
            }
        enableForm()

        // These resets run before the LiveData observer can deliver, since delivery waits for the
        // view lifecycle to start; a stored SUCCESS therefore still overrides them afterward.
        requireView().findViewById<ConstraintLayout>(R.id.successContainer).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.requestPret).visibility = View.VISIBLE

        requireView().findViewById<ImageView>(R.id.close_dialog)
            .setOnClickListener { v -> onCloseClicked(v) }

        /*
               Loading the gif images for interaction
         */
        Glide.with(this)
            .asGif()
            .load(R.raw.whatsapp)
            .into(requireView().findViewById<ImageView>(R.id.whatsappGif))
        // Glide.with(this) ties each GIF load to this fragment's lifecycle, so loads stop when the
        // fragment goes away.
        Glide.with(this)
            .asGif()
            .load(R.raw.email)
            .into(requireView().findViewById<ImageView>(R.id.emailGif))
        Glide.with(this)
            .asGif()
            .load(R.raw.phone)
            .into(requireView().findViewById<ImageView>(R.id.phoneGif))

        // Holds the digits-only form used in the wa.me link, while the text views show the spaced,
        // '+'-prefixed form; the country code picks which pair is used.
        var numberContact = ""
        if (upperCountryCode == "CI") {
            requireView().findViewById<TextView>(R.id.emailText).text =
                "contact@marketplace.example"
            requireView().findViewById<TextView>(R.id.phoneText).text =
                "+225 01 02 03 04"
            requireView().findViewById<TextView>(R.id.whatsappText).text =
                "+225 01 02 03 04"
            numberContact = "22501020304"
        } else {
            requireView().findViewById<TextView>(R.id.emailText).text =
                "contact@marketplace.example"
            requireView().findViewById<TextView>(R.id.phoneText).text =
                "+221 70 000 00 00"
            requireView().findViewById<TextView>(R.id.whatsappText).text =
                "+221 70 000 00 00"
            numberContact = "221700000000"
        }

        val contactUsLabel = requireView().findViewById<TextView>(R.id.textView19)
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans built
        // below.
        contactUsLabel.movementMethod = LinkMovementMethod.getInstance()

        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.contactez_nous_par))

        // Define the spans for the clickable parts
        val yellowText =
            ResourcesCompat.getColor(resources, R.color.yellow2, null)

        var foregroundColorSpanTemp = ForegroundColorSpan(yellowText)
        // start and whatsappStart hold the same offset; one bounds the color span and the other
        // the click span.
        var start = builder.length
        val whatsappClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Reads numberContact when tapped; it has already been set above and is not
                // reassigned afterward.
                openWhatsApp(numberContact)
            }
        }

        val whatsappStart = builder.length
        // The ", " separator falls inside the WhatsApp range, so it is colored and clickable along
        // with the label.
        builder.append(getString(R.string.label_whatsapp) + ", ")
        // INCLUSIVE_EXCLUSIVE keeps text appended at the end out of the span, so each later append
        // starts outside the previous link.
        builder.setSpan(
            whatsappClickableSpan,
            whatsappStart,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            foregroundColorSpanTemp,
            start,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )


        // A new ForegroundColorSpan is needed for every range, because calling setSpan again with
        // an object already attached moves it instead of adding a second one.
        foregroundColorSpanTemp = ForegroundColorSpan(yellowText)
        start = builder.length
        val phoneClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                callPhone()
            }
        }
        val phoneStart = builder.length
        builder.append(getString(R.string.label_telephone))
        builder.setSpan(
            phoneClickableSpan,
            phoneStart,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            foregroundColorSpanTemp,
            start,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )


        // Appended with no span, so the connector text is neither colored nor clickable.
        builder.append(getString(R.string.ou))


        foregroundColorSpanTemp = ForegroundColorSpan(yellowText)
        start = builder.length
        val emailClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                sendEmail()
            }
        }
        val emailStart = builder.length
        builder.append(getString(R.string.label_email))
        builder.setSpan(
            emailClickableSpan,
            emailStart,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            foregroundColorSpanTemp,
            start,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // append returns the same builder, so fullSpan is the builder itself; SpannedString then
        // copies its text and spans into an immutable value for the label.
        val fullSpan = builder.append(getString(R.string.et_laissez_nous_vous_guider))

        contactUsLabel.text = SpannedString(fullSpan)

        // The visible contact texts start the same actions as the spans in the composed label.
        requireView().findViewById<TextView>(R.id.whatsappText)
            .setOnClickListener { v -> onWhatsappClicked(numberContact, v) }
        requireView().findViewById<TextView>(R.id.phoneText)
            .setOnClickListener { v -> onPhoneClicked(v) }
        requireView().findViewById<TextView>(R.id.emailText)
            .setOnClickListener { v -> onEmailClicked(v) }


    }
}
