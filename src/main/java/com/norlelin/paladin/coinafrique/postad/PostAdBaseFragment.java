/*
 * Abstract base fragment behind the form that creates or edits a classified ad. It is used by
 * subclasses that supply the layout and the create, edit, publish and reset steps. onCreate reads
 * remote-config limits and the ad id argument, and an id other than -1 switches on edit mode.
 * onViewCreated binds the form views and resolves the presenter through Koin. onActivityCreated
 * then asks the presenter for user info and either loads the edited ad or runs init, which builds
 * the photo slots. The presenter answers through the displayUseCase callbacks, which set
 * postingStatus, the quota label and the publish button; onPublishClicked switches on
 * postingStatus to publish directly or to save a JSON snapshot of the form before opening a
 * credit-pack or paid-subscription screen, and onActivityResult restores that snapshot and
 * publishes when the purchase succeeds.
 */
package com.norlelin.paladin.coinafrique.postad;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.ExtensionsKt;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity;
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent;
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker;
import com.norlelin.paladin.coinafrique.boost.data.BoostType;
import com.norlelin.paladin.coinafrique.boost.data.CreateCartResponse;
import com.norlelin.paladin.coinafrique.boostoffers.BoostOffersActivity;
import com.norlelin.paladin.coinafrique.catalogcredit.CreditPackListActivity;
import com.norlelin.paladin.coinafrique.data.NonDeliverCategory;
import com.norlelin.paladin.coinafrique.data.apimodel.APIPublishAdPayload;
import com.norlelin.paladin.coinafrique.data.apimodel.AdToPostPayload;
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.entity.Category;
import com.norlelin.paladin.coinafrique.data.entity.Country;
import com.norlelin.paladin.coinafrique.data.entity.Currency;
import com.norlelin.paladin.coinafrique.data.entity.LimitedCategoryWithState;
import com.norlelin.paladin.coinafrique.data.entity.Locality;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.room_repository.LocalityRepoInt;
import com.norlelin.paladin.coinafrique.paid_subscription.ui.PaidSubscriptionActivity;
import com.norlelin.paladin.coinafrique.photopack.ui.PaidSubscriptionDialogConsultOfferFragment;
import com.norlelin.paladin.coinafrique.photopack.ui.PhotoPackCatalogueFragment;
import com.norlelin.paladin.coinafrique.postad.paidsubscription.LimitedCategoryEndPSQuotaOnboarding;
import com.norlelin.paladin.coinafrique.postad.paidsubscription.LimitedCategoryEndPSQuotaShowRemaining;
import com.norlelin.paladin.coinafrique.profile.updateprofile.UpdateUserProfileActivity;
import com.norlelin.paladin.coinafrique.searchads.filters.CachedLocalityRepo;
import com.norlelin.paladin.coinafrique.searchads.filters.CachedLocalityRepoImpl;
import com.norlelin.paladin.coinafrique.searchads.filters.LocationSelectionFragment;
import com.norlelin.paladin.coinafrique.searchads.filters.OfferTypeSelection;
import com.norlelin.paladin.coinafrique.searchads.filters.OnLocationPickedListener;
import com.norlelin.paladin.coinafrique.searchads.searchcategories.ChildCategoryFragment;
import com.norlelin.paladin.coinafrique.searchads.searchcategories.SearchInterfaceInteraction;
import com.norlelin.paladin.coinafrique.shared.LocationAwareRealmFragmentV2;
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryExpandableFragment;
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryPickerDialogV2;
import com.norlelin.paladin.coinafrique.shared.countrypicker.CountryPickerDialog;
import com.norlelin.paladin.coinafrique.utils.AdUtils;
import com.norlelin.paladin.coinafrique.utils.FormUtils;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.ImageUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils;
import com.norlelin.paladin.coinafrique.utils.UIUtils;
import com.norlelin.paladin.coinafrique.widget.CustomTypefaceSpan;
import com.norlelin.paladin.coinafrique.widget.TextDrawable;
import com.facebook.CallbackManager;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.java.KoinJavaComponent;

public abstract class PostAdBaseFragment extends LocationAwareRealmFragmentV2 implements PostAdContract.View, CountryPickerDialog.CountryPickerInteraction, CategoryPickerDialogV2.CategoryPickerInteraction, OnLocationPickedListener, SearchInterfaceInteraction, PhotoPackUpdate {

    public static final String PAID_POSTING_CHECKOUT = "extra_paid_postingg_checkout";
    public static final String DELETED = "DELETED";
    public static final String EXTRA_IS_PAID_POSTING = "extra_paid_posting";
    /**
     * Bundle key for the edited ad id; onCreate reads it, and -1 means a new ad.
     */
    protected static final String ARG_AD_ID = "ARG_AD";
    protected static final String ARG_CATEGORY_ID = "ARG_CATEGORY_ID";
    /**
     * Request code shared by the credit-pack and paid-subscription screens. onActivityResult
     * treats result 2019 as "restore the saved ad and publish" and 302 as "forward the result and
     * close".
     */
    protected static final int PAID_POSTING_RC = 2020;

    private static final String TAG = LogUtils.makeLogTag(PostAdBaseFragment.class);

    /**
     * Counted in onPhotoSlotClicked as the clicked slot plus every other empty, activated slot.
     */
    private int mRemainingSlotCount;
    private String[] mStoragePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private String[] mMediaPermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
    private LocalBroadcastManager mBroadcastManager;
    /**
     * Holds the locality and geocoder subscriptions; onDestroy clears it so pending results stop
     * reaching a destroyed fragment.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private ViewGroup mMainContainer;

    private TextView mTitleDescription;

    /**
     * Passed to animateVisibility as the visibility flag: true gives a 500 ms fade-in of the extra
     * photo container, false hides it with no animation.
     */
    private boolean mAnimateExtraPhotos = true;
    private LinearLayout mPicturesBatchTwo, mExtraPhotoContainer;
    private ImageView mTopSeparator, mBottomSeparator;
    private View mDeliveryLayout;

