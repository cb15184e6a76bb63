/*
 * Posted to the catalog list, it adds a pre-draw listener on the list's view-tree observer so the
 * panel's sort state is rechecked once rows exist; a null observer installs nothing.
 */
package reader.catalog;

import android.view.ViewTreeObserver;

import com.fenrivel.baselib.widget.list.PinnedHeaderListView;

public final class CatalogPreDrawInstaller implements Runnable {

  public final PinnedHeaderListView listView;
  public final CatalogPanel catalogView;

  public CatalogPreDrawInstaller(PinnedHeaderListView pinnedHeaderListView, CatalogPanel panel) {
    this.listView = pinnedHeaderListView;
    this.catalogView = panel;
  }

  @Override
  public final void run() {
    final ViewTreeObserver viewTreeObserver = listView.getViewTreeObserver();
    if (viewTreeObserver != null) {
      viewTreeObserver.addOnPreDrawListener(
          new CatalogPreDrawListener(catalogView, viewTreeObserver));
    }
  }
}
