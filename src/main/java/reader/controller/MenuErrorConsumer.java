/*
 * Error consumer for the menu-showing chain: it logs the failure message under the
 * logic-controller tag and passes the throwable to PushUtils.reportThrowable.
 */
package reader.controller;

import app.image.LogUtils2;
import push.util.PushUtils;

public final class MenuErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final MenuErrorConsumer instance = new MenuErrorConsumer<>();

    @Override
    public void accept(Object object) {
        Throwable it = (Throwable)object;
        LogUtils2.infoLog("ReaderModule-LogicController", "tryShowMenuDialog error " + it.getMessage());
        PushUtils.reportThrowable(it);
    }
}
