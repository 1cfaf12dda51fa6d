/*
 * Carries one Office parsed from the JSON key office; it adds nothing else to the base
 * ApiResponse, and the field is null when the key is absent.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Office;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public  class OfficeDetailResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("office")
    private Office office;

    public Office office() {
        return this.office;
    }

    public OfficeDetailResponse office(Office office) {
        this.office = office;
        return this;
    }

}
