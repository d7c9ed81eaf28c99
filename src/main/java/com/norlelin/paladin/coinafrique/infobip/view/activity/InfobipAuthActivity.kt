/*
 * Runs a phone-number sign-in and password flow by swapping screens in a single container, driven
 * by InfobipActionState values. Callers post a state through setAction on the shared
 * InfobipInteractionViewModel. The activity observes that LiveData, and applyActionState either
 * replaces the visible fragment or finishes with a result. The view model also holds the phone
 * number, dialing prefix and last applied state for the screens to read. The check-phone screen is
 * installed only on a fresh start.
 */
package com.norlelin.paladin.coinafrique.infobip.view.activity

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.User
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCheckPhoneResponse
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipCodeActivationResponse
import com.norlelin.paladin.coinafrique.infobip.view.fragment.InfoBipPasswordResetMethodsFragment
import com.norlelin.paladin.coinafrique.infobip.view.fragment.InfoBipResetPasswordByMailFragment
import com.norlelin.paladin.coinafrique.infobip.view.fragment.InfobipCheckPhoneFragment
import com.norlelin.paladin.coinafrique.infobip.view.fragment.InfobipCodeValidationFragment
import com.norlelin.paladin.coinafrique.infobip.view.fragment.InfobipSetPasswordFragment
import com.norlelin.paladin.coinafrique.infobip.view.fragment.InfobipSigninFragment
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.android.viewmodel.ext.android.viewModel

class InfobipAuthActivity : BaseActivity() {

    /**
     * Each screen is built on first use and then reused, so returning to a screen shows the same
     * fragment instance.
     */
    private val checkPhoneFragment by lazy { InfobipCheckPhoneFragment.newInstance() }

    private val signinFragment by lazy { InfobipSigninFragment.newInstance() }

    private val passwordFragment by lazy { InfobipSetPasswordFragment.newInstance() }

    private val codeValidationFragment by lazy { InfobipCodeValidationFragment.newInstance() }

    private val interactionViewModel by viewModel<InfobipInteractionViewModel>()


    private val passwordResetMethodsFragment by lazy { InfoBipPasswordResetMethodsFragment.newInstance() }

    private val resetPasswordByMailFragment by lazy { InfoBipResetPasswordByMailFragment.newInstance() }


    override fun getNotificationReceiver(): BroadcastReceiver? {
        return null
    }


    /**
     * The state is recorded in the view model before navigating, so it reflects the screen being
     * shown or the result being returned. A null state changes nothing.
     */
    private fun applyActionState(state: InfobipActionState?) {
        if (state != null) {
            interactionViewModel.actionState = state
            when (state) {
                is InfobipActionState.CheckPhoneNumberSuccessGotoSignin -> {
                    setFragment(signinFragment)
                }
                is InfobipActionState.ForgottenPassword -> {
                    setFragment(passwordResetMethodsFragment)
                }
                is InfobipActionState.SigninSuccessGotoPrivateProfile -> {
                    // Precondition: response must be a User. A null or another UserAccessor
                    // implementation makes this cast throw before any result is set.
                    val user: User = state.response as User
                    val intent = Intent().apply {
                        putExtra(INFO_BIP_LOGIN_RESULT, user)
                    }
                    setResult(SIGN_IN_RC_CODE, intent)
                    finish()
                }
                is InfobipActionState.CheckPhoneNumberSuccessGotoCodeValidation -> {
                    setFragment(codeValidationFragment)
                }
                is InfobipActionState.CodeValidationGotoCreateAccount -> {
                    // Create, reset and update all lead to the same password fragment instance.
                    setFragment(passwordFragment)
                }
                is InfobipActionState.CodeValidationGotoResetAccount -> {
                    setFragment(passwordFragment)
                }
                is InfobipActionState.CodeValidationGotoUpdateAccount -> {
                    setFragment(passwordFragment)
                }
                is InfobipActionState.GoToResetInfoBipPasswordByEmail -> {
                    setFragment(resetPasswordByMailFragment)
                }
                is InfobipActionState.GoToMainAuthScreen -> {
                    // This uses the same result code as a successful sign-in but sends no
                    // INFO_BIP_LOGIN_RESULT extra, so the caller tells the two apart by that
                    // extra.
                    setResult(SIGN_IN_RC_CODE, Intent())
                    finish()
                }
                InfobipActionState.GoToInit -> {
                    setFragment(checkPhoneFragment)
                }
            }
        }
    }

    /**
     * commitNow swaps the fragment synchronously and nothing is added to a back stack, so Back
     * leaves the activity instead of returning to the previous step.
     */
    private fun setFragment(frag: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.infobip_container, frag)
            .commitNow()
    }

    /**
     * The view model survives configuration changes, so its fields and last posted state outlive a
     * recreated activity.
     */
    class InfobipInteractionViewModel(private val account: IAccountUtils) : ViewModel() {

        private val actionStates = MutableLiveData<InfobipActionState>()

        var phoneNumber: String = ""
        var indicatif: String = ""
        /**
         * Read from account on every access, never cached.
         */
        val countryCode: String
            get() = account.countryCodeName

        /**
         * Last state handled by applyActionState. It is cleared in onDestroy.
         */
        var actionState: InfobipActionState? = null


        fun observeActionState(): LiveData<InfobipActionState> = actionStates

        fun setAction(action: InfobipActionState) {
            // postValue delivers on the main thread later and may be called off it. If several
            // values are posted before delivery, only the last one reaches observers.
            actionStates.postValue(action)
        }
    }

    sealed class InfobipActionState {
        data class CheckPhoneNumberSuccessGotoSignin(val response: InfoBipCheckPhoneResponse?) : InfobipActionState()

        data class SigninSuccessGotoPrivateProfile(val response: UserAccessor?) : InfobipActionState()

        data class CheckPhoneNumberSuccessGotoCodeValidation(val response: InfoBipCheckPhoneResponse?) : InfobipActionState()

        data class ForgottenPassword(val indicatif: String, val phoneNumber: String) : InfobipActionState()

        data class CodeValidationGotoCreateAccount(val response: InfoBipCodeActivationResponse) : InfobipActionState()

        data class CodeValidationGotoResetAccount(val response: InfoBipCodeActivationResponse) : InfobipActionState()

        data class CodeValidationGotoUpdateAccount(val response: InfoBipCodeActivationResponse) : InfobipActionState()

        object GoToResetInfoBipPasswordByEmail : InfobipActionState()

        object GoToMainAuthScreen : InfobipActionState()

        object GoToInit : InfobipActionState()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_infobip_auth)
        // On recreation the fragment manager restores the current screen itself, so installing the
        // first screen here would overwrite it.
        if(savedInstanceState == null) {
            setFragment(checkPhoneFragment)
        }
        // LiveData replays its latest value to a new observer. If the last posted state was
        // CodeValidationGotoResetAccount, a recreated activity reapplies it and shows the password
        // screen again.
        interactionViewModel.observeActionState().observe(this) { state ->
            applyActionState(state)
        }
    }

    override fun onDestroy() {
        // A recreated activity gets this value back when the observer replays the last state.
        interactionViewModel.actionState = null
        super.onDestroy()
    }

    companion object {
        const val INFO_BIP_LOGIN_RESULT = "info_bip_log_in_result"
        /**
         * Passed to setResult as the result code, not as a request code.
         */
        const val SIGN_IN_RC_CODE = 2020
    }
}
