/*
 * Holds the offices array of a similar-offices reply, mapped from the key offices to a List of
 * Office; an absent key leaves null rather than an empty list.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Office;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public  class OfficeSimilarListResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("offices")
    private List<Office> offices;

    public List<Office> offices() {
        return this.offices;
    }

    public OfficeSimilarListResponse offices(List<Office> offices) {
        this.offices = offices;
        return this;
    }

}
