/*
 * Creates a HybridBridge runtime for a given service lifecycle.
 */
package app.bridge.jsb;

import dorveza.plugin.HybridBridge;
import dorveza.plugin.ServiceLifecycle;

public interface RuntimeFactory {
    HybridBridge createRuntime(ServiceLifecycle lifecycle);
}
