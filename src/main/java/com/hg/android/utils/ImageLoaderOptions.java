package com.hg.android.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.hg.common.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * The image loader's set-up and the display options shared by the app.
 */
public class ImageLoaderOptions {

    public static void init(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheSize(50 * 1024 * 1024)
                .defaultDisplayImageOptions(defaultOptions())
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * List and card pictures: placeholders while empty or failed, cached in memory and on disk.
     */
    public static DisplayImageOptions defaultOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.hg_image_empty)
                .showImageForEmptyUri(R.drawable.hg_image_empty)
                .showImageOnFail(R.drawable.hg_image_error)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Zoomable full-size photos: no placeholder (the page shows its own progress and error views),
     * cached on disk only.
     */
    public static DisplayImageOptions photoOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(false).cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
    }
}
