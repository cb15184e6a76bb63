/*
 * Reacts to the feedback dialog for one player session. Each callback first looks up the current
 * episode from the session's data provider extra. It uses an empty string when there is no
 * provider, when the extra is not a VideoEpisode, or when the field read is null. onShown logs a
 * show event and resets the view controller. onReport logs the leave event with what the user
 * entered, and onSubmit sends a content report for the video through an RxJava chain.
 */
package app.series.docker;

import com.fenrivel.novel.rpc.model.ReportRequest;
import com.fenrivel.novel.rpc.model.UgcActionObjectType;
import com.fenrivel.novel.widget.feedback.FeedbackReportDialog;

import app.player.callback.AppUtils;
import app.report2.ReportManager;
import app.series.report2.ReportFailConsumer;
import app.series.report2.ReportSuccessConsumer;
import app.video.model.VideoEpisode;
import video.player.view.DataProvider;
import video.player.view.PlayerViewController;
import video.player.view.ViewBundle;
import analytics.event.Params;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackSubmitListener implements FeedbackReportDialog.ReportListener {
    /**
     * The episode is read afresh in each callback, so the ids used are the ones the session holds
     * at that moment.
     */
    public final ViewBundle session;

    public FeedbackSubmitListener(ViewBundle session) {
        this.session = session;
    }

    /**
     * Builds and sends a report for the current video. Example: vid "v1", reason "too loud" and
     * reasonType "audio" give a request with objectId "v1", content "too loud" and reason "audio".
     */
    @Override
    public void onSubmit(String reason, String reasonType) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(reasonType, "reasonType");

        // The id starts as an empty string, not null, so the Intrinsics checks below and the
        // request never see a null id.
        String vid = "";
        DataProvider provider = session.getDataProvider();
        if (provider != null) {
            Object extra = provider.getExtra();
            VideoEpisode episode = null;
            if (extra instanceof VideoEpisode) {
                episode = (VideoEpisode) extra;
            }
            if (episode != null) {
                vid = episode.vid;
            }
            if (vid == null) {
                vid = "";
            }
        }

        String finalVid = vid;
        Intrinsics.checkNotNullParameter(finalVid, "vid");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(reasonType, "reasonType");

        // The dialog's reason text goes into content and its reasonType into the request's reason
        // field. objectType is always ShortPlay.
        ReportRequest request = new ReportRequest();
        request.objectId = finalVid;
        request.content = reason;
        request.reason = reasonType;
        request.objectType = UgcActionObjectType.ShortPlay;

        // The request runs on the io scheduler, and its outcome is delivered on the Android main
        // thread to the shared success and failure consumers. The returned Disposable is not kept.
        AppUtils.reportContent(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportSuccessConsumer.INSTANCE, ReportFailConsumer.INSTANCE);
    }

    /**
     * Only logs an analytics event and sends nothing to the report endpoint. shouldReport is
     * logged as the string "true" or "false" under has_submit.
     */
    @Override
    public void onReport(String reason, String advice, boolean shouldReport) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(advice, "advice");

        String seriesId = "";
        DataProvider provider1 = session.getDataProvider();
        if (provider1 != null) {
            Object extra = provider1.getExtra();
            VideoEpisode episode = null;
            if (extra instanceof VideoEpisode) {
                episode = (VideoEpisode) extra;
            }
            if (episode != null) {
                // series_id is filled from the episode's name field, so an episode named "Ep 3"
                // logs series_id "Ep 3".
                seriesId = episode.name;
            }
            if (seriesId == null) {
                seriesId = "";
            }
        }

        String videoId = "";
        DataProvider provider2 = session.getDataProvider();
        if (provider2 != null) {
            Object extra = provider2.getExtra();
            VideoEpisode episode = null;
            if (extra instanceof VideoEpisode) {
                episode = (VideoEpisode) extra;
            }
            if (episode != null) {
                videoId = episode.vid;
            }

            if (videoId == null) {
                videoId = "";
            }
        }

        String finalVideoId = videoId;
        Intrinsics.checkNotNullParameter(finalVideoId, "videoId");

        String finalSeriesId = seriesId;
        Intrinsics.checkNotNullParameter(finalSeriesId, "seriesId");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(advice, "advice");

        Params params = new Params();
        params.put("video_id", finalVideoId);
        params.put("series_id", finalSeriesId);
        params.put("reason", reason);
        params.put("advice", advice);
        params.put("has_submit", shouldReport ? "true" : "false");
        ReportManager.reportEvent("leave_video_feedback", params);
    }

    /**
     * Logs the show event using the same video_id and series_id lookup as onReport, then resets
     * the view controller if the session has one.
     */
    @Override
    public void onShown() {
        String seriesId = "";
        DataProvider provider1 = session.getDataProvider();
        if (provider1 != null) {
            Object extra = provider1.getExtra();
            VideoEpisode episode = null;
            if (extra instanceof VideoEpisode) {
                episode = (VideoEpisode) extra;
            }
            if (episode != null) {
                seriesId = episode.name;
            }
            if (seriesId == null) {
                seriesId = "";
            }
        }

        String videoId = "";
        DataProvider provider2 = session.getDataProvider();
        if (provider2 != null) {
            Object extra = provider2.getExtra();
            VideoEpisode episode = null;
            if (extra instanceof VideoEpisode) {
                episode = (VideoEpisode) extra;
            }
            if (episode != null) {
                videoId = episode.vid;
            }
            if (videoId == null) {
                videoId = "";
            }
        }

        String finalVideoId =videoId;
        Intrinsics.checkNotNullParameter(finalVideoId, "videoId");
        String finalSeriesId = seriesId;
        Intrinsics.checkNotNullParameter(finalSeriesId, "seriesId");

        Params params = new Params();
        params.put("video_id", finalVideoId);
        params.put("series_id", finalSeriesId);
        ReportManager.reportEvent("show_video_feedback", params);

        PlayerViewController viewController = session.getViewController();
        if (viewController != null) {
            viewController.reset();
        }
    }
}
