package app.player.api;

import android.app.Application;

import video.player.listener.LifecycleListener;

/**
 * putLong, getLong and remove form a string-keyed store of longs.
 */
public interface PlayerRuntime extends LifecycleListener {

    void initialize(Application shortVideoApplication);

    void putLong(String str, long j);

    long getLong(String str);

    void remove(String str);

    boolean isFirstRun();

    /**
     * The saved playback position of a video, in ms, as putLong stored it under its vid.
     */
    default long getPlayProgress(String vid) {
        return getLong(vid);
    }

    /**
     * Tags what the following plays come from; a runtime that keeps the tag overrides it.
     */
    default void setSourceTag(String sourceTag) {
    }

    /**
     * True when the host wants the system player instead of the video engine.
     */
    default boolean useOsPlayer() {
        return false;
    }
}
