/*
 * Holds three public int constants whose values are 1, 2 and 3.
 */
package com.hg.api.model;

public class RentStatusCodes {

    public static final int OPTION_ONE = 1;
    public static final int OPTION_TWO = 2;
    public static final int OPTION_THREE = 3;
}
