/*
 * Shows the feature list of one subscription level in a vertical RecyclerView. newInstance puts
 * the Subscriptions object into the arguments under featureArgKey, and onCreate reads it into
 * feature. onViewCreated sets up a FeaturesAdapter with a divider and hands it feature.features.
 */
package com.norlelin.paladin.coinafrique.paid_subscription.ui.levels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.paidsubscription.response.Subscriptions
import kotlinx.android.synthetic.main.fragment_paid_subscription_feature.view.*

internal class FeaturesFragment : Fragment() {
    
    private lateinit var feature: Subscriptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The fragment must be created through newInstance. Without the parcel, onCreate
            // returns here and feature is never set for onViewCreated to read.
            feature = it.getParcelable(featureArgKey) ?: return
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_paid_subscription_feature, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = FeaturesAdapter()
        requireView().recyclerviewFeatures.adapter = adapter
        requireView().recyclerviewFeatures.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        // setDrawable takes a non-null drawable, hence the !! on the line_divider lookup.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)!!)
        requireView().recyclerviewFeatures.addItemDecoration(dividerItemDecoration)

        // Assigning data goes through the adapter's diff. Starting from the empty list, every
        // feature is dispatched as an insertion.
        adapter.data = feature.features

    }

    companion object {
        /**
         * Shared by newInstance and onCreate, so the written and read keys always match.
         */
        private const val featureArgKey = "FEATURE_ARG"

        fun newInstance(feature: Subscriptions) = FeaturesFragment().apply {
            arguments = Bundle().apply {
                putParcelable(featureArgKey, feature)
            }
        }
    }
}
