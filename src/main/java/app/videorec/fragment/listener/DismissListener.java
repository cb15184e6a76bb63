/*
 * Handles the report dialog closing: the fragment's current video resumes and the fragment's
 * reference to the dialog is dropped.
 */
package app.videorec.fragment.listener;

import com.fenrivel.novel.feature.social.videorec.page.VideoRecommendBookFragment;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

/**
 * 举报弹窗关闭回调
 */
public final class DismissListener implements FeedbackCommentReportDialog.OnDismissListener {
    public final VideoRecommendBookFragment fragment;

    public DismissListener(VideoRecommendBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // 恢复播放状态，无论是否有过举报行为
        fragment.resumeCurrentVideo2(false);
        // Cleared so onRenderStart no longer finds an open dialog and stops pausing new videos.
        fragment.feedbackDialog = null;
    }
}
