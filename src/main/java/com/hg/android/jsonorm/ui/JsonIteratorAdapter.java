/*
 * Presents a JsonCursor as a BaseAdapter. The row count is read from the cursor when it is
 * installed, and items are fetched by position on demand. Subclasses build rows with newView and
 * fill them with bindView. Replacing the cursor closes the old one and tells the list to refresh.
 */
package com.hg.android.jsonorm.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hg.android.jsonorm.JsonCursor;

public abstract class JsonIteratorAdapter<T> extends BaseAdapter {
	/**
	 * Cached from iterator.size() in swapIterator; it is not updated if the cursor's contents
	 * change later.
	 */
	protected int count = 0;
	protected Context context;
	protected JsonCursor<T> iterator;

	public JsonIteratorAdapter(Context context, JsonCursor<T> iterator) {
		this.context = context;
		setIterator(iterator);
	}

	public JsonIteratorAdapter(Context context) {
		this(context, null);
	}

	public JsonCursor<T> getIterator() {
		return iterator;
	}

	@Override
	public int getCount() {
		if (hasIterator()) {
			return count;
		} else {
			return 0;
		}
	}

	private boolean hasIterator() {
		return iterator != null;
	}

	@Override
	public T getItem(int position) {
		if (hasIterator()) {
			// Any exception from the cursor is printed and turned into a null result.
			try {
				return iterator.get(position);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	@Override
	@Deprecated
	public long getItemId(int position) {
		return 0;
	}

	public abstract View newView(Context context, T item, ViewGroup parent);

	public abstract void bindView(View view, Context context, T item, int position);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (!hasIterator()) {
			throw new IllegalStateException("this should only be called when the iterator is valid");
		}
		T item = getItem(position);
		// Null here means the cursor is missing or get(position) failed, and a row cannot be built
		// without an item.
		if (item == null) {
			throw new IllegalStateException("couldn't move iterator to position " + position);
		}
		View v;
		// A recycled row is only rebound, not rebuilt.
		if (convertView == null) {
			v = newView(context, item, parent);
		} else {
			v = convertView;
		}
		bindView(v, context, item, position);
		return v;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View v;
		if (hasIterator()) {
			T item = getItem(position);
			if (item == null) {
				throw new IllegalStateException("couldn't move iterator to position " + position);
			}
			if (convertView == null) {
				v = newDropDownView(this.context, item, parent);
			} else {
				v = convertView;
			}
			bindView(v, this.context, item, position);
		} else {
			// With no cursor there is nothing to show, so null is returned instead of throwing as
			// getView does.
			v = null;
		}
		return v;
	}

	public View newDropDownView(Context context, T iterator, ViewGroup parent) {
		return newView(context, iterator, parent);
	}

	public void setIterator(JsonCursor<T> iterator) {
		final JsonCursor<T> oldCursor = swapIterator(iterator);
		if (oldCursor != null) {
			oldCursor.close();
		}
	}

	public JsonCursor<T> swapIterator(JsonCursor<T> newIterator) {
		// Returning null for the same cursor stops setIterator from closing the cursor that is
		// still in use.
		if (newIterator == iterator) {
			return null;
		}
		final JsonCursor<T> oldIterator = iterator;
		count = 0;
		iterator = newIterator;
		if (iterator != null) {
			count = iterator.size();
			notifyDataSetChanged();
		} else {
			// Invalidated rather than changed, because no data source is left.
			notifyDataSetInvalidated();
		}
		return oldIterator;
	}

}
