/*
 * Routes posted events to the subscribers registered under the exact runtime class of each event,
 * and removes subscribers by a string key. Subscribers are held strongly in per-class lists
 * guarded by the bus's own lock. Posting copies the list before it iterates, then calls plain
 * subscribers on the posting thread. A MainThreadSubscriber is called directly when the post comes
 * from the main thread and is otherwise queued on a main-looper handler.
 */
package com.hg.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用的事件总线实现。
 * <p>
 * 注意：当前实现中不使用弱引用，在不需要事件响应的时候记得取消订阅。
 * <pre>
 * EventBus.getInstance().subscribe(String.class, new EventBus.Subscriber&lt;String&gt;() {
 *      protected void onEvent(String event) {
 *      }
 * }, "key");
 *
 * EventBus.getInstance().post("test");
 * </pre>
 */
public class EventBus {
    /**
     * Keyed by exact class, so a subclass event never reaches the subscribers of its superclass.
     */
    private Map<Class<?>, List<Subscriber>> subscribers;
    private Handler handler;
    private static volatile EventBus instance;

    public static EventBus getInstance() {
        if (null == instance) {
            synchronized (StringEventBus.class) {
                if (null == instance) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public EventBus() {
        subscribers = new HashMap<Class<?>, List<Subscriber>>();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 订阅事件
     * 
     * @param clazz 订阅的类型
     * @param subscriber 订阅者回调
     * @param key 订阅的key
     */
    public <T> void subscribe(final Class<T> clazz, final Subscriber<T> subscriber, final String key) {
        // The key is written before locking, so subscribing the same object again under another
        // key changes its key while the list keeps one entry.
        subscriber.key = key;
        synchronized (this) {
            List<Subscriber> subscriberList = subscribers.get(clazz);
            if (null == subscriberList) {
                subscriberList = new ArrayList<Subscriber>();
                subscribers.put(clazz, subscriberList);
            }
            // contains uses equals, which Subscriber does not override, so this rejects only the
            // same object twice.
            if (!subscriberList.contains(subscriber)) {
                subscriberList.add(subscriber);
            }
        }
    }

    /**
     * 按key取消订阅，只移除找到的第一个订阅者。
     */
    public void unsubscribe(final String key) {
        // key must not be null. Lists are scanned in HashMap order, each from its end, and the
        // loop stops at the first match, so subscribers that share a key go one per call.
        synchronized (this) {
            for (List<Subscriber> sl : subscribers.values()) {
                for (int i = sl.size() - 1; i >= 0; i--) {
                    if (key.equals(sl.get(i).key)) {
                        sl.remove(i);
                        return;
                    }
                }
            }
        }
    }

    public <T> void post(T event) {
        synchronized (this) {
            // The event must not be null. A String event reaches only the subscribers of
            // String.class.
            Class<?> clazz = event.getClass();
            List<Subscriber> subscriberList = subscribers.get(clazz);
            if (null != subscriberList) {
                // A copy lets subscribers subscribe or unsubscribe from within onEvent without
                // breaking the loop.
                for (Subscriber subscriber : new ArrayList<Subscriber>(subscriberList)) {
                    if (subscriber instanceof MainThreadSubscriber) {
                        // Off the main thread, delivery is queued and happens after post returns.
                        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                            subscriber.onEvent(event);
                        } else {
                            handler.post(new DeliveryTask(this, subscriber, event)); // post
                                                                                     // to
                                                                                     // handler
                        }
                    } else {
                        subscriber.onEvent(event);
                    }
                }
            }
        }
    }

    public static abstract class Subscriber<T> {
        /**
         * Set by subscribe and matched by unsubscribe.
         */
        private String key;

        protected abstract void onEvent(T event);
    }

    /**
     * Marks subscribers whose onEvent must run on the main thread.
     */
    public static abstract class MainThreadSubscriber<TT> extends Subscriber<TT> {
    }
}
