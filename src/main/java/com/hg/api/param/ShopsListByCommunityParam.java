/*
 * Holds the filter and paging values for a shop query tied to one community, set through chained
 * calls and read back through no-argument accessors of the same name. Each setter stores its
 * argument and returns this, so a request can be built in one expression such as new
 * ShopsListByCommunityParam().communityId(5).offset(0).count(20).
 */
package com.hg.api.param;

import java.io.Serializable;

public  class ShopsListByCommunityParam implements Serializable {
    /**
     * Every field is a boxed or String type, so any value never set stays null; nothing here
     * rejects nulls or negative numbers.
     */
    private Integer communityId;

    public ShopsListByCommunityParam communityId(Integer communityId) {
        this.communityId = communityId;
        return this;
    }

    public Integer communityId() {
        return this.communityId;
    }

    private String totalPrice;

    public ShopsListByCommunityParam totalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }

    public String totalPrice() {
        return this.totalPrice;
    }

    private String floorage;

    public ShopsListByCommunityParam floorage(String floorage) {
        this.floorage = floorage;
        return this;
    }

    public String floorage() {
        return this.floorage;
    }

    private String traits;

    public ShopsListByCommunityParam traits(String traits) {
        this.traits = traits;
        return this;
    }

    public String traits() {
        return this.traits;
    }

    private String shopTypes;

    public ShopsListByCommunityParam shopTypes(String shopTypes) {
        this.shopTypes = shopTypes;
        return this;
    }

    public String shopTypes() {
        return this.shopTypes;
    }

    /**
     * Offset and count are stored as given, with no range check and no default.
     */
    private Integer offset;

    public ShopsListByCommunityParam offset(Integer offset) {
        this.offset = offset;
        return this;
    }

    public Integer offset() {
        return this.offset;
    }

    private Integer count;

    public ShopsListByCommunityParam count(Integer count) {
        this.count = count;
        return this;
    }

    public Integer count() {
        return this.count;
    }
}
