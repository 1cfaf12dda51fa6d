/*
 * Groups a price, a qoq figure, a start month and a list of prices into one object that both
 * OldHouse and RealEstate embed under their price_trend key.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PriceTrend implements Serializable {
    @SerializedName("qoq")
    private float qoq;
    @SerializedName("price")
    private float price;
    @SerializedName("start_month")
    private String startMonth;
    /**
     * Elements are boxed Float, so a null inside the JSON array becomes a null element, and
     * unboxing it into a float throws NullPointerException.
     */
    @SerializedName("prices")
    private List<Float> prices;

    public float qoq() {
        return qoq;
    }

    public PriceTrend qoq(float qoq) {
        this.qoq = qoq;
        return this;
    }

    public float price() {
        return price;
    }

    public PriceTrend price(float price) {
        this.price = price;
        return this;
    }

    public String startMonth() {
        return startMonth;
    }

    public PriceTrend startMonth(String startMonth) {
        this.startMonth = startMonth;
        return this;
    }

    public List<Float> prices() {
        return prices;
    }

    public PriceTrend prices(List<Float> prices) {
        this.prices = prices;
        return this;
    }
}
