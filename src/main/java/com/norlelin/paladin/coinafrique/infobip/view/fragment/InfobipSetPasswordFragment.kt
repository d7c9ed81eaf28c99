/*
 * Lets the user choose and confirm a new password after a code check, as the last step of an
 * account create, reset or update flow. It reads the action state that earlier steps left in a
 * shared interaction view model. That state sets the title and button label and supplies the OTP
 * and UUID; any other state sends the flow back to its start. Text and focus listeners on the two
 * fields pass input to a password view model. Its LiveData outputs switch check icons, show toasts
 * and drive a progress dialog, and on success a new action state carries the returned user back to
 * the host activity.
 */
package com.norlelin.paladin.coinafrique.infobip.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.infobip.view.activity.InfobipAuthActivity.InfobipActionState
import com.norlelin.paladin.coinafrique.infobip.view.activity.InfobipAuthActivity.InfobipInteractionViewModel
import com.norlelin.paladin.coinafrique.infobip.viewmodel.CommonCode
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfobipSetPasswordViewModel
import com.norlelin.paladin.coinafrique.openUrl
import com.norlelin.paladin.coinafrique.postad.SimpleTextWatcher
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Holds no state across recreation except what the two view models keep, so each view creation
 * re-reads the shared action state.
 */
class InfobipSetPasswordFragment : Fragment() {

    /**
     * A plain Koin injection owned by this fragment, while the interaction model below is scoped
     * to the host activity so states set by earlier screens are visible here and setAction reaches
     * the activity.
     */
    private val passwordViewModel by inject<InfobipSetPasswordViewModel>()
    private val interactionViewModel by sharedViewModel<InfobipInteractionViewModel>()
    private val accountUtils: IAccountUtils by inject()

    /**
     * These flags are written by the focus listeners and gate the text watchers, so validation
     * runs only for the field the user is typing in.
     */
    private var firstPasswordFocused = false
    private var secondPasswordFocused = false
    /**
     * Kept as a field because the second field's watcher and focus listener and the proceed button
     * all compare against the first password's current text.
     */
    private var firstPasswordEdit: EditText? = null
    /**
     * Holds the dialog currently shown so hideLoading can cancel that same instance.
     */
    private var progressDialog: ProgressDialog? = null

    companion object {
        @JvmStatic
        fun newInstance() = InfobipSetPasswordFragment().apply {
            arguments = Bundle()
        }
    }


    private var active = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_infobip_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Configure the UI based on the action from the ViewModel
        when (interactionViewModel.actionState) {
            is InfobipActionState.CodeValidationGotoCreateAccount -> {
                // Create and update share one title string, while reset has its own title and
                // label; in any other state no OTP or UUID is available, so the else branch resets
                // the flow, though the listeners below are still set up.
                requireView().findViewById<TextView>(R.id.id_infobip_title).text =
                    getString(R.string.str_infobip_update_account_title)
                requireView().findViewById<Button>(R.id.id_infobip_password_btn_proceed).text = "Mettre à jour le compte"
            }
            is InfobipActionState.CodeValidationGotoResetAccount -> {
                requireView().findViewById<TextView>(R.id.id_infobip_title).text =
                    getString(R.string.str_infobip_reset_account_title)
                requireView().findViewById<Button>(R.id.id_infobip_password_btn_proceed).text = "Valider"
            }
            is InfobipActionState.CodeValidationGotoUpdateAccount -> {
                requireView().findViewById<TextView>(R.id.id_infobip_title).text =
                    getString(R.string.str_infobip_update_account_title)
                requireView().findViewById<Button>(R.id.id_infobip_password_btn_proceed).text = "Mettre à jour le compte"
            }
            else -> {interactionViewModel.setAction(InfobipActionState.GoToInit)}
        }

        // Listeners come before observers and both use requireView, which is valid here because
        // the view already exists in onViewCreated.
        setupListeners()
        observeViewModel()

        // Format
        val tvcgu = requireView().findViewById<TextView>(R.id.id_infobip_hint_cgu)
        // Only the link phrase is styled, because both spans start at the length measured after
        // the newline: the 38-character prefix plus newline puts the start at 39, and the
        // 34-character phrase ends the spans at 73.
        val spannableBuilder = SpannableStringBuilder()

