/*
 * Holds map entries for shops, read from the houses key as MapHouseInfo objects, the same key the
 * house map responses use.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.MapHouseInfo;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class ShopMapScreenResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Null when the houses key is absent.
     */
    @SerializedName("houses")
    private List<MapHouseInfo> houses;

    @SuppressWarnings("unused")
    public List<MapHouseInfo> houses() {
        return houses;
    }

    @SuppressWarnings("unused")
    public ShopMapScreenResponse houses(List<MapHouseInfo> houses) {
        this.houses = houses;
        return this;
    }

}
