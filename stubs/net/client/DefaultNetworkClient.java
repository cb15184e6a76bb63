// Stand-in for the SDK network layer's default client (net.client.DefaultNetworkClient), written
// from its callers: the placeholder a host app must replace; it sends nothing.
package net.client;

public class DefaultNetworkClient {
}
