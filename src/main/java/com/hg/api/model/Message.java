/*
 * Holds one message, with its title, preview, full content, creation time and unread flag, as Gson
 * maps it to and from the annotated JSON keys, with a reader and a chaining setter per field.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Message implements Serializable {
    @SerializedName("id") private int id;
    /**
     * A boolean that defaults to false, so a message whose JSON lacks the unread key reads as
     * already read.
     */
    @SerializedName("unread") private boolean unread;
    @SerializedName("title") private String title;
    /**
     * preview and content are separate fields; nothing here derives one from the other.
     */
    @SerializedName("preview") private String preview;
    @SerializedName("content") private String content;
    @SerializedName("create_time") private String createTime;

    public int id() {
        return id;
    }

    public Message id(int id) {
        this.id = id;
        return this;
    }

    public boolean unread() {
        return unread;
    }

    public Message unread(boolean unread) {
        this.unread = unread;
        return this;
    }

    public String title() {
        return title;
    }

    public Message title(String title) {
        this.title = title;
        return this;
    }

    public String preview() {
        return preview;
    }

    public Message preview(String preview) {
        this.preview = preview;
        return this;
    }

    public String content() {
        return content;
    }

    public Message content(String content) {
        this.content = content;
        return this;
    }

    public String createTime() {
        return createTime;
    }

    public Message createTime(String createTime) {
        this.createTime = createTime;
        return this;
    }
}
