/*
 * Converts Locality entities into the proxy objects the locality list adapter displays, two levels
 * deep: each top-level locality becomes a ProxyLocality group and its sub-localities become
 * ProxyChildLocality children. Deeper levels are not converted, and a child keeps its own
 * sub-locality list as is.
 */
package com.norlelin.paladin.coinafrique.shared.localitypicker;

import com.norlelin.paladin.coinafrique.data.entity.Locality;
import com.norlelin.paladin.coinafrique.data.proxymodels.ProxyChildLocality;
import com.norlelin.paladin.coinafrique.data.proxymodels.ProxyLocality;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class LocalityWrapper {
    private static final String logTag = LogUtils.makeLogTag(LocalityWrapper.class);
    /**
     * Null or empty input gives an empty list. Each child's parentId string is parsed with
     * Integer.parseInt, so a null or non-numeric value throws NumberFormatException and stops the
     * whole conversion.
     */
    public static List<ProxyChildLocality> getChildLocalityProxies(List<Locality> childLocalities) {
        List<ProxyChildLocality> proxyLocalities = new ArrayList<>();
        if (childLocalities != null && !childLocalities.isEmpty()) {
            for(Locality accessor : childLocalities) {
                ProxyChildLocality proxyLoc = new ProxyChildLocality();
                proxyLoc.id = accessor.getId();
                proxyLoc.nom = accessor.getName();
                proxyLoc.pays = accessor.getCountryId();
                proxyLoc.parentId = Integer.parseInt(accessor.getParentId());
                proxyLoc.latitude = accessor.getLatitude();
                proxyLoc.longitude = accessor.getLongitude();
                proxyLoc.subLocalities = accessor.getSubLocalities();
                proxyLocalities.add(proxyLoc);
            }
            Logger.e("Final size : "+proxyLocalities.size());
        }
        return proxyLocalities;
    }

    /**
     * Null input gives an empty list. Example: two regions, one with 3 sub-localities and one with
     * none, yield 2 groups with childs sizes 3 and 0; the second then shows no arrow and is picked
     * by tapping it.
     */
    public static List<ProxyLocality> getLocalityProxies(List<Locality> localities) {
        List<ProxyLocality> proxyLocalities = new ArrayList<>();
        if (localities == null) return proxyLocalities;
        for(Locality accessor : localities) {
            ProxyLocality proxyLoc = new ProxyLocality(accessor.getName(),
                    getChildLocalityProxies(accessor.getSubLocalities()), accessor.getParentId());
            proxyLoc.id = accessor.getId();
            proxyLoc.pays = accessor.getCountryId();
            proxyLoc.latitude = accessor.getLatitude();
            proxyLoc.longitude = accessor.getLongitude();
            proxyLoc.parentId = accessor.getParentId();
            Logger.e("childs size : "+proxyLoc.childs.size());
            proxyLocalities.add(proxyLoc);
        }
        Logger.e("proxyLocalities size : "+proxyLocalities.size());
        return proxyLocalities;
    }
}
