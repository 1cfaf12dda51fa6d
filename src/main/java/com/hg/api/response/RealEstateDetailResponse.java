/*
 * Wraps the single real estate object read from the real_estate key; the snake_case key differs
 * from the camelCase field name.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.RealEstate;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class RealEstateDetailResponse extends ApiInvoker.ApiResponse implements Serializable {

    @SerializedName("real_estate")
    private RealEstate realEstate;

    @SuppressWarnings("unused")
    public RealEstate realEstate() {
        return realEstate;
    }

    @SuppressWarnings("unused")
    public RealEstateDetailResponse realEstate(RealEstate realEstate) {
        this.realEstate = realEstate;
        return this;
    }

}
