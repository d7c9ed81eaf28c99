/*
 * A full-screen dialog fragment that lets a user reach an ad's seller by call, SMS or WhatsApp.
 * For a pro seller it also shows profile details and a follow or unfollow button. newInstance
 * packs the ad, contact and WhatsApp number into the arguments, onCreate reads them back, and the
 * seller is taken from the ad. onAttach resolves the contact, follow and profile listeners from
 * the parent fragment or else the activity. Follow changes go through ProfileViewModel, and its
 * LiveData results, observed in onViewCreated, drive the button, progress bar and snackbars.
 */
package com.norlelin.paladin.coinafrique.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.addetail.ContactSource;
import com.norlelin.paladin.coinafrique.addetail.SecurityAdsFragmentCallback;
import com.norlelin.paladin.coinafrique.addetail.SecurityAdviceFragment;
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker;
import com.norlelin.paladin.coinafrique.data.Resource;
import com.norlelin.paladin.coinafrique.data.ResourceState;
import com.norlelin.paladin.coinafrique.data.apimodel.Contact;
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.profile.ProfileViewModel;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils;
import com.norlelin.paladin.coinafrique.utils.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.snackbar.Snackbar;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

/**
 * Implements SecurityAdsFragmentCallback so the security advice fragment it opens can report back
 * which contact channel to carry on with.
 */
public class ContactVipSellerDialog extends DialogFragment implements SecurityAdsFragmentCallback {

    /**
     * Tag for adding this dialog through a FragmentManager; TAG below is only a log tag.
     */
    public static final String fragmentTag = "contact_vip_dialog";
    public static final String TAG = LogUtils.makeLogTag(ContactVipSellerDialog.class);

    /**
     * Read from the arguments. hasWhatsApp looks at it only when contact is null.
     */
    private String whatsappNumber;
    private Contact contact;
    private Ad ad;
    private UserAccessor user;
    /**
     * Resolved in onAttach. The three contact click handlers do nothing while it is null.
     */
    private ContactVipInteraction contactVipInteraction;
    private FollowInteraction followInteraction;
    private TextView memberSinceView;
    private TextView userNameView;
    private TextView addressView;
    private TextView adCountView;
    private TextView subscribeButton;
    private TextView viewProfileButton;
    private SimpleDraweeView profileImage;
    private ImageView proBadge;
    private Group userInfosGroup;
    private ProgressBar loadingProgress;
    /**
     * Starts false and is passed as the first argument of onLaunchUserProfile.
     */
    private boolean fromDialog = false;
    private IAccountUtils accountUtils;
    /**
     * Fetched from Koin as a field initializer, so it exists before onCreate runs.
     */
    private ProfileViewModel profileViewModel = KoinJavaComponent.get(ProfileViewModel.class);
    private OnFragmentInteractionCD profileListener = null;

    /**
     * Returns false when the ad carried no user, which keeps the pro section hidden and skips
     * every setter that reads user.
     */
    private boolean isProSeller() {
        if (user != null) {
            return user.isProAccount();
        } else {
            return false;
        }
    }

    /**
     * A non-null contact decides alone. With a contact whose WhatsApp phone is empty and
     * whatsappNumber set, the result is still false.
     */
    private boolean hasWhatsApp() {
        if (contact != null) {
            return !TextUtils.isEmpty(contact.getWhatsapp_phone());
        }

        return !TextUtils.isEmpty(whatsappNumber);
    }

