/*
 * Binds a list of users into rows that show a name, a photo and a follow button, with an optional
 * footer row after the last user. The footer is counted in getItemCount and has its own view type.
 * Positions 0 to size-1 therefore map to users, and the final position maps to the footer. Row
 * taps and follow button taps go to the listener. Tapping the button on a user who is already
 * followed asks for confirmation first. The signed-in user's own row hides the follow button.
 */
package com.norlelin.paladin.coinafrique.profile.following;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.utils.AdUtils;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FollowersRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = LogUtils.makeLogTag(FollowersRecyclerViewAdapter.class);
    /**
     * View type of the footer row. All other rows use the superclass's default type.
     */
    private final int FOOTER_VIEW_TYPE = 102;
    private final Context mContext;
    private final OnFollowerListFragmentInteractionListener mListener;
    /**
     * Set by addFooter. While it is non-null, it adds one extra row at the end.
     */
    private View mFooterView;
    private IAccountUtils mAccountUtils;
    /**
     * A null list counts as empty in getItemCount. clearData and onBindViewHolder need it to be
     * non-null.
     */
    private List<? extends UserAccessor> mValues;

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The user bound to this row. It is reassigned on every bind, and the click listeners read
         * it at click time, not at bind time.
         */
        public UserAccessor mItem;
        public final View mView;
        public final TextView mBtnFollow;
        public final TextView mUsername;
        public final ImageView mImage;
        public int itemPosition;

        public ViewHolder(View view) {
            super(view);
            this.mView = view;
            mUsername = (TextView) view.findViewById(R.id.followers_user_name);
            mBtnFollow = (TextView) view.findViewById(R.id.btn_follow_action);
            mImage = (ImageView) view.findViewById(R.id.image);
        }

        public String toString() {
            return super.toString() + " '" + this.mUsername.getText() + "'";
        }
    }
    public FollowersRecyclerViewAdapter(Context aContext, IAccountUtils aAccountUtils, List<? extends UserAccessor> aUsers, OnFollowerListFragmentInteractionListener listener) {
        this.mContext = aContext;
        this.mValues = aUsers;
        this.mAccountUtils = aAccountUtils;
        this.mListener = listener;
    }

    /**
     * Empties the current list object in place, so any other holder of that same list sees it
     * empty too.
     */
    private void clearData() {
        this.mValues.clear();
    }

    public void addFooter(View footer) {
        mFooterView = footer;
    }

    public int getItemCount() {
        List<? extends UserAccessor> list = this.mValues;
        // Example: 10 users plus a footer give 11 rows. No users plus a footer give 1 row.
        return (list == null ? 0 : list.size()) + (this.mFooterView == null ? 0 : 1);
    }

    public int getItemViewType(int position) {
        // Only the last position is the footer, and only when one is set. With 10 users and a
        // footer, position 10 returns FOOTER_VIEW_TYPE and positions 0 to 9 return the default
        // type.
        if (this.mFooterView == null || position != getItemCount() - 1) {
            return super.getItemViewType(position);
        }
        return FOOTER_VIEW_TYPE;
    }

    public List<User> getUsers() {
        // Returns the backing list itself, with its elements cast to User.
        return (List<User>) this.mValues;
    }

    public boolean isFooterViewVisible() {
        return this.mFooterView != null;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, final int position) {
        if (recyclerViewHolder instanceof FollowersRecyclerViewAdapter.ViewHolder) {
            final ViewHolder holder = (ViewHolder) recyclerViewHolder;
            // Reads the user at the holder's current adapter position rather than at the position
            // argument.
            holder.mItem = this.mValues.get(holder.getAdapterPosition());
            holder.itemPosition = holder.getAdapterPosition();
            holder.mUsername.setText(this.mValues.get(holder.getAdapterPosition()).getName());
            // A null following flag leaves the button's text and background unchanged from
            // whatever the recycled row last showed.
            if (holder.mItem.getFollowing() != null) {
                LogUtils.LOGD(TAG, "View not null");
                if (holder.mItem.getFollowing()) {
                    holder.mBtnFollow.setBackground(CoinAfriqueApplication.instance.getContext().getResources().getDrawable(R.drawable.unfollow_button));
                    holder.mBtnFollow.setText("Abonné(e)");
                } else {
                    holder.mBtnFollow.setBackground(CoinAfriqueApplication.instance.getContext().getResources().getDrawable(R.drawable.follow_button));
                    holder.mBtnFollow.setText("S'abonner");
                }
            } else {
                LogUtils.LOGD(TAG, "View is null");
            }

            // The account's numeric id is turned into a string to compare it with the row's id. A
            // match hides the follow button on the signed-in user's own row.
            if (this.mAccountUtils.isAuthenticated() && holder.mItem.getId().equals(String.valueOf(this.mAccountUtils.getUserId()))) {
                holder.mBtnFollow.setVisibility(View.GONE);
            } else {
                holder.mBtnFollow.setVisibility(View.VISIBLE);
                holder.mBtnFollow.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        // A null following flag makes the tap do nothing. When following is true,
                        // a dialog asks for confirmation before the listener is called. When it is
                        // false, the listener is called at once.
                        if (holder.mItem.getFollowing() != null) {
                            if (holder.mItem.getFollowing()) {
                                AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
                                Typeface mTypeface = ResourcesCompat.getFont(CoinAfriqueApplication.instance.getContext(), R.font.montserrat_regular);
                                mBuilder.setTitle(TextFormaterUtils.typeface(mTypeface, CoinAfriqueApplication.instance.getContext().getString(R.string.dialog_builder_title_requesting_unsubscription)));
                                mBuilder.setMessage(TextFormaterUtils.typeface(mTypeface, CoinAfriqueApplication.instance.getContext().getString(R.string.dialog_builder_message_preparing_unsubscription, AdUtils.getUIUserDisplayName(holder.mItem.getName(), ""))));
                                mBuilder.setPositiveButton(TextFormaterUtils.typeface(mTypeface, CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.dialog_positive_button_yes)), new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        // The position is read when the user confirms, so it
                                        // reflects where the row sits at that moment.
                                        mListener.onItemInteraction(holder.mItem, holder.getAdapterPosition());
                                    }
                                });
                                mBuilder.setNegativeButton(TextFormaterUtils.typeface(mTypeface, CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.dialog_negative_button_no)), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                AlertDialog dialog = mBuilder.create();
                                dialog.show();
                            } else {
                                mListener.onItemInteraction(holder.mItem, holder.getAdapterPosition());
                            }
                        }
                    }
                });
                // Row taps reach onListFragmentInteraction only when a listener was supplied.
                holder.mView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onListFragmentInteraction(holder.mItem, holder.getAdapterPosition());
                        }
                    }
                });
            }

            // The placeholder is set on every bind. An empty or null photo URL shows the default
            // profile image instead of loading anything.
            if (holder.mImage instanceof SimpleDraweeView) {
                ((SimpleDraweeView) holder.mImage).getHierarchy().setPlaceholderImage(R.drawable.ic_profil_defaut_b);
                if (!TextUtils.isEmpty(holder.mItem.getUserMainPhoto())) {
                    ((SimpleDraweeView) holder.mImage).setImageURI(holder.mItem.getUserMainPhoto());
                } else {
                    ((SimpleDraweeView) holder.mImage).setActualImageResource(R.drawable.ic_profil_defaut_b);
                }
            }
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer holder wraps the single view that was given to addFooter.
        if (viewType == FOOTER_VIEW_TYPE) {
            LogUtils.LOGD(TAG, "onCreateViewHolder: Footer View type");
            return new FooterViewHolder(mFooterView);
        }
        // Passing attachToRoot as false leaves it to the RecyclerView to add the inflated row.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_followers, parent, false));
    }

    /**
     * Replaces the list reference without changing the old list, then redraws every row.
     */
    public void swap(List<? extends UserAccessor> data) {
        this.mValues = data;
        notifyDataSetChanged();
    }

    /**
     * Clears the previous list in place before taking the new one. If data is that same list
     * object, the adapter ends up empty.
     */
    public void swapData(List<? extends UserAccessor> data) {
        clearData();
        this.mValues = data;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the host. onItemInteraction receives follow and unfollow taps, and
     * onListFragmentInteraction receives taps on the row itself.
     */
    public interface OnFollowerListFragmentInteractionListener {
        void onItemInteraction(UserAccessor item, int pos);

        void onListFragmentInteraction(UserAccessor item, int pos);
    }
}
