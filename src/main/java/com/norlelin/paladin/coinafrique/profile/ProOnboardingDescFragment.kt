/*
 * Displays one onboarding page for a subscription item. newInstance stores the item as a
 * parcelable argument, onCreate reads it back, and onViewCreated fills the title, description and
 * icon views once the layout exists. Without that argument the item stays null and every view
 * receives null content.
 */
package com.norlelin.paladin.coinafrique.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate

import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.ProSubscriptionOnboardingItem
import com.facebook.drawee.view.SimpleDraweeView

private const val ARG_PARAM = "item_description"

class ProOnboardingDescFragment : androidx.fragment.app.Fragment() {
    private var item: ProSubscriptionOnboardingItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        arguments?.let {
            item = it.getParcelable(ARG_PARAM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pro_onboarding_desc, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // substringBefore and substringAfter both return the whole title when it has no newline,
        // which is how the check below detects a single line; for example, Sell\nfaster splits
        // into Sell and faster, while a title with matching halves such as A\nA also takes the
        // whole-title branch.
        val text = item?.title?.substringBefore("\n")
        val text2 = item?.title?.substringAfter("\n")
        // A single-line title is shown as is; otherwise the second line goes to its own view
        if (text == text2)
            requireView().findViewById<TextView>(R.id.onboarding_title).apply {
                this.text = item?.title
            }
        else {
            requireView().findViewById<TextView>(R.id.onboarding_title).apply {
                this.text = text
            }
            requireView().findViewById<TextView>(R.id.onboarding_title_part2).apply {
                this.text = text2
                visibility = View.VISIBLE
            }
        }
        requireView().findViewById<TextView>(R.id.onboarding_desc).apply {
            this.text = item?.text
        }
        // The icon string is passed to Fresco's drawee view, which loads the image from that URI.
        requireView().findViewById<SimpleDraweeView>(R.id.onboarding_icon).apply {
            this.setImageURI(item?.icon)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param: ProSubscriptionOnboardingItem) =
            ProOnboardingDescFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM, param)
                }
            }
    }
}
