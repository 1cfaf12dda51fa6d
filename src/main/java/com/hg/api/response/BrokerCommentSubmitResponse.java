/*
 * Wraps the single broker comment returned after a submit; Gson maps the JSON key comment onto the
 * field, which stays null when the reply omits it, and the fluent setter returns this.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.BrokerComment;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class BrokerCommentSubmitResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("comment")
    private BrokerComment comment;

    public BrokerComment comment() {
        return this.comment;
    }

    public BrokerCommentSubmitResponse comment(BrokerComment comment) {
        this.comment = comment;
        return this;
    }

}
