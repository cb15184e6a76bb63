/*
 * Success callback for the fixed user-keyed daily write. It logs the saved record at debug level
 * under the read_status tag.
 */
package com.fenrivel.novel.component.readstatusimpl;

import app.image.LogUtils2;
import app.read.model.DailyReadChapterInfo;

import io.reactivex.functions.Consumer;

public final class AddDailyReadChapterLogger<T> implements Consumer<DailyReadChapterInfo> {
    public static final AddDailyReadChapterLogger INSTANCE = new AddDailyReadChapterLogger();

    @Override // io.reactivex.functions.Consumer
    public final void accept(DailyReadChapterInfo it) {
        LogUtils2.debugLog("read_status", "ReadStatusImpl.addDailyReadChapter: it=" + it + " ");
    }
}
