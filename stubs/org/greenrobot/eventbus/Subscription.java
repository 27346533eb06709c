// Stand-in for EventBus's Subscription: one subscriber's method for one event type.
package org.greenrobot.eventbus;

public final class Subscription {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    /** Cleared on unregister, so that an event already on its way is not delivered. */
    public volatile boolean active = true;

    Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
    }
}
