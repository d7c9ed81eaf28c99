/*
 * Shows a list of users, either followers or followed accounts, for the signed-in user or, when a
 * user id argument is given, for another user. The presenter is built lazily from the
 * Koin-provided subscription repository, the optional user id, and whether the host activity's
 * "EXTRA_DATA" extra equals "FOLLOWERS". onViewCreated sets up the toolbar, title and
 * RecyclerView, then calls presenter.onCreate. From then on the presenter drives the screen
 * through the View callbacks: loading, list display, errors, refreshes and invites. Row clicks
 * come back through SubscribeInteractionListener and go to the presenter, and an unsubscribe goes
 * only after the user confirms it.
 */
package com.norlelin.paladin.coinafrique.profile.following

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.toArraylist
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.User
import com.norlelin.paladin.coinafrique.data.room_repository.SubscriptionRepositoryInt
import com.norlelin.paladin.coinafrique.profile.PublicProfileActivity
import com.norlelin.paladin.coinafrique.searchads.filters.GenericAdapter
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils
import com.google.android.material.snackbar.Snackbar

import org.koin.android.ext.android.getKoin
import org.koin.core.rootScope

class FollowersFragmentv2 : Fragment(), FollowersContract.View, SubscribeInteractionListener {
    private lateinit var rootView: View

    val subscriptionRepository : SubscriptionRepositoryInt by lazy{
        getKoin().rootScope.get<SubscriptionRepositoryInt>()
    }
    /**
     * Built on first access, which happens in onViewCreated, so the fragment must already be
     * attached: the initializer reads the arguments and the host activity's intent.
     */
    private val presenter: FollowersContract.Presenter by lazy {
        FollowersPresenterImpl(
            this,
            subscriptionRepository,
            arguments?.getString(ARG_USER_ID),
            "FOLLOWERS" == parentActivity.intent.getStringExtra("EXTRA_DATA")
        )
    }


    lateinit var listAbonnements: View
    private val adapterAbonnements = GenericAdapter()
    lateinit var fragmentListener: OnListFragmentInteractionListener

    /**
     * Set to true each time refreshLists runs; nothing in this class resets it.
     */
    var isDirty = false

    /**
     * Throws if the fragment is detached or its host is not an AppCompatActivity, because the cast
     * targets a non-null type.
     */
    private val parentActivity: AppCompatActivity
        get() = activity as AppCompatActivity
    private val supportActionBar: ActionBar?
        get() = (activity as AppCompatActivity?)?.supportActionBar

