/*
 * Shows a profile's paid subscription and its feature list, and leads to the subscription purchase
 * screen. Arguments give the user id and an own-profile flag, and refresh starts a load only for
 * the own profile. The observer in onViewCreated handles each load state: on success it builds a
 * new features adapter, and fillPageContent casts that adapter back to fill it. fillPageContent
 * also sets three analytics labels in fields that the extend button's click handler reads only
 * when it is tapped.
 */
package com.norlelin.paladin.coinafrique.profile.paidsubscription

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.TAG
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.paid_subscription.ui.PaidSubscriptionActivity
import com.norlelin.paladin.coinafrique.profile.ProfileInfoViewModel
import com.norlelin.paladin.coinafrique.showAllowingStateLoss
import com.norlelin.paladin.coinafrique.utils.LogUtils
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import kotlin.math.roundToInt

class ProfilePaidSubscriptionFragment : Fragment() {
    private var userId: String? = null
    private var isMe: Boolean = false
    /**
     * Injected lazily through Koin, so the view model is resolved on first use in onViewCreated.
     */
    private val mmViewModel: ProfileInfoViewModel by inject()
    private var contentType: String? = null
    /**
     * Analytics label that is "Oui" when the subscription is not expired or there is no expiration
     * data, and "Non" otherwise.
     */
    private var activeSubscription: String? = null
    /**
     * Stays null unless the expiration falls in one of the two time-window cases in
     * fillPageContent.
     */
    private var expiredWithinTimeWindow: String? = null

