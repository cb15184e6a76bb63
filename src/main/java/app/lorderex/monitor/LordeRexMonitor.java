package app.lorderex.monitor;

import app.util.TagLogger;

/**
 * Monitor of the player page's user actions; each action is logged.
 */
public final class LordeRexMonitor {
    private static final LordeRexMonitor INSTANCE = new LordeRexMonitor();

    public final TagLogger logger = new TagLogger("LordeRexMonitor", 3);

    public static LordeRexMonitor getInstance() {
        return INSTANCE;
    }

    public void onAction(String action) {
        logger.log(4, "onAction " + action);
    }
}
