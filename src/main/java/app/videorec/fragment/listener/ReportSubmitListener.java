/*
 * Turns a submitted report reason into a ReportRequest for the current video and posts it. The
 * item is looked up when the reason is submitted, not when the dialog opened. The result goes to a
 * success consumer or an error consumer, and both receive the report action and the video id.
 */
package app.videorec.fragment.listener;

import app.talvetix.model.VideoDataModel;
import app.player.callback.AppUtils;
import app.social.scene.event.action.ReportContentAction;
import videorec.request.PostReportErrorConsumer;
import videorec.request.PostReportSuccessConsumer;

import com.fenrivel.novel.feature.social.videorec.page.VideoRecommendBookFragment;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;
import com.fenrivel.novel.rpc.model.ReportRequest;
import com.fenrivel.novel.rpc.model.UgcActionObjectType;

import kotlin.jvm.internal.Intrinsics;

/**
 * 举报弹窗提交回调
 */
public final class ReportSubmitListener implements FeedbackCommentReportDialog.OnCommentReportedListener {
    public final VideoRecommendBookFragment fragment;

    public ReportSubmitListener(VideoRecommendBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommentReported(String reason, String reasonType) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(reasonType, "reasonType");
        VideoRecommendBookFragment fragment = this.fragment;
        VideoDataModel fragmentItem = fragment.getVideoDataAt(fragment.getCurrentSelect());
        String videoId = fragmentItem != null ? fragmentItem.videoId : null;
        // When there is no data at the selected index, the id falls back to an empty string, so
        // objectId is never null.
        if (videoId == null) {
            videoId = "";
        }
        ReportRequest request = new ReportRequest();
        request.objectId = videoId;
        request.content = reason;
        // The dialog's reason text goes into content, and its reason type goes into reason.
        request.reason = reasonType;
        request.objectType = UgcActionObjectType.WDVideo;
        ReportContentAction reportAction = new ReportContentAction("video_rec");
        // 在 IO 线程提交举报，主线程回调结果
        AppUtils.postReport(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PostReportSuccessConsumer(reportAction, videoId),
                        new PostReportErrorConsumer(reportAction, videoId));
    }
}
