package com.calrivik.house.push;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A push message's payload: its type (message, house_review, common), title and content.
 */
public class PushPayload implements Serializable {

    @SerializedName("type")
    String type;
    @SerializedName("title")
    String title;
    @SerializedName("content")
    String content;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
