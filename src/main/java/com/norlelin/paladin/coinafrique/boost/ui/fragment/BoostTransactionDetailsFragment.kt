/*
 * Shows one transaction, fetched by numeric id, in a frameless dialog with its status, date,
 * reference and a cost line whose wording depends on the service and type. getInstance stores the
 * id in the arguments, and onViewCreated wires the buttons, observes the view model and then asks
 * it to load that id. Each resource it delivers passes through onResourceChanged, which switches
 * between the loading, error and bound states. bindTransaction then picks one show*Details method.
 * All of those methods write into the same cost image and cost text, so only the last one to run
 * stays visible, and every view is found again through requireView, so none of this may run
 * without a view.
 */
package com.norlelin.paladin.coinafrique.boost.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.Clock
import com.norlelin.paladin.coinafrique.I18nManager
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.bold
import com.norlelin.paladin.coinafrique.boost.data.Transaction
import com.norlelin.paladin.coinafrique.boost.ui.viewmodel.BoostTransactionDetailsViewModel
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.getDate
import com.norlelin.paladin.coinafrique.getTime
import com.norlelin.paladin.coinafrique.openUrl
import org.koin.android.ext.android.inject

class BoostTransactionDetailsFragment : DialogFragment() {
    private val viewModel: BoostTransactionDetailsViewModel by inject()

    /**
     * Read lazily and only once from the "id" argument. It is 0 when there are no arguments or no
     * such key, and onViewCreated treats 0 as an unknown reference and closes the dialog.
     */
    private val transactionId by lazy {
        arguments?.getInt("id", 0) ?: 0
    }
    private val clock: Clock by inject()
    private val i18nManager: I18nManager by inject()
    companion object {
        // Puts the id under the same "id" key that transactionId reads. The framework keeps
        // fragment arguments across recreation, so the id survives a configuration change.
        fun getInstance(id: Int) = BoostTransactionDetailsFragment().apply {
            arguments = Bundle().apply { putInt("id", id) }
        }
    }

    /**
     * Builds "<expiration_de> <amount> <credit plural>" with the amount in bold and in the
     * boostable colour. Both the number shown and the plural quantity use the amount truncated by
     * toInt, so 25.7 shows "25" and picks the plural form for 25.
     */
    private fun showCreditDetails(data: Transaction) {

        val costImage = requireView().findViewById<ImageView>(R.id.idTransactionDetailsImgCost)
        val costIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_transaction_pack, null)
        costImage.setImageDrawable(costIcon)

        val costText = requireView().findViewById<TextView>(R.id.idTransactionDetailsTvCost)

