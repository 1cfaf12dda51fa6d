/*
 * Carries one policy entry (id, title, creation time, preview text and url) between JSON and Java
 * through Gson keys, with same-named getters and chaining setters that return this.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Policy implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    /**
     * Kept as the received string; no date parsing is done here.
     */
    @SerializedName("create_time")
    private String createTime;

    @SerializedName("preview")
    private String preview;

    /**
     * Stored as plain text and not checked for being a well-formed address.
     */
    @SerializedName("url")
    private String url;

    public int id() {
        return id;
    }

    public Policy id(int id) {
        this.id = id;
        return this;
    }

    public String title() {
        return title;
    }

    public Policy title(String title) {
        this.title = title;
        return this;
    }

    public String createTime() {
        return createTime;
    }

    public Policy createTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String preview() {
        return preview;
    }

    public Policy preview(String preview) {
        this.preview = preview;
        return this;
    }

    public String url() {
        return url;
    }

    public Policy url(String url) {
        this.url = url;
        return this;
    }
}
