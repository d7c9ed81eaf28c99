/*
 * Shows a list of VehicleModel entries in a RecyclerView. LabelVehicle entries render as header
 * rows and all others as clickable rows. The mode picks which field each row shows and sends to
 * the listener: model name, make id, or trim. setData appends to the held list or replaces it,
 * while displayFilteredList always replaces it. When showIcon is enabled, maker logos appear only
 * on positions below showIconMaxIndex.
 */
package com.norlelin.paladin.coinafrique.postad.autosteps.autoinfosteps;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.data_accessors.VehicleModelAccessor;
import com.norlelin.paladin.coinafrique.data.entity.VehicleModel;
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils;
import com.norlelin.paladin.coinafrique.utils.UIUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AutoInfolListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Returned by getItemViewType and checked in onCreateViewHolder to choose the row layout.
	 */
	public static int TYPE_LABEL = 1;
	public static int TYPE_ITEM = 2;

	private boolean showIcon = false;
	/**
	 * Defaults to 0, so setting showIcon alone shows no logos until a maximum index is also set.
	 */
	private int showIconMaxIndex;


	/**
	 * Maker = 2, Model = 1, Version = 3
	 */

	public static int MODEL = 1;
	public static int MAKER = 2;
	public static int VERSION = 3;
	private int viewType;


	private VehicleClickListener listener;
	private List<VehicleModel> data;
	private Context context;
	private int mode;

	public AutoInfolListAdapter( List<? extends VehicleModelAccessor> data, Context context,
	                      VehicleClickListener listener, int viewType, int mode ) {
		// Keeps the caller's list itself through an unchecked cast, so later appends in setData
		// change that same list.
		this.data = ( List<VehicleModel> ) data;
		this.context = context;
		this.listener = listener;
		this.viewType = viewType;
		this.mode = mode;
	}

	/**
	 * Replaces the list wholesale and redraws every row, with no item-level animation.
	 */
	public void displayFilteredList( List<? extends VehicleModelAccessor> carModels ) {
		data = ( List<VehicleModel> ) carModels;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public int getItemViewType( int position ) {
		// Any entry that is a LabelVehicle becomes a header. Everything else is an item row.
		return data.get( position ) instanceof LabelVehicle ? TYPE_LABEL : TYPE_ITEM;
	}

	public int getShowIconMaxIndex() {
		return showIconMaxIndex;
	}

	@Override
	public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
		if ( holder instanceof LabelViewHolder ) {
			( ( LabelViewHolder ) holder ).bind( data.get( position ) );
		} else if ( holder instanceof ViewHolder ) {
			( ( ViewHolder ) holder ).bind( data.get( position ), position );
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
		// Any type other than TYPE_ITEM inflates the header layout.
		if ( viewType == TYPE_ITEM ) {
			return new ViewHolder( LayoutInflater.from( context ).inflate( R.layout.item_maker,
					parent, false  ));
		} else {
			return new LabelViewHolder( LayoutInflater.from( context )
					.inflate( R.layout.filter_adapter_item_searchable_category, parent,
							false ) );
		}

	}

	public void setData( @NonNull List<? extends VehicleModelAccessor> data ) {
		// Appends only when a list already exists and the new one is non-empty. For example, 10
		// held items plus 5 new ones gives notifyItemRangeInserted(10, 5). Otherwise the list is
		// replaced, so passing an empty list clears the adapter.
		if ( this.data != null && data.size() > 0 ) {
			int startSize = getItemCount();
			this.data.addAll( ( List<VehicleModel> ) data );
			notifyItemRangeInserted( startSize, data.size() );

		} else {
			this.data = ( List<VehicleModel> ) data;
			notifyDataSetChanged();
		}
	}

	public void setShowIcon( boolean showIcon ) {
		this.showIcon = showIcon;
	}

	public void setShowIconMaxIndex( int showIconMaxIndex ) {
		this.showIconMaxIndex = showIconMaxIndex;
	}

	public interface VehicleClickListener {
		void onVehiculeSelected( String makerName, int mode );
	}

	public class LabelViewHolder extends RecyclerView.ViewHolder {
		TextView label;

		public LabelViewHolder( View rowView ) {
			super( rowView );
			label = rowView.findViewById( R.id.searchable_category_label );
		}

		public void bind( VehicleModel vehicleModel ) {
			LabelVehicle labelVehicle = ( LabelVehicle ) vehicleModel;
			TextView title = itemView.findViewById( R.id.searchable_category_label );
			title.setText( labelVehicle.getLabel() );
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView makerName;

		public ViewHolder( View rowView ) {
			super( rowView );
			makerName = rowView.findViewById( R.id.maker_name );
		}

		public void bind( VehicleModel vehicle, int position ) {
			// A mode outside MODEL, MAKER and VERSION leaves the text empty, which hides the row
			// below.
			String maker = "";
			if(mode == MODEL)
				maker = vehicle.getModelName();
			else if(mode == MAKER)
				maker = vehicle.getMakeId();
			else if(mode == VERSION)
				maker = vehicle.getTrim();

			// Rows with no text are set to GONE but still occupy an adapter position.
			if ( !TextUtils.isEmpty( maker ) ) {

				itemView.setVisibility( View.VISIBLE );
				// Captures the value so the click reports the same text that is displayed, before
				// capitalization.
				final String selectedName = maker;


				makerName.setText( TextFormaterUtils.capitalize( maker ) );
				itemView.setOnClickListener( new View.OnClickListener() {
					@Override
					public void onClick( View v ) {
						listener.onVehiculeSelected( selectedName, mode );
					}
				} );

			} else
				itemView.setVisibility( View.GONE );


			SimpleDraweeView imageView = itemView.findViewById( R.id.logo );
			// Counts positions across header rows as well. For example, a maximum of 5 shows logos
			// on positions 0 to 4. The logo always comes from the make id, whatever the mode.
			if ( showIcon && position < showIconMaxIndex ) {
				imageView.setImageURI( UIUtils.getLogoIllustrationUri( vehicle.getMakeId() ) );
				imageView.setVisibility( View.VISIBLE );
			} else
				imageView.setVisibility( View.GONE );

		}
	}
}
