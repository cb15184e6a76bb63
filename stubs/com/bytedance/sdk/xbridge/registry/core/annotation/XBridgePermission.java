// Stand-in for com.bytedance.sdk.xbridge.registry.core.annotation.XBridgePermission (the bridge SDK's access annotation), written from its callers.
package com.bytedance.sdk.xbridge.registry.core.annotation;

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface XBridgePermission {
    IDLXBridgeMethod.Access permission();
}
