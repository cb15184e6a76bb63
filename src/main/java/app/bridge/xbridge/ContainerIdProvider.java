/*
 * Gives the bridge core the container ID chosen at construction and returns that same value on
 * every call.
 */
package app.bridge.xbridge;

import app.sdk.xbridge.core.provider.ContainerProvider;

public final class ContainerIdProvider implements ContainerProvider {
    public final String containerId;

    public ContainerIdProvider(String containerId) {
        this.containerId = containerId;
    }

    @Override
    public String provideContainerID() {
        return this.containerId;
    }
}
