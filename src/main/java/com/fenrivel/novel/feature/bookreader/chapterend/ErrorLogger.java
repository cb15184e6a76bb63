/*
 * Shared RxJava error consumer that logs failures of the add-shelf state check under the
 * ChapterEndAddShelfLine tag.
 */
package com.fenrivel.novel.feature.bookreader.chapterend;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Throwable it) {
        LogUtils2.errorLogAlt("ChapterEndAddShelfLine", "[syncState]error = " + it);
    }
}