        val builder = buildSpannedString {
            val amountText = "${data.amount.toInt()}"

            append(this@BoostTransactionDetailsFragment.getString(R.string.expiration_de))
            inSpans(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.boostable_item_color,
                        null
                    )
                )
            ) {
                append(" $amountText ".bold())
            }
            append(context?.resources?.getQuantityString(R.plurals.str_profile_amount_of_credit,data.amount.toInt()))
        }
        costText.text = builder

        val refImage = requireView().findViewById<ImageView>(R.id.idTransactionDetailsImgRef)
        // bindReference has already run, so a click listener may be attached here, but the image
        // is hidden and cannot be tapped.
        refImage.visibility = View.GONE
    }
    /**
     * The timestamp goes through the getDate and getTime helpers, with the clock and locale
     * manager. The results fill day_hour_trans_details in that order, date first and hour second.
     */
    private fun showDateTime(data: Transaction) {
        val date = data.timestamp.getDate(clock, i18nManager)
        val hour = data.timestamp.getTime(clock, i18nManager)
        val boostDate = requireView().findViewById<TextView>(R.id.idTransactionDetailsTvDate)
        boostDate.text = getString(R.string.day_hour_trans_details,date,hour)

    }

    /**
     * Writes "<Label> <n> crédit(s)", with the number and the word bold and coloured. The singular
     * or plural word is chosen from the raw amount with > 1, so 3.0 gives "3 crédits" and 1.0
     * gives "1 crédit". A blank label leaves just a leading space before the number.
     */
    private fun showPaidPostingDetails(data : Transaction) {
        val imgCost = requireView().findViewById<ImageView>(R.id.idTransactionDetailsImgCost)
        val imgCostRsc = ResourcesCompat.getDrawable(resources, R.drawable.ic_transaction_pack, null)
        imgCost.setImageDrawable(imgCostRsc)

        val costText = requireView().findViewById<TextView>(R.id.idTransactionDetailsTvCost)
        // Only the first character of the label is upper-cased
        val word = data.label.trim().mapIndexed { index, c ->
            if (index==0) c.uppercaseChar() else c
        }.joinToString(separator = "")
        val builder = buildSpannedString {
            append(word)
            append(" ")
            inSpans(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.boostable_item_color,
                        null
                    )
                )
            ) {
                append(data.amount.toInt().toString().bold())
                append(" ")
                append((if (data.amount > 1) "crédits" else "crédit").bold())
            }

        }
        costText.text = builder
    }

    /**
     * The label goes on its own line, then the amount printed as it stands, without the toInt
     * truncation used in the credit branches, then the user's currency from the view model. The
     * amount and currency are both bold and coloured.
     */
    private fun showSubscriptionDetails(data: Transaction){


        val subscription_img = requireView().findViewById<ImageView>(R.id.idTransactionDetailsImgCost)
        val subscription = ResourcesCompat.getDrawable(resources, R.drawable.private_profile_credit_img, null)
        subscription_img.setImageDrawable(subscription)

        val costText = requireView().findViewById<TextView>(R.id.idTransactionDetailsTvCost)

        val builder = buildSpannedString {
            append("${data.label}")
            appendLine()
            inSpans(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.boostable_item_color,
                        null
                    )
                )
            ) {
                append("${data.amount}".bold())
                append(" ")
                append(viewModel.getUserCurrency().bold())
            }
        }
        costText.text = builder

    }

    /**
     * Shows the form group even on ERROR, because onResourceChanged calls this first. The error
     * method that follows hides the form again; when no error method matches, the form stays
     * visible but empty.
     */
    private fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.idTransactionDetailsPbar).visibility = View.GONE
        requireView().findViewById<Group>(R.id.idTransactionDetailsFormGroup).visibility = View.VISIBLE
    }

    /**
     * Same label capitalising as paid posting, but joined with " / ". Only the number is bold, and
     * there is no colour span, so the "crédit(s)" word stays plain.
     */
    private fun showPhotoPackDetails(data: Transaction) {
        val imgCost = requireView().findViewById<ImageView>(R.id.idTransactionDetailsImgCost)
        val imgCostRsc = ResourcesCompat.getDrawable(resources, R.drawable.ic_transaction_item_pack_photo_item, null)
        imgCost.setImageDrawable(imgCostRsc)

        val costText = requireView().findViewById<TextView>(R.id.idTransactionDetailsTvCost)
        // Only the first character of the label is upper-cased
        val word = data.label.trim().mapIndexed { index, c ->
            if (index==0) c.uppercaseChar() else c
        }.joinToString(separator = "")
        val builder = buildSpannedString {
            append(word)
            append(" / ")
            append(data.amount.toInt().toString().bold())
            append(" ")
            append(if (data.amount > 1) "crédits" else "crédit")
        }
        costText.text = builder
    }

    /**
     * Used for type "pro" under both the credit and the subscription services. The first number
     * shown is credit_pack_value, but the plural form is chosen from the separate credit field, so
     * the two can differ. The amount and currency follow after " - ", all in one colour span.
     */
    private fun showProTagDetails(data: Transaction){


        val costImage = requireView().findViewById<ImageView>(R.id.idTransactionDetailsImgCost)
        val costIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_new_pro_tag_transactions, null)
        costImage.setImageDrawable(costIcon)

        val costText = requireView().findViewById<TextView>(R.id.idTransactionDetailsTvCost)

        val builder = buildSpannedString {
            append(data.label)
            appendLine()
            inSpans(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.boostable_item_color,
                        null
                    )
                )
            ) {
                append("${data.credit_pack_value}".bold())
                append(" ")
                append(resources.getQuantityString(
                    R.plurals.str_profile_amount_of_credit,
                    data.credit
                ))
                append(" - ")
                append("${data.amount}".bold())
                append(" ")
                append(viewModel.getUserCurrency().bold())
            }
        }
        costText.text = builder

    }

    /**
     * The reference text is always set. A click listener goes on the reference image only when
     * invoice_url is non-null, so without a URL, tapping the image does nothing.
     */
    private fun bindReference(data: Transaction) {
        val tvRef = requireView().findViewById<TextView>(R.id.idTransactionDetailsTvRef)
        tvRef.text = data.transaction_ref

        if (data.invoice_url != null) {
            val imgCopy = requireView().findViewById<ImageView>(R.id.idTransactionDetailsImgRef)
            imgCopy.setOnClickListener {
                openInvoiceUrl(data, it)
            }
        }
    }

    /**
     * Checks for null again before passing the URL on. If the fragment is not attached to an
     * activity, activity is null and nothing opens.
     */
    private fun openInvoiceUrl(data: Transaction, v: View) {
        if (data.invoice_url != null) {
            activity?.let {
                it.openUrl(data.invoice_url)
            }
        }
    }

    /**
     * Status is matched case-sensitively against "error" and "success" only. Any other value,
     * including a mis-cased one or an unknown one, shows the running icon and the processing text.
     */
    private fun bindStatus(data: Transaction) {
        when (data.status) {
            "error" -> {
                requireView().findViewById<ImageView>(R.id.idTransactionDetailsImgState).setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_transaction_boost_failed, null)
                )
                requireView().findViewById<TextView>(R.id.idTransactionDetailsTvState).text = this@BoostTransactionDetailsFragment.getString(
                    R.string.str_transaction_details_failed)
            }
            "success" -> {
                requireView().findViewById<ImageView>(R.id.idTransactionDetailsImgState).setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_transaction_details_success, null)
                )
                requireView().findViewById<TextView>(R.id.idTransactionDetailsTvState).text =
                    this@BoostTransactionDetailsFragment.getString(
                        R.string.str_transaction_details_success)
            }
            else -> {
                requireView().findViewById<ImageView>(R.id.idTransactionDetailsImgState).setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_transaction_details_running, null)
                )
                requireView().findViewById<TextView>(R.id.idTransactionDetailsTvState).text = this@BoostTransactionDetailsFragment.getString(
                    R.string.str_transaction_details_processing)
            }
        }
    }

    /**
     * Uses two colour spans: the duration in the top colour, with the day plural chosen by
     * boost_duration, then the amount in the boostable colour. The credit plural quantity is
     * forced to 3 when the amount is > 1 and to 1 otherwise, so an amount of 0 uses the quantity-1
     * form. For example, duration 7 and amount 10.0 give "label\n7 <days> - 10 <credits>".
     */
    private fun showTopBoostDetails(data: Transaction){
        val costImage = requireView().findViewById<ImageView>(R.id.idTransactionDetailsImgCost)
        val costIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_boost_top, null)
        costImage.setImageDrawable(costIcon)

        val costText = requireView().findViewById<TextView>(R.id.idTransactionDetailsTvCost)

        val builder = buildSpannedString {
            append("${data.label}")
            appendLine()
            inSpans(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.transaction_item_text_color_top,
                        null
                    )
                )
            ) {
                append("${data.boost_duration}".bold())
                append(" ")
                append(resources.getQuantityString(
                    R.plurals.str_transactions_amount_of_day,
                    data.boost_duration
                ))
            }
            append(" - ")
            inSpans(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.boostable_item_color,
                        null
                    )
                )
            ) {
                append("${data.amount.toInt()}".bold())
                append(" ")
                append(resources.getQuantityString(
                    R.plurals.str_profile_amount_of_credit,
                    if (data.amount > 1) 3 else 1
                ))
            }
        }
        costText.text = builder

    }

    /**
     * Same layout as showTopBoostDetails. Only the icon and the colour of the duration span
     * differ.
     */
    private fun showUrgentBoostDetails(data: Transaction) {
        val costImage = requireView().findViewById<ImageView>(R.id.idTransactionDetailsImgCost)
        val costIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_boost_urgent, null)
        costImage.setImageDrawable(costIcon)

        val costText = requireView().findViewById<TextView>(R.id.idTransactionDetailsTvCost)

        val builder = buildSpannedString {
            append("${data.label}")
            appendLine()
            inSpans(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.transaction_item_text_color_urgent,
                        null
                    )
                )
            ) {
                append("${data.boost_duration}".bold())
                append(" ")
                append(resources.getQuantityString(
                    R.plurals.str_transactions_amount_of_day,
                    data.boost_duration
                ))
            }
            append(" - ")
            inSpans(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.boostable_item_color,
                        null
                    )
                )
            ) {
                append("${data.amount.toInt()}".bold())
                append(" ")
                append(resources.getQuantityString(
                    R.plurals.str_profile_amount_of_credit,
                    if (data.amount > 1) 3 else 1
                ))
            }
        }
        costText.text = builder
    }

    /**
     * Only the form and the progress bar are switched here. The error group keeps its visibility,
     * so an error shown earlier stays on screen during a reload.
     */
    private fun showLoading() {
        requireView().findViewById<Group>(R.id.idTransactionDetailsFormGroup).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.idTransactionDetailsPbar).visibility = View.VISIBLE
    }

    /**
     * All three error methods share one message TextView and one error group. Each writes its own
     * text, shows the group and hides the form, so whichever runs last decides what the user sees.
     */
    private fun showNetworkError() {
        requireView().findViewById<TextView>(R.id.idTransactionDetailsTvErrorLoading).text = context?.getString(R.string.message_error_check_internet)
        requireView().findViewById<TextView>(R.id.idTransactionDetailsTvErrorLoading).visibility = View.VISIBLE
        requireView().findViewById<Group>(R.id.idTransactionDetailsErrorGroup).visibility = View.VISIBLE
        requireView().findViewById<Group>(R.id.idTransactionDetailsFormGroup).visibility = View.GONE
    }

    private fun showLoginRequiredError() {
        requireView().findViewById<TextView>(R.id.idTransactionDetailsTvErrorLoading).text = context?.getString(R.string.boostable_ads_message_login)
        requireView().findViewById<Group>(R.id.idTransactionDetailsErrorGroup).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.idTransactionDetailsTvErrorLoading).visibility = View.VISIBLE
        requireView().findViewById<Group>(R.id.idTransactionDetailsFormGroup).visibility = View.GONE
    }

    private fun showNotFoundError() {
        requireView().findViewById<TextView>(R.id.idTransactionDetailsTvErrorLoading).text = context?.getString(R.string.str_transaction_message_error_not_found)
        requireView().findViewById<Group>(R.id.idTransactionDetailsErrorGroup).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.idTransactionDetailsTvErrorLoading).visibility = View.VISIBLE
        requireView().findViewById<Group>(R.id.idTransactionDetailsFormGroup).visibility = View.GONE
    }

    /**
     * The OK button and the error button both just close the dialog.
     */
    private fun onOkClick(view: View) {
        dismiss()
    }

    private fun onErrorClick(view: View) {
        dismiss()
    }

    /**
     * The resource is typed Any, so a non-null SUCCESS payload is cast to Transaction. A null
     * payload counts as not found rather than as an error.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onResourceChanged(resource: Resource<Any>) {
        when (resource.status) {
            ResourceState.SUCCESS -> {
                hideLoading()

                if (resource.data == null) {
                    showNotFoundError()
                } else {
                    bindTransaction(resource.data as Transaction)
                }
            }

            ResourceState.LOADING -> showLoading()

            ResourceState.ERROR -> {
                hideLoading()

                // Only these three codes show an error message. Any other code leaves the state
                // set by hideLoading, with the form visible and nothing bound.
                when (resource.code) {
                    BoostTransactionDetailsViewModel.NO_DATA_FOUND -> showNotFoundError()
                    BoostTransactionDetailsViewModel.NO_INTERNET -> showNetworkError()
                    BoostTransactionDetailsViewModel.USER_NOT_CONNECTED -> showLoginRequiredError()
                }
            }

            else -> {}
        }
    }

    /**
     * Status, date and reference are bound before the cost line for every service. The service and
     * type checks ignore case. A service other than offer, credit or subscription leaves the cost
     * image and text as the layout defines them.
     */
    private fun bindTransaction(data: Transaction) {
        bindStatus(data)
        showDateTime(data)
        bindReference(data)
        when {
            data.service.equals("offer", true) -> {
                when {
                    data.type.equals("urgent", true) -> showUrgentBoostDetails(data)
                    data.type.equals("top", true) -> showTopBoostDetails(data)
                    data.type.equals("photopack", true) ->  showPhotoPackDetails(data)
                    data.type.equals("paidposting", true) ->  showPaidPostingDetails(data)
                    else ->{
                        val imgCost = requireView().findViewById<ImageView>(R.id.idTransactionDetailsImgCost)
                        imgCost.visibility = View.GONE

                        val costText = requireView().findViewById<TextView>(R.id.idTransactionDetailsTvCost)
                        val builder = buildSpannedString {
                            append(data.label)
                        }
                        costText.text = builder

                        val refImage = requireView().findViewById<ImageView>(R.id.idTransactionDetailsImgRef)
                        refImage.visibility = View.GONE
                    }
                }
            }
            data.service.equals("credit", true) -> {
                when {
                    data.type.equals("pro", true) -> showProTagDetails(data)
                    else -> showCreditDetails(data)
                }
            }
            data.service.equals("subscription", true) -> {
                when {
                    data.type.equals("pro", true) -> showProTagDetails(data)
                    else -> showSubscriptionDetails(data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created. STYLE_NO_FRAME drops
        // the default dialog frame, so BoostDialogTheme and the layout decide the look.
        setStyle(STYLE_NO_FRAME, R.style.BoostDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_transaction_details, container, false)
    }

    /**
     * The dialog window exists by onStart, so its size is set here. It spans the full width, is as
     * tall as its content, and has a transparent window background so the corners of the layout's
     * own background show through.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.idTransactionDetailsBtnOk).setOnClickListener {
            onOkClick(
                it
            )
        }
        requireView().findViewById<TextView>(R.id.idTransactionDetailsBtnError).setOnClickListener {
            onErrorClick(
                it
            )
        }
        // The observer is tied to the view lifecycle, so the handlers, which all call requireView,
        // stop receiving updates once the view is destroyed. It is registered before the id check,
        // but with id 0 no load is requested.
        viewModel.observeTransactionDetails().observe(viewLifecycleOwner) { onResourceChanged(it) }
        if (transactionId == 0) {
            Toast.makeText(
                activity,
                getString(R.string.str_transaction_details_unknow_ref),
                Toast.LENGTH_SHORT
            )
                .show()
            dismiss()
            return
        }

        // The view model takes the id as a string, so the Int is converted here.
        viewModel.getTransactionsDetails(transactionId.toString())
    }

}
