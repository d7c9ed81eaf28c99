/*
 * Shows one collection's ads in a two-column staggered grid under a header with a title, a
 * description and a cover image. onCreate first compares a remote config value and may switch to a
 * lock screen. It then reads the launch extras into the header and asks a Koin-built presenter to
 * load the ads. The presenter answers through the view methods: loadAds builds the grid, the error
 * methods show a tappable retry label, and the header methods fill only fields the extras left
 * empty. A favorite tap goes to the presenter, which may ask for authentication; the saved ad is
 * then replayed in onAuthDismiss.
 */
package com.norlelin.paladin.coinafrique.collectiondetails;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norlelin.paladin.coinafrique.BaseActivity;
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.ExtensionsKt;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity;
import com.norlelin.paladin.coinafrique.ads.ContactVipSellerDialog;
import com.norlelin.paladin.coinafrique.ads.FavoriteListener;
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker;
import com.norlelin.paladin.coinafrique.applock.AppLockActivity;
import com.norlelin.paladin.coinafrique.authentication.AuthFragmentCallback;
import com.norlelin.paladin.coinafrique.authentication.AuthenticationFragment;
import com.norlelin.paladin.coinafrique.boost.data.AdDetailsData;
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt;
import com.norlelin.paladin.coinafrique.shared.AdRecyclerViewAdapterV2;
import com.norlelin.paladin.coinafrique.utils.AdUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.UIUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.annotations.NotNull;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.java.KoinJavaComponent;

public class CollectionDetailsActivity extends BaseActivity implements CollectionDetailsContract.View, FavoriteListener, AuthFragmentCallback, ContactVipSellerDialog.ContactVipInteraction {
    /**
     * Intent keys read in onCreate; only EXTRA_COLLECTION_ID is required, and without it the
     * activity shows a toast and finishes.
     */
    public static final String EXTRA_COLLECTION_ID = "EXTRA_COLLECTION_ID";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION";
    public static final String EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI";
    private static final String logTag = LogUtils.makeLogTag(CollectionDetailsActivity.class);
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private SimpleDraweeView toolbarImage;
    private RecyclerView recyclerView;
    private TextView title;
    private TextView description;
    private CollectionDetailsContract.UserInteractionList presenter;
    private int collectionId;
    private String collectionTitle;
    private String collectionDescription;
    private String imageUri;
    private AdRecyclerViewAdapterV2 adapter;
    private ProgressBar progressBar;
    private TextView stateView;
    private ProgressDialog progressDialog;
    /**
     * Records the operationType of the latest startNetworkOperation call; it is -1 until one
     * starts.
     */
    private int networkOperation = -1;
    private AuthenticationFragment authFragment;
    /**
     * pendingAd and favoriteRequested are saved by showAuthentication so that onAuthDismiss can
     * replay the favorite request once the account is connected.
     */
    private AdAccessor pendingAd = null;
    private boolean favoriteRequested = false;
    /**
     * Filled asynchronously in onCreate only for a connected account; otherwise it stays null and
     * is passed to the contact helpers as null.
     */
    private UserAccessor currentUser = null;

