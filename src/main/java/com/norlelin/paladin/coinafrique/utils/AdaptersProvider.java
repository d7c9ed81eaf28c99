/*
 * List adapters for choice rows: one shows plain strings in single-choice rows and can swap its
 * data, and the other shows CategoryAccessor names in multiple-choice rows. Both inflate platform
 * layouts, fill the text1 TextView and reuse convertView when the list recycles a row.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;

import java.util.ArrayList;

public class AdaptersProvider {

    /**
     * Keeps its own items reference and overrides getCount and getItem to read it, so swap can
     * replace the data without going through ArrayAdapter's internal list.
     */
    public static class SingleChoiceListAdapter extends ArrayAdapter<String>
    {
        private ArrayList<String> items;
        private Context context;

        public SingleChoiceListAdapter(Context context, ArrayList<String> items) {
            super(context, 0, items);
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list shows as empty, and with a count of 0 the list never asks getItem or
            // getView for a position.
            return items != null ? items.size() : 0;
        }

        @Override
        public String getItem(int position)
        {
            return items != null ? items.get(position) : null;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Get the data item for this position
            String item = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
            }
            // Lookup view for data population
            TextView tvName = (TextView) convertView.findViewById(android.R.id.text1);

            // Loads the montserrat_regular font from the application context on every bind and
            // applies it to the text through TextFormaterUtils.typeface.
            tvName.setText(TextFormaterUtils.typeface(ResourcesCompat.getFont(CoinAfriqueApplication.instance.getContext(), R.font.montserrat_regular), item));

            return convertView;
        }

        /**
         * Replaces the list by reference, so later changes made to countries appear after the next
         * notifyDataSetChanged; passing null empties the adapter.
         */
        public void swap(ArrayList<String> countries)
        {
            items = countries;
            notifyDataSetChanged();
        }
    }

    /**
     * The class is not static, so it can only be created from an AdaptersProvider instance, for
     * example provider.new MultipleChoiceListAdapter(ctx, list).
     */
    public class MultipleChoiceListAdapter extends ArrayAdapter<CategoryAccessor>
    {
        public MultipleChoiceListAdapter(Context context, ArrayList<CategoryAccessor> categories) {
            super(context, 0, categories);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Get the data item for this position
            CategoryAccessor category = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            }
            // Lookup view for data population
            TextView tvName = (TextView) convertView.findViewById(android.R.id.text1);

            // A null category leaves the row's text untouched, so a recycled row keeps showing its
            // previous name.
            if (category != null)
            {
                tvName.setText(category.getName());
            }

            return convertView;
        }
    }
}
