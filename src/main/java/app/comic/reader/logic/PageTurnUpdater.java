/*
 * On each page change, stores the new page data on the toolbar controller and recomputes toolbar
 * visibility from the current page-turn mode.
 */
package app.comic.reader.logic;

import app.comic.ComicReader;
import app.comic.callback.EventListener;
import app.comic.event.PageChangedArgs;
import app.comic.event.PageTurnMode;

import kotlin.jvm.internal.Intrinsics;

public final class PageTurnUpdater<T> implements EventListener<PageChangedArgs> {

    public final ReaderToolbarController holder;
    public final ComicReader client;

    public PageTurnUpdater(ReaderToolbarController readerToolbarController, ComicReader comicReader) {
        this.holder = readerToolbarController;
        this.client = comicReader;
    }

    @Override
    public void onEvent(PageChangedArgs pageChangedArgs) {
        Intrinsics.checkNotNullParameter(pageChangedArgs, "it");
        // pageData is stored first so that a later mode change handled by PageTurnModeAdapter uses
        // this page.
        this.holder.pageData = pageChangedArgs.newPageData;
        PageTurnMode pageTurnMode = this.client.comicConfig.getPageTurnMode();
        ReaderToolbarController holder = this.holder;
        holder.updateVisibility(pageTurnMode, holder.pageData);
    }
}
