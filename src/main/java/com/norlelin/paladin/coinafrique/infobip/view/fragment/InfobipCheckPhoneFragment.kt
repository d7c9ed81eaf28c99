/*
 * Takes a phone number and a country from the user, asks InfobipCheckPhoneViewModel to check them,
 * and routes the answer to the next step of the activity's flow. onViewCreated subscribes to the
 * view model's result stream, fills in the country UI and wires the check button and flag image. A
 * click reads the number from the edit text and the dial code from that field's tag. Each Resource
 * emitted then goes through handleResourceState to the loading dialog, handleSuccess or
 * handleError. Picking a country in the filter dialog rewrites the account's country settings,
 * then redraws the flag, the tag and the empty input through updateCountryUi.
 */
package com.norlelin.paladin.coinafrique.infobip.view.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norlelin.paladin.coinafrique.OnCountryPickedListener
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.CacheMemory
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.data.entity.Country
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCheckPhoneResponse
import com.norlelin.paladin.coinafrique.infobip.view.activity.InfobipAuthActivity.InfobipActionState
import com.norlelin.paladin.coinafrique.infobip.view.activity.InfobipAuthActivity.InfobipInteractionViewModel
import com.norlelin.paladin.coinafrique.infobip.viewmodel.CommonCode
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfobipCheckPhoneViewModel
import com.norlelin.paladin.coinafrique.searchads.filters.CountrySelection
import com.norlelin.paladin.coinafrique.searchads.filters.FilterSelectionFragment
import com.norlelin.paladin.coinafrique.searchads.filters.Title
import com.norlelin.paladin.coinafrique.showAllowingStateLoss
import com.norlelin.paladin.coinafrique.toArraylist
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.norlelin.paladin.coinafrique.utils.PrefixEditText
import com.norlelin.paladin.coinafrique.utils.SocialUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.facebook.drawee.view.SimpleDraweeView
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Listens both for a picked country from FilterSelectionFragment and for onCountryProvided, and
 * both paths end in updateCountryUi.
 */
