/*
 * An RxJava consumer that stores each emitted Integer as ReaderMonitor.lastSceneId;
 * NovelReaderImpl's window insets Single uses it for results.
 */
package com.fenrivel.novel.feature.bookreader;

import app.reader.report.ReaderMonitor;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderPageCountConsumer<T> implements Consumer {
    public static final ReaderPageCountConsumer INSTANCE = new ReaderPageCountConsumer<>();

    @Override
    public void accept(Object obj) {
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullExpressionValue(num, "it");
        ReaderMonitor.lastSceneId = num;
    }
}
