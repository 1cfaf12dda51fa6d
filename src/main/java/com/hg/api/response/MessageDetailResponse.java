/*
 * Carries one Message parsed from the JSON key message; the getter returns it unchanged, or null
 * when the reply has no such key.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Message;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public  class MessageDetailResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("message")
    private Message message;

    public Message message() {
        return this.message;
    }

    public MessageDetailResponse message(Message message) {
        this.message = message;
        return this;
    }

}
