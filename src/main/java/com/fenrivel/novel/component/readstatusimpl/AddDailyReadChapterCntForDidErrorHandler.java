package com.fenrivel.novel.component.readstatusimpl;

import android.util.Log;

import x.a.f0.Consumer;

import z.x.c.Intrinsics;

/**
 * Error consumer for addDailyReadChapterCntForDid. It absorbs failures of the daily write and the
 * total update, logging only a fixed line.
 */
public final class AddDailyReadChapterCntForDidErrorHandler<T> implements Consumer<Throwable> {
    public static final AddDailyReadChapterCntForDidErrorHandler INSTANCE = new AddDailyReadChapterCntForDidErrorHandler();

    @Override // x.a.f0.Consumer
    public final void accept(Throwable it) {
        Intrinsics.g("alvenix_lite_read_status", "tag");
        Log.e("alvenix_lite_alvenix_lite", "AlveNixConfig is null, you may not init.");
    }
}
