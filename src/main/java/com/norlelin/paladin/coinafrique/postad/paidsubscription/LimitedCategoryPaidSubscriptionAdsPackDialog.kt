/*
 * Shows a frameless dialog telling the user that posting in a limited-quota category will be
 * counted against their ad pack. newInstance stores the cost, limit, name and image in a Bundle,
 * onCreate sets the style, onCreateView inflates the layout and onStart widens the window.
 * onViewCreated reads the arguments back and builds a two-line coloured label. It picks the plural
 * strings from the category quota, hides the credit-cost label and underlines a "Plus d'infos"
 * link. That link opens the paid-subscription profile, and the close button dismisses the dialog.
 */
package com.norlelin.paladin.coinafrique.postad.paidsubscription

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.profile.ProfileFragment
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.facebook.drawee.view.SimpleDraweeView
import org.koin.android.ext.android.inject

/**
 * Informe que la publication d'une annonce dans une catégorie à quota limité
 * sera décomptée du pack d'annonces.
 */
class LimitedCategoryPaidSubscriptionAdsPackDialog : DialogFragment() {
    /**
     * Interface d'accès au compte utilisateur
     */
    val account : IAccountUtils by inject()

    /**
     * Ouverture du profil sur le compte d'abonnement payant
     */
    private fun openMyAccount(view: View){
        // The profile fragment is added through the host activity's fragment manager before this
        // dialog is dismissed, since requireActivity throws once the fragment is detached.
        this@LimitedCategoryPaidSubscriptionAdsPackDialog.requireActivity()
            .supportFragmentManager.beginTransaction()
            .add(com.facebook.login.R.id.content, ProfileFragment.newInstanceMyPSAccount(true), "dogList")
            .commit()
        this@LimitedCategoryPaidSubscriptionAdsPackDialog.dismissAllowingStateLoss()
    }

