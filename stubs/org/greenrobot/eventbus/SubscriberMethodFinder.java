// Stand-in for EventBus's SubscriberMethodFinder: the cache and the state of the reflective walk
// that a subscriber's registration runs through a class and its superclasses.
package org.greenrobot.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SubscriberMethodFinder {

    /** The methods found, by subscriber class. */
    public static final ConcurrentHashMap<Class<?>, List<SubscriberMethod>> METHOD_CACHE = new ConcurrentHashMap<>();

    /**
     * A new FindState on every call, where EventBus takes one from a small pool that
     * getMethodsAndRelease refills.
     */
    public static FindState prepareFindState() {
        return new FindState();
    }

    public static ArrayList<SubscriberMethod> getMethodsAndRelease(FindState findState) {
        return new ArrayList<>(findState.subscriberMethods);
    }

    public static final class FindState {
        public final List<SubscriberMethod> subscriberMethods = new ArrayList<>();
        public final HashMap<Class<?>, Object> anyMethodByEventType = new HashMap<>();
        private final Set<String> signatures = new HashSet<>();
        public Class<?> clazz;
        public boolean skipSuperClasses;

        /**
         * The walk goes from the subscriber class up, so a method whose name and event type were
         * seen already is overridden there and is not added again.
         */
        public boolean checkAddWithMethodSignature(Method method, Class<?> eventType) {
            return signatures.add(method.getName() + '>' + eventType.getName());
        }
    }
}
