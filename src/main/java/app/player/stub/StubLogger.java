/*
 * Logger stub that discards messages after rejecting null arguments, and maps every tag to one
 * constant.
 */
package app.player.stub;

import app.player.api.LogLevel;
import app.player.api.TagLogger;

/** 日志 */
public final class StubLogger implements TagLogger {
    @Override
    public void onRelease() {
    }

    @Override
    public void log(String tag, LogLevel level, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(level, "level");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public String formatTag(String tag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        // Any tag, even an empty one, comes back as "Default", so formatted tags cannot tell
        // callers apart.
        return "Default";
    }
}
