/*
 * Error handler for RecommendInfoHelper's click-count timer. It only logs the throwable's message
 * under the RecommendInfoHelper tag, so a failed timer leaves the count unchanged.
 */
package app.recommend;

import app.image.LogUtils2;
import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

public final class ClickCountErrorConsumer<T> implements Consumer<Throwable> {
    public static final ClickCountErrorConsumer INSTANCE = new ClickCountErrorConsumer<>();

    @Override
    public void accept(Throwable th) {
        LogUtils2.errorLogAlt("RecommendInfoHelper", AppUtils.appendErrorMessage(th, AppUtils.newBuilderWithText("count down failed, error msg: ")));
    }
}
