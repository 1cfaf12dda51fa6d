/*
 * Carries the Office returned under the JSON key office after an update; the field stays null when
 * the reply has no such key.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Office;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public  class OfficeUpdateResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("office")
    private Office office;

    public Office office() {
        return this.office;
    }

    public OfficeUpdateResponse office(Office office) {
        this.office = office;
        return this;
    }

}
