/*
 * Scroll listener for the catalog list that, when scrolling goes idle (state 0), posts a
 * sort-state refresh so the check runs later from the list's queue.
 */
package reader.catalog;

import android.widget.AbsListView;

import app.ui.listview.EmptyScrollListener;
import com.fenrivel.baselib.widget.list.PinnedHeaderListView;

public final class CatalogScrollListener extends EmptyScrollListener {
  public final PinnedHeaderListView listView;
  public final CatalogPanel catalogView;

  public CatalogScrollListener(PinnedHeaderListView list, CatalogPanel panel) {
    this.listView = list;
    this.catalogView = panel;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int state) {
    if (state == 0) {
      listView.post(new CatalogRefreshRunnable(catalogView));
    }
  }
}
