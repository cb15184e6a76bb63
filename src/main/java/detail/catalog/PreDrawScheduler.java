/*
 * Posted to the chapter list by CatalogSection.bindTopView. When run, it adds a PreDrawListener to
 * the list's current tree observer and passes that same observer in, so the listener can remove
 * itself from it.
 */
package detail.catalog;

import android.view.ViewTreeObserver;

import com.fenrivel.baselib.widget.list.PinnedHeaderListView;

public final class PreDrawScheduler implements Runnable {
    public final PinnedHeaderListView listView;
    public final CatalogDialog.CatalogSection section;

    public PreDrawScheduler(PinnedHeaderListView view, CatalogDialog.CatalogSection catalogSection) {
        this.listView = view;
        this.section = catalogSection;
    }

    @Override
    public final void run() {
        ViewTreeObserver observer = this.listView.getViewTreeObserver();
        if (observer != null) {
            observer.addOnPreDrawListener(
                    new PreDrawListener(this.section, observer)
            );
        }
    }
}
