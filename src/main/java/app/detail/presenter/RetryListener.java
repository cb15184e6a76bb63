/*
 * Restarts catalog loading when the error view's retry is tapped. The decor's CommonLayout, if
 * present, is set to status 1, then data is requested again for the decor's stored book id.
 */
package app.detail.presenter;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.pages.detail.controller.ComicCatalogThumbDecor;

public final class RetryListener implements CommonLayout.OnErrorClickListener {

    public final ComicCatalogThumbDecor decor;

    public RetryListener(ComicCatalogThumbDecor comicCatalogThumbDecor) {
        this.decor = comicCatalogThumbDecor;
    }

    @Override
    public final void onRetryClick() {
        CommonLayout commonLayout = this.decor.commonLayout;
        if (commonLayout != null) {
            commonLayout.setStatus(1);
        }
        ComicCatalogThumbDecor comicCatalogThumbDecor = this.decor;
        comicCatalogThumbDecor.requestData(comicCatalogThumbDecor.bookId);
    }
}
