// Stand-in for the Godzilla crash-protection SDK's logger (godzilla.log.GodzillaLogger), written from its callers.
package godzilla.log;

import android.util.Log;

public final class GodzillaLogger {
    public static Level level = Level.INFO;

    private GodzillaLogger() {
    }

    public static void log(String tag, String message, Level messageLevel) {
        if (messageLevel.ordinal() >= level.ordinal()) {
            Log.println(messageLevel == Level.ERROR ? Log.ERROR : Log.INFO, tag, message);
        }
    }

    public enum Level {
        INFO,
        ERROR
    }
}
