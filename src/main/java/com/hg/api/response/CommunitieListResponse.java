/*
 * Maps a community list reply: Gson reads total_count and communities from the JSON, and each
 * setter returns this for chaining.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Community;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public  class CommunitieListResponse extends ApiInvoker.ApiResponse implements Serializable {
    /**
     * This is a primitive int, so a missing total_count reads as 0; it is read separately from the
     * list and need not equal communities().size().
     */
    @SerializedName("total_count")
    private int totalCount;

    public int totalCount() {
        return this.totalCount;
    }

    public CommunitieListResponse totalCount(int totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    @SerializedName("communities")
    private List<Community> communities;

    public List<Community> communities() {
        return this.communities;
    }

    public CommunitieListResponse communities(List<Community> communities) {
        this.communities = communities;
        return this;
    }

}
