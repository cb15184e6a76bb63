// Stand-in for com.bytedance.sdk.bridge.annotation.BridgeParam (the JS bridge SDK's parameter annotation), written from its callers.
package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the call parameter a method parameter takes; "__all_params__" takes them all as a JSONObject. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BridgeParam {
    String value();

    int defaultInt() default 0;

    long defaultLong() default 0L;

    boolean defaultBoolean() default false;

    String defaultString() default "";
}
