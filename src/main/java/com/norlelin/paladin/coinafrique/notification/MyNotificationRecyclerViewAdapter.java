/*
 * Turns a list of notifications into RecyclerView rows, using one of seven row layouts chosen by
 * notification type. getItemViewType maps each type to a number from 0 to 6, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then branches on
 * the holder's class to build span-styled message text, load images into Fresco drawee views and
 * attach click handlers. Clicks go to the fragment's listener, either as the bound item or as a
 * deep-link string. The list is held by reference: removeItem and restoreItem edit it in place
 * with per-item notifications, while setData swaps the whole list.
 */
package com.norlelin.paladin.coinafrique.notification;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;
import com.norlelin.paladin.coinafrique.data.data_accessors.NotificationAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Notification;
import com.norlelin.paladin.coinafrique.data.entity.NotificationType;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.TimeUtils;
import com.norlelin.paladin.coinafrique.widget.CustomTextView;
import com.norlelin.paladin.coinafrique.widget.CustomTypefaceSpan;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link NotificationAccessor}
 */
public class MyNotificationRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Tag used by the LogUtils.LOGE calls in the post branch of binding.
     */
    private static final String logTag = LogUtils.makeLogTag(MyNotificationRecyclerViewAdapter.class);

    /**
     * Receives every row click. Each handler checks it for null, so without a listener taps simply
     * do nothing.
     */
    private final NotificationFragment.OnListFragmentInteractionListener interactionListener;
    /**
     * Loaded once from the application context and shared by every bold CustomTypefaceSpan this
     * adapter creates, so binding never reloads the font.
     */
    private final Typeface boldTypeface;
    /**
     * Holds the caller's list by reference, not a copy. removeItem and restoreItem therefore
     * change the caller's list too. The cast from the wildcard list is unchecked, so the list is
     * expected to hold Notification objects.
     */
    private List<Notification> notifications;
    /**
     * Used for string and colour lookups during binding. Several strings are read from the
     * application context instead.
     */
    private Context context;

    /**
     * Stores the listener and the list reference as given and loads the bold font. Because the
     * list is not copied, later edits to it by the caller reach the screen only after a notify
     * call.
     */
    public MyNotificationRecyclerViewAdapter(Context context, List<? extends NotificationAccessor> items, NotificationFragment.OnListFragmentInteractionListener listener) {
        interactionListener = listener;
        notifications = (List<Notification>) items;
        this.context = context;

        boldTypeface = ResourcesCompat.getFont(CoinAfriqueApplication.instance.getContext(), R.font.montserrat_bold);
    }

    /**
     * Forwards the notification stored in the holder at click time. A recycled row therefore
     * reports the item it was last bound to, not the one it was created for.
     */
    private void onPostClick(final NotificationPostViewHolder holder, View v) {
        if (null != interactionListener) {
            interactionListener.onListFragmentInteraction(holder.mItem);
        }
    }

    /**
     * Same forwarding as onPostClick, for feedback rows. It is only attached when the notification
     * has an ad.
     */
    private void onFeedbackClick(final NotificationFeedbackViewHolder holder, View v) {
        if (null != interactionListener) {
            interactionListener.onListFragmentInteraction(holder.mItem);
        }
    }

    /**
     * Same forwarding as onPostClick, for boost rows.
     */
    private void onBoostClick(final BoostNotificationViewHolder holder, View v) {
        if (null != interactionListener) {
            interactionListener.onListFragmentInteraction(holder.mItem);
        }
    }

    /**
     * Same forwarding as onPostClick, for credit-pack and pro-account rows.
     */
    private void onCreditPackClick(final CreditPackViewHolder holder, View v) {
        if (null != interactionListener) {
            interactionListener.onListFragmentInteraction(holder.mItem);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no positions and the other methods
        // are never reached with a null list.
        return notifications == null ? 0 : notifications.size();
    }

    @Override
    public int getItemViewType(int pos) {

        // The numbers returned here must match the branches in onCreateViewHolder, which return
        // null for any other number. For example, SOCIAL_RATING returns 2, which inflates the
        // subscription post layout and a NotificationPostViewHolder.
        switch (notifications.get(pos).getNotificationType()) {
            case SOCIAL_SUBSCRIPTION:
                return 1;

            case SOCIAL_SUBSCRIPTION_POST:
            case SOCIAL_RATING:
                return 2;

            case POST_FEEDBACK:
                return 0;

            case FIREBASE:
                return 3;

            case SEARCH_ALERT:
                return 6;


            case BOOST_STARTED:
            case BOOST_ENDED:
                return 4;

            case BUY_PACK_SUCCESS:
            case BUY_PACK_FAILURE:
            case ACTIVATED_PRO_ACCOUNT:
            case CHANGED_STATUS_PRO_ACCOUNT:
                return 5;

            default:
                // Any type not listed falls back to the base adapter's value 0, so such
                // notifications are shown with the feedback layout and binding.
                return super.getItemViewType(pos);
        }

    }

    /**
     * Returns the live list, not a copy. Edits made through it skip the notify calls that
     * removeItem and restoreItem make.
     */
    public List<Notification> getNotifications() {
        return notifications;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Binding branches on the holder's class rather than on the view type. Each branch first
        // stores the notification in the holder's mItem so the click handlers can read it later.
        final NotificationAccessor notification = notifications.get(position);
        // ME_SPACE is used where a message part should add no characters. TRANSITION_SPACE
        // separates message parts, and ME_POSITION is the span start at the beginning of the text.
        final String ME_SPACE = "";
        final String TRANSITION_SPACE = " ";
        final int ME_POSITION = 0;


        // This check must come before the NotificationViewHolder check. NotificationPostViewHolder
        // extends that class, so swapping the order would bind post rows with the follower logic
        // and never set their post image.
        if (holder instanceof NotificationPostViewHolder) {
            final NotificationPostViewHolder viewHolder = (NotificationPostViewHolder) holder;
            viewHolder.mItem = notification;

            // Every branch first sets the time text, formatted by TimeUtils from the creation
            // date.
            viewHolder.mNotificationTime.setText(TimeUtils.getHumanReadableTimespan(notification.getCreationDate()));
            String name = "";
            String transition = "";
            String title = "";
            String mAction = "";

            // The message is built from name, transition, title and action. Only
            // SOCIAL_SUBSCRIPTION_POST and SOCIAL_RATING map to this holder, so one of the two
            // branches below always runs.
            if (viewHolder.mItem.getNotificationType() == NotificationType.SOCIAL_SUBSCRIPTION_POST) {
                LogUtils.LOGE(logTag, "SOCIAL_SUBSCRIPTION_POST");

                // A null user name falls back to the anonymous label. getUser() itself is
                // dereferenced without a check, so these notifications need a user.
                name = viewHolder.mItem.getUser().getName() == null ? context.getString(R.string.anonymous_user_name) : viewHolder.mItem.getUser().getName();
                transition = TRANSITION_SPACE + CoinAfriqueApplication.instance.getContext().getString(R.string.notification_message_following_new_post) + TRANSITION_SPACE;
                // The transition here ends with a space, so the ad title is appended directly.
                // Without an ad or an ad title, the title part adds nothing.
                title = viewHolder.mItem.getAd() == null || viewHolder.mItem.getAd().getTitle() == null ? ME_SPACE : viewHolder.mItem.getAd().getTitle();
                mAction = CoinAfriqueApplication.instance.getContext().getString(R.string.notification_title_consult);

            } else if (viewHolder.mItem.getNotificationType() == NotificationType.SOCIAL_RATING) {
                LogUtils.LOGE(logTag, "SOCIAL_RATING");
                name = viewHolder.mItem.getUser().getName() == null ? context.getString(R.string.anonymous_user_name) : viewHolder.mItem.getUser().getName();
                transition = TRANSITION_SPACE + CoinAfriqueApplication.instance.getContext().getString(R.string.notification_message_rating);
                // The rating transition has no trailing space, so the title adds its own leading
                // space.
                title = viewHolder.mItem.getAd() == null || viewHolder.mItem.getAd().getTitle() == null ? ME_SPACE : TRANSITION_SPACE + viewHolder.mItem.getAd().getTitle();
                // Once the notification has been clicked, the rate prompt is dropped. This also
                // skips the accent colour span below.
                mAction = viewHolder.mItem.isClicked() ? ME_SPACE : CoinAfriqueApplication.instance.getContext().getString(R.string.notification_title_rate);
            }


            Spannable spannable = new SpannableString(name + transition + title + mAction);

            // Worked example: name 3 chars, transition 10, title 5 and action 8 make 26 chars. The
            // first span bolds [0,3), the second bolds [13,26) across title and action, and the
            // accent colour covers [18,26), the action only.
            spannable.setSpan(new CustomTypefaceSpan(boldTypeface), ME_POSITION, name != null ? name.length() : ME_POSITION, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new CustomTypefaceSpan(boldTypeface), (name != null ? name.length() : ME_POSITION) + transition.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour span is added only when there is action text to colour.
            if (!TextUtils.isEmpty(mAction))
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), (name != null ? name.length() : ME_POSITION) + transition.length() + (title != null ? title.length() : ME_POSITION), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            viewHolder.mNotificationTitle.setText(spannable, TextView.BufferType.SPANNABLE);

            // Placeholder and circular rounding are set on every bind, because the drawee
            // hierarchy stays with the view when the row is recycled.
            viewHolder.mNotificationImage.getHierarchy().setPlaceholderImage(R.drawable.ic_profil_defaut_b);
            viewHolder.mNotificationImage.getHierarchy().setRoundingParams(new RoundingParams().setRoundAsCircle(true));
            // The avatar comes from the ad owner's main photo, not from the notification user.
            // Without one, the default drawable is loaded explicitly so no photo from an earlier
            // binding remains.
            if (viewHolder.mItem.getAd() != null && viewHolder.mItem.getAd().getUser() != null && !TextUtils.isEmpty(viewHolder.mItem.getAd().getUser().getUserMainPhoto())) {
                viewHolder.mNotificationImage.setImageURI(viewHolder.mItem.getAd().getUser().getUserMainPhoto());
            } else {
                // A res-scheme URI whose path is the drawable id lets the drawee load a local
                // resource through the same setImageURI call used for remote photos.
                final Uri uri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.ic_profil_defaut_b))
                        .build();

                viewHolder.mNotificationImage.setImageURI(uri);
            }


            // The right-hand thumbnail is the ad photo's thumb. A null URI clears it, so a
            // recycled row does not keep an earlier ad's picture.
            if (viewHolder.mItem.getAd() != null && viewHolder.mItem.getAd().getPhoto() != null) {
                viewHolder.mNotificationPostImage.setImageURI(viewHolder.mItem.getAd().getPhoto().getThumb());
            } else {
                viewHolder.mNotificationPostImage.setImageURI((String) null);
            }

            viewHolder.mView.setOnClickListener(view -> onPostClick(viewHolder, view));

        } else if (holder instanceof NotificationViewHolder) {
            // Follower rows: only SOCIAL_SUBSCRIPTION maps to this layout.
            final NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
            viewHolder.mItem = notification;

            viewHolder.mNotificationTime.setText(TimeUtils.getHumanReadableTimespan(notification.getCreationDate()));

            String name = "";

            // getUser() is dereferenced without a null check. An empty or null name leaves name
            // empty, so the first bold span below has zero length.
            if (!TextUtils.isEmpty(viewHolder.mItem.getUser().getName())) {
                name = viewHolder.mItem.getUser().getName();
            }
            String transition = TRANSITION_SPACE + CoinAfriqueApplication.instance.getContext().getString(R.string.notification_new_follower_message);
            String mAction = CoinAfriqueApplication.instance.getContext().getString(R.string.notification_title_consult_profile);

            Spannable spannable = new SpannableString(name + transition + mAction);

            spannable.setSpan(new CustomTypefaceSpan(boldTypeface), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Here bold and accent colour share one range, the action after the transition. For
            // example, name 5, transition 12 and action 9 give both spans [17,26).
            spannable.setSpan(new CustomTypefaceSpan(boldTypeface), name.length() + transition.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), name.length() + transition.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            viewHolder.mNotificationTitle.setText(spannable, TextView.BufferType.SPANNABLE);

            viewHolder.mNotificationImage.getHierarchy().setPlaceholderImage(R.drawable.ic_profil_defaut_b);
            viewHolder.mNotificationImage.getHierarchy().setRoundingParams(new RoundingParams().setRoundAsCircle(true));
            // Same avatar fallback as in the post branch, but the photo comes from the
            // notification's own user.
            if (!TextUtils.isEmpty(viewHolder.mItem.getUser().getUserMainPhoto())) {
                viewHolder.mNotificationImage.setImageURI(viewHolder.mItem.getUser().getUserMainPhoto());
            } else {
                final Uri uri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.ic_profil_defaut_b))
                        .build();

                viewHolder.mNotificationImage.setImageURI(uri);
            }


            viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads mItem at click time, like onPostClick, so recycled rows report their
                    // current item.
                    if (null != interactionListener) {
                        // Notify the listener that an item has been selected.
                        interactionListener.onListFragmentInteraction(viewHolder.mItem);
                    }
                }
            });

        } else if (holder instanceof NotificationFeedbackViewHolder) {

            // Feedback rows: POST_FEEDBACK, plus any type getItemViewType does not list.
            final NotificationFeedbackViewHolder viewHolder = (NotificationFeedbackViewHolder) holder;
            viewHolder.mItem = notification;

            viewHolder.mNotificationTime.setText(TimeUtils.getHumanReadableTimespan(notification.getCreationDate()));

            // Without an ad, only the time is bound and the rest of the row is cleared.
            if (viewHolder.mItem.getAd() != null) {
                String name = "";
                String transition = "";
                // The text is laid out as header string, then ad title, then a transition and
                // action chosen by the review state.
                String title = CoinAfriqueApplication.instance.getContext().getString(R.string.notitification_title_header);

                if (viewHolder.mItem.getAd() != null && viewHolder.mItem.getAd().getTitle() != null) {
                    // A null ad title leaves name empty, so the bold span below has zero length.
                    name = viewHolder.mItem.getAd().getTitle();
                }

                String mAction = "";

                // An empty review state, or one other than "3" or "2", leaves transition and
                // action empty, so only the header and ad title show.
                if (!TextUtils.isEmpty(viewHolder.mItem.getAd().getAdReviewState())) {
                    if (viewHolder.mItem.getAd().getAdReviewState().equals("3")) {
                        transition = CoinAfriqueApplication.instance.getContext().getString(R.string.notification_title_ad_require_update);
                        mAction = ME_SPACE;

                    } else if (viewHolder.mItem.getAd().getAdReviewState().equals("2")) {
                        transition = CoinAfriqueApplication.instance.getContext().getString(R.string.notification_title_ad_moderation_succes);
                        mAction = CoinAfriqueApplication.instance.getContext().getString(R.string.notification_title_consult_ad);
                    }
                }


                Spannable spannable = new SpannableString(title + name + transition + mAction);

                // Bold covers only the ad title. For example, a header of 10 chars and a title of
                // 6 chars give bold [10,16).
                spannable.setSpan(new CustomTypefaceSpan(boldTypeface), title.length(), title.length() + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Clears any trailing icon from a previous binding first, so a row whose state
                // matches neither value shows no icon.
                viewHolder.mNotificationTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                if (!TextUtils.isEmpty(viewHolder.mItem.getAd().getAdReviewState())) {
                    if (viewHolder.mItem.getAd().getAdReviewState().equals("3")) {
                        // State "3" gets the cancel icon and no action text, so no further spans
                        // are added.
                        viewHolder.mNotificationTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_cancel_accent, 0);

                    } else if (viewHolder.mItem.getAd().getAdReviewState().equals("2")) {
                        viewHolder.mNotificationTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_check_circle, 0);

                        // Only state "2" styles the action text, with bold plus the accepted_ad
                        // colour from the end of the transition to the end of the text.
                        spannable.setSpan(new CustomTypefaceSpan(boldTypeface), title.length() + name.length() + transition.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.accepted_ad)), title.length() + name.length() + transition.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }


                viewHolder.mNotificationTitle.setText(spannable, TextView.BufferType.SPANNABLE);

                // The logo serves as placeholder, and it is also loaded explicitly when the ad has
                // no photo or an empty thumb.
                viewHolder.mNotificationImage.getHierarchy().setPlaceholderImage(R.drawable.ic_action_coin_afrique_logo);

                if (viewHolder.mItem.getAd().getPhoto() != null && !TextUtils.isEmpty(viewHolder.mItem.getAd().getPhoto().getThumb())) {
                    viewHolder.mNotificationImage.setImageURI(viewHolder.mItem.getAd().getPhoto().getThumb());
                } else {
                    final Uri uri = new Uri.Builder()
                            .scheme("res")
                            .path(String.valueOf(R.drawable.ic_action_coin_afrique_logo))
                            .build();

                    viewHolder.mNotificationImage.setImageURI(uri);
                }


                // Only rows with an ad are clickable. The else branch below removes the listener a
                // recycled row may still carry.
                viewHolder.mView.setOnClickListener(view -> onFeedbackClick(viewHolder, view));

            } else {
                viewHolder.mNotificationTitle.setText("");
                viewHolder.mNotificationTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                viewHolder.mNotificationImage.setImageURI((String) null);
                viewHolder.mView.setOnClickListener(null);
            }
        } else if (holder instanceof NotificationFirebaseViewHolder) {

            // Firebase rows show the pushed message as is, with no spans added.
            // getFirebaseNotification() is used without a null check.
            final NotificationFirebaseViewHolder viewHolder = (NotificationFirebaseViewHolder) holder;
            viewHolder.mItem = notification;

            viewHolder.mNotificationTime.setText(TimeUtils.getHumanReadableTimespan(notification.getCreationDate()));

            viewHolder.mNotificationTitle.setText(viewHolder.mItem.getFirebaseNotification().message, TextView.BufferType.SPANNABLE);
            viewHolder.mNotificationImage.getHierarchy().setPlaceholderImage(R.drawable.ic_action_coin_afrique_logo);

            // A non-empty image_link is loaded as a remote URI. Otherwise the logo resource
            // replaces any earlier image.
            if (!TextUtils.isEmpty(viewHolder.mItem.getFirebaseNotification().image_link)) {
                viewHolder.mNotificationImage.setImageURI(viewHolder.mItem.getFirebaseNotification().image_link);
            } else {
                final Uri uri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.ic_action_coin_afrique_logo))
                        .build();

                viewHolder.mNotificationImage.setImageURI(uri);
            }

            // Rows with a deep link forward the link string rather than the item. Otherwise the
            // listener is removed so a recycled row does not keep an earlier row's handler.
            if (!TextUtils.isEmpty(viewHolder.mItem.getFirebaseNotification().deep_link)) {
                viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != interactionListener) {
                            // Notify the listener that a deep link item has been selected.
                            interactionListener.onDeepLinkItemInteraction(viewHolder.mItem.getFirebaseNotification().deep_link);
                        }
                    }
                });
            } else {
                viewHolder.mView.setOnClickListener(null);
            }

        } else if (holder instanceof NotificationSearchAlertViewHolder) {
            // Search-alert rows reuse the Firebase payload for text and link but bind no image.
            // The holder's image view keeps whatever the layout defines.
            final NotificationSearchAlertViewHolder viewHolder = (NotificationSearchAlertViewHolder) holder;
            viewHolder.mItem = notification;

            viewHolder.mNotificationTime.setText(TimeUtils.getHumanReadableTimespan(notification.getCreationDate()));

            viewHolder.mNotificationTitle.setText(viewHolder.mItem.getFirebaseNotification().message, TextView.BufferType.SPANNABLE);

            if (!TextUtils.isEmpty(viewHolder.mItem.getFirebaseNotification().deep_link)) {
                viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != interactionListener) {
                            // Notify the listener that a deep link item has been selected.
                            interactionListener.onDeepLinkItemInteraction(viewHolder.mItem.getFirebaseNotification().deep_link);
                        }
                    }
                });
            } else {
                viewHolder.mView.setOnClickListener(null);
            }

        } else if (holder instanceof BoostNotificationViewHolder) {

            final BoostNotificationViewHolder viewHolder = (BoostNotificationViewHolder) holder;
            viewHolder.mItem = notification;

            viewHolder.mNotificationTime.setText(TimeUtils.getHumanReadableTimespan(notification.getCreationDate()));

            // The description is dereferenced for its length, so boost notifications need a
            // non-null description.
            String title = viewHolder.mItem.getDescription();
            String mAction = CoinAfriqueApplication.instance.getContext().getString(R.string.notification_title_consult_ad);

            int indexOfAction = title.length();

            // Bold covers the appended action. For example, a 20-char description and an 11-char
            // action give bold [20,31).
            Spannable spannable = new SpannableString(title + mAction);
            spannable.setSpan(new CustomTypefaceSpan(boldTypeface), title.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // Both tags are hidden first, so a recycled row shows only the current ad's tags. With
            // no ad, or an ad neither sponsored nor urgent, they stay hidden and the action keeps
            // its default colour.
            viewHolder.mTopTag.setVisibility(View.GONE);
            viewHolder.mUrgentTag.setVisibility(View.GONE);
            final AdAccessor ad;
            if (viewHolder.mItem.getAd() != null) {
                ad = viewHolder.mItem.getAd();

                if (ad.isSponsored() && ad.isUrgent()) {
                    // When both flags are set, both tags show, and the colour depends on whether
                    // the description contains the lowercase text "top".
                    spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(title.contains("top") ? R.color.transaction_item_text_color_top : R.color.transaction_item_text_color_urgent)), indexOfAction, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.mTopTag.setVisibility(View.VISIBLE);
                    viewHolder.mUrgentTag.setVisibility(View.VISIBLE);
                } else if (ad.isSponsored()) {
                    spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.transaction_item_text_color_top)), indexOfAction, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.mTopTag.setVisibility(View.VISIBLE);
                    viewHolder.mUrgentTag.setVisibility(View.GONE);
                } else if (ad.isUrgent()) {
                    spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.transaction_item_text_color_urgent)), indexOfAction, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.mUrgentTag.setVisibility(View.VISIBLE);
                    viewHolder.mTopTag.setVisibility(View.GONE);
                }
            }

            viewHolder.mNotificationTitle.setText(spannable, TextView.BufferType.SPANNABLE);

            viewHolder.mNotificationImage.getHierarchy().setPlaceholderImage(R.drawable.ic_action_coin_afrique_logo);

            // The ad thumb is used when present. Otherwise the logo resource replaces any earlier
            // image.
            if (viewHolder.mItem.getAd() != null && viewHolder.mItem.getAd().getPhoto() != null && !TextUtils.isEmpty(viewHolder.mItem.getAd().getPhoto().getThumb())) {
                viewHolder.mNotificationImage.setImageURI(viewHolder.mItem.getAd().getPhoto().getThumb());
            } else {
                final Uri uri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.ic_action_coin_afrique_logo))
                        .build();

                viewHolder.mNotificationImage.setImageURI(uri);
            }


            viewHolder.mView.setOnClickListener(view -> onBoostClick(viewHolder, view));

        } else if (holder instanceof CreditPackViewHolder) {

            final CreditPackViewHolder viewHolder = (CreditPackViewHolder) holder;
            viewHolder.mItem = notification;

            viewHolder.mNotificationTime.setText(TimeUtils.getHumanReadableTimespan(notification.getCreationDate()));

            // Credit-pack rows cover BUY_PACK_SUCCESS, BUY_PACK_FAILURE and both pro-account
            // types. All four show the description followed by a bold action.
            String title = viewHolder.mItem.getDescription();
            String mAction = CoinAfriqueApplication.instance.getContext().getString(R.string.notification_title_consult_my_profile);


            Spannable spannable = new SpannableString(title + mAction);
            spannable.setSpan(new CustomTypefaceSpan(boldTypeface), title.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This accent span and the status span added below cover the same range, from the end
            // of the description to the end of the text.
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)), title.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int imageResource;
            // Pro-account types get the pro icon. The two pack purchase types get the default
            // profile drawable.
            if (viewHolder.mItem.getNotificationType() == NotificationType.ACTIVATED_PRO_ACCOUNT || viewHolder.mItem.getNotificationType() == NotificationType.CHANGED_STATUS_PRO_ACCOUNT) {
                imageResource = R.drawable.ic_notification_pro_user;
            } else {
                imageResource = R.drawable.ic_profil_defaut_b;
            }

            // The icon is set as a resource rather than a URI, with rounding off and CENTER_INSIDE
            // scaling, so it keeps its whole shape inside the view.
            viewHolder.mNotificationImage.setActualImageResource(imageResource);
            viewHolder.mNotificationImage.getHierarchy().setRoundingParams(new RoundingParams().setRoundAsCircle(false));
            viewHolder.mNotificationImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);

            // BUY_PACK_FAILURE takes colorAccent. The other three types take accepted_ad.
            int statusColor = viewHolder.mItem.getNotificationType() == NotificationType.BUY_PACK_FAILURE ? R.color.colorAccent : R.color.accepted_ad;
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(statusColor)), title.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            viewHolder.mNotificationTitle.setText(spannable, TextView.BufferType.SPANNABLE);

            viewHolder.mView.setOnClickListener(view -> onCreditPackClick(viewHolder, view));
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each number inflates the layout paired with it in getItemViewType, which only returns 0
        // to 6. Passing false for attachToRoot lets RecyclerView attach the view itself, while the
        // parent still supplies layout params.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_subscription_item, parent, false);
            return new NotificationViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_subscription_post_item, parent, false);
            return new NotificationPostViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_notification_feedback_item, parent, false);
            return new NotificationFeedbackViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_firebase_item, parent, false);
            return new NotificationFirebaseViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_notification_monetization_item, parent, false);
            return new BoostNotificationViewHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_notification_credit_pack_item, parent, false);
            return new CreditPackViewHolder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_searchalert_item, parent, false);
            return new NotificationSearchAlertViewHolder(view);
        }
        return null;

    }

    public void removeItem(int position) {
        // Removes the item from the shared list and notifies only that position, so RecyclerView
        // animates the single removal. The position must be in range or List.remove throws.
        notifications.remove(position);
        // notify the item removed by position
        notifyItemRemoved(position);
    }

    public void restoreItem(int position, NotificationAccessor note) {
        // The position may equal the current size to append. The cast throws ClassCastException
        // for any NotificationAccessor that is not a Notification.
        notifications.add(position, (Notification) note);
        // notify item added by position
        notifyItemInserted(position);
    }

    public void setData(List<? extends NotificationAccessor> items) {
        // Replaces the list reference and redraws every row, with no per-item animation. As in the
        // constructor, the list is not copied.
        notifications = (List<Notification>) items;
        notifyDataSetChanged();
    }

    /**
     * Views of the Firebase row layout, looked up by id once when the holder is created. mItem is
     * reassigned on every bind.
     */
    public class NotificationFirebaseViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final SimpleDraweeView mNotificationImage;
        public final CustomTextView mNotificationTitle;
        public final TextView mNotificationTime;
        public final RelativeLayout mViewForeGround;
        public final RelativeLayout mViewBackGround;
        public NotificationAccessor mItem;

        public NotificationFirebaseViewHolder(@NonNull View view) {
            super(view);
            mView = view;
            mNotificationTitle = view.findViewById(R.id.notif_message);
            mNotificationTime = view.findViewById(R.id.notif_time);
            mNotificationImage = view.findViewById(R.id.notif_image);
            mViewForeGround = (RelativeLayout) view.findViewById(R.id.view_foreground);
            mViewBackGround = (RelativeLayout) view.findViewById(R.id.view_background);
        }

        @Override
        public String toString() {
            // Adds the current title text to the default holder description.
            return super.toString() + " '" + mNotificationTitle.getText() + "'";
        }
    }

    /**
     * Search-alert holder. Its image is a plain ImageView that binding never touches.
     */
    public class NotificationSearchAlertViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView mNotificationImage;
        public final CustomTextView mNotificationTitle;
        public final TextView mNotificationTime;
        public final RelativeLayout mViewForeGround;
        public final RelativeLayout mViewBackGround;
        public NotificationAccessor mItem;

        public NotificationSearchAlertViewHolder(@NonNull View view) {
            super(view);
            mView = view;
            mNotificationTitle = view.findViewById(R.id.notif_message);
            mNotificationTime = view.findViewById(R.id.notif_time);
            mNotificationImage = view.findViewById(R.id.notif_image);
            mViewForeGround =  view.findViewById(R.id.view_foreground);
            mViewBackGround = view.findViewById(R.id.view_background);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mNotificationTitle.getText() + "'";
        }
    }


    /**
     * Follower-row holder, also the base class of NotificationPostViewHolder. Its title and time
     * are typed TextView, unlike the CustomTextView in the Firebase and search-alert holders.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final SimpleDraweeView mNotificationImage;
        public final TextView mNotificationTitle;
        public final TextView mNotificationTime;
        public final RelativeLayout mViewForeGround;
        public final RelativeLayout mViewBackGround;
        public NotificationAccessor mItem;

        NotificationViewHolder(View view) {
            super(view);
            mView = view;
            mNotificationTitle = (TextView) view.findViewById(R.id.notif_message);
            mNotificationTime = (TextView) view.findViewById(R.id.notif_time);
            mNotificationImage = (SimpleDraweeView) view.findViewById(R.id.notif_image);
            mViewForeGround =  view.findViewById(R.id.view_foreground);
            mViewBackGround = view.findViewById(R.id.view_background);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mNotificationTitle.getText() + "'";
        }
    }


    /**
     * Adds the post thumbnail. It redeclares the foreground and background fields, which hide the
     * parent's fields of the same name; code holding a NotificationViewHolder reference sees the
     * parent's copies, found from the same ids.
     */
    public class NotificationPostViewHolder extends NotificationViewHolder {
        public final SimpleDraweeView mNotificationPostImage;
        public final RelativeLayout mViewForeGround;
        public final RelativeLayout mViewBackGround;

        NotificationPostViewHolder(View view) {
            super(view);
            mNotificationPostImage = (SimpleDraweeView) view.findViewById(R.id.notif_post_image);
            mViewForeGround =  view.findViewById(R.id.view_foreground);
            mViewBackGround = view.findViewById(R.id.view_background);
        }
    }

    /**
     * Feedback holder. Its mNotificationImage is looked up from notif_post_image, not notif_image
     * as in the other holders.
     */
    public class NotificationFeedbackViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final SimpleDraweeView mNotificationImage;
        public final TextView mNotificationTitle;
        public final TextView mNotificationTime;
        public final RelativeLayout mViewForeGround;
        public final RelativeLayout mViewBackGround;
        public NotificationAccessor mItem;

        NotificationFeedbackViewHolder(View view) {
            super(view);
            mView = view;
            mNotificationTitle = (TextView) view.findViewById(R.id.notif_message);
            mNotificationTime = (TextView) view.findViewById(R.id.notif_time);
            mNotificationImage = (SimpleDraweeView) view.findViewById(R.id.notif_post_image);
            mViewForeGround =  view.findViewById(R.id.view_foreground);
            mViewBackGround = view.findViewById(R.id.view_background);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mNotificationTitle.getText() + "'";
        }
    }

    /**
     * Boost holder. It adds the urgent and top tag images whose visibility binding sets for every
     * row.
     */
    public class BoostNotificationViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final SimpleDraweeView mNotificationImage;
        public final TextView mNotificationTitle;
        public final TextView mNotificationTime;
        public final RelativeLayout mViewForeGround;
        public final RelativeLayout mViewBackGround;
        public final ImageView mUrgentTag;
        public final ImageView mTopTag;
        public final LinearLayout mImageContainerTag;
        public NotificationAccessor mItem;

        BoostNotificationViewHolder(View view) {
            super(view);
            mView = view;
            mNotificationTitle = (TextView) view.findViewById(R.id.notif_message);
            mNotificationTime = (TextView) view.findViewById(R.id.notif_time);
            mNotificationImage = (SimpleDraweeView) view.findViewById(R.id.notif_image);
            mViewForeGround =  view.findViewById(R.id.view_foreground);
            mViewBackGround = view.findViewById(R.id.view_background);
            mUrgentTag =  view.findViewById(R.id.ivUrgentTag);
            mTopTag = view.findViewById(R.id.ivTopTag);
            mImageContainerTag =  view.findViewById(R.id.notif_tag_image);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mNotificationTitle.getText() + "'";
        }
    }

    /**
     * Holder for credit-pack and pro-account rows. Binding changes its image scaling and rounding
     * on each bind.
     */
    public class CreditPackViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final SimpleDraweeView mNotificationImage;
        public final TextView mNotificationTitle;
        public final TextView mNotificationTime;
        public final RelativeLayout mViewForeGround;
        public final RelativeLayout mViewBackGround;
        public NotificationAccessor mItem;

        CreditPackViewHolder(View view) {
            super(view);
            mView = view;
            mNotificationTitle = (TextView) view.findViewById(R.id.notif_message);
            mNotificationTime = (TextView) view.findViewById(R.id.notif_time);
            mNotificationImage = (SimpleDraweeView) view.findViewById(R.id.notif_image);
            mViewForeGround =  view.findViewById(R.id.view_foreground);
            mViewBackGround = view.findViewById(R.id.view_background);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mNotificationTitle.getText() + "'";
        }
    }

}
