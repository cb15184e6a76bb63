/*
 * Shows a thin playback progress bar along the bottom of the video, driven by player event types.
 * createViews inflates and positions the bar, decides from the media data whether the video counts
 * as long, and starts the bar hidden. In this class, only event 112 on a long video makes it
 * visible. handleEvent then sets progress from type 200 events, pins it to 100 on 102, and dims or
 * restores it with the fade blocks on 4002 and 4003. All of these act only while the bar is
 * visible, while 115 resets it to 0 and hides it in any state.
 */
package app.videorec.progress;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.settings.ssconfig.AppUtilsKt;
import app.feature.videorec.layer.VideoRecBookBaseLayer;
import app.player.callback.AppUtils;
import app.player.model.MediaData;
import app.player.event.ItemData;
import app.player.event.ProgressItemData;
import app.image.ScreenUtils;

import com.ss.ttvideoengine.model.VideoModel;
import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.social.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VideoRecProgressLayer extends VideoRecBookBaseLayer {
    public ProgressBar progressBar;
    /**
     * Computed once in createViews and read only by the 112 branch; it stays false when the media
     * data or video model is null.
     */
    public boolean longVideo;
    public final int sideMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 20.0f);
    public final int barHeight = AppUtils.dpToPx(BaseApplication.getAppContext(), 2.0f);
    public final int bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 20.0f);

    /**
     * These three helpers do nothing while progressBar is null, so events that arrive before
     * createViews, or after a failed cast, are ignored.
     */
    public final void hideProgress() {
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            progressBar2.setVisibility(View.GONE);
        }
    }

    public final boolean isProgressVisible() {
        ProgressBar progressBar2 = this.progressBar;
        return progressBar2 != null && progressBar2.getVisibility() == View.VISIBLE;
    }

    public final void setProgressValue(int progress) {
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            progressBar2.setProgress(progress);
        }
    }

    @Override
    public boolean handleEvent(ItemData itemData) {
        // The nested checks form one chain over the type: 200, then 102, 4002, 4003, 112 and
        // finally 115; only the first match acts.
        Integer type = itemData.getType();
        if (type == null || type.intValue() != 200) {
            if (type == null || type.intValue() != 102) {
                if (type == null || type.intValue() != 4002) {
                    if (type == null || type.intValue() != 4003) {
                        if (type == null || type.intValue() != 112) {
                            if (type != null && type.intValue() == 115) {
                                setProgressValue(0);
                                hideProgress();
                            }
                        } else if (this.longVideo) {
                            ProgressBar progressBar2 = this.progressBar;
                            if (progressBar2 != null) {
                                progressBar2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            hideProgress();
                        }
                    } else if (isProgressVisible()) {
                        ProgressBar progressBar3 = this.progressBar;
                        if (progressBar3 != null) {
                            AppUtils.buildConfig(new ProgressFadeInBlock(progressBar3)).start();
                        }
                    }
                } else if (isProgressVisible()) {
                    ProgressBar progressBar4 = this.progressBar;
                    if (progressBar4 != null) {
                        AppUtils.buildConfig(new ProgressFadeOutBlock(progressBar4)).start();
                    }
                }
            } else if (isProgressVisible()) {
                setProgressValue(100);
            }
        } else {
            // Any type-200 item that is not a ProgressItemData is ignored.
            ProgressItemData progressItemData = itemData instanceof ProgressItemData ? (ProgressItemData) itemData : null;
            if (progressItemData != null && isProgressVisible()) {
                long current = progressItemData.current;
                long total = progressItemData.total;
                // Percentage is truncated toward zero: current 30000 and total 120000 give 25, and
                // current 1 and total 3 give 33; a total of 0 or less gives 0 and avoids division
                // by zero.
                setProgressValue(total > 0L ? (int) (current * 1.0d / total * 100.0d) : 0);
            }
        }
        super.handleEvent(itemData);
        return false;
    }

    @Override
    public ArrayList<Integer> getEventTypes() {
        return CollectionsKt.arrayListOf(new Integer[]{200, 112, 115, 102, 4002, 4003});
    }

    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> createViews(Context context, LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.layout_video_rec_progress, null);
        // If the inflated root is not a ProgressBar, the field stays null and every later update
        // is skipped.
        this.progressBar = inflate instanceof ProgressBar ? (ProgressBar) inflate : null;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, this.barHeight);
        // The one-argument rule 12 is ALIGN_PARENT_BOTTOM, so the 2 dp bar sits at the bottom
        // edge, inset 20 dp from each side.
        layoutParams.addRule(12);
        layoutParams.setMarginEnd(this.sideMargin);
        layoutParams.setMarginStart(this.sideMargin);
        // The 20 dp bottom margin is applied only on screens that are not long; on long screens
        // the bar sits flush with the bottom.
        if (!ScreenUtils.isLongScreen()) {
            layoutParams.bottomMargin = this.bottomMargin;
        }
        MediaData mediaData = getMediaData();
        if (mediaData != null) {
            VideoModel videoModel = mediaData.videoModel;
            if (videoModel != null) {
                // Long means that reference value 3 of the video model is at least 15; a value of
                // 14 leaves the bar hidden on event 112.
                this.longVideo = videoModel.getVideoRefInt(3) >= 15;
            }
        }
        // Starts hidden, so the bar appears only once a later 112 event arrives for a long video.
        hideProgress();
        return AppUtilsKt.singletonListOf(new Pair<>(this.progressBar, layoutParams));
    }

    @Override
    public int getLayerId() {
        return 2012;
    }
}
