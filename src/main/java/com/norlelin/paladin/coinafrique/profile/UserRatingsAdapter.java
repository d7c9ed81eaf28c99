/*
 * RecyclerView adapter that shows ratings, one row per RatingAccessor: rater name and photo, rated
 * ad title, star value, comment and creation time. The list is kept as the reference passed in.
 * onCreateViewHolder inflates each row, ViewHolder caches its child views, and onBindViewHolder
 * fills them.
 */
package com.norlelin.paladin.coinafrique.profile;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.data_accessors.RatingAccessor;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.TimeUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;

import java.util.List;

public class UserRatingsAdapter extends RecyclerView.Adapter<UserRatingsAdapter.ViewHolder> {

    private static final String TAG = LogUtils.makeLogTag(UserRatingsAdapter.class);
    private Context mContext;
    private List<? extends RatingAccessor> mDataSet;


    public UserRatingsAdapter(Context context, List<? extends RatingAccessor> dataSet) {
        mContext = context;
        mDataSet = dataSet;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data is available.
        return mDataSet == null ? 0 : mDataSet.size();
    }


    @Override
    public void onBindViewHolder(UserRatingsAdapter.ViewHolder holder, int position) {
        // Each rating must have a non-null ad and rater, since both are dereferenced below.
        RatingAccessor rating = mDataSet.get(position);
        LogUtils.LOGD(TAG, "onBindRealmViewHolder : " + rating.getAd().getTitle());
        holder.raterName.setText(String.format("%s", rating.getRater().getName()));
        holder.adName.setText(rating.getAd().getTitle());
        // The value is stored as text and must parse as a float; for example "4.5" fills four and
        // a half stars.
        holder.rating.setRating(Float.parseFloat(rating.getValue()));
        Logger.e("Rating : " + rating.getValue());
        holder.comment.setText(rating.getComment());
        // With a photo URL the image is drawn as a circle with a 6-pixel white border, showing the
        // default drawable as placeholder until the URL loads.
        if (!TextUtils.isEmpty(rating.getRater().getUserMainPhoto())) {
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);
            roundingParams.setBorder(Color.WHITE, 6);
            roundingParams.setRoundAsCircle(true);
            holder.profilImage.getHierarchy().setRoundingParams(roundingParams);
            holder.profilImage.getHierarchy().setPlaceholderImage(R.drawable.ic_profil_defaut_b);
            holder.profilImage.setImageURI(Uri.parse(rating.getRater().getUserMainPhoto()));
        } else {
            //Set default profile image
            Uri uri;
            // Without a photo the default drawable is loaded through a res: URI built from its
            // resource id, so the view loads it the same way as a remote image.
            uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.ic_profil_defaut_b))
                    .build();
            holder.profilImage.setImageURI(uri);
        }
        LogUtils.LOGD(TAG, "Created at : " + rating.getDateCreated());
        holder.ratingTime.setText(TimeUtils.formatHumanFriendlyShortEstimation(CoinAfriqueApplication.instance.getContext(), rating.getDateCreated()));
    }

    @Override
    public UserRatingsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the application context and not attached to the parent, as
        // RecyclerView requires.
        View v = LayoutInflater.from(CoinAfriqueApplication.instance.getContext())
                .inflate(R.layout.rating, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Looks up each row's child views once so that rebinding avoids repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final SimpleDraweeView profilImage;
        public final AppCompatTextView raterName;
        public final RatingBar rating;
        public final TextView adName;
        public final TextView comment;
        public final TextView ratingTime;

        public ViewHolder(View itemView) {
            super(itemView);
            profilImage = (SimpleDraweeView) itemView.findViewById(R.id.profil_image);
            raterName = (AppCompatTextView) itemView.findViewById(R.id.rater_name);
            rating = (RatingBar) itemView.findViewById(R.id.rating);
            adName = (TextView) itemView.findViewById(R.id.ad_name);
            comment = (TextView) itemView.findViewById(R.id.comment);
            ratingTime = (TextView) itemView.findViewById(R.id.rating_time);
        }

    }
}
