// Stand-in for com.bytedance.rpc.annotation.RpcKeep (the RPC SDK's keep marker for models), written from its callers.
package com.bytedance.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a model the shrinker must keep; nothing reads it at run time. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RpcKeep {
}
