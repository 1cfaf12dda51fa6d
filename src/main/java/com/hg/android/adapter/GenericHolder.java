/*
 * Declares an empty generic class with one type parameter only.
 */
package com.hg.android.adapter;

public class GenericHolder<T> {
}
