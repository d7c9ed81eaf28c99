/*
 * Shows a frameless dialog saying that a limited category's quota is used up, with the category
 * name, image and a supplied message. It also offers a button to see paid subscription offers.
 * newInstance packs the values into the fragment arguments, and onViewCreated reads them back and
 * binds the views. The offers button starts PaidSubscriptionActivity with the vertical, when one
 * is given, and whether the account is pro verified. The close button and the cross icon both just
 * dismiss the dialog.
 */
package com.norlelin.paladin.coinafrique.postad.paidsubscription

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.paid_subscription.ui.PaidSubscriptionActivity
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.facebook.drawee.view.SimpleDraweeView
import org.koin.android.ext.android.inject

class LimitedCategoryEndPSQuotaOnboarding : DialogFragment() {

    val account: IAccountUtils by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it is called in onCreate;
        // STYLE_NO_FRAME leaves the look to the layout and the theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BoostDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.limited_category_end_quota_onboarding_view, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The dialog window exists by onStart, so sizing happens here. The width becomes 95% of
        // the screen width; for example, 1080 px gives 1026. The changed attributes are assigned
        // back so that the window applies them.
        dialog?.window?.attributes?.let { param ->
            param.width = (
                    UIUtils.getDeviceMetrics(context).widthPixels * 0.95
                    ).toInt()
            dialog.window?.attributes = param
        }
        // A transparent window background lets only the layout's own background show.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val category_name = arguments?.getString(ARG_CATEGORY_NAME)
        val category_image_uri = arguments?.getString(ARG_CATEGORY_IMAGE_URI)
        val stringToDisplay = arguments?.getString(ARG_STRING_T0_DISPLAY)
        val vertical = arguments?.getString(ARG_VERTICAL)

        requireView().findViewById<TextView>(R.id.limited_category_name).text = category_name
        // Without an image URI, the generic categories icon is shown instead.
        if(category_image_uri == null) (requireView().findViewById<SimpleDraweeView>(R.id.image_category)).setActualImageResource(R.drawable.ic_categories)
        else (requireView().findViewById<SimpleDraweeView>(R.id.image_category)).setImageURI(category_image_uri)

        // The offers button is forced to be enabled, white text on the blue rounded background,
        // and visible, whatever the layout declares.
        requireView().findViewById<TextView>(R.id.see_ps_offers).setEnabled(true)
        requireView().findViewById<TextView>(R.id.see_ps_offers).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireView().findViewById<TextView>(R.id.see_ps_offers).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.ps_rounded_corner_background_blue))
        requireView().findViewById<TextView>(R.id.view_content_text).setText(stringToDisplay)
        requireView().findViewById<TextView>(R.id.close_end_quota_onboarding_btn).setOnClickListener{ dismissFromButton(it) }
        requireView().findViewById<ImageView>(R.id.close_end_quota_cross_imv).setVisibility(View.VISIBLE)
        requireView().findViewById<ImageView>(R.id.close_end_quota_cross_imv).setOnClickListener{ dismissFromCross(it) }
        requireView().findViewById<TextView>(R.id.see_ps_offers).setVisibility(View.VISIBLE)

        requireView().findViewById<TextView>(R.id.see_ps_offers).setOnClickListener { view -> openSubscription(vertical, view) }
    }

    /**
     * dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host's state
     * has been saved, but that dismissal may then not be restored.
     */
    private fun dismissFromButton(view: View) = dismissAllowingStateLoss()
    private fun dismissFromCross(view: View) = dismissAllowingStateLoss()
    private fun openSubscription(vertical: String?, view: View){
        // The two branches differ only in LEVEL_ARG, which is added only when a vertical was
        // passed. The pro flag is read from the account when the button is clicked.
        if(vertical != null){
            Intent(activity, PaidSubscriptionActivity::class.java).apply {
                Bundle().also {
                    putExtra(PaidSubscriptionActivity.LEVEL_ARG, vertical)
                    val isPro = account.isUserProVerified()
                    putExtra(PaidSubscriptionActivity.ISPRO_ARG, isPro)
                    putExtras(it)
                    startActivity(this)
                }
            }
        }else{
            Intent(activity, PaidSubscriptionActivity::class.java).apply {
                Bundle().also {
                    val isPro = account.isUserProVerified()
                    putExtra(PaidSubscriptionActivity.ISPRO_ARG, isPro)
                    putExtras(it)
                    startActivity(this)
                }
            }
        }

    }

    companion object {
        const val ARG_CATEGORY_COST = "arg_category_cost"
        const val ARG_CATEGORY_LIMIT = "arg_category_limit"
        const val ARG_CATEGORY_NAME = "arg_category_name"
        const val ARG_CATEGORY_IMAGE_URI = "arg_category_image_uri"
        const val ARG_STRING_T0_DISPLAY = "arg_string_to_display"
        const val ARG_VERTICAL = "arg_vertical"

        /**
         * Cost and limit are stored as ints and the rest as strings. The image URI and the
         * vertical may be null; onViewCreated and openSubscription handle these with the icon
         * fallback and the branch without a level.
         */
        fun newInstance(price: Int, limit: Int, category_name: String, category_image_uri: String?, stringToDisplay: String?, vertical: String?): LimitedCategoryEndPSQuotaOnboarding {

            val args = Bundle()

            val fragment = LimitedCategoryEndPSQuotaOnboarding()
            fragment.arguments = args

            args.putInt(ARG_CATEGORY_COST, price)
            args.putInt(ARG_CATEGORY_LIMIT, limit)
            args.putString(ARG_CATEGORY_NAME, category_name)
            args.putString(ARG_CATEGORY_IMAGE_URI, category_image_uri)
            args.putString(ARG_STRING_T0_DISPLAY, stringToDisplay)
            args.putString(ARG_VERTICAL, vertical)


            return fragment
        }
    }
}
