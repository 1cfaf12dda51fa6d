/*
 * Holds the string traits decoded from the traits key of a rent house traits response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class RentHouseListTraitsResponse extends ApiInvoker.ApiResponse implements Serializable {

    @SerializedName("traits")
    private List<String> traits;

    @SuppressWarnings("unused")
    public List<String> traits() {
        return traits;
    }

    @SuppressWarnings("unused")
    public RentHouseListTraitsResponse traits(List<String> traits) {
        this.traits = traits;
        return this;
    }

}
