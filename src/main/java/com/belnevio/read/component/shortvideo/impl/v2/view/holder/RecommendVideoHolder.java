/*
 * Adds a series info panel and a single-entrance view to the common short-video holder, and
 * reports watch progress for recommended episodes. bindVideoDetailModel stores the series model
 * and feeds it to both views. getDetailModel, onSeekComplete and getSeriesTitleInfo throw a Kotlin
 * uninitialized-property exception while no model is bound, so binding must come before those are
 * reached. Seek reports also drive a one-time shrink animation of the entrance near the end of an
 * episode and, while isReported is false, watch-time reports. The constructor registers the holder
 * with the series stats reporter, onRelease unregisters it, and setPanelVisible and
 * updatePlayState move the panel and entrance view together.
 */
package com.belnevio.read.component.shortvideo.impl.v2.view.holder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import app.like.VideoLikeMarker;
import app.module.api.MarkerApi;
import app.common.shortvideo.core.base.env.AppContextHolder;
import app.lorderex.service.TaskServiceHolder;
import app.lorderex.util.VideoDetailParser;
import app.shortvideo.ui.listener.RecommendHolderListener;
import app.util.SizeConverter;
import app.util.TagLogger;
import app.util.ThreadUtils;
import app.video.model.VideoDetailModel;
import app.video.model.VideoEpisode;
import app.video.model.VideoSeriesModel;
import app.video.player.listener.VideoPlayer;
import lorderex.delegate.service.SeriesPlayerDelegate;
import lorderex.scene.LordeRexInfo;
import lorderex.single.EntranceAnimatorListener;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomInfoPanel;
import com.belnevio.read.component.shortvideo.impl.R;
import com.belnevio.read.component.shortvideo.impl.singleentrace.LordeRexSingleEntranceView;
import com.belnevio.read.rpc.model.SeriesStatus;
import com.belnevio.read.rpc.model.VideoContentType;

