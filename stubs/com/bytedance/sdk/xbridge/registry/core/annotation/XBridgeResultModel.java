// Stand-in for com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeResultModel (the bridge SDK's result-model annotation), written from its callers.
package com.bytedance.sdk.xbridge.registry.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface XBridgeResultModel {
}
