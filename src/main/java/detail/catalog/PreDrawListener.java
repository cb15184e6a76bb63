/*
 * Refreshes a catalogue section's sort state once, as soon as its adapter has rows, and then
 * unregisters from the observer it was added to.
 */
package detail.catalog;

import android.view.ViewTreeObserver;

import app.reader.catalog.ChapterListAdapter;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CatalogDialog.CatalogSection section;
    public final ViewTreeObserver observer;

    public PreDrawListener(CatalogDialog.CatalogSection catalogSection, ViewTreeObserver viewTreeObserver) {
        this.section = catalogSection;
        this.observer = viewTreeObserver;
    }

    @Override
    public boolean onPreDraw() {
        ChapterListAdapter chapterListAdapter = this.section.catalogAdapter;
        // Stays registered through empty frames; the first frame with rows triggers the refresh
        // and the removal.
        if ((chapterListAdapter != null ? chapterListAdapter.getCount() : 0) > 0) {
            this.section.refreshSortOrder();
            this.observer.removeOnPreDrawListener(this);
        }
        // Returning true lets every frame go ahead and draw.
        return true;
    }
}
