/*
 * Describes the parking of an OldHouse listing as three Gson-mapped fields, with same-named
 * getters and setters that return this for chaining.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Parking implements Serializable {
    // 价格
    @SerializedName("price")
    private float price;

    // 车位数
    @SerializedName("count")
    private int count;

    // 类型
    @SerializedName("type")
    private String type;

    public float price() {
        return price;
    }

    public Parking price(float price) {
        this.price = price;
        return this;
    }

    /**
     * This is a primitive int, so a missing count key yields 0 spaces rather than null.
     */
    public int count() {
        return count;
    }

    public Parking count(int count) {
        this.count = count;
        return this;
    }

    public String type() {
        return type;
    }

    public Parking type(String type) {
        this.type = type;
        return this;
    }
}
