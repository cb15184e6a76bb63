// Stand-in for com.bytedance.vmsdk.jsbridge.utils.CalledByNative (the JS engine SDK's native-entry marker), written from its callers.
package com.bytedance.vmsdk.jsbridge.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a member that native code calls; nothing reads it at run time. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface CalledByNative {
}
