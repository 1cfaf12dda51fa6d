/*
 * Holds the rent houses decoded from the houses key of a by-community listing.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.RentHouse;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class RentHouseListByCommunityResponse extends ApiInvoker.ApiResponse implements Serializable {

    @SerializedName("houses")
    private List<RentHouse> houses;

    @SuppressWarnings("unused")
    public List<RentHouse> houses() {
        return houses;
    }

    @SuppressWarnings("unused")
    public RentHouseListByCommunityResponse houses(List<RentHouse> houses) {
        this.houses = houses;
        return this;
    }

}
