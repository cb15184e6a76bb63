/*
 * An RxJava error consumer for the popup task's plan request. It logs the throwable's message
 * under the BackFlowHelper tag, then reports false to the stored CheckListener, so a failed
 * request still ends the check with a result.
 */
package app.backflow.pop;

import app.image.LogUtils2;
import app.popup.task.PopTask;
import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

public final class BackFlowPopTaskErrorHandler<T> implements Consumer {
    public final PopTask.CheckListener checkCallback;

    @Override
    public void accept(Object value) {
        Throwable e = (Throwable) value;
        StringBuilder sbr = AppUtils.newBuilderWithText("getBackFlowBookInfo failed, message: ");
        LogUtils2.errorLogAlt("BackFlowHelper", AppUtils.appendErrorMessage(e, sbr));
        checkCallback.onCheckResult(false);
    }


    public BackFlowPopTaskErrorHandler(PopTask.CheckListener checkCallback) {
        this.checkCallback = checkCallback;
    }
}
