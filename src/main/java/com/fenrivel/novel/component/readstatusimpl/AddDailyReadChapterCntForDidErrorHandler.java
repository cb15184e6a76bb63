/*
 * Error callback for the device-keyed daily count write. It writes one fixed error line to the
 * platform log and does not log the throwable it receives.
 */
package com.fenrivel.novel.component.readstatusimpl;

import android.util.Log;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class AddDailyReadChapterCntForDidErrorHandler<T> implements Consumer<Throwable> {
    public static final AddDailyReadChapterCntForDidErrorHandler INSTANCE = new AddDailyReadChapterCntForDidErrorHandler();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable it) {
        // The check is on a literal, so it never throws.
        Intrinsics.checkNotNullParameter("alvenix_lite_read_status", "tag");
        Log.e("alvenix_lite_alvenix_lite", "AlveNixConfig is null, you may not init.");
    }
}
