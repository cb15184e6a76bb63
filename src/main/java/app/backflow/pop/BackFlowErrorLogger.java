/*
 * An RxJava error consumer that logs a failed book-info fetch under the BackFlowHelper tag,
 * prefixing the throwable's message; it holds no fields, so the single INSTANCE can be reused.
 */
package app.backflow.pop;

import app.image.LogUtils2;
import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

public final class BackFlowErrorLogger<T> implements Consumer {
    public static final BackFlowErrorLogger INSTANCE = new BackFlowErrorLogger();

    @Override
    public void accept(Object value) {
        Throwable e = (Throwable) value;
        StringBuilder sbr = AppUtils.newBuilderWithText("getBackFlowBookInfo failed, message: ");
        LogUtils2.errorLogAlt("BackFlowHelper", AppUtils.appendErrorMessage(e, sbr));
    }

}
