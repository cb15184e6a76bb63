/*
 * Holds one shared, volatile start-up state for the network stack, starting at NONE; callers read
 * and set it on getInstance().
 */
package app.lifecycle.core.init;

/**
 * Where the network stack's start-up stands.
 */
public class InitManager {

    public enum InitState {
        NONE,
        PRE_INIT,
        FORCE_INIT,
        INITED
    }

    private static final InitManager INSTANCE = new InitManager();

    public volatile InitState state = InitState.NONE;

    public static InitManager getInstance() {
        return INSTANCE;
    }
}
