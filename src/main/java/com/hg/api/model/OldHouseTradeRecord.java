/*
 * Holds one entry of a listing's deal history, the element type of OldHouse's dealRecords, with
 * the broker stored as a flat id and name rather than a nested Broker. Fields map to JSON keys,
 * and setters return this for chaining.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OldHouseTradeRecord implements Serializable {
    @SerializedName("date")
    private String date;

    @SerializedName("total_price")
    private float totalPrice;

    /**
     * This is a primitive int, so an absent broker_id reads as 0 and cannot mark a missing broker
     * separately.
     */
    @SerializedName("broker_id")
    private int brokerId;

    @SerializedName("broker_real_name")
    private String brokerRealName;

    public String date() {
        return date;
    }

    public OldHouseTradeRecord date(String date) {
        this.date = date;
        return this;
    }

    public float totalPrice() {
        return totalPrice;
    }

    public OldHouseTradeRecord totalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }

    public int brokerId() {
        return brokerId;
    }

    public OldHouseTradeRecord brokerId(int brokerId) {
        this.brokerId = brokerId;
        return this;
    }

    public String brokerRealName() {
        return brokerRealName;
    }

    public OldHouseTradeRecord brokerRealName(String brokerRealName) {
        this.brokerRealName = brokerRealName;
        return this;
    }
}
