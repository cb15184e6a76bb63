package app.play.manager.player;

import app.play.address.PlayAddress;
import com.ss.ttvideoengine.VideoEngineInfos;
import player.param.PlayEngineInfo;

/**
 * One playback engine as PlayManager drives it: it plays the address of a PlayEngineInfo and reports
 * what happens through its PlayerListener. Players pause either by the user's hand or by the app's,
 * and implement one of the two pause forms; the other hands on to it.
 */
public interface Player {

    void play(PlayEngineInfo info);

    default void pause() {
        pause(true);
    }

    default void pause(boolean byUser) {
        pause();
    }

    void resume();

    void stop();

    void release();

    void seekTo(long position);

    void setPlaySpeed(int speed);

    boolean isPlaying();

    default boolean isPaused() {
        return false;
    }

    default boolean hasError() {
        return false;
    }

    default boolean isReleased() {
        return false;
    }

    default void setPlayWhenReady(boolean playWhenReady) {
    }

    /**
     * Makes a released player ready to be pooled again.
     */
    default void recycle() {
    }

    PlayEngineInfo getCurrentPlayInfo();

    PlayAddress getPlayAddress();

    void setPlayerListener(PlayerListener listener);

    /**
     * What a player tells PlayManager. Status codes: 101 stopped, 102 loading, 103 playing; positions
     * and durations in milliseconds.
     */
    interface PlayerListener {
        void onPrepare();

        void onReady();

        void onStatusChanged(Player player, int status);

        void onProgressChanged(Player player, int position, int duration);

        void onItemCompletion(Player player);

        void onCompleted();

        void onStopped();

        void onResumed();

        void onRetry();

        void onError(Player player, int what, String message);

        void onAudioFocusChange(int focusChange);

        void onSpeedChanged(int speed);

        void onBitrateChanged(Player player, int bitrate);

        void onVideoEngineInfos(VideoEngineInfos infos);
    }
}
