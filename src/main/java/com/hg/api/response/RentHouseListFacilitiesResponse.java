/*
 * Holds the facility names, as plain strings, decoded from the facilities key.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class RentHouseListFacilitiesResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("facilities")
    private List<String> facilities;

    @SuppressWarnings("unused")
    public List<String> facilities() {
        return facilities;
    }

    @SuppressWarnings("unused")
    public RentHouseListFacilitiesResponse facilities(List<String> facilities) {
        this.facilities = facilities;
        return this;
    }

}
