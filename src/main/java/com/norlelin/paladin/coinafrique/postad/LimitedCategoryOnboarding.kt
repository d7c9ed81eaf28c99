/*
 * Shows an onboarding dialog for a category's monthly free posting quota and, for users who are
 * not migrated, the credit price per ad beyond that quota. newInstance packs the price, limit,
 * name, optional image URI and migration flag into the arguments. onViewCreated reads them back
 * and builds SpannableStringBuilder texts whose numeric segments get a bold font and a colour.
 * Tapping the info label opens a page chosen by the user's country, preferring the default browser
 * and falling back to the openUrl extension. The close button only dismisses the dialog.
 */
package com.norlelin.paladin.coinafrique.postad

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.openUrl
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils
import com.norlelin.paladin.coinafrique.utils.UIUtils
import com.facebook.drawee.view.SimpleDraweeView
import org.koin.android.ext.android.inject
import java.util.Locale

class LimitedCategoryOnboarding : DialogFragment() {

  /**
   * This is resolved lazily, and only onMoreInfoClicked touches it to read the user's country.
   */
  private val accountLazy = inject<IAccountUtils>()
  val account get() = accountLazy.value

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BoostDialogTheme)
  }

  override fun onCreateView(inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.limited_category_onboarding_view, container, false)
  }

  override fun onStart() {
    super.onStart()

    dialog?.window?.run {
      this.attributes = this.attributes.apply {
        // The window is set to 95% of the device width with a transparent background, the same
        // sizing as the paid-posting confirmation.
        this?.width = (UIUtils.getDeviceMetrics(this@LimitedCategoryOnboarding.context).widthPixels * 0.95).toInt()
      }

      this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // getInt without a default returns 0 for a missing key. These values are null only when the
    // arguments are absent, which is why the plural lookups below use ?: 0.
    val cost = arguments?.getInt(ARG_CATEGORY_COST)
    val limit = arguments?.getInt(ARG_CATEGORY_LIMIT)
    val categoryName = arguments?.getString(ARG_CATEGORY_NAME)
    val categoryImageUri = arguments?.getString(ARG_CATEGORY_IMAGE_URI)
    val isUserMigrated = arguments?.getBoolean(ARG_IS_USER_MIGRATED, false) ?: false

    // This bold font is passed to TextFormaterUtils.typeface for each highlighted segment.
    val typeface = ResourcesCompat.getFont(
        CoinAfriqueApplication.instance.context,
        R.font.montreal_serial_bold)

    view.findViewById<TextView>(R.id.limited_category_name)
        .text = categoryName

    // getQuantityString picks the plural form by count under the locale's rules, so limit and cost
    // decide the noun form that follows each number.
    val adQuantity = resources.getQuantityString(R.plurals.annonce_without_quantity, limit ?: 0)
    val creditLabelQuantity = resources.getQuantityString(R.plurals.str_profile_amount_of_credit, cost ?: 0)

    // A null URI, which newInstance allows, falls back to the bundled category icon.
    if (categoryImageUri == null) {
      view.findViewById<SimpleDraweeView>(R.id.image_category)
          .setActualImageResource(R.drawable.ic_categories)
    } else {
      view.findViewById<SimpleDraweeView>(R.id.image_category)
          .setImageURI(categoryImageUri)
    }

    view.findViewById<TextView>(R.id.category_quota_label)
        .apply {
          val spannableStringBuilder = SpannableStringBuilder()
          spannableStringBuilder.append("Publiez gratuitement")
          spannableStringBuilder.append(" ")

          var foregroundColorSpan = ForegroundColorSpan(ResourcesCompat.getColor(
              this@LimitedCategoryOnboarding.resources,
              R.color.paid_catalogue_pink,
              null))

          // before and after bracket exactly the appended segment. "Publiez gratuitement " is 21
          // characters, so the colour runs from 21 to 21 plus the segment's length.
          var before = spannableStringBuilder.length
          spannableStringBuilder.append(
              TextFormaterUtils.typeface(
                  typeface,
                  "$limit $adQuantity"
              )
          )
          val after = spannableStringBuilder.length
          // INCLUSIVE_EXCLUSIVE keeps text appended later at the span's end, such as the line
          // break, outside the colour.
          spannableStringBuilder.setSpan(foregroundColorSpan, before, after, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
          // The line separator puts "tous les mois" at the start of a second line.
          spannableStringBuilder.appendln()

          foregroundColorSpan = ForegroundColorSpan(ResourcesCompat.getColor(
              this@LimitedCategoryOnboarding.resources,
              R.color.paid_catalogue_blue,
              null))
          before = spannableStringBuilder.length
          spannableStringBuilder.append(
              TextFormaterUtils.typeface(
                  typeface,
                  "tous les mois"
              )
          )
          spannableStringBuilder.setSpan(foregroundColorSpan, before, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

          spannableStringBuilder.append(" ")
          spannableStringBuilder.append("dans cette catégorie.")

          // The SpannedString copy freezes the text, so the label no longer depends on the
          // builder.
          text = SpannedString(spannableStringBuilder)
        }

    // Migrated users skip this text, and credit_cost_label keeps whatever its layout defines.
    if (!isUserMigrated) {
      val creditCostView = view.findViewById<TextView>(R.id.credit_cost_label)
      val spannableStringBuilder = SpannableStringBuilder()
      spannableStringBuilder.append("Au delà,")
      spannableStringBuilder.append(" ")

      val foregroundColorSpan = ForegroundColorSpan(ResourcesCompat.getColor(
          resources,
          R.color.boostable_item_color,
          null))
      val before = spannableStringBuilder.length
      spannableStringBuilder.append(
          TextFormaterUtils.typeface(
              typeface,
              "$cost $creditLabelQuantity"
          )
      )
      spannableStringBuilder.setSpan(foregroundColorSpan, before, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      spannableStringBuilder.append(" / ")
      spannableStringBuilder.append("annonce.")

      creditCostView.text = SpannedString(spannableStringBuilder)
    }

    // The click listener and the underlined text go to the same label, so these two steps can run
    // in either order.
    view.findViewById<TextView>(R.id.more_infos_label)
        .setOnClickListener(this::onMoreInfoClicked)
    view.findViewById<TextView>(R.id.more_infos_label)
        .apply {
          // Create the text with underline

          val spannableStringBuilder = SpannableStringBuilder()
          val underlineSpan = UnderlineSpan()
          val before = spannableStringBuilder.length
          spannableStringBuilder.append("Plus d'infos")
          spannableStringBuilder.setSpan(underlineSpan, before, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
          text = SpannedString(spannableStringBuilder)
        }

    view.findViewById<TextView>(R.id.close_onboarding_btn)
        .setOnClickListener(this::onCloseClicked)
  }

  private fun onCloseClicked(view: View?) {
    dismissAllowingStateLoss()
  }

  private fun onMoreInfoClicked(view: View?) {
    val uniqueUrl = "https://web.classifieds.example/limitation-annonces-gratuites"
    // Each "web" in the address becomes the lowercased country code, so a code "SN" yields "sn".
    val finalUrl = uniqueUrl.replace("web", account.userCountry.code.lowercase(Locale.getDefault()), false)

    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
    // Used only to find the default browser app
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://"))

    // With no activity or package manager, the run branch below also does nothing when the
    // activity is null.
    activity?.packageManager?.let {
      try {
        // Resolves whichever app handles a bare https link and pins the real intent to it. With no
        // handler, !! throws and the catch below falls back to openUrl.
        val resolveInfo = it.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)!!
        val packageName = resolveInfo.activityInfo.applicationInfo.packageName
        val className = resolveInfo.activityInfo.name

        // An explicit component sends the intent straight to that browser rather than to any other
        // app that claims the URL.
        intent.component = ComponentName(packageName, className)

        startActivity(intent)
      } catch (exception: Exception) {
        activity?.openUrl(finalUrl)
      }
    } ?: run {
      activity?.let {
        it.openUrl(finalUrl)
      }
    }
  }

  companion object {
    const val ARG_CATEGORY_COST = "arg_category_cost"
    const val ARG_CATEGORY_LIMIT = "arg_category_limit"
    const val ARG_CATEGORY_NAME = "arg_category_name"
    const val ARG_CATEGORY_IMAGE_URI = "arg_category_image_uri"
    const val ARG_IS_USER_MIGRATED = "arg_is_user_migrated"

    lateinit var OPEN_PS_MY_ACCOUNT: String

    /**
     * price is stored as the category cost. A null category_image_uri selects the fallback icon.
     */
    fun newInstance(price: Int,
      limit: Int,
      category_name: String,
      category_image_uri: String?,
      isUserMigrated: Boolean): LimitedCategoryOnboarding {
      val fragment = LimitedCategoryOnboarding()
      fragment.arguments = Bundle().apply {
        this.putInt(ARG_CATEGORY_COST, price)
        this.putInt(ARG_CATEGORY_LIMIT, limit)
        this.putString(ARG_CATEGORY_NAME, category_name)
        this.putString(ARG_CATEGORY_IMAGE_URI, category_image_uri)
        this.putBoolean(ARG_IS_USER_MIGRATED, isUserMigrated)
      }
      return fragment
    }
  }

}
