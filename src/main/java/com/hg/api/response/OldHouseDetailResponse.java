/*
 * Wraps the single house object decoded from the house key of a detail response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.OldHouse;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class OldHouseDetailResponse extends ApiInvoker.ApiResponse implements Serializable {

    @SerializedName("house")
    private OldHouse house;

    @SuppressWarnings("unused")
    public OldHouse house() {
        return house;
    }

    @SuppressWarnings("unused")
    public OldHouseDetailResponse house(OldHouse house) {
        this.house = house;
        return this;
    }

}
