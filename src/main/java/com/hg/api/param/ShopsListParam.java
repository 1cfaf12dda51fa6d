/*
 * Carries the filter, sort, search and paging values for a general shop list request. Each setter
 * stores its value and returns this so calls chain, and the getter of the same name returns what
 * was stored, or null if the setter was never called. No field depends on another and nothing is
 * validated or normalised, so any combination of filters passes through unchanged.
 */
package com.hg.api.param;

import java.io.Serializable;

public class ShopsListParam implements Serializable {
    /**
     * A boxed Boolean gives three states: true, false, and null when left unset, which a primitive
     * boolean could not express.
     */
    private Boolean isSell;

    public ShopsListParam isSell(Boolean isSell) {
        this.isSell = isSell;
        return this;
    }

    public Boolean isSell() {
        return this.isSell;
    }

    /**
     * The three area codes are independent strings; setting a street code neither fills in nor
     * checks the district or city code.
     */
    private String cityCode;

    public ShopsListParam cityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public String cityCode() {
        return this.cityCode;
    }

    private String districtCode;

    public ShopsListParam districtCode(String districtCode) {
        this.districtCode = districtCode;
        return this;
    }

    public String districtCode() {
        return this.districtCode;
    }

    private String streetCode;

    public ShopsListParam streetCode(String streetCode) {
        this.streetCode = streetCode;
        return this;
    }

    public String streetCode() {
        return this.streetCode;
    }

    /**
     * Price, area and traits are kept as raw text; any parsing of their contents happens outside
     * this class.
     */
    private String totalPrice;

    public ShopsListParam totalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }

    public String totalPrice() {
        return this.totalPrice;
    }

    private String floorage;

    public ShopsListParam floorage(String floorage) {
        this.floorage = floorage;
        return this;
    }

    public String floorage() {
        return this.floorage;
    }

    private String traits;

    public ShopsListParam traits(String traits) {
        this.traits = traits;
        return this;
    }

    public String traits() {
        return this.traits;
    }

    private String order;

    public ShopsListParam order(String order) {
        this.order = order;
        return this;
    }

    public String order() {
        return this.order;
    }

    private String keyword;

    public ShopsListParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public String keyword() {
        return this.keyword;
    }

    private String shopTypes;

    public ShopsListParam shopTypes(String shopTypes) {
        this.shopTypes = shopTypes;
        return this;
    }

    public String shopTypes() {
        return this.shopTypes;
    }

    private Integer offset;

    public ShopsListParam offset(Integer offset) {
        this.offset = offset;
        return this;
    }

    public Integer offset() {
        return this.offset;
    }

    private Integer count;

    public ShopsListParam count(Integer count) {
        this.count = count;
        return this;
    }

    public Integer count() {
        return this.count;
    }
}
