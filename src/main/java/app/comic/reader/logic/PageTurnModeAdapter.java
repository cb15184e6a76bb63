/*
 * Recomputes toolbar visibility whenever reader settings report a new page-turn mode. It pairs
 * that mode with the page data last stored on the toolbar controller.
 */
package app.comic.reader.logic;

import comic.engine.config.ReaderSettings;
import app.comic.event.PageTurnMode;

import kotlin.jvm.internal.Intrinsics;

public final class PageTurnModeAdapter implements ReaderSettings.OnPageTurnModeChangeListener {

    public final ReaderToolbarController holder;

    public PageTurnModeAdapter(ReaderToolbarController readerToolbarController) {
        this.holder = readerToolbarController;
    }

    @Override
    public void onPageTurnModeChanged(PageTurnMode pageTurnMode) {
        Intrinsics.checkNotNullParameter(pageTurnMode, "pageTurnMode");
        ReaderToolbarController holder = this.holder;
        holder.updateVisibility(pageTurnMode, holder.pageData);
    }
}
