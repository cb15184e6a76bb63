/*
 * Logs a failed progress refresh for the catalog thumbnails, with the throwable appended to a
 * fixed prefix. The shared INSTANCE holds no state.
 */
package app.detail.presenter;

import app.image.LogUtils2;
import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

public final class RefreshErrorConsumer<T> implements Consumer {
    public final static RefreshErrorConsumer INSTANCE = new RefreshErrorConsumer();

    @Override
    public void accept(Object throwable) {
        Throwable e = (Throwable) throwable;
        LogUtils2.errorLogAlt("ComicCatalogThumbDecor", AppUtils.concatThrowable("[refreshProgress]error,e = ", e));
    }
}
