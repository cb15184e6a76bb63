package app.base.net.client.core.http;

/**
 * Extra information a request carries for the network stack; the URL is resolved with it.
 */
public class RequestExtraInfo {
}
