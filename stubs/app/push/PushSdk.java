// Stand-in for the push SDK's entry object (its shortened package as the app imports it), written from its callers: push registers nothing here, so no SDK instance is ever set.
package app.push;

public class PushSdk {
    public static volatile Object instance;
}
