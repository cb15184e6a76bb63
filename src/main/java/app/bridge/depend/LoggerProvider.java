/*
 * A no-argument Kotlin function whose single shared instance supplies HostOpenDepend's lazy
 * logger.
 */
package app.bridge.depend;

import app.image.TaggedLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoggerProvider extends Lambda implements Function0 {
    public static final LoggerProvider instance = new LoggerProvider();

    public LoggerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // A new TaggedLogger is built per call; the lazy holder calls this once for each
        // HostOpenDepend.
        return new TaggedLogger("XHostOpenDependImpl", 3, false);
    }
}
