/*
 * Runnable that refreshes one of two targets, chosen by the constructor: the panel's sort state or
 * the reader catalog view's sort order. The other field stays null and is skipped.
 */
package reader.catalog;

import com.fenrivel.novel.feature.bookreader.widget.ReaderCatalogView;

public final class CatalogRefreshRunnable implements Runnable {

  public final CatalogPanel catalogView;
  public final ReaderCatalogView readerCatalogView;

  @Override
  public final void run() {
    if (catalogView != null) catalogView.refreshSortState();
    if (readerCatalogView != null) {
      readerCatalogView.refreshSortOrder();
    }
  }

  public CatalogRefreshRunnable(CatalogPanel panel) {
    this.catalogView = panel;
    this.readerCatalogView = null;
  }

  /**
   * Refreshes the reader catalog view's sort order instead.
   */
  public CatalogRefreshRunnable(ReaderCatalogView catalogView) {
    this.catalogView = null;
    this.readerCatalogView = catalogView;
  }
}
