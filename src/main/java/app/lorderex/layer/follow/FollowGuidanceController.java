package app.lorderex.layer.follow;

import app.jaldetra.VideoLikeModel;
import lorderex.scene.LordeRexInfo;
import app.video.model.VideoEpisode;
import video.player.view.ViewBundle;

/**
 * Binds series data, toggles visibility and fullscreen state, and releases the guidance when it is
 * done.
 */
public interface FollowGuidanceController {
    public void setPanelShown(boolean shown);

    public void setFullscreen(boolean fullscreen);

    public void show();

    public void hide();

    public FollowGuidanceCallback getVideoFollowGuidance();

    /**
     * Supplies the series, episode and like state that the guidance shows.
     */
    public void bind(LordeRexInfo seriesInfo, VideoEpisode episode, VideoLikeModel likeModel);

    public void release();

    public void setCallback(FollowGuidanceMarker callback);

    public void setSeriesController(ViewBundle controller);

    /**
     * A double tap on the video; a guidance without a like button has nothing to do.
     */
    default void performDoubleTap() {
    }
}
