/*
 * Logs each RxJava error it receives under the ContinueReadModule tag in the throwable's string
 * form; the shared LOG_ERROR instance handles errors in fetchContinueReadingModel.
 */
package com.fenrivel.novel.feature.continueread;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger LOG_ERROR = new ErrorLogger<>();

    @Override
    public void accept(Object obj) {
        Throwable it = (Throwable) obj;
        LogUtils2.errorLogAlt("ContinueReadModule", String.valueOf(it));
    }
}
