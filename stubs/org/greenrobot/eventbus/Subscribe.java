// Stand-in for EventBus's @Subscribe: marks a public one-parameter method as an event handler.
package org.greenrobot.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.POSTING;

    /** Higher priorities are called first. */
    int priority() default 0;

    boolean sticky() default false;
}
