/*
 * Image loader and host stub. Callbacks and image loads do nothing, queries return false or an
 * empty session id, and each service getter builds a new stub.
 */
package app.player.stub;

import android.app.Activity;

import app.player.api.ImageLoader;
import app.lorderex.service.cache.CacheController;
import app.lorderex.service.provider.PlayerStateProvider;
import app.shortvideo.reporting.ErrorHandler;
import app.shortvideo.reporting.ProviderFacade;
import app.shortvideo.styling.VideoViewStyler;
import app.video.model.VideoDetailModel;
import app.video.model.VideoEpisode;
import app.video.model.VideoSeriesModel;

import app.sdk.core.image.load.TalveTixConstants;

import com.facebook.drawee.view.SimpleDraweeView;

/** 短剧宿主 */
public final class StubSeriesHost implements ImageLoader {
    @Override
    public void applyConfig(VideoSeriesModel data) {
    }

    @Override
    public void updateProgress(VideoSeriesModel data, VideoEpisode episode, long duration, long position) {
    }

    @Override
    public void onRelease() {

    }

    @Override
    public String getSessionId() {
        return "";
    }

    /**
     * No image is set, so the view keeps whatever it already showed.
     */
    @Override
    public void load(SimpleDraweeView imageView, String model, TalveTixConstants options) {
    }

    @Override
    public CacheController getStatsReporter() {
        // A new StubUpdater cache controller on each call, so a handler registered through one
        // result is not held by another. The stub stores none anyway.
        return new StubUpdater();
    }

    @Override
    public VideoViewStyler getQualityInfo() {
        // A new StubViewBinder styler that leaves views unchanged.
        return new StubViewBinder();
    }

    @Override
    public ErrorHandler getSubtitleInfo() {
        // A new StubErrorHandler, which drops every throwable.
        return new StubErrorHandler();
    }

    @Override
    public ProviderFacade getAudioInfo() {
        // A new StubEventFactory, whose builders record nothing.
        return new StubEventFactory();
    }

    @Override
    public PlayerStateProvider getBitrateInfo() {
        // A new StubClock, whose position is the wall clock.
        return new StubClock();
    }

    @Override
    public void reportEvent(String eventName, String paramsJson, String userId, long code, long traceId, int count, long progress) {

    }

    @Override
    public boolean handleBack(Activity activity, VideoDetailModel videoDetailModel, int status) {
        // False without reading any argument, so null activity and model are accepted.
        return false;
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    @Override
    public boolean isSameSource(String seriesId, String videoId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoId, "videoId");
        // False even for identical ids, after rejecting null ones.
        return false;
    }

}
