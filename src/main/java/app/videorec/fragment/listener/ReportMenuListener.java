/*
 * Handles a choice in the report popup menu. For choice 0 it logs a click_video event for the
 * current video and opens a feedback report dialog wired to a submit listener and a dismiss
 * listener. It then stores that dialog on the fragment, pauses playback and closes the popup. The
 * dialog stays reachable through the fragment's feedbackDialog field until DismissListener clears
 * it.
 */
package app.videorec.fragment.listener;

import androidx.fragment.app.FragmentActivity;

import analytics.event.Params;
import app.talvetix.model.VideoDataModel;
import app.bookscore.dialog.ReportPopupWindow;
import app.report2.PageRecorder;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.social.videorec.page.VideoRecommendBookFragment;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * 举报菜单弹窗回调
 */
public final class ReportMenuListener implements ReportPopupWindow.ReportPopupListener {
    public final VideoRecommendBookFragment fragment;
    /**
     * The popup menu that delivered the click; it is dismissed after choice 0 is handled.
     */
    public final ReportPopupWindow dialogHost;
    /**
     * Context for the report dialog; it is checked to be non-null before the dialog is built.
     */
    public final FragmentActivity hostActivity;

    public ReportMenuListener(
            VideoRecommendBookFragment fragment,
            ReportPopupWindow dialogHost,
            FragmentActivity hostActivity) {
        this.fragment = fragment;
        this.dialogHost = dialogHost;
        this.hostActivity = hostActivity;
    }

    // 统一处理点击内容（可根据 content 做路由）
    @Override
    public void onReasonClicked(int content) {
        // Only choice 0 is acted on; any other value does nothing and leaves the popup open.
        if (0 == content) {
            VideoRecommendBookFragment fragment = this.fragment;
            int currentSelect = fragment.getCurrentSelect();
            VideoDataModel videoDataModel = fragment.getVideoDataAt(currentSelect);
            if (videoDataModel != null) {
                VideoRecommendBookFragment fragment1 = fragment;
                FragmentActivity it = hostActivity;
                String videoId = videoDataModel.videoId;

                ReportSubmitListener reportSubmitListener = new ReportSubmitListener(fragment1);
                DismissListener dismissListener = new DismissListener(fragment1);
                PageRecorder pageRecorder = fragment1.enterFrom;

                // 上报点击"举报"
                Intrinsics.checkNotNullParameter(videoId, "videoId");
                Intrinsics.checkNotNullParameter("report", "clickedContent");
                Params intrinsics1 = new Params();
                intrinsics1.put("video_id", videoId);
                // Rank is one-based, as in the leave button's event, so index 2 is logged as rank
                // 3.
                intrinsics1.put("rank", currentSelect + 1);
                intrinsics1.put("clicked_content", "report");
                Params params = intrinsics1;
                Params $this$putAll$iv__iv = pageRecorder != null ? pageRecorder.toTrackEvent(new String[]{"tab_name", "module_name", "enter_type"}) : null;
                params.putAll($this$putAll$iv__iv);
                ReportManager.onReport("click_video", intrinsics1);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                FeedbackCommentReportDialog feedbackCommentReportDialog = new FeedbackCommentReportDialog(it);
                feedbackCommentReportDialog.setEnterType("video_rec");
                feedbackCommentReportDialog.setOnCommentReportedListener(reportSubmitListener);
                feedbackCommentReportDialog.setOnDismissListener(dismissListener);
                // The dialog is stored before show so that other listeners can see it, such as the
                // render callback that pauses video while the dialog is showing.
                fragment1.feedbackDialog = feedbackCommentReportDialog;

                feedbackCommentReportDialog.setVideoInfo(videoDataModel.videoId);
                FeedbackCommentReportDialog feedbackDialog = fragment1.feedbackDialog;
                if (feedbackDialog != null) {
                    feedbackDialog.show();
                }

                // 暂停当前视频
                fragment1.pauseCurrentVideo2();
            }

            // This runs even when the current item has no data, so the popup closes after every
            // choice-0 click.
            dialogHost.dismiss();
        }

    }
}
