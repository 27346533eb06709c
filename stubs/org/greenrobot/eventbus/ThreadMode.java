// Stand-in for EventBus's ThreadMode: where a subscriber method is called.
package org.greenrobot.eventbus;

/**
 * Only two modes, where EventBus also has MAIN_ORDERED, BACKGROUND and ASYNC.
 */
public enum ThreadMode {
    /** On the thread that posts. */
    POSTING,
    /** On the main thread. */
    MAIN
}
