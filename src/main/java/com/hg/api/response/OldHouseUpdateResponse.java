/*
 * Wraps the house object decoded from the house key of an update response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.OldHouse;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class OldHouseUpdateResponse extends ApiInvoker.ApiResponse implements Serializable {

    @SerializedName("house")
    private OldHouse house;

    @SuppressWarnings("unused")
    public OldHouse house() {
        return house;
    }

    @SuppressWarnings("unused")
    public OldHouseUpdateResponse house(OldHouse house) {
        this.house = house;
        return this;
    }

}
