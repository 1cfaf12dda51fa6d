/*
 * Robolectric tests of EventBus delivery. One test builds a private bus and registers subscribers
 * under string tags. It checks that a post reaches only the subscribers of the posted class, and
 * that delivery stops once the tag is unsubscribed. The other test uses the shared getInstance()
 * bus and posts from a worker thread. It then drains the main looper to show that a main-thread
 * subscriber runs later, on the main thread, and not on the posting thread.
 */
package com.hg.eventbus;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The event bus that tells open detail screens of an edit: a posted object reaches the
 * subscribers of its class, on the main thread for main-thread subscribers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventBusTest {

    static class HouseUpdated {
        final int id;

        HouseUpdated(int id) {
            this.id = id;
        }
    }

    @Test
    public void aPostedObjectReachesItsSubscriberUntilUnsubscribed() {
        EventBus bus = new EventBus();
        final List<Integer> got = new ArrayList<>();
        final List<String> others = new ArrayList<>();
        bus.subscribe(HouseUpdated.class, new EventBus.Subscriber<HouseUpdated>() {
            @Override
            protected void onEvent(HouseUpdated event) {
                got.add(event.id);
            }
        }, "detail");
        // A subscriber of a different class, so the empty others list shows that the event's class
        // decides which subscribers are called.
        bus.subscribe(String.class, new EventBus.Subscriber<String>() {
            @Override
            protected void onEvent(String event) {
                others.add(event);
            }
        }, "other");

        bus.post(new HouseUpdated(42));
        assertEquals(1, got.size());
        assertEquals(42, (int) got.get(0));
        assertTrue(others.isEmpty());

        // Unsubscribing goes by the tag given at subscribe time; the size staying 1 after the next
        // post shows the removed subscriber got nothing.
        bus.unsubscribe("detail");
        bus.post(new HouseUpdated(43));
        assertEquals(1, got.size());
    }

    @Test
    public void aPostFromAWorkerReachesAMainThreadSubscriberOnTheMainThread() throws Exception {
        final EventBus bus = EventBus.getInstance();
        final List<Thread> threads = new ArrayList<>();
        bus.subscribe(HouseUpdated.class, new EventBus.MainThreadSubscriber<HouseUpdated>() {
            @Override
            protected void onEvent(HouseUpdated event) {
                threads.add(Thread.currentThread());
            }
        }, "main");
        Thread worker = new Thread(() -> bus.post(new HouseUpdated(1)));
        worker.start();
        worker.join();
        // Nothing has run after join because the post was queued to the main looper, which
        // Robolectric holds until it is idled.
        assertTrue(threads.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, threads.size());
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        // The getInstance() bus outlives this test, so its subscriber is removed by tag here.
        bus.unsubscribe("main");
    }
}
