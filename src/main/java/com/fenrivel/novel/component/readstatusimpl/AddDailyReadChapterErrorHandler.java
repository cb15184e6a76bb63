/*
 * Error callback for the fixed user-keyed daily write. It writes one fixed error line to the
 * platform log, and the throwable it receives is not logged.
 */
package com.fenrivel.novel.component.readstatusimpl;

import android.util.Log;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class AddDailyReadChapterErrorHandler<T> implements Consumer<Throwable> {
    public static final AddDailyReadChapterErrorHandler INSTANCE = new AddDailyReadChapterErrorHandler();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable it) {
        Intrinsics.checkNotNullParameter("alvenix_lite_read_status", "tag");
        Log.e("alvenix_lite_alvenix_lite", "AlveNixConfig is null, you may not init.");
    }
}
