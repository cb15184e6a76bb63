/*
 * Waits for the catalog adapter to hold rows before syncing the sort order. On each pre-draw it
 * checks the count; at the first count above zero it calls syncSortOrder and removes itself from
 * the observer it was given.
 */
package app.audio.player.listener;

import android.view.ViewTreeObserver;

import app.reader.catalog.ChapterListAdapter;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final AudioCatalogItem listener;
    public final ViewTreeObserver observer;

    public PreDrawListener(AudioCatalogItem audioCatalogItem, ViewTreeObserver viewTreeObserver) {
        this.listener = audioCatalogItem;
        this.observer = viewTreeObserver;
    }

    @Override
    public boolean onPreDraw() {
        int count;
        ChapterListAdapter catalogAdapter = this.listener.catalogAdapter;
        if (catalogAdapter != null) {
            count = catalogAdapter.getCount();
        } else {
            count = 0;
        }
        if (count > 0) {
            this.listener.syncSortOrder();
            this.observer.removeOnPreDrawListener(this);
        }
        // Always returns true, so drawing is never cancelled, whether or not the sync ran.
        return true;
    }
}
