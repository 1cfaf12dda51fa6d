/*
 * Wraps the single HouseComment decoded from the comment key of a submit response.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.HouseComment;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class RentHouseCommentSubmitResponse extends ApiInvoker.ApiResponse implements Serializable {

    @SerializedName("comment")
    private HouseComment comment;

    @SuppressWarnings("unused")
    public HouseComment comment() {
        return comment;
    }

    @SuppressWarnings("unused")
    public RentHouseCommentSubmitResponse comment(HouseComment comment) {
        this.comment = comment;
        return this;
    }

}
