// Stand-in for com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeMethodName (the bridge SDK's method-name annotation), written from its callers.
package com.bytedance.sdk.xbridge.registry.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface XBridgeMethodName {
    String name();

    String[] params() default {};

    String[] results() default {};
}
