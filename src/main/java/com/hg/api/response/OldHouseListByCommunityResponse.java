/*
 * Holds the list of houses decoded from the houses key of a by-community listing response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.OldHouse;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class OldHouseListByCommunityResponse extends ApiInvoker.ApiResponse implements Serializable {

    @SerializedName("houses")
    private List<OldHouse> houses;

    @SuppressWarnings("unused")
    public List<OldHouse> houses() {
        return houses;
    }

    @SuppressWarnings("unused")
    public OldHouseListByCommunityResponse houses(List<OldHouse> houses) {
        this.houses = houses;
        return this;
    }

}
