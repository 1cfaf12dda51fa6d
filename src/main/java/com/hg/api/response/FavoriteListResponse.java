/*
 * Holds the houses array of a favorites reply as GeneralHouse items mapped from the key houses;
 * nothing sorts or filters them, and an absent key leaves null.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.GeneralHouse;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public  class FavoriteListResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("houses")
    private List<GeneralHouse> houses;

    public List<GeneralHouse> houses() {
        return this.houses;
    }

    public FavoriteListResponse houses(List<GeneralHouse> houses) {
        this.houses = houses;
        return this;
    }

}
