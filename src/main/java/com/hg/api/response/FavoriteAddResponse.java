/*
 * Carries the GeneralHouse found under the JSON key house in a favorite-add reply; the field is
 * null if the reply omits it.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.GeneralHouse;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class FavoriteAddResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("house")
    private GeneralHouse house;

    public GeneralHouse house() {
        return this.house;
    }

    public FavoriteAddResponse house(GeneralHouse house) {
        this.house = house;
        return this;
    }

}
