/*
 * Shows a full-screen, transparent-backed dialog where the user types a phone number and hands it
 * to the injected LinkPaymentViewModel. A text watcher on the input switches the validate button
 * and the input's text size between the empty and non-empty states, and the button starts
 * disabled. Pressing validate sends the typed text to the view model, and its
 * updatePhoneNumberLiveData result comes back to onUpdatePhoneNumberResult. An error sets a field
 * error and shows a toast chosen by the result code, while success calls onLinkPaymentContinue and
 * closes the dialog.
 */
package com.norlelin.paladin.coinafrique.linkpayment.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.linkpayment.LinkPaymentViewModel
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import org.koin.android.ext.android.inject

class LinkPaymentDialogFragment : DialogFragment() {

    /**
     * The caller must assign this before a SUCCESS result arrives, because a lateinit property has
     * no default and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var onLinkPaymentContinue: OnLinkPaymentContinue

    /**
     * Koin's inject resolves lazily, so the view model is fetched on first use in onViewCreated or
     * on a click, not when the fragment is constructed.
     */
    private val viewModel by inject<LinkPaymentViewModel>()
    private val accountUtils by inject<IAccountUtils>()

    /**
     * Clickability and background always change together, so a disabled button both looks inactive
     * and stops clicks from reaching onValidateClick. This needs the view to exist, because
     * requireView throws otherwise.
     */
    private fun updateValidateButton(isEnabled: Boolean) {
        requireView().findViewById<TextView>(R.id.validate_button).isClickable = isEnabled
        requireView().findViewById<TextView>(R.id.validate_button).background =
            ResourcesCompat.getDrawable(
                resources, if (isEnabled) {
                    R.drawable.link_payment_submit_button_active
                } else {
                    R.drawable.pack_list_submit_button_inactive
                }, null
            )
    }

    companion object {

        /**
         * Takes no arguments and sets no bundle, so onLinkPaymentContinue still has to be set on
         * the returned instance.
         */
        fun newInstance(): LinkPaymentDialogFragment {
            return LinkPaymentDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature is requested before the dialog gets its content.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_link_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Combined with the MATCH_PARENT layout and the transparent background below, this
        // replaces the default dialog frame, so only the inflated layout's own drawing shows.
        dialog?.window?.setGravity(Gravity.CENTER_HORIZONTAL)

        // A back press cancels the dialog, but a tap outside it does not.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)

        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        requireView().findViewById<TextView>(R.id.phone_code).text = accountUtils.getPhoneCode()

        // The input starts at 9sp, the size the watcher uses for empty input, so the initial state
        // matches hint = true.
        requireView().findViewById<EditText>(R.id.link_payment_phone_input).setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            9f
        )

        requireView().findViewById<EditText>(R.id.link_payment_phone_input)
            .addTextChangedListener(object : TextWatcher {
                // True while the input is empty and the small hint-sized text is shown
                var hint = true
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Size and button change only when the input moves between empty and non-empty.
                // Example: typing 7 into an empty input turns hint false, enables the button and
                // sets 18sp. A second 7 finds hint already false and changes nothing. Deleting
                // both digits leaves s empty, resets hint, disables the button and sets 9sp again.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isEmpty()) {
                        hint = true
                        updateValidateButton(false)
                        requireView().findViewById<EditText>(R.id.link_payment_phone_input)
                            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
                    } else {
                        if (hint) {
                            hint = false
                            updateValidateButton(true)
                            requireView().findViewById<EditText>(R.id.link_payment_phone_input)
                                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                        }
                    }

                }

                override fun afterTextChanged(s: Editable) {

                }
            })


        // setOnClickListener makes a view clickable, so the disabling call below must come after
        // it to keep the button inert until text is typed.
        requireView().findViewById<TextView>(R.id.validate_button).setOnClickListener {
            onValidateClick(it)
        }

        updateValidateButton(false)

        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and results never reach requireView without a view.
        viewModel.updatePhoneNumberLiveData.observe(viewLifecycleOwner)
        {
            onUpdatePhoneNumberResult(it)
        }

    }

    /**
     * Sends only the typed text; the phone code shown beside the input is not added here.
     */
    private fun onValidateClick(view: View) {
        viewModel.updateUserPhoneNumber(
            requireView().findViewById<EditText>(R.id.link_payment_phone_input).text.toString()
        )
    }

    private fun onUpdatePhoneNumberResult(resource: Resource<*>?) {
        // A null value is ignored. Statuses other than ERROR and SUCCESS fall into the empty
        // branch and change nothing.
        if (resource == null) return
        when (resource.status) {
            ResourceState.ERROR -> {
                // Maps the error code to a field error and a toast message
                val errorMessage: String = when (resource.code) {
                    // Codes 14, 15 and 16 mark the field with number_exists_already, and codes 9,
                    // 10 and 17 mark it with number_invalid. Each code also picks its own toast
                    // text. Example: code 15 gives the same field error and toast as code 16.
                    14 -> {
                        requireView().findViewById<EditText>(R.id.link_payment_phone_input).error =
                            CoinAfriqueApplication.instance.context.getString(
                                R.string.number_exists_already
                            )
                        CoinAfriqueApplication.instance.context.getString(R.string.error_update_phone_and_whatsapp_contact)
                    }
                    16 -> {
                        requireView().findViewById<EditText>(R.id.link_payment_phone_input).error =
                            CoinAfriqueApplication.instance.context.getString(
                                R.string.number_exists_already
                            )
                        CoinAfriqueApplication.instance.context.getString(R.string.error_update_phone_contact)
                    }
                    17 -> {
                        requireView().findViewById<EditText>(R.id.link_payment_phone_input).error =
                            CoinAfriqueApplication.instance.context.getString(
                                R.string.number_invalid
                            )
                        CoinAfriqueApplication.instance.context.getString(R.string.error_message_invalid_numbers)
                    }
                    10 -> {
                        requireView().findViewById<EditText>(R.id.link_payment_phone_input).setError(
                            CoinAfriqueApplication.instance.context.getString(
                                R.string.number_invalid
                            )
                        )
                        CoinAfriqueApplication.instance.context.getString(com.norlelin.paladin.coinafrique.R.string.auth_error_invalid_whats_app_message)
                    }
                    9 -> {
                        requireView().findViewById<EditText>(R.id.link_payment_phone_input).setError(
                            CoinAfriqueApplication.instance.context.getString(
                                R.string.number_invalid
                            )
                        )
                        CoinAfriqueApplication.instance.context.getString(com.norlelin.paladin.coinafrique.R.string.auth_error_invalid_phone_message)
                    }
                    15 -> {
                        requireView().findViewById<EditText>(R.id.link_payment_phone_input)
                            .setError(
                                CoinAfriqueApplication.instance.context.getString(
                                    R.string.number_exists_already
                                )
                            )
                        CoinAfriqueApplication.instance.context.getString(R.string.error_update_phone_contact)
                    }

                    else -> CoinAfriqueApplication.instance.context.getString(R.string.error_try_again)
                }
                // Any code not listed above reaches this toast with error_try_again and leaves the
                // field error unchanged.
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
            }
            ResourceState.SUCCESS -> {
                // The callback runs before dismiss, while the fragment is still attached.
                onLinkPaymentContinue.onContinue()
                dismiss()
            }
            else -> {
            }
        }
    }
}
