/*
 * Holds the shops decoded from the shops key of a listing response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Shop;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class ShopListResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Left null by decoding if the key is missing, so check before iterating.
     */
    @SerializedName("shops")
    private List<Shop> shops;

    @SuppressWarnings("unused")
    public List<Shop> shops() {
        return shops;
    }

    @SuppressWarnings("unused")
    public ShopListResponse shops(List<Shop> shops) {
        this.shops = shops;
        return this;
    }

}
