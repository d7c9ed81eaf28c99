/*
 * Binds a list of ads to item rows showing a title, a description and an image, and forwards row
 * taps to an optional listener. onCreateViewHolder inflates the row layout and ViewHolder caches
 * its child views. onBindViewHolder fills those views from the ad at the given position and stores
 * that ad in mItem. The click handler reads mItem when the tap happens, so it reports the ad bound
 * at that moment rather than the one bound when the row was created.
 */
package com.norlelin.paladin.coinafrique.collection;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;

import java.util.List;

public class MyCollectionRecyclerViewAdapter extends RecyclerView.Adapter<MyCollectionRecyclerViewAdapter.ViewHolder> {

    /**
     * Kept by reference as passed to the constructor; if it is null, getItemCount reports 0, so no
     * row is ever bound.
     */
    private final List<? extends AdAccessor> adList;
    private final OnListFragmentInteractionListener listener;

    public MyCollectionRecyclerViewAdapter(List<? extends AdAccessor> adList, OnListFragmentInteractionListener listener) {
        this.adList = adList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_collection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = adList.get(position);
        holder.mTitle.setText(adList.get(position).getTitle());
        holder.mDescription.setText(adList.get(position).getDescription());
        // Rows are recycled, so the image is cleared when the ad has no photo; otherwise a reused
        // row would keep the previous ad's picture.
        if(holder.mItem.getPhoto_url() != null){
            holder.mImageView.setImageURI(Uri.parse(holder.mItem.getPhoto_url().getNormal()));
        } else {
            holder.mImageView.setImageDrawable(null);
        }

        // A fresh listener is attached on every bind; when no listener was given, taps do nothing.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Notify the listener that an item has been selected.
                    listener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if(adList != null) {
            return adList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        /**
         * Not final because each bind of a recycled holder reassigns it to the ad now shown.
         */
        public AdAccessor mItem;
        public final TextView mDescription;
        public final TextView mTitle;
        public final ImageView mImageView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mTitle = view.findViewById(R.id.title);
            mDescription = view.findViewById(R.id.description);
            mImageView = view.findViewById(R.id.image);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mDescription.getText() + "'";
        }
    }

    /**
     * Receives the AdAccessor of the tapped row.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(AdAccessor collection);
    }
}
