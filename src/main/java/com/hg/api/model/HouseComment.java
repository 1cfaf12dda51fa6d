/*
 * Holds one comment on a house as Gson maps it to and from the annotated JSON keys, with a reader
 * and a chaining setter per field. Unlike the broker comment it carries no list of replies, so
 * each comment stands alone.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HouseComment implements Serializable {
    @SerializedName("id") private int id;
    /**
     * houseId and houseName are stored independently; nothing here keeps the name in step with the
     * id.
     */
    @SerializedName("house_id") private int houseId;
    @SerializedName("house_name") private String houseName;
    @SerializedName("creator_id") private int creatorId;
    @SerializedName("creator_nickname") private String creatorNickname;
    /**
     * Kept as the raw string from the JSON, with no parsing.
     */
    @SerializedName("create_time") private String createTime;
    @SerializedName("content") private String content;

    public int id() {
        return id;
    }

    public HouseComment id(int id) {
        this.id = id;
        return this;
    }

    public int houseId() {
        return houseId;
    }

    public HouseComment houseId(int houseId) {
        this.houseId = houseId;
        return this;
    }

    public String houseName() {
        return houseName;
    }

    public HouseComment houseName(String houseName) {
        this.houseName = houseName;
        return this;
    }

    public int creatorId() {
        return creatorId;
    }

    public HouseComment creatorId(int creatorId) {
        this.creatorId = creatorId;
        return this;
    }

    public String creatorNickname() {
        return creatorNickname;
    }

    public HouseComment creatorNickname(String creatorNickname) {
        this.creatorNickname = creatorNickname;
        return this;
    }

    public String createTime() {
        return createTime;
    }

    public HouseComment createTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String content() {
        return content;
    }

    public HouseComment content(String content) {
        this.content = content;
        return this;
    }
}
