/*
 * Routes an extra object to the listeners registered under a string key, with the same delivery
 * rules as EventBus. The list for a key is copied before iteration. Plain listeners run on the
 * posting thread, and a MainThreadListener runs directly on the main thread or is otherwise queued
 * on a main-looper handler. All methods lock the bus instance, and a listener is stored at most
 * once per key.
 */
package com.hg.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringEventBus {
    private Map<String, List<Listener>> listeners;
    private Handler handler;
    private static volatile StringEventBus instance;

    /**
     * Double-checked lazy creation; volatile makes the new instance visible to other threads.
     */
    public static StringEventBus getInstance() {
        if (null == instance) {
            synchronized (StringEventBus.class) {
                if (null == instance) {
                    instance = new StringEventBus();
                }
            }
        }
        return instance;
    }

    public StringEventBus() {
        listeners = new HashMap<String, List<Listener>>();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * One listener may be registered under several keys but appears at most once per key.
     */
    public void register(final String key, final Listener listener) {
        synchronized (this) {
            List<Listener> lsList = listeners.get(key);
            if (null == lsList) {
                lsList = new ArrayList<Listener>();
                listeners.put(key, lsList);
            }
            if (!lsList.contains(listener)) {
                lsList.add(listener);
            }
        }
    }

    /**
     * Removes by equals from the key's list and ignores unknown keys; emptied lists stay in the
     * map.
     */
    public void unregister(final String key, final Listener listener) {
        synchronized (this) {
            List<Listener> lsList = listeners.get(key);
            if (null != lsList) {
                lsList.remove(listener);
            }
        }
    }

    /**
     * Keys with no listeners make this a no-op; extra is passed to each listener unchanged and may
     * be null.
     */
    public void post(final String key, final Object extra) {
        synchronized (this) {
            List<Listener> lsList = listeners.get(key);
            if (null != lsList) {
                for (Listener listener : new ArrayList<Listener>(lsList)) {
                    if (listener instanceof MainThreadListener) {
                        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                            listener.onEvent(extra);
                        } else {
                            // Queued deliveries run after post returns and after the lock is
                            // released.
                            handler.post(new StringDeliveryTask(this, listener, extra));
                        }
                    } else {
                        listener.onEvent(extra);
                    }
                }
            }
        }
    }

    public interface Listener {
        void onEvent(Object extra);
    }

    public interface MainThreadListener extends Listener {
    }
}
