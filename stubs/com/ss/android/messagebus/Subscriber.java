// Stands in for the event bus SDK's subscriber annotation (com.ss.android.messagebus), which no
// registry serves: marks a one-argument method that BusProvider calls for each posted event of its type,
// on the main thread unless its mode says otherwise (its callers update views from it).
package com.ss.android.messagebus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    ThreadMode mode() default ThreadMode.UI;
}
