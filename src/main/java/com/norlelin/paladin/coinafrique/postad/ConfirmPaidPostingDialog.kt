/*
 * Shows a frameless confirmation dialog that tells the user how many credits a paid posting will
 * cost. newInstance stores the cost in the fragment arguments, and onViewCreated reads it back to
 * pick the singular or plural French wording. onStart sizes the window once the dialog exists.
 * Tapping confirm dismisses the dialog and then calls the Listener given to setListener. Checking
 * the box records a do-not-show-again choice through the injected IAccountUtils.
 */
package com.norlelin.paladin.coinafrique.postad

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import org.koin.android.ext.android.inject

class ConfirmPaidPostingDialog : DialogFragment() {

  /**
   * Koin resolves this lazily, so the account utility is first looked up only when the checkbox is
   * ticked.
   */
  private val accountLazy = inject<IAccountUtils>()
  private val accountUtils get() = accountLazy.value

  /**
   * This is kept only in this instance. A dialog recreated by the framework starts with null here,
   * so confirm then only dismisses.
   */
  private var listener: Listener? = null

  public fun setListener(listener: Listener) {
    this.listener = listener
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BoostDialogTheme)
  }

  override fun onCreateView(inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?): View? {

    return inflater.inflate(R.layout.confirm_paid_posting_view, container, false)
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.run {
      this.attributes = this.attributes.apply {
        // The width is 95% of the screen width, so 1080 px gives 1026 px. The background is made
        // transparent so the layout draws its own shape.
        this?.width = (UIUtils.getDeviceMetrics(this@ConfirmPaidPostingDialog.context).widthPixels * 0.95).toInt()
      }

      this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A missing key defaults to 0, which reads "0 crédits". Only exactly 1 takes the singular
    // form.
    val cost = arguments?.getInt(ARG_POSTING_COST, 0)
    view.findViewById<TextView>(R.id.cost_in_credit_label).apply {
      this.text = "$cost" + if (cost == 1) {
        " crédit"
      } else {
        " crédits"
      }
    }

    val creditCostDesc = view.findViewById<TextView>(R.id.credit_cost_desc)
    creditCostDesc.text = if (cost == 1) {
      "vous sera débité après la publication de cette annonce."
    } else {
      "vous seront débités après la publication de cette annonce."
    }

    view.findViewById<TextView>(R.id.confirm_paid_posting_dialog_btn)
        .setOnClickListener(this::onConfirmClicked)

    view.findViewById<CheckBox>(R.id.hide_dialog_check_view)
        .setOnCheckedChangeListener { buttonView, isChecked ->
          onDontShowAgainChanged(buttonView, isChecked)
        }
  }

  private fun onDontShowAgainChanged(buttonView: CompoundButton?,
    isChecked: Boolean) {
    // Only ticking the box is stored. Unticking it does not undo an earlier true.
    if (isChecked) {
      accountUtils.dontShowAgain(true)
    }
  }

  private fun onConfirmClicked(view: View?) {
    // The dialog dismisses before the listener runs. The state-loss variant avoids an exception if
    // the host has already saved its state.
    dismissAllowingStateLoss()
    listener?.onStartPaidPosting()
  }

  interface Listener {
    fun onStartPaidPosting()
  }

  companion object {

    const val ARG_POSTING_COST = "arg_posting_cost"

    /**
     * The cost goes into the arguments so that it survives recreation, unlike the listener.
     */
    fun newInstance(totalCost: Int): ConfirmPaidPostingDialog {
      val fragment = ConfirmPaidPostingDialog()
      val bundle = Bundle()
      bundle.putInt(ARG_POSTING_COST, totalCost)
      fragment.arguments = bundle
      return fragment
    }

  }
}
