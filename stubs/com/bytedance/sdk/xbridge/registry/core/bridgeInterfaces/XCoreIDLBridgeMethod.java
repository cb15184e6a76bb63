// Stand-in for com.bytedance.sdk.xbridge.registry.core.bridgeInterfaces.XCoreIDLBridgeMethod (the bridge SDK's typed bridge method: parameters in a model, answer through a CompletionBlock), written from its callers.
package com.bytedance.sdk.xbridge.registry.core.bridgeInterfaces;

import com.bytedance.sdk.xbridge.registry.core.BridgeSDKContext;
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod;
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType;
import com.bytedance.sdk.xbridge.registry.core.annotation.XBridgeParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.bytedance.sdk.xbridge.registry.core.utils.XModelProxy;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class XCoreIDLBridgeMethod<P extends XBaseParamModel, R extends XBaseResultModel> implements IDLXBridgeMethod {
    private BridgeSDKContext sdkContext;

    public abstract void handle(P params, CompletionBlock<R> callback, XBridgePlatformType type);

    /** The context of the page the method is bound to, or null before the container sets it. */
    public BridgeSDKContext getSDKContext() {
        return sdkContext;
    }

    public void setSDKContext(BridgeSDKContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    @Override
    public Access getAccess() {
        return Access.PRIVATE;
    }

    /** Makes the parameter model from the call's map, runs handle, and answers with code, msg and data. */
    @Override
    @SuppressWarnings("unchecked")
    public void realHandle(Map<String, ? extends Object> params, final Callback callback, XBridgePlatformType type) {
        P model = (P) XModelProxy.create(paramModelType(), params);
        handle(model, new CompletionBlock<R>() {
            @Override
            public void onSuccess(R result, String msg) {
                callback.invoke(answer(1, msg, result));
            }

            @Override
            public void onFailure(int code, String msg, R result) {
                callback.invoke(answer(code, msg, result));
            }

            @Override
            public void onRawSuccess(R result) {
                callback.invoke(answer(1, "", result));
            }
        }, type);
    }

    private static Map<String, Object> answer(int code, String msg, XBaseResultModel result) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", result == null ? new LinkedHashMap<String, Object>() : result.convert());
        return map;
    }

    /** P as given to the superclass, or the member interface marked @XBridgeParamModel. */
    private Class<?> paramModelType() {
        for (Class<?> c = getClass(); c != null && c != XCoreIDLBridgeMethod.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == XCoreIDLBridgeMethod.class) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
            for (Class<?> member : c.getDeclaredClasses()) {
                if (member.isInterface() && member.isAnnotationPresent(XBridgeParamModel.class)) {
                    return member;
                }
            }
        }
        return XBaseParamModel.class;
    }
}
