/*
 * Error consumer for the content-error reason request in FeedbackImpl: it logs the throwable under
 * the FeedbackRepository tag and changes no state.
 */
package com.fenrivel.novel.feature.feedback;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

/**
 * 请求typo原因失败回调
 */

public final class TypoReasonErrorConsumer<T> implements Consumer<Throwable> {
    public static final TypoReasonErrorConsumer INSTANCE =
            new com.fenrivel.novel.feature.feedback.TypoReasonErrorConsumer();

    @Override
    public

    void accept(Throwable error) {
        LogUtils2.errorLog("FeedbackRepository", "LoadTypoReasonFromServerFailed: " + error);
    }
}
