/*
 * An LRU cache of BitmapHolders keyed by string. Its size is measured in bytes of bitmap pixel
 * data rather than entry count, and it tells each holder when it enters and leaves.
 */
package com.hg.android.utils;

import android.support.v4.util.LruCache;
import android.util.Log;

public class MemoryCache extends LruCache<String, BitmapHolder> {

	private final String tag = this.getClass().getSimpleName();

	public MemoryCache(int maxSize) {
		super(maxSize);
	}

	/** {@inheritDoc} */
	@Override
	protected int sizeOf(String paramString, BitmapHolder paramBitmapHolder) {
		return bitmapSize(paramString, paramBitmapHolder);
	}

	protected int bitmapSize(String key, BitmapHolder holder) {
		// Row bytes times height. For example, a 100x50 ARGB_8888 bitmap has 400 row bytes, giving
		// 20,000, so maxSize is in the same byte units.
		return holder.getBitmap().getRowBytes() * holder.getBitmap().getHeight();
	}

	/** {@inheritDoc} */
	@Override
	protected void entryRemoved(boolean paramBoolean, String paramString,
			BitmapHolder paramBitmapHolder1, BitmapHolder paramBitmapHolder2) {
		onEntryRemoved(paramBoolean, paramString, paramBitmapHolder1,
				paramBitmapHolder2);
	}

	public void addBitmap(String key, BitmapHolder holder) {
		Log.v(tag, "Added item to Mem Cache");
		// Putting under an existing key replaces the old holder, which then gets onCacheRemoved
		// through entryRemoved.
		holder.onCacheAdded();
		put(key, holder);
	}

	/** Notifies the removed holder that it left the cache. */
	protected void onEntryRemoved(boolean evicted,
			String key, BitmapHolder oldValue, BitmapHolder newValue) {
		super.entryRemoved(evicted, key, oldValue, newValue);
		if (oldValue != null) {
			oldValue.onCacheRemoved();
		}
	}

}
