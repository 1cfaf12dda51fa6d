/*
 * Delivers one event to one EventBus subscriber when run; EventBus queues it on the main looper
 * for main-thread subscribers posted from other threads.
 */
package com.hg.eventbus;

class DeliveryTask implements Runnable {
    final EventBus bus;
    final EventBus.Subscriber subscriber;
    final Object event;

    DeliveryTask(EventBus bus, EventBus.Subscriber subscriber, Object event) {
        this.bus = bus;
        this.subscriber = subscriber;
        this.event = event;
    }

    @Override
    public void run() {
        subscriber.onEvent(event);
    }
}
