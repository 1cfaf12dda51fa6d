/*
 * Holds the news items decoded from the news key.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.RealEstateNews;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class RealEstateNewsListResponse extends ApiInvoker.ApiResponse implements Serializable {

    @SerializedName("news")
    private List<RealEstateNews> news;

    /**
     * Returns the stored list itself, or null when the news key was missing.
     */
    public List<RealEstateNews> news() {
        return news;
    }

    @SuppressWarnings("unused")
    public RealEstateNewsListResponse news(List<RealEstateNews> news) {
        this.news = news;
        return this;
    }

}
