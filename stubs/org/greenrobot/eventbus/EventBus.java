// Stand-in for EventBus: the subscriptions that a registration adds, and post, which delivers an
// event to the subscriptions of its type (MAIN ones on the main thread), highest priority first.
package org.greenrobot.eventbus;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class EventBus {

    private static volatile EventBus defaultInstance;

    public final Map<Class<?>, List<Subscription>> subscriptionsByEventType = new HashMap<>();
    public final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    public final Logger logger = Logger.getLogger("EventBus");

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Called under the bus lock.
     */
    public void subscribe(Object subscriber, SubscriberMethod subscriberMethod) {
        // A second registration of the same subscriber and method adds a duplicate here, where
        // EventBus throws an EventBusException.
        List<Subscription> subscriptions = subscriptionsByEventType.computeIfAbsent(subscriberMethod.eventType,
                type -> new CopyOnWriteArrayList<>());
        int index = 0;
        while (index < subscriptions.size() && subscriptions.get(index).subscriberMethod.priority >= subscriberMethod.priority) {
            index++;
        }
        subscriptions.add(index, new Subscription(subscriber, subscriberMethod));
        typesBySubscriber.computeIfAbsent(subscriber, key -> new ArrayList<>()).add(subscriberMethod.eventType);
    }

    public void post(Object event) {
        List<Subscription> subscriptions;
        synchronized (this) {
            // Only subscriptions for the event's exact class; EventBus by default also delivers to
            // those for its superclasses and interfaces.
            subscriptions = subscriptionsByEventType.get(event.getClass());
        }
        if (subscriptions == null) {
            return;
        }
        AndroidComponentsImpl android = AndroidComponentsImpl.INSTANCE;
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriberMethod.threadMode == ThreadMode.MAIN && !android.isMainThread()) {
                android.postToMainThread(() -> invoke(subscription, event));
            } else {
                invoke(subscription, event);
            }
        }
    }

    private void invoke(Subscription subscription, Object event) {
        if (!subscription.active) {
            return;
        }
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            logger.log(Level.SEVERE, "Could not dispatch event " + event.getClass() + " to "
                    + subscription.subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
