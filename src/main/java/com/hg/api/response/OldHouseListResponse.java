/*
 * Holds the houses list decoded from the houses key of a listing response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.OldHouse;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class OldHouseListResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Left null by decoding when the key is missing, so callers should check before iterating.
     */
    @SerializedName("houses")
    private List<OldHouse> houses;

    public List<OldHouse> houses() {
        return houses;
    }

    @SuppressWarnings("unused")
    public OldHouseListResponse houses(List<OldHouse> houses) {
        this.houses = houses;
        return this;
    }

}
