/*
 * Plain fragment that only inflates the fragment_search_categories layout, with no arguments,
 * state or listeners; its empty public constructor lets the framework recreate it.
 */
package com.norlelin.paladin.coinafrique.searchads.searchcategories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norlelin.paladin.coinafrique.R;

public class SearchCategoriesFragment extends Fragment {

    public SearchCategoriesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_categories, container, false);
    }
}
