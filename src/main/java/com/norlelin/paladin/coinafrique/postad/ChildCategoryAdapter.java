/*
 * Shows a list of child categories, one row per item with its name and an icon, and hands each tap
 * back to a CategoryClickListener. The list may start as null, which shows zero rows, and is
 * swapped in later through setData. The int categoryType picks the fallback icon used when a
 * category has no illustration: 2 uses the home drawable and 1 uses the auto drawable. Any other
 * value leaves the icon view as the layout set it.
 */
package com.norlelin.paladin.coinafrique.postad;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryClickListener;
import com.norlelin.paladin.coinafrique.utils.UIUtils;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ChildCategoryAdapter extends RecyclerView.Adapter<ChildCategoryAdapter.ViewHolder>{
    private CategoryClickListener clickListener;
    private List<? extends CategoryAccessor> categories;
    private Context context;
    /**
     * Fixed at construction. Only the values 1 and 2 are tested in onBindViewHolder, and each
     * holds both icon branches.
     */
    private final int categoryType;

    public ChildCategoryAdapter(Context context, List<? extends CategoryAccessor> categoryAccessors,
                                CategoryClickListener listener, int categoryType)
    {
        this.context = context;
        categories = categoryAccessors;
        clickListener = listener;
        this.categoryType = categoryType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so callers can build the adapter with null and fill it
        // once the data has loaded.
        return categories == null ? 0 : categories.size();
    }

    public void setData(List<? extends CategoryAccessor> categoryAccessors)
    {
        categories = categoryAccessors;
        // Redraws every row. No diff is made between the old and new lists.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CategoryAccessor category = categories.get(position);

        ViewCompat.setElevation(holder.rootView, 4.0f);
        // Storing the category on the holder lets the click listener read the category the holder
        // shows when it is tapped, not one captured in a closure.
        holder.accessor = category;
        holder.labelView.setText(category.getName());
        // A new listener replaces the previous one on each bind, so a recycled holder never fires
        // for its old row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so it reflects changes made since the
                // bind. Callers use it to index their own copy of the list.
                clickListener.onCategoryClicked(holder.getAdapterPosition(), holder.accessor);
            }
        });
        // Example: with type 2 and an empty illustration, the icon becomes a "res" URI whose path
        // is the numeric id of ic_home. With a non-empty illustration, the URI comes from UIUtils
        // instead.
        if (categoryType == 2)
        {
            // real estate category
            if (!TextUtils.isEmpty(holder.accessor.getIllustration())) {
                holder.iconView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                // TextUtils.isEmpty treats both null and "" as missing, so either one falls
                // through to the default icon.
                holder.iconView.setImageURI(UIUtils.getCategoryIllustrationUri(holder.accessor.getIllustration()));
            } else {
                // display the default illustration instead
                Uri defaultIconUri = new Uri.Builder()
                        .scheme(UriUtil.LOCAL_RESOURCE_SCHEME) // "res"
                        .path(String.valueOf(R.drawable.ic_home))
                        .build();
                // The scale type is set before the image URI, so the drawable is laid out centred
                // inside the view from the first draw.
                holder.iconView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                holder.iconView.setImageURI(defaultIconUri);
            }
        }
        else if (categoryType == 1)
        {
            // auto category
            if (!TextUtils.isEmpty(holder.accessor.getIllustration())) {
                holder.iconView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                holder.iconView.setImageURI(UIUtils.getCategoryIllustrationUri(holder.accessor.getIllustration()));
            } else {
                // display the default illustration instead
                Uri defaultIconUri = new Uri.Builder()
                        .scheme(UriUtil.LOCAL_RESOURCE_SCHEME) // "res"
                        .path(String.valueOf(R.drawable.ic_auto))
                        .build();
                holder.iconView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                holder.iconView.setImageURI(defaultIconUri);
            }
        }
    }

    @Override
    public ChildCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the row's layout params. RecyclerView
        // attaches the view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.category_child_layout_v4,
                parent, false);
        return new ViewHolder(v);
    }

    /**
     * Looks up the three views once per inflated row, and keeps the category most recently bound
     * to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        SimpleDraweeView iconView;
        TextView labelView;
        CategoryAccessor accessor;
        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            iconView = itemView.findViewById(R.id.child_category_icon);
            labelView = itemView.findViewById(R.id.child_category);
        }
    }
}
