/*
 * Holds the plain string traits decoded from the traits key.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class OldHouseListTraitsResponse extends ApiInvoker.ApiResponse implements Serializable {

    @SerializedName("traits")
    private List<String> traits;

    @SuppressWarnings("unused")
    public List<String> traits() {
        return traits;
    }

    @SuppressWarnings("unused")
    public OldHouseListTraitsResponse traits(List<String> traits) {
        this.traits = traits;
        return this;
    }

}
