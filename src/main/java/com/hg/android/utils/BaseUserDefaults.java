package com.hg.android.utils;

import android.content.Context;

import com.hg.android.jsonorm.JsonUtils;

import java.io.Serializable;

/**
 * 使用参考<br/>
 * public class UserDefaults extends BaseUserDefaults implements Serializable{
 *  public static UserDefaults getDefaults(){
 *      return readOrCreate(UserDefaults.class);
 *  }
 *
 * }
 *  @see FileCache
 */
public class BaseUserDefaults implements Serializable{
    private static Context sContext;
    private static String sCacheName = "_user_defaults";
    private static BaseUserDefaults userDefaults;

    public BaseUserDefaults() {

    }

    /**
     * Stores the application context, must be called before use.
     * */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Read model or create it.
     *
     * @return a new or existing model.
     */
    public static  <T extends BaseUserDefaults>  T readOrCreate(Class<T> clazz) {
        // One instance per process: the first class passed decides its type, and later calls get
        // that same object cast to the requested type.
        if (userDefaults == null) {
            if (sContext == null) {
                throw new RuntimeException("请初始化UserDefaults.init(context)");
            } else {
                synchronized (BaseUserDefaults.class){
                    if (userDefaults == null){
                        userDefaults = readString(clazz);
                    }
                }
            }
        }
        return (T) userDefaults;
    }

    protected static <T extends BaseUserDefaults>  T readString(Class<T> clazz){
        String str = FileCache.getInstance(sContext).getString(sCacheName);
        T ret = null;
        try {
            ret = JsonUtils.getGson().fromJson(str, clazz);
        }catch (Exception e){
            e.printStackTrace();
        }
        // A missing file, bad JSON or null parse result falls back to an object built from "{}",
        // so callers never get null.
        return ret == null ? JsonUtils.getGson().fromJson("{}", clazz) : ret;
    }

    public void save(){
        // Replaces the whole stored JSON under the single shared key.
        FileCache.getInstance(sContext).putObject(sCacheName, this);
    }
}
