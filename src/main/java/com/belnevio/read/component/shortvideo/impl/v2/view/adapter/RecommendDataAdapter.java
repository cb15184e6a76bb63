/*
 * Feeds series items to a pager and reacts to its playback events, in like or recommend mode,
 * which is fixed at construction. Each bound RecommendVideoHolder gets the mode flag and one
 * shared entrance callback. That callback opens the episode player screen for the current item,
 * taking the episode index and resume time from the pooled player. refreshPlayData attaches an
 * event logger for the item at currentPosition to the reporter. Reaching the last page calls the
 * listener set through setScrollToBottomListener. Lookups by position fall back to an empty
 * string, null or zero when the item is not a series model.
 */
package com.belnevio.read.component.shortvideo.impl.v2.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.viewpager2.widget.ViewPager2;

import lorderex.docker.ActivityService;
import app.shortvideo.reporting.ServiceLocator;
import app.lorderex.service.provider.ProviderLocator;
import app.lorderex.listener.LordeRexReporter;
import app.shortvideo.ui.contract.PlayerControl;
import lorderex.single.SingleEntranceCallback;
import app.eventlog.ShortPlayEventLogger;
import app.video.model.ShortVideoParams;
import app.video.model.VideoEpisode;
import app.video.model.VideoSeriesModel;
import app.report.PageRecorder;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;
import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder;
import com.belnevio.read.component.shortvideo.impl.v2.view.holder.RecommendVideoHolder;

import org.json.JSONException;

public final class RecommendDataAdapter extends AbsDataAdapter {
    /**
     * Null until setScrollToBottomListener is called; onReachLastPage checks for null before use.
     */
    public OnEndListener playEndListener;
    /**
     * Set once in the constructor; it picks the entrance branch, the logger type string and each
     * holder's isReported flag.
     */
    public final boolean isLikeMode;
    /**
     * One instance is shared by every bound holder, so it acts on the item at currentPosition
     * rather than on the holder that fired it.
     */
    public final SingleEntranceCallback seriesOpenListener;

    public RecommendDataAdapter(ViewPager2 mViewPager,
                                Context mContext, PlayerControl mPageController,
                                PageRecorder mPageRecorder,
                                boolean likeMode) {
        super(mViewPager, mContext, mPageController, mPageRecorder);
        this.isLikeMode = likeMode;
        this.seriesOpenListener = new SingleEntranceCallback() {
            @Override
            public void onSelect(VideoSeriesModel videoSeriesModel, boolean playNext) {
                PageRecorder currentInfo = ProviderLocator.currentInfo();
                // The item is read at the moment of selection; if it is not a series model,
                // nothing is opened or reported.
                Object item = getItem(currentPosition);
                VideoSeriesModel currentModel = item instanceof VideoSeriesModel ? (VideoSeriesModel) item : null;
                if (currentModel != null) {
                    // Read before the new screen opens; only the like branch uses this value.
                    int currentPlaybackTime = RecommendDataAdapter.this.playerPool.playerB.getCurrentPlaybackTime();
                    if (isLikeMode) {
                        ShortVideoParams params = new ShortVideoParams();
                        Activity currentActivity = LordeRexApi.Companion.getInstance().getDocker().getService(ActivityService.class).getCurrentActivity();
                        if (currentActivity != null) {
                            params.activity = currentActivity;
                        }
                        params.setEpisodesId(currentModel.episodesId);
                        if (currentInfo != null) {
                            params.pageRecorder = currentInfo;
                        }
                        // In like mode the index is duration minus one for both values of
                        // playNext, so duration 5 gives index 4; only continuePlay and the report
                        // change.
                        params.episodeIndex = (int) currentModel.currentVideoData.duration - 1;
                        params.playbackTime = currentPlaybackTime;
                        params.continuePlay = !playNext;
                        params.sourceType = 1;
                        LordeRexApi.Companion.getInstance().openLordeRexActivityForResult(params);
                        LordeRexReporter.INSTANCE.reportEpisodeEnd(currentModel.currentVideoData.vid, false);
                    } else {
                        // playNext moves one index further than resuming: with duration 5,
                        // playNext gives 5 and resuming gives 4.
                        int episodeIndex = playNext ? (int) currentModel.currentVideoData.duration : (int) currentModel.currentVideoData.duration - 1;
                        // Playing the next episode starts from the beginning
                        int playbackTime = 0;
                        // Only resuming the same episode carries over the current playback time.
                        if (!playNext) {
                            playbackTime = RecommendDataAdapter.this.playerPool.playerB.getCurrentPlaybackTime();
                        }
                        ShortVideoParams params = new ShortVideoParams();
                        Activity currentActivity = LordeRexApi.Companion.getInstance().getDocker().getService(ActivityService.class).getCurrentActivity();
                        if (currentActivity != null) {
                            params.activity = currentActivity;
                        }
                        params.setEpisodesId(currentModel.episodesId);
                        if (currentInfo != null) {
                            params.pageRecorder = currentInfo;
                        }
                        params.episodeIndex = episodeIndex;
                        params.playbackTime = playbackTime;
                        params.continuePlay = !playNext;
                        params.sourceType = 1;
                        LordeRexApi.Companion.getInstance().openLordeRexActivityForResult(params);
                        // Unlike the like branch, this end report passes playNext through.
                        LordeRexReporter.INSTANCE.reportEpisodeEnd(currentModel.currentVideoData.vid, playNext);
                    }
                }
            }
        };
        if (TextUtils.isEmpty("RecommendDataAdapter")) {
            throw new NullPointerException("tag is null");
        }
    }

