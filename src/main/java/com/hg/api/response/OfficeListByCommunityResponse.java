/*
 * Receives the offices array of a per-community office reply as a List of Office through the key
 * offices; an absent key leaves the field null.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Office;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public  class OfficeListByCommunityResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("offices")
    private List<Office> offices;

    public List<Office> offices() {
        return this.offices;
    }

    public OfficeListByCommunityResponse offices(List<Office> offices) {
        this.offices = offices;
        return this;
    }

}
