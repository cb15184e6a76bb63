/*
 * Handles the leave button by logging a click_video event for the current video and then sending a
 * back press to the host activity. The logging step is skipped when there is no video data at the
 * selected index. The back press still runs whenever the fragment has an activity.
 */
package app.videorec.fragment.listener;

import androidx.activity.ComponentActivity;

import analytics.event.Params;
import app.talvetix.model.VideoDataModel;
import app.report2.PageRecorder;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.social.videorec.page.VideoRecommendBookFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 离开按钮点击事件
 */
public final class LeaveClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final VideoRecommendBookFragment fragment;

    public LeaveClickAction(VideoRecommendBookFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        VideoRecommendBookFragment fragment = this.fragment;
        int currentSelect = fragment.getCurrentSelect();
        VideoDataModel videoDataModel = fragment.getVideoDataAt(currentSelect);
        if (videoDataModel != null) {
            VideoRecommendBookFragment fragment1 = fragment;
            String videoId = videoDataModel.videoId;

            PageRecorder pageRecorder = fragment1.enterFrom;
            // 上报点击"离开"
            Intrinsics.checkNotNullParameter(videoId, "videoId");
            Intrinsics.checkNotNullParameter("leave", "clickedContent");
            Params intrinsics1 = new Params();
            intrinsics1.put("video_id", videoId);
            // Rank is one-based, so the first video, at index 0, is logged with rank 1.
            intrinsics1.put("rank", currentSelect + 1);
            intrinsics1.put("clicked_content", "leave");
            Params params = intrinsics1;
            // Adds the tab_name, module_name and enter_type fields from the page the user came
            // from; null is passed instead when enterFrom is null.
            Params $this$putAll$iv__iv = pageRecorder != null ? pageRecorder.toTrackEvent(new String[]{"tab_name", "module_name", "enter_type"}) : null;
            params.putAll($this$putAll$iv__iv);
            ReportManager.onReport("click_video", intrinsics1);
        }

        // This sits outside the data check, so leaving still works when the current item cannot be
        // found.
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
