/*
 * Wraps the Shop decoded from the shop key of an update response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Shop;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class ShopUpdateResponse extends ApiInvoker.ApiResponse implements Serializable {

    @SerializedName("shop")
    private Shop shop;

    @SuppressWarnings("unused")
    public Shop shop() {
        return shop;
    }

    @SuppressWarnings("unused")
    public ShopUpdateResponse shop(Shop shop) {
        this.shop = shop;
        return this;
    }

}
