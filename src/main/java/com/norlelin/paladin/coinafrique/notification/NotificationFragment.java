/*
 * Shows the notification list in a RecyclerView and acts as the view half of the contract. A
 * NotificationPresenter built in onActivityCreated loads the data and passes it back through
 * showNotifications. The list is fetched again on every onStart, when the fragment is unhidden, on
 * two event-bus events and through refresh. Tapping an item opens a public profile or an ad detail
 * screen, or calls the host's NotificationCallback, depending on the notification type. Swiping
 * removes an item at once but offers an undo snackbar, and the repository delete runs only after
 * the snackbar closes without undo. The host activity must implement NotificationCallback, and bus
 * events arrive only between onResume and onPause.
 */
package com.norlelin.paladin.coinafrique.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.DeepLinkCustomDispatcherActivity;
import com.norlelin.paladin.coinafrique.EventRepository;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider;
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity;
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent;
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker;
import com.norlelin.paladin.coinafrique.data.data_accessors.NotificationAccessor;
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt;
import com.norlelin.paladin.coinafrique.profile.PublicProfileActivity;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.PrefsUtils;
import com.norlelin.paladin.coinafrique.widget.RecyclerItemTouchHelper;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.koin.java.KoinJavaComponent;

/**
 * A fragment representing a list of Items.
 * Activities containing this fragment MUST implement the
 * {@link NotificationCallback} interface.
 */
