/*
 * Declares an abstract generic list adapter base with no own members.
 */
package com.hg.android.adapter;

import android.widget.BaseAdapter;

public abstract class BaseDataAdapter<T> extends BaseAdapter {
}
