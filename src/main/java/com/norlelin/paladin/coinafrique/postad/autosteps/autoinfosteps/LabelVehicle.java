/*
 * A VehicleModel subtype that also carries a fixed text label, set once in the constructor and
 * read through getLabel.
 */
package com.norlelin.paladin.coinafrique.postad.autosteps.autoinfosteps;

import com.norlelin.paladin.coinafrique.data.entity.VehicleModel;

class LabelVehicle extends VehicleModel {

    private String label;

    public LabelVehicle(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
