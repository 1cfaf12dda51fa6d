/*
 * Holds two public int constants whose values are 0 and 1.
 */
package com.hg.api.model;

public class YesNoFlags {

    public static final int FLAG_ZERO = 0;
    public static final int FLAG_ONE = 1;
}
