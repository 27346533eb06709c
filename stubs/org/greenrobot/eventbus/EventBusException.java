// Stand-in for EventBus's EventBusException: what a failed registration throws.
package org.greenrobot.eventbus;

public class EventBusException extends RuntimeException {

    public EventBusException(String message) {
        super(message);
    }

    public EventBusException(String message, Throwable cause) {
        super(message, cause);
    }
}
