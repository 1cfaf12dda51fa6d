/*
 * Holds the real estate list decoded from the real_estates key, which the annotation maps onto the
 * camelCase field.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.RealEstate;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class RealEstateListResponse extends ApiInvoker.ApiResponse implements Serializable {

    @SerializedName("real_estates")
    private List<RealEstate> realEstates;

    @SuppressWarnings("unused")
    public List<RealEstate> realEstates() {
        return realEstates;
    }

    @SuppressWarnings("unused")
    public RealEstateListResponse realEstates(List<RealEstate> realEstates) {
        this.realEstates = realEstates;
        return this;
    }

}
