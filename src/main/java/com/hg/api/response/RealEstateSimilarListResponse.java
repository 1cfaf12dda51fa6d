/*
 * Holds the list of similar real estates decoded from the real_estates key.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.RealEstate;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class RealEstateSimilarListResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Left null by decoding if the key is missing; an empty array yields an empty list.
     */
    @SerializedName("real_estates")
    private List<RealEstate> realEstates;

    @SuppressWarnings("unused")
    public List<RealEstate> realEstates() {
        return realEstates;
    }

    @SuppressWarnings("unused")
    public RealEstateSimilarListResponse realEstates(List<RealEstate> realEstates) {
        this.realEstates = realEstates;
        return this;
    }

}
