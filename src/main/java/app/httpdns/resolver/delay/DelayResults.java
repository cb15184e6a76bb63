package app.httpdns.resolver.delay;

/**
 * What a delay action decides for a request.
 */
public final class DelayResults {
    private DelayResults() {
    }

    public enum Result {
        DISPATCH_NONE, DISPATCH_DELAY
    }
}
