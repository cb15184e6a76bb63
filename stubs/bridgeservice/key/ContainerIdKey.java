// Stand-in for the xbridge service SDK's key of a bound service, written from its callers.
package bridgeservice.key;

public final class ContainerIdKey {
    private ContainerIdKey() {
    }
}
