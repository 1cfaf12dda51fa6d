/*
 * Wraps the RentHouse decoded from the house key of an update response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.RentHouse;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class RentHouseUpdateResponse extends ApiInvoker.ApiResponse implements Serializable {

    @SerializedName("house")
    private RentHouse house;

    @SuppressWarnings("unused")
    public RentHouse house() {
        return house;
    }

    @SuppressWarnings("unused")
    public RentHouseUpdateResponse house(RentHouse house) {
        this.house = house;
        return this;
    }

}