    /**
     * The bundle keys must match the ones read in onCreate. The contact and the ad travel as
     * Parcelables.
     */
    public static ContactVipSellerDialog newInstance(Contact contact, String whatsApp, Ad ad) {
        Bundle args = new Bundle();
        args.putParcelable("vip_ad_contanct", contact);
        args.putString("vip_ad_whatsapp", whatsApp);
        args.putParcelable("vip_ad_accessor", ad);
        ContactVipSellerDialog fragment = new ContactVipSellerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When the account flag is already true, the call goes out at once. Otherwise the security
     * advice is shown and the call is replayed from onSecurityDialogClosed. The dialog is
     * dismissed in both cases.
     */
    private void onCallClicked(View v) {
        if (contactVipInteraction != null) {
            if (accountUtils.isShowSecurityAdvice()) {
                contactVipInteraction.contactViaPhone(ad);
            } else {
                showSecurityAdvice(ContactSource.CALL);
            }
            dismiss();
        }
    }

    /**
     * Same flow as onCallClicked, for the SMS channel.
     */
    private void onSmsClicked(View v) {
        if (contactVipInteraction != null) {
            if (accountUtils.isShowSecurityAdvice()) {
                contactVipInteraction.contactViaSms(ad);
            } else {
                showSecurityAdvice(ContactSource.SMS);
            }
            dismiss();
        }
    }

    /**
     * Same flow as onCallClicked, for the WhatsApp channel. The icon is only visible when
     * hasWhatsApp returned true.
     */
    private void onWhatsAppClicked(View v) {
        if (contactVipInteraction != null) {
            if (accountUtils.isShowSecurityAdvice()) {
                contactVipInteraction.contactViaWhatsApp(ad);
            } else {
                showSecurityAdvice(ContactSource.WHATSAPP);
            }
            dismiss();
        }
    }

    /**
     * Snackbar retry action; it reruns subscribe with all its authentication checks.
     */
    private void retrySubscribe(View v) {
        subscribe();
    }

    /**
     * LOADING shows the progress bar. ERROR hides it and offers a retry. SUCCESS refreshes the
     * host's list and hides progress. The button switches to the followed style only when the
     * result carries data.
     */
    private void onFollowUpdate(View v, Resource<Integer> res) {
        if (res.getStatus() == ResourceState.LOADING) {
            updateFollowProgress(true);
        } else if (res.getStatus() == ResourceState.ERROR) {
            updateFollowProgress(false);
            Snackbar.make(v, R.string.random_error_msg, Snackbar.LENGTH_LONG)
                    .setAction(R.string.retry, this::retrySubscribe).show();
        } else if (res.getStatus() == ResourceState.SUCCESS) {
            followInteraction.refreshAdList();
            updateFollowProgress(false);
            if (res.getData() != null) {
                setupFollowing(true);
            }
        }
    }

    /**
     * The count string is parsed to pick the suffix. For example, "3" gets the
     * multiple-publication suffix, while "1" or "0" get the single one. A non-numeric value such
     * as "abc" makes parseInt throw, and the catch branch falls back to the multiple suffix. A
     * null or empty count hides the view.
     */
    private void setUpUserAdCount() {
        if (user != null && !TextUtils.isEmpty(user.getPublishedAdCount())) {
            String str;
            try {
                if ((Integer.parseInt(user.getPublishedAdCount()) > 1))
                    str = user.getPublishedAdCount() + getString(R.string.multiple_publication);
                else
                    str = user.getPublishedAdCount() + getString(R.string.single_publication);

                adCountView.setVisibility(View.VISIBLE);
                adCountView.setText(str);

            } catch (Exception e) {
                e.printStackTrace();
                adCountView.setText(user.getPublishedAdCount() + getString(R.string.multiple_publication));
            }

        } else {
            adCountView.setVisibility(View.GONE);
        }
    }

    /**
     * A non-null address wins. Otherwise the country name is shown only when both coordinates
     * parse to exactly 0.0: "0" and "0" show the country, "14.7" and "-17.4" hide the view. A
     * non-numeric coordinate makes parseDouble throw out of this method. With a null user the view
     * is left untouched.
     */
    private void setUserCountry() {
        if (user != null) {
            if (user.getAddress() != null) {
                addressView.setText(user.getAddress());
            } else if (user.getCountry() != null && !TextUtils.isEmpty(user.getLatitude()) && !TextUtils.isEmpty(user.getLongitude())) {
                if (Double.parseDouble(user.getLatitude()) == 0.0 && Double.parseDouble(user.getLongitude()) == 0.0) {
                    addressView.setText(user.getCountry().getName());
                } else {
                    addressView.setVisibility(View.GONE);
                }
            } else {
                addressView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called only from the isProSeller branch, which guarantees user is non-null;
     * setUserProfileImage and setupMemberSince rely on the same guard.
     */
    private void setUserName() {
        userNameView.setText(user.getName());
    }

    /**
     * With no photo URL it falls back to a res-scheme URI built from the drawable id, which the
     * Fresco view loads as a local resource.
     */
    private void setUserProfileImage() {
        if (!TextUtils.isEmpty(user.getUserMainPhoto())) {
            profileImage.setImageURI(user.getUserMainPhoto());
        } else {
            Uri uri = new Uri.Builder().scheme("res")
                    .path(String.valueOf(R.drawable.ic_profil_defaut_b))
                    .build();
            profileImage.setImageURI(uri);
        }
    }

    /**
     * true gives the "already following" text, green style, and a click that unfollows. false
     * gives the follow text, yellow style, and a click that follows. When the ad is null or was
     * written by the current user, the dialog is dismissed with state loss allowed instead.
     */
    private void setupFollowing(boolean userFollowedState) {
        if (ad != null && !ad.isUserAuthor()) {
            if (userFollowedState) {
                subscribeButton.setText(R.string.str_profile_already_follow_btn);
                subscribeButton.setOnClickListener(this::onUnfollowClicked);
                subscribeButton.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.subscription_rounded_corner_bgd_green));
                subscribeButton.setTextColor(CoinAfriqueApplication.instance.getContext().getResources().getColor(R.color.solid_green));
            } else {
                subscribeButton.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.subscription_rounded_corner_bgd_yellow));
                subscribeButton.setTextColor(CoinAfriqueApplication.instance.getContext().getResources().getColor(R.color.solid_yellow));
                subscribeButton.setText(R.string.str_profile_follow_btn);
                subscribeButton.setOnClickListener(this::onFollowClicked);
            }
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * The registration date is turned into a short human-friendly estimate and inserted into the
     * membership_date string.
     */
    private void setupMemberSince() {
        String memberSince = getString(R.string.membership_date, TimeUtils.formatHumanFriendlyShortEstimation(getActivity(), user.getRegistrationDate()));
        memberSinceView.setText(memberSince);
    }

    /**
     * Mirrors onFollowUpdate. On success the button goes back to the follow state, and a snackbar
     * offers undo through subscribe. Retry calls unsubscribe, which reopens the confirmation
     * dialog rather than resending the request.
     */
    private void onUnfollowUpdate(View v, Resource res) {
        if (res.getStatus() == ResourceState.LOADING) {
            updateFollowProgress(true);
        } else if (res.getStatus() == ResourceState.ERROR) {
            updateFollowProgress(false);
            Snackbar.make(v, R.string.random_error_msg, Snackbar.LENGTH_LONG)
                    .setAction(R.string.retry, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            unsubscribe();
                        }
                    }).show();
        } else if (res.getStatus() == ResourceState.SUCCESS) {
            followInteraction.refreshAdList();
            updateFollowProgress(false);
            setupFollowing(false);
            Snackbar.make(v, getString(R.string.profil_unfollow_msg) + " " + user.getName(), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.annuler), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            subscribe();
                        }
                    }).show();
        }
    }

    /**
     * Unfollowing goes through a confirmation dialog, while following in onFollowClicked is sent
     * directly.
     */
    private void onUnfollowClicked(View v) {
        unsubscribe();
    }

    private void onFollowClicked(View v) {
        subscribe();
    }

    /**
     * Positive button of the unsubscribe confirmation. It sends the JWT and the seller id, and the
     * result comes back through the unfollow LiveData. When the user is not authenticated, a toast
     * is shown instead.
     */
    private void onUnsubscribeConfirmed(DialogInterface dialog, int which) {
        if (accountUtils != null && accountUtils.isAuthenticated()) {
            String authentication = accountUtils.getJWToken();
            FirebaseAnalyticsTracker.getInstance().logSubscribeEvent("unfollow");
            profileViewModel.unsubscribe(authentication, user.getId());
        } else {
            Toast.makeText(getActivity(), CoinAfriqueApplication.instance.getContext().getString(R.string.toast_user_offline), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static because it only needs the dialog passed in.
     */
    private static void onUnsubscribeCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The advice fragment is added to the activity's fragment manager without a container, so
     * dismissing this dialog right afterwards does not remove it. commitAllowingStateLoss keeps
     * the commit from throwing once the activity state is saved. With no activity attached,
     * nothing is shown and the contact is not made.
     */
    private void showSecurityAdvice(ContactSource contactSource) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            SecurityAdviceFragment securityAdviceFragment = SecurityAdviceFragment.Companion.getInstance();
            securityAdviceFragment.setListener(contactSource, this);
            fm.beginTransaction().add(securityAdviceFragment, "security_advice_fragment").commitAllowingStateLoss();
        }
    }

    /**
     * Opens the profile only when the seller id is non-empty and a profile listener was found;
     * otherwise the click does nothing.
     */
    private void openUserProfile() {
        if (user != null) {
            String userId = user.getId();
            Boolean isPro = user.isProAccount();
            if (!TextUtils.isEmpty(userId) && profileListener != null) {
                profileListener.onLaunchUserProfile(fromDialog, userId, isPro);
            }
        }
    }

    /**
     * Each listener is resolved on its own, preferring the parent fragment over the activity, so
     * the three can come from different hosts.
     */
    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof ContactVipInteraction) {
            contactVipInteraction = (ContactVipInteraction) getParentFragment();
        } else if (getActivity() instanceof ContactVipInteraction) {
            contactVipInteraction = (ContactVipInteraction) getActivity();
        }

        if (getParentFragment() instanceof FollowInteraction) {
            followInteraction = (FollowInteraction) getParentFragment();
        } else if (getActivity() instanceof FollowInteraction) {
            followInteraction = (FollowInteraction) getActivity();
        }

        if (getParentFragment() instanceof OnFragmentInteractionCD) {
            profileListener = (OnFragmentInteractionCD) getParentFragment();
        } else if (getActivity() instanceof OnFragmentInteractionCD) {
            profileListener = (OnFragmentInteractionCD) getActivity();
        }
    }

    /**
     * user comes only from the ad. Without an ad it stays null, and the pro section, the follow
     * setup and profile opening are all skipped. accountUtils is fetched even when there are no
     * arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            whatsappNumber = getArguments().getString("vip_ad_whatsapp");
            contact = getArguments().getParcelable("vip_ad_contanct");
            ad = getArguments().getParcelable("vip_ad_accessor");
            if (ad != null) {
                user = ad.getUser();
            }
        }

        accountUtils = KoinJavaComponent.get(IAccountUtils.class);
    }

    /**
     * The dialog window gets a transparent rounded background before the layout is inflated, so
     * the layout's own corners show.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.rounded_dialog_corner_background_transparent);
            }
            dialog.setCancelable(true);
        }
        View root = inflater.inflate(R.layout.vip_contact_seller, container, false);

        ImageView callBriefIcon = root.findViewById(R.id.iv_call_phone);
        ImageView smsBriefIcon = root.findViewById(R.id.iv_send_sms);

        ImageView whatsAppBriefIcon = root.findViewById(R.id.iv_call_whatsapp);
        ConstraintLayout userLayout = root.findViewById(R.id.pro_info_section);

        userInfosGroup = root.findViewById(R.id.groupUserInfos);
        viewProfileButton = root.findViewById(R.id.viewProfile_button);
        memberSinceView = root.findViewById(R.id.member_since);
        profileImage = root.findViewById(R.id.profil_image);
        userNameView = root.findViewById(R.id.profil_name);
        addressView = root.findViewById(R.id.profil_address);
        adCountView = root.findViewById(R.id.user_ad_nbr);
        subscribeButton = root.findViewById(R.id.subscribe_button);
        proBadge = root.findViewById(R.id.pro_badge);
        loadingProgress = root.findViewById(R.id.progress_loading_user_data);
        // The profile section is filled only for pro sellers, which is also what guarantees user
        // is non-null for the setters.
        if (isProSeller()) {
            userLayout.setVisibility(View.VISIBLE);
            setupMemberSince();
            setUserProfileImage();
            setUserName();
            setUserCountry();
            setUpUserAdCount();
        } else {
            userLayout.setVisibility(View.GONE);
        }
        // Clicking any view of the user info group opens the seller's profile.
        int[] ids = userInfosGroup.getReferencedIds();
        // getReferencedIds returns the ids of the views the ConstraintLayout Group references in
        // the layout.
        for (int id : ids) {
            root.findViewById(id).setOnClickListener(v -> openUserProfile());
        }
        viewProfileButton.setOnClickListener(v -> openUserProfile());

        if (hasWhatsApp()) {
            whatsAppBriefIcon.setVisibility(View.VISIBLE);
        } else {
            whatsAppBriefIcon.setVisibility(View.GONE);
        }

        callBriefIcon.setOnClickListener(v -> onCallClicked(v));
        smsBriefIcon.setOnClickListener(v -> onSmsClicked(v));
        whatsAppBriefIcon.setOnClickListener(v -> onWhatsAppClicked(v));
        return root;
    }

    /**
     * Called back by the security advice fragment after this dialog has been dismissed. A true
     * showCompleteAdvice sets the account flag so later contacts skip the advice; false leaves it
     * as it was. The chosen channel is then replayed through contactVipInteraction, which the
     * click handler checked was non-null.
     */
    @Override
    public void onSecurityDialogClosed(ContactSource contactSource, Boolean showCompleteAdvice) {
        if (showCompleteAdvice) {
            accountUtils.setShowSecurityAdvice(showCompleteAdvice);
        }
        if (contactSource == ContactSource.CALL) {
            contactVipInteraction.contactViaPhone(ad);
        } else if (contactSource == ContactSource.SMS) {
            contactVipInteraction.contactViaSms(ad);
        } else if (contactSource == ContactSource.WHATSAPP) {
            contactVipInteraction.contactViaWhatsApp(ad);
        }
    }

    /**
     * Runs on every start and stretches the dialog window to full screen, since by this point the
     * dialog has its window.
     */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * The observers are tied to the view lifecycle, so they detach when the view is destroyed. The
     * initial follow state is applied only when the seller's following flag is non-null; otherwise
     * the button keeps its layout defaults.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        profileViewModel.getUpdateFollowLiveData().observe(getViewLifecycleOwner(), (res) -> onFollowUpdate(view, res));
        profileViewModel.getUpdateUnfollowLiveData().observe(getViewLifecycleOwner(), (res) -> {
            onUnfollowUpdate(view, res);
        });
        if (user != null) {
            Boolean userFollowedState = user.getFollowing();
            if (userFollowedState != null) {
                setupFollowing(userFollowedState);
            }
        }
    }

    /**
     * An authenticated user triggers an analytics event and a follow request, whose result arrives
     * through the follow LiveData. Otherwise the host is asked to authenticate with the ad id, and
     * nothing happens when the ad is null.
     */
    public void subscribe() {
        if (user != null && accountUtils != null && accountUtils.isAuthenticated()) {
            FirebaseAnalyticsTracker.getInstance().logSubscribeEvent("follow");
            profileViewModel.subscribe(user.getId());
        } else {
            if (ad != null)
                followInteraction.authentication(ad.getId());
        }
    }

    /**
     * Only shows the confirmation dialog, with its title, message and buttons styled in
     * Montserrat. The actual request is sent from onUnsubscribeConfirmed.
     */
    public void unsubscribe() {
        if (user != null) {
            Typeface fontPack = ResourcesCompat.getFont(CoinAfriqueApplication.instance.getContext(), R.font.montserrat_regular);
            new AlertDialog.Builder(requireContext())
                    .setTitle(TextFormaterUtils.typeface(fontPack, CoinAfriqueApplication.instance.getContext().getString(R.string.dialog_builder_title_requesting_unsubscription)))
                    .setMessage(TextFormaterUtils.typeface(fontPack, CoinAfriqueApplication.instance.getContext().getString(R.string.dialog_builder_message_preparing_unsubscription, user.getName())))
                    .setPositiveButton(TextFormaterUtils.typeface(fontPack, CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.dialog_positive_button_yes)), (dialogInterface, integer) -> onUnsubscribeConfirmed(dialogInterface, integer))
                    .setNegativeButton(TextFormaterUtils.typeface(fontPack, CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.dialog_negative_button_no)), (dialogInterface, integer) -> onUnsubscribeCancelled(dialogInterface, integer))
                    .create().show();
        }
    }

    /**
     * Shared by the follow and unfollow flows, so both requests drive the same progress bar.
     */
    public void updateFollowProgress(boolean show) {
        loadingProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Package-private. A host implements it to open a seller profile from the dialog.
     */
    interface OnFragmentInteractionCD {
        void onLaunchUserProfile(Boolean isStartFromSearchAdDetailPage, String userId, Boolean isPro);
    }

    /**
     * Implemented by the host. refreshAdList runs after any follow change succeeds, and
     * authentication runs when a follow is attempted while logged out.
     */
    public interface FollowInteraction {
        void refreshAdList();

        void authentication(int adId);
    }

    /**
     * Implemented by the host to carry out the actual contact for the given ad.
     */
    public interface ContactVipInteraction {
        void contactViaPhone(Ad ad);

        void contactViaSms(Ad ad);

        void contactViaWhatsApp(Ad ad);
    }
}
