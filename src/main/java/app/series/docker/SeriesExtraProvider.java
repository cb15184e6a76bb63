/*
 * Connects the series player to app services: it returns helper objects on request, hides an
 * animating feedback dialog on back, and turns progress callbacks into history and progress
 * writes. updateProgress writes at most once per five seconds using lastPlayTime, records history
 * only when the episodes id differs from lastEpisodeId, and runs both writes on the io scheduler.
 * SeriesProgressSaver reads and sets lastVideoId, and onRelease resets both id fields.
 */
package app.series.docker;

import android.app.Activity;

import app.sdk.core.image.load.TalveTixConstants;
import app.image.LogUtils2;
import app.bookhistory.BookHistoryRepository;
import app.book.model.BookKind;
import app.book.db.BookProgress;
import app.widget.scheme.ServiceLocator;
import app.player.api.ImageLoader;
import app.player.api.SeriesCardController;
import video.player.listener.LifecycleListener;
import app.lorderex.service.cache.CacheController;
import app.lorderex.service.provider.PlayerStateProvider;
import app.shortvideo.reporting.ErrorHandler;
import app.shortvideo.reporting.ProviderFacade;
import app.shortvideo.styling.VideoViewStyler;
import app.video.model.VideoDetailModel;
import app.video.model.VideoEpisode;
import app.video.model.VideoSeriesModel;
import com.belnevio.read.component.shortvideo.api.LordeRexApi;
import com.belnevio.read.rpc.model.UseStatus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.novel.feature.ug.series.polaris.ISeriesPolarisService;
import com.fenrivel.novel.widget.feedback.FeedbackReportDialog;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesExtraProvider implements ImageLoader {

    /**
     * Milliseconds of the last throttled write. Starting at zero means the first update always
     * passes the five-second check.
     */
    public long lastPlayTime;

    /**
     * Episodes id last sent to history; a repeat of the same id skips the history write.
     */
    public String lastEpisodeId = "";
    /**
     * Video id of the last saved progress; SeriesProgressSaver compares against it and then
     * overwrites it on the io scheduler.
     */
    public String lastVideoId;
    public String leftSlideGuideBg = "";

    @Override
    public CacheController getStatsReporter() {
        return new SeriesFollowHandler();
    }

    /**
     * Returns true only when the registered SeriesCardController service is a
     * SeriesFeedbackPresenter whose feedback dialog exists and has isAnimating set, after hiding
     * that dialog. A missing service, another controller type or a null dialog all return false,
     * leaving the back press to the caller.
     */
    @Override
    public boolean handleBack(Activity activity, VideoDetailModel videoDetailModel, int selectedCount) {
        SeriesFeedbackPresenter dialog = null;

        LifecycleListener presenter = LordeRexApi.Companion.getInstance().getDocker().getService(SeriesCardController.class);
        if (presenter instanceof SeriesFeedbackPresenter) {
            dialog = (SeriesFeedbackPresenter) presenter;
        }

        FeedbackReportDialog eventHandler = null;
        if (dialog != null) {
            eventHandler = dialog.feedbackDialog;
        }

        if (eventHandler != null) {
            boolean animating = eventHandler.isAnimating;
            if (animating) {
                eventHandler.hide();
                return true;
            }
        }

        return false;
    }

    @Override
    public VideoViewStyler getQualityInfo() {
        return new SeriesViewStyler();
    }

    @Override
    public ErrorHandler getSubtitleInfo() {
        return new SeriesErrorReporter();
    }

    @Override
    public ProviderFacade getAudioInfo() {
        return new SeriesPlayerFactories();
    }

    @Override
    public boolean isSameSource(String seriesId, String videoId) {
        Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        return false;
    }

    @Override
    public void reportEvent(String str, String str2, String str3, long j, long j2, int i, long j3) {
    }

    @Override
    public String getSessionId() {
        return leftSlideGuideBg;
    }

    @Override
    public void applyConfig(VideoSeriesModel videoSeriesModel) {
    }

    @Override
    public void load(SimpleDraweeView simpleDraweeView, String url, TalveTixConstants talveTixConstants) {
    }

    @Override
    public PlayerStateProvider getBitrateInfo() {
        return new SeriesTimeProvider();
    }

    @Override
    public void onRelease() {
        lastVideoId = "";
        lastEpisodeId = "";
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    /**
     * Returns early, writing and notifying nothing, when either model is null or when the
     * episode's series id, video id or the series title is null or empty; the last three cases are
     * logged.
     */
    @Override
    public void updateProgress(VideoSeriesModel videoSeriesModel, VideoEpisode videoEpisode, long position, long duration) {
        if (videoSeriesModel == null || videoEpisode == null) {
            return;
        }

        CharSequence checkedSeriesId = videoEpisode.seriesId;
        boolean titleEmpty = true;
        if (checkedSeriesId == null || checkedSeriesId.length() == 0) {
            LogUtils2.infoLogAlt("SeriesF-ExtraProvider", "updateVideoRecordPlayProgress fail, seriesId is null");
            return;
        }

        CharSequence checkedVid = videoEpisode.vid;
        if (checkedVid == null || checkedVid.length() == 0) {
            LogUtils2.infoLogAlt("SeriesF-ExtraProvider", "updateVideoRecordPlayProgress fail, videoId is null");
            return;
        }

        CharSequence checkedTitle = videoSeriesModel.title;
        if (checkedTitle != null && checkedTitle.length() != 0) {
            titleEmpty = false;
        }
        if (titleEmpty) {
            LogUtils2.infoLogAlt("SeriesF-ExtraProvider", "updateVideoRecordPlayProgress fail, seriesName is null");
            return;
        }

        String seriesId = videoEpisode.seriesId;
        String videoId = videoEpisode.vid;
        String seriesName = videoSeriesModel.title;
        String coverUrl = videoSeriesModel.cover;
        float positionValue = (float) position;
        // Fraction played: position 30000 with duration 120000 gives 0.25. Float division means a
        // zero duration gives Infinity, or NaN when the position is also zero, instead of
        // throwing.
        float progressValue = positionValue / ((float) duration);

        long currentTimeMillis = System.currentTimeMillis();
        // History and progress are written at most once every five seconds.
        if (currentTimeMillis - this.lastPlayTime >= 5000) {
            LogUtils2.debugLogAlt("SeriesF-ExtraProvider", "updateVideoRecordPlayProgress > seriesId:" + seriesId + " videoId:" + videoId + " , coverUrl: " + coverUrl + ", progressValue:" + progressValue + "(position:" + position + ",duration:" + duration + ") videoIndexInList:" + videoEpisode.rank + " episodesCount:" + (int) videoEpisode.episodeCount);
            // Set before the writes are scheduled, so the next window starts now even if those
            // writes later fail; an update 4000 ms after this one is skipped.
            this.lastPlayTime = currentTimeMillis;
            String episodesId = videoSeriesModel.episodesId;
            // areEqual handles null, so a null episodesId differs from any stored id and then
            // fails the not-null check below, throwing.
            if (!Intrinsics.areEqual(this.lastEpisodeId, episodesId)) {
                Intrinsics.checkNotNullExpressionValue(episodesId, "episodesId");
                this.lastEpisodeId = episodesId;
                String title = videoSeriesModel.title;

                // Author and use status exist only on VideoDetailModel; for other models the
                // author is null and the status falls back to OnlineStatus.
                boolean isDetailModel = videoSeriesModel instanceof VideoDetailModel;
                VideoDetailModel videoDetailModel = isDetailModel ? (VideoDetailModel) videoSeriesModel : null;
                String authorName = videoDetailModel != null ? videoDetailModel.authorNickName : null;
                String cover = videoSeriesModel.cover;
                int episodeCount = videoSeriesModel.episodeCount;

                VideoDetailModel statusModel = isDetailModel ? (VideoDetailModel) videoSeriesModel : null;
                UseStatus useStatus = statusModel != null ? statusModel.useStatus : null;
                UseStatus resolvedUseStatus = useStatus == null ? UseStatus.OnlineStatus : useStatus;

                // PlayHistoryRecorder updates the stored book when recordRead succeeds;
                // PlayHistoryErrorHandler logs the error otherwise.
                BookHistoryRepository.getInstance().recordRead(episodesId, BookKind.SERIES).subscribeOn(Schedulers.io()).subscribe(new PlayHistoryRecorder(episodesId, title, this, authorName, cover, episodeCount, resolvedUseStatus), new PlayHistoryErrorHandler(episodesId));
            }

            // Progress is saved on every throttled write, even when history is skipped because the
            // series is unchanged.
            SeriesProgressSaver<BookProgress> progressSaver = new SeriesProgressSaver<>(seriesId, videoId, seriesName, progressValue, position, videoEpisode, currentTimeMillis, coverUrl, this);
            // subscribeOn moves the saver's database work to the io scheduler; the emitted
            // progress is not used.
            new SingleCreate<BookProgress>(progressSaver).subscribeOn(Schedulers.io()).subscribe();
        }

        // Reached on every call that passed the checks, whether or not the throttle allowed
        // writes.
        ISeriesPolarisService service = ServiceLocator.getService(ISeriesPolarisService.class);
        String vid = videoEpisode.vid;
        Intrinsics.checkNotNullExpressionValue(vid, "videoData.vid");
        service.onVideoChanged(vid, videoEpisode.polarisData);
    }
}
