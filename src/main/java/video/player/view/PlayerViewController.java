/*
 * Controls a player view: dismiss, reset, fullscreen, episode state, readiness and its cover
 * ImageView.
 */
package video.player.view;

import android.widget.ImageView;

import app.video.model.VideoEpisode;

public interface PlayerViewController {

    void dismiss();

    void setPlaybackState(VideoEpisode state);

    void setFullscreen(boolean hideControls);

    boolean isReady();

    ImageView getCoverView();

    void reset();
}
