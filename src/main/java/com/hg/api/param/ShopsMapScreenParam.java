/*
 * Gathers the filters for a map-based shop search: the same sale flag, price, area, traits and
 * shop-type values as the list query, plus a screen area, a level and a keyword. Each setter
 * stores its value and returns this for chaining, and each getter returns that value unchanged, or
 * null when it was never set.
 */
package com.hg.api.param;

import java.io.Serializable;

public  class ShopsMapScreenParam implements Serializable {
    private Boolean isSell;

    public ShopsMapScreenParam isSell(Boolean isSell) {
        this.isSell = isSell;
        return this;
    }

    public Boolean isSell() {
        return this.isSell;
    }

    private String totalPrice;

    public ShopsMapScreenParam totalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }

    public String totalPrice() {
        return this.totalPrice;
    }

    private String floorage;

    public ShopsMapScreenParam floorage(String floorage) {
        this.floorage = floorage;
        return this;
    }

    public String floorage() {
        return this.floorage;
    }

    private String traits;

    public ShopsMapScreenParam traits(String traits) {
        this.traits = traits;
        return this;
    }

    public String traits() {
        return this.traits;
    }

    private String shopTypes;

    public ShopsMapScreenParam shopTypes(String shopTypes) {
        this.shopTypes = shopTypes;
        return this;
    }

    public String shopTypes() {
        return this.shopTypes;
    }

    /**
     * screenArea is stored as an opaque string; this class neither parses it nor checks it against
     * any coordinate format.
     */
    private String screenArea;

    public ShopsMapScreenParam screenArea(String screenArea) {
        this.screenArea = screenArea;
        return this;
    }

    public String screenArea() {
        return this.screenArea;
    }

    /**
     * level is a boxed Integer, so it stays null until set, and no range is enforced.
     */
    private Integer level;

    public ShopsMapScreenParam level(Integer level) {
        this.level = level;
        return this;
    }

    public Integer level() {
        return this.level;
    }

    private String keyword;

    public ShopsMapScreenParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public String keyword() {
        return this.keyword;
    }
}
