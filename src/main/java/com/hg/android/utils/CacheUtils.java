/*
 * Stores and loads objects with Java serialization, one file per key in the app's cache folder.
 * The system may clear that folder, so any read can come back empty. saveObject overwrites any
 * earlier file under the same key.
 */
package com.hg.android.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps a Serializable object under a key, one file per key in the app's cache folder.
 */
public class CacheUtils {

    private static File fileOf(Context context, String key) {
        return new File(context.getCacheDir(), "obj_" + key);
    }

    /**
     * The object saved under key, or null when there is none or it can't be read.
     */
    public static Object readObject(Context context, String key) {
        File file = fileOf(context, key);
        // A missing file returns null without logging anything.
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static boolean saveObject(Context context, Object obj, String key) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(fileOf(context, key)));
            // A value that isn't Serializable fails this cast and returns false. A null value is
            // written and reads back as null, the same as a missing key.
            out.writeObject((Serializable) obj);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
