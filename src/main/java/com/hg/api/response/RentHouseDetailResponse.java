/*
 * Wraps the single RentHouse decoded from the house key of a detail response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.RentHouse;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class RentHouseDetailResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Null when the JSON has no house key.
     */
    @SerializedName("house")
    private RentHouse house;

    @SuppressWarnings("unused")
    public RentHouse house() {
        return house;
    }

    @SuppressWarnings("unused")
    public RentHouseDetailResponse house(RentHouse house) {
        this.house = house;
        return this;
    }

}
