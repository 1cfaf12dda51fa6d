/*
 * Holds four string constants whose values equal serialized field keys in Shop, such as
 * total_price.
 */
package com.hg.api.model;

public class SortFieldKeys {

    public static final String PRICE_KEY = "price";
    public static final String TOTAL_PRICE_KEY = "total_price";
    public static final String REFRESH_TIME_KEY = "refresh_time";
    public static final String PUBLISH_TIME_KEY = "publish_time";
}
