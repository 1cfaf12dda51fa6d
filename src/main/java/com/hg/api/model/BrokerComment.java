/*
 * Holds one comment on a broker that Gson maps to and from the annotated JSON keys, with a
 * no-argument reader and a chaining one-argument setter per field. Replies nest through the
 * children list, which holds more comments of the same type, so a thread forms a tree of any
 * depth.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BrokerComment implements Serializable {
    @SerializedName("id") private int id;
    @SerializedName("broker_id") private int brokerId;
    @SerializedName("broker_name") private String brokerName;
    @SerializedName("creator_id") private int creatorId;
    @SerializedName("creator_nickname") private String creatorNickname;
    @SerializedName("create_time") private String createTime;
    @SerializedName("content") private String content;
    /**
     * Null, not empty, when the JSON has no children key, so code walking the tree has to check
     * for null at each level before iterating.
     */
    @SerializedName("children") private List<BrokerComment> children;

    public int id() {
        return id;
    }

    public BrokerComment id(int id) {
        this.id = id;
        return this;
    }

    public int brokerId() {
        return brokerId;
    }

    public BrokerComment brokerId(int brokerId) {
        this.brokerId = brokerId;
        return this;
    }

    public String brokerName() {
        return brokerName;
    }

    public BrokerComment brokerName(String brokerName) {
        this.brokerName = brokerName;
        return this;
    }

    public int creatorId() {
        return creatorId;
    }

    public BrokerComment creatorId(int creatorId) {
        this.creatorId = creatorId;
        return this;
    }

    public String creatorNickname() {
        return creatorNickname;
    }

    public BrokerComment creatorNickname(String creatorNickname) {
        this.creatorNickname = creatorNickname;
        return this;
    }

    public String createTime() {
        return createTime;
    }

    public BrokerComment createTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String content() {
        return content;
    }

    public BrokerComment content(String content) {
        this.content = content;
        return this;
    }

    public List<BrokerComment> children() {
        return children;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through children() and in any JSON written afterwards.
     */
    public BrokerComment children(List<BrokerComment> children) {
        this.children = children;
        return this;
    }
}