        spannableBuilder.apply {
            append("En créant un compte, vous acceptez nos")
            appendln()
            val underline = UnderlineSpan()
            val underlineStart = spannableBuilder.length
            val fgCol = ForegroundColorSpan(R.color.infobip_reset_password)
            val start = spannableBuilder.length
            append("Conditions Générales d'utilisation")
            // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the span start would take the style,
            // while text appended after it would not.
            spannableBuilder.setSpan(fgCol, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableBuilder.setSpan(underline, underlineStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Wrapping in SpannedString hands the view a copy that keeps the spans, not the mutable
        // builder.
        tvcgu.text = SpannedString(spannableBuilder)

        val tvdr = requireView().findViewById<TextView>(R.id.id_infobip_hint_diffusion_rules)
        // Same layout as the terms text, except that a second newline is appended before the spans
        // are set, so the styled range also covers that trailing newline.
        val rulesTextBuilder = SpannableStringBuilder()
        rulesTextBuilder.apply {
            append("Et indiquez que vous avez lu nos")
            appendln()
            val underline = UnderlineSpan()
            val underlineStart = rulesTextBuilder.length
            val fgCol = ForegroundColorSpan(R.color.infobip_reset_password)
            val start = rulesTextBuilder.length
            append("Règles de diffusion")
            appendln()
            rulesTextBuilder.setSpan(fgCol, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            rulesTextBuilder.setSpan(underline, underlineStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        tvdr.text = SpannedString(rulesTextBuilder)
    }

    /**
     * Retrieves the OTP from the current [InfobipActionState].
     */
    private fun extractOtp(actionState: InfobipActionState?): String? {
        // Only the three code-validation states carry a response; a null result tells the proceed
        // handler to show a generic error instead of calling the view model.
        return when (actionState) {
            is InfobipActionState.CodeValidationGotoUpdateAccount -> actionState.response.otp
            is InfobipActionState.CodeValidationGotoCreateAccount -> actionState.response.otp
            is InfobipActionState.CodeValidationGotoResetAccount -> actionState.response.otp
            else -> null
        }
    }

    /**
     * Retrieves the UUID from the current [InfobipActionState].
     */
    private fun extractUuid(actionState: InfobipActionState?): String? {
        // Mirrors extractOtp case for case, so both values come from the same response object of
        // the current state.
        return when (actionState) {
            is InfobipActionState.CodeValidationGotoUpdateAccount -> actionState.response.uuid
            is InfobipActionState.CodeValidationGotoCreateAccount -> actionState.response.uuid
            is InfobipActionState.CodeValidationGotoResetAccount -> actionState.response.uuid
            else -> null
        }
    }

    /**
     * Must run after the view exists, since every lookup goes through requireView; a
     * TextInputLayout without an inner EditText yields null, and that field simply gets no
     * listeners.
     */
    private fun setupListeners() {
        // First and Second Password Inputs
        val sndEdit = requireView().findViewById<TextInputLayout>(R.id.id_infobip_password_edt_second).editText
        // also both registers the watcher and stores the EditText in the field, so later listeners
        // can read it.
        firstPasswordEdit = requireView().findViewById<TextInputLayout>(R.id.id_infobip_password_edt_first).editText?.also {
            it.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // Changes made while the field is unfocused are skipped here; the focus
                    // listener revalidates on entry instead.
                    if (firstPasswordFocused) {
                        passwordViewModel.validatePassword(s.toString())
                    }
                }
            })
        }

        // Second password text watcher for validation
        sndEdit?.let {
            it.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    if (secondPasswordFocused) {
                        // The confirmation is validated against the first field's text at this
                        // moment, so editing the first password afterwards does not re-check the
                        // confirmation until the second field changes or gains focus.
                        passwordViewModel.validateSecondPassword(
                            firstPasswordEdit?.text.toString(),
                            s.toString()
                        )
                    }
                }
            })
        }

