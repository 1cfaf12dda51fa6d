/*
 * Maps the messages array of a reply to a List of Message through Gson's @SerializedName binding;
 * the setter returns this, and a missing key yields null.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Message;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public  class MessageListResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("messages")
    private List<Message> messages;

    public List<Message> messages() {
        return this.messages;
    }

    public MessageListResponse messages(List<Message> messages) {
        this.messages = messages;
        return this;
    }

}
