/*
 * Wraps the single Shop decoded from the shop key of a detail response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Shop;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class ShopDetailResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Null when the JSON has no shop key.
     */
    @SerializedName("shop")
    private Shop shop;

    @SuppressWarnings("unused")
    public Shop shop() {
        return shop;
    }

    @SuppressWarnings("unused")
    public ShopDetailResponse shop(Shop shop) {
        this.shop = shop;
        return this;
    }

}
