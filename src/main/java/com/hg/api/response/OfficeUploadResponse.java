/*
 * Carries the Office found under the key office in an upload reply; the setter returns this, and a
 * missing key leaves null.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Office;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public  class OfficeUploadResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("office")
    private Office office;

    public Office office() {
        return this.office;
    }

    public OfficeUploadResponse office(Office office) {
        this.office = office;
        return this;
    }

}
