/*
 * Holds the rent houses decoded from the houses key of a listing response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.RentHouse;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class RentHouseListResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Left null by decoding if the key is missing, so check before iterating.
     */
    @SerializedName("houses")
    private List<RentHouse> houses;

    @SuppressWarnings("unused")
    public List<RentHouse> houses() {
        return houses;
    }

    @SuppressWarnings("unused")
    public RentHouseListResponse houses(List<RentHouse> houses) {
        this.houses = houses;
        return this;
    }

}
