// Stand-in for the push SDK's debug switches (its shortened package as the app imports it), written from its callers: none are set.
package app.base.utility.debug;

public class DebugSettings {
    private static final DebugSettings INSTANCE = new DebugSettings();

    public static DebugSettings getInstance() {
        return INSTANCE;
    }

    public String get(String key) {
        return null;
    }
}
