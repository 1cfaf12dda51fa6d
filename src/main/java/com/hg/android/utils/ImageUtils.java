package com.hg.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales a picture down before it is uploaded.
 */
public class ImageUtils {

    /**
     * Reads src, scales it so that it is at most maxWidth wide and has at most maxPixels pixels,
     * and writes it to dst as a JPEG. Returns false when src can't be read or dst written.
     */
    public static boolean compressImage(String src, String dst, int maxWidth, int maxPixels) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false;
        }
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= maxWidth
                || (long) (bounds.outWidth / (sample * 2)) * (bounds.outHeight / (sample * 2)) >= maxPixels) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        if (bitmap == null) {
            return false;
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(),
                (float) Math.sqrt((double) maxPixels / ((long) bitmap.getWidth() * bitmap.getHeight()))));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dst);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
