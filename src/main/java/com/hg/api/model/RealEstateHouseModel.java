/*
 * Carries five values (description, direction, floorage, name, picture) that Gson maps by
 * reflection, each field under the JSON key named in its @SerializedName annotation. Each value
 * has a no-argument getter and a same-named setter that stores it unchecked and returns this, so
 * calls chain, as in new RealEstateHouseModel().name(n).floorage(f).
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RealEstateHouseModel implements Serializable {

    @SerializedName("description")
    private String description;

    @SerializedName("direction")
    private String direction;

    /**
     * floorage is a primitive float, so it stays 0.0 when the JSON key is absent and cannot be
     * told apart from a real zero.
     */
    @SerializedName("floorage")
    private float floorage;

    @SerializedName("name")
    private String name;

    @SerializedName("picture")
    private String picture;

    public float floorage() {
        return floorage;
    }

    public RealEstateHouseModel floorage(float floorage) {
        this.floorage = floorage;
        return this;
    }

    public String name() {
        return name;
    }

    public RealEstateHouseModel name(String name) {
        this.name = name;
        return this;
    }

    public String direction() {
        return direction;
    }

    public RealEstateHouseModel direction(String direction) {
        this.direction = direction;
        return this;
    }

    public String description() {
        return description;
    }

    public RealEstateHouseModel description(String description) {
        this.description = description;
        return this;
    }

    public String picture() {
        return picture;
    }

    public RealEstateHouseModel picture(String picture) {
        this.picture = picture;
        return this;
    }
}
