/*
 * Holds the house comments decoded from the comments key of a rent house comment listing.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.HouseComment;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class RentHouseCommentListResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Null when the key is absent, empty when the JSON array is empty.
     */
    @SerializedName("comments")
    private List<HouseComment> comments;

    @SuppressWarnings("unused")
    public List<HouseComment> comments() {
        return comments;
    }

    @SuppressWarnings("unused")
    public RentHouseCommentListResponse comments(List<HouseComment> comments) {
        this.comments = comments;
        return this;
    }

}
