/*
 * Logs the message of a failed read-chapter-set load under the VolumeCatalogWithFootAdapter tag;
 * INSTANCE is shared and stateless, and accept casts its argument to Throwable.
 */
package app.bookdetail.catalog;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class LoadErrorLogger<T> implements Consumer {

    public static final LoadErrorLogger INSTANCE = new LoadErrorLogger<>();

    @Override
    public void accept(Object it) {
        Throwable e = (Throwable) it;
        LogUtils2.errorLogAlt("VolumeCatalogWithFootAdapter", "load read chapter set failed, error msg: " + e.getMessage());
    }
}
