/*
 * Sends tag formatting, log lines and release to the TagLogger located in the LordeRexApi docker.
 */
package lorderex.delegate.service;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;

import app.player.api.LogLevel;
import app.player.api.TagLogger;

public final class TagLoggerDelegate implements TagLogger {
    public static final TagLoggerDelegate INSTANCE = new TagLoggerDelegate();
    /**
     * An instance field, so the lookup runs each time a TagLoggerDelegate is constructed, INSTANCE
     * included.
     */
    public final TagLogger delegate = LordeRexApi.Companion.get().getDocker().locate(TagLogger.class);

    @Override // app.player.api.TagLogger
    public String formatTag(String tag) {
        return this.delegate.formatTag(tag);
    }

    @Override // app.player.api.TagLogger
    public void log(String tag, LogLevel level, String message) {
        // The level and message pass unchanged; no filtering by level happens here.
        this.delegate.log(tag, level, message);
    }

    @Override // app.player.api.TagLogger
    public void onRelease() {
        this.delegate.onRelease();
    }
}
