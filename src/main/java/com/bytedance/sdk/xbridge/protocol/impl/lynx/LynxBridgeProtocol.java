/*
 * Adapts the bridge to the Lynx platform. createBridgeCall returns a bare BridgeCall bound to the
 * context and ignores the message. sendEvent delivers events to the LynxView as global events: a
 * JavaOnlyArray payload is sent as it is, while a null or JSONObject payload is first wrapped in a
 * one-element array holding an envelope map. Each send is bracketed by the life client's start and
 * end callbacks, which fire even when no LynxView is attached and nothing is actually sent.
 */
package com.bytedance.sdk.xbridge.protocol.impl.lynx;

import com.bytedance.sdk.xbridge.protocol.BridgeContext;
import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall;
import com.bytedance.sdk.xbridge.protocol.interfaces.IBridgeProtocol;
import com.bytedance.sdk.xbridge.protocol.utils.BridgeConverter;
import com.lynx.react.bridge.JavaOnlyArray;
import com.lynx.tasm.LynxView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lynx平台的Bridge
 */
public final class LynxBridgeProtocol extends IBridgeProtocol {
    private final BridgeContext context;

    public LynxBridgeProtocol(BridgeContext context) {
        super(context);
        this.context = context;
    }

    @Override
    public BridgeCall createBridgeCall(String msg) {
        return new BridgeCall(context);
    }

    @Override
    public void init() {
    }

    public final BridgeContext getContext() {
        return context;
    }

    @Override
    public void sendEvent(String name, Object data) {
        try {
            JavaOnlyArray array = null;
            if (data instanceof JavaOnlyArray) {
                context.getBridgeLifeClientImp().onBridgeEventStart(name, data);
                sendEvent(name, (JavaOnlyArray) data);
                context.getBridgeLifeClientImp().onBridgeEventEnd(name, data);
            } else if (data != null ? data instanceof JSONObject : true) {
                array = new JavaOnlyArray();
                JSONObject jsonData = new JSONObject();
                // A null payload passed to JSONObject.put removes the key, so the envelope then
                // carries only containerID, protocolVersion and code.
                jsonData.put("data", data);
                jsonData.put("containerID", context.getContainerId());
                jsonData.put("protocolVersion", "1.0");
                jsonData.put("code", 1);
                array.pushMap(BridgeConverter.INSTANCE.convertJSONObject2JavaOnlyMap(jsonData));
                context.getBridgeLifeClientImp().onBridgeEventStart(name, array);
                sendEvent(name, array);
                context.getBridgeLifeClientImp().onBridgeEventEnd(name, array);
            }
        } catch (JSONException e) {
            // JSONException is a checked exception. sneakyThrow rethrows it unwrapped, so this
            // override keeps the base signature without a throws clause.
            throw sneakyThrow(e);
        }
    }

    private final void sendEvent(String name, JavaOnlyArray data) {
        LynxView lynxView = context.getLynxView();
        if (lynxView != null) {
            lynxView.sendGlobalEvent(name, data);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
