/*
 * Receives map entries from the JSON key houses as MapHouseInfo items, not full Office objects;
 * the list is null when the reply omits that key.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.MapHouseInfo;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public  class OfficeMapScreenResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("houses")
    private List<MapHouseInfo> houses;

    public List<MapHouseInfo> houses() {
        return this.houses;
    }

    public OfficeMapScreenResponse houses(List<MapHouseInfo> houses) {
        this.houses = houses;
        return this;
    }

}
