/*
 * Play, pause and mute control; isMuted is boxed, so it may be null.
 */
package video.player.view;

public interface PlaybackControls {

    void play();

    void pause();

    void setMuted(boolean muted);

    Boolean isMuted();
}
