/*
 * Binds a FilterOptions item to a block of option checkboxes: urgent, top, delivery, new product,
 * financing, and pro vendor when enabled. Each checkbox writes its new state back into the item
 * and then reports it through item.listener. Each surrounding row forwards taps to its checkbox.
 * Which rows show is decided by remote config and by item.isFinancementEnable. Because holders are
 * rebound to other items, every checkbox listener is detached before its stored state is restored,
 * and reattached afterwards.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import kotlin.Lazy
import org.koin.java.KoinJavaComponent

class OptionsViewHolder(view: View) : RecyclerView.ViewHolder(view),
    GenericViewHolder<FilterOptions> {

    private val rootView: View = view

    /**
     * Lazy injection defers the Koin lookup until the accountUtils getter is first read, which
     * happens in bind, not at construction.
     */
    private val accountUtilsLazy: Lazy<IAccountUtils> = KoinJavaComponent.inject(IAccountUtils::class.java)

    private val accountUtils: IAccountUtils
        get() = accountUtilsLazy.value

    override fun bind(item: FilterOptions) {

        val proFilterIsEnable = accountUtils.isProFilterEnabledInRemoteConfig()

        if (proFilterIsEnable) {
            // The listener is cleared before setChecked, so restoring the stored state does not
            // fire a callback. Otherwise a recycled holder's old lambda would write into the
            // previously bound item.
            rootView.findViewById<CheckBox>(R.id.checkbox_pro_vendor)
                .setOnCheckedChangeListener(null)
            rootView.findViewById<CheckBox>(R.id.checkbox_pro_vendor)
                .setChecked(item.isProVendorAds)
            rootView.findViewById<CheckBox>(R.id.checkbox_pro_vendor)
                .setOnCheckedChangeListener { v, selected ->
                    item.isProVendorAds = selected
                    item.listener.onSelectProVendorAds(item.isProVendorAds)
                }

            // performClick toggles the checkbox, which fires its checked-change listener, so a row
            // tap takes the same path as a direct tap. The other rows below work the same way.
            rootView.findViewById<LinearLayout>(R.id.layout_pro_vendor).setOnClickListener {
                rootView.findViewById<CheckBox>(R.id.checkbox_pro_vendor).performClick()
            }

            rootView.findViewById<LinearLayout>(R.id.layout_pro_vendor)
                .setVisibility(View.VISIBLE)
        }

        rootView.findViewById<TextView>(R.id.options_label)
            .setText(rootView.context.getString(R.string.str_filter_options_and_services))

        // All five listeners are detached before any setChecked call, for the same reason as the
        // pro vendor checkbox above.
        rootView.findViewById<CheckBox>(R.id.checkbox_urgent).setOnCheckedChangeListener(null)
        rootView.findViewById<CheckBox>(R.id.checkbox_top).setOnCheckedChangeListener(null)
        rootView.findViewById<CheckBox>(R.id.checkbox_delivery_option)
            .setOnCheckedChangeListener(null)
        rootView.findViewById<CheckBox>(R.id.checkbox_new_product).setOnCheckedChangeListener(null)
        rootView.findViewById<CheckBox>(R.id.checkbox_financement).setOnCheckedChangeListener(null)

        rootView.findViewById<CheckBox>(R.id.checkbox_urgent).setChecked(item.isUrgent)
        rootView.findViewById<CheckBox>(R.id.checkbox_top).setChecked(item.isTop)
        rootView.findViewById<CheckBox>(R.id.checkbox_delivery_option).setChecked(item.isDelivery)
        rootView.findViewById<CheckBox>(R.id.checkbox_new_product).setChecked(item.isNew)
        rootView.findViewById<CheckBox>(R.id.checkbox_financement).setChecked(item.isFinancement)

        rootView.findViewById<CheckBox>(R.id.checkbox_urgent)
            .setOnCheckedChangeListener { v, selected ->
                item.isUrgent = selected
                item.listener.onSelectUrgent(item.isUrgent)
            }

        rootView.findViewById<LinearLayout>(R.id.layout_urgent).setOnClickListener {
            rootView.findViewById<CheckBox>(R.id.checkbox_urgent).performClick()
        }

        // Only the financing row's visibility depends on the item; its checkbox is still restored
        // and wired either way.
        if (item.isFinancementEnable) {
            rootView.findViewById<LinearLayout>(R.id.layout_financement).setVisibility(View.VISIBLE)
        } else {
            rootView.findViewById<LinearLayout>(R.id.layout_financement).setVisibility(View.GONE)
        }

        rootView.findViewById<LinearLayout>(R.id.layout_financement).setOnClickListener {
            rootView.findViewById<CheckBox>(R.id.checkbox_financement).performClick()
        }

        rootView.findViewById<CheckBox>(R.id.checkbox_top)
            .setOnCheckedChangeListener { v, selected ->
                item.isTop = selected
                item.listener.onSelectTop(item.isTop)
            }

        rootView.findViewById<LinearLayout>(R.id.layout_top).setOnClickListener {
            rootView.findViewById<CheckBox>(R.id.checkbox_top).performClick()
        }


        // The !! throws a NullPointerException if the application's remoteConfig has not been set
        // by the time a holder is bound.
        val remoteConfig = CoinAfriqueApplication.instance.remoteConfig!!

        // A value of "Top" shows the top row and hides urgent, and "Urgent" does the reverse. Any
        // other value leaves both rows' visibility as the layout or a previous bind left it.
        if (remoteConfig.getString("filter_boost_type") == "Top") {
            rootView.findViewById<LinearLayout>(R.id.layout_urgent).setVisibility(View.GONE)
            rootView.findViewById<LinearLayout>(R.id.layout_top).setVisibility(View.VISIBLE)
        } else if (CoinAfriqueApplication.instance.remoteConfig!!.getString("filter_boost_type") == "Urgent") {
            rootView.findViewById<LinearLayout>(R.id.layout_urgent).setVisibility(View.VISIBLE)
            rootView.findViewById<LinearLayout>(R.id.layout_top).setVisibility(View.GONE)
        }

        rootView.findViewById<CheckBox>(R.id.checkbox_delivery_option)
            .setOnCheckedChangeListener { v, selected ->
                item.isDelivery = selected
                item.listener.onSelectIsDelivery(item.isDelivery)
            }

        rootView.findViewById<LinearLayout>(R.id.layout_delivery_option).setOnClickListener {
            rootView.findViewById<CheckBox>(R.id.checkbox_delivery_option).performClick()
        }

        rootView.findViewById<CheckBox>(R.id.checkbox_new_product)
            .setOnCheckedChangeListener { v, selected ->
                item.isNew = selected
                item.listener.onSelectIsNew(item.isNew)
            }

        rootView.findViewById<LinearLayout>(R.id.layout_new_product).setOnClickListener {
            rootView.findViewById<CheckBox>(R.id.checkbox_new_product).performClick()
        }

        // This listener is attached last, after its checkbox state was restored earlier in bind
        // with no listener set.
        rootView.findViewById<CheckBox>(R.id.checkbox_financement).setOnCheckedChangeListener { v, selected ->
            item.isFinancement = selected
            item.listener.onSelectIsFinancement(item.isFinancement)
        }
    }
}
