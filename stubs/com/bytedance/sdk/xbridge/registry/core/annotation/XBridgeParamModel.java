// Stand-in for com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeParamModel (the bridge SDK's parameter-model annotation), written from its callers.
package com.bytedance.sdk.xbridge.registry.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the interface whose getters read a call's parameters. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface XBridgeParamModel {
}
