/*
 * Carries one completed sale within a community, mapped to JSON by Gson through the
 * @SerializedName keys and exposed as same-named getters plus setters that return this for
 * chaining. It shares many keys with OldHouse (mls, model, direction, floorage, price,
 * total_price, storey) but is a separate type with no reference to it, and it adds a trade_time
 * and a nested Broker.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * There is no explicit constructor, so both new and parsed instances start with 0, 0.0 or null in
 * any field the payload omits.
 */
public class OldHouseCommunityTradeRecord implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("mls")
    private String mls;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("district_code")
    private String districtCode;
    @SerializedName("model")
    private String model;
    @SerializedName("direction")
    private String direction;
    @SerializedName("floorage")
    private float floorage;
    /**
     * Price and total price are independent floats; no method here computes one from floorage and
     * the other.
     */
    @SerializedName("price")
    private float price;
    @SerializedName("total_price")
    private float totalPrice;
    /**
     * The trade time is kept as the raw string from the payload, so comparing or sorting records
     * by it is a string comparison unless the caller parses it.
     */
    @SerializedName("trade_time")
    private String tradeTime;
    @SerializedName("storey")
    private String storey;
    /**
     * This record nests a whole Broker object, null when the key is missing, whereas
     * OldHouseTradeRecord flattens the broker into an id and a name.
     */
    @SerializedName("broker")
    private Broker broker;

    public int id() {
        return id;
    }

    public OldHouseCommunityTradeRecord id(int id) {
        this.id = id;
        return this;
    }

    public String mls() {
        return mls;
    }

    public OldHouseCommunityTradeRecord mls(String mls) {
        this.mls = mls;
        return this;
    }

    public int userId() {
        return userId;
    }

    public OldHouseCommunityTradeRecord userId(int userId) {
        this.userId = userId;
        return this;
    }

    public String districtCode() {
        return districtCode;
    }

    public OldHouseCommunityTradeRecord districtCode(String districtCode) {
        this.districtCode = districtCode;
        return this;
    }

    public String model() {
        return model;
    }

    public OldHouseCommunityTradeRecord model(String model) {
        this.model = model;
        return this;
    }

    public String direction() {
        return direction;
    }

    public OldHouseCommunityTradeRecord direction(String direction) {
        this.direction = direction;
        return this;
    }

    public float floorage() {
        return floorage;
    }

    public OldHouseCommunityTradeRecord floorage(float floorage) {
        this.floorage = floorage;
        return this;
    }

    public float price() {
        return price;
    }

    public OldHouseCommunityTradeRecord price(float price) {
        this.price = price;
        return this;
    }

    public float totalPrice() {
        return totalPrice;
    }

    public OldHouseCommunityTradeRecord totalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }

    public String tradeTime() {
        return tradeTime;
    }

    public OldHouseCommunityTradeRecord tradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
        return this;
    }

    public String storey() {
        return storey;
    }

    public OldHouseCommunityTradeRecord storey(String storey) {
        this.storey = storey;
        return this;
    }

    public Broker broker() {
        return broker;
    }

    public OldHouseCommunityTradeRecord broker(Broker broker) {
        this.broker = broker;
        return this;
    }
}
