/*
 * Keeps one ContentObservable per table name, created the first time an observer registers, and
 * passes each change notification to every ContentObserver registered under that name. All access
 * is synchronized on the map, so registration and notification may come from different threads.
 */
package com.hg.android.jsonorm;

import android.annotation.TargetApi;
import android.database.ContentObservable;
import android.database.ContentObserver;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class ObserverRegistry {

	private final Map<String, ContentObservable> observables = new HashMap<String, ContentObservable>();

	/**
	 * 注册观察者
	 * 
	 * @param tableName
	 * @param contentObserver
	 */
	public void registerObserver(String tableName,
			ContentObserver contentObserver) {
		synchronized (observables) {
			ContentObservable observable = observables.get(tableName);
			if (observable == null) {
				observable = new ContentObservable();
				observables.put(tableName, observable);
			}
			observable.registerObserver(contentObserver);
		}
	}

	/**
	 * 反注册观察者
	 * 
	 * @param tableName
	 * @param contentObserver
	 */
	public void unregisterObserver(String tableName,
			ContentObserver contentObserver) {
		synchronized (observables) {
			ContentObservable observable = observables.get(tableName);
			// Unregistering under a name that never had observers is ignored.
			if (observable != null) {
				observable.unregisterObserver(contentObserver);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void notifyChange(String tableName) {
		synchronized (observables) {
			ContentObservable observable = observables.get(tableName);
			if (observable != null) {
				// Names with no observers do nothing. Changes are sent with selfChange false, and
				// on KitKat and newer the two-argument form with a null Uri is used.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					observable.dispatchChange(false, null);
				} else {
					observable.dispatchChange(false);
				}
			}
		}
	}

}
