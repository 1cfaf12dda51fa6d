/*
 * Names one shop by id, plus a sale flag and paging values, for fetching similar shops; setters
 * return this for chaining and getters return the stored value or null.
 */
package com.hg.api.param;

import java.io.Serializable;

public  class ShopsSimilarListParam implements Serializable {
    private Integer id;

    public ShopsSimilarListParam id(Integer id) {
        this.id = id;
        return this;
    }

    public Integer id() {
        return this.id;
    }

    private Boolean isSell;

    public ShopsSimilarListParam isSell(Boolean isSell) {
        this.isSell = isSell;
        return this;
    }

    public Boolean isSell() {
        return this.isSell;
    }

    /**
     * Offset and count are passed through as given, with no default applied when they are null.
     */
    private Integer offset;

    public ShopsSimilarListParam offset(Integer offset) {
        this.offset = offset;
        return this;
    }

    public Integer offset() {
        return this.offset;
    }

    private Integer count;

    public ShopsSimilarListParam count(Integer count) {
        this.count = count;
        return this;
    }

    public Integer count() {
        return this.count;
    }
}
