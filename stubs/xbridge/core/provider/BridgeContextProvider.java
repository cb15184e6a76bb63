// Stand-in for the bridge SDK's access to the context of the page a call came from, written from
// its callers.
package xbridge.core.provider;

public interface BridgeContextProvider {
}
