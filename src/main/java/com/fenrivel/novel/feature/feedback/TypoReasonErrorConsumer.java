package com.fenrivel.novel.feature.feedback;

import app.image.LogUtils2;

import x.a.f0.g_2;

/**
 * 请求typo原因失败回调
 */

public final class TypoReasonErrorConsumer<T> implements g_2<Throwable> {
    public static final TypoReasonErrorConsumer INSTANCE =
            new com.fenrivel.novel.feature.feedback.TypoReasonErrorConsumer();

    @Override
    public

    void accept(Throwable error) {
        // Only logs. FeedbackTypoDialog.reasonInfo is left unchanged.
        LogUtils2.errorLog("FeedbackRepository", "LoadTypoReasonFromServerFailed: " + error);
    }
}
