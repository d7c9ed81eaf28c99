/*
 * Groups child localities under one parent for an expandable list, with Gson filling it from JSON
 * keys such as childs and parent.
 */
package com.norlelin.paladin.coinafrique.data.proxymodels;

import com.google.gson.annotations.SerializedName;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class ProxyLocality extends ExpandableGroup<ProxyChildLocality> {

    @SerializedName("name")
    public String nom;
    @SerializedName("id")
    public int id;
    @SerializedName("pays")
    public int pays;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;

    @SerializedName("parent")
    public String parentId;

    @SerializedName("childs")
    public List<ProxyChildLocality> childs;

    /**
     * Passes title and items to ExpandableGroup and also stores them in nom and childs, so both
     * start out the same. The coordinates, id and pays are left at 0.
     */
    public ProxyLocality(String title, List<ProxyChildLocality> items, String mParentId) {
        super(title, items);
        this.nom = title;
        this.childs = items;
        this.parentId = mParentId;
    }
}
