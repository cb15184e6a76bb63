package com.fenrivel.novel.component.readstatusimpl;

import app.image.LogUtils2;
import app.read.model.DailyReadChapterInfo;

import x.a.f0.Consumer;

/**
 * Success consumer for addDailyReadChapter; logs the record as it stands after the write.
 */
public final class AddDailyReadChapterLogger<T> implements Consumer<DailyReadChapterInfo> {
    public static final AddDailyReadChapterLogger INSTANCE = new AddDailyReadChapterLogger();

    @Override // x.a.f0.Consumer
    public final void accept(DailyReadChapterInfo it) {
        LogUtils2.debugLog("read_status", "ReadStatusImpl.addDailyReadChapter: it=" + it + " ");
    }
}
