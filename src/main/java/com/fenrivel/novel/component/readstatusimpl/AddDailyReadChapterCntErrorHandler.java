/*
 * Logs a failure of the business-keyed daily chapter count write, together with its throwable,
 * under the read_status tag.
 */
package com.fenrivel.novel.component.readstatusimpl;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class AddDailyReadChapterCntErrorHandler<T> implements Consumer<Throwable> {
    /**
     * One shared instance serves every subscription, since the handler holds no state.
     */
    public static final AddDailyReadChapterCntErrorHandler INSTANCE = new AddDailyReadChapterCntErrorHandler();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable it) {
        LogUtils2.errorLogThrowable("read_status", "addDailyReadChapterCnt failed: ", it);
    }
}
