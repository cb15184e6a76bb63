/*
 * Success callback for the business-keyed daily count write. It logs the updated record at debug
 * level.
 */
package com.fenrivel.novel.component.readstatusimpl;

import app.image.LogUtils2;
import app.read.model.DailyReadChapterInfo;

import io.reactivex.functions.Consumer;

public final class AddDailyReadChapterCntLogger<T> implements Consumer<DailyReadChapterInfo> {
    public static final AddDailyReadChapterCntLogger INSTANCE = new AddDailyReadChapterCntLogger();

    @Override // io.reactivex.functions.Consumer
    public final void accept(DailyReadChapterInfo it) {
        // The record is concatenated into the message, so its toString decides what appears.
        LogUtils2.debugLog("read_status", "ReadStatusImpl.addDailyReadChapterCnt: it=" + it + " ");
    }
}
