/*
 * Gives series pages one object for image loading, playback progress, back handling and event
 * reporting, all served by the located ImageLoader. INSTANCE, instance and current are one object,
 * and services holds the same provider as delegate. Getters hand back the provider's objects
 * untouched. getExitDialog is the only method with logic of its own, and it builds a dialog.
 */
package lorderex.delegate.service;

import android.app.Activity;

import app.sdk.core.image.load.TalveTixConstants;
import app.video.model.VideoDetailModel;
import app.video.model.VideoEpisode;
import app.video.model.VideoSeriesModel;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;
import com.facebook.drawee.view.SimpleDraweeView;

import app.player.api.ImageLoader;
import app.shortvideo.styling.VideoViewStyler;
import app.lorderex.service.provider.PlayerStateProvider;
import app.shortvideo.reporting.ErrorHandler;
import app.lorderex.service.cache.CacheController;
import app.shortvideo.reporting.ProviderFacade;

/**
 * Singleton forwarding every ImageLoader call, with arguments and results unchanged, to the
 * implementation located in the LordeRexApi docker during class initialization. A null lookup
 * result makes each call throw NullPointerException.
 */
public final class SeriesPlayerDelegate implements ImageLoader {
    public static final SeriesPlayerDelegate INSTANCE = new SeriesPlayerDelegate();
    public static final SeriesPlayerDelegate instance = INSTANCE;
    public static final SeriesPlayerDelegate current = INSTANCE;
    /**
     * Static, so this.delegate in every method reads this one field, whichever instance is used.
     */
    public static final ImageLoader delegate = LordeRexApi.Companion.get().getDocker().locate(ImageLoader.class);
    public static final ImageLoader services = delegate;

    /**
     * Returns a new ExitRetainDialog on each call; nothing is cached or shared, so two calls give
     * two separate dialogs.
     */
    public static ExitRetainDialog getExitDialog() {
        return new ExitRetainDialog();
    }

    @Override // app.player.api.ImageLoader
    public void applyConfig(VideoSeriesModel videoSeriesModel) {
        this.delegate.applyConfig(videoSeriesModel);
    }

    @Override // app.player.api.ImageLoader
    public PlayerStateProvider getBitrateInfo() {
        return this.delegate.getBitrateInfo();
    }

    @Override // app.player.api.ImageLoader
    public CacheController getStatsReporter() {
        return this.delegate.getStatsReporter();
    }

    @Override // app.player.api.ImageLoader
    public boolean handleBack(Activity activity, VideoDetailModel videoDetailModel, int i) {
        // The int is passed through untouched, and the controller's boolean comes back as
        // received.
        return this.delegate.handleBack(activity, videoDetailModel, i);
    }

    @Override // app.player.api.ImageLoader
    public VideoViewStyler getQualityInfo() {
        return this.delegate.getQualityInfo();
    }

    @Override // app.player.api.ImageLoader
    public ErrorHandler getSubtitleInfo() {
        return this.delegate.getSubtitleInfo();
    }

    @Override // app.player.api.ImageLoader
    public boolean isSameSource(String seriesId, String videoId) {
        // Both arguments are Strings; keep seriesId before videoId, because a swap still compiles.
        return this.delegate.isSameSource(seriesId, videoId);
    }

    @Override // app.player.api.ImageLoader
    public void load(SimpleDraweeView imageView, String url, TalveTixConstants config) {
        // The view, URL and config go through as given; a null or empty url is not filtered here.
        this.delegate.load(imageView, url, config);
    }

    @Override // app.player.api.ImageLoader
    public void onRelease() {
        this.delegate.onRelease();
    }

    @Override // app.player.api.ImageLoader
    public boolean isBuffering() {
        return this.delegate.isBuffering();
    }

    @Override // app.player.api.ImageLoader
    public void updateProgress(VideoSeriesModel seriesModel, VideoEpisode videoModel, long currentPos, long totalDuration) {
        // currentPos and totalDuration are both longs, and nothing here checks that the position
        // lies within the duration.
        this.delegate.updateProgress(seriesModel, videoModel, currentPos, totalDuration);
    }

    @Override // app.player.api.ImageLoader
    public String getSessionId() {
        return this.delegate.getSessionId();
    }

    @Override // app.player.api.ImageLoader
    public ProviderFacade getAudioInfo() {
        return this.delegate.getAudioInfo();
    }

    @Override // app.player.api.ImageLoader
    public void reportEvent(String seriesId, String episodeId, String userId, long videoId, long duration, int event, long entries) {
        // Seven positional arguments, including three Strings and three longs, so a swapped pair
        // still compiles; keep the order matching the interface.
        this.delegate.reportEvent(seriesId, episodeId, userId, videoId, duration, event, entries);
    }
}
