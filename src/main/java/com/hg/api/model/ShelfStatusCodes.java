/*
 * Holds three public int constants whose values are 1, 2 and 3.
 */
package com.hg.api.model;

public class ShelfStatusCodes {

    public static final int SHELF_ONE = 1;
    public static final int SHELF_TWO = 2;
    public static final int SHELF_THREE = 3;
}