    companion object {
        const val PROFILE_USER_ID = "USER_ID"
        const val ARG_IS_PRIVATE_PROFILE = "IS_ME"

        fun newInstance(userId: String, isPrivate: Boolean): ProfilePaidSubscriptionFragment {
            val args = Bundle()

            val fragment = ProfilePaidSubscriptionFragment()
            LogUtils.LOGE("ProfilePaidSubscriptionFragment", "newInstance")
            args.putString(PROFILE_USER_ID, userId)
            args.putBoolean(ARG_IS_PRIVATE_PROFILE, isPrivate)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The default "" applies only when the key is missing, which newInstance never allows.
            userId = it.getString(PROFILE_USER_ID, "")
            isMe = it.getBoolean(ARG_IS_PRIVATE_PROFILE, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(
            R.layout.fragment_profile_paid_subscription, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and only reach
        // the observer while the view is started.
        mmViewModel.paidSubscriptionLiveData.observe(viewLifecycleOwner) {
            when (it.status) {

                ResourceState.LOADING -> {
                    showLoading()
                    view.findViewById<TextView>(R.id.ps_profile_empty).visibility = GONE
                }

                ResourceState.SUCCESS -> {
                    val proActivationPending =
                        it.data?.user?.subscription?.feature_proprofile_activation_is_pending
                            ?: false
                    // A new adapter is created on every SUCCESS and must be attached before
                    // fillPageContent runs, because that method casts the list's adapter to this
                    // type and would fail on any other value.
                    val adapter = PaidSubscriptionFeaturesAdapter(
                        featurePro = proActivationPending,
                        clickOnNonActive = {
                            val telephone = it.data?.user?.telephone ?: ""
                            val profileDetail = Gson().toJson(it.data?.user)
                            BoutiqueProNonActiveDialog.newInstance(telephone, profileDetail)
                                .apply {
                                    isCancelable = true
                                }
                                .showAllowingStateLoss(activity?.supportFragmentManager, TAG)
                        })
                    view.findViewById<RecyclerView>(R.id.recyclerviewSubcriptionInfos).adapter =
                        adapter
                    fillPageContent(it.data)
                    hideLoading()
                    view.findViewById<TextView>(R.id.ps_profile_empty).visibility = GONE
                }

                ResourceState.ERROR -> {
                    hideLoading()
                    view.findViewById<TextView>(R.id.ps_profile_empty).visibility = VISIBLE
                }
                else -> {}
            }
        }

        view.findViewById<RecyclerView>(R.id.recyclerviewSubcriptionInfos).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Adapt the recyclerview's divider
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).also {
            // The !! throws if the divider drawable cannot be loaded.
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)!!
            it.setDrawable(drawable)
            view.findViewById<RecyclerView>(R.id.recyclerviewSubcriptionInfos)
                .addItemDecoration(it)
        }

        // For another user's profile this does nothing, so the observer only reacts if something
        // else loads the live data.
        refresh()
    }


    private fun fillPageContent(data: ProfileInfoViewModel.UiPaidSubscriptionInfo?) {
        val expiration = data?.getExpiration()
        // For example, is_expired true gives "renew" and "Non"; false, or a null expiration, gives
        // "extend" and "Oui".
        if (expiration?.is_expired == true) {
            contentType = "renew"
            activeSubscription = "Non"
        } else {
            contentType = "extend"
            activeSubscription = "Oui"
        }
        // expiredWithinTimeWindow is reset in the last branch to its initial value
        // (null).
        if (expiration?.is_expired_before_time_window == true) {
            expiredWithinTimeWindow = "Oui"
            requireView().findViewById<TextView>(R.id.days_left_text).visibility = VISIBLE
            requireView().findViewById<TextView>(R.id.days_left_text).text = requireContext().getString(
                R.string.renouvelez_avant_1s_pour_r_cup_rer_vos_services,
                expiration.renewal_remaining_days.roundToInt().toString()
            )

        } else if (expiration?.is_expired_after_time_window == true) {
            expiredWithinTimeWindow = "Non"
            requireView().findViewById<TextView>(R.id.days_left_text).visibility = VISIBLE
            requireView().findViewById<TextView>(R.id.days_left_text).text = requireContext().getString(
                R.string.votre_abonnement_expire_renouvelez, data?.getPaidSubscrition()?.name
            )
        } else {
            expiredWithinTimeWindow = null
            requireView().findViewById<TextView>(R.id.days_left_text).visibility = GONE
        }


        (requireView().findViewById<RecyclerView>(R.id.recyclerviewSubcriptionInfos).adapter as PaidSubscriptionFeaturesAdapter).let {
            it.expiration = expiration
            // Falls back to an empty list when there is no subscription or it has no features.
            it.data = data?.getPaidSubscrition()?.features ?: ArrayList()
        }
        // The listener is replaced on each success and reads the label fields when tapped, so it
        // always sends the values from the latest fillPageContent.
        requireView().findViewById<TextView>(R.id.extend_paid_subscription_btn).setOnClickListener {
            FirebaseAnalyticsTracker.getInstance().trackClickSubscribeToPaidSubscription(
                true, userId, contentType, activeSubscription, expiredWithinTimeWindow
            )
            startActivity(Intent(activity, PaidSubscriptionActivity::class.java).apply {
                data?.let {
                    // The level extra is added only when the flag is exactly false; a null
                    // expiration or a null flag leaves it out.
                    if (it.getExpiration()
                            ?.is_expired_after_time_window == false
                    ) {
                        putExtra(
                            PaidSubscriptionActivity.LEVEL_ARG,
                            it.getUserSubscription().vertical
                        )
                    }
                }
                // The pro flag is always passed and comes from the view model when the button is
                // tapped.
                putExtra(
                    PaidSubscriptionActivity.ISPRO_ARG, mmViewModel.isUserProAccount()
                )
            })
        }
    }

    private fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.ps_infos_loader).visibility = GONE
    }

    private fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.ps_infos_loader).visibility = VISIBLE
    }

    /**
     * Public, so a holder can reload the data, but a load only starts when the profile is the
     * user's own.
     */
    fun refresh() {
        if (isMe) {
            mmViewModel.loadPaidSubscription(this.userId)
        }
    }
}
