/*
 * Holds the similar shops decoded from the shops key.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Shop;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class ShopSimilarListResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Null if the key is absent; an empty array gives an empty list.
     */
    @SerializedName("shops")
    private List<Shop> shops;

    @SuppressWarnings("unused")
    public List<Shop> shops() {
        return shops;
    }

    @SuppressWarnings("unused")
    public ShopSimilarListResponse shops(List<Shop> shops) {
        this.shops = shops;
        return this;
    }

}
