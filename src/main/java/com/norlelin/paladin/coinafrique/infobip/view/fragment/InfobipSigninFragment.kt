/*
 * Sign-in screen that pre-fills the phone field from the activity-scoped interaction view model,
 * sends the typed phone and password to the sign-in view model, and reacts to the LiveData result
 * it publishes. While loading, a non-cancelable progress dialog is shown. On success, the password
 * is stored through the account utils and a navigation action carrying the returned account is
 * posted to the shared model. On error, the result code is mapped to a toast and, for empty
 * fields, an error on that field. The forgotten-password link also talks to the host only through
 * the shared model's actions.
 */
package com.norlelin.paladin.coinafrique.infobip.view.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.infobip.view.activity.InfobipAuthActivity
import com.norlelin.paladin.coinafrique.infobip.viewmodel.CommonCode
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfobipSigninViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class InfobipSigninFragment : Fragment() {
	
	val accountUtils: IAccountUtils by inject()
	private val signinViewModel: InfobipSigninViewModel by inject()
	private val interactionViewModel : InfobipAuthActivity.InfobipInteractionViewModel
		by sharedViewModel()

	/**
	 * Lazy, so the shared model is read once on first access; later changes to its values are not
	 * seen here.
	 */
	private val phoneNumber: String by lazy {
		interactionViewModel.phoneNumber
	}

	private val countryCode: String by lazy {
		interactionViewModel.indicatif
	}
	
	private var progressDialog: ProgressDialog? = null

	companion object {
		@JvmStatic
		fun newInstance() =
			InfobipSigninFragment().apply {
				arguments = Bundle()
			}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_infobip_signin, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// Bound to the view lifecycle because the handler calls requireView(), which throws once
		// the view is gone.
		signinViewModel.observeSignin().observe(viewLifecycleOwner, Observer {
			handleSigninResult(it)
		})
		
		val strForgottenPassword = getString(R.string.str_infobip_password_forgotten)
		// The builder holds only the plain string, so the resulting SpannedString carries no
		// spans.
		requireView().findViewById<TextView>(R.id.id_infobip_reset_password).text = SpannableStringBuilder().run {
			append(strForgottenPassword)
			SpannedString(this)
		}
		
		requireView().findViewById<TextView>(R.id.id_infobip_reset_password)
			.setOnClickListener {
				onForgottenPasswordClick(it)
			}
		
		// Joined with no separator, so country code "221" and number "771234567" show as
		// "221771234567".
		requireView().findViewById<EditText>(R.id.id_infobip_signin_edt_phone)
			.setText("$countryCode$phoneNumber")
		
		requireView().findViewById<Button>(R.id.id_infobip_signin_btn_sign)
			.setOnClickListener {
				onSignInClick(it)
			}
	}

	private fun handleSigninResult(resource: Resource<*>) {
		when (resource.status) {
			ResourceState.LOADING -> showLoading("Connexion en cours...")
			ResourceState.SUCCESS -> {
				hideLoading()

				val account =
					resource.data as UserAccessor
				// Reads the field's current text at success time rather than the value captured
				// when sign-in was sent.
				val password = requireView()
					.findViewById<TextInputLayout>(R.id.id_infobip_signin_edt_password)
					.editText?.text.toString()
				
				accountUtils.setAccountPassword(password)
				interactionViewModel.setAction(
					InfobipAuthActivity.InfobipActionState.SigninSuccessGotoPrivateProfile(
						account
					)
				)
			}
			ResourceState.ERROR -> {
				hideLoading()

				// Error codes returned by the sign-in request
				when(resource.code) {
					// Network and no-data codes come from the shared CommonCode; the rest are
					// defined by the sign-in view model.
					CommonCode.NO_DATA_FOUND -> {
						Toast.makeText(activity, R.string.login_error_retry, Toast.LENGTH_SHORT).show()
					}
					InfobipSigninViewModel.SIGNIN_FAILED -> {
						Toast.makeText(activity, R.string.str_infobip_signin_failed, Toast.LENGTH_SHORT).show()
					}
					CommonCode.NO_INTERNET -> {
						Toast.makeText(activity, R.string.message_error_check_internet, Toast.LENGTH_SHORT).show()
					}
					InfobipSigninViewModel.PASSWORD_EMPTY -> {
						// PASSWORD_EMPTY marks the password field and PHONE_EMPTY marks the phone field.
						Toast.makeText(activity, R.string.toast_error_check_form, Toast.LENGTH_SHORT).show()
						// The password error text is the forgotten-password label string, not a
						// dedicated empty-field message.
						requireView().findViewById<TextInputLayout>(R.id.id_infobip_signin_edt_password)
								.error = getString(R.string.label_password_forgotten)
					}
					InfobipSigninViewModel.PHONE_EMPTY -> {
						Toast.makeText(activity, R.string.toast_error_check_form, Toast.LENGTH_SHORT).show()
						requireView().findViewById<EditText>(R.id.id_infobip_signin_edt_phone)
								.error = getString(R.string.error_phone_empty)
					}
					else -> {
						Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
					}
				}
			}
			else -> {}
		}
	}

	private fun onForgottenPasswordClick(view: View) {
		// Passes the values captured from the shared model, not what the user typed into the phone
		// field.
		interactionViewModel.setAction(
			InfobipAuthActivity.InfobipActionState.ForgottenPassword(
				countryCode,
				phoneNumber
			)
		)
	}

	private fun onSignInClick(view: View) {
		// This local shadows the lazy property, so sign-in sends the field text, including any
		// pre-filled country code.
		val phoneNumber = requireView().findViewById<EditText>(R.id.id_infobip_signin_edt_phone)
			.text.toString()
		val password = requireView().findViewById<TextInputLayout>(R.id.id_infobip_signin_edt_password)
			.editText?.text.toString()
		
		signinViewModel.signin(phoneNumber, password)
	}
	
	fun showLoading(message: String) {
		// Dismisses any earlier dialog first, so repeated LOADING emissions do not stack dialogs.
		hideLoading()
		progressDialog = ProgressDialog(activity).apply {
			setMessage(message)
		}
		// Not cancelable, so the user cannot dismiss it while the request is running.
		progressDialog?.setCancelable(false)
		progressDialog?.show()
	}
	
	fun hideLoading() {
		// Does nothing when no dialog exists, and clearing the reference lets showLoading start
		// fresh.
		progressDialog?.cancel()
		progressDialog = null
	}
}
