/*
 * Error side paired with the feedback check: it logs the throwable under the RedDotManager tag
 * with the check label as prefix, and leaves feedbackStatus unchanged.
 */
package b.t.b.reddot;

import app.image.LogUtils2;

import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

public final class FeedbackStatusErrorConsumer<T> implements Consumer {
    public static final FeedbackStatusErrorConsumer INSTANCE = new FeedbackStatusErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        LogUtils2.errorLogAlt("RedDotManager", AppUtils.appendErrorMessage(th, AppUtils.newBuilderWithText("checkFeedBack result:")));
    }
}
