/*
 * Binds countries to RecyclerView rows that show the name, plus a check icon on the row whose code
 * equals selectedCode. Row taps send the adapter position and country code to a
 * CountryClickListener. setData replaces the list and refreshes every row.
 */
package com.norlelin.paladin.coinafrique.shared.countrypicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.data_accessors.CountryAccessor;

import java.util.List;

class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.ViewHolder> {
    private List<? extends CountryAccessor> countries;
    private Context context;
    private CountryClickListener clickListener;
    /**
     * Compared against each country's code during binding. Null or empty means nothing is marked.
     */
    private String selectedCode;

    public CountryListAdapter(List<? extends CountryAccessor> countries, Context context, CountryClickListener clickListener) {
        this.countries = countries;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CountryAccessor country = countries.get(position);
        holder.countryName.setText(country.getName());
        // With no selected code, the icon keeps the visibility set by the item layout.
        if (!TextUtils.isEmpty(selectedCode)) {
            holder.checkedIcon.setVisibility(
                    country.getCode().equals(selectedCode) ? View.VISIBLE : View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, so it can be -1 if the row is no
                // longer in the adapter. NewCountryPickerFragment maps -1 to its first country.
                clickListener.onCountryClicked(holder.getAdapterPosition(), country.getCode());
            }
        });
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_country, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Triggers no refresh, so it affects only rows bound afterwards. NewCountryPickerFragment
     * calls it before attaching the adapter.
     */
    public void setSelectedCode(String code) {
        selectedCode = code;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows, which lets the adapter be built before countries are
        // loaded.
        return countries == null ? 0 : countries.size();
    }

    public void setData(List<? extends CountryAccessor> countries) {
        this.countries = countries;
        notifyDataSetChanged();
    }

    public interface CountryClickListener {
        void onCountryClicked(int position, String code);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView countryName;
        ImageView checkedIcon;
        public ViewHolder(View itemView) {
            super(itemView);
            countryName = itemView.findViewById(R.id.country_name);
            checkedIcon = itemView.findViewById(R.id.checked);
        }
    }
}
