package novel.sdk.kit.common.debug;

import android.content.Context;

import app.channel.ChannelChecker;

/**
 * Whether this build is a debug or local channel build, as the lifecycle hooks ask it.
 */
public final class DebugChecker {
    private DebugChecker() {
    }

    public static boolean isDebugOrLocalChannel(Context context) {
        return ChannelChecker.isDebugOrLocalChannel(context);
    }
}
