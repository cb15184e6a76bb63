package com.fenrivel.novel.component.readstatusimpl;

import android.util.Log;

import x.a.f0.Consumer;

import z.x.c.Intrinsics;

/**
 * Error consumer for addDailyReadChapter. It absorbs the failure and logs a fixed line without the
 * throwable.
 */
public final class AddDailyReadChapterErrorHandler<T> implements Consumer<Throwable> {
    public static final AddDailyReadChapterErrorHandler INSTANCE = new AddDailyReadChapterErrorHandler();

    @Override // x.a.f0.Consumer
    public final void accept(Throwable it) {
        Intrinsics.g("alvenix_lite_read_status", "tag");
        Log.e("alvenix_lite_alvenix_lite", "AlveNixConfig is null, you may not init.");
    }
}
