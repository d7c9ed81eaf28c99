/*
 * RecyclerView adapter that shows each category as a title and an image, and reports taps to a
 * CategoryClickListener. Data is given at construction or later through setData. setData may first
 * remove Category.ALL from the given list. Binding shows a fixed icon for Category.ALL, the remote
 * illustration when one exists, and otherwise a bundled drawable.
 */
package com.norlelin.paladin.coinafrique.shared.categorypicker;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Category;
import com.norlelin.paladin.coinafrique.utils.UIUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> {

  private CategoryClickListener listener;
  private List<? extends CategoryAccessor> data;
  private Context context;
  private boolean classicsOnly;
  /**
   * When set, setData strips the Category.ALL entry out of any incoming list.
   */
  private boolean excludeAllCategory;

  public CategoryListAdapter(Context context, List<? extends CategoryAccessor> data,
      CategoryClickListener listener, boolean classicsOnly, boolean excludeAllCategory) {
    this.context = context;
    this.data = data;
    this.listener = listener;
    this.classicsOnly = classicsOnly;
    this.excludeAllCategory = excludeAllCategory;
  }

  @Override
  public int getItemCount() {
    // Null data, as passed by the grid fragment at construction, counts as an empty list.
    return data == null ? 0 : data.size();
  }

  public void setData(List<? extends CategoryAccessor> data) {
    // Only the first entry that is the Category.ALL instance is removed, and the search then
    // stops. The caller's list itself changes. If the list cannot be changed, the error is logged
    // and the list is shown as given.
    if (excludeAllCategory) {
      for (int i = 0; i < data.size(); i++) {
        if (data.get(i) == Category.ALL) {
          try {
            data.remove(data.get(i));
          } catch (UnsupportedOperationException e) {
            Log.e(getClass().getSimpleName(), "UnsupportedOperationException");
          } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
          }
          break;
        }
      }
    }

    this.data = data;
    notifyDataSetChanged();
  }


  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    // The holder's current adapter position is used to read the item.
    CategoryAccessor category = data.get(holder.getAdapterPosition());

    holder.title.setText(category.getName());
    if (category == Category.ALL) {
      holder.illustration.setActualImageResource(R.drawable.ic_categories);
    } else {
      if (!TextUtils.isEmpty(category.getIllustration())) {

        // CENTER_INSIDE keeps the whole illustration visible inside the view.
        holder.illustration.getHierarchy()
            .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);

        holder.illustration.setImageURI(
            UIUtils.getCategoryIllustrationUri(category.getIllustration()));
      } else {
        Uri resourceUri =
            new Uri.Builder().scheme("res").path(
                String.valueOf(R.drawable.ic_icone_motos)).build();
        holder.illustration.setImageURI(resourceUri);
      }
    }

    // The lambda keeps the position from bind time, and onItemClicked reads the item at that
    // position.
    holder.itemView.setOnClickListener(view -> onItemClicked(holder, position, view));
  }

  private void onItemClicked(ViewHolder holder, int position, View view) {
    // The listener gets the holder's current position together with the item found at the
    // bind-time position.
    listener.onCategoryClicked(holder.getAdapterPosition(), data.get(position));
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflate the custom layout
    View itemView =
        LayoutInflater.from(context).inflate(R.layout.category_parent_layout, parent, false);

    // Return a new holder instance
    return new ViewHolder(itemView);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    SimpleDraweeView illustration;
    TextView title;

    ViewHolder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.parent_category);
      illustration = itemView.findViewById(R.id.image_category);
    }
  }
}
