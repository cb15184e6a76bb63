/*
 * Success consumer for the content-error reason request: it writes the result to the static
 * FeedbackTypoDialog.reasonInfo, replacing any earlier value, and logs that stored value through
 * its string form.
 */
package com.fenrivel.novel.feature.feedback;

import app.image.LogUtils2;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackTypoDialog;
import com.fenrivel.novel.rpc.model.FeedbackReasonInfo;

import io.reactivex.functions.Consumer;

/**
 * 请求typo原因成功回调
 */

public final class TypoReasonSuccessConsumer<T> implements Consumer<FeedbackReasonInfo> {
    public static final TypoReasonSuccessConsumer INSTANCE = new TypoReasonSuccessConsumer();

    @Override
    public

    void accept(FeedbackReasonInfo data) {
        FeedbackTypoDialog.reasonInfo = data;
        LogUtils2.infoLog("FeedbackRepository", "LoadTypoReasonFromServerSuccess: " + FeedbackTypoDialog.reasonInfo);
    }
}
