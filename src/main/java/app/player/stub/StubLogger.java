package app.player.stub;

import app.player.api.LogLevel;
import app.player.api.TagLogger;

/** 日志 */
public final class StubLogger implements TagLogger {
    @Override
    public void onRelease() {
    }

    /**
     * Drops every message.
     */
    @Override
    public void log(String tag, LogLevel level, String message) {
        z.x.c.k.g(tag, "tag");
        z.x.c.k.g(level, "level");
        z.x.c.k.g(message, "message");
    }

    /**
     * Always "Default", whatever tag is passed.
     */
    @Override
    public String formatTag(String tag) {
        z.x.c.k.g(tag, "tag");
        return "Default";
    }
}
