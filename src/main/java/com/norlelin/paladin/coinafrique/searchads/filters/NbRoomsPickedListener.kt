/*
 * Parses the picked number text and passes it to the presenter as the room count.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.searchads.filters.list.NumberPickedListener

class NbRoomsPickedListener(val activity: FiltersActivity) : NumberPickedListener {


    override fun onNumberPicked(value: String) {
        // toInt throws NumberFormatException if the picked text is not a plain integer.
        activity.presenter.onNumberRoomsPicked(value.toInt())
    }
}
