/*
 * Binds a two-level list of localities to an expandable list: each ProxyLocality is a group and
 * its childs list supplies the child rows, with both kinds of row drawn from the same selection
 * layout. Checking a row's radio button reports the pick through LocalityClickListener. A child
 * row reports its proxy and group position, and a group row reports the group id. Tapping a
 * group's title or arrow expands or collapses it through the list view given at construction, but
 * only when the group has children. Positions double as ids, and ids are declared unstable.
 */
package com.norlelin.paladin.coinafrique.shared.localitypicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.proxymodels.ProxyChildLocality;
import com.norlelin.paladin.coinafrique.data.proxymodels.ProxyLocality;

import java.util.List;

public class LocalityListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Needed so click handlers inside group rows can expand and collapse groups.
     */
    private ExpandableListView listView;
    private LocalityClickListener clickListener;
    /**
     * Read by index and never changed here, so a group or child position past its size throws from
     * List.get.
     */
    private List<ProxyLocality> localities;


    public LocalityListAdapter(Context context, List<ProxyLocality> localities, LocalityClickListener clickListener,
                               ExpandableListView listView) {
        this.localities = localities;
        this.context = context;
        this.clickListener = clickListener;
        this.listView = listView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.localities.get(groupPosition).childs.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Only a change to checked is reported; the unchecked change caused by resetting a reused row
     * is ignored.
     */
    private void onChildCheckedChanged(ProxyChildLocality locality, int groupPosition, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.clickListener.onChildLocalityClicked(locality, groupPosition);
        }
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final ProxyChildLocality locality = (ProxyChildLocality) getChild(groupPosition, childPosition);

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.filter_adapter_item_selection, parent, false);
        }

        final TextView txt_nom = (TextView) convertView.findViewById(R.id.listTitle);
        txt_nom.setText(locality.nom);

        // Indents the child title by the dimen_32 size so children sit right of their group; the
        // cast needs the title's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) txt_nom.getLayoutParams();
        layoutParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_32);

        RadioButton radioButton = (RadioButton) convertView.findViewById(R.id.items_selection_item_radio);

        // Cleared before the new listener is set: on a reused row the old listener sees an
        // unchecked change and does nothing, and every row is shown unchecked on each bind.
        radioButton.setChecked(false);
        radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onChildCheckedChanged(locality, groupPosition, buttonView, isChecked);
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.localities.get(groupPosition).childs.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.localities.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.localities.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Uses the expansion state captured when the row was bound; groups without children are left
     * alone, since they are picked through their radio button or the list's group click handler.
     */
    private void toggleGroup(boolean hasChildren, boolean isExpanded, final int groupPosition, View v) {
        if (hasChildren) {
            if (isExpanded) {
                listView.collapseGroup(groupPosition);
            } else {
                listView.expandGroup(groupPosition);
            }
        }
    }

    private void onGroupCheckedChanged(ProxyLocality group, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.clickListener.onLocalityClicked(group.id);
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        final ProxyLocality group = (ProxyLocality) getGroup(groupPosition);

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context)
                    .inflate(R.layout.filter_adapter_item_selection, parent, false);
        }

        // Decides both whether the arrow is shown and whether title and arrow taps toggle the
        // group.
        final boolean hasChildren = !(group.childs.isEmpty());

        ImageView ivGroupIndicator = (ImageView) convertView.findViewById(R.id.groupIndicator);
        // Arrow up for an expanded group, down for a collapsed one, and hidden entirely when there
        // are no children.
        ivGroupIndicator.setImageResource(isExpanded ? R.drawable.ic_icon_arrow_up : R.drawable.ic_icon_arrow_down);
        ivGroupIndicator.setVisibility(hasChildren ? View.VISIBLE : View.GONE);

        final TextView txt_nom = (TextView) convertView.findViewById(R.id.listTitle);
        txt_nom.setText(group.nom);

        // The same listener goes on the arrow and the title, so either one toggles the group.
        View.OnClickListener onClickListener = (v) -> {
            toggleGroup(hasChildren, isExpanded, groupPosition, v);
        };

        ivGroupIndicator.setOnClickListener(onClickListener);
        txt_nom.setOnClickListener(onClickListener);

        RadioButton radioButton = (RadioButton) convertView.findViewById(R.id.items_selection_item_radio);

        // Reset before the listener is replaced, for the same reason as in child rows.
        radioButton.setChecked(false);
        radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onGroupCheckedChanged(group, buttonView, isChecked);
        });
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they change whenever the list contents change.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Lets the list deliver child row clicks to its child click listener.
        return true;
    }


}
