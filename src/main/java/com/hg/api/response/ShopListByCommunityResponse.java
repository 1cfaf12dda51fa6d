/*
 * Holds the shops decoded from the shops key of a by-community listing.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Shop;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class ShopListByCommunityResponse extends ApiInvoker.ApiResponse implements Serializable {

    @SerializedName("shops")
    private List<Shop> shops;

    @SuppressWarnings("unused")
    public List<Shop> shops() {
        return shops;
    }

    @SuppressWarnings("unused")
    public ShopListByCommunityResponse shops(List<Shop> shops) {
        this.shops = shops;
        return this;
    }

}