    /**
     * The ad whose chat button was last tapped; the contact callbacks use it instead of their item
     * argument.
     */
    private AdAccessor selectedAd;
    private UsersRepositoryInt usersRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collectiondetails_activity);
        FirebaseAnalyticsTracker.getInstance().logPageViewEvent("detail_collection");

        FirebaseRemoteConfig firebaseRemoteConfig = CoinAfriqueApplication.instance.getRemoteConfig();
        // The check needs a config object and a non-empty force_update_version, which is parsed as
        // an int and compared with the fixed 390. For example, a value of "391" opens the lock
        // screen and finishes before any view is looked up or any presenter is built, while "390"
        // continues.
        if (firebaseRemoteConfig != null && !TextUtils.isEmpty(firebaseRemoteConfig.getString("force_update_version")) && 390 < Integer.parseInt(firebaseRemoteConfig.getString("force_update_version"))) {
            startActivity(AppLockActivity.Companion.getIntent(this));
            finish();
            return;
        }
        toolbar = findViewById(R.id.toolbar);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        toolbarImage = findViewById(R.id.toolbar_image);
        recyclerView= findViewById(R.id.recycler_view);
        title = findViewById(R.id.title);
        description = findViewById(R.id.description);
        progressBar = findViewById(R.id.progress_bar);
        stateView = findViewById(R.id.collection_state);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        collapsingToolbar.setTitleEnabled(false);

        // Koin builds the presenter with this activity as its parameter, supplied by
        // createKoinParameters; the view is registered separately in onResume.
        presenter = KoinJavaComponent.get(CollectionDetailsContract.UserInteractionList.class, null, this::createKoinParameters);
        usersRepository = KoinJavaComponent.get(UsersRepositoryInt.class);

        // The user lookup runs only for a connected account; load errors are ignored, so
        // currentUser can stay null.
        if(ExtensionsKt.isConnected(getViewModel().getMAccountUtils()))
            usersRepository.getInitialPersistedUser(getViewModel().getMAccountUtils().getUserId(), new UsersRepositoryInt.LoadUserCallback() {
                @Override
                public void onUserLoaded(UserAccessor user) {
                    currentUser = user;
                }

                @Override
                public void errorLoading(int errorMessage, int status) {

                }

            });

        if (getIntent().hasExtra(EXTRA_COLLECTION_ID)) {
            // A stored value of -1 passes the hasExtra check and reaches the branch below that
            // shows the no-collection message instead of loading.
            collectionId = getIntent().getIntExtra(EXTRA_COLLECTION_ID, -1);
        } else {
            Toast.makeText(this, getString(R.string.toast_collection_unavailable), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // The action bar title is cleared because the title is shown in the header TextView.
        getSupportActionBar().setTitle("");
        if (getIntent().hasExtra(EXTRA_TITLE)) {
            collectionTitle = getIntent().getStringExtra(EXTRA_TITLE);
            title.setText(collectionTitle);
            FirebaseAnalyticsTracker.getInstance().logViewItemList(collectionTitle);
        } else {
            // Without a title extra, only a log line is written; showCollectionInfos or
            // onCollectionLoaded can fill the title later.
            LogUtils.LOGE(logTag, "Get infos on the collection: " + collectionId);
        }

        if (getIntent().hasExtra(EXTRA_DESCRIPTION)) {
            collectionDescription = getIntent().getStringExtra(EXTRA_DESCRIPTION);
            description.setText(collectionDescription);
        }

        if (getIntent().hasExtra(EXTRA_IMAGE_URI)) {
            imageUri = getIntent().getStringExtra(EXTRA_IMAGE_URI);
            toolbarImage.setImageURI(Uri.parse(imageUri));
        }

        if (collectionId != -1) {
            LogUtils.LOGE(logTag, "Load ads for the collection: " + collectionId);
            presenter.getAds(collectionId);
        } else {
            stateView.setVisibility(View.VISIBLE);
            stateView.setText(R.string.error_no_collection_loaded);
        }

        buildAnalyticsParams();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "detail_collection", null /* class override */);
    }

    @NonNull
    private HashMap<String, String> buildAnalyticsParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("product_name", collectionTitle);
        return params;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadAds(List<? extends AdAccessor> ads) {
        LogUtils.LOGD(logTag, "Collection ads size = " + ads.size());
        // An empty list only shows the empty-state text and leaves any earlier adapter in place. A
        // non-empty list builds a new adapter and layout manager on each call, so a successful
        // retry replaces the grid.
        if (ads.size() == 0) {
            stateView.setVisibility(View.VISIBLE);
            stateView.setText(R.string.empty_collection_ads);
        } else {
            // Built once per load and captured by the item click handler, so every detail screen
            // opened from this grid receives the whole data set along with the tapped position.
            ArrayList<AdDetailsData> adsData = buildAdsData(ads);
            adapter = new AdRecyclerViewAdapterV2(this, ads, new AdRecyclerViewAdapterV2.OnListInteractionListener() {
                @Override
                public void onChatClickListener(AdAccessor item) {
                    // Stored before the dialog opens because the contact callbacks read
                    // selectedAd; an ad with no user opens no dialog. The item is cast to Ad for
                    // the dialog.
                    selectedAd = item;
                    User user = item.getUser();
                    if (user != null) {
                        getSupportFragmentManager().beginTransaction()
                                                   .add(
                                                           ContactVipSellerDialog.newInstance(
                                                                user.getContact(),
                                                                user.getWhatsapp(),
                                                                (Ad) item), "contact_vip_dialog")
                                                   .commit();
                    }
                }

                @Override
                public void onItemClicked(AdAccessor item, View view, int position) {
                    Intent adIntent = new Intent(CollectionDetailsActivity.this, AdDetailsActivity.class);
                    adIntent.putExtra("EXTRA_AD_ID", item.getId());
                    adIntent.putExtra("EXTRA_POSITION", position);
                    adIntent.putExtra("EXTRA_DATA_SET", adsData);
                    adIntent.putExtra("EXTRA_AD_TITLE", item.getTitle());
                    adIntent.putExtra("EXTRA_CURRENT_USER_IS_AD_OWNER", isCurrentUserAuthor(item));
                    startActivity(adIntent);
                }
            });
            adapter.setFavoriteListener(this);
            // Two vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items
            // between spans to fill gaps.
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);
        }

    }

    private ArrayList<AdDetailsData> buildAdsData(List<? extends AdAccessor> ads) {
        return AdUtils.getAdsData(ads, getViewModel().getMAccountUtils());
    }

    private boolean isCurrentUserAuthor(AdAccessor ad) {
        // True only when the ad exists, an account is connected and the ad itself reports the user
        // as its author.
        return ad != null && ExtensionsKt.isConnected(getViewModel().getMAccountUtils()) && ad.isUserAuthor();
    }

    @Override
    public void updateNoNetwork() {
        showRetryMessage(getString(R.string.no_internet), getString(R.string.retry_loading));
    }

    @Override
    public void updateServerError() {
        showRetryMessage(getString(R.string.server_error), getString(R.string.retry_loading));
    }

    /**
     * message stays plain and retryLabel becomes an accent-colored link that reloads the same collection.
     * For example, "No internet" + "Retry" puts the span on characters 11 to 16.
     */
    private void showRetryMessage(String message, String retryLabel) {
        stateView.setVisibility(View.VISIBLE);
        SpannableString spannableString = new SpannableString(message + retryLabel);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                presenter.getAds(collectionId);
            }
        };
        spannableString.setSpan(clickableSpan, message.length(),spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)),
                message.length(), spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the ClickableSpan receive taps; without it the retry label would
        // be colored but would not respond.
        stateView.setMovementMethod(new LinkMovementMethod());
        stateView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected BroadcastReceiver getNotificationReceiver() {
        // This screen supplies no notification receiver.
        return null;
    }

    @Override
    public void contactViaPhone(@NotNull final Ad item) {
        // The contact counter and the phone call both use selectedAd, set in onChatClickListener
        // before the dialog opened, rather than the item argument.
        getViewModel().getMAccountUtils().incrementContact(selectedAd.getId());
        View decorView = getWindow().getDecorView();
        View rootView = decorView.getRootView();
        UIUtils.startPhoneCall(this, selectedAd, rootView, currentUser, getViewModel().getMAccountUtils());
    }

    @Override
    public void contactViaSms(@NotNull final Ad item) {
        // Same pattern as contactViaPhone: selectedAd is counted and used to start the SMS.
        getViewModel().getMAccountUtils().incrementContact(selectedAd.getId());
        View decorView = getWindow().getDecorView();
        View rootView = decorView.getRootView();
        UIUtils.startSMS(this, selectedAd, rootView, currentUser, getViewModel().getMAccountUtils());
    }

    @Override
    public void contactViaWhatsApp(@NotNull final Ad item) {
        // Same pattern again for WhatsApp, which takes no root view.
        getViewModel().getMAccountUtils().incrementContact(selectedAd.getId());
        UIUtils.startWhatsApp(this, selectedAd, currentUser);
    }

    @Override
    public void enableProgress(boolean progress) {
        // Starting progress hides any earlier error or empty message. Stopping progress leaves
        // stateView as it is, so a message shown in the meantime stays visible.
        if(progress) {
            stateView.setVisibility(View.GONE);
        }
        progressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshAd(AdAccessor ad) {
        // Finds the ad by equality in the adapter's data set after casting it to Ad; a result of
        // -1 means the ad is not listed, and nothing is refreshed. adapter is assigned only by a
        // non-empty loadAds.
        int position = adapter.getDataSet().indexOf((Ad) ad);
        if(position != -1) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onChangeFavorite(@NotNull Ad item, boolean newFavoriteValue) {
        presenter.clickFavorite(item, newFavoriteValue);
    }

    private void setCollectionTitle(String title) {
        this.collectionTitle = title;
        this.title.setText(title);
        FirebaseAnalyticsTracker.getInstance().logViewItemList(collectionTitle);
    }

    private void setCollectionDescription(String description) {
        this.collectionDescription = description;
        this.description.setText(description);
    }

    @Override
    public void showCollectionInfos(String title, String description, String imageUri) {
        // Each field is overwritten only when its extra was absent or the stored value is empty,
        // so launch values take priority. For example, when the activity is launched with
        // EXTRA_TITLE "Phones", the presenter's title is ignored; when it is launched without that
        // extra, the presenter's title is shown and logged.
        if(!getIntent().hasExtra(EXTRA_TITLE) || TextUtils.isEmpty(collectionTitle)) {
            setCollectionTitle(title);
        }

        if(!getIntent().hasExtra(EXTRA_DESCRIPTION) || TextUtils.isEmpty(collectionDescription)) {
            setCollectionDescription(description);
        }

        if(!getIntent().hasExtra(EXTRA_IMAGE_URI) || TextUtils.isEmpty(this.imageUri)) {
            this.imageUri = imageUri;
            this.toolbarImage.setImageURI(Uri.parse(imageUri));
        }
    }

    @Override
    public void showErrorFavorite() {
        // Dismisses only a dialog that is showing, so this also works without an earlier
        // startNetworkOperation.
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        Toast.makeText(CoinAfriqueApplication.instance.getContext(), getString(R.string.error_favorite), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startNetworkOperation(String loadingMessage, int operationType) {
        this.networkOperation = operationType;
        // Each call creates a new non-cancelable dialog and replaces the reference, so
        // endNetworkOperation and showErrorFavorite only reach the latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(loadingMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void endNetworkOperation() {
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the fragment found under the tag that
        // showAuthentication uses, so that fragment receives them too.
        Fragment authFragment = getSupportFragmentManager().findFragmentByTag("auth_fragment");

        if(authFragment != null) {
            authFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showAuthentication(AdAccessor item, boolean favorite) {
        this.pendingAd = item;
        this.favoriteRequested = favorite;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The dialog shows the add-to-bookmark title and message, and it is kept in authFragment
        // so onClick and onAuthSuccessful can reach it.
        authFragment = AuthenticationFragment.Companion.getInstance(CoinAfriqueApplication.instance.getContext().getString(R.string.add_to_bookmark_title), CoinAfriqueApplication.instance.getContext().getString(R.string.add_to_bookmark_message), "other");
        ExtensionsKt.showAllowingStateLoss(authFragment, fragmentManager, "auth_fragment");
    }

    @Override
    public void onClick(View v) {
        // Clicks are forwarded to the auth fragment only while it is visible.
        if(authFragment != null && authFragment.isVisible()) {
            LogUtils.LOGD(logTag, "onClick: Auth click");
            authFragment.onClick(v);
        }
    }

    @Override
    public void onAuthSuccessful(@Nullable UserAccessor user) {
        LogUtils.LOGE(logTag, "User authenticated");
        // Sets the account status to 1 and then closes the auth dialog if one exists.
        getViewModel().getMAccountUtils().setAccountStatus(1);
        if(authFragment != null)
            authFragment.dismissAllowingStateLoss();
    }

    @Override
    public void onAuthDismiss() {
        LogUtils.LOGE(logTag, "Auth view dismissed");
        // Acts only for a connected account: a saved pendingAd replays clickFavorite with the
        // saved flag, and otherwise a bookmark toast appears.
        if(ExtensionsKt.isConnected(getViewModel().getMAccountUtils())) {
            if (pendingAd != null) {
                presenter.clickFavorite(pendingAd, favoriteRequested);
            } else{
                LogUtils.LOGE(logTag, "Toast message");
                Toast.makeText(this, CoinAfriqueApplication.instance.getContext().getString(R.string.toast_bookmark_ad), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCollectionLoaded(AdAccessor collection) {
        if(collection != null) {
            LogUtils.LOGD(logTag, "Titre de l'annonce = " + collection.getTitle());
            this.title.setText(collection.getTitle());

            this.description.setText(collection.getDescription());
            // photo takes precedence over photo_url; when both are null, imageUri keeps the value
            // from the extras or an earlier call, and that value is shown again.
            if (collection.getPhoto() != null) {
                this.imageUri = collection.getPhoto().getNormal();
            } else if(collection.getPhoto_url() != null) {
                this.imageUri = collection.getPhoto_url().getNormal();
            }

            if(this.imageUri != null) {
                this.toolbarImage.setImageURI(Uri.parse(this.imageUri));
            }
            FirebaseAnalyticsTracker.getInstance().logViewItemList(collection.getTitle());
        }
    }

    private DefinitionParameters createKoinParameters() {
        // Wraps this activity as the single Koin parameter used to build the presenter.
        return DefinitionParametersKt.parametersOf(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // presenter stays null when onCreate returns before creating it, hence the null checks;
        // the view is registered while resumed and unregistered in onPause.
        if(this.presenter != null) {
            this.presenter.registerView(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(this.presenter != null) {
            this.presenter.unregisterView();
        }
    }
}