    /**
     * Fermeture de la fenêtre de dialogue
     */
    private fun dismissDialog(view: View){
        this@LimitedCategoryPaidSubscriptionAdsPackDialog.dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Argument keys shared by newInstance and onViewCreated; the two must match for the values
         * to be read back.
         */
        const val ARG_CATEGORY_COST = "arg_category_cost"
        const val ARG_CATEGORY_LIMIT = "arg_category_limit"
        const val ARG_CATEGORY_NAME = "arg_category_name"
        const val ARG_CATEGORY_IMAGE_URI = "arg_category_image_uri"

        lateinit var OPEN_PS_MY_ACCOUNT : String

        /**
         * Price and limit are stored as plain ints; the image URI may be null, which later selects
         * the fallback icon.
         */
        fun newInstance(
            price: Int, limit: Int, category_name: String, category_image_uri: String?): LimitedCategoryPaidSubscriptionAdsPackDialog =
            LimitedCategoryPaidSubscriptionAdsPackDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CATEGORY_COST, price)
                    putInt(ARG_CATEGORY_LIMIT, limit)
                    putString(ARG_CATEGORY_NAME, category_name)
                    putString(ARG_CATEGORY_IMAGE_URI, category_image_uri)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate so the frameless theme applies before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.BoostDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.limited_category_onboarding_view, container, false)

    override fun onStart() {
        super.onStart()
        // Same sizing as the quota-end dialog: 95% of the screen width (for example 1080 px gives
        // 1026 px) on a transparent background.
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        if (params != null) {
            params.width = (UIUtils.getDeviceMetrics(context).widthPixels * 0.95).toInt()
        }
        dialog?.window?.attributes = params
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt returns 0 for an absent key, so these are null only when there is no
        // arguments bundle at all; the ?: 0 fallbacks below cover that case.
        val costInCredit : Int? = arguments?.getInt(ARG_CATEGORY_COST)
        val categoryQuota: Int? = arguments?.getInt(ARG_CATEGORY_LIMIT)
        val categoryName: String? = arguments?.getString(ARG_CATEGORY_NAME)
        val imageUri : String? = arguments?.getString(ARG_CATEGORY_IMAGE_URI)

        // The bold font is loaded from the application context and applied to the highlighted
        // parts of the label.
        val montreal : Typeface? = ResourcesCompat.getFont(CoinAfriqueApplication.instance.context,
            R.font.montreal_serial_bold)

        requireView().findViewById<TextView>(R.id.limited_category_name).text = categoryName
        // The plural form follows the quota, so the ad wording agrees with the number shown in
        // front of it.
        val adQuantity : String = resources.getQuantityString(R.plurals.annonce_without_quantity, categoryQuota ?: 0)
        val str_profile_amount_of_credit : String = resources.getQuantityString(R.plurals.str_profile_amount_of_credit, costInCredit?:0)

        if(imageUri == null){
            requireView().findViewById<SimpleDraweeView>(R.id.image_category).setActualImageResource(R.drawable.ic_categories)
        }else{
            requireView().findViewById<SimpleDraweeView>(R.id.image_category).setImageURI(imageUri)
        }

        // Both connecting words are also chosen by the quota, so the whole sentence agrees in
        // number with the highlighted count.
        val de : String = resources.getQuantityString(R.plurals.de, categoryQuota?:0)
        val str_cat_quota_limit_reached : String = resources.getQuantityString(R.plurals.restante, categoryQuota?:0)

        val category_quota_label : TextView = requireView().findViewById<TextView>(R.id.category_quota_label)
        val label_builder: SpannableStringBuilder = SpannableStringBuilder()
        label_builder.append("La publication dans cette catégorie sera décomptée ${de}")
        label_builder.append(" ")
        val pink = ForegroundColorSpan(
            ResourcesCompat.getColor(
                resources,
                R.color.paid_catalogue_pink, null
            )
        )
        // The start is recorded before appending so that the pink span covers exactly the quota
        // text; with a 60-character prefix and a 10-character quota text, the span runs from 60 to
        // 70.
        var placeholderSpanStart = label_builder.length
        label_builder.append(TextFormaterUtils.typeface(montreal, "$categoryQuota $adQuantity"))
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the colour but text
        // appended after its end does not, so later appends stay uncoloured.
        label_builder.setSpan(pink, placeholderSpanStart, label_builder.length,  Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // The newline breaks the label into two lines, and the following space indents the second
        // one.
        label_builder.appendLine()
        label_builder.append(" ")

        label_builder.append("${str_cat_quota_limit_reached} dans votre")

        val blue = ForegroundColorSpan(
            ResourcesCompat.getColor(
                resources,
                R.color.paid_catalogue_blue, null
            )
        )
        // The start variable is reused so that the blue span covers only the appended " pack
        // d'annonces." text.
        placeholderSpanStart = label_builder.length
        label_builder.append(TextFormaterUtils.typeface(montreal, " pack d'annonces."))
        label_builder.setSpan(blue, placeholderSpanStart, label_builder.length,  Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Wrapping the builder in a SpannedString hands the TextView an immutable copy of the text
        // with its spans.
        category_quota_label.text = SpannedString(label_builder)



        val credit_cost_label : TextView = requireView().findViewById<TextView>(R.id.credit_cost_label)
        // The credit-cost label stays hidden, so costInCredit and its plural string do not reach
        // the screen.
        credit_cost_label.visibility = View.GONE

        requireView().findViewById<TextView>(R.id.more_infos_label).setOnClickListener {
                view -> this.openMyAccount(view)
        }

        val more_infos = requireView().findViewById<TextView>(R.id.more_infos_label)
        val label_text : SpannableStringBuilder = SpannableStringBuilder()
        val underlineSpan = UnderlineSpan()
        // The builder starts empty, so the underline runs from 0 across the whole "Plus d'infos"
        // text.
        var spanStart = label_text.length
        label_text.append("Plus d'infos")
        label_text.setSpan(underlineSpan, spanStart, label_text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        more_infos.text = SpannedString(label_text)

        // Closing goes through dismissAllowingStateLoss, so it works even after the host state has
        // been saved.
        requireView().findViewById<TextView>(R.id.close_onboarding_btn).setOnClickListener { view ->  this.dismissDialog(view) }
    }
}
