/*
 * Receives a list of broker comments from a reply: when parsed with Gson, the field is filled from
 * the JSON key comments, and the getter returns null if that key was absent.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.BrokerComment;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class BrokerCommentListResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("comments")
    private List<BrokerComment> comments;

    public List<BrokerComment> comments() {
        return this.comments;
    }

    public BrokerCommentListResponse comments(List<BrokerComment> comments) {
        this.comments = comments;
        return this;
    }

}
