/*
 * Rx error callback that writes one error log line under the controller's tag, with the stored
 * action label and the throwable's string form; it does nothing else.
 */
package reader.underline;

import app.image.LogUtils2;
import io.reactivex.functions.Consumer;

public final class LoginStatusErrorConsumer<T> implements Consumer {
    public final String action;
    public final ReaderUnderlineController controller;

    public LoginStatusErrorConsumer(ReaderUnderlineController readerUnderlineController, String action) {
        this.controller = readerUnderlineController;
        this.action = action;
    }

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        this.controller.getClass();
        LogUtils2.errorLogAlt("ReaderUnderlineController", "onLoginStatusChange error, action:" + this.action + ", err:" + th);
    }
}
