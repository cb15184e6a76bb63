/*
 * Host-side contract the series player calls for services it does not run itself: applying series
 * config, loading images into Fresco views, reporting events and playback progress, answering back
 * presses, and handing out helpers such as the cache controller and the view styler.
 */
package app.player.api;

import android.app.Activity;

import app.sdk.core.image.load.TalveTixConstants;
import app.lorderex.service.cache.CacheController;
import app.lorderex.service.provider.PlayerStateProvider;
import app.shortvideo.reporting.ErrorHandler;
import app.shortvideo.reporting.ProviderFacade;
import app.shortvideo.styling.VideoViewStyler;
import app.video.model.VideoEpisode;
import app.video.model.VideoDetailModel;
import app.video.model.VideoSeriesModel;

import com.facebook.drawee.view.SimpleDraweeView;

import video.player.listener.LifecycleListener;

public interface ImageLoader extends LifecycleListener {
    void applyConfig(VideoSeriesModel series);

    CacheController getStatsReporter();

    /**
     * interceptExit forwards here with its arguments unchanged, so a host overriding only
     * handleBack also changes interceptExit.
     */
    boolean handleBack(Activity activity, VideoDetailModel videoModel, int selectedCount);

    /**
     * True when the host takes over leaving the series page, as handleBack decides.
     */
    default boolean interceptExit(Activity activity, VideoDetailModel videoModel, int selectedCount) {
        return handleBack(activity, videoModel, selectedCount);
    }

    boolean isBuffering();

    boolean isSameSource(String seriesId, String videoId);

    /**
     * Takes a Fresco SimpleDraweeView directly; the third argument comes from the image-load
     * package.
     */
    void load(SimpleDraweeView simpleDraweeView, String url, TalveTixConstants talveTixConstants);

    void reportEvent(String str, String str2, String str3, long j, long j2, int i, long j3);

    VideoViewStyler getQualityInfo();

    PlayerStateProvider getBitrateInfo();

    ErrorHandler getSubtitleInfo();

    ProviderFacade getAudioInfo();

    String getSessionId();

    /**
     * The background image of the series page's swipe guide; null when the host has none.
     */
    default String getSlideGuideBgUrl() {
        return null;
    }

    /**
     * Receives the series, the episode and a position and duration pair for recording progress.
     */
    void updateProgress(VideoSeriesModel series, VideoEpisode episode, long position, long duration);
}
