/*
 * RxJava error consumer for the long-press reason request: it logs the failure under the
 * FeedbackRepository tag and leaves the stored reason info as it was.
 */
package com.fenrivel.novel.feature.feedback;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

/**
 * 获取更多反馈失败回调
 */

public final class MoreReasonErrorConsumer<T> implements Consumer<Throwable> {
    public static final MoreReasonErrorConsumer INSTANCE = new MoreReasonErrorConsumer();

    @Override
    public

    void accept(Throwable error) {
        LogUtils2.errorLog("FeedbackRepository", "getUserFeedbackMoreReasonInfoFailed: " + error);
    }
}