    /**
     * The argument exists only when newInstance got a non-null id, so a null id means the
     * signed-in user's own lists.
     */
    private val isUserPublic: Boolean
        get() = arguments?.getString(ARG_USER_ID) != null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        return inflater.inflate(R.layout.fragment_followers_list2, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = context
        rootView = view


        // The host context must implement the listener, because showInvite forwards to it;
        // otherwise view creation fails at once with a RuntimeException.
        if (context is FollowersFragmentv2.OnListFragmentInteractionListener) {
            fragmentListener = context
        } else {
            throw RuntimeException(CoinAfriqueApplication.instance.context.toString() + " must implement OnListFragmentInteractionListener")
        }

        val toolbar = rootView.findViewById<View>(R.id.profile_toolbar) as Toolbar
        parentActivity.setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        // The !! throws if the host activity was started without an "EXTRA_DATA" extra; any value
        // other than "FOLLOWINGS" falls back to the followers title.
        val RECEIVED_DATA = parentActivity.intent.getStringExtra("EXTRA_DATA")
        if (RECEIVED_DATA!!.equals("FOLLOWERS")) {
            rootView.findViewById<TextView>(R.id.followersTitle).text =
                CoinAfriqueApplication.instance.context.getString(R.string.toolbar_title_followers)
        } else if (RECEIVED_DATA.equals("FOLLOWINGS")) {
            rootView.findViewById<TextView>(R.id.followersTitle).text =
                CoinAfriqueApplication.instance.context.getString(R.string.toolbar_title_pro_suivis)
        } else {
            rootView.findViewById<TextView>(R.id.followersTitle).text =
                CoinAfriqueApplication.instance.context.getString(R.string.toolbar_title_followers)
        }


        // Tints the stock back arrow white before it is installed as the up indicator.
        val upArrow = ContextCompat.getDrawable(parentActivity, R.drawable.abc_ic_ab_back_material)
        upArrow?.setColorFilter(
            ContextCompat.getColor(parentActivity, R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
        supportActionBar?.setHomeAsUpIndicator(upArrow)


        // Each User item in the adapter is bound through FollowerViewHolder, which gets this
        // fragment as its listener, so row clicks come back to onClickUser, onClickSubscribe and
        // onClickUnsubscribe.
        adapterAbonnements.addViewHolder(
            User::class,
            R.layout.fragment_followers
        ) { view -> FollowerViewHolder(view, this) }

        rootView.findViewById<RecyclerView>(R.id.subscriptions_list).layoutManager =
            LinearLayoutManager(requireContext())
        rootView.findViewById<RecyclerView>(R.id.subscriptions_list).adapter =
            adapterAbonnements

        // Called last, so the adapter and layout manager are already attached when the presenter's
        // first show callbacks replace the items.
        presenter.onCreate()
    }


    /**
     * Reloads the lists once authentication succeeds.
     */
    override fun onAuthSucceed() {
        presenter.loadData()
    }


    override fun onClickSubscribe(user: UserAccessor) {
        presenter.onClickSubscribe(user)
    }


    override fun onClickUnsubscribe(user: UserAccessor) {
        // The presenter is called only if the user taps the positive button; tapping no just
        // dismisses the dialog.
        askForConfirmation(requireContext(), user.name, Runnable {
            presenter.onClickUnsubscribe(user)
        })
    }

     /**
      * Every dialog text is styled with the Montserrat regular font through
      * TextFormaterUtils.typeface, and the message embeds the user's name in the string resource.
      */
     fun askForConfirmation(
        context: Context,
        name: String,
        onConfirm: Runnable
    ) {
        val font =
            ResourcesCompat.getFont(
                CoinAfriqueApplication.instance.context,
                R.font.montserrat_regular
            )

        AlertDialog.Builder(requireContext())
            .setTitle(
                TextFormaterUtils.typeface(
                    font,
                    CoinAfriqueApplication.instance.context.getString(R.string.dialog_builder_title_requesting_unsubscription)
                )
            )
            .setMessage(
                TextFormaterUtils.typeface(
                    font,
                    CoinAfriqueApplication.instance.context.getString(
                        R.string.dialog_builder_message_preparing_unsubscription,
                        name
                    )
                )
            )
            .setPositiveButton(
                TextFormaterUtils.typeface(
                    font,
                    CoinAfriqueApplication.instance.context.getResources().getString(R.string.dialog_positive_button_yes)
                )
            ) { dialog, id -> onConfirm.run() }
            .setNegativeButton(
                TextFormaterUtils.typeface(
                    font,
                    CoinAfriqueApplication.instance.context.getResources().getString(R.string.dialog_negative_button_no)
                )
            ) { dialog, id -> dialog.dismiss() }
            .create().show()
    }


    /**
     * Opens the selected user's public profile and passes their id and pro-account flag; IS_USER
     * is false because the profile shown is someone else's.
     */
    override fun onClickUser(user: UserAccessor) {
        val intent = Intent(activity, PublicProfileActivity::class.java)
        intent.putExtra("IS_USER", false)
        intent.putExtra("USER_ID", user.getId())
        intent.putExtra("IS_ACTIVE_PRO", user.isProAccount)
        startActivity(intent)
    }

    /**
     * Re-binds the current items without replacing the list, for example after the follow state of
     * an entry has changed.
     */
    override fun refreshLists() {
        adapterAbonnements.notifyDataSetChanged()
        isDirty = true
    }


    /**
     * An empty list hides the RecyclerView and shows the pro_suivi_aucun message in its place.
     */
    override fun showAbonnements(abonnements: List<UserAccessor>) {
        if (abonnements.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.subscriptions_list).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.empty_searches).text =
                getString(R.string.pro_suivi_aucun)

            requireView().findViewById<TextView>(R.id.empty_searches).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.empty_searches).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.subscriptions_list).visibility =
                View.VISIBLE
        }

        // On the signed-in user's own list, every entry is flagged as followed before the items
        // are handed to the adapter; a public user's list keeps the flags it arrived with.
        if (!isUserPublic) {
            for (user in abonnements) user.setFollowing(true)
        }
        adapterAbonnements.items = abonnements.toArraylist()
        adapterAbonnements.notifyDataSetChanged()
    }


    /**
     * Same visibility handling as showAbonnements, with the follower_aucun message; follow flags
     * are left as they arrived.
     */
    override fun showAbonnes(abonnes: List<UserAccessor>) {
        if (abonnes.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.subscriptions_list).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.empty_searches).text =
                getString(R.string.follower_aucun)
            requireView().findViewById<TextView>(R.id.empty_searches).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.empty_searches).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.subscriptions_list).visibility =
                View.VISIBLE
        }
        adapterAbonnements.items = abonnes.toArraylist()
        adapterAbonnements.notifyDataSetChanged()
    }


    /**
     * The Snackbar's retry action runs loadData again, which repeats the whole load.
     */
    override fun showError(message: String) {
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
            .setAction(R.string.retry) { presenter.loadData() }
            .show()
    }


    override fun showInvite() {
        fragmentListener.onContactsInvite()
    }


    /**
     * Hiding the loader always makes the list visible. The empty-state hiding in showAbonnes and
     * showAbonnements therefore lasts only if those methods run after this call with show set to
     * false.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.subscriptions_list).visibility = View.GONE
        } else {
            requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.subscriptions_list).visibility = View.VISIBLE
        }
    }


    /**
     * The host activity must implement this; within this fragment only onContactsInvite is called,
     * from showInvite.
     */
    interface OnListFragmentInteractionListener {

        fun onContactsInvite()

        fun onFacebookInvite()

        fun requestAuthentication(
            title: String,
            message: String
        )
    }

    companion object {

        val ARG_USER_ID = "arg.UserId"

        /**
         * A null userId leaves the bundle empty, so isUserPublic is false and the presenter gets a
         * null id.
         */
        fun newInstance(userId: String?): FollowersFragmentv2 {
            val fragment = FollowersFragmentv2()
            val bundle = Bundle()
            if (userId != null) bundle.putString(ARG_USER_ID, userId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
