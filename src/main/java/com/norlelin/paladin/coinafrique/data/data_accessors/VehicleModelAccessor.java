/*
 * Declares getter and setter pairs for a vehicle model record: make and maker name, model id and
 * name, seats, doors, transmission, body, year, trim, fuel and a URL. Numeric values use boxed
 * Integer, so each can be null. The make id is a String while the model id is an Integer.
 */
package com.norlelin.paladin.coinafrique.data.data_accessors;

public interface VehicleModelAccessor {

    String getMakeId();

    void setMakeId(String makeId);

    String getModelName();

    void setModelName(String modelName);

    Integer getModelId();

    void setModelId(Integer modelId);

    Integer getSeats();

    void setSeats(Integer seats);

    Integer getDoors();

    void setDoors(Integer doors);

    String getTransmissionType();

    void setTransmissionType(String transmissionType);

    String getBody();

    void setBody(String body);

    Integer getManufacturingYear();

    void setManufacturingYear(Integer manufacturingYear);

    String getTrim();

    void setTrim(String trim);

    String getEngineFuel();

    void setEngineFuel(String engineFuel);

    String getUrl();

    void setUrl(String url);

    String getMakerName();

    void setMakerName(String makerName);
}
