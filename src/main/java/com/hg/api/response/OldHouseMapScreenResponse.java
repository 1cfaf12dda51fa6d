/*
 * Holds the map entries decoded from the houses key, typed as MapHouseInfo rather than full house
 * objects.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.MapHouseInfo;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class OldHouseMapScreenResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Null when the response has no houses key; an empty JSON array gives an empty list instead.
     */
    @SerializedName("houses")
    private List<MapHouseInfo> houses;

    @SuppressWarnings("unused")
    public List<MapHouseInfo> houses() {
        return houses;
    }

    @SuppressWarnings("unused")
    public OldHouseMapScreenResponse houses(List<MapHouseInfo> houses) {
        this.houses = houses;
        return this;
    }

}
