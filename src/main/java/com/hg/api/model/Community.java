/*
 * Holds one community's name, address, coordinates and region codes as Gson maps them to and from
 * the annotated JSON keys; each field has a reader and a setter of the same name that returns
 * this.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Community implements Serializable {
    @SerializedName("id") private int id;
    @SerializedName("address") private String address;
    @SerializedName("name") private String name;
    /**
     * Both coordinates default to 0 when their keys are missing, so a community sent without a
     * location reads as the point at longitude 0, latitude 0.
     */
    @SerializedName("longitude") private double longitude;
    @SerializedName("latitude") private double latitude;
    /**
     * The region codes are plain strings; nothing here checks or resolves them, so any value from
     * the JSON, null included, is stored as given.
     */
    @SerializedName("city_code") private String cityCode;
    @SerializedName("district_code") private String districtCode;
    @SerializedName("street_code") private String streetCode;

    public int id() {
        return id;
    }

    public Community id(int id) {
        this.id = id;
        return this;
    }

    public String address() {
        return address;
    }

    public Community address(String address) {
        this.address = address;
        return this;
    }

    public String name() {
        return name;
    }

    public Community name(String name) {
        this.name = name;
        return this;
    }

    public double longitude() {
        return longitude;
    }

    public Community longitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double latitude() {
        return latitude;
    }

    public Community latitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public String cityCode() {
        return cityCode;
    }

    public Community cityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public String districtCode() {
        return districtCode;
    }

    public Community districtCode(String districtCode) {
        this.districtCode = districtCode;
        return this;
    }

    public String streetCode() {
        return streetCode;
    }

    public Community streetCode(String streetCode) {
        this.streetCode = streetCode;
        return this;
    }
}
