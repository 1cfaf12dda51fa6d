/*
 * Holds map entries for rent houses, decoded from the houses key as MapHouseInfo objects.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.MapHouseInfo;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class RentHouseMapScreenResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Null when the key is absent, empty for an empty JSON array.
     */
    @SerializedName("houses")
    private List<MapHouseInfo> houses;

    @SuppressWarnings("unused")
    public List<MapHouseInfo> houses() {
        return houses;
    }

    @SuppressWarnings("unused")
    public RentHouseMapScreenResponse houses(List<MapHouseInfo> houses) {
        this.houses = houses;
        return this;
    }

}
