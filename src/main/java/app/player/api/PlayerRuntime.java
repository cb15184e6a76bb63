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
}
