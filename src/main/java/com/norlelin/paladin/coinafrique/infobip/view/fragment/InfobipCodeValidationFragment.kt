/*
 * Lets the user enter the SMS code sent to the phone number held by the shared interaction view
 * model, and submits it through the injected validation view model. Two LiveData streams, code
 * validation and code re-request, drive a progress dialog, toasts and field errors. On success,
 * this fragment moves the flow on by calling setAction on the shared model. A countdown built from
 * the pin expiration hides the resend link until that time passes, and the expiration string is
 * kept so onStart can restart the timer after onStop cancels it. Submitting and resending both
 * need the shared action state to be CheckPhoneNumberSuccessGotoCodeValidation; otherwise the flow
 * is reset to GoToInit.
 */
package com.norlelin.paladin.coinafrique.infobip.view.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.buildSpannedString
import androidx.core.text.underline
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCheckPhoneResponse
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCodeActivationResponse
import com.norlelin.paladin.coinafrique.infobip.view.activity.InfobipAuthActivity
import com.norlelin.paladin.coinafrique.infobip.viewmodel.CommonCode
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfobipCodeValidationViewModel
import com.norlelin.paladin.coinafrique.toDate
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class InfobipCodeValidationFragment : Fragment() {

    private val viewModel: InfobipCodeValidationViewModel by inject()
    private var progressDialog: ProgressDialog? = null
    /**
     * Computed once on first access, so later changes to indicatif or phoneNumber do not reach the
     * hint label; submitCode builds the number again instead of using this.
     */
    private val fullPhoneNumber by lazy { interactionViewModel.indicatif + interactionViewModel.phoneNumber }
    private val countryCode by lazy { interactionViewModel.countryCode }

    /**
     * Shared with the host activity; it carries the phone parts and the action state, and
     * setAction is the only way this fragment hands control onward.
     */
    private val interactionViewModel by sharedViewModel<InfobipAuthActivity.InfobipInteractionViewModel>()
    private var countDownTimer: CountDownTimer? = null
    /**
     * Last expiration that parsed to a date; onStart uses it to resume the countdown from the
     * absolute time.
     */
    private var resendPinExpiration: String? = null

    companion object {

        @JvmStatic
        fun newInstance() =
            InfobipCodeValidationFragment().apply {
                arguments = Bundle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_infobip_code_validation, container, false)
    }

    override fun onStop() {
        super.onStop()
        // Stops ticks from calling requireView while the fragment is stopped; onStart rebuilds the
        // timer from resendPinExpiration.
        countDownTimer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Because the remaining time is recomputed from the stored expiration, resuming shows the
        // correct seconds. On first creation this also restarts the timer that onViewCreated just
        // began, which startCountDown cancels, so only one runs.
        resendPinExpiration?.let(::startResendCountdown)
    }

    override fun onDestroyView() {
        // Dismisses any open dialog so it does not outlive the fragment's view.
        hideLoading()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner so observers stop at onDestroyView and are not added twice
        // when the view is recreated.
        viewModel.observeCodeValidation().observe(viewLifecycleOwner, ::onCodeValidationChanged)
        viewModel.observeRequestCode().observe(viewLifecycleOwner, ::onRequestCodeChanged)

        requireView().findViewById<Button>(R.id.id_infobip_code_validation_btn_sign).setOnClickListener(::onSignButtonClick)

        val actionState = interactionViewModel.actionState
        // The first countdown only starts when arriving from a successful phone check; a null
        // pin_expiration shows the resend link at once.
        if (actionState is InfobipAuthActivity.InfobipActionState.CheckPhoneNumberSuccessGotoCodeValidation) {
            startResendCountdown(actionState.response?.pin_expiration)
        }
        val labelHint = requireView().findViewById<TextView>(R.id.id_infobip_code_validation_label_hint)
        labelHint.text = buildSpannedString {
            // The line break puts the phone number on its own line below the prompt.
            appendln("Entrez le code envoyé par sms à")
            append(fullPhoneNumber)
        }

    }

    private fun onCodeValidationChanged(resource: Resource<InfoBipCodeActivationResponse>) {
        handleCodeValidation(resource, resource.data)
    }

    private fun onRequestCodeChanged(resource: Resource<InfoBipCheckPhoneResponse>) {
        handleRequestCode(resource)
    }

    private fun onSignButtonClick(view: View) {
        submitCode()
    }

    private fun handleCodeValidation(
        resource: Resource<InfoBipCodeActivationResponse>,
        data: InfoBipCodeActivationResponse?
    ) {
        when (resource.status) {
            ResourceState.LOADING -> {
                showLoading(getString(R.string.str_infobip_code_validation_processing))
            }
            ResourceState.SUCCESS -> {
                hideLoading()
                // A success with no body is treated as a generic failure and stops here.
                if (data == null) {
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                    return
                }
                when {
                    resource.data?.action == "migrate" -> {
                        interactionViewModel.setAction(InfobipAuthActivity.InfobipActionState.CodeValidationGotoUpdateAccount(data))
                    }
                    resource.data?.action == "create" -> {
                        interactionViewModel.setAction(InfobipAuthActivity.InfobipActionState.CodeValidationGotoCreateAccount(data))

                    }
                    resource.data?.action == "reset" -> {
                        interactionViewModel.setAction(InfobipAuthActivity.InfobipActionState.CodeValidationGotoResetAccount(data))
                    }
                    else -> {
                        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                    }
                }

            }
            ResourceState.ERROR -> {
                hideLoading()
                when (resource.code) {
                    // No data found and the view model's empty-field codes all get the same retry
                    // toast.
                    CommonCode.NO_DATA_FOUND, InfobipCodeValidationViewModel.PIN_ID_EMPTY, InfobipCodeValidationViewModel.COUNTRY_CODE_EMPTY, InfobipCodeValidationViewModel.PHONE_EMPTY -> {
                        Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_SHORT).show()
                    }
                    CommonCode.NO_INTERNET -> {
                        Toast.makeText(activity, R.string.message_error_check_internet, Toast.LENGTH_SHORT).show()
                    }
                    // 429, the HTTP too-many-requests status, is shown as a code-already-sent
                    // message.
                    429 -> {
                        Toast.makeText(activity, R.string.message_error_code_already_sent, Toast.LENGTH_SHORT).show()
                    }
                    // Code-field problems are shown as an error on the input rather than a toast,
                    // so the user can correct the code in place.
                    InfobipCodeValidationViewModel.PIN_EMPTY -> {
                        requireView().findViewById<EditText>(R.id.id_infobip_code_validation_edt_code).error =
                            getString(R.string.error_field_required)
                    }
                    InfobipCodeValidationViewModel.CODE_VALIDITY_FAILED -> {
                        requireView().findViewById<EditText>(R.id.id_infobip_code_validation_edt_code).error =
                            getString(R.string.infobid_code_failed)
                    }
                    else -> {
                        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()

                    }
                }
            }
        }

    }

    private fun submitCode() {
        // No trimming or length check is done here before the code is sent.
        val code = requireView().findViewById<EditText>(R.id.id_infobip_code_validation_edt_code).text.toString()
        val actionState = interactionViewModel.actionState
        // The pin_id exists only in this state; any other state means the flow lost its context
        // and is sent back to the start.
        if (actionState !is InfobipAuthActivity.InfobipActionState.CheckPhoneNumberSuccessGotoCodeValidation) {
            Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_SHORT).show()
            interactionViewModel.setAction(InfobipAuthActivity.InfobipActionState.GoToInit)
            return
        }

        // The result arrives through observeCodeValidation and is handled by handleCodeValidation.
        viewModel.checkCodeValidity(
            code,
            actionState.response?.pin_id,
            interactionViewModel.indicatif + interactionViewModel.phoneNumber,
            countryCode
        )

    }

    private fun handleRequestCode(resource: Resource<InfoBipCheckPhoneResponse>) {
        when (resource.status) {
            ResourceState.LOADING -> {
                showLoading(getString(R.string.str_infobip_request_code_processing))
            }
            ResourceState.SUCCESS -> {
                hideLoading()
                // After a resend succeeds, the wait hint returns, the link is hidden and the
                // countdown restarts from the new expiration.
                requireView().findViewById<TextView>(R.id.id_infobip_hint_code2).isVisible = true
                requireView().findViewById<TextView>(R.id.id_infobip_resend_code).isVisible = false
                startResendCountdown(resource.data?.pin_expiration)
            }
            ResourceState.ERROR -> {
                hideLoading()
                when (resource.code) {
                    CommonCode.NO_DATA_FOUND, InfobipCodeValidationViewModel.PIN_ID_EMPTY -> {
                        Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_SHORT).show()
                    }
                    CommonCode.NO_INTERNET -> {
                        Toast.makeText(activity, R.string.message_error_check_internet, Toast.LENGTH_SHORT).show()
                    }
                    429 -> {
                        Toast.makeText(activity, R.string.message_error_code_already_sent, Toast.LENGTH_SHORT).show()
                    }
                    // 5007 gets its own request-failed message, shown longer than the others.
                    5007 -> {
                        Toast.makeText(activity, R.string.infobid_request_code_failed, Toast.LENGTH_LONG).show()
                    }
                    else -> {
                        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                    }

                }
            }
        }

    }

    // Counts down to the pin expiration, then offers to resend the code; an unparseable date shows nothing.
    private fun startResendCountdown(pinExpiration: String?) {
        if (pinExpiration != null) {
            // If toDate returns null, neither the hint nor the link is changed.
            val timestamp = pinExpiration.toDate()
            if (timestamp != null) {
                resendPinExpiration = pinExpiration
                // Duration is expiration minus now; for example, an expiration 90 s ahead ticks
                // about once a second from 90 down. A past expiration gives a non-positive time,
                // for which CountDownTimer calls onFinish straight away, so the link shows at
                // once.
                startCountDown((timestamp.time - Date().time), 1000, {
                    // Integer division truncates, so 4500 ms left shows as 4 seconds.
                    val seconds = (it / 1000).toInt()
                    requireView().findViewById<TextView>(R.id.id_infobip_hint_code2).text =
                        "Veuillez patienter $seconds secondes avant de demander son renvoi."
                }, ::showResendLink)
            }
        } else {
            showResendLink()
        }
    }

    private fun showResendLink() {
        // Swaps the wait hint for the underlined resend link; the click listener is set again on
        // every call.
        requireView().findViewById<TextView>(R.id.id_infobip_hint_code2).isVisible = false
        requireView().findViewById<TextView>(R.id.id_infobip_resend_code).isVisible = true
        requireView().findViewById<TextView>(R.id.id_infobip_resend_code).text =
            buildSpannedString {
                underline { append("Vous n'avez pas reçu le code? Cliquez ici pour réessayer. Merci.") }
            }
        requireView().findViewById<TextView>(R.id.id_infobip_resend_code).setOnClickListener(::onResendClick)
    }

    private fun onResendClick(view: View) {
        val actionState = interactionViewModel.actionState
        if (actionState !is InfobipAuthActivity.InfobipActionState.CheckPhoneNumberSuccessGotoCodeValidation) {
            Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_SHORT).show()
            interactionViewModel.setAction(InfobipAuthActivity.InfobipActionState.GoToInit)
            return
        }
        // The outcome comes back through observeRequestCode and is handled by handleRequestCode.
        viewModel.requestCode(actionState.response?.pin_id)
    }

    private fun startCountDown(
        time: Long,
        step: Long,
        onTick: (millisUntilFinished: Long) -> Unit,
        onFinish: () -> Unit
    ) {
        // Cancelling first ensures repeated starts from onViewCreated, onStart and a successful
        // resend never leave two timers updating the same views.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time, step) {
            override fun onFinish() {
                onFinish.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                onTick.invoke(millisUntilFinished)
            }
        }

        countDownTimer?.start()
    }

    fun hideLoading() {
        // Setting the field to null makes repeated calls harmless no-ops.
        progressDialog?.cancel()
        progressDialog = null
    }

    fun showLoading(message: String) {
        // Closes any earlier dialog so a second LOADING state does not leave one behind.
        hideLoading()
        progressDialog = ProgressDialog(activity)
        progressDialog?.setMessage(message)
        // The user cannot dismiss the dialog; only hideLoading, on SUCCESS, ERROR or view
        // teardown, closes it.
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

}
