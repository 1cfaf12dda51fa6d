/*
 * Holds three public int constants whose values are 0, 1 and 2.
 */
package com.hg.api.model;

public class ReviewStatusCodes {

    public static final int STATUS_ZERO = 0;
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
}
