/*
 * Shared RxJava error consumer: it logs the failure message under the AttributionDispatcher tag
 * and does not pass the error on.
 */
package com.fenrivel.novel.pages.talvetix.attribution;

import io.reactivex.functions.Consumer;

import lib.core.base.log.Logger2;

public final class ErrorLogger<T> implements Consumer {

    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void accept(Object o) {
        Logger2.error("AttributionDispatcher", "get ug book cell model failed: " + ((Throwable) o).getMessage());
    }
}
