/*
 * Adds one further abstract level over BaseDataAdapter, keeping its parameter.
 */
package com.hg.android.adapter;

public abstract class DataAdapter<T> extends BaseDataAdapter<T> {
}