public class NotificationFragment extends Fragment implements NotificationContract.View,
        RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    private RecyclerView recyclerView;
    private View rootView;
    private View emptyView;
    private LinearLayoutManager layoutManager;
    private MyNotificationRecyclerViewAdapter adapter;
    /**
     * Starts empty and is the list handed to the adapter when it is built. Later results reach the
     * adapter through setData, because the parameter of showNotifications shadows this field.
     */
    private List<? extends NotificationAccessor> notifications = new ArrayList<>();
    /**
     * Stays null until onActivityCreated, so onStart, refresh and the bus handlers depend on that
     * callback having run first.
     */
    private NotificationContract.UserActionList presenter;
    private final static String logTag = LogUtils.makeLogTag(NotificationFragment.class);
    /**
     * Set in onAttach from the host activity, which must implement the interface or attach fails.
     */
    private NotificationCallback callback;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    /**
     * Called from onCreateView, after recyclerView is found but before emptyView and the presenter
     * exist, so the adapter starts with the empty list.
     */
    private void setUpRecyclerView() {
        recyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyNotificationRecyclerViewAdapter(getActivity(), notifications,
                new OnListFragmentInteractionListener() {
                    @Override
                    public void onListFragmentInteraction(NotificationAccessor item) {
                        // Each notification type picks a screen. Types with no case here do
                        // nothing when clicked.
                        switch (item.getNotificationType()) {
                            case ACTIVATED_PRO_ACCOUNT:
                            case BUY_PACK_FAILURE:
                            case BUY_PACK_SUCCESS:
                                // All three pack-related types are passed to the host activity
                                // instead of opening a screen here.
                                if (callback != null){
                                    callback.onClickPackItem();
                                }
                                break;
                            case SOCIAL_RATING:
                                // Opens the sender's public profile as someone else's profile
                                // ("IS_USER" false) and passes the sender's pro status.
                                Intent intent_social = new Intent(getActivity(), PublicProfileActivity.class);
                                intent_social.putExtra("IS_USER", false);
                                intent_social.putExtra("USER_ID", item.getUser().getId());
                                intent_social.putExtra("IS_ACTIVE_PRO", item.getUser().isProAccount());
                                startActivity(intent_social);
                                break;
                            case SOCIAL_SUBSCRIPTION:
                                // With no user attached, a subscription notification shows an
                                // error toast and sends a non-fatal report instead of opening a
                                // profile.
                                if (item.getUser() != null) {
                                    Intent intent = new Intent(getActivity(), PublicProfileActivity.class);
                                    intent.putExtra("IS_USER", false);
                                    intent.putExtra("USER_ID", item.getUser().getId());
                                    intent.putExtra("IS_ACTIVE_PRO", item.getUser().isProAccount());
                                    startActivity(intent);
                                }
                                else{
                                    Toast.makeText(getActivity(), CoinAfriqueApplication.instance.getContext().
                                            getString(R.string.error_loading_public_profile), Toast.LENGTH_SHORT).show();
                                    CrashlyticsEvent.logNonFatalException(
                                            new CrashlyticsEvent.GenericMessageException("Notification: User is null for subscription"));
                                }
                                break;
                            // Opens the subscribed seller's ad without the owner flag. A missing
                            // ad is only reported, and no toast is shown.
                            case SOCIAL_SUBSCRIPTION_POST:
                                if (item.getAd() != null){
                                    Intent intent = new Intent(getActivity(), AdDetailsActivity.class);
                                    intent.putExtra("EXTRA_AD_ID", item.getAd().getId());
                                    startActivity(intent);
                                }
                                else{
                                    CrashlyticsEvent.logNonFatalException(
                                            new CrashlyticsEvent.GenericMessageException("Notification: Ad is null for subscription post"));
                                }
                                break;
                            // These notifications concern the current user's own ad, so the detail
                            // screen is opened with the owner flag set to true.
                            case BOOST_STARTED:
                            case POST_FEEDBACK:
                                if (item.getAd() != null) {
                                    Intent ad_intent = new Intent(getActivity(), AdDetailsActivity.class);
                                    ad_intent.putExtra("EXTRA_AD_ID", item.getAd().getId());
                                    ad_intent.putExtra("EXTRA_CURRENT_USER_IS_AD_OWNER", true);
                                    startActivity(ad_intent);
                                }
                                else{
                                    Toast.makeText(getActivity(), CoinAfriqueApplication.instance.getContext().
                                            getString(R.string.error_loading_ad), Toast.LENGTH_SHORT).show();
                                    CrashlyticsEvent.logNonFatalException(
                                            new CrashlyticsEvent.GenericMessageException("Notification: Ad is null for post feedback"));
                                }
                                break;
                        }
                    }

                    @Override
                    public void onDeepLinkItemInteraction(String url) {
                        Intent intent_deep_link = new Intent(getActivity(), DeepLinkCustomDispatcherActivity.class);
                        intent_deep_link.putExtra("EXTRA_DEEP_LINK", url);
                        getActivity().startActivity(intent_deep_link);
                        getActivity().finish();
                    }
                });
        recyclerView.setAdapter(adapter);

        // enable swipe
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback =
                new RecyclerItemTouchHelper(getDragDirections(),getSwipeDirections(), this);
        // Enables dragging up and down and swiping in both horizontal directions. Moves and swipes
        // are sent to onItemMoved and onSwiped.
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);
    }

    public NotificationFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The repository comes from Koin, and the first fetch starts as soon as the presenter
        // exists.
        presenter = new NotificationPresenter(KoinJavaComponent.<NotificationsRepositoryInt>get(NotificationsRepositoryInt.class),this);
        presenter.getNotifications();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host cannot receive pack-item clicks.
        if (getActivity() instanceof NotificationCallback) {
            callback = ((NotificationCallback) getActivity());
        } else {
            throw new RuntimeException(getContext().toString()
                    + " must implement NotificationCallback");
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        // Called once each time a fragment instance is created, not on every display.
        PrefsUtils.incNotificationCount(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_notification_list,  container, false);
        // The RecyclerView must be assigned before setUpRecyclerView runs, because that method
        // configures it.
        recyclerView = (RecyclerView)rootView.findViewById(R.id.recyclerview);
        setUpRecyclerView();
        emptyView = rootView.findViewById(R.id.empty_list);
        return  rootView;
    }

    @Override
    public void onDestroy() {
        if(layoutManager!=null)
            layoutManager = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible. It logs a page view and reloads the list,
        // skipping the reload if the presenter is not yet built.
        if(!hidden){
            FirebaseAnalyticsTracker.getInstance().logPageViewEvent("accueil_notification");
            if(presenter!=null)//fetch data when the fragment becomes visible
                presenter.getNotifications();
        }
    }

    @Override
    public boolean onItemMoved(int oldPosition, int newPosition) {
        // Moves the item one step at a time by swapping neighbours. For example, going from 1 to 3
        // swaps (1,2) and then (2,3): the dragged item ends at 3 and the items that were at 2 and
        // 3 shift to 1 and 2.
        if(oldPosition < newPosition)
        {
            for (int i = oldPosition; i < newPosition; i++) {
                Collections.swap(adapter.getNotifications(),i,i+1);
            }
        }
        else
        {
            for (int i = oldPosition; i > newPosition; i--) {
                Collections.swap(adapter.getNotifications(),i,i-1);
            }
        }

        adapter.notifyItemMoved(oldPosition,newPosition);
        // Returning true accepts the move, so the helper keeps following the drag.
        return true;
    }

    @Override
    public void onNotificationPropertyUpdated() {
        // Redraws the whole list, because the update callback does not say which row changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Both subscriptions receive events only while the fragment is registered on the bus, between
     * onResume and onPause. Each one reloads the whole list.
     */
    @Subscribe
    public void onNotificationStateChangeEvent(EventRepository.UpdateAdStatusEvent successEvent) {
        if(successEvent != null) {
            LogUtils.LOGE(logTag, "Event received");
            presenter.getNotifications();
        }
    }

    @Subscribe
    public void onNotificationSubscriptionEvent(EventRepository.SubscriptionNotificationEvent successEvent) {
        if(successEvent != null) {
            LogUtils.LOGE(logTag, "Event received");
            presenter.getNotifications();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.LOGE(logTag,"onPause");
        // Unregistering here matches the registration in onResume, so no events are delivered
        // while the fragment is paused.
        BusProvider.getInstance().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.LOGE(logTag,"onResume");
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.LOGE(logTag,"onStart");
        LogUtils.LOGE(logTag,"get notifications");
        // Fetches on every start, which also repaints the list when the user comes back to the
        // screen.
        presenter.getNotifications();
    }

    @Override
    public void onStop() {
        LogUtils.LOGE(logTag,"onStop called");
        super.onStop();
    }

    /**
     * The item is read before it is removed, so that both the undo action and the delayed delete
     * can still use it.
     */
    @Override
    public void onSwiped(final int position) {
        //get notification
        final NotificationAccessor notification = adapter.getNotifications().get(position);
        Snackbar snackbar = Snackbar
                .make(rootView, getString(R.string.snackbar_progress_delete), Snackbar.LENGTH_LONG);
        // remove the item from recycler view
        adapter.removeItem(position);
        // showing snack bar with Undo option
        snackbar.setAction(getString(R.string.snackbar_action_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // undo is selected
                adapter.restoreItem(position,notification);
            }
        });
        snackbar.setActionTextColor(Color.YELLOW);
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>(){
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                // call delete action after timeout is done
                if (event != DISMISS_EVENT_ACTION) {
                    presenter.deleteNotification(notification.getId());
                }
                super.onDismissed(snackbar, event);
            }

            @Override
            public void onShown(Snackbar snackbar) {
                super.onShown(snackbar);
            }
        });
        snackbar.show();
    }

    /**
     * Lets the host force a reload. The presenter must already exist.
     */
    public void refresh(){
        presenter.getNotifications();
    }

    @Override
    public void showNotifications(List<? extends NotificationAccessor> notifications) {
        // The adapter always receives the result; on an empty result the empty view is shown.
        adapter.setData(notifications);
        // The empty view is hidden when at least one notification is shown and made visible for a
        // zero-size result.
        if (notifications.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives clicks on the items of the notification list.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(NotificationAccessor item);
        void onDeepLinkItemInteraction(String url);
    }

    /**
     * Implemented by the host activity to handle clicks on the three pack-related notification
     * types.
     */
    public interface NotificationCallback{
        void onClickPackItem();
    }

    private int getDragDirections() {
        // Drag directions for the touch helper. Returning 0 would turn dragging off.
        return ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // return 0 to disable dragging
    }

    private int getSwipeDirections() {
        return ItemTouchHelper.START | ItemTouchHelper.END;
    }
}
