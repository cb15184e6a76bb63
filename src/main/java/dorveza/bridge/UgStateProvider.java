package dorveza.bridge;

import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall;

import dorveza.bridge.method.BridgeMethodConfig;

/**
 * The bridge state of one hybrid page: the methods registered for it, the calls it takes over
 * before they reach them, and the events it sends to the page.
 */
public interface UgStateProvider extends webbridge.Bridge {
    void register(BridgeMethodConfig config);

    /** Whether the page's bridge handles call itself, so no method is looked up for it. */
    boolean intercept(BridgeCall call);
}
