/*
 * A spinner adapter whose entry 0 works as a placeholder: getView shows it in the closed spinner,
 * but getDropDownView hides its row so it cannot be picked from the list. Both views use the same
 * colored layout, and the text comes from android.R.id.text1.
 */
package com.norlelin.paladin.coinafrique.shared

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.norlelin.paladin.coinafrique.R

class EmptyDefaultSpinnerArrayAdapter(context: Context, private val dataList: List<String>) : ArrayAdapter<String>(
    context, R.layout.simple_spinnter_item_colored_top_pad, dataList) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            inflater.inflate(R.layout.simple_spinnter_item_colored_top_pad, parent, false)
        } else {
            convertView
        }
        val textView = view.findViewById<TextView>(android.R.id.text1)
        // Recycled drop-down rows may arrive hidden, so visibility is set in both branches.
        // Without the VISIBLE reset, a reused placeholder view would hide a real entry.
        if (position == 0){
            view.visibility = View.GONE
        }else{
            view.visibility = View.VISIBLE
            textView.text = dataList[position]
        }

        return view
    }

    /**
     * The count includes the placeholder, so a list of 4 strings gives 4 rows with 3 that can be
     * picked.
     */
    override fun getCount(): Int {
        return dataList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            inflater.inflate(R.layout.simple_spinnter_item_colored_top_pad, parent, false)
        } else {
            convertView
        }
        val textView = view.findViewById<TextView>(android.R.id.text1)
        textView.text = dataList[position]
        return view
    }
}
