/*
 * Lets the user ask for a password-reset email. The address typed into the form goes to an
 * injected view model, and the result it emits drives a blocking progress dialog, a toast and, on
 * success, a navigation action posted to a view model shared with the host activity. onViewCreated
 * must run before anything else, since it subscribes to the result and wires both buttons. The
 * progress dialog field is the only state shared between the loading and result branches.
 */
package com.norlelin.paladin.coinafrique.infobip.view.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.infobip.view.activity.InfobipAuthActivity
import com.norlelin.paladin.coinafrique.infobip.viewmodel.CommonCode
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfoBipResetPasswordByMailViewModel
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class InfoBipResetPasswordByMailFragment : Fragment() {

    /**
     * Scoped to the host activity through sharedViewModel, so an action set here reaches the
     * activity as well as this fragment.
     */
    private val interactionViewModel: InfobipAuthActivity.InfobipInteractionViewModel by sharedViewModel()

    private val resetPasswordViewModel: InfoBipResetPasswordByMailViewModel by inject()

    /**
     * Non-null only while a loading dialog is showing; showLoading sets it and hideLoading clears
     * it.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Turns each emitted state into UI: LOADING opens the dialog, while ERROR and SUCCESS close it
     * before showing their toast.
     */
    private fun onResetPasswordStateChanged(resource: Resource<*>) {
        when (resource.status) {
            ResourceState.ERROR -> {
                hideLoading()
                val code = resource.code
                // Code 300 is reported for connectivity failures
                if (code != null && code == CommonCode.NO_INTERNET) {
                    Toast.makeText(
                        activity,
                        R.string.message_error_check_internet,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        activity,
                        R.string.failure_send_reset_email,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            ResourceState.SUCCESS -> {
                hideLoading()
                Toast.makeText(
                    activity,
                    getString(R.string.snackbar_reset_pwd_successful),
                    Toast.LENGTH_SHORT
                ).show()
                // Navigation is left to the activity, which receives this action through the
                // shared view model.
                interactionViewModel.setAction(InfobipAuthActivity.InfobipActionState.GoToMainAuthScreen)
            }
            ResourceState.LOADING -> {
                showLoading(message = "Veuillez patienter svp")
            }
            else -> {
            }
        }
    }

    private fun onResetPasswordClicked(view: View) {
        // An empty field is rejected here with a toast and no request is sent; whitespace-only
        // text is not empty, so it passes this check.
        if ((requireView().findViewById(R.id.id_infobip_forget_password_mail) as EditText).text.toString().isEmpty()) {
            Toast.makeText(
                activity,
                R.string.empty_password,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        resetPasswordViewModel.resetPasswordByMail(
            mail = (requireView().findViewById(R.id.id_infobip_forget_password_mail) as EditText).text.toString()
        )
    }

    private fun onCloseClicked(view: View) {
        // Finishes the whole host activity rather than removing only this fragment.
        activity?.finish()
    }
    /**
     * Does nothing when no dialog is showing, so both ERROR and SUCCESS can call it without
     * checking first.
     */
    fun hideLoading() {
        if (progressDialog != null) {
            progressDialog!!.cancel()
            progressDialog = null
        }
    }

    companion object {
        fun newInstance(): InfoBipResetPasswordByMailFragment {
            val args = Bundle()
            val fragment = InfoBipResetPasswordByMailFragment()
            // The argument bundle carries no values.
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_infobip_auth_pass_forget, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume on a
        // recreated view.
        resetPasswordViewModel.observeResetPwd().observe(viewLifecycleOwner, ::onResetPasswordStateChanged)
        (requireView().findViewById(R.id.id_infobip_reset_pass) as Button).setOnClickListener(::onResetPasswordClicked)
        (requireView().findViewById(R.id.id_infobip_close_dialog) as ImageView).setOnClickListener(::onCloseClicked)
    }

    fun showLoading(message: String) {
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setMessage(message)
        // The user cannot dismiss the dialog; only hideLoading removes it once ERROR or SUCCESS
        // arrives.
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
    }
}
