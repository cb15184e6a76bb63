/*
 * Error handler for the add-to-shelf request: whatever the error, it shows the add-failed toast
 * string and rethrows nothing.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import app.image.ToastUtils;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class ToastErrorConsumer<T> implements Consumer {
    public static final ToastErrorConsumer INSTANCE = new ToastErrorConsumer<>();

    @Override
    public void accept(Object it) {
        ToastUtils.showResToast(R.string.read_added_failed_toast);
    }
}