    @Override
    public void refreshPlayData() throws JSONException {
        // Nothing is bound when the current item is not a series model or has no current episode.
        Object item = getItem(currentPosition);
        VideoSeriesModel videoSeriesModel = item instanceof VideoSeriesModel ? (VideoSeriesModel) item : null;
        VideoEpisode videoEpisode = videoSeriesModel == null ? null : videoSeriesModel.currentVideoData;
        if (videoEpisode == null) {
            return;
        }
        // Rank is one-based, so position 0 is logged as rank 1, and the type string follows the
        // mode flag.
        ShortPlayEventLogger eventLogger = ServiceLocator.getProvider().withPageRecorder(this.pageRecorder).withEpisode(videoEpisode).withType(this.isLikeMode ? "like" : "recommend").build().setRank(this.currentPosition + 1);
        LordeRexReporter reporter = LordeRexReporter.INSTANCE;
        String vid = videoEpisode.vid;
        // The logger and the pooled player are registered under the episode's vid.
        reporter.bindReporter(vid, eventLogger, this.playerPool.playerB);
    }

    @Override
    public void onReachFirstPage() {
    }

    @Override
    public String getVid(int position) {
        Object item = getItem(position);
        VideoSeriesModel videoSeriesModel = item instanceof VideoSeriesModel ? (VideoSeriesModel) item : null;
        String vid = null;
        if (videoSeriesModel != null) {
            VideoEpisode videoEpisode = videoSeriesModel.currentVideoData;
            vid = videoEpisode == null ? null : videoEpisode.vid;
        }
        // Never returns null; a non-series item, a missing episode or a null vid all give an empty
        // string.
        return null == vid ? "" : vid;
    }

    @Override
    public VideoSeriesModel getVideoModel(int position) {
        Object item = getItem(position);
        // Returns null for a non-series item, unlike getVid, which returns an empty string.
        if (item instanceof VideoSeriesModel) {
            return (VideoSeriesModel) item;
        }
        return null;
    }

    @Override
    public long getSavedPosition(int position) {
        Object item = getItem(position);
        VideoSeriesModel videoSeriesModel = item instanceof VideoSeriesModel ? (VideoSeriesModel) item : null;
        // The saved position is the episode's playCount field, or zero when the model or its
        // current episode is missing.
        return videoSeriesModel == null ? 0 : videoSeriesModel.currentVideoData == null ? 0 : videoSeriesModel.currentVideoData.playCount;
    }

    @Override
    public void onPageChanged(int position, boolean fromUser) {
        // true records draw_next and false records draw_pre; position is not used.
        ServiceLocator.getTracker().record(fromUser ? "draw_next" : "draw_pre");
    }

    @Override
    public void onReachLastPage() {
        // Does nothing when no listener has been set.
        if (this.playEndListener != null) {
            this.playEndListener.onEnd();
        }
    }

    public void replay(String vid) {
        // The current holder is started and the action logged.
        playCurrentHolder();
        ServiceLocator.getTracker().record("replay");
    }


    @Override
    public void onBindViewHolder(AbsRecyclerViewHolder<Object> absRecyclerViewHolder,
                                 int i) {
        if (absRecyclerViewHolder instanceof RecommendVideoHolder) {
            RecommendVideoHolder recommendVideoHolder = (RecommendVideoHolder) absRecyclerViewHolder;
            // The flag and callback are set before super binds the holder, so they are already in
            // place while the base binding runs.
            recommendVideoHolder.isReported = this.isLikeMode;
            recommendVideoHolder.singleEntranceView.setSingleEntranceBackListener(this.seriesOpenListener);
        }
        super.onBindViewHolder(absRecyclerViewHolder, i);
    }

    /** The listener told when the feed is scrolled past its last page. */
    public void setScrollToBottomListener(OnEndListener listener) {
        this.playEndListener = listener;
    }

    public interface OnEndListener {
        void onEnd();
    }
}
