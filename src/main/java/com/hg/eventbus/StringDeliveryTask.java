/*
 * Delivers one extra value to one StringEventBus listener when run; the bus queues it on the main
 * looper for main-thread listeners posted from other threads.
 */
package com.hg.eventbus;

class StringDeliveryTask implements Runnable {
    final StringEventBus bus;
    final StringEventBus.Listener listener;
    final Object event;

    StringDeliveryTask(StringEventBus bus, StringEventBus.Listener listener, Object event) {
        this.bus = bus;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void run() {
        listener.onEvent(event);
    }
}
