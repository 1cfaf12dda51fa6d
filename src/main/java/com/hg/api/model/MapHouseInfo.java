/*
 * Holds one named point for a map, with an id, a count and coordinates, as Gson maps it to and
 * from the annotated JSON keys; each field has a reader and a chaining setter.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MapHouseInfo implements Serializable {
    @SerializedName("name") private String name;
    @SerializedName("id") private int id;
    /**
     * A plain int with no bounds; an absent key leaves it 0, the same as an explicit count of
     * zero.
     */
    @SerializedName("count") private int count;
    @SerializedName("longitude") private double longitude;
    @SerializedName("latitude") private double latitude;

    public String name() {
        return name;
    }

    public MapHouseInfo name(String name) {
        this.name = name;
        return this;
    }

    public int id() {
        return id;
    }

    public MapHouseInfo id(int id) {
        this.id = id;
        return this;
    }

    public int count() {
        return count;
    }

    public MapHouseInfo count(int count) {
        this.count = count;
        return this;
    }

    public double longitude() {
        return longitude;
    }

    public MapHouseInfo longitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double latitude() {
        return latitude;
    }

    public MapHouseInfo latitude(double latitude) {
        this.latitude = latitude;
        return this;
    }
}
