/*
 * Wraps the Shop decoded from the shop key of an upload response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Shop;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class ShopUploadResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Null if the response JSON has no shop key.
     */
    @SerializedName("shop")
    private Shop shop;

    @SuppressWarnings("unused")
    public Shop shop() {
        return shop;
    }

    @SuppressWarnings("unused")
    public ShopUploadResponse shop(Shop shop) {
        this.shop = shop;
        return this;
    }

}
