/*
 * Holds the top_banners array of a home-data reply as a list of strings; each entry is passed on
 * as received, and the list is null when the key is missing.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public  class CommonHomeDataResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("top_banners")
    private List<String> topBanners;

    public List<String> topBanners() {
        return this.topBanners;
    }

    public CommonHomeDataResponse topBanners(List<String> topBanners) {
        this.topBanners = topBanners;
        return this;
    }

}
