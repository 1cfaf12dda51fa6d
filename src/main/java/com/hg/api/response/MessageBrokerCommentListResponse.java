/*
 * Receives broker comments listed under the JSON key comments in a message reply; it has the same
 * shape as BrokerCommentListResponse, but the two are separate types and not interchangeable.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.BrokerComment;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class MessageBrokerCommentListResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("comments")
    private List<BrokerComment> comments;

    public List<BrokerComment> comments() {
        return this.comments;
    }

    public MessageBrokerCommentListResponse comments(List<BrokerComment> comments) {
        this.comments = comments;
        return this;
    }

}
