/*
 * Wraps the house object decoded from the house key of an upload response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.OldHouse;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class OldHouseUploadResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Null if the response JSON has no house key.
     */
    @SerializedName("house")
    private OldHouse house;

    @SuppressWarnings("unused")
    public OldHouse house() {
        return house;
    }

    @SuppressWarnings("unused")
    public OldHouseUploadResponse house(OldHouse house) {
        this.house = house;
        return this;
    }

}
