/*
 * Success consumer for the long-press reason request: it stores the mapped FeedbackReasonInfo in
 * the static FeedbackMoreDialog.reasonInfo, replacing any earlier value, then logs success. The
 * single INSTANCE handles every call.
 */
package com.fenrivel.novel.feature.feedback;

import app.image.LogUtils2;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackMoreDialog;
import com.fenrivel.novel.rpc.model.FeedbackReasonInfo;

import io.reactivex.functions.Consumer;

/**
 * 获取更多反馈成功回调
 */

public final class MoreReasonSuccessConsumer<T> implements Consumer<FeedbackReasonInfo> {
    public static final MoreReasonSuccessConsumer INSTANCE = new MoreReasonSuccessConsumer();

    @Override
    public

    void accept(FeedbackReasonInfo data) {
        FeedbackMoreDialog.reasonInfo = data;
        LogUtils2.infoLog("FeedbackRepository", "getUserFeedbackMoreReasonInfoSuccess");
    }
}
