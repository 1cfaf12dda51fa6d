/*
 * Wraps the single HouseComment under the JSON key comment in a submit reply; the getter returns
 * it as parsed, or null if the key was missing.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.HouseComment;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class OldHouseCommentSubmitResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("comment")
    private HouseComment comment;

    public HouseComment comment() {
        return this.comment;
    }

    public OldHouseCommentSubmitResponse comment(HouseComment comment) {
        this.comment = comment;
        return this;
    }

}
