/*
 * Holds house comments from the key comments of a message reply as a List of HouseComment; an
 * absent key leaves null, so iterating without a null check can throw.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.HouseComment;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class MessageHouseCommentListResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("comments")
    private List<HouseComment> comments;

    public List<HouseComment> comments() {
        return this.comments;
    }

    public MessageHouseCommentListResponse comments(List<HouseComment> comments) {
        this.comments = comments;
        return this;
    }

}
