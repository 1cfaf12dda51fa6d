package com.hg.android.utils;

import android.graphics.Bitmap;

/**
 * A bitmap kept by MemoryCache. It counts the caches holding it and recycles the bitmap when the
 * last one lets it go.
 */
public class BitmapHolder {
    private final Bitmap bitmap;
    private int cacheCount = 0;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public synchronized void onCacheAdded() {
        cacheCount++;
    }

    public synchronized void onCacheRemoved() {
        cacheCount--;
        if (cacheCount <= 0 && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