        // Focus Change Listeners for the Hint Visibility
        firstPasswordEdit?.setOnFocusChangeListener { _, hasFocus ->
            firstPasswordFocused = hasFocus
            val hint = requireView().findViewById<TextView>(R.id.password_hint)
            // The hint fades over 500 ms, and visibility switches only when the fade ends so the
            // fade-out is seen before GONE. Gaining focus revalidates text typed earlier, and
            // losing focus hides the check icon, guarded by isAdded.
            hint.animate().alpha(if (hasFocus) 1f else 0f).setDuration(500).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    hint.visibility = if (hasFocus) View.VISIBLE else View.GONE
                    if (hasFocus) {
                        // Trigger validation for the current input
                        passwordViewModel.validatePassword(firstPasswordEdit!!.text.toString())
                    } else if (isAdded) {
                        requireView().findViewById<ImageView>(R.id.valid_password_icon).visibility = View.GONE
                    }
                }
            })
        }

        sndEdit?.setOnFocusChangeListener { _, hasFocus ->
            secondPasswordFocused = hasFocus
            // Same fade and revalidation as the first field, but for the confirmation hint and its
            // own check icon.
            val hint = requireView().findViewById<TextView>(R.id.password_repeat_hint)
            hint.animate().alpha(if (hasFocus) 1f else 0f).setDuration(500).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    hint.visibility = if (hasFocus) View.VISIBLE else View.GONE
                    if (hasFocus) {
                        // Trigger validation for the current input
                        passwordViewModel.validateSecondPassword(
                            firstPasswordEdit?.text.toString(),
                            sndEdit.text.toString()
                        )
                    } else if (isAdded) {
                        requireView().findViewById<ImageView>(R.id.valid_password_second_icon).visibility = View.GONE
                    }
                }
            })
        }

        // Proceed Button
        requireView().findViewById<Button>(R.id.id_infobip_password_btn_proceed).setOnClickListener {
            // Clear the error of the first password field
            firstPasswordEdit?.setError(null)
            firstPasswordEdit?.setError(null)
            // Both texts are read at click time rather than cached, so the view model checks
            // exactly what is on screen.
            val firstPassword = firstPasswordEdit?.text.toString()
            // The second field is looked up again here instead of reusing the setup variable.
            val secondPassword = requireView().findViewById<TextInputLayout>(R.id.id_infobip_password_edt_second)?.editText?.text.toString()

            // Extract OTP and UUID from the action state
            val otp = extractOtp(interactionViewModel.actionState)
            val uuid = extractUuid(interactionViewModel.actionState)

            // Validate parameters and trigger the ViewModel function
            if (otp != null && uuid != null) {
                // Both passwords are passed so the view model can check them again; the outcome
                // arrives asynchronously through setPasswordLiveData, not as a return value.
                passwordViewModel.trySetPassword(firstPassword, secondPassword, otp, uuid)
            } else {
                // Reached when the action state is not one of the three code-validation states,
                // for example after the else branch in onViewCreated reset the flow.
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            }
        }

        // TC and privacy
        requireView().findViewById<TextView>(R.id.id_infobip_hint_cgu).setOnClickListener {
            // The account's country code replaces the placeholder in the host template and the
            // terms path is appended; nothing opens if the fragment has no activity.
            activity?.let { activity ->
                val countryCode = accountUtils.getCountryCodeName()
                activity.openUrl(
                    "https://country_code.coinafrique.com".replace(
                        "country_code",
                        countryCode
                    ) + "/tc"
                )
            }
        }
        // Builds the address the same way with a different path, but opens it through
        // UIUtils.launchPrivacy and only while the fragment is added.
        requireView().findViewById<TextView>(R.id.id_infobip_hint_diffusion_rules).setOnClickListener {
            if (isAdded) {
                val activity = activity
                val countryCode = accountUtils.getCountryCodeName()
                UIUtils.launchPrivacy(activity, "https://country_code.coinafrique.com".replace("country_code",countryCode) + "/pa")
            }
        }

    }

    private fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are registered once per view creation rather than piling up.
     */
    private fun observeViewModel() {
        // Observe Password Validation Status
        passwordViewModel.showValidPasswordIcon.observe(viewLifecycleOwner) { isValid ->
            updateFirstPasswordIcon(isValid)
        }

        passwordViewModel.showValidPasswordSecondIcon.observe(viewLifecycleOwner) { isValid ->
            updateSecondPasswordIcon(isValid)
        }

        // Observe Password Validation Errors
        passwordViewModel.passwordValidationErrorLiveData.observe(
            viewLifecycleOwner
        ) { message ->
            showValidationError(message)
        }

        // Observe Password Setting Result
        passwordViewModel.setPasswordLiveData.observe(viewLifecycleOwner) { result ->
            handleSetPasswordResult(result)
        }
    }

    /**
     * Driven only by showValidPasswordIcon; the focus-loss handler above also hides this icon
     * directly.
     */
    private fun updateFirstPasswordIcon(isValid: Boolean) {
        requireView().findViewById<ImageView>(R.id.valid_password_icon).apply {
            visibility = if (isValid) View.VISIBLE else View.GONE
        }
    }

    private fun updateSecondPasswordIcon(isValid: Boolean) {
        requireView().findViewById<ImageView>(R.id.valid_password_second_icon).apply {
            visibility = if (isValid) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each validation message from the view model becomes one short toast.
     */
    private fun showValidationError(message: String) {
        showToast(message)
    }

    /**
     * Maps the request status to the UI: LOADING opens the blocking dialog, SUCCESS closes it and
     * hands the returned user to the activity through a new action state, and ERROR closes it and
     * picks a toast.
     */
    private fun handleSetPasswordResult(result: Resource<*>) {
        when (result.status) {
            ResourceState.LOADING -> {
                showLoading("Mise a jour du mot de passe...");
            }
            ResourceState.SUCCESS -> {
                hideLoading();
                // The cast throws if data is null or not a UserAccessor, so the view model must
                // put the user in data on SUCCESS.
                interactionViewModel.setAction(InfobipActionState.SigninSuccessGotoPrivateProfile(result.data as UserAccessor));
            }
            ResourceState.ERROR -> {
                hideLoading();
                // NO_DATA_FOUND and unknown codes share the retry message, and only NO_INTERNET
                // gets its own text.
                when(result.code){
                    CommonCode.NO_DATA_FOUND -> {
                        showToast(getString(R.string.error_try_again))
                    }
                    CommonCode.NO_INTERNET -> {
                        showToast(getString(R.string.message_error_check_internet))
                    }
                    else -> {
                        showToast(getString(R.string.error_try_again))
                    }
                }
            }
            else -> {}
        }
    }

    fun showLoading(message: String) {
        // Not cancelable, so the user cannot dismiss it while the request is pending; it stays
        // open until hideLoading runs on SUCCESS or ERROR.
        progressDialog = ProgressDialog(activity).apply {
            setMessage(message)
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        // Cancelling and then clearing the reference makes a second hideLoading call a no-op.
        progressDialog?.cancel()
        progressDialog = null
    }
}
