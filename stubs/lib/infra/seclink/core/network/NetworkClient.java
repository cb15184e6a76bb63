package lib.infra.seclink.core.network;

import seclink.sdk.network.PostMethod;

/**
 * Stand-in for the secure-link SDK network holder: keeps the host app's post method.
 */
public class NetworkClient {
    public static volatile PostMethod postMethod;
}
