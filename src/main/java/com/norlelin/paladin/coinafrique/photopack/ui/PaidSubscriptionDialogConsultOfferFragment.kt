/*
 * Shows a non-cancelable dialog that offers a paid subscription and lets the user pick between
 * photo packs and credit packs. The host activity is captured in onAttach if it implements
 * PhotoPackCreditInteraction. Row taps arrive through the two adapter listener callbacks, which
 * pass through select so that at most one pack kind stays selected, then update both adapters'
 * highlights. When the account has paid subscription enabled, the buy button dismisses the dialog
 * and asks the host activity to open PaidSubscriptionActivity for a result. The conditions
 * checkbox switches the button between an active and an inactive state.
 */
package com.norlelin.paladin.coinafrique.photopack.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.boost.data.CreateCartResponse
import com.norlelin.paladin.coinafrique.boost.data.CreditPack
import com.norlelin.paladin.coinafrique.boost.data.PSPCheckoutData
import com.norlelin.paladin.coinafrique.boost.data.PhotoPack
import com.norlelin.paladin.coinafrique.paid_subscription.ui.PaidSubscriptionActivity
import com.norlelin.paladin.coinafrique.setupTermCondition
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils

import org.koin.android.ext.android.inject

class PaidSubscriptionDialogConsultOfferFragment: DialogFragment(),
    PhotoPackListAdapter.PhotoPackItemListener,
    PhotoPackCreditListAdapter.PhotoPackItemListener {

    /**
     * Contract the host activity may implement; in this class only onCreditPackSelected is called,
     * from select.
     */
    interface PhotoPackCreditInteraction {
        fun onPhotoPackBought(data: CreateCartResponse)

        fun onCreditPackSelected(pack: CreditPack)

        fun enterPSPFlow(data: PSPCheckoutData?)
    }

    companion object {
        const val EXTRA_OFFER_PURCHASED_PACK_ID = "extra_offer_purchased_pack_id"

        const val PACK_AD_ID = "extra_create_pack_ad_id"
        const val PACK_OFFER_ID = "extra_create_pack_offer_id"
        const val PACK_PRODUCT_TYPE = "photopack"
        const val FILTER_PACK_IDS = "extra_filter_pack_ids"

        /**
         * Not cancelable, so a back press or an outside touch does not close it; only the close
         * icon or the buy action dismiss it.
         */
        fun getInstance(): PaidSubscriptionDialogConsultOfferFragment {
            return PaidSubscriptionDialogConsultOfferFragment().apply {
                isCancelable = false
            }
        }

        /**
         * Looks the button up again on every call, so it must run while the fragment's view
         * exists, since requireView throws otherwise. Checked gives the active drawable and the
         * click action; unchecked gives the inactive drawable and removes the listener, so taps do
         * nothing.
         */
        private fun updateBuyButtonState(
            fragment: PaidSubscriptionDialogConsultOfferFragment,
            psfunction: (View) -> Unit,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            if (isChecked) {
                fragment.requireView().findViewById<TextView>(R.id.psBuyPackButton)
                    .background = ResourcesCompat.getDrawable(fragment.resources, R.drawable.pack_list_submit_button_active, null)
                fragment.requireView().findViewById<TextView>(R.id.psBuyPackButton)
                    .setOnClickListener { psfunction.invoke(it) }
            } else {
                fragment.requireView().findViewById<TextView>(R.id.psBuyPackButton)
                    .background = ResourcesCompat.getDrawable(fragment.resources, R.drawable.pack_list_submit_button_inactive, null)
                fragment.requireView().findViewById<TextView>(R.id.psBuyPackButton)
                    .setOnClickListener(null)
            }
        }

    }


    private val analytics: FirebaseAnalyticsTracker by lazy {
        FirebaseAnalyticsTracker.getInstance()
    }

    private val account: IAccountUtils by inject()

    /**
     * Stays null if the host does not implement the interface; selections are then only tracked
     * locally.
     */
    private var creditInteraction: PhotoPackCreditInteraction? = null

    private lateinit var adapterCreditPhoto: PhotoPackListAdapter
    private lateinit var adapterPackCredit: PhotoPackCreditListAdapter

    /**
     * Set only through select, which makes this and selectedCreditPack mutually exclusive.
     */
    private var selectedPhotoPack: PhotoPack? = null
    private var selectedCreditPack: CreditPack? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is PhotoPackCreditInteraction) {
            creditInteraction = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BoostDialogTheme)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_consult_ouroffers, container, false)
    }

    override fun onStart() {
        super.onStart()
        var layoutParams = dialog?.window?.attributes
        // The dialog takes 95% of the screen width, truncated; for example, 1080 px gives 1026 px.
        layoutParams?.width = (UIUtils.getDeviceMetrics(context).widthPixels.toDouble() * 0.95).toInt()
        dialog?.window?.setAttributes(layoutParams)
        // A transparent window background lets the layout's own drawable shapes show without the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.idPackPhotoCreditPackClose).setOnClickListener { dismiss() }

        // Dismisses first, then starts the activity through the host activity, so the result for
        // request code 302 goes to the activity and not to this fragment.
        val buyButtonClickAction: (View) -> Unit = {
            dismiss()
            activity?.startActivityForResult(Intent(activity as AppCompatActivity, PaidSubscriptionActivity::class.java), 302)
        }
        // The button is clickable right away; after that, each checkbox toggle enables or clears
        // it. When the flag is off, no click action is attached here.
        if (account.isPaidSubscriptionEnabled) {
            requireView().findViewById<TextView>(R.id.psBuyPackButton).setOnClickListener(buyButtonClickAction)
            requireView().findViewById<CheckBox>(R.id.idCartCreditCbConditions).setOnCheckedChangeListener { buttonView, isChecked ->
                updateBuyButtonState(this, buyButtonClickAction, buttonView, isChecked)
            }

        }

        val tvCGU = requireView().findViewById<TextView>(R.id.idPackPhotoCreditCgu)
        tvCGU?.let {
            // The host template is filled with the user's country code
            it.setupTermCondition(activity, "https://country_code.classifieds.example".replace("country_code", account.countryCodeName) + "/tc")
        }
    }

    /**
     * A default call with -1 clears the photo list's highlight while the credit list marks the
     * tapped row. The analytics label adds the bonus: value 10, bonus 5 and country "sn" give
     * "PACK 15 SN".
     */
    override fun selectCreditPack(item: CreditPack, position: Int) {
        select(credit = item)
        adapterCreditPhoto.selectedPosition()
        adapterPackCredit.selectedPosition(position)
        analytics.trackSelectedPackEvent("PACK ${item.value + item.bonus} ${item.country.toUpperCase()}", item.price, account.userCountry.currency.currencyName)
    }

    override fun selectPhotoPack(item: PhotoPack, position: Int) {
        select(pack = item)
        adapterCreditPhoto.selectedPosition(position)
        adapterPackCredit.selectedPosition()
    }

    /**
     * If both arguments are given, the credit block runs second and wins. With neither argument,
     * nothing changes. Only a credit choice is reported to the host.
     */
    fun select(pack: PhotoPack? = null, credit: CreditPack? = null) {
        pack?.let {
            selectedPhotoPack = it
            selectedCreditPack = null
        }
        credit?.let {
            selectedPhotoPack = null
            selectedCreditPack = it
            creditInteraction?.onCreditPackSelected(it)
        }
    }
}