class InfobipCheckPhoneFragment : Fragment(), OnCountryPickedListener,
    FilterSelectionFragment.OnOptionCountrySelectedListener {
    /**
     * Created by showLoading and cancelled then nulled by hideLoading, which both handleSuccess
     * and handleError call before doing anything else.
     */
    private var loadingDialog: ProgressDialog? = null

    val viewmModel: InfobipCheckPhoneViewModel by inject()

    val account: IAccountUtils by inject()

    val network: INetworkUtils by inject()

    /**
     * Country code name taken from the account in updateCountryUi; it selects the flag image and
     * is sent as the third argument of checkPhoneNumber.
     */
    var selectedCountry: String = ""

    /**
     * Obtained with Koin's sharedViewModel, so the instance belongs to the host activity and
     * carries the number and the chosen action on to the next screen.
     */
    private val interactionViewModel: InfobipInteractionViewModel by sharedViewModel()

    /**
     * Captured when the check is clicked rather than read later, so handleSuccess and the
     * duplicate-number email use the submitted value even after the field is cleared.
     */
    private var phoneNumber = ""
    private var countryCode = ""

    /**
     * Turns a failed check into user feedback, picked by the Resource's code; codes with no branch
     * of their own fall back to a generic long toast.
     */
    private fun handleError(it: Resource<InfoBipCheckPhoneResponse>) {

        hideLoading()
        when (it.code) {
            CommonCode.NO_DATA_FOUND ->
                Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_SHORT).show()
            CommonCode.NO_INTERNET ->
                Toast.makeText(activity, R.string.message_error_check_internet, Toast.LENGTH_SHORT).show()
            InfobipCheckPhoneViewModel.COUNTRY_CODE_EMPTY ->
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()

            // An empty number puts an inline "required" error on the field and also shows a toast.
            InfobipCheckPhoneViewModel.PHONE_EMPTY -> {
                requireView().findViewById<PrefixEditText>(R.id.id_infobip_checkphone_edt_phone).setError(
                    getString(
                        R.string.error_field_required
                    )
                )
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
            }

            // The field is cleared, but the phoneNumber field still holds the submitted number,
            // which the dialog's email action needs.
            InfobipCheckPhoneViewModel.PHONE_NUMBER_ALREADY_EXISTS -> {
                requireView().findViewById<PrefixEditText>(R.id.id_infobip_checkphone_edt_phone).setText("")
                showDuplicateNumberDialog()
            }

            InfobipCheckPhoneViewModel.INVALID_PHONE_NUMBER -> {
                requireView().findViewById<PrefixEditText>(R.id.id_infobip_checkphone_edt_phone).setError(
                    getString(
                        R.string.number_invalid
                    )
                )
                Toast.makeText(activity, R.string.number_invalid, Toast.LENGTH_LONG).show()
            }
            else ->
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()

        }
    }

    /**
     * Stores the submitted number and dial code in the shared view model before calling setAction,
     * so whatever reacts to the action can already read them.
     */
    private fun handleSuccess(it: Resource<InfoBipCheckPhoneResponse>) {
        hideLoading()
        interactionViewModel.phoneNumber = phoneNumber
        interactionViewModel.indicatif = countryCode

        // The server's action string chooses the next step: "create", "reset" and "migrate" go to
        // code validation, "login" goes to sign-in, and any other value, null data included, only
        // shows a toast and navigates nowhere.
        when (it.data?.action) {
            "create", "reset","migrate" -> {
                interactionViewModel.setAction(InfobipActionState.CheckPhoneNumberSuccessGotoCodeValidation(it.data))
            }
            "login" -> {
                interactionViewModel.setAction(InfobipActionState.CheckPhoneNumberSuccessGotoSignin(it.data))
            }
            else -> {
                Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * LOADING opens the blocking dialog, SUCCESS and ERROR close it through their handlers, and
     * any other state is ignored.
     */
    private fun handleResourceState(it: Resource<InfoBipCheckPhoneResponse>) {

        when (it.status) {

            ResourceState.LOADING -> {
                showLoading("Vérification de votre numéro en cours...")
            }

            ResourceState.SUCCESS -> {
                handleSuccess(it)
            }

            ResourceState.ERROR -> {
                handleError(it)
            }

            else -> {
            }
        }
    }

    private fun onCheckClicked(view: View) {

        phoneNumber = requireView().findViewById<PrefixEditText>(R.id.id_infobip_checkphone_edt_phone).text.toString()
        // The dial code comes from the view's tag, which updateCountryUi sets to the selected
        // country's zipCode, not from the visible text.
        countryCode = requireView().findViewById<PrefixEditText>(R.id.id_infobip_checkphone_edt_phone).tag.toString()

        viewmModel.checkPhoneNumber(phoneNumber, countryCode, selectedCountry)
    }

    private fun onFlagClicked(view: View) {
        showCountryPicker()
    }

    /**
     * Finds the picked country among the cached countries by code; if none matches, userCountry
     * becomes null and every country flag below is stored as false.
     */
    override fun onCountryPicked(requestCode: Int, selected: String, code: String) {
        val mCountry: Country? = CacheMemory.getCachedCountries().firstOrNull {
            it.code == code
        }
        account.userCountry = mCountry

        account.setCountryMonetizationEnable(mCountry?.isMonetizationEnable ?: false)

        account.setUserCountryProEnabled(mCountry?.isProEnabled ?: false)
        account.setUserCountryPaidSubscriptionEnabled(mCountry?.isPaidSubscriptionEnabled ?: false)

        account.setCountryFinanceable(mCountry?.isFinanceable ?: false)
        updateCountryUi()
    }

    /**
     * Syncs the UI with the account's current country: it loads the flag, stores the dial code in
     * the phone field's tag and empties the field, so a number typed for the old country is never
     * sent with the new code.
     */
    private fun updateCountryUi() {
        selectedCountry = account.getCountryCodeName()
        requireView().findViewById<SimpleDraweeView?>(R.id.idInfoBipCheckPhoneCountryFlag)
            .setImageURI(
                UIUtils.getCountryFlag(
                    selectedCountry
                )
            )
        val phoneEditText = requireView().findViewById<PrefixEditText>(R.id.id_infobip_checkphone_edt_phone)
        phoneEditText.tag = account.getUserCountry()?.zipCode
        phoneEditText.setText("")
        requireView().findViewById<PrefixEditText>(R.id.id_infobip_checkphone_edt_phone).requestFocus()
        requireView().findViewById<PrefixEditText>(R.id.id_infobip_checkphone_edt_phone).invalidate()
    }

    override fun onCountryProvided() {
        updateCountryUi()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_infobip_check_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed and are
        // delivered again to a recreated view.
        viewmModel.observeCheckPhoneNumber().observe(viewLifecycleOwner, { handleResourceState(it) })

        updateCountryUi()
        requireView().findViewById<Button>(R.id.id_infobip_checkphone_btn_check).setOnClickListener {
            onCheckClicked(it)
        }

        requireView().findViewById<SimpleDraweeView>(R.id.idInfoBipCheckPhoneCountryFlag).setOnClickListener {
            onFlagClicked(it)
        }
    }

    /**
     * Builds the picker list from cached countries and marks the account's current one.
     * sortedByDescending on the boolean puts it first, and the stable sort keeps the rest in cache
     * order: with A, B, C and B current the list becomes Title, B, A, C after the Title is
     * inserted at index 0.
     */
    private fun showCountryPicker() {
        val countries: List<Any> =
            CacheMemory.getCachedCountries().map {
                CountrySelection(it.name, it.code, it.code == account.getUserCountry()?.code)
            }.sortedByDescending {
                it.selected
            }

        val objectsToDisplay = countries.toArraylist()
        objectsToDisplay.add(0, Title(getString(R.string.filter_country_title), R.drawable.location3))
        showDialogFragment(
            FilterSelectionFragment.newInstance(
                getString(R.string.filter_pick_country),
                objectsToDisplay,
                false,
                2020
            ),
            false
        )
    }

    /**
     * Uses the dialog's class name as its tag and adds it only if no fragment with that tag is
     * already present, unless allow is true; commitNow applies the add at once, so a fast second
     * tap finds the first one.
     */
    private fun showDialogFragment(dialogFragment: DialogFragment, allow: Boolean) {
        val fm = childFragmentManager

        val ft = fm!!.beginTransaction()
        val mFragmentTag = dialogFragment.javaClass.toString()
        if (fm!!.findFragmentByTag(mFragmentTag) == null || allow) {

            ft!!.add(dialogFragment, mFragmentTag)
            ft!!.commitNow()
        }
    }

    /**
     * Shown when the number already exists. The dialog cannot be dismissed by the user. Its
     * positive button opens an email app with the dial code joined directly to the number, e.g.
     * "221" and "700000000" give "221700000000", then closes the activity. Without connectivity it
     * only shows a toast and the activity stays open.
     */
    private fun showDuplicateNumberDialog() {
        val duplicateNumberErrorDialog =DuplicateNumberErrorDialog.getInstance()
        duplicateNumberErrorDialog.setListener(object : DuplicateNumberErrorDialog.DialogListener{

            override fun onPositiveButtonCLick() {
                if (network.checkConnectivity()) {
                    SocialUtils.openEmailSenderClientApp(
                        activity,
                        null,
                        null,
                        countryCode + phoneNumber
                    )
                    activity?.finish()
                } else {
                    Toast.makeText(activity, R.string.message_error_check_internet, Toast.LENGTH_SHORT).show()
                }
        }
        })
        duplicateNumberErrorDialog.isCancelable = false
        duplicateNumberErrorDialog.showAllowingStateLoss(
            childFragmentManager,
            DuplicateNumberErrorDialog::class.java.simpleName
        )

    }

    /**
     * The dialog is not cancelable, so it stays on screen until hideLoading runs from one of the
     * result handlers.
     */
    fun showLoading(message: String) {
        loadingDialog = ProgressDialog(activity)
        loadingDialog?.setMessage(message)
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.cancel()
        loadingDialog = null
    }

    /**
     * Takes no arguments; the country state comes from the injected account, not from fragment
     * arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
          InfobipCheckPhoneFragment()

    }
}
