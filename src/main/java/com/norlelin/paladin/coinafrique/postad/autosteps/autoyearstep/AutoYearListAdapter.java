/*
 * Shows a list of year strings in the maker row layout with its logo hidden, and forwards a tapped
 * year to a VehicleYearClickListener. The list reference can be swapped with setDatat, which
 * redraws every row.
 */
package com.norlelin.paladin.coinafrique.postad.autosteps.autoyearstep;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.paladin.coinafrique.R;

import java.util.List;

public class AutoYearListAdapter extends RecyclerView.Adapter<AutoYearListAdapter.ViewHolder> {


    private List<String> years;
    private Context context;
    private VehicleYearClickListener listener;

    public AutoYearListAdapter(List<String> years, Context context, VehicleYearClickListener listener) {
        this.years = years;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first load, counts as empty.
        return years == null ? 0 : years.size();
    }

    /**
     * Keeps the given list reference, which may be a filtered subset or null, and refreshes every
     * row.
     */
    public void setDatat(List<String> yearsIn){
        this.years = yearsIn;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Reads the holder's current adapter position rather than the position argument.
        holder.makerName.setText(years.get(holder.getAdapterPosition()));
        holder.itemView.findViewById(R.id.logo).setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so the reported year comes from the
                // list that is set at that moment.
                listener.onYearClicked(years.get(holder.getAdapterPosition()));
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_maker, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView makerName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            makerName = (TextView) itemView.findViewById(R.id.maker_name);

        }
    }


    public interface VehicleYearClickListener{
        void onYearClicked(String year);
    }


}
