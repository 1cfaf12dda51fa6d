/*
 * Wraps the RentHouse decoded from the house key of an upload response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.RentHouse;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class RentHouseUploadResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Null if the response JSON has no house key.
     */
    @SerializedName("house")
    private RentHouse house;

    @SuppressWarnings("unused")
    public RentHouse house() {
        return house;
    }

    @SuppressWarnings("unused")
    public RentHouseUploadResponse house(RentHouse house) {
        this.house = house;
        return this;
    }

}
