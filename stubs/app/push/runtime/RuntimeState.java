// Stand-in for the push SDK's runtime state (its shortened package as the app imports it), written from its callers: push registers nothing here, so there is nothing to load and it stays off.
package app.push.runtime;

public class RuntimeState {
    public volatile boolean enabled;

    public void ensureLoaded() {
    }
}
