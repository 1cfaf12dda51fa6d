/*
 * Keeps one ContentObservable per class key so that callers can register ContentObservers for a
 * data type and later notify every observer of that type at once. The observable for a class is
 * created on its first registration. All three operations lock the map, so registration, removal
 * and dispatch do not interleave. getInstance gives a shared registry, but the public constructor
 * also allows separate ones.
 */
package com.hg.android.adapter;

import android.database.ContentObservable;
import android.database.ContentObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 适配器通知机制，按数据类型注册对应的数据改动观察对象。
 */
public class ObserverRegistry {
    private static ObserverRegistry instance;
    private final Map<Class<?>, ContentObservable> observables;

    public static ObserverRegistry getInstance() {
        if (null == instance) {
            instance = new ObserverRegistry();
        }
        return instance;
    }
    
    public ObserverRegistry() {
        this.observables = new HashMap<Class<?>, ContentObservable>();
    }

    /**
     * A later call with the same class adds the observer to the observable created by the first
     * call.
     */
    public void register(Class<?> clazz, ContentObserver observer) {
        synchronized (observables) {
            ContentObservable observable = observables.get(clazz);
            if (null == observable) {
                observable = new ContentObservable();
                observables.put(clazz, observable);
            }
            observable.registerObserver(observer);
        }
    }

    /**
     * Does nothing for a class that was never registered.
     */
    public void unregister(Class<?> clazz, ContentObserver observer) {
        synchronized (observables) {
            ContentObservable observable = observables.get(clazz);
            if (null != observable) {
                observable.unregisterObserver(observer);
            }
        }
    }

    /**
     * Dispatches with selfChange false to every observer of clazz, and does nothing for classes
     * with no registration.
     */
    public void notifyChange(Class<?> clazz) {
        synchronized (observables) {
            ContentObservable observable = observables.get(clazz);
            if (null != observable) {
                observable.dispatchChange(false);
            }
        }
    }
}