import app.ui.animation.curve.bezier.easing.CubicBezierInterpolator;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public class RecommendVideoHolder<T> extends CommonShortVideoHolder<T> implements MarkerApi, VideoLikeMarker {
    public static final int DEFAULT_VALUE = 0;
    public final TagLogger recommendLogger = new TagLogger("RecommendVideoHolder", 3);
    public final RelativeLayout singleEntranceContainer;
    public LordeRexSingleEntranceView singleEntranceView;
    /**
     * Gates the watch-time and record reports in onPlaybackCompleted, onSeekComplete and
     * onPlayerInfo; they run only while it is false.
     */
    public boolean isReported;
    /**
     * Sends watch-time reports keyed by the episode vid; one instance serves the holder for its
     * whole life.
     */
    public VideoDetailParser progressReporter;
    /**
     * Set by bindVideoDetailModel; the accessors that read it throw while it is null.
     */
    public VideoSeriesModel videoDetailModel;
    /**
     * True while the info panel is expanded.
     */
    public boolean extended;

    public RecommendVideoHolder(View root) {
        super(root);
        this.singleEntranceContainer = (RelativeLayout) root.findViewById(R.id.series_single_content);
        this.singleEntranceView = new LordeRexSingleEntranceView(root.getContext());
        this.progressReporter = new VideoDetailParser();
        // Registers this holder with the stats reporter before initViews builds the views;
        // onRelease removes it.
        SeriesPlayerDelegate.instance.getStatsReporter().addListener(this);
        super.initViews();
        ICustomInfoPanel iCustomInfoPanel = this.infoPanel;
        if (iCustomInfoPanel != null) {
            iCustomInfoPanel.setInfoPanelCallback(new RecommendHolderListener(this));
        }
        // MATCH_PARENT width and WRAP_CONTENT height, pinned to the parent bottom (rule 12 with
        // TRUE) and lifted 67 dp, above the 40 dp margin of the bars.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.bottomMargin = SizeConverter.dpToPxInt(67);
        layoutParams.addRule(12, -1);
        this.singleEntranceContainer.addView(this.singleEntranceView, layoutParams);
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }

    public final void bindVideoDetailModel(VideoSeriesModel data) {
        this.videoDetailModel = data;
        VideoEpisode videoData = data.currentVideoData;
        String recommendText;
        // recommendText is an empty string for a VideoDetailModel and null otherwise, and the next
        // line maps null to an empty string, so both paths pass an empty string.
        if ((data instanceof VideoDetailModel ? (VideoDetailModel) data : null) != null) {
            recommendText = "";
        } else {
            recommendText = null;
        }
        String reportText = recommendText == null ? "" : recommendText;
        // The first flag is true only when the series status is SeriesEnd; the raw status value is
        // passed as the last argument.
        LordeRexInfo seriesInfo = new LordeRexInfo(data.seriesStatus == SeriesStatus.SeriesEnd, data.updateTime, data.getSeriesName(),
                videoData.seriesId, videoData.cover, reportText, data.seriesStatus.getValue());
        VideoContentType contentType = data.contentType;
        if (contentType != null) {
            contentType.getValue();
        }
        // The episode passed to bindData is the model's currentVideoData, not a separately
        // supplied episode.
        bindData(videoData, seriesInfo, data.toReportModel());
        ICustomInfoPanel iCustomInfoPanel = this.infoPanel;
        if (iCustomInfoPanel != null) {
            VideoSeriesModel videoSeriesModel = this.videoDetailModel;
            if (videoSeriesModel != null) {
                iCustomInfoPanel.bindData(videoSeriesModel);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("videoDetailModel");
                throw null;
            }
        }
        ICustomInfoPanel iCustomInfoPanel2 = this.infoPanel;
        if (iCustomInfoPanel2 != null) {
            iCustomInfoPanel2.display();
        }
        // The entrance view receives the model, a click handler that forwards to onGoSingleClick
        // with this model, its label text, a state reset and a reveal animation, in that order.
        LordeRexSingleEntranceView entranceView = this.singleEntranceView;
        VideoSeriesModel detailModel = this.videoDetailModel;
        if (detailModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoDetailModel");
            throw null;
        }
        entranceView.seriesInfo = detailModel;
        entranceView.goSingleLayout.setOnClickListener(view -> entranceView.onGoSingleClick(detailModel, view));
        // The info text is " · " followed by the episode count text.
        entranceView.goSingleText.setText(" \u00b7 " + detailModel.getChasingText());
        entranceView.resetEntranceState();
        this.singleEntranceView.playEntranceRevealAnimation(false);
    }

    @Override
    public void onExitSeries() {
        // After the base detaches the bars and shows the force-play cover, the info panel and
        // entrance view are reset as well.
        super.onExitSeries();
        ICustomInfoPanel iCustomInfoPanel = this.infoPanel;
        if (iCustomInfoPanel != null) {
            iCustomInfoPanel.reset();
        }
        this.singleEntranceView.resetEntranceState();
    }

    @Override
    public void onRelease() {
        // Releases the panel and unregisters from the stats reporter the constructor added this
        // holder to.
        super.onRelease();
        ICustomInfoPanel iCustomInfoPanel = this.infoPanel;
        if (iCustomInfoPanel != null) {
            iCustomInfoPanel.release();
        }
        SeriesPlayerDelegate.instance.getStatsReporter().removeListener(this);
    }

    @Override
    public int getBottomMargin() {
        return SizeConverter.dpToPxInt(47);
    }

    @Override
    public RelativeLayout.LayoutParams createSeekBarParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(12, -1);
        layoutParams.bottomMargin = SizeConverter.dpToPxInt(40);
        return layoutParams;
    }

    @Override
    public RelativeLayout.LayoutParams createInfoPanelParams() {
        // The panel spans between the left (rule 9) and right (rule 11) parent edges with 16 dp
        // and 110 dp margins, sits at the bottom (rule 12) and is raised 115 dp.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(12, -1);
        layoutParams.addRule(9, -1);
        layoutParams.addRule(11, -1);
        layoutParams.leftMargin = SizeConverter.dpToPxInt(16);
        layoutParams.rightMargin = SizeConverter.dpToPxInt(110);
        layoutParams.bottomMargin = SizeConverter.dpToPxInt(115);
        return layoutParams;
    }

    @Override
    public RelativeLayout.LayoutParams createDragBarParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.bottomMargin = SizeConverter.dpToPxInt(40);
        layoutParams.addRule(12, -1);
        return layoutParams;
    }

    @Override
    public int getForcePlayBottomMargin() {
        return SizeConverter.dpToPxInt(47);
    }

    @Override
    public void onPlaybackCompleted(VideoPlayer videoPlayer) {
        super.onPlaybackCompleted(videoPlayer);
        // On completion with no report sent yet, a watch time of 0 is reported for the vid.
        if (!this.isReported) {
            this.progressReporter.reportWatchTime(getVideoData().vid, 0L, false);
        }
    }

    @Override
    public VideoSeriesModel getDetailModel() {
        VideoSeriesModel videoSeriesModel = this.videoDetailModel;
        if (videoSeriesModel != null) {
            return videoSeriesModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoDetailModel");
        throw null;
    }

    @Override
    public void onSeekComplete(VideoPlayer videoPlayer, int position, int duration) {
        super.onSeekComplete(videoPlayer, position, duration);
        VideoSeriesModel videoSeriesModel = this.videoDetailModel;
        if (videoSeriesModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoDetailModel");
            throw null;
        }
        // Shrink the entrance button shortly before the current episode ends
        if (videoSeriesModel.currentVideoData.duration < videoSeriesModel.episodeCount && duration - position < 5000) {
            // Reached when currentVideoData.duration is below episodeCount and fewer than 5000
            // position units remain, e.g. duration 120000 at position 116000 leaves 4000.
            LordeRexSingleEntranceView entranceView = this.singleEntranceView;
            // readyForDisplay is set before animating, so later seek reports in the final stretch
            // do not start the animation again.
            if (!entranceView.readyForDisplay) {
                entranceView.readyForDisplay = true;
                ValueAnimator widthAnimator = ValueAnimator.ofInt(entranceView.fullWidth, entranceView.nextEpisodeWidth);
                widthAnimator.addUpdateListener(animation -> entranceView.onGoSingleWidthUpdate(animation));
                ObjectAnimator infoFadeOut = ObjectAnimator.ofFloat(entranceView.goSingleText, "alpha", 1.0F, 0.0F);
                ObjectAnimator arrowFadeOut = ObjectAnimator.ofFloat(entranceView.moreIcon, "alpha", 1.0F, 0.0F);
                // Moves the prefix icon to the centre of the narrowed button less 16 dp, e.g.
                // width 200 px, prefix 40 px and density 3 give (200 - 40) / 2 - 48 = 32 px.
                float offset = (entranceView.nextEpisodeWidth - entranceView.goSinglePrefix.getMeasuredWidth()) / 2
                        - AppContextHolder.getContext().getResources().getDisplayMetrics().density * 16.0F;
                ObjectAnimator iconMove = ObjectAnimator.ofFloat(entranceView.goSinglePrefix, "translationX", 0.0F, offset);
                AnimatorSet animatorSet = new AnimatorSet();
                // Width, icon move and both fades run together for 300 ms on one easing curve, and
                // showNextEpisodeLayout is posted 100 ms later, while the animation is still
                // running.
                animatorSet.playTogether(widthAnimator, iconMove, infoFadeOut, arrowFadeOut);
                animatorSet.addListener(new EntranceAnimatorListener(entranceView));
                animatorSet.setInterpolator(new CubicBezierInterpolator(0.25F, 0.1F, 0.25F, 1.0F));
                animatorSet.setDuration(300L);
                animatorSet.start();
                ThreadUtils.postDelayed(entranceView::showNextEpisodeLayout, 100L);
            }
        }
        if (!this.isReported) {
            // Negative position and duration are clamped to 0 and null strings become empty before
            // reporting, e.g. position -20 reports 0.
            long playedTime = position > 0 ? position : 0L;
            long totalTime = duration > 0 ? duration : 0L;
            this.progressReporter.reportWatchTime(getVideoData().vid, playedTime, false);
            String vid = getVideoData().vid;
            String vidText = vid == null ? "" : vid;
            String seriesId = getVideoData().seriesId;
            String seriesIdText = seriesId == null ? "" : seriesId;
            String subtitle = getVideoData().subtitle;
            String subtitleText = subtitle == null ? "" : subtitle;
            int rank = getVideoData().rank;
            long updateTime = getVideoData().timestamp;
            SeriesPlayerDelegate.instance.reportEvent(vidText, seriesIdText, subtitleText, playedTime, totalTime, rank, updateTime);
        }
    }

    @Override
    public void setPanelVisible(boolean visible) {
        // false hides the panel and plays the entrance animation, true shows it and plays the
        // reveal; both pass false where updatePlayState passes true.
        if (visible) {
            ICustomInfoPanel iCustomInfoPanel = this.infoPanel;
            if (iCustomInfoPanel != null) {
                iCustomInfoPanel.display();
            }
            this.singleEntranceView.playEntranceRevealAnimation(false);
            return;
        }
        ICustomInfoPanel iCustomInfoPanel2 = this.infoPanel;
        if (iCustomInfoPanel2 != null) {
            iCustomInfoPanel2.hide(false);
        }
        this.singleEntranceView.playEntranceAnimation(false);
    }

    @Override
    public void onPlayerInfo(VideoPlayer videoPlayer, int infoCode) {
        super.onPlayerInfo(videoPlayer, infoCode);
        // Info code 1 with no report sent yet applies the series config, records the series id and
        // vid with the task service, and logs the rank and ids.
        if (infoCode == 1 && !this.isReported) {
            VideoSeriesModel detailModel = getDetailModel();
            SeriesPlayerDelegate.instance.delegate.applyConfig(detailModel);
            String seriesId = getVideoData().seriesId;
            String vid = getVideoData().vid;
            TaskServiceHolder.taskService.recordEvent(seriesId, vid);
            int rank = getVideoData().rank;
            String logVid = getVideoData().vid;
            String logSeriesId = getVideoData().seriesId;
            getVideoData();
            this.recommendLogger.log(4, "Recordfind setRecord episodeIndex:" + rank + ", vidId:" + logVid + ", series_id:" + logSeriesId + " title:" + null);
        }
    }

    @Override
    public void updatePlayState(boolean active) {
        // isFull is the inverse of active; when active the panel hides and the entrance animation
        // plays, otherwise the panel shows and the reveal plays.
        boolean isFull = true;
        if (active) {
            isFull = false;
        }
        applyPlayState(isFull, true);
        if (active) {
            ICustomInfoPanel iCustomInfoPanel = this.infoPanel;
            if (iCustomInfoPanel != null) {
                iCustomInfoPanel.hide(true);
            }
            this.singleEntranceView.playEntranceAnimation(true);
            return;
        }
        ICustomInfoPanel iCustomInfoPanel2 = this.infoPanel;
        if (iCustomInfoPanel2 != null) {
            iCustomInfoPanel2.show(true);
        }
        this.singleEntranceView.playEntranceRevealAnimation(true);
    }

    @Override
    public Pair<Boolean, String> getSeriesTitleInfo() {
        // Returns TRUE paired with the model title, and throws while no model is bound.
        Boolean bool = Boolean.TRUE;
        VideoSeriesModel videoSeriesModel = this.videoDetailModel;
        if (videoSeriesModel != null) {
            return new Pair<>(bool, videoSeriesModel.title);
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoDetailModel");
        throw null;
    }
}
