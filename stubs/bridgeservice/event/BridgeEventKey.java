// Stand-in for the xbridge service SDK's key of the bound event listener, written from its callers.
package bridgeservice.event;

public final class BridgeEventKey {
    private BridgeEventKey() {
    }
}
