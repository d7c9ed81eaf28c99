/*
 * Lets the user choose how to reset a password for the phone number held in the activity-shared
 * interaction view model, either by email or by SMS. When the view is created, the fragment
 * subscribes to two view models, wires the submit button and asks the reset-methods view model for
 * the methods available to that number. If exactly one method comes back, the reset request is
 * sent at once; otherwise both radio buttons are filled with masked contact details and the hidden
 * root view is shown. Results and errors become actions on the interaction view model, which the
 * host activity reacts to. The loading callbacks share one progress dialog field.
 */
package com.norlelin.paladin.coinafrique.infobip.view.fragment

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCheckPhoneResponse
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipPasswordResetMethodsResponse
import com.norlelin.paladin.coinafrique.infobip.view.activity.InfobipAuthActivity
import com.norlelin.paladin.coinafrique.infobip.viewmodel.CommonCode
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfoBipPasswordResetMethodsViewModel
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfobipCheckPhoneViewModel
import org.koin.android.ext.android.getKoin
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.core.rootScope

/**
 * Instances come from newInstance(); the public constructor lets the system restore the fragment.
 */
class InfoBipPasswordResetMethodsFragment : Fragment(){

    /**
     * Both of these view models are resolved from the Koin root scope, not from this fragment's
     * ViewModelStore.
     */
    private val passwordResetViewModel by lazy {
        getKoin().rootScope.get<InfoBipPasswordResetMethodsViewModel>()
    }

    private val checkPhoneViewModel by lazy {
        getKoin().rootScope.get<InfobipCheckPhoneViewModel>()
    }

    /**
     * Scoped to the host activity's ViewModelStore, so this fragment and the activity see the same
     * instance and exchange navigation actions through it.
     */
    private val interactionViewModel by lazy {
        getSharedViewModel<InfobipAuthActivity.InfobipInteractionViewModel>(from = {
            (activity as ViewModelStoreOwner)
        })
    }

    /**
     * Evaluated once, on first access: indicatif "+221" and phoneNumber "771234567" give
     * "+221771234567". Later changes in the interaction view model are not picked up.
     */
    private val fullPhoneNumber: String by lazy {
        interactionViewModel.indicatif + interactionViewModel.phoneNumber
    }

    private val countryCode: String by lazy {
        interactionViewModel.countryCode
    }

    companion object{
        fun newInstance() : InfoBipPasswordResetMethodsFragment {
            return InfoBipPasswordResetMethodsFragment()
        }
    }

