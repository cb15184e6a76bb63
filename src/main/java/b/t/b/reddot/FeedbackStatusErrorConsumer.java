package b.t.b.reddot;

import app.image.LogUtils2;

import app.util2.AppUtils;

import x.a.f0.g_2;

/**
 * On failure, feedbackStatus keeps its previous value and no broadcast is sent.
 */
public final class FeedbackStatusErrorConsumer<T> implements g_2 {
    public static final FeedbackStatusErrorConsumer INSTANCE = new FeedbackStatusErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        LogUtils2.errorLogAlt("RedDotManager", AppUtils.appendErrorMessage(th, AppUtils.newBuilderWithText("checkFeedBack result:")));
    }
}
