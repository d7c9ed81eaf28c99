/*
 * Shows another user's public profile after reading the target id and flags from the intent
 * extras, and closes at once if there is no id. onCreate builds the two ad tabs, registers the
 * observers and asks ProfileViewModel for the user. Each userAvailableLiveData result runs
 * showUser, which fills the header and decides whether the follow button shows. The follow button
 * either opens the sign-in dialog, asks to confirm an unfollow, or subscribes. Follow and unfollow
 * results then come back through their own LiveData and update the button. A successful sign-in or
 * profile refresh reloads the user with refresh set, so the follow state matches the new viewer.
 */
package com.norlelin.paladin.coinafrique.profile

import android.content.BroadcastReceiver
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.authentication.AuthFragmentCallback
import com.norlelin.paladin.coinafrique.authentication.AuthenticationFragment
import com.norlelin.paladin.coinafrique.data.ResourceState
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.profile.ads.AdSection
import com.norlelin.paladin.coinafrique.showAllowingStateLoss
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.TimeUtils
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Another user's public profile: header (photo, name, pro badge, membership date, rating,
 * followers, shop description and categories), the follow button, and the user's ads on sale and
 * sold (ProfileListFragment). Extras: USER_ID, IS_USER (the profile is the signed-in user's),
 * IS_ACTIVE_PRO.
 */
class PublicProfileActivity : BaseActivity(), ProfileContract.View, AuthFragmentCallback {

    /**
     * Both are injected through Koin; the view model is scoped to this activity, so it survives
     * configuration changes.
     */
    private val mAccountUtils: IAccountUtils by inject()
    private val mProfileViewModel: ProfileViewModel by viewModel()

    /**
     * Kept as a nullable var because it is read in several callbacks; onCreate finishes the
     * activity when it is null or empty.
     */
    private var mUserId: String? = null
    private var mIsUser = false
    private var mIsActivePro = false
    /**
     * Written only by updateFollowingState. onClickFollow reads it to choose between unsubscribe,
     * which needs confirmation, and subscribe.
     */
    private var mIsFollowing = false
    /**
     * Null until showUser runs, so any toast or dialog shown before the first load prints an empty
     * name.
     */
    private var mUserName: String? = null
    /**
     * Kept so a second dialog is not stacked and so activity clicks can be forwarded to it.
     */
    private var mAuthFragment: AuthenticationFragment? = null

    /**
     * The list order fixes the tab positions: 0 is EN_VENTE and 1 is VENDU. Both the pager adapter
     * and the tab labels index into it.
     */
    private val mSections = listOf(AdSection.EN_VENTE, AdSection.VENDU)

    override fun getNotificationReceiver(): BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_public_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.public_profile_title)

        mUserId = intent.getStringExtra(USER_ID)
        mIsUser = intent.getBooleanExtra(IS_USER, false)
        mIsActivePro = intent.getBooleanExtra(IS_ACTIVE_PRO, false)

        // A local copy is needed because mUserId is a mutable property and cannot be smart-cast to
        // non-null for setUpPages.
        val userId = mUserId
        if (userId.isNullOrEmpty()) {
            Toast.makeText(this, R.string.error_loading_public_profile, Toast.LENGTH_SHORT).show()
            // The return after finish is required; finish does not stop the rest of onCreate from
            // running on a missing id.
            finish()
            return
        }

        // This first state comes from the extra alone, before any load. showUser can still turn
        // the badge on if the loaded user is pro.
        findViewById<TextView>(R.id.public_profile_pro).visibility = if (mIsActivePro) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.public_profile_categories).layoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The ad pages only need the id, so they are built before the profile arrives and load
        // their lists on their own.
        setUpPages(userId)

        val followButton = findViewById<Button>(R.id.public_profile_follow_button)
        followButton.setOnClickListener { onClickFollow() }

        observeViewModel()
        // The first load does not force a refresh. Later reloads after sign-in or a profile change
        // pass true.
        loadProfile(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the sign-in dialog (asked by ProfileListFragment and by the follow button).
     */
    fun launchAuthentication(title: String, message: String) {
        // This guard means a double tap while the dialog is already added leaves a single dialog.
        if (mAuthFragment?.isAdded == true) return
        mAuthFragment = AuthenticationFragment.getInstance(title, message, "other").also {
            it.setAuthCallback(this)
            it.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
            it.showAllowingStateLoss(supportFragmentManager, AUTH_TAG)
        }
    }

    /**
     * Clicks dispatched to the activity are passed on to the auth dialog, but only while it is
     * visible.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        mAuthFragment?.let { if (it.isVisible) it.onClick(view) }
    }

    override fun onAuthSuccessful(user: UserAccessor?) {
        // The dialog is dismissed first. The profile is then reloaded with refresh, so the follow
        // button shows the newly signed-in viewer's state; the user must tap follow again.
        mAuthFragment?.dismissAllowingStateLoss()
        // The follow state depends on who is signed in.
        loadProfile(true)
    }

    /**
     * Dismissing sign-in leaves the button in its previous state.
     */
    override fun onAuthDismiss() {
    }

    override fun refreshProfileUI(success: Boolean) {
        // A failed refresh leaves the current header unchanged.
        if (success) loadProfile(true)
    }

    /**
     * Both the look and mIsFollowing change together. After a successful follow the button shows
     * the "already follow" text on the unfollow background, and the next tap opens the unfollow
     * confirmation.
     */
    override fun updateFollowingState(isFollowing: Boolean) {
        mIsFollowing = isFollowing
        val followButton = findViewById<Button>(R.id.public_profile_follow_button)
        if (isFollowing) {
            followButton.setText(R.string.str_profile_already_follow_btn)
            followButton.setBackgroundResource(R.drawable.unfollow_button)
            followButton.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        } else {
            followButton.setText(R.string.str_profile_follow_btn)
            followButton.setBackgroundResource(R.drawable.follow_button)
            followButton.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    /**
     * The button is disabled while a follow or unfollow request is LOADING, to block repeated
     * requests. Every later outcome re-enables it.
     */
    override fun enableFollowing(enable: Boolean) {
        findViewById<Button>(R.id.public_profile_follow_button).isEnabled = enable
    }

    private fun loadProfile(refresh: Boolean) {
        // The loader is hidden only by the userAvailableLiveData observer, and it is hidden on
        // both success and failure.
        findViewById<ProgressBar>(R.id.public_profile_loader).visibility = View.VISIBLE
        // Offset 1 is the first page of the user's ads, as in ProfileListFragment.
        mProfileViewModel.getUserInfo(mUserId, 1, refresh, false)
    }

    private fun observeViewModel() {
        // A null user means the load failed. The toast is shown, but whatever the header already
        // displays stays in place.
        mProfileViewModel.userAvailableLiveData.observe(this) { user ->
            findViewById<ProgressBar>(R.id.public_profile_loader).visibility = View.GONE
            if (user == null) {
                Toast.makeText(this, R.string.error_loading_public_profile, Toast.LENGTH_SHORT).show()
            } else {
                showUser(user)
            }
        }

        // Any status other than LOADING or SUCCESS counts as a failure, and mIsFollowing is left
        // unchanged in that case.
        mProfileViewModel.updateFollowLiveData.observe(this) { resource ->
            when (resource.status) {
                ResourceState.LOADING -> enableFollowing(false)
                ResourceState.SUCCESS -> {
                    enableFollowing(true)
                    updateFollowingState(true)
                    Toast.makeText(this, getString(R.string.public_profile_follow_success, mUserName ?: ""), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    enableFollowing(true)
                    Toast.makeText(this, R.string.public_profile_follow_error, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // This mirrors the follow observer: the button flips to "follow" only on SUCCESS.
        mProfileViewModel.updateUnfollowLiveData.observe(this) { resource ->
            when (resource.status) {
                ResourceState.LOADING -> enableFollowing(false)
                ResourceState.SUCCESS -> {
                    enableFollowing(true)
                    updateFollowingState(false)
                    Toast.makeText(this, "${getString(R.string.profil_unfollow_msg)} ${mUserName ?: ""}", Toast.LENGTH_SHORT).show()
                }
                else -> {
                    enableFollowing(true)
                    Toast.makeText(this, R.string.public_profile_follow_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showUser(user: UserAccessor) {
        // The display name falls back from name to username. If both are null, the title falls
        // back to the generic screen title.
        mUserName = user.name ?: user.username
        findViewById<TextView>(R.id.public_profile_name).text = mUserName
        title = mUserName ?: getString(R.string.public_profile_title)

        val photo = findViewById<SimpleDraweeView>(R.id.public_profile_photo)
        // The photo is only set for a non-empty URI; otherwise the view keeps its placeholder or
        // any earlier image.
        if (!TextUtils.isEmpty(user.userMainPhoto)) {
            photo.setImageURI(user.userMainPhoto)
        }

        // The badge shows if either the extra or the loaded user says pro, so a true extra is
        // never hidden by this line.
        findViewById<TextView>(R.id.public_profile_pro).visibility =
                if (mIsActivePro || user.isProAccount) View.VISIBLE else View.GONE

        val membershipDate = findViewById<TextView>(R.id.public_profile_membership_date)
        // The membership line is hidden when the registration date is null or empty.
        if (!TextUtils.isEmpty(user.registrationDate)) {
            membershipDate.visibility = View.VISIBLE
            membershipDate.text = getString(R.string.membership_date,
                    TimeUtils.formatHumanFriendlyShortEstimation(this, user.registrationDate))
        } else {
            membershipDate.visibility = View.GONE
        }

        // The rating comes as a numeric string; anything else counts as no rating.
        findViewById<RatingBar>(R.id.public_profile_rating).rating = user.rating?.toFloatOrNull() ?: 0f
        // A missing rate count is displayed as "0".
        findViewById<TextView>(R.id.public_profile_rating_count).text =
                getString(R.string.profile_tab_rating_count, user.rateNumber ?: "0")
        findViewById<TextView>(R.id.public_profile_followers).text =
                getString(R.string.profile_tab_followers_count, user.followers)

        // Shop description and categories are only filled for pro vendors.
        val vendorInfos = user.vendorInfos
        val about = findViewById<TextView>(R.id.public_profile_about)
        // A null vendorInfos makes the safe call null, and isNullOrEmpty then hides the section.
        if (!vendorInfos?.about.isNullOrEmpty()) {
            about.visibility = View.VISIBLE
            about.text = vendorInfos?.about
        } else {
            about.visibility = View.GONE
        }
        val categories = findViewById<RecyclerView>(R.id.public_profile_categories)
        if (!vendorInfos?.categories.isNullOrEmpty()) {
            categories.visibility = View.VISIBLE
            // The condition above is false whenever vendorInfos is null, so the non-null assertion
            // only runs with vendor data present.
            categories.adapter = PreferredCategoriesPublicProfileAdapter(vendorInfos!!.categories)
        } else {
            categories.visibility = View.GONE
        }

        // Nobody follows their own profile. The server tells whether the viewer follows the user.
        val followButton = findViewById<Button>(R.id.public_profile_follow_button)
        // The viewer counts as this user either through the IS_USER extra or when the signed-in id
        // matches the loaded id. For example, a signed-in viewer whose userId equals user.id gets
        // no follow button.
        val isMe = mIsUser || (mAccountUtils.isConnected && mAccountUtils.userId == user.id)
        followButton.visibility = if (isMe) View.GONE else View.VISIBLE
        if (!isMe) {
            // A signed-out viewer always sees "follow", whatever user.following says.
            updateFollowingState(mAccountUtils.isConnected && user.following == true)
            // The button is re-enabled here in case an earlier request left it disabled before a
            // reload.
            enableFollowing(true)
        }
    }

    private fun onClickFollow() {
        val userId = mUserId ?: return
        // A signed-out tap only opens sign-in; no request is sent from this tap.
        if (!mAccountUtils.isConnected) {
            launchAuthentication(getString(R.string.subscribe_auth_title), getString(R.string.subscribe_auth_message))
            return
        }
        if (mIsFollowing) {
            // Only unfollowing asks for confirmation. A null JWT is passed on as an empty string.
            AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_builder_title_requesting_unsubscription)
                    .setMessage(getString(R.string.dialog_builder_message_preparing_unsubscription, mUserName ?: ""))
                    .setPositiveButton(R.string.yes) { _, _ ->
                        mProfileViewModel.unsubscribe(mAccountUtils.jwToken ?: "", userId)
                    }
                    .setNegativeButton(R.string.annuler, null)
                    .show()
        } else {
            mProfileViewModel.subscribe(userId)
        }
    }

    private fun setUpPages(userId: String) {
        val pager = findViewById<ViewPager2>(R.id.public_profile_pager)
        // The adapter is tied to this activity's lifecycle, and it creates one ProfileListFragment
        // per section with the same user id.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mSections.size

            override fun createFragment(position: Int): Fragment =
                    ProfileListFragment.newInstance(userId, mSections[position])
        }
        // attach links the tabs to the pager, labelling each position from mSections.
        TabLayoutMediator(findViewById<TabLayout>(R.id.public_profile_tabs), pager) { tab, position ->
            tab.setText(if (mSections[position] == AdSection.EN_VENTE) R.string.public_profile_tab_on_sale
                        else R.string.public_profile_tab_sold)
        }.attach()
    }

    /**
     * These are the intent extra keys read in onCreate.
     */
    companion object {
        const val USER_ID = "USER_ID"
        const val IS_USER = "IS_USER"
        const val IS_ACTIVE_PRO = "IS_ACTIVE_PRO"
        /**
         * This tag names the sign-in dialog in the fragment manager.
         */
        private const val AUTH_TAG = "auth_fragment"
    }
}