    /**
     * Null while no dialog is held. showLoading replaces the reference and hideLoading cancels the
     * dialog and clears it.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_infobip_password_reset_method,container,false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region Observers
        checkPhoneViewModel.observeResetPasswordRequest().observe(viewLifecycleOwner, Observer(this::onCheckPhoneResult))
        // Both observers are bound to viewLifecycleOwner, so callbacks stop once the view is
        // destroyed and requireView() inside them finds a view. They are registered before
        // getResetMethods is called below.
        passwordResetViewModel.observeIBPasswordResetMethods().observe(viewLifecycleOwner, Observer(this::onPasswordResetMethodsResult))
        //endregion

        //region UI events
        requireView().findViewById<Button>(R.id.idInfoBipPwdResetBtn).setOnClickListener(this::onSubmitClicked)
        //endregion

        //get reset methods
        passwordResetViewModel.getResetMethods(countryCode, fullPhoneNumber)
    }

    /**
     * Turns a check-phone result into navigation. A success whose action is "reset" goes to code
     * validation with the response. Any other success goes to sign-in with null. An error goes to
     * sign-in carrying whatever data the error resource holds.
     */
    private fun onCheckPhoneResult(resource: Resource<InfoBipCheckPhoneResponse>){
        when (resource.status){
            ResourceState.SUCCESS -> {
                if (resource.data?.action == "reset"){
                    interactionViewModel.setAction(
                        InfobipAuthActivity
                            .InfobipActionState
                            .CheckPhoneNumberSuccessGotoCodeValidation(resource.data)
                    )
                }else{
                    interactionViewModel.setAction(
                        InfobipAuthActivity
                            .InfobipActionState
                            .CheckPhoneNumberSuccessGotoSignin(null)
                    )
                }
                hideLoading()
            }
            ResourceState.ERROR -> {
                hideLoading()
                interactionViewModel.setAction(
                    InfobipAuthActivity
                        .InfobipActionState
                        .CheckPhoneNumberSuccessGotoSignin(resource.data)
                )
            }
            ResourceState.LOADING -> {
                showLoading(getString(R.string.str_please_wait))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onPasswordResetMethodsResult(resource: Resource<InfoBipPasswordResetMethodsResponse>){
        when (resource.status){

            ResourceState.SUCCESS -> {

                // Only true for a non-null list with exactly one entry. A null data or null list
                // compares null == 1 and gives false, so that case falls through to the two-button
                // layout.
                val onlyPhoneResetMethod = resource.data?.login_methods?.size == 1

                if (onlyPhoneResetMethod){
                    //single reset method: request the reset directly
                    checkPhoneViewModel.resetPasswordRequest(
                        interactionViewModel.phoneNumber,
                        interactionViewModel.indicatif,
                        countryCode
                    )
                }else{
                    //Reset by email
                    requireView().findViewById<RadioButton>(R.id.idInfoBipPwdResetRbResetByMail).text  =
                        SpannedString(with (SpannableStringBuilder()) {
                            append(getString(R.string.reset_by_mail_label))
                            // Puts the label and the masked value on separate lines of the button
                            // text. A null value leaves the second line empty.
                            appendln()
                            append(resource.data?.hidden_email ?: "")
                        })

                    //Reset by sms
                    requireView().findViewById<RadioButton>(R.id.idInfoBipPwdResetRbResetByPhoneNumber).text  =
                        SpannedString(with (SpannableStringBuilder()) {
                            append(getString(R.string.reset_by_sms_label))
                            appendln()
                            append(resource.data?.phone ?: "")
                        })

                    // The root view is revealed only on this branch, so the single-method path
                    // never shows the choice screen.
                    requireView().findViewById<ConstraintLayout>(R.id.idInfoBipRootView).visibility = View.VISIBLE
                }

                hideLoading()
            }

            ResourceState.ERROR -> {
                hideLoading()

                // Codes not listed here show no toast, but every error still ends in the sign-in
                // action below.
                when {
                    resource.code == InfoBipPasswordResetMethodsViewModel.NO_ACCOUNT_FOUND -> Toast.makeText(activity, R.string.toast_account_not_found, Toast.LENGTH_SHORT).show()
                    resource.code == CommonCode.NO_DATA_FOUND || resource.code == InfoBipPasswordResetMethodsViewModel.NO_PASSWORD_FOUND  ->  Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_SHORT).show()
                    resource.code == CommonCode.NO_INTERNET ->  Toast.makeText(activity, R.string.message_error_check_internet, Toast.LENGTH_SHORT).show()
                }
                interactionViewModel.setAction(
                    InfobipAuthActivity
                        .InfobipActionState
                        .CheckPhoneNumberSuccessGotoSignin(null)
                )
            }

            ResourceState.LOADING -> {
                showLoading(getString(R.string.str_please_wait))
            }
        }
    }

    /**
     * Checks are ordered: no selection first, then email, then SMS. Email navigates directly,
     * while SMS starts a request whose outcome arrives in onCheckPhoneResult.
     */
    private fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") view : View) {
        when {
            // A checkedRadioButtonId of -1 means no button in the group is selected.
            requireView().findViewById<RadioGroup>(R.id.idInfoBipPwdResetMethodsRg).checkedRadioButtonId == -1 -> Toast.makeText(activity, R.string.select_ifb_pwd_reset_error, Toast.LENGTH_SHORT).show()
            requireView().findViewById<RadioButton>(R.id.idInfoBipPwdResetRbResetByMail).isChecked -> interactionViewModel.setAction(InfobipAuthActivity.InfobipActionState.GoToResetInfoBipPasswordByEmail)
            requireView().findViewById<RadioButton>(R.id.idInfoBipPwdResetRbResetByPhoneNumber).isChecked ->
                checkPhoneViewModel.resetPasswordRequest(interactionViewModel.phoneNumber, interactionViewModel.indicatif, countryCode)
        }
    }

    //region Loading
    fun hideLoading(): Unit {
        // When no dialog is held, the call does nothing.
        progressDialog?.apply { cancel() }
        progressDialog = null
    }
    fun showLoading(message: String): Unit {
        progressDialog = ProgressDialog(activity)
        progressDialog?.apply { setMessage(message) }
        // Not cancelable, so the user cannot dismiss the dialog while a request is pending. Only
        // hideLoading closes it.
        progressDialog?.apply { setCancelable(false) }
        progressDialog?.apply { show() }
    }
    //endregion
}
