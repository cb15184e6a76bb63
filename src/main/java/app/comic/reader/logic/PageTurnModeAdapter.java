package app.comic.reader.logic;

import comic.engine.config.ReaderSettings;
import app.comic.event.PageTurnMode;

import z.x.c.Intrinsics;

public final class PageTurnModeAdapter implements ReaderSettings.OnPageTurnModeChangeListener {

    public final ReaderToolbarController holder;

    public PageTurnModeAdapter(ReaderToolbarController readerToolbarController) {
        this.holder = readerToolbarController;
    }

    /**
     * Re-evaluates toolbar visibility using the new mode and the last page data stored on the
     * holder.
     */
    @Override
    public void onPageTurnModeChanged(PageTurnMode pageTurnMode) {
        Intrinsics.g(pageTurnMode, "pageTurnMode");
        ReaderToolbarController holder = this.holder;
        holder.updateVisibility(pageTurnMode, holder.pageData);
    }
}
