package sdk.series.core.module.video.impl.engine.log;

import app.util.TagLogger;

/**
 * The video engine's log of the series player.
 */
public final class EngineLog {
    public static final TagLogger logger = new TagLogger("EngineLog", 3);

    private EngineLog() {
    }
}
