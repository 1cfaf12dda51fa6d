/*
 * Maps the offices key of a reply to a List of Office with Gson; the items keep the order of the
 * JSON array, and the list is null when the key is missing.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Office;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public  class OfficeListResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("offices")
    private List<Office> offices;

    public List<Office> offices() {
        return this.offices;
    }

    public OfficeListResponse offices(List<Office> offices) {
        this.offices = offices;
        return this;
    }

}
