/*
 * Pre-draw hook that waits until the catalog adapter has at least one row, then refreshes the sort
 * state once and unregisters itself.
 */
package reader.catalog;

import android.view.ViewTreeObserver;

import app.reader.catalog.ChapterListAdapter;

public final class CatalogPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  public final CatalogPanel catalogView;
  public final ViewTreeObserver observer;

  public CatalogPreDrawListener(CatalogPanel panel, ViewTreeObserver observer) {
    this.catalogView = panel;
    this.observer = observer;
  }

  @Override
  public boolean onPreDraw() {
    ChapterListAdapter adapter = catalogView.catalogAdapter;
    if ((adapter != null ? adapter.getCount() : 0) > 0) {
      catalogView.refreshSortState();
      observer.removeOnPreDrawListener(this);
    }
    // Returning true lets every frame draw, whether or not the hook has fired.
    return true;
  }
}