    /**
     * Resolved lazily in onViewCreated with this fragment as the Koin parameter, and detached in
     * onDestroyView through unregisterView.
     */
    protected PostAdContract.UserActionList mPresenter;
    /**
     * Registered in onResume and unregistered in onPause, so profile-refresh broadcasts only reach
     * the form while it is in the foreground.
     */
    private BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On the refresh action, the profile and favorites screens are flagged for refresh,
            // user info is fetched again, and the form is reloaded from the edited ad in edit mode
            // or rebuilt through init for a new ad.
            if ("com.norlelin.paladin.coinafrique.postad.refresh.user.profile".equalsIgnoreCase(intent.getAction())) {
                mAccountUtils.setRefreshPrivateProfile(true);
                mAccountUtils.setRefreshFavoriteTab(true);
                mPresenter.getUserInfo(false);
                if (isInEditMode) mPresenter.getAd(mAdId, false);
                else init();
            }
        }
    };
    /**
     * Keeps the description counter and the description font in step with what the user types.
     */
    private final TextWatcher mDescriptionWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Shows characters left over the limit: with descriptionLength 650 and 20 characters
            // typed, the counter reads "630/650".
            String remLen = (descriptionLength - s.length()) + "/" + descriptionLength;
            // Needed because onViewCreated adds this watcher and calls setText("") before it binds
            // mDescriptionCounter, so the first callback runs while the counter is still null.
            if (mDescriptionCounter != null) {
                mDescriptionCounter.setText(remLen);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field uses the light font for its hint; as soon as there is text it
            // switches to bold.
            if (s.length() == 0) {
                mDescriptionField.setTypeface(ResourcesCompat.getFont(CoinAfriqueApplication.instance.getContext(), R.font.montserrat_light));
            } else {
                mDescriptionField.setTypeface(ResourcesCompat.getFont(CoinAfriqueApplication.instance.getContext(), R.font.montserrat_bold));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };
    /**
     * Null until a location is known. isFormValid treats null or 0 as a missing address, and
     * notifyOnLocationChanged only applies the device location while both coordinates are still
     * null.
     */
    protected Double mLatitude;
    protected Double mLongitude;
    /**
     * Holds the phone code from the account settings, not a country name; updateCurrencyDisplay
     * returns early while it is null and shows only the phone hint when it is empty.
     */
    protected String mCountryCode;
    protected View mView;
    protected UserAccessor mUser;
    // Views
    protected EditText mTitleField;
    protected EditText mPriceField;
    protected EditText mPhoneField;
    protected EditText mWhatsAppField;

    protected TextView mPhonePrefix;
    protected EditText mDescriptionField;
    protected CategoryAccessor mCategory;
    /**
     * Kept as a string but passed to Integer.parseInt in createPayload and saveAd, so it must hold
     * a numeric id before either runs.
     */
    protected String mCategoryId;
    protected CheckBox mCheckboxExchange;
    protected AppCompatCheckBox mCheckboxNew;
    protected AppCompatCheckBox mCheckboxIsDelivery;
    protected TextView mCategoryField;
    protected SimpleDraweeView mCategoryImg;
    protected TextView mCountryField;
    protected LocalityAccessor mPickedCity;
    protected TextView mPublishBtn;
    protected TextView mQuotaLabelView;
    /**
     * One holder per entry of mPhotoSlotIds, in the same order; createPhotoViewHolders replaces
     * the whole list and onUpdatedSlots swaps single entries.
     */
    protected List<PhotoViewHolder> photoViews = new ArrayList<>();
    protected TextView mAddPicturesLabel;
    // Extra data
    protected int mAdId = -1;
    protected AdAccessor mEditedAd;
    /**
     * Holds one of the PostingType constants, set by the displayUseCase callbacks and read by
     * onPublishClicked to choose the publish path.
     */
    protected int postingStatus = 0;
    /**
     * Comes from the optional ARG_SPECIALIZED_AD argument and is copied into both payload types.
     */
    protected int mSpecializedAd = 0;
    protected boolean isInEditMode;
    protected LimitedCategoryWithState limitedCategoryWithState;
    protected IAccountUtils mAccountUtils;
    protected boolean isMainNumberWhatsApp;
    /**
     * Cart of the bought photo pack, or null. Every reader takes getItems().get(0), so a non-null
     * cart is expected to hold at least one item.
     */
    protected CreateCartResponse mPhotoPackData = null;
    /**
     * Default limit, replaced in onCreate by the remote-config value before onViewCreated installs
     * the length filter and counter.
     */
    protected int descriptionLength = 650;
    /**
     * Sum of the posting credit cost and selectedPackPhotoCost. onPublishClicked compares it with
     * the user's credit, and onSuccessfulPosting resets it to 0.
     */
    protected int totalCostInCredit = 0;
    /** Posting Cost related data **/
    protected int maxQuota = 0;
    protected int selectedPackPhotoCost = 0;
    protected int postingCostInCredit = 0;
    /**
     * Extra slots unlocked by photo packs, added up across packs in onPhotoPackUpdated and capped
     * at 6 there.
     */
    protected int initExtraPhotoCount = 0;
    /**
     * Both flags are replaced from remote config in onCreate; displayAvailableQuotaLabel decides
     * whether several use-case labels are shown.
     */
    protected boolean displayAvailableQuotaLabel = true;
    protected boolean displayQuotaReachedLabel = true;
    private CallbackManager mCallbackManager;
    private TextView mPriceCurrency;
    private String mPhone;
    private String mWhatsApp;
    private boolean newChecked;
    private boolean deliveryChecked;
    private boolean exchangeAccepted;
    /**
     * Shared by showLoadingMode, showLoadingModeWithTitle and showPostingUserInfoProgress. Each
     * show replaces the reference, so a dismiss only reaches the dialog shown last.
     */
    private AlertDialog mProgressDialog;
    private OnFragmentInteraction mListener;
    private CachedLocalityRepo mLocalityRepo;
    private View mNewAdLayout;
    private TextView mDescriptionCounter;
    /**
     * Nine slot ids when monetization is on, otherwise three; built by initPhotoSlots.
     */
    private List<Integer> mPhotoSlotIds;
    /**
     * Set after the first location update, so the device location pre-fills the address at most
     * once.
     */
    private boolean mDefaultLocationShown = false;
    /**
     * Categories for which the delivery option is hidden, parsed from remote config in onCreate.
     */
    private List<NonDeliverCategory> mNonDeliverCategories = new ArrayList<>();
    /**
     * Slot the user tapped; onActivityResult puts the first picked image into this slot before
     * filling the others.
     */
    private int mSelectedPhotoIndex = 0;

    /**
     * Asks the user to confirm spending totalCost credits; confirming calls publishAd.
     * onPublishClicked shows it only when the balance covers the cost and "don't show again" is
     * off.
     */
    private void showPaidPostingConfirmation(int totalCost) {
        ConfirmPaidPostingDialog fragment = ConfirmPaidPostingDialog.Companion.newInstance(totalCost);
        fragment.setListener(() -> publishAd());
        fragment.setCancelable(true);
        ExtensionsKt.showAllowingStateLoss(fragment, getParentActivity().getSupportFragmentManager(), "paid_posting_confirmation_dialog");
    }

    private void showExtraPhotoSection() {
        // The fade is started before the explicit VISIBLE below, so the container ends up shown
        // even when the animation flag is false.
        animateVisibility(mExtraPhotoContainer, mAnimateExtraPhotos, mMainContainer);
        mTopSeparator.setVisibility(View.VISIBLE);
        mBottomSeparator.setVisibility(View.VISIBLE);
        mExtraPhotoContainer.setVisibility(View.VISIBLE);
    }

    /**
     * paging is true for the full locality list loaded by launchCountryDialog and false for a
     * city's sub-localities shown by onCityPicked.
     */
    private void showLocationPicker(List<Locality> localities, boolean paging) {

        LocationSelectionFragment fragment = LocationSelectionFragment.Companion.newInstance(
                getString(R.string.localisation),
                localities,
                false,
                null,
                paging,
                false);
        fragment.show(requireActivity().getSupportFragmentManager(), "pick_location");
    }

    private void showPhotoPackCatalogue() {

        // Returns early when detached, because the dialog needs the host activity and string
        // resources.
        if (!isAdded()) {
            return;
        }

        String category = AdUtils.getCategory(mEditedAd);

        // Cost of the first offer in the current pack cart, or 0 without a cart; it feeds
        // totalCostInCredit in the later displayUseCase callbacks.
        this.selectedPackPhotoCost = mPhotoPackData == null ? 0 : mPhotoPackData.getItems().get(0).getOffer().getOffer_price();
        DialogFragment fragment;
        // With an existing cart, the catalogue opens on that cart and offer; without one, it is
        // filtered by the edited ad's category.
        if (mPhotoPackData != null)
            fragment = PhotoPackCatalogueFragment.Companion.getInstance(mAdId, -1, mPhotoPackData.getCart_id(), null, mPhotoPackData.getItems().get(0).getOffer().getOffer_id());
        else
            fragment = PhotoPackCatalogueFragment.Companion.getInstance(mAdId, -1, null, category, null);

        // Users on the migrated subscription whose credit is zero or below the pack cost get the
        // subscription-offer dialog instead. Example: credit 5 and pack cost 10 switch to the
        // offer dialog.
        if (mAccountUtils.isUserMigratedPaidSubscription() && (mAccountUtils.getUserCredit() == 0 || mAccountUtils.getUserCredit() < selectedPackPhotoCost)) {
            fragment = PaidSubscriptionDialogConsultOfferFragment.Companion.getInstance();
        }

        ExtensionsKt.showAllowingStateLoss(fragment,
                getParentActivity().getSupportFragmentManager(),
                PhotoPackCatalogueFragment.class.getSimpleName());
    }

    @Override
    public void displayPostingNotAllowed(String vertical) {

        // Category name and illustration fall back to "" and null when no category is chosen yet;
        // the dialog is not cancelable, so it must be closed through its own actions.
        PostingNotAllowedDialog fragment = PostingNotAllowedDialog.Companion.newInstance(mCategory != null ? mCategory.getName() : "",
                mCategory != null ? UIUtils.getCategoryIllustrationUri(mCategory.getIllustration()) : null,
                getString(R.string.posting_monthly_quota_over),
                "");
        fragment.setCancelable(false);
        ExtensionsKt.showAllowingStateLoss(fragment, getParentActivity().getSupportFragmentManager(), "limited_packs_category");
    }

    @Override
    public void displayUseCaseL1() {
        // Case L1 is plain free posting: the publish button reads as free and no quota label is
        // shown.
        setFreePublishButton();
        mQuotaLabelView.setVisibility(View.GONE);
        postingStatus = PostingType.FREE_POSTING;
    }

    @Override
    public void displayUseCaseL2(int remainingPost) {
        // Bold Montserrat used for the count part of the label built below.
        Typeface boldFont = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold), Typeface.BOLD);
        // Case L2 still has free posts left in the category this month; the label shows how many.
        postingStatus = PostingType.PAID_POSTING_QUOTA_AVAILABLE;
        String residualAdPrefix = getString(R.string.encore) + " ";
        String residualQuota = getResources().getQuantityString(R.plurals.annonce, remainingPost, remainingPost) + " ";
        String remainingAdQuota = getResources().getQuantityString(R.plurals.gratuite_this, remainingPost, remainingPost);
        String categoryForThisMonth = getString(R.string.category_this_month);

        // The label joins four pieces, and the bold span covers only the second (the count with
        // its noun). Example: with a prefix of length p and a count piece of length c, characters
        // p to p+c are bold.
        SpannableString spannableTxt = new SpannableString(residualAdPrefix + residualQuota + remainingAdQuota + categoryForThisMonth);
        spannableTxt.setSpan(new CustomTypefaceSpan(boldFont), residualAdPrefix.length(), (residualAdPrefix + residualQuota).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mQuotaLabelView.setText(spannableTxt, TextView.BufferType.SPANNABLE);
        mQuotaLabelView.setVisibility(View.VISIBLE);

        setFreePublishButton();
    }

    @Override
    public void displayUseCaseL3(int creditCount) {
        // Case L3 is a paid post with quota left: no label, and the button shows the credit price.
        postingStatus = PostingType.PAID_POSTING_QUOTA_AVAILABLE;
        mQuotaLabelView.setVisibility(View.GONE);
        // Should be total photo price + base price
        totalCostInCredit = creditCount + selectedPackPhotoCost;
        mPublishBtn.setText(getString(R.string.ad_publish_with_credit_label, totalCostInCredit));
        mPublishBtn.setEnabled(true);
        mPublishBtn.setBackground(getResources().getDrawable(R.drawable.rounded_corner_background_accent));
    }

    @Override
    public void displayUseCaseL4(int creditCount, int daysUntilReset, int maxAllowed) {
        // Case L4 is a paid post after the free quota ran out; maxAllowed is kept for the
        // credit-pack dialog.
        maxQuota = maxAllowed;
        postingStatus = PostingType.PAID_POSTING_WITH_QUOTA_UNAVAILABLE;
        // Remaining posting credits
        String welcome = getString(R.string.ad_free_ads_count_reset_label, maxAllowed, daysUntilReset);

        // With a quota of one (or fewer), the singular reset message is used instead, which takes
        // only the day count.
        if (maxAllowed < 2) {
            welcome = getString(R.string.single_ad_free_count_reset_label, daysUntilReset);
        }
        SpannableString spannableTxt = new SpannableString(welcome);

        totalCostInCredit = creditCount + selectedPackPhotoCost;
        mQuotaLabelView.setText(spannableTxt, TextView.BufferType.SPANNABLE);
        // Whether the label is shown is driven by the remote-config flag; the publish button below
        // is enabled either way.
        mQuotaLabelView.setVisibility(displayAvailableQuotaLabel ? View.VISIBLE : View.GONE);

        mPublishBtn.setText(getString(R.string.ad_publish_with_credit_label, totalCostInCredit));
        mPublishBtn.setEnabled(true);
        mPublishBtn.setBackground(getResources().getDrawable(R.drawable.rounded_corner_background_accent));
    }

    @Override
    public void displayLimitedCategoryMonthlyQuotaOverDialog(Boolean freeExpired, Boolean freeDaysRemaining, int paidQuota, int paidPrice, boolean paidSubscriptionFreeReset, boolean preferencePaidQuota, boolean paidQuotaReset, String verticalCategoryLevel) {
        // This case stores the paid price, not a count, in maxQuota for the credit-pack dialog.
        maxQuota = paidPrice;

        // Non-cancelable dialog for a limited category whose monthly quota is used up.
        LimitedCategoryEndPSQuotaShowRemaining fragment = LimitedCategoryEndPSQuotaShowRemaining.Companion.newInstance(
                mCategory != null ? mCategory.getName() : "",
                mCategory != null ? UIUtils.getCategoryIllustrationUri(mCategory.getIllustration()) : null);
        fragment.setCancelable(false);
        ExtensionsKt.showAllowingStateLoss(fragment, getParentActivity().getSupportFragmentManager(), "limited_category");
        // The category state is only reported when a category is set, because its id must be
        // parsed to an int.
        if (mCategory != null)
            mPresenter.setLimitedCategoryState(Integer.parseInt(mCategory.getId()));
    }

    @Override
    public void displayLimitedCategoryQuotaOverDialog(int quotaLeft, int maxAllowed) {
        maxQuota = maxAllowed;
        LimitedCategoryEndPSQuotaShowRemaining fragment = LimitedCategoryEndPSQuotaShowRemaining.Companion.newInstance(
                mCategory != null ? mCategory.getName() : "",
                mCategory != null ? UIUtils.getCategoryIllustrationUri(mCategory.getIllustration()) : null);
        fragment.setCancelable(false);
        ExtensionsKt.showAllowingStateLoss(fragment, getParentActivity().getSupportFragmentManager(), "limited_packs_category");
    }

    @Override
    public void displayPostAdsPackOverDialog(int postingPrice, int maxQuota, String verticalCategoryLevel) {
        // The parameter shadows the field, so the field is set through this.
        this.maxQuota = maxQuota;

        // The onboarding dialog needs the category name; without a category, the call is only
        // logged to Crashlytics.
        if (mCategory != null) {
            LimitedCategoryEndPSQuotaOnboarding fragment = LimitedCategoryEndPSQuotaOnboarding.Companion.newInstance(
                    postingPrice,
                    maxQuota,
                    mCategory.getName(),
                    mCategory != null ? UIUtils.getCategoryIllustrationUri(mCategory.getIllustration()) : null,
                    getString(R.string.posting_ads_pack_quota_over),
                    verticalCategoryLevel
            );
            fragment.setCancelable(false);
            ExtensionsKt.showAllowingStateLoss(fragment, getParentActivity().getSupportFragmentManager(), "limited_category");
            mPresenter.setLimitedCategoryState(Integer.parseInt(mCategory.getId()));
        } else {
            CrashlyticsEvent.logEvent(
                    "Category is null when displayPostAdsPackOverDialog called. Values: price " + postingPrice + " mxQuota: " + maxQuota + "vertical: " + verticalCategoryLevel
            );
        }
    }

    @Override
    public void displayPostMonthlyOverDialog(int quotaLeft, int price, String verticalCategoryLevel) {
        // maxQuota gets the pack price here, and the dialog is only shown when a category is set;
        // otherwise the user id and vertical are logged to Crashlytics.
        if (mCategory != null) {
            maxQuota = price;

            PostingNotAllowedDialog fragment = PostingNotAllowedDialog.Companion.newInstance(mCategory.getName(),
                    mCategory != null ? UIUtils.getCategoryIllustrationUri(mCategory.getIllustration()) : null,
                    getString(R.string.monthly_quota_over_pack),
                    verticalCategoryLevel);
            fragment.setCancelable(false);
            ExtensionsKt.showAllowingStateLoss(fragment, getParentActivity().getSupportFragmentManager(), "limited_category");
            mPresenter.setLimitedCategoryState(Integer.parseInt(mCategory.getId()));
        } else {
            FirebaseCrashlytics.getInstance().setUserId(mAccountUtils.getUserId());
            FirebaseCrashlytics.getInstance().log(
                    "Category null when checking if Post is possible. displayPostMonthlyOverDialog. vertical: " + verticalCategoryLevel + " userId: " + mAccountUtils.getUserId()
            );
        }

    }

    @Override
    public void onLimitedCategoryAvailable(LimitedCategoryWithState limitedCategoryWithState) {
        // DO NOTHING
    }

    @Override
    public void displayUseCaseL5(int freeRemainingSubscription) {
        // Case L5 is the free-subscription quota; it builds the same label shape as L2 and enables
        // a free publish button.
        Typeface boldFont = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold), Typeface.BOLD);
        postingStatus = PostingType.PAID_POSTING_QUOTA_AVAILABLE;

        String residualQuota = getResources().getQuantityString(R.plurals.annonce, freeRemainingSubscription, freeRemainingSubscription) + " ";
        String remainingAdQuota = getResources().getQuantityString(R.plurals.gratuite_this, freeRemainingSubscription, freeRemainingSubscription);
        String residualAdPrefix = getString(R.string.encore) + " ";
        String categoryForThisMonth = getString(R.string.category_this_month);

        SpannableString spannableTxt = new SpannableString(residualAdPrefix + residualQuota + remainingAdQuota + categoryForThisMonth);
        // The bold span again covers only the count piece that follows the prefix.
        spannableTxt.setSpan(new CustomTypefaceSpan(boldFont), residualAdPrefix.length(), (residualAdPrefix + residualQuota).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mQuotaLabelView.setText(spannableTxt, TextView.BufferType.SPANNABLE);
        mQuotaLabelView.setVisibility(displayAvailableQuotaLabel ? View.VISIBLE : View.GONE);

        setFreePublishButton();
    }

    @Override
    public void displayUseCaseL6(int creditCount, int daysUntilReset) {
        Typeface boldFont = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold), Typeface.BOLD);
        postingStatus = PostingType.PAID_POSTING_QUOTA_AVAILABLE;
        // Remaining posting credits
        String welcome = getString(R.string.single_ad_free_count_reset_label, daysUntilReset);
        SpannableString spannableTxt = new SpannableString(welcome);

        // The span starts and ends at the string's end, so it makes no visible text bold.
        spannableTxt.setSpan(new CustomTypefaceSpan(boldFont), welcome.length(), welcome.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mQuotaLabelView.setText(spannableTxt, TextView.BufferType.SPANNABLE);
        mQuotaLabelView.setVisibility(displayAvailableQuotaLabel ? View.VISIBLE : View.GONE);
        // Same price as L3 and L4: posting credits plus the photo pack cost.
        totalCostInCredit = creditCount + selectedPackPhotoCost;
        mPublishBtn.setText(getString(R.string.ad_publish_with_credit_label, totalCostInCredit));
        mPublishBtn.setEnabled(true);
        mPublishBtn.setBackground(getResources().getDrawable(R.drawable.rounded_corner_background_accent));
    }

    @Override
    public void displayUseCaseL7(int creditCount, int maxAllowed, int daysBeforeExpiration, String verticalCategoryLevel) {
        maxQuota = maxAllowed;
        displayUseCaseL8(creditCount, maxAllowed, daysBeforeExpiration, verticalCategoryLevel);
    }

    @Override
    public void displayUseCaseL8(int creditCount, int maxAllowed, int daysBeforeExpiration, String verticalCategoryLevel) {
        Typeface boldFont = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold), Typeface.BOLD);
        postingStatus = PostingType.PAID_POSTING_WITH_QUOTA_UNAVAILABLE;
        totalCostInCredit = creditCount + selectedPackPhotoCost;
        maxQuota = maxAllowed;

        // The four pluralized pieces follow maxAllowed, except the last, which follows
        // daysBeforeExpiration.
        String categoryMaxQuota = getResources().getQuantityString(R.plurals.your, maxAllowed, maxAllowed) + " ";
        String categoryAdQuota = getResources().getQuantityString(R.plurals.next_ad, maxAllowed, maxAllowed) + " ";
        String adInCategoryAvailableWhen = getResources().getQuantityString(R.plurals.gratuite_in_this_category_available_when, maxAllowed, maxAllowed) + " ";
        String daysRemaining = getResources().getQuantityString(R.plurals.days_with_ammount, daysBeforeExpiration, daysBeforeExpiration);
        SpannableString spannableTxt = new SpannableString(categoryMaxQuota + categoryAdQuota + adInCategoryAvailableWhen + daysRemaining);
        // Bold runs from the end of the third piece to the end of the text, so only the days part
        // is emphasized.
        spannableTxt.setSpan(new CustomTypefaceSpan(boldFont), (categoryMaxQuota + categoryAdQuota + adInCategoryAvailableWhen).length(), spannableTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mQuotaLabelView.setText(spannableTxt, TextView.BufferType.SPANNABLE);
        mQuotaLabelView.setVisibility(View.VISIBLE);
        // The button reads as the subscription-pack purchase, which matches the
        // PAID_POSTING_WITH_QUOTA_UNAVAILABLE branch of onPublishClicked.
        setPaidPublishButton();
    }

    @Override
    public void displayUseCaseL9(int quotaLeft, int maxQuota, String verticalCategoryLevel) {
        postingStatus = PostingType.PAID_POSTING_WITH_QUOTA_UNAVAILABLE;
        this.maxQuota = maxQuota;
        mQuotaLabelView.setText(getString(R.string.posting_monthly_quota_over));
        mQuotaLabelView.setVisibility(View.VISIBLE);

        mPublishBtn.setText(R.string.no_remaining_ad_to_publish);
        mPublishBtn.setBackground(ContextCompat.getDrawable(getParentActivity(), R.drawable.round_corner_blue_grey));
        mPublishBtn.setEnabled(false);
        // Reports the category as limited to the presenter by its parsed integer id.
        mPresenter.setLimitedCategoryState(Integer.parseInt(mCategory.getId()));
    }

    @Override
    public void displayUseCaseL10(int remainingQuota) {
        Typeface boldFont = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold), Typeface.BOLD);
        postingStatus = PostingType.PAID_POSTING_QUOTA_AVAILABLE;
        String residualAdPrefix = getString(R.string.encore) + " ";
        String residualQuota = getResources().getQuantityString(R.plurals.annonce, remainingQuota, remainingQuota) + " ";
        String remainingAdQuota = getResources().getQuantityString(R.plurals.restante_this, remainingQuota, remainingQuota);
        String remainingRemainingQuotaSuffix = getString(R.string.categorie_your_ads_pack);

        SpannableString spannableTxt = new SpannableString(residualAdPrefix + residualQuota + remainingAdQuota + remainingRemainingQuotaSuffix);
        // Bold covers the remaining count right after the prefix, as in L2 and L5.
        spannableTxt.setSpan(new CustomTypefaceSpan(boldFont), residualAdPrefix.length(), (residualAdPrefix + residualQuota).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mQuotaLabelView.setText(spannableTxt, TextView.BufferType.SPANNABLE);
        mQuotaLabelView.setVisibility(displayAvailableQuotaLabel ? View.VISIBLE : View.GONE);

        mPublishBtn.setText(getString(R.string.publish));
        mPublishBtn.setEnabled(true);
        mPublishBtn.setBackground(getResources().getDrawable(R.drawable.rounded_corner_background_accent));
    }

    @Override
    public void displayUseCaseL11(int creditCount, int maxQuota, String verticalCategoryLevel) {
        this.maxQuota = maxQuota;
        mQuotaLabelView.setText(getString(R.string.posting_ads_pack_quota_over));
        mQuotaLabelView.setVisibility(View.VISIBLE);
        postingStatus = PostingType.PAID_POSTING_SHOW_PAID_SUBSCRIPTION_CATALOG;
        mPresenter.setLimitedCategoryState(Integer.parseInt(mCategory.getId()));
        setPaidPublishButton();
    }

    /**
     * Enabled accent button labelled as a subscription-pack purchase.
     */
    private void setPaidPublishButton() {
        mPublishBtn.setEnabled(true);
        mPublishBtn.setBackground(getResources().getDrawable(R.drawable.rounded_corner_background_accent));
        mPublishBtn.setText(getString(R.string.pay_paid_subscription_pack_title));
    }

    /**
     * Enabled accent button labelled as free publishing.
     */
    private void setFreePublishButton() {
        mPublishBtn.setEnabled(true);
        mPublishBtn.setText(getString(R.string.ad_publish_free_label));
        mPublishBtn.setBackground(getResources().getDrawable(R.drawable.rounded_corner_background_accent));
    }

    /**
     * Fades v in over 500 ms when visibility is true and hides it at once otherwise.
     */
    private void animateVisibility(View v, boolean visibility, ViewGroup parent) {
        Transition transition = new Fade();
        transition.setDuration(visibility ? 500 : 0);
        transition.addTarget(v);
        // beginDelayedTransition has to run before the visibility change so that the change is
        // captured and animated.
        TransitionManager.beginDelayedTransition(parent, transition);
        v.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }


    /**
     * Takes coordinates and label from the picked locality, so the city's latitude and longitude
     * become the ad position.
     */
    private void setPickedCity(@NotNull LocalityAccessor pickedCity) {
        mLatitude = pickedCity.getLatitude();
        mLongitude = pickedCity.getLongitude();
        mPickedCity = pickedCity;
        mCountryField.setText(Html.fromHtml("Produit visible \u00e0 <b>" + pickedCity.getName() + "</b>"));
    }

    private void updateCategoryImage(CategoryAccessor category) {

        // Stays null for the "all" pseudo-category or no category, and setImageURI(null) clears
        // the image.
        String imageUri = null;

        if (category != Category.ALL && category != null) {
            imageUri = UIUtils.getCategoryIllustrationUri(category.getIllustration());
        }

        mCategoryImg.setImageURI(imageUri);
    }

    private void updateDeliveryVisibility(CategoryAccessor category) {
        // Category ids, compared as strings with getId(), for which the "new item" checkbox row is
        // hidden.
        List<String> cat = Arrays.asList("103", "18",
                "62",
                "63",
                "72",
                "67",
                "68",
                "42",
                "69",
                "71",
                "66",
                "70",
                "65",
                "64",
                "78",
                "17", "320",
                "14",
                "48",
                "51",
                "50",
                "60",
                "49");

        // Hiding the row also unchecks the box, which fires onNewToggled and resets newChecked, so
        // a stale "new" flag is not sent for these categories.
        if (cat.contains(category.getId())) {
            mNewAdLayout.setVisibility(View.GONE);
            AppCompatCheckBox checkbox = mNewAdLayout.findViewById(R.id.checkbox_accept_newest_ad);
            checkbox.setChecked(false);
        } else {
            mNewAdLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The main-picture badge uses the active drawable once the first photo is set.
     */
    private void setMainPictureBackground(TextView view, boolean isFilled) {
        if (isFilled)
            view.setBackgroundResource(R.drawable.principal_photo_active);
        else
            view.setBackgroundResource(R.drawable.principal_photo);
    }

    private void clearPriceDrawable() {
        mPriceField.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Inflates a custom toast layout into a long toast built with Toast.setView.
     */
    private void showCustomToast(String text) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast_view,
                (ViewGroup) mView.findViewById(R.id.custom_toast_container));
        layout.setBackgroundResource(R.drawable.custom_toast_bgd);
        TextView textView = layout.findViewById(R.id.text);
        textView.setText(text);

        Toast toast = new Toast(CoinAfriqueApplication.instance);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Marks slot i as filled and wires its remove icon; the icon is hidden when the slot is not
     * editable.
     */
    private void setupPhotoRemoveAction(ImageView icon, int i, Boolean isEditable) {
        if (icon != null) {
            // The main-picture badge of slot 0 is switched to active whenever any slot is filled
            // through this method.
            setMainPictureBackground(photoViews.get(0).getMainPicture(), true);
            photoViews.get(i).setFilled(true);
            if (!isEditable)
                icon.setVisibility(View.GONE);
            else
                icon.setVisibility(View.VISIBLE);
            // Clicking the icon runs removePhoto for this slot, which finds the photo view through
            // the icon's tag.
            icon.setOnClickListener(view -> removePhoto(icon, i, view));
        }
    }

    /**
     * A known phone locks the phone field and is shown without its country prefix; with no known
     * phone, the field is left editable.
     */
    private void applyKnownPhone() {
        if (!TextUtils.isEmpty(mPhone)) {
            mPhoneField.setEnabled(false);

            if (mUser != null && FormUtils.hasPhoneCode(mPhone)) {

                if (mUser.getCountry() != null && !TextUtils.isEmpty(mUser.getCountry().getZipCode())) {

                    // Strips the prefix in its "00" form first, then in its "+" form. Example: zip
                    // "+221" removes "00221" from "00221771234567" and "+221" from
                    // "+221771234567", leaving "771234567" in both cases.
                    String prefixWithDoubleZero = mUser.getCountry().getZipCode().replace("+", "00");

                    if (mPhone.contains(prefixWithDoubleZero)) {
                        mPhone = mPhone.replace(prefixWithDoubleZero, "");
                    }

                    else if (mPhone.contains(mUser.getCountry().getZipCode())) {
                        mPhone = mPhone.replace(mUser.getCountry().getZipCode(), "");
                    }

                }

            }

            mPhoneField.setText(mPhone);
        } else {
            mPhoneField.setEnabled(true);
        }

    }

    /**
     * Shows the photo and remove icon of a slot, hides its add placeholder and marks it filled.
     */
    private PhotoViewHolder showPhotoHolder(int index) {

        PhotoViewHolder photoViewHolder = null;

        // Only runs when photoViews.size() >= index; otherwise null is returned and the
        // fillImageBox callers skip the slot.
        if (photoViews.size() >= index) {
            photoViewHolder = photoViews.get(index);
            photoViewHolder.getPhoto().setVisibility(View.VISIBLE);
            photoViewHolder.getAction().setVisibility(View.VISIBLE);
            photoViewHolder.getAdd().setVisibility(View.GONE);
            photoViewHolder.setFilled(true);
        }

        return photoViewHolder;
    }

    private List<NonDeliverCategory> loadNonDeliverCategories() {

        // Reads a JSON array from remote config, which Gson parses into NonDeliverCategory items
        // through a TypeToken.
        String NON_DELIVER_LIST = CoinAfriqueApplication.instance.getRemoteConfig().getString("disable_deliver_option");

        List<NonDeliverCategory> list = new ArrayList<>();

        try {
            Type nonDeliverCategory = new TypeToken<ArrayList<NonDeliverCategory>>() {
            }.getType();
            list = new Gson().fromJson(NON_DELIVER_LIST, nonDeliverCategory);
        } catch (JsonSyntaxException e) {
            CrashlyticsEvent.logNonFatalException(e);
            e.printStackTrace();
        }

        return list;
    }

    private void fillPhotoFromUri(SimpleDraweeView photo, ProgressBar progress, ImageView icon, int i, Uri data) {
        progress.setVisibility(View.GONE);
        // The remove icon's tag holds its photo view for removePhoto, and the photo's tag holds
        // the source that createPayload and saveAd read back with toString.
        icon.setTag(photo);
        photo.setTag(data);
        // Center-crop lets any image size fill the square slot.
        photo.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        photo.setImageURI(data);
        setupPhotoRemoveAction(icon, i, true);
    }

    private void fillPhotoFromPath(SimpleDraweeView photo, ProgressBar progress, ImageView icon, int i, String data) {
        progress.setVisibility(View.GONE);
        // Same wiring as fillPhotoFromUri, but the tag is a path string, so it is what the
        // payloads carry for this slot.
        icon.setTag(photo);
        photo.setTag(data);
        photo.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        photo.setImageURI(data);
        setupPhotoRemoveAction(icon, i, true);
    }

    private void bindPhotoClickListeners() {

        // Activated slots open the image picker for that slot, and locked slots open the
        // photo-pack catalogue instead. Listeners capture the holder object, so they must be
        // rebound whenever holders are replaced.
        for (int i = 0; i < photoViews.size(); i++) {

            PhotoViewHolder viewHolder = photoViews.get(i);

            if (viewHolder.isActivated()) {
                // Copy of the loop index, because the lambda needs an effectively final variable.
                int j = i;
                viewHolder.getRoot().setOnClickListener(v -> {
                    onPhotoSlotClicked(viewHolder, j, v);
                });
            } else {
                viewHolder.getRoot().setOnClickListener(v -> {
                    onAddPhotoClicked(v);
                });
            }

        }
    }

    private void createPhotoViewHolders() {

        View root;
        View add;
        AppCompatImageView icon;
        SimpleDraweeView photo;
        ProgressBar progress;
        ImageView action;
        View mainPicture;

        // Starts from an empty list, so any holder state from before (filled flags, uris) is
        // dropped.
        photoViews = new ArrayList<>();

        for (int k = 0; k < mPhotoSlotIds.size(); k++) {

            int id = mPhotoSlotIds.get(k);

            root = mView.findViewById(id);
            // Slots below this count are styled as usable. In edit mode the edited ad's own
            // allowance wins; e.g. with an allowance of 3 and 9 slots, slots 0 to 2 are blue and 3
            // to 8 grey.
            int maxAllowedPhoto = mAccountUtils.getDefaultAllowedPhoto();

            if (isInEditMode && mEditedAd != null) {
                maxAllowedPhoto = mEditedAd.getMaxAllowedPhotos();
            }

            // We managing backgrounds
            root.setBackground(ContextCompat.getDrawable(CoinAfriqueApplication.instance.getContext(), k < maxAllowedPhoto ? R.drawable.photo_rounded_borders_bg : R.drawable.photo_rounded_borders_bgd_grey));
            add = root.findViewById(R.id.photo_default_add);
            icon = root.findViewById(R.id.photo_icon);
            photo = root.findViewById(R.id.ad_photo);
            // Each slot starts empty: photo hidden, add placeholder shown, remove icon hidden.
            photo.setVisibility(View.GONE);
            add.setVisibility(View.VISIBLE);

            TextView insertText = root.findViewById(R.id.label_insert_picture);
            insertText.setTextColor(ContextCompat.getColor(
                    CoinAfriqueApplication.instance.getContext(),
                    k < maxAllowedPhoto ? R.color.dark_blue : R.color.dark_blue_light
            ));
            icon.setImageResource(k < maxAllowedPhoto ? R.drawable.add_photo : R.drawable.ic_add_a_photo_grey_24dp);

            progress = root.findViewById(R.id.ad_photo_progress);
            action = root.findViewById(R.id.ad_photo_actions);
            action.setVisibility(View.GONE);
            mainPicture = root.findViewById(R.id.mainPicture);
            // The main-picture badge exists only on the first slot.
            mainPicture.setVisibility(k == 0 ? View.VISIBLE : View.GONE);

            // The eighth argument is k < maxAllowedPhoto, the same test used for the styling
            // above, so the holder's state matches the slot's look.
            PhotoViewHolder photoViewHolder = new PhotoViewHolder(
                    root,
                    add,
                    photo,
                    progress,
                    action,
                    (TextView) mainPicture,
                    null,
                    k < maxAllowedPhoto,
                    false,
                    isEditableField(), null
            );

            photoViews.add(photoViewHolder);
        }
    }

    /**
     * Monetized users get nine slots so that photo packs can unlock more, and others get three.
     */
    private void initPhotoSlots() {
        // Generate list of slots
        if (mAccountUtils.isUserMonetizationEnable()) {
            // Double-brace initialisation: each list is an anonymous ArrayList subclass filled in
            // its initializer.
            mPhotoSlotIds = new ArrayList<Integer>() {{
                add(R.id.photo1);
                add(R.id.photo2);
                add(R.id.photo3);
                add(R.id.photo4);
                add(R.id.photo5);
                add(R.id.photo6);
                add(R.id.photo7);
                add(R.id.photo8);
                add(R.id.photo9);
            }};
        } else {
            mPhotoSlotIds = new ArrayList<Integer>() {{
                add(R.id.photo1);
                add(R.id.photo2);
                add(R.id.photo3);
            }};
        }
    }

    /**
     * Empties the slot and shows its add placeholder again.
     */
    private void removePhoto(ImageView icon, int i, View v) {
        SimpleDraweeView pic = (SimpleDraweeView) icon.getTag();
        pic.setImageURI("");
        photoViews.get(i).setFilled(false);

        // In edit mode the photo's tag becomes DELETED instead of null; the slot is unfilled
        // either way, so the payload loops add null for it.
        if (!isInEditMode)
            pic.setTag(null);
        else
            pic.setTag(DELETED);

        icon.setVisibility(View.GONE);
        photoViews.get(i).getAdd().setVisibility(View.VISIBLE);
        // Resets the main-picture badge of slot i to inactive.
        setMainPictureBackground(photoViews.get(i).getMainPicture(), false);
    }

    private void onAuthRequested(DialogInterface dialog, int which) {
        // Sign-in is delegated to the host activity, which onAttach requires to implement
        // OnFragmentInteraction.
        mListener.onRequestAuthentication(getString(R.string.auth_titre_se_connecter), getString(R.string.auth_message_se_connecter));
    }

    /**
     * Prepends whatever getPhoneCode returns unless the number already starts with "+"; e.g.
     * "771234567" becomes the code followed by "771234567".
     */
    private String addCountryCodeToPhone(String phone) {
        if (!phone.startsWith("+")) {
            return mAccountUtils.getPhoneCode() + phone;
        } else
            return phone;
    }

    private void dismissLoading() {
        showLoadingModeWithTitle(false, null);
    }

    private void onPhotoSlotClicked(PhotoViewHolder holder, int index, View view) {

        // Slots whose holder is not edit-enabled, such as photos of a locked published ad, ignore
        // taps.
        if (!holder.isEditEnabled())
            return;

        // A slot whose remove icon is showing already has a photo, so tapping it does nothing.
        for (PhotoViewHolder photoViewHolder : photoViews) {
            if (view.equals(photoViewHolder.getRoot()) && photoViewHolder.getAction().getVisibility() == View.VISIBLE)
                return;
        }

        // Counts the tapped slot plus every other empty activated slot. Example: tap slot 1 with
        // slots 2 and 3 empty and activated gives 3.
        mRemainingSlotCount = 1;

        for (int i = 0; i < photoViews.size(); i++) {

            PhotoViewHolder photoViewHolder = photoViews.get(i);
            if (!photoViewHolder.isFilled() && photoViewHolder.isActivated() && i != index)
                mRemainingSlotCount++;
        }

        // Remembered so onActivityResult puts the first picked image into the tapped slot.
        mSelectedPhotoIndex = index;
        showLoadingModeWithTitle(true, getString(R.string.loading_photos));
        // The loading dialog is dismissed through this callback, and again by
        // showLoadingMode(false) at the start of onActivityResult.
        ImageUtils.pickFile(this, true, () -> dismissLoading());
    }

    private void onAddPhotoClicked(View v) {
        // Locked slots lead to the photo-pack catalogue, whose purchase reaches onPhotoPackUpdated
        // and unlocks slots.
        showPhotoPackCatalogue();
    }

    /**
     * Recurses through the tree, and every ViewGroup reached is disabled. hasDifferentId is true
     * when the ids differ, so a leaf is disabled only when its id matches none of the price,
     * publish or photo ids.
     */
    private void disable(View v) {
        // The root itself is disabled first; the cast below means v has to be a ViewGroup, as
        // mMainContainer is.
        v.setEnabled(false);
        ViewGroup vg = (ViewGroup) v;
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            if (child instanceof ViewGroup) {
                disable(child);
            } else {
                if (hasDifferentId(child, R.id.price_value) &&
                        hasDifferentId(child, R.id.publish) &&
                        hasDifferentId(child, R.id.photo1) &&
                        hasDifferentId(child, R.id.photo2) &&
                        hasDifferentId(child, R.id.photo3) &&
                        hasDifferentId(child, R.id.photo4) &&
                        hasDifferentId(child, R.id.photo5) &&
                        hasDifferentId(child, R.id.photo6) &&
                        hasDifferentId(child, R.id.photo7) &&
                        hasDifferentId(child, R.id.photo8) &&
                        hasDifferentId(child, R.id.photo9)

                ) {
                    child.setEnabled(false);
                }
            }
        }
    }

    private void onPhotoRequiredConfirmed(DialogInterface dialog, int which) {
        // Confirming the "picture required" dialog clicks the first slot's photo view.
        View photoView = photoViews.get(0).getPhoto();
        photoView.performClick();
    }

    private void onLocalitiesLoaded(List localityAccessors) throws Exception {
        List<Locality> localities = new ArrayList<>();

        // The raw list is cast element by element, so every accessor from the repository must be a
        // Locality or a ClassCastException is thrown.
        for (LocalityAccessor accessor : (List<LocalityAccessor>) localityAccessors) {
            localities.add((Locality) accessor);
        }

        showLocationPicker(localities, true);
    }

    private void onCityNameResolved(String name) throws Exception {
        // Wraps the geocoded city name in the bold "visible in" label.
        mCountryField.setText(getLocationLabel(name));
    }

    private AppCompatActivity getParentActivity() {
        // Returns null once the fragment is detached, so callers use it only while attached.
        return ((AppCompatActivity) getActivity());
    }

    private DefinitionParameters getPresenterParameters() {
        // Passes this fragment to the Koin presenter definition as its view.
        return DefinitionParametersKt.parametersOf(this);
    }

    private boolean hasDifferentId(View child, int id) {
        return child.getId() != id;
    }

    /**
     * Runs every check without stopping at the first failure, so all errors appear at once. The
     * last failing field in check order gets focus; e.g. a bad phone plus a missing title focuses
     * the title.
     */
    private boolean isFormValid() {

        boolean valid = true;
        TextView focusedView = null;

        // An empty phone gets an explicit error; a non-empty one that fails isPhoneNumberValid
        // only takes focus.
        if (TextUtils.isEmpty(mPhoneField.getText().toString())) {
            mPhoneField.setError(getString(R.string.ad_form_phone_missing));
            focusedView = mPhoneField;
            valid = false;
        } else if (!isPhoneNumberValid(mPhoneField.getText().toString())) {
            focusedView = mPhoneField;
            valid = false;
        }

        // WhatsApp is optional: it is only checked when the field is visible and non-empty.
        if (mWhatsAppField.getVisibility() == View.VISIBLE) {
            String wap = mWhatsAppField.getText().toString();

            if (!TextUtils.isEmpty(wap) && !isPhoneNumberValid(wap)) {
                focusedView = mWhatsAppField;
                valid = false;
            }
        }

        // A zero latitude or longitude counts as missing, the same as null.
        if (mLatitude == null || mLongitude == null || mLongitude == 0 || mLatitude == 0) {
            focusedView = mCountryField;
            focusedView.setError(getString(R.string.ad_form_missing_adress));
            valid = false;
        }

        // The category check reads the label text, not mCategory, and makes the field visible so
        // its error can be seen.
        if (TextUtils.isEmpty(mCategoryField.getText())) {
            focusedView = mCategoryField;
            focusedView.setVisibility(View.VISIBLE);
            mCategoryField.setError(getString(R.string.ad_form_missing_category));
            valid = false;
        }

        // Titles must be at least 3 characters: "ab" fails with the short-title message.
        if (TextUtils.isEmpty(mTitleField.getText())) {
            focusedView = mTitleField;
            mTitleField.setError(getString(R.string.ad_form_missing_title_msg));
            valid = false;
        } else if (mTitleField.getText().length() < 3) {
            focusedView = mTitleField;
            mTitleField.setError(getString(R.string.ad_form_short_title_msg));
            valid = false;
        }

        // With the remote-config flag on, a form without pictures shows a dialog whose OK button
        // opens the first slot.
        if (CoinAfriqueApplication.instance.getRemoteConfig().getBoolean("ad_picture_mandatory") && !havePictures()) {

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
            Typeface typeface = ResourcesCompat.getFont(CoinAfriqueApplication.instance.getContext(), R.font.montserrat_regular);

            builder.setTitle(TextFormaterUtils.typeface(typeface, getString(R.string.app_title)));
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setMessage(TextFormaterUtils.typeface(typeface, getString(R.string.publish_ad_add_picture_mesage)));

            builder.setPositiveButton(TextFormaterUtils.typeface(typeface, "OK"), (dialog, which) -> {
                onPhotoRequiredConfirmed(dialog, which);
            });

            builder.create().show();

            valid = false;
        }

        // Focus is requested once, after all checks, for the last failing field.
        if (focusedView != null) focusedView.requestFocus();

        return valid;
    }

    private void onPriceWrapperClicked(View v) {
        requestFocusEditText(mPriceField);
    }

    private void onExchangeToggled(CompoundButton compoundButton, boolean isChecked) {
        // Stored for createPayload and saveAd; the checkbox row clicks below route through
        // performClick so this listener sees every change.
        this.exchangeAccepted = isChecked;
    }

    private void toggleExchangeCheckbox(View v) {
        // Tapping the whole row clicks the checkbox, giving a larger touch target.
        mCheckboxExchange.performClick();
    }

    private void onNewToggled(CompoundButton compoundButton, boolean isChecked) {
        this.newChecked = isChecked;
    }

    private void toggleNewCheckbox(View v) {
        mCheckboxNew.performClick();
    }

    private void onDeliveryToggled(CompoundButton compoundButton, boolean isChecked) {
        this.deliveryChecked = isChecked;
    }

    private void toggleDeliveryCheckbox(View v) {
        mCheckboxIsDelivery.performClick();
    }

    private void focusPriceOnTap(View v) {
        requestFocusEditText(mPriceField);
    }

    private void onCountryFieldClicked(View v) {
        launchCountryDialog();
    }

    private void onPublishClicked(View v) {
        // Branches on the state left by the last displayUseCase callback; L9 disables the button,
        // so that state never arrives here.
        switch (postingStatus) {
            // Free posting and posting with quota left both publish at once.
            case PostingType.FREE_POSTING:
            case PostingType.PAID_POSTING_QUOTA_AVAILABLE:
                publishAd();
                break;
            case PostingType.PAID_POSTING_WITH_QUOTA_UNAVAILABLE:
                // Analytics are skipped when no category is chosen, because the event needs the
                // category name.
                if (mCategory != null) {
                    FirebaseAnalyticsTracker.getInstance().trackPaidPostingWithQuotaFinishedEvent(
                            "Post " + mAccountUtils.getCountryCodeName().toUpperCase(),
                            mCategory.getName(),
                            postingCostInCredit);
                }

                int balance = mUser.getCredit();

                // Migrated-subscription users always take the purchase path; others take it only
                // when their balance is below the cost. Example: balance 4 and cost 5 go to
                // purchase.
                if (mAccountUtils.isUserMigratedPaidSubscription() || balance < totalCostInCredit) {
                    // With country, user and subscription features all enabled, the subscription
                    // screen opens; otherwise the form must be valid before the credit-pack dialog
                    // appears.
                    if (mAccountUtils.isCountryMonetizationEnable() && mAccountUtils.isUserMonetizationEnable() && mAccountUtils.isPaidSubscriptionEnabled())
                        openPaidSubscription();
                    else if (isFormValid()) {
                        showCreditPackDialog(maxQuota);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.toast_error_check_form), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // With enough credit, publishing asks for confirmation unless the user chose
                    // not to be asked again.
                    if (!mAccountUtils.getDontShowAgain())
                        showPaidPostingConfirmation(totalCostInCredit);
                    else
                        publishAd();
                }
                break;
            case PostingType.PAID_POSTING_SHOW_PAID_SUBSCRIPTION_CATALOG:
                // Reached after L11; the subscription screen saves the form before leaving.
                openPaidSubscription();
                break;
        }
    }

    private void openCreditPackPurchase() {
        FirebaseAnalyticsTracker.getInstance().trackPaidPostingWithoutEnoughCreditEvent();

        // The form is saved as JSON in account utils before leaving, so a 2019 result on
        // PAID_POSTING_RC can restore it and publish.
        AdToPostPayload payload = saveAd();
        String payloadStr = new Gson().toJson(payload);
        mAccountUtils.setAdToPost(payloadStr);
        Intent intent = new Intent(getParentActivity(), CreditPackListActivity.class);
        intent.putExtra(EXTRA_IS_PAID_POSTING, true);
        startActivityForResult(intent, PAID_POSTING_RC);
    }

    private void showCreditPackDialog(int maxAllowed) {
        // Confirming the dialog opens the credit-pack purchase screen.
        ConfirmCreditPackPurchaseDialog fragment = ConfirmCreditPackPurchaseDialog.Companion.newInstance(maxAllowed);
        fragment.setListener(() -> openCreditPackPurchase());
        fragment.setCancelable(true);
        ExtensionsKt.showAllowingStateLoss(fragment, getParentActivity().getSupportFragmentManager(), "pack_purchase_dialog");
    }

    private void onProgressCancelled(DialogInterface dialog) {
        // The progress dialogs are made non-cancelable, so this back navigation only runs if one
        // is cancelled by other means.
        requireActivity().onBackPressed();
    }

    private void onTitledProgressCancelled(DialogInterface dialog) {
        requireActivity().onBackPressed();
    }

    private void openPaidSubscription() {
        FirebaseAnalyticsTracker.getInstance().trackPaidPostingWithoutEnoughCreditEvent();

        // Same snapshot as openCreditPackPurchase, so the ad survives the trip to the subscription
        // screen.
        AdToPostPayload payload = saveAd();
        String payloadStr = new Gson().toJson(payload);
        mAccountUtils.setAdToPost(payloadStr);
        Intent intent = new Intent(getParentActivity(), PaidSubscriptionActivity.class);

        // The subscription level is passed only for an unexpired subscription with a non-empty
        // vertical.
        if (!mAccountUtils.isPaidSubscriptionExpired()) {
            String vertical = mAccountUtils.getPaidSubscriptionVertical();
            if (vertical != null && !vertical.isEmpty()) {
                intent.putExtra(PaidSubscriptionActivity.Companion.getLEVEL_ARG(), mAccountUtils.getPaidSubscriptionVertical());
            }
        }

        // The pro-verified flag is always passed.
        intent.putExtra(PaidSubscriptionActivity.Companion.getISPRO_ARG(), mAccountUtils.isUserProVerified());
        startActivityForResult(intent, PAID_POSTING_RC);
    }

    /**
     * Clears only fields that currently show an error.
     */
    private void clearErrors(TextView... views) {
        for (TextView tv : views) {
            if (tv.getError() != null)
                tv.setError(null);
        }
    }

    private void updateCurrencyDisplay() {
        // The old currency drawable is removed first, so it disappears even when the method
        // returns early.
        clearPriceDrawable();
        if (mCountryCode == null) return;

        Typeface typeface = ResourcesCompat.getFont(CoinAfriqueApplication.instance.getContext(), R.font.montserrat_bold);

        // An empty phone code only sets the phone hint; a non-empty one shows the user's country
        // currency inside the price field and its zip code as the phone prefix.
        if (!TextUtils.isEmpty(mCountryCode)) {
            CountryAccessor countryAccessor;
            countryAccessor = mAccountUtils.getUserCountry();

            if (countryAccessor != null) {
                Currency currency = countryAccessor.getCurrency();

                if (currency != null) {
                    TextDrawable textDrawable;
                    textDrawable = new TextDrawable(CoinAfriqueApplication.instance.getContext());
                    textDrawable.setText(currency.getCurrencyName());
                    textDrawable.setTypeface(typeface);
                    textDrawable.setTextColor(CoinAfriqueApplication.instance.getContext().getResources().getColor(R.color.dark_blue));
                    mPriceField.setCompoundDrawablePadding(
                            CoinAfriqueApplication.instance.getContext().getResources().getDimensionPixelSize(R.dimen.simple_padding)
                    );
                    // The currency name is drawn as a TextDrawable at the end of the price field,
                    // not as separate text.
                    mPriceField.setCompoundDrawablesWithIntrinsicBounds(null, null, textDrawable, null);
                }
                mPhonePrefix.setText(countryAccessor.getZipCode());
            }
        } else {
            mPhoneField.setHint(R.string.publish_ad_phone_indic_hint);
        }


    }

    /**
     * Builds the publish request from the current form state and the edited ad.
     */
    protected APIPublishAdPayload createPayload() {
        CountryAccessor countryAccessor = mAccountUtils.getUserCountry();

        // A number with a code is sent as is, otherwise the user country's zip code is prepended;
        // e.g. "771234567" becomes the zip code followed by "771234567". mPhone is overwritten
        // with the result.
        mPhone = FormUtils.hasPhoneCode(mPhoneField.getText().toString()) ?
                mPhoneField.getText().toString() : countryAccessor.getZipCode() + mPhoneField.getText().toString();

        List<String> imagePaths = new ArrayList<>();

        // Each activated slot gives one entry in slot order: its source tag when filled, otherwise
        // null. Example: slot 0 filled, slot 1 empty, slot 2 filled gives [a, null, c].
        if (isInEditMode) {
            for (PhotoViewHolder holder : photoViews) {
                if (holder.isActivated()) {
                    if (holder.isFilled() && holder.getPhoto().getTag() != null)
                        imagePaths.add(holder.getPhoto().getTag().toString());
                    else
                        imagePaths.add(null);
                }
            }
        } else {
            for (PhotoViewHolder holder : photoViews) {
                if (holder.isActivated()) {
                    if (holder.isFilled() && holder.getPhoto().getTag() != null)
                        imagePaths.add(holder.getPhoto().getTag().toString());
                    else
                        imagePaths.add(null);
                }
            }
        }

        APIPublishAdPayload apiPublishAdPayload = new APIPublishAdPayload();
        apiPublishAdPayload.setAd_id(mAdId);
        // Throws NumberFormatException if no numeric category id was set.
        apiPublishAdPayload.setCategorie_id(Integer.parseInt(mCategoryId));
        apiPublishAdPayload.setTitre(mTitleField.getText().toString());
        apiPublishAdPayload.setSpecialized_ad(mSpecializedAd);
        apiPublishAdPayload.setTelephone(mPhone);
        apiPublishAdPayload.setDescription(mDescriptionField.getText().toString());
        apiPublishAdPayload.setExchangeAccepted(exchangeAccepted);
        apiPublishAdPayload.setNew(newChecked);
        apiPublishAdPayload.setDelivery(deliveryChecked);
        apiPublishAdPayload.setImages(imagePaths);
        if (mPhotoPackData != null) {
            apiPublishAdPayload.setPhotoPackCartId(mPhotoPackData.getCart_id());
        }
        apiPublishAdPayload.setLatitude(mLatitude);
        apiPublishAdPayload.setLongitude(mLongitude);

        // A price that does not parse as an int, such as "12a" or one beyond the int range, is
        // sent as 0.
        try {
            apiPublishAdPayload.setPrix(Integer.parseInt(mPriceField.getText().toString()));
        } catch (NumberFormatException nfe) {
            apiPublishAdPayload.setPrix(0);
        }

        apiPublishAdPayload.setAd(mEditedAd);
        return apiPublishAdPayload;
    }

    /**
     * Locks most of the form for an ad in edit mode with review state "2" that is sponsored or
     * urgent.
     */
    protected void disableFields() {
        if (isInEditMode) {
            if (mEditedAd != null && mEditedAd.getAdReviewState().equalsIgnoreCase("2")) {
                if (mEditedAd.isSponsored() || mEditedAd.isUrgent()) {
                    // The whole main container is disabled except the price field, the publish
                    // button and the photo slots.
                    disable(mMainContainer);
                }
            }
        }

    }

    /**
     * Disables the text and picker fields; photos and contact fields keep their state.
     */
    protected void disableFieldsPostEdit() {
        mTitleField.setEnabled(false);
        mDescriptionField.setEnabled(false);
        mCategoryField.setEnabled(false);
        mCountryField.setEnabled(false);
        mPriceField.setEnabled(false);

    }

    /**
     * Layout id inflated by onCreateView.
     */
    protected abstract int getContentViewId();

    /**
     * Called from the confirmation dialog, the publish switch and a restored paid-posting result.
     */
    protected abstract void publishAd();

    /**
     * createAd and editAd are chosen by isInEditMode after a profile update and on posting retry.
     */
    protected abstract void createAd();

    protected abstract void editAd();

    protected abstract void rePost();

    /**
     * Called after a successful new post, once the pricing state has been zeroed.
     */
    protected abstract void resetForm();

    /**
     * Runs last in init, once slots and the publish button are ready.
     */
    protected abstract void initCategory();

    protected void setAdPhone() {
        // Adds the country code and then lets applyKnownPhone strip the user's own country prefix
        // for display.
        mPhone = addCountryCodeToPhone(mEditedAd.getUser().getTelephone());
        applyKnownPhone();
    }

    /**
     * The image shown comes from imagePath, but the tag the payloads read is tag, so the two may
     * differ.
     */
    protected void setupEditAdPhotoField(String imagePath, String tag, PhotoViewHolder holder, int position, Boolean isEditable) {
        holder.getPhoto().getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        holder.getPhoto().setImageURI(imagePath);
        holder.getPhoto().setTag(tag);
        // The remove icon's tag points at the photo view so removePhoto can clear it.
        holder.getAction().setTag(holder.getPhoto());
        holder.getAdd().setVisibility(View.GONE);
        holder.getPhoto().setVisibility(View.VISIBLE);
        holder.setEditEnabled(isEditable);
        setupPhotoRemoveAction(holder.getAction(), position, isEditable);
    }

    /**
     * Photos are locked only when the ad is published, boosted and not financeable; a null
     * financeable flag counts as false.
     */
    protected boolean isEditableField() {

        boolean isEdiableField = true;

        if (mEditedAd != null) {

            // Published means review state "2", or state "1" with a validation date.
            boolean isPublished = ("2".equals(mEditedAd.getAdReviewState())) || ("1".equals(mEditedAd.getAdReviewState()) && mEditedAd.getDateValidation() != null);
            Boolean isFinanceable = mEditedAd.getIsFinanceable();

            if (isFinanceable == null)
                isFinanceable = false;

            boolean isNotboosted = !isBoosted(mEditedAd);

            // !isNotboosted is true for a boosted ad. Example: state "2", a "top" boost and a null
            // financeable flag make the fields non-editable.
            if (isPublished && !isNotboosted && !isFinanceable) {
                isEdiableField = false;
            }

        }

        return isEdiableField;
    }

    public boolean isBoosted(AdAccessor ad) {

        // Only "top" and "urgent" boosts count; a null or empty boost list returns false.
        List<String> boostedType = Arrays.asList("top", "urgent");
        List<String> boostTypes = new ArrayList<>();

        if (ad.getBoostTypes() != null && !ad.getBoostTypes().isEmpty()) {

            for (BoostType boostType : ad.getBoostTypes()) {
                boostTypes.add(boostType.getType());
            }

            for (String type : boostedType) {

                if (boostTypes.contains(type)) {
                    return true;
                }

            }

        }

        return false;
    }

    protected boolean isPhoneNumberValid(String phone) {
        // Accepts an optional leading "+" and then 8 to 15 digits only: "+22177123456" passes, "77
        // 12 34" fails on spaces, and 7 digits is too short.
        return !TextUtils.isEmpty(phone) && phone.matches("^[+]?[0-9]{8,15}$");
    }

    protected void launchCategoryDialog() {
        // Level 1 opens the top-level category picker.
        showPickCategoryDialog(1, null, null);
    }

    protected void launchCountryDialog() {
        // Loads the localities of the account's country on the io scheduler and opens the picker
        // on the main thread; errors are only printed.
        Disposable disposable = mLocalityRepo.getLocalities(mAccountUtils.getCountryCodeName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localities -> onLocalitiesLoaded(localities), Throwable::printStackTrace);
        mDisposables.add(disposable);
    }

    protected void setupPublishBtn() {
        mPublishBtn.setOnClickListener(v -> onPublishClicked(v));
    }

    protected void hideKeyboard() {
        // getContext() is null once detached, so this is only valid while attached.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }

    protected final void requestFocusEditText(EditText view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Geocoder failures are dropped, so the address label keeps its previous text.
     */
    private static void ignoreError(Throwable throwable) throws Exception {

    }

    protected boolean havePictures() {
        // The first slot must hold a photo; otherwise the result is false whatever else is filled.
        // Example: slot 0 empty and slot 1 filled gives false.
        if (!photoViews.get(0).isFilled()) return false;
        // Then any activated, filled slot with a non-empty tag is enough.
        for (PhotoViewHolder holder : photoViews) {
            if (holder.isActivated() && holder.isFilled() && holder.getPhoto().getTag() != null && !TextUtils.isEmpty(holder.getPhoto().getTag().toString()))
                return true;
        }
        return false;
    }

    protected void removeErrorIfAny(TextView v) {
        // Clears an error only when both the text and the error are non-empty.
        if (v.getText() != null && v.getError() != null && v.getText().toString().length() > 0 && v.getError().toString().length() > 0) {
            v.setError(null);
            LogUtils.LOGD(TAG, "No error detected");
        }
    }

    protected void setCurrency(String countryCode) {
        // An empty code leaves the currency label unchanged.
        if (!TextUtils.isEmpty(countryCode)) {
            mPriceCurrency.setText(countryCode);
        }
    }

    protected void resetImages() {
        // Order matters: slot ids first, then holders, then onUpdatedSlots(0) to bind listeners,
        // and the main badge reset last because it reads photoViews.
        initPhotoSlots();
        createPhotoViewHolders();
        onUpdatedSlots(0);
        setMainPictureBackground(photoViews.get(0).getMainPicture(), false);
    }

    protected void resetViews(TextView... views) {
        for (TextView view : views) {
            // Empties each field, drops its focus and clears its error.
            view.setText("");
            view.clearFocus();
            view.setError(null);
        }
    }

    /**
     * Refills the form from a saved snapshot, mostly the one saved before a purchase screen.
     */
    protected void restoreData(AdToPostPayload payload) {
        // Returns early when detached, because the views may no longer be usable.
        if (!isAdded()) return;

        mWhatsAppField.setText(payload.getWhatsapp());
        mPhoneField.setText(payload.getTelephone());
        mCountryField.setText(payload.getAddress());
        mLatitude = payload.getLatitude();
        mLongitude = payload.getLongitude();
        // Holders are rebuilt with the edit flag and edited ad the fragment already holds; the
        // payload's own values are applied only at the end.
        createPhotoViewHolders();

        // A null extra-photo count counts as 0; a positive count unlocks that many extra slots
        // before images are placed.
        int extraPhotoCount = payload.getExtraPhotoNumber() == null ? 0 : payload.getExtraPhotoNumber();

        if (extraPhotoCount > 0)
            onUpdatedSlots(extraPhotoCount);

        // Image positions follow the activated-slot order saveAd produced, and null entries leave
        // their slot empty.
        for (int i = 0; i < payload.getImages().size(); i++) {
            String dataUri = payload.getImages().get(i);
            if (dataUri != null) {
                fillImageBox(i, dataUri);
            }
        }

        mTitleField.setText(payload.getTitle());
        // The stored price goes through FormUtils.sanitizePrice before it is shown.
        mPriceField.setText(FormUtils.sanitizePrice(String.valueOf(payload.getPrice())));
        mCheckboxNew.setChecked(payload.isNew());
        mCheckboxIsDelivery.setChecked(payload.isDelivery());
        mCheckboxExchange.setChecked(payload.isExchangeAccepted());
        mCategoryId = String.valueOf(payload.getCategoryId());
        mCategoryField.setText(payload.getCategoryName());
        mDescriptionField.setText(payload.getDescription());

        if (payload.getPhotoPackCart() != null) {
            mPhotoPackData = payload.getPhotoPackCart();
        }

        if (payload.getUser() != null) {
            mUser = payload.getUser();
        }

        // Edit mode and the edited ad come back last, so later publish calls use the restored
        // values.
        isInEditMode = payload.isEditMode();
        mEditedAd = payload.getEditedAd();
    }

    protected void initDescription(String description) {
        // Removes the embedded message text from a prefilled description; an empty or null
        // description is passed through unchanged.
        String prefillDescription = !TextUtils.isEmpty(description) ? description.replace(CoinAfriqueApplication.instance.getContext().getString(R.string.old_embedded_message_mise_en_relation), "") : description;
        mDescriptionField.setText(prefillDescription);
    }

    protected void setPhone() {
        // A known WhatsApp number is shown and locked only when the field is visible; otherwise
        // the field stays editable.
        if (mWhatsAppField.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mWhatsApp)) {
            mWhatsAppField.setText(mWhatsApp);
            mWhatsAppField.setEnabled(false);
        } else {
            mWhatsAppField.setEnabled(true);
        }
    }

    /**
     * Any parse failure, including an empty field, gives 0.
     */
    protected int getFieldValue(EditText editText) {
        try {
            return Integer.parseInt(editText.getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Snapshot of the form saved as JSON before a purchase screen and later fed to restoreData.
     */
    protected AdToPostPayload saveAd() {
        List<String> images = new ArrayList<>();
        // Images are collected the same way as in createPayload: one entry per activated slot,
        // null for an empty one.
        if (isInEditMode) {
            for (PhotoViewHolder holder : photoViews) {
                if (holder.isActivated()) {
                    if (holder.isFilled() && holder.getPhoto().getTag() != null)
                        images.add(holder.getPhoto().getTag().toString());
                    else
                        images.add(null);
                }
            }
        } else {
            for (PhotoViewHolder holder : photoViews) {
                if (holder.isActivated()) {
                    if (holder.isFilled() && holder.getPhoto().getTag() != null)
                        images.add(holder.getPhoto().getTag().toString());
                    else
                        images.add(null);
                }
            }
        }

        // Stays 0 when the price does not parse.
        int price = 0;

        try {
            price = Integer.parseInt(mPriceField.getText().toString());
        } catch (NumberFormatException ignored) {
        }

        AdToPostPayload payload = new AdToPostPayload();
        payload.setCategoryName(mCategoryField.getText().toString());
        // The casts to Category, User and Ad below expect the concrete entity types behind the
        // accessors.
        payload.setCategory((Category) mCategory);
        payload.setCategoryId(Integer.parseInt(mCategoryId));
        payload.setCountryCode(mAccountUtils.getCountryCodeName());
        payload.setTitle(mTitleField.getText().toString());
        payload.setDescription(mDescriptionField.getText().toString());
        payload.setExchangeAccepted(exchangeAccepted);
        payload.setNew(newChecked);
        payload.setDelivery(deliveryChecked);
        payload.setAddress(mCountryField.getText().toString());
        payload.setLatitude(mLatitude);
        payload.setLongitude(mLongitude);
        payload.setTelephone(mPhoneField.getText().toString());
        payload.setWhatsapp(mWhatsAppField.getText().toString());
        payload.setImages(images);
        // The extra-photo count of the pack, or null without a pack; restoreData treats null as 0.
        payload.setExtraPhotoNumber(mPhotoPackData != null ? mPhotoPackData.getItems().get(0).getOffer().getPhoto_number() : null);
        payload.setPhotoPackCart(mPhotoPackData);
        payload.setPrice(price);
        payload.setSpecialized_ad(mSpecializedAd);
        payload.setUser((User) mUser);
        payload.setEditMode(isInEditMode);
        payload.setEditedAd((Ad) mEditedAd);
        return payload;
    }

    /**
     * Builds the form for a new ad, or for an edited ad once it is loaded.
     */
    protected void init() {

        // onCountrySelected is empty here, so this call only does work when a subclass overrides
        // it.
        onCountrySelected(mAccountUtils.getUserCountry());
        populateUserInfo();
        initPhotoSlots();
        createPhotoViewHolders();
        // With 0 extra photos this only binds click listeners to the new holders (and, in edit
        // mode, activates the ad's allowed slots).
        onUpdatedSlots(0);

        if (mAccountUtils.isUserMonetizationEnable()) {
            showExtraPhotoSection();
        }

        // This runs after showExtraPhotoSection, so it only affects later calls.
        if (mEditedAd != null && isInEditMode && mEditedAd.getMaxAllowedPhotos() > 3) {
            mAnimateExtraPhotos = true;
        }

        // The publish button is wired before initCategory, whose presenter calls then update its
        // label.
        setupPublishBtn();
        initCategory();
    }

    @Override
    protected void notifyOnLocationChanged() {
        // Uses the inherited mCurrentLocation only when no position was set yet, by the user
        // profile or a pick.
        if (!mDefaultLocationShown && mLongitude == null && mLatitude == null) {
            LogUtils.LOGE(TAG, "Display default location");
            onMyLocationPicked(mCurrentLocation);
        }
        mDefaultLocationShown = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Nothing is loaded for a signed-out user or an incomplete profile; onAuthSuccess starts
        // the same loading later.
        if (mAccountUtils.isAuthenticated() && mAccountUtils.isUserProfileComplete()) {
            mPresenter.getUserInfo(false);
            if (isInEditMode) {
                mPresenter.getAd(mAdId, true);
            } else {
                init();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Holds the picked images and their count when a picker result arrives.
        Uri[] uris = {};
        int count = 0;
        // Closes the loading dialog shown when the picker was opened, whatever the result.
        showLoadingMode(false);

        // Request code 2404 with RESULT_OK carries picked images.
        if (resultCode == Activity.RESULT_OK && requestCode == 2404) {
            // A single image arrives as the data URI; several arrive as Parcelable arrays in the
            // extras.
            if (data.getData() != null) {
                uris = new Uri[]{data.getData()};
                count++;
            } else if (data.getExtras().size() > 0) {
                // Every extras key is read as a Uri array, and each pass replaces uris and count,
                // so only the last key's images are kept.
                Object keys[] = data.getExtras().keySet().toArray();

                for (int k = 0; k < keys.length; k++) {
                    Parcelable parcels[] = data.getExtras().getParcelableArray(keys[k].toString());
                    count = parcels.length;
                    uris = new Uri[count];
                    for (int i = 0; i < parcels.length; i++) {
                        uris[i] = (Uri) parcels[i];
                    }
                }
            }

            AdUtils.getNotFilledSlots(photoViews);

            if (count > 0) {
                // The first image goes into the slot that was tapped.
                fillImageBox(mSelectedPhotoIndex, uris[0]);

                // The rest fill empty activated slots in slot order. Example: 3 images with slot 1
                // tapped and slots 0 and 2 empty put uris[1] in slot 0 and uris[2] in slot 2. With
                // no empty slots, i keeps rising until it reaches count and the extra images are
                // dropped.
                for (int i = 1, j = 1; i < count && j < count; ) {

                    j = i;

                    for (int k = 0; k < photoViews.size(); k++) {
                        PhotoViewHolder photoViewHolder = photoViews.get(k);
                        if (!photoViewHolder.isFilled() && photoViewHolder.isActivated()) {
                            fillImageBox(k, uris[j]);
                            j++;
                        }

                        if (j == count)
                            break;
                    }
                    i++;
                }

            }
        } else if (requestCode == 200) {
            // Request 200 returns the updated user from the profile screen, and the form is
            // refreshed with it.
            if (resultCode == UpdateUserProfileActivity.UPDATE_PROFILE_RESULT) {
                if (data != null) {
                    mUser = (UserAccessor) data.getParcelableExtra("updated_user");
                    if (mUser != null) onUserInfoAvailable(mUser, false);
                }
            }
        } else if (requestCode == PAID_POSTING_RC) {
            // Result 2019 means the purchase went through: the saved ad is restored and published
            // at once.
            if (resultCode == 2019) {
                String adToPostData = mAccountUtils.getAdToPost();
                if (!TextUtils.isEmpty(adToPostData)) {
                    restoreData(new Gson().fromJson(adToPostData, AdToPostPayload.class));
                    publishAd();
                } else {
                    LogUtils.LOGE(TAG, "Data not restored");
                }
            } else if (resultCode == 302) {
                // Result 302 forwards the data to the host activity, with PAID_POSTING_RC as the
                // result code, and closes the screen.
                requireActivity().setResult(requestCode, data);
                requireActivity().finish();
            }
        } else {
            // Any other successful result goes to the Facebook CallbackManager.
            if (resultCode == Activity.RESULT_OK) {
                if (mCallbackManager != null)
                    mCallbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteraction, or attaching throws at once.
        if (requireActivity() instanceof OnFragmentInteraction) {
            mListener = (OnFragmentInteraction) requireActivity();
        } else throw new RuntimeException("OnFragmentViewAnimation not implemented by " + getContext());
    }

    /**
     * After sign-in, the form is filled with the user and then loaded the same way as
     * onActivityCreated does.
     */
    public void onAuthSuccess(UserAccessor user) {
        onUserInfoAvailable(user, false);

        if (isInEditMode) {
            mPresenter.getAd(mAdId, false);
        } else {
            init();
        }
    }

    @Override
    public void onCategorySelected(CategoryAccessor category) {
        // A null category is ignored and the previous one is kept.
        if (category == null) return;
        mCategory = category;

        // Limited-category checks run only for new ads; the presenter answers through the
        // displayUseCase callbacks.
        if (!isInEditMode) mPresenter.getLimitedCategory(Integer.parseInt(mCategory.getId()));

        mCategoryId = mCategory.getId();

        // An empty name keeps the previous label, but the error is cleared either way.
        if (!TextUtils.isEmpty(mCategory.getName())) {
            mCategoryField.setText(mCategory.getName());
        }

        mCategoryField.setError(null);

        // Image, "new" checkbox row and delivery row all follow the chosen category.
        updateCategoryImage(mCategory);
        updateDeliveryVisibility(mCategory);
        updateIsIDeliver(mCategory.getId());
    }

    @Override
    public void onChildCategorySelected(CategoryAccessor category, CategoryAccessor parent) {
        // The top-level picker is removed first so it does not stay open over the form.
        Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentByTag("category_dialog");
        if (fragment != null) {
            requireActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }

        // Choosing "all" under a parent selects the parent category itself.
        if (parent != null && category == Category.ALL) {
            onCategorySelected(parent);
        } else {
            onCategorySelected(category);
        }
    }

    @Override
    public void onCityPicked(@NotNull LocalityAccessor cityAccessor) {

        // -123 is the id of the "all neighbourhoods" entry built below; picking it clears
        // mPickedCity and keeps the city's coordinates and label.
        if (cityAccessor.getId() == -123 && mPickedCity != null) {
            mPickedCity = null;
        } else if (cityAccessor.getSubLocalities() != null && !cityAccessor.getSubLocalities().isEmpty()) {
            mPickedCity = cityAccessor;
            Locality locality = new Locality();
            locality.setId(-123);
            locality.setName("Tous les quartiers");
            List localities = new ArrayList<>(cityAccessor.getSubLocalities());
            localities.add(0, locality);
            showLocationPicker(localities, false);
            setPickedCity(cityAccessor);
        } else {
            setPickedCity(cityAccessor);
        }
    }

    @Override
    public void onCountryPicked(@NotNull Country country) {
        mAccountUtils.getUserCountry().getId();
        country.getId();
    }

    /**
     * Left empty here; init still calls it, so a subclass override runs during init.
     */
    @Override
    public void onCountrySelected(CountryAccessor country) {
    }

    @Override
    public void onSortSelected(String sort) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remote-config long cast to int; it becomes the description limit used by the filter and
        // counter in onViewCreated.
        descriptionLength = (int) CoinAfriqueApplication.instance.getRemoteConfig().getLong("description_length");
        displayAvailableQuotaLabel = CoinAfriqueApplication.instance.getRemoteConfig().getBoolean("display_quota_available_label");
        displayQuotaReachedLabel = CoinAfriqueApplication.instance.getRemoteConfig().getBoolean("display_quota_reached_label");
        mAccountUtils = KoinJavaComponent.get(IAccountUtils.class);
        mBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        mCountryCode = mAccountUtils.getPhoneCode();
        // Wraps the locality repository in a caching layer for launchCountryDialog.
        mLocalityRepo = new CachedLocalityRepoImpl(KoinJavaComponent.get(LocalityRepoInt.class));
        /* Load non deliver categories */
        mNonDeliverCategories = loadNonDeliverCategories();
        // Handle screen arguments
        if (getArguments() != null) {
            mAdId = getArguments().getInt(ARG_AD_ID);
            // Any id other than -1 puts the form into edit mode.
            isInEditMode = mAdId != -1;

            if (getArguments().containsKey("ARG_SPECIALIZED_AD")) {
                mSpecializedAd = getArguments().getInt("ARG_SPECIALIZED_AD");
            }

        }

        // Receives Facebook results routed from onActivityResult.
        mCallbackManager = CallbackManager.Factory.create();
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in mView because onViewCreated, the slot builders and hideKeyboard look views up
        // through it.
        mView = inflater.inflate(getContentViewId(), container, false);
        return mView;
    }

    @Override
    public void onDestroy() {
        // clear() disposes the pending locality and geocoder subscriptions.
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the view so the presenter stops calling into a destroyed view.
        mPresenter.unregisterView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onMyLocationPicked(@NotNull Location location) {
        // Coordinates are taken at once; only the label waits for the geocoder.
        mLatitude = location.getLatitude();
        mLongitude = location.getLongitude();

        Geocoder geocoder = new Geocoder(CoinAfriqueApplication.instance.getContext(), Locale.getDefault());

        // The reverse geocoding runs on the io scheduler and the label is updated on the main
        // thread; failures are ignored.
        Disposable disposable = mPresenter
                .getCityName(geocoder, location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCityNameResolved, PostAdBaseFragment::ignoreError);

        mDisposables.add(disposable);
    }

    @Override
    public void onNetWorkError() {
        Toast.makeText(CoinAfriqueApplication.instance.getContext(), "V\u00e9rifiez votre connexion internet puis r\u00e9essayer \u00e0 nouveau.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        // Matches the registration in onResume.
        mBroadcastManager.unregisterReceiver(mRefreshReceiver);
        super.onPause();
    }

    @Override
    public void onPhotoPackUpdated(CreateCartResponse photoPack) {
        mPhotoPackData = photoPack;

        // Extra slots add up across packs, capped at 6. Example: two packs of 4 photos give 8,
        // which is capped to 6.
        initExtraPhotoCount += mPhotoPackData.getItems().get(0).getOffer().getPhoto_number();

        if (initExtraPhotoCount > 6) {
            initExtraPhotoCount = 6;
        }

        onUpdatedSlots(initExtraPhotoCount);
        // The photo cost comes from the newest pack's price, not a sum over packs.
        this.selectedPackPhotoCost = mPhotoPackData == null ? 0 : mPhotoPackData.getItems().get(0).getOffer().getOffer_price();
        // For new ads the presenter is asked again with the category id; the displayUseCase
        // callbacks add selectedPackPhotoCost into totalCostInCredit.
        if (mCategory != null && !isInEditMode) {
            mPresenter.onPackPhotoChanged(Integer.parseInt(mCategory.getId()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mBroadcastManager.registerReceiver(mRefreshReceiver, new IntentFilter("com.norlelin.paladin.coinafrique.postad.refresh.user.profile"));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSuccessfulPosting(AdAccessor ad) {
        Ad a = (Ad) ad;

        if (isAdded()) {
            // The saved draft is cleared so a later purchase result does not publish it again.
            mAccountUtils.setAdToPost(null);
            // An edit logs pack analytics and closes the screen with RESULT_OK.
            if (isInEditMode) {
                if (mPhotoPackData != null) {
                    FirebaseAnalyticsTracker.getInstance().trackSuccessfulPostingPackPhotoEvent(
                            mPhotoPackData.getItems().get(0).getOffer().getProduct_name(),
                            ad.getId() + "", ad.getCategory().getName(),
                            mPhotoPackData.getTotal_credits()
                    );

                    FirebaseAnalyticsTracker.getInstance().trackSuccessfulPostingAdPackPhotoEvent(
                            mPhotoPackData.getItems().get(0).getOffer().getProduct_name(),
                            ad.getId() + "", ad.getCategory().getName(),
                            mPhotoPackData.getTotal_credits() + ""
                    );
                }
                requireActivity().setResult(Activity.RESULT_OK, null);
                requireActivity().finish();
            } else {
                FirebaseAnalyticsTracker.getInstance().logPublishEvent(a);

                if (mPhotoPackData != null) {
                    FirebaseAnalyticsTracker.getInstance().trackSuccessfulPostingPackPhotoEvent(
                            mPhotoPackData.getItems().get(0).getOffer().getProduct_name(),
                            ad.getId() + "", ad.getCategory().getName(),
                            mPhotoPackData.getTotal_credits()
                    );

                    FirebaseAnalyticsTracker.getInstance().trackSuccessfulPostingAdPackPhotoEvent(
                            mPhotoPackData.getItems().get(0).getOffer().getProduct_name(),
                            ad.getId() + "", ad.getCategory().getName(),
                            mPhotoPackData.getTotal_credits() + ""
                    );
                }

                if (a.isPaid()) {
                    FirebaseAnalyticsTracker.getInstance().trackPaidPostingWithEnoughCreditEvent(
                            "Post " + mAccountUtils.getCountryCodeName().toUpperCase(),
                            mCategory.getName(),
                            postingCostInCredit);
                    FirebaseAnalyticsTracker.getInstance().trackSuccessfulPaidPostingWithEnoughCreditEvent(a);
                }

                // A new post resets all pricing and pack state before the form is cleared, so the
                // next ad starts from zero cost.
                mPhotoPackData = null;
                limitedCategoryWithState = null;
                totalCostInCredit = 0;
                maxQuota = 0;
                this.selectedPackPhotoCost = 0;
                postingCostInCredit = 0;
                initExtraPhotoCount = 0;
                resetForm();
                PostingSuccessFragment b = PostingSuccessFragment.Companion.getInstance(ad.getId());

                // The success dialog offers boosting, posting again (re-fetching user info) or
                // opening the posted ad.
                b.setListener(new PostingSuccessFragment.Listener() {
                    @Override
                    public void onBoostAd(int adId) {
                        BoostOffersActivity.Companion.showOfferList(requireActivity(), a.getId(), a.getCategory().getName());
                    }

                    @Override
                    public void onPostAgain() {
                        mPresenter.getUserInfo(false);
                        b.dismissAllowingStateLoss();
                    }

                    @Override
                    public void onSeeAdDetails() {
                        Intent intent = new Intent(requireActivity(), AdDetailsActivity.class);
                        intent.putExtra("EXTRA_AD_ID", a.getId());
                        intent.putExtra("EXTRA_AD", a);
                        intent.putExtra("EXTRA_SHARE", true);
                        intent.putExtra("EXTRA_CURRENT_USER_IS_AD_OWNER", true);
                        // NEW_TASK with CLEAR_TASK clears the back stack, so the ad details screen
                        // becomes the task's root.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        startActivity(intent);
                    }
                });
                b.setCancelable(false);
                ExtensionsKt.showAllowingStateLoss(b, getParentActivity().getSupportFragmentManager(), "PostingSuccessUi");
            }
        }
    }

    @Override
    public void successfulUpdatingUserInfo(UserAccessor user) {
        // After a successful profile update, the post goes ahead in the current mode.
        mAccountUtils.setRefreshPrivateProfile(true);
        Toast.makeText(CoinAfriqueApplication.instance.getContext(), CoinAfriqueApplication.instance.getContext().getString(R.string.message_update_effectue), Toast.LENGTH_SHORT).show();
        if (isInEditMode) {
            editAd();
        } else {
            createAd();
        }
    }

    @Override
    public void errorPosting(String message, int errorCode) {
        if (isAdded()) {
            // Error code 1 asks the user to sign in again. Any other code opens the posting error
            // dialog, whose retry posts again in the current mode.
            if (errorCode == 1) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                Typeface typeface = ResourcesCompat.getFont(CoinAfriqueApplication.instance.getContext(), R.font.montserrat_regular);

                builder.setTitle(TextFormaterUtils.typeface(typeface, getString(R.string.titre_session_expire)));
                builder.setMessage(TextFormaterUtils.typeface(typeface, getString(R.string.message_session_expirer)));
                builder.setPositiveButton(TextFormaterUtils.typeface(typeface, getString(R.string.btn_label_se_connecter)), (dialog, which) -> {
                    onAuthRequested(dialog, which);
                });

                builder.create().show();
            } else {
                // Closing this dialog finishes the activity; retrying dismisses it first.
                AdPostingError errorDialog = AdPostingError.Companion.newInstance(errorCode);

                errorDialog.setListener(new AdPostingError.Listener() {
                    @Override
                    public void OnCloseDialog() {
                        errorDialog.dismissAllowingStateLoss();
                        requireActivity().finish();
                    }

                    @Override
                    public void retryAdPosting() {
                        errorDialog.dismissAllowingStateLoss();
                        if (isInEditMode) {
                            editAd();
                        } else {
                            createAd();
                        }
                    }
                });
                errorDialog.setCancelable(true);
                ExtensionsKt.showAllowingStateLoss(errorDialog, getParentActivity().getSupportFragmentManager(), "PostingErrorUi");
            }
        }
    }

    @Override
    public void errorUpdatingUserInfo(int errorCode) {
        // Each known code sets a message and marks the offending field; an unknown code leaves the
        // message empty, which gives a generic toast.
        String message = "";

        switch (errorCode) {
            case 9:
                message = CoinAfriqueApplication.instance.getContext().getString(R.string.auth_error_invalid_phone_message);
                mPhoneField.setError(CoinAfriqueApplication.instance.getContext().getString(R.string.number_invalid));
                break;
            case 10:
                message = CoinAfriqueApplication.instance.getContext().getString(R.string.auth_error_invalid_whats_app_message);
                mWhatsAppField.setError(CoinAfriqueApplication.instance.getContext().getString(R.string.number_invalid));
                break;
            case 11:
                message = CoinAfriqueApplication.instance.getContext().getString(R.string.auth_error_invalid_country_message);
                mCountryField.setError(CoinAfriqueApplication.instance.getContext().getString(R.string.address_invalid));
                break;
            case 14:
                message = CoinAfriqueApplication.instance.getContext().getString(R.string.error_update_phone_and_whatsapp_contact);
                mPhoneField.setError(CoinAfriqueApplication.instance.getContext().getString(R.string.number_exists_already));
                mWhatsAppField.setError(CoinAfriqueApplication.instance.getContext().getString(R.string.number_exists_already));
                break;
            case 15:
                message = CoinAfriqueApplication.instance.getContext().getString(R.string.error_update_phone_contact);
                mWhatsAppField.setError(CoinAfriqueApplication.instance.getContext().getString(R.string.number_exists_already));
                break;
            case 16:
                message = CoinAfriqueApplication.instance.getContext().getString(R.string.error_update_phone_contact);
                mPhoneField.setError(CoinAfriqueApplication.instance.getContext().getString(R.string.number_exists_already));
                break;
            case 17:
                message = CoinAfriqueApplication.instance.getContext().getString(R.string.error_message_invalid_numbers);
                mPhoneField.setError(CoinAfriqueApplication.instance.getContext().getString(R.string.number_invalid));
                mWhatsAppField.setError(CoinAfriqueApplication.instance.getContext().getString(R.string.number_invalid));
                break;
        }

        // The profile-update progress dialog is closed before any message is shown.
        showPostingUserInfoProgress(false);
        if (TextUtils.isEmpty(message)) {
            Toast.makeText(CoinAfriqueApplication.instance, R.string.message_update_erreur, Toast.LENGTH_SHORT).show();
        } else {
            showCustomToast(message);
        }
    }

    protected void onUpdatedSlots(int photoCount) {
        // Unlocks photoCount extra slots by replacing empty, non-activated holders with activated
        // ones, then rebinds the click listeners.
        mPicturesBatchTwo.setVisibility(View.VISIBLE);

        // In edit mode, slots from 0 up to the ad's allowance plus photoCount are styled as
        // usable; the sum must not exceed mPhotoSlotIds.size() or get() throws.
        if (isInEditMode && mEditedAd != null) {
            int defaultPhoto = mEditedAd.getMaxAllowedPhotos();
            for (int i = 0; i < (defaultPhoto + photoCount); i++) {
                int id = mPhotoSlotIds.get(i);
                View root = mView.findViewById(id);
                // We managing backgrounds
                root.setBackground(ContextCompat.getDrawable(CoinAfriqueApplication.instance.getContext(), R.drawable.photo_rounded_borders_bg));
                View add = root.findViewById(R.id.photo_default_add);
                AppCompatImageView icon = root.findViewById(R.id.photo_icon);
                SimpleDraweeView photo = root.findViewById(R.id.ad_photo);
                TextView insertText = root.findViewById(R.id.label_insert_picture);
                insertText.setTextColor(ContextCompat.getColor(
                        CoinAfriqueApplication.instance.getContext(),
                        R.color.dark_blue
                ));
                icon.setImageResource(R.drawable.add_photo);
                ProgressBar progress = root.findViewById(R.id.ad_photo_progress);
                ImageView action = root.findViewById(R.id.ad_photo_actions);
                TextView mainPicture = root.findViewById(R.id.mainPicture);
                PhotoViewHolder photoViewHolder = photoViews.get(i);
                // Holders that are already activated or filled are kept, so existing photos
                // survive.
                if (!photoViewHolder.isActivated() && !photoViewHolder.isFilled()) {
                    photoViewHolder = new PhotoViewHolder(
                            root,
                            add,
                            photo,
                            progress,
                            action,
                            mainPicture,
                            null,
                            true,
                            false,
                            isEditableField(), null
                    );
                    photoViews.set(i,
                            photoViewHolder
                    );
                }
            }

            // Listeners capture holder objects, so they have to be rebound after any holder was
            // replaced.
            bindPhotoClickListeners();

            return;
        }

        int defaultPhoto = mAccountUtils.getDefaultAllowedPhoto();

        // For new ads only the slots past the default allowance are unlocked. Example: default 3
        // and photoCount 2 unlock slots 3 and 4.
        for (int i = defaultPhoto; i < (defaultPhoto + photoCount); i++) {
            int id = mPhotoSlotIds.get(i);
            View root = mView.findViewById(id);
            // We managing backgrounds
            root.setBackground(ContextCompat.getDrawable(CoinAfriqueApplication.instance.getContext(), R.drawable.photo_rounded_borders_bg));
            View add = root.findViewById(R.id.photo_default_add);
            AppCompatImageView icon = root.findViewById(R.id.photo_icon);
            SimpleDraweeView photo = root.findViewById(R.id.ad_photo);
            TextView insertText = root.findViewById(R.id.label_insert_picture);
            insertText.setTextColor(ContextCompat.getColor(
                    CoinAfriqueApplication.instance.getContext(),
                    R.color.dark_blue
            ));
            icon.setImageResource(R.drawable.add_photo);
            ProgressBar progress = root.findViewById(R.id.ad_photo_progress);
            ImageView action = root.findViewById(R.id.ad_photo_actions);
            TextView mainPicture = root.findViewById(R.id.mainPicture);
            PhotoViewHolder photoViewHolder = photoViews.get(i);
            // Only empty, non-activated holders are replaced, as in the edit branch.
            if (!photoViewHolder.isActivated() && !photoViewHolder.isFilled()) {
                photoViewHolder = new PhotoViewHolder(
                        root,
                        add,
                        photo,
                        progress,
                        action,
                        mainPicture,
                        null,
                        true,
                        false,
                        isEditableField(), null
                );
                photoViews.set(i,
                        photoViewHolder
                );
            }
        }

        bindPhotoClickListeners();
    }

    @Override
    public void onUserInfoAvailable(UserAccessor user, boolean onAuthSuccess) {
        // Stores the user and contact details, then shows the phone with the country prefix
        // removed.
        mUser = user;
        mWhatsApp = user.getWhatsapp();
        mCountryCode = mAccountUtils.getPhoneCode();
        mPhone = user.getTelephone();
        applyKnownPhone();

        // A new ad takes the profile coordinates when both are present; an edited ad keeps its own
        // location.
        if (!isInEditMode && !TextUtils.isEmpty(user.getLatitude()) && !TextUtils.isEmpty(user.getLongitude())) {
            mCountryField.setVisibility(View.VISIBLE);

            mLatitude = Double.valueOf(user.getLatitude());
            mLongitude = Double.valueOf(user.getLongitude());

            String address = user.getAddress();

            if (!TextUtils.isEmpty(address)) {
                try {
                    // The label uses the address up to its first comma: "Dakar, Senegal" gives
                    // "Dakar". Without a comma, indexOf returns -1, substring throws, and the
                    // exception is logged while the label stays as it was.
                    if (mLatitude != 0 && mLongitude != 0)
                        mCountryField.setText(getLocationLabel(address.substring(0, address.indexOf(","))));
                    else
                        mCountryField.setText("");
                } catch (StringIndexOutOfBoundsException e) {
                    CrashlyticsEvent.logNonFatalException(e);
                }
            } else {
                mCountryField.setText("");
            }
        }

        // Runs last so currency, phone prefix and WhatsApp reflect the new user.
        populateUserInfo();
    }


    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize dependencies
        if (mAccountUtils == null) {
            // Resolved again only if onCreate did not already set it.
            mAccountUtils = KoinJavaComponent.get(IAccountUtils.class);
        }
        if (mPresenter == null) {
            // The supplier passes this fragment as the presenter's view through
            // getPresenterParameters.
            mPresenter = KoinJavaComponent.get(PostAdPresenter.class, null, this::getPresenterParameters);
        }

        mMainContainer = view.findViewById(R.id.main_container);
        mTopSeparator = view.findViewById(R.id.top_separator);
        mBottomSeparator = view.findViewById(R.id.bottom_separator);

        TextView idGetExtraPhotosHint = mView.findViewById(R.id.idGetExtraPhotosHint);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD); // Span to make text bold
        String extraPhotoHint = "Ajoutez plusieurs photos pour augmenter vos chances d'\u00eatre contact\u00e9 ";
        SpannableString spannableString = new SpannableString(extraPhotoHint);
        // The bold span covers characters 0 to 68 of the hint.
        spannableString.setSpan(boldSpan, 0, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        idGetExtraPhotosHint.setText(spannableString, TextView.BufferType.SPANNABLE);

        mPicturesBatchTwo = mView.findViewById(R.id.idPicturesBatchTwo);
        mExtraPhotoContainer = mView.findViewById(R.id.extra_photo_container);

        mAddPicturesLabel = mView.findViewById(R.id.add_pictures_label);
        mTitleField = mView.findViewById(R.id.ad_field_title);
        mPriceField = mView.findViewById(R.id.price_value);
        mPriceCurrency = mView.findViewById(R.id.price_currency);
        mPhonePrefix = mView.findViewById(R.id.spinner_country_indicator);
        mTitleDescription = mView.findViewById(R.id.ad_field_title_description);
        // The title helper text fades in on focus and out on blur; its visibility changes only
        // when the fade ends.
        mTitleField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mTitleDescription.animate()
                        .alpha(hasFocus ? 1.0f : 0.0f).setDuration(500)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mTitleDescription.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                            }
                        });
            }
        });

        TextView priceDescription = mView.findViewById(R.id.ad_field_price_description);
        View priceWrapper = mView.findViewById(R.id.wrapper_price);
        // Replaced by the listener set further down; both give the price field focus.
        priceWrapper.setOnClickListener(this::onPriceWrapperClicked);

        // Alpha always animates to 1, so the animation only delays showing or hiding the price
        // helper until it ends.
        mPriceField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mPriceField.animate()
                        .alpha(1f).setDuration(500)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                priceDescription.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                            }
                        });
            }
        });

        mCheckboxExchange = mView.findViewById(R.id.checkbox_exchange_accepted);

        if (mCheckboxExchange != null) {
            mCheckboxExchange.setOnCheckedChangeListener(this::onExchangeToggled);
        }

        // Row clicks go through performClick so onExchangeToggled records the change.
        mView.findViewById(R.id.checkbox_exchange_accepted_layout).setOnClickListener(this::toggleExchangeCheckbox);
        mCheckboxNew = mView.findViewById(R.id.checkbox_accept_newest_ad);

        if (mCheckboxNew != null) {
            mCheckboxNew.setOnCheckedChangeListener(this::onNewToggled);
        }

        mNewAdLayout = mView.findViewById(R.id.checkbox_is_new_ad_layout);
        mNewAdLayout.setOnClickListener(this::toggleNewCheckbox);

        mCheckboxIsDelivery = mView.findViewById(R.id.checkbox_accept_delivery);

        if (mCheckboxIsDelivery != null) {
            mCheckboxIsDelivery.setOnCheckedChangeListener(this::onDeliveryToggled);
        }

        mDeliveryLayout = mView.findViewById(R.id.checkbox_is_delivery_layout);
        mDeliveryLayout.setOnClickListener(this::toggleDeliveryCheckbox);

        priceWrapper.setOnClickListener(this::focusPriceOnTap);
        mPhoneField = mView.findViewById(R.id.ad_field_phone);
        mWhatsAppField = mView.findViewById(R.id.ad_field_whatsapp_phone);
        mDescriptionField = mView.findViewById(R.id.ad_field_description);
        mDescriptionField.addTextChangedListener(mDescriptionWatcher);
        // Caps the description at descriptionLength characters.
        mDescriptionField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(descriptionLength)});
        mDescriptionField.setMaxLines(descriptionLength);
        // Fires the watcher while mDescriptionCounter is still null, which is why the watcher
        // checks for null.
        mDescriptionField.setText("");
        mDescriptionCounter = mView.findViewById(R.id.description_word_count);
        // Initial counter shows the full allowance, e.g. "650/650".
        String comment = descriptionLength + "/" + descriptionLength;
        mDescriptionCounter.setText(comment);
        mCategoryField = mView.findViewById(R.id.ad_field_category);
        mCategoryImg = mView.findViewById(R.id.ad_field_category_img);
        mCountryField = mView.findViewById(R.id.ad_field_country);
        mPublishBtn = mView.findViewById(R.id.publish);
        mQuotaLabelView = mView.findViewById(R.id.free_ads_quota_label);
        boolean displayWhatsapp = CoinAfriqueApplication.instance.getRemoteConfig().getBoolean("whatsapp_content");

        // WhatsApp appears only with the remote-config flag; isFormValid and setPhone check its
        // visibility.
        if (displayWhatsapp) {
            mWhatsAppField.setVisibility(View.VISIBLE);
        }

    }

    protected void populateUserInfo() {
        mCountryField.setVisibility(View.VISIBLE);
        // Tapping the address opens the locality picker through launchCountryDialog.
        mCountryField.setOnClickListener(this::onCountryFieldClicked);
        updateCurrencyDisplay();
        setPhone();
    }

    /**
     * Fills slot i from a content Uri; slots that showPhotoHolder cannot reach are skipped.
     */
    protected void fillImageBox(int i, Uri data) {
        PhotoViewHolder photoViewHolder = showPhotoHolder(i);
        if (photoViewHolder != null) {
            photoViewHolder.setUri(data);
            fillPhotoFromUri(
                    photoViewHolder.getPhoto(),
                    photoViewHolder.getProgress(),
                    photoViewHolder.getAction(),
                    i,
                    photoViewHolder.getUri()
            );
        }
    }

    /**
     * Path variant used by restoreData, where images come back as strings.
     */
    protected void fillImageBox(int i, String path) {
        PhotoViewHolder photoViewHolder = showPhotoHolder(i);
        if (photoViewHolder != null) {
            photoViewHolder.setPath(path);
            fillPhotoFromPath(
                    photoViewHolder.getPhoto(),
                    photoViewHolder.getProgress(),
                    photoViewHolder.getAction(),
                    i,
                    photoViewHolder.getPath()
            );
        }
    }

    protected void updateIsIDeliver(String categoryId) {
        // Nothing changes when the category id is null or no non-delivery list was loaded.
        if (categoryId != null && !mNonDeliverCategories.isEmpty()) {
            Iterator<NonDeliverCategory> iterator = mNonDeliverCategories.iterator();
            boolean isNonDeliverCategory = false;

            while (iterator.hasNext()) {
                if (iterator.next().getCategoryId().equals(categoryId)) {
                    isNonDeliverCategory = true;
                    break;
                }
            }

            // A listed category hides the delivery row and unchecks it, which also resets
            // deliveryChecked through its listener.
            if (isNonDeliverCategory) {
                mDeliveryLayout.setVisibility(View.GONE);
                mCheckboxIsDelivery.setChecked(false);
                return;
            }

            if (mDeliveryLayout.getVisibility() == View.GONE) {
                mDeliveryLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void forceLogOutUser() {
        // Shows the inactive-account message and closes the screen, only while attached.
        if (isAdded()) {
            Toast.makeText(getParentActivity(), "Ce compte n'est plus actif\nVeuillez vous connecter avec un autre compte", Toast.LENGTH_SHORT).show();
            getParentActivity().finish();
        }
    }

    @Override
    public void showLoadingMode(boolean enable) {

        if (isAdded()) {
            if (enable) {
                // Blank, non-cancelable progress dialog; hiding it dismisses whichever dialog
                // mProgressDialog points to.
                mProgressDialog = ProgressDialog.show(requireActivity(), "", "");
                mProgressDialog.setCancelable(false);
                mProgressDialog.setOnCancelListener(this::onProgressCancelled);
            } else {
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
            }
        }
    }

    public void showLoadingModeWithTitle(boolean enable, String title) {

        if (isAdded()) {
            if (enable) {
                // Same as showLoadingMode but with a title, as used while the image picker opens.
                mProgressDialog = ProgressDialog.show(requireActivity(), title, "");
                mProgressDialog.setCancelable(false);
                mProgressDialog.setOnCancelListener(this::onTitledProgressCancelled);
            } else {
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void showPackPurchaseDialog() {
        // Presenter-driven entry to the credit-pack dialog, using the stored maxQuota.
        showCreditPackDialog(maxQuota);
    }

    public Spanned getLocationLabel(@NonNull String city) {
        // The city name is inserted into HTML and shown in bold after the fixed prefix.
        return Html.fromHtml("Produit visible \u00e0 <b>" + city + "</b>");
    }

    @Override
    public void showPickCategoryDialog(int level, String id, @Nullable List<OfferTypeSelection> selections) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Level 1 opens the top-level picker and level 2 the children of id; the tag lookup stops
        // a second copy of either, and other levels are ignored.
        switch (level) {
            case 1:
                Fragment dialogCategoryFragment = fragmentManager.findFragmentByTag("category_dialog");

                if (dialogCategoryFragment == null) {
                    CategoryExpandableFragment categoryFragment = CategoryExpandableFragment.newInstance(null, true, true);

                    transaction.add(categoryFragment, "category_dialog");
                    // commitAllowingStateLoss lets the picker open even after the activity state
                    // was saved.
                    transaction.commitAllowingStateLoss();
                }
                break;
            case 2:
                Fragment dialogChildCategoryFragment = fragmentManager.findFragmentByTag("child_category_dialog");

                if (dialogChildCategoryFragment == null) {
                    ChildCategoryFragment childCategoryFragment = ChildCategoryFragment.newInstance(id, true);

                    transaction.add(childCategoryFragment, "child_category_dialog");
                    transaction.commitAllowingStateLoss();
                }
                break;
        }
    }

    @Override
    public void showPostingAdAnimation(boolean enable) {
        if (isAdded()) {
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            // Adds a non-cancelable posting animation under "progress_dialog" and removes it by
            // that tag when done.
            if (enable) {
                AdPostingProgress fragment = AdPostingProgress.Companion.newInstance();
                fragment.setCancelable(false);
                fragmentManager.beginTransaction().add(fragment, "progress_dialog").commitAllowingStateLoss();
            } else {
                DialogFragment fragment = (DialogFragment) fragmentManager.findFragmentByTag("progress_dialog");
                if (fragment instanceof AdPostingProgress) {
                    fragment.dismissAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void showPostingUserInfoProgress(boolean enable) {

        if (isAdded()) {
            if (enable) {
                // Old field errors are cleared before the profile update starts.
                clearErrors(mCountryField, mWhatsAppField, mPhoneField);
                mProgressDialog = new ProgressDialog(getContext());
                mProgressDialog.setMessage(getString(R.string.message_progression_update_profil));
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
            } else {
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
            }
        }
    }

    /**
     * Values of postingStatus; each maps to one branch of onPublishClicked.
     */
    protected interface PostingType {
        /* User should be able to publish for free */
        int FREE_POSTING = 0;
        /**
         * Set by L2, L3, L5, L6 and L10; publishes directly like FREE_POSTING.
         */
        int PAID_POSTING_QUOTA_AVAILABLE = 1;
        /**
         * Set by L4, L8 and L9; publishing checks credit and may open a purchase screen.
         */
        int PAID_POSTING_WITH_QUOTA_UNAVAILABLE = 2;
        /**
         * Set by L11; publishing opens the paid-subscription screen.
         */
        int PAID_POSTING_SHOW_PAID_SUBSCRIPTION_CATALOG = 3;
    }

    /**
     * Contract the host activity must implement, checked in onAttach.
     */
    public interface OnFragmentInteraction {
        void onRequestAuthentication(String title, String description);

        void completeProfile();
    }
}
