package com.norlelin.paladin.coinafrique.shared;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlelin.paladin.coinafrique.data.entity.Category;

import java.util.ArrayList;

/**
 * Spinner adapter that shows each Category by its name, both in the closed spinner and in its
 * drop-down list.
 */
public class CategorySpinnerAdapter extends ArrayAdapter<Category> {
    public CategorySpinnerAdapter(Context context, ArrayList<Category> categories) {
        // Resource id 0 is passed because both view methods inflate their own layout instead of
        // using ArrayAdapter's default.
        super(context, 0, categories);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Category category = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the
        // view
        if (convertView == null) {
            // attachToRoot is false so the parent lays the row out itself, because an AdapterView
            // throws if a child is added to it directly.
            convertView = LayoutInflater.from(getContext()).inflate(
                    android.R.layout.simple_spinner_dropdown_item, parent,
                    false);
        }
        // populate the data into the template view using the data object
        TextView name = (TextView) convertView.findViewById(android.R.id.text1);
        name.setText(category.getName());
        // return the completed view to render on screen
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Category category = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the
        // view
        if (convertView == null) {
            // The closed spinner uses the same drop-down layout, so the selected value and the
            // list rows look the same.
            convertView = LayoutInflater.from(getContext()).inflate(
                    android.R.layout.simple_spinner_dropdown_item, parent,
                    false);
        }
        // populate the data into the template view using the data object
        TextView name = (TextView) convertView.findViewById(android.R.id.text1);
        name.setText(category.getName());
        // return the completed view to render on screen
        return convertView;
    }
}
