// Stand-in for the bridge network SDK's HTTP methods, written from its callers.
package bridge.http.core.request;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
