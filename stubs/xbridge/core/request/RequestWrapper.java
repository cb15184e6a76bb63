// Stand-in for the bridge SDK's bridge call as a method receives it, written from its callers.
package xbridge.core.request;

public class RequestWrapper {
    private final RequestParams params;

    public RequestWrapper(RequestParams params) {
        this.params = params;
    }

    public RequestParams getParams() {
        return params;
    }
}
