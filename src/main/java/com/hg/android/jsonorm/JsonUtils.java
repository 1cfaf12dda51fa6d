/*
 * Holds one lazily created Gson instance and routes all JSON conversion through it, so every
 * caller shares the same configuration.
 */
package com.hg.android.jsonorm;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class JsonUtils {
	private static Gson gson;
	public static Gson getGson() {
		if (gson == null) {
			// The second null check inside the lock stops two threads that both saw null from
			// creating two instances.
			synchronized (JsonUtils.class) {
				if (gson == null) {
					gson = new Gson();
				}
			}
		}
		return gson;
	}

	public static String toJson(Object src) {
		return getGson().toJson(src);
	}

	public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
		return getGson().fromJson(json, classOfT);
	}

	public static <T> T fromJson(String json, Type typeOfT) throws JsonSyntaxException {
		return getGson().fromJson(json, typeOfT);
	}
}
