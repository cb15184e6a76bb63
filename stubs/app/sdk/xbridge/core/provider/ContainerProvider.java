// Stand-in for the xbridge service SDK's source of the id of the container a method runs in,
// written from its implementers.
package app.sdk.xbridge.core.provider;

public interface ContainerProvider {
    String provideContainerID();
}
