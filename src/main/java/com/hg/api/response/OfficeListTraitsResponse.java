/*
 * Holds trait labels as plain strings from the JSON key traits; they are not mapped to any enum,
 * so unknown values pass through unchanged.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public  class OfficeListTraitsResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("traits")
    private List<String> traits;

    public List<String> traits() {
        return this.traits;
    }

    public OfficeListTraitsResponse traits(List<String> traits) {
        this.traits = traits;
        return this;
    }

}
