/*
 * Declares a locality's int id, name, country id, String parent id, latitude and longitude, public
 * flag, and nested sub-localities held as Locality objects.
 */
package com.norlelin.paladin.coinafrique.data.data_accessors;

import com.norlelin.paladin.coinafrique.data.entity.Locality;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Extending Serializable makes every implementation Serializable, so implementing classes must
 * keep their fields, including the sub-locality list, serializable as well, or writing them throws
 * NotSerializableException.
 */
public interface LocalityAccessor extends Serializable {
    int getId();

    void setId(int localityId);

    String getName();

    void setName(String name);

    ArrayList<Locality> getSubLocalities();

    void setSubLocalities(ArrayList<Locality> subLocalities);

    int getCountryId();

    void setCountryId(int countryId);

    void setParentId(String parentId);

    String getParentId();

    public void setLatitude(double latitude);

    double getLatitude();

    public void setLongitude(double longitude);

    double getLongitude();

    boolean isPublic();

    void setPublic(boolean aPublic);
}
