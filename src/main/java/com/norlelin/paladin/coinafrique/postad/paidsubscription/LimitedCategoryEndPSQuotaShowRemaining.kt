/*
 * Shows a frameless dialog for a limited category, with the category's name and image read from
 * the fragment arguments. It also offers a contact link and a close button. newInstance stores the
 * arguments in a Bundle, onCreate sets the dialog style, onCreateView inflates the layout and
 * onStart sizes the window. onViewCreated then fills the views and wires the clicks. The contact
 * link opens a second alert that routes to email or Messenger through SocialUtils, and the close
 * button dismisses the dialog.
 */
package com.norlelin.paladin.coinafrique.postad.paidsubscription

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.SocialUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.facebook.drawee.view.SimpleDraweeView
import org.koin.android.ext.android.inject

class LimitedCategoryEndPSQuotaShowRemaining: DialogFragment() {
    /**
     * Koin resolves the account accessor lazily on first access; here it only supplies the user's
     * phone for the email contact.
     */
    val account: IAccountUtils by inject <IAccountUtils>()

    /**
     * Builds a two-choice alert: the positive button leads to email and the neutral button to
     * Messenger, which receives the Messenger id captured when the view was created.
     */
    private fun showContactOptions(salesTeamMessenger: String?, view: View){

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.monetization_pack_list_contact)
            .setMessage(R.string.monetization_pack_list_contact_message)
            .setPositiveButton("Par mail", DialogInterface.OnClickListener(function = fun(
                dialog: DialogInterface,
                which: Int
            ){
                contactByEmail(dialog,which)
            }))
            .setNeutralButton("Par messenger", DialogInterface.OnClickListener(function = fun(
                dialog: DialogInterface,
                which: Int
            ){

                contactByMessenger(salesTeamMessenger, dialog,which)
            }))
            .show()
    }

    private fun contactByEmail(dialog: DialogInterface, which: Int){
        // Hands the host activity and the account's phone number to the shared email helper.
        SocialUtils.contactEmailPro(this.activity, this.account.getUserPhone())

    }

    private fun contactByMessenger(salesTeamMessenger: String?, dialog: DialogInterface, which: Int){
        // The Messenger id may be null when remote config gave none; it is passed on unchanged.
        SocialUtils.openProMessengerApp(this.activity, salesTeamMessenger)
    }

    private fun dismissDialog(view: View){
        // Dismissing while allowing state loss lets the close button work even after the host
        // state has been saved, instead of throwing.
        dismissAllowingStateLoss()
    }

    companion object {
        const val ARG_CATEGORY_NAME = "arg_category_name"
        const val ARG_CATEGORY_IMAGE_URI = "arg_category_image_uri"


        /**
         * Values travel in the arguments Bundle so that they survive fragment recreation; a null
         * image URI later selects the bundled fallback icon.
         */
        fun newInstance(category_name: String, category_image_uri: String?): LimitedCategoryEndPSQuotaShowRemaining =
            LimitedCategoryEndPSQuotaShowRemaining().apply {
                arguments = Bundle().apply {
                    putString(ARG_CATEGORY_NAME, category_name)
                    putString(ARG_CATEGORY_IMAGE_URI, category_image_uri)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the style in onCreate applies it before the dialog is built; the frame is
        // removed and the dialog theme is used.
        setStyle(STYLE_NO_FRAME, R.style.BoostDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.limited_category_end_quota_show_remianing_view, container, false)

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog is started, so sizing happens here; for
        // example, a 1080 px wide screen gives 1080 × 0.95 = 1026 px.
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        if (params != null) {
            params.width = (UIUtils.getDeviceMetrics(context).widthPixels * 0.95).toInt()
        }
        dialog?.window?.attributes = params
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both values are null if the arguments are missing; a null name simply leaves the label
        // empty.
        val categoryName: String? = arguments?.getString(ARG_CATEGORY_NAME)
        val imageUri : String? = arguments?.getString(ARG_CATEGORY_IMAGE_URI)

        requireView().findViewById<TextView>(R.id.limited_category_name).text = categoryName
        // With no URI, the drawee shows the local categories icon rather than loading a remote
        // image.
        if(imageUri == null){
            requireView().findViewById<SimpleDraweeView>(R.id.image_category).setActualImageResource(R.drawable.ic_categories)
        }else{
            requireView().findViewById<SimpleDraweeView>(R.id.image_category).setImageURI(imageUri)
        }

        // The Messenger id is read once when the view is created; if remote config is null, the id
        // stays null and that null reaches the Messenger helper.
        val salesTeamMessenger: String? = CoinAfriqueApplication.instance.remoteConfig?.getString("sales_team_messenger")
        requireView().findViewById<TextView>(R.id.contactus).setOnClickListener {
            view -> this.showContactOptions(salesTeamMessenger, view)
        }

        // The close button is forced visible whatever the layout declares, then wired to dismiss.
        requireView().findViewById<TextView>(R.id.close_end_quota_onboarding_btn).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.close_end_quota_onboarding_btn).setOnClickListener { view ->  this.dismissDialog(view) }
    }
}
