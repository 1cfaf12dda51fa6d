/*
 * Holds one news entry's id, title, creation time, preview, picture and url as Gson maps them from
 * JSON keys such as create_time. Each value has a no-argument getter and a same-named setter that
 * returns this for chaining, and no method touches more than its own field.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RealEstateNews implements Serializable {

    /**
     * The creation time stays the exact string received; nothing here parses or validates it.
     */
    @SerializedName("create_time")
    private String createTime;

    /**
     * An absent id key leaves 0, which reads the same as a real id of 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("picture")
    private String picture;

    @SerializedName("preview")
    private String preview;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public int id() {
        return id;
    }

    public RealEstateNews id(int id) {
        this.id = id;
        return this;
    }

    public String title() {
        return title;
    }

    public RealEstateNews title(String title) {
        this.title = title;
        return this;
    }

    public String createTime() {
        return createTime;
    }

    public RealEstateNews createTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String preview() {
        return preview;
    }

    public RealEstateNews preview(String preview) {
        this.preview = preview;
        return this;
    }

    public String picture() {
        return picture;
    }

    public RealEstateNews picture(String picture) {
        this.picture = picture;
        return this;
    }

    public String url() {
        return url;
    }

    public RealEstateNews url(String url) {
        this.url = url;
        return this;
    }
}
