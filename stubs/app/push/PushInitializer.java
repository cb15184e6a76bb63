// Stand-in for the push SDK's start contract (its shortened package as the app imports it), written from its callers.
package app.push;

public interface PushInitializer {
    void startNonMainProcess();
}
