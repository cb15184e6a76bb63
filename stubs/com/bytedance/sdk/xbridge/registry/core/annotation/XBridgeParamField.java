// Stand-in for com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeParamField (the bridge SDK's model-field annotation), written from its callers.
package com.bytedance.sdk.xbridge.registry.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Maps a model getter (isGetter) or setter to the value at keyPath. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface XBridgeParamField {
    boolean isGetter() default true;

    String keyPath();

    boolean required() default false;
}
