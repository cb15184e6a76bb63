package app.bridge.event;

import com.bytedance.sdk.bridge.model.IBridgeContext;

/**
 * Dispatcher for bridge front-end events
 */
public final class BridgeEventDispatcher implements BridgeEventSource {

  /**
   * Public and final, so callers read the context directly and it cannot be replaced after
   * construction.
   */
  public final IBridgeContext bridgeContext;

  /**
   * Creates a new event dispatcher.
   * Only the bridge context is kept; the event name is not stored.
   *
   * @param bridgeContext The bridge context
   * @param eventName The event name
   * @param defaultMask Default-argument mask
   */
  public BridgeEventDispatcher(
    IBridgeContext bridgeContext,
    String eventName,
    int defaultMask
  ) {
    this.bridgeContext = bridgeContext;
  }

}
