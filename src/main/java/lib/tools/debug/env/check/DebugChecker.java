package lib.tools.debug.env.check;

import android.content.Context;

import app.channel.ChannelChecker;

/**
 * Whether this build runs in debug mode: a debug or local channel.
 */
public final class DebugChecker {
    private DebugChecker() {
    }

    public static boolean isDebugMode(Context context) {
        return ChannelChecker.isDebugOrLocalChannel(context);
    }
}
