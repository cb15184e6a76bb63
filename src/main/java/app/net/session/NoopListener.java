/*
 * Implements ApiCallbacks with no members; CommonApis keeps one shared instance.
 */
package app.net.session;

public final class NoopListener implements ApiCallbacks {
    public NoopListener() {
    }
}
