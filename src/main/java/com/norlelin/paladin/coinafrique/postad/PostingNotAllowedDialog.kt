/*
 * Shows a dialog telling the user a category can't take more posts, built from the category name,
 * optional image URI, message and vertical that newInstance stores in the fragment arguments.
 * onViewCreated reads those arguments into the layout and wires two buttons: close and "check
 * offers". The offers button opens PaidSubscriptionActivity, passing the pro-verified flag and the
 * vertical as the level. When that screen returns result code 302, the host activity takes on that
 * result and finishes.
 */
package com.norlelin.paladin.coinafrique.postad

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.paid_subscription.ui.PaidSubscriptionActivity
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.facebook.drawee.view.SimpleDraweeView
import org.koin.android.ext.android.inject

class PostingNotAllowedDialog : DialogFragment() {

    /**
     * Injected lazily through Koin; read when opening the subscription screen to pass the
     * pro-verified flag, and returned by getAccount.
     */
    private val accountUtils: IAccountUtils by inject()

    /**
     * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads them;
     * changing a key on one side only leaves the matching view value null.
     */
    companion object {
        const val ARG_CATEGORY_NAME = "arg_category_name"
        const val ARG_CATEGORY_IMAGE_URI = "arg_category_image_uri"
        const val ARG_MESSAGE = "arg_message"
        const val ARG_VERTICAL = "arg_vertical"

        // Only categoryName is non-null; the other three may be stored as null, and a null image
        // URI later selects the default category icon.
        fun newInstance(categoryName:String, categoryImageUri:String?, message:String?, vertical:String?): PostingNotAllowedDialog {
            return PostingNotAllowedDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_CATEGORY_NAME, categoryName)
                    putString(ARG_CATEGORY_IMAGE_URI, categoryImageUri)
                    putString(ARG_MESSAGE, message)
                    putString(ARG_VERTICAL, vertical)
                }
            }
        }
    }

    /**
     * Starts the subscription screen with request code 2020, the same code onActivityResult checks
     * for; level comes from ARG_VERTICAL.
     */
    private fun openPaidSubscription(level: String?, view: View) {
        val i = Intent(activity, PaidSubscriptionActivity::class.java)
        val bundle = arguments ?: Bundle()
        i.putExtra(PaidSubscriptionActivity.ISPRO_ARG, accountUtils.isUserProVerified())
        i.putExtra(PaidSubscriptionActivity.LEVEL_ARG, level)
        arguments = bundle
        startActivityForResult(i, 2020)
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    fun getAccount(): IAccountUtils {
        return accountUtils
    }
    /**
     * Acts only on request code 2020, the code openPaidSubscription uses; other request codes are
     * not passed to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2020) {
            // Result 302 from the subscription screen becomes the hosting activity's own result,
            // and the activity then finishes, taking this dialog with it.
            if (resultCode == 302) {
                requireActivity().setResult(resultCode, data)
                requireActivity().finish()
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the dialog frame, so BoostDialogTheme and the layout decide the
        // look.
        setStyle(STYLE_NO_FRAME, R.style.BoostDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.limited_category_not_allowed_view, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val params = dialog?.window?.attributes
        // Width is 95% of the device width, e.g. 1080 px gives 1026 px; the attributes are
        // assigned back so the window applies the new width.
        params?.width = (UIUtils.getDeviceMetrics(context).widthPixels * 0.95).toInt();
        dialog?.window?.attributes = params;

        // A transparent window background leaves only the inflated layout's own drawing visible
        // around its edges.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments are missing these values are null; a null name or message leaves its text
        // view empty.
        var categoryName = arguments?.getString(ARG_CATEGORY_NAME)
        var categoryImageUri = arguments?.getString(ARG_CATEGORY_IMAGE_URI)
        var vertical = arguments?.getString(ARG_VERTICAL)
        var message = arguments?.getString(ARG_MESSAGE)

        ResourcesCompat.getFont(CoinAfriqueApplication.instance.context,
                                R.font.montreal_serial_bold)

        this.view!!.findViewById<TextView>(R.id.limited_category_name)!!.text = categoryName

        // With no image URI the default categories icon is shown instead of loading an image from
        // a URI.
        if (categoryImageUri == null) {
            this.view!!.findViewById<SimpleDraweeView>(R.id.image_category)!!.setActualImageResource(R.drawable.ic_categories );
        } else {
            this.view!!.findViewById<SimpleDraweeView>(R.id.image_category)!!.setImageURI(categoryImageUri)
        }
        this.view!!.findViewById<TextView>(R.id.category_quota_label)!!.text = message
        // The vertical argument is passed on as the subscription level.
        this.view!!.findViewById<TextView>(R.id.check_offers)!!.setOnClickListener { openPaidSubscription(vertical, it) }

        // Dismissing with state loss allowed lets the close button work even after the host has
        // saved its state.
        this.view!!.findViewById<TextView>(R.id.close_onboarding_btn)!!.setOnClickListener { onCloseClicked(it) }
    }

}
