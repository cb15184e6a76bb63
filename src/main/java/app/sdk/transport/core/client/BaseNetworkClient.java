package app.sdk.transport.core.client;

import app.sdk.net.http.NetworkClient;

/**
 * The base of the host app's network clients for the SDK.
 */
public abstract class BaseNetworkClient implements NetworkClient {
}
