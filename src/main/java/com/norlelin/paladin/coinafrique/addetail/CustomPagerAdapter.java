/*
 * Supplies a ViewPager with one page per photo, each a SimpleDraweeView loading the photo's
 * normal-size URL. A click on a page passes that URL to the PickImageListener given at
 * construction. Each inflated layout is both the page view and the pager's key object, and pages
 * are added and removed by hand in instantiateItem and destroyItem.
 */
package com.norlelin.paladin.coinafrique.addetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.entity.Photo;
import com.norlelin.paladin.coinafrique.utils.RetainingDataSourceSupplier;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class CustomPagerAdapter extends PagerAdapter {

    private final Context context;
    private boolean enabled;
    private ArrayList<Photo> photos;

    private PickImageListener listener;


    CustomPagerAdapter(@NonNull Context context
            , ArrayList<Photo> images, boolean enabled, PickImageListener listener) {
        this.context = context;
        this.photos = images;
        this.enabled = enabled;
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never calls instantiateItem for it.
        return photos != null ? photos.size() : 0;
    }

    @Override
    @NotNull
    public Object instantiateItem(@NotNull ViewGroup collection, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without attaching so the adapter can add the page itself with
        // collection.addView below, as PagerAdapter expects.
        View layout = inflater.inflate(R.layout.image_slider_layout, collection, false);
        new RetainingDataSourceSupplier<>();
        SimpleDraweeView draweeView = layout.findViewById(R.id.image_preview);
        final Photo photo = photos.get(position);
        draweeView.setImageURI(photo.getNormal());

        draweeView.setOnClickListener(v-> onPhotoClick(photo, v));

        collection.addView(layout);

        // Returning the layout as the key is what lets isViewFromObject use a plain identity
        // check.
        return layout;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes the pager rebuild all pages on notifyDataSetChanged,
        // so a changed photo list is always reloaded.
        return POSITION_NONE;
    }

    private void onPhotoClick(Photo photo, View v) {
        // The listener is called without a null check, so one must be supplied.
        listener.onImagePicked(photo.getNormal());
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        return view == object;
    }

    interface PickImageListener {
        void onImagePicked(String imageUrl);
    }
}
