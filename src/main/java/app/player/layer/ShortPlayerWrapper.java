/*
 * Immutable pair of a video player and its needResume flag, compared by value.
 */
package app.player.layer;

import app.video.player.listener.VideoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class ShortPlayerWrapper {
    public final VideoPlayer player;
    public final boolean needResume;

    public ShortPlayerWrapper(VideoPlayer shortPlayer, boolean needResume) {
        Intrinsics.checkNotNullParameter(shortPlayer, "shortPlayer");
        this.player = shortPlayer;
        this.needResume = needResume;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShortPlayerWrapper)) {
            return false;
        }
        ShortPlayerWrapper that = (ShortPlayerWrapper) other;
        if (!Intrinsics.areEqual(player, that.player)) {
            return false;
        }
        // Wrappers are equal when their players are equal and their flags match, which is
        // consistent with hashCode.
        return needResume == that.needResume;
    }

    public int hashCode() {
        int result = player.hashCode();
        // The flag adds 1 when true and 0 when false, so a player hash of 10 with true gives 311.
        return (result * 31) + (needResume ? 1 : (needResume ? 1 : 0));
    }

    public String toString() {
        return "ShortPlayerWrapper(shortPlayer=" + player + ", needResume=" + needResume + ")";
    }
}
