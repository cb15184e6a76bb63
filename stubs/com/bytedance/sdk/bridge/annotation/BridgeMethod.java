// Stand-in for com.bytedance.sdk.bridge.annotation.BridgeMethod (the JS bridge SDK's bridge-method annotation), written from its callers.
package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method that pages may call by name; read at run time by BridgeRegistry. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BridgeMethod {
    String value();

    /** "public", "protected" or "private". */
    String privilege() default "public";

    /** "SYNC" or "ASYNC". */
    String sync() default "ASYNC";
}
