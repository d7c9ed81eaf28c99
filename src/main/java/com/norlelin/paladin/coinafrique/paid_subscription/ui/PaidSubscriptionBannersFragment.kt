/*
 * Shows one paid-subscription banner image inside a fragment. newInstance stores the banner item
 * in the arguments bundle under a fixed key. onCreate reads it back into the banner field.
 * onViewCreated then passes the item's app value to Glide, which loads it into the ps_banner_image
 * view.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.PaidSubscriptionBannersItem
import com.norlelin.paladin.coinafrique.utils.glide.GlideApp

internal class PaidSubscriptionBannersFragment : Fragment() {
    private var banner: PaidSubscriptionBannersItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Allow vector drawables to be loaded from resources on older devices.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        arguments?.let {
            // Uses the same key that newInstance writes. When the fragment has no arguments,
            // banner stays null.
            banner = it.getParcelable("ps_banner_image")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ps_banners, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // banner is set in onCreate, which runs before onViewCreated. If no banner was supplied,
        // banner?.app hands a null model to load.
        GlideApp.with(requireContext())
            .load(banner?.app)
            .into(view.findViewById<ImageView>(R.id.ps_banner_image))
    }

    companion object {
        @JvmStatic
        fun newInstance(param: PaidSubscriptionBannersItem)=
            PaidSubscriptionBannersFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ps_banner_image", param)
                }
            }
    }
}
