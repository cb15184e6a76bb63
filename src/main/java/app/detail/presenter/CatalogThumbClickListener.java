/*
 * Turns a tap on a catalog thumbnail into a chapter change. The click is reported to ClickAgent
 * first; then the decor's listener, if one is set, gets the chapter id of the item bound at
 * construction.
 */
package app.detail.presenter;

import android.view.View;

import app.comic.reader.ComicCatalogItem;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.detail.controller.ComicCatalogThumbDecor;

public final class CatalogThumbClickListener implements View.OnClickListener {

    public final ComicCatalogThumbDecor decor;
    public final ComicCatalogItem catalogItem;

    public CatalogThumbClickListener(ComicCatalogThumbDecor comicCatalogThumbDecor, ComicCatalogItem comicCatalogItem) {
        this.decor = comicCatalogThumbDecor;
        this.catalogItem = comicCatalogItem;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // The listener is read at click time, so one set or cleared after construction is honored.
        ComicCatalogThumbDecor.CatalogListener catalogListener = this.decor.listener;
        if (catalogListener != null) {
            catalogListener.onCatalogBookChanged(this.catalogItem.getChapterId());
        }
    }
}
