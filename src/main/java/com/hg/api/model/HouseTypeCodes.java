/*
 * Holds three public int constants whose values are 1, 2 and 3.
 */
package com.hg.api.model;

public class HouseTypeCodes {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
}
