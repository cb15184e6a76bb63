/*
 * Forwards log messages to one pluggable ReaderEvents sink held in a static field, and drops
 * everything while no sink is set. The info and error entry points check their arguments and then
 * call log. log filters by level against the sink's threshold and picks one sink callback for each
 * Android log level.
 */
package app.reader.log;

import android.util.Log;

import app.reader.api.ReaderEvents;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReaderLog {
    /**
     * Must be assigned from outside before anything is delivered; while it is null, log returns at
     * once.
     */
    @Nullable
    public static ReaderEvents logger;

    public static final void log(int level, @NotNull String tag, @NotNull String message) {
        if (logger == null) return;
        ReaderEvents readerEvents = logger;
        Intrinsics.checkNotNull(readerEvents);
        // Levels below getEventCount() are dropped: with a value of 5, INFO (4) is discarded while
        // WARN (5) and ERROR (6) pass.
        if (level < readerEvents.getEventCount()) return;
        // Only DEBUG, INFO, WARN and ERROR map to a callback; VERBOSE or ASSERT reach no case and
        // are silently ignored.
        switch (level) {
            case Log.DEBUG:
                ReaderEvents readerEvents2 = logger;
                Intrinsics.checkNotNull(readerEvents2);
                readerEvents2.onEventE(tag, message);
                break;
            case Log.INFO:
                ReaderEvents readerEvents3 = logger;
                Intrinsics.checkNotNull(readerEvents3);
                readerEvents3.onEventC(tag, message);
                break;
            case Log.WARN:
                ReaderEvents readerEvents4 = logger;
                Intrinsics.checkNotNull(readerEvents4);
                readerEvents4.onEventA(tag, message);
                break;
            case Log.ERROR:
                ReaderEvents readerEvents5 = logger;
                Intrinsics.checkNotNull(readerEvents5);
                readerEvents5.onEventD(tag, message);
                break;
        }
    }

    public static final void info(@NotNull String tag, @NotNull String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        log(Log.INFO, tag, message);
    }

    public static final void error(@NotNull String tag, @NotNull String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        log(Log.ERROR, tag, message);
    }
}
