/*
 * Stores strings and JSON-serialized objects as one file per key under hg_default_data in the
 * app's files directory. A single lazily created instance holds the application context and the
 * directory path. Reads and writes lock on that instance, so operations on keys do not interleave.
 * Text is read and written as UTF-8. Errors are printed and swallowed: reads give null, and a
 * failed write leaves the key's file missing or incomplete.
 */
package com.hg.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.hg.android.jsonorm.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCache {
    Context context = null;

    String cacheDir;

    /**
     * volatile so the double-checked creation below publishes a fully built instance to other
     * threads.
     */
    static volatile FileCache instance = null;

    public static FileCache getInstance(Context context) {

        if (instance == null) {
            synchronized (FileCache.class) {
                if (instance == null) {
                    FileCache cache = new FileCache();
                    // Only the first caller's context sets up the instance; contexts passed on
                    // later calls are ignored.
                    cache.context = context.getApplicationContext();
                    File cacheDir = new File(context.getFilesDir(),
                            "hg_default_data");
                    cacheDir.mkdirs();
                    cache.cacheDir = cacheDir.getAbsolutePath();
                    instance = cache;
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        String ret = null;
        // A null or empty key returns null without touching disk.
        if (!TextUtils.isEmpty(key)) {
            synchronized (this) {
                File file = new File(cacheDir, key);
                // A missing or unreadable file returns null.
                if (file.exists() && file.isFile() && file.canRead()) {
                    FileInputStream input = null;
                    try {
                        input = new FileInputStream(file);
                        ByteArrayOutputStream out = new ByteArrayOutputStream(
                                1024 * 100);
                        byte[] buff = new byte[8 * 1024];
                        int count = -1;
                        while ((count = input.read(buff)) != -1) {
                            out.write(buff, 0, count);
                        }
                        // Decoded as UTF-8, matching the encoding writeFile uses.
                        ret = out.toString("utf-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (input != null) {
                            try {
                                input.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }
        }

        return ret;
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = getString(key);
        // Read or parse failures are printed and leave the result null.
        T ret = null;
        try {
            ret = JsonUtils.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void putObject(String key, Object object) {
        putString(key, JsonUtils.toJson(object));
    }

    public void putString(String key, String content) {
        writeFile(key, content);
    }

    private void writeFile(String key, String str) {
        if (!TextUtils.isEmpty(key)) {
            synchronized (this) {
                File file = new File(cacheDir, key);
                // Deleted first, so putting null or empty content removes the key, and a later
                // getString returns null.
                file.delete();
                if (!TextUtils.isEmpty(str)) {
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(file);
                        byte[] data = str.getBytes("utf-8");
                        out.write(data);
                        out.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }
        }
    }
}
