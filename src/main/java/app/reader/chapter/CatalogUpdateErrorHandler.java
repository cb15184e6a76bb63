/*
 * Error callback for the remote catalog fetch started in loadCategoryList. It clears the
 * provider's updating flag, runs any pending reload and logs the failure with its stack trace.
 */
package app.reader.chapter;

import android.util.Log;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class CatalogUpdateErrorHandler<T> implements Consumer {
    public final BookCatalogProvider provider;
    public final String bookId;

    public CatalogUpdateErrorHandler(BookCatalogProvider bookCatalogProvider, String str) {
        this.provider = bookCatalogProvider;
        this.bookId = str;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        // The flag is cleared before the reload check, so a failed fetch still lets a pending
        // reload go ahead.
        this.provider.isCatalogUpdating = false;
        BookCatalogProvider.reloadCatalogIfNeeded(this.provider);
        LogUtils2.infoLogAlt("BookCatalogProvider", "update category list in background error，bookId = %s, error = %s", this.bookId, Log.getStackTraceString(th));
    }
}
