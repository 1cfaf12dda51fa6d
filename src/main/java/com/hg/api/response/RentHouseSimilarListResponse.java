/*
 * Holds the similar rent houses decoded from the houses key.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.RentHouse;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class RentHouseSimilarListResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Null if the key is absent; an empty array gives an empty list.
     */
    @SerializedName("houses")
    private List<RentHouse> houses;

    @SuppressWarnings("unused")
    public List<RentHouse> houses() {
        return houses;
    }

    @SuppressWarnings("unused")
    public RentHouseSimilarListResponse houses(List<RentHouse> houses) {
        this.houses = houses;
        return this;
    }

}
