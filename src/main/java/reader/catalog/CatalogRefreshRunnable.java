package reader.catalog;

/**
 * Refreshes the catalog's sort toggle when run from the list's queue.
 */
public final class CatalogRefreshRunnable implements Runnable {

  public final CatalogPanel catalogView;

  @Override
  public final void run() {
    catalogView.refreshSortState();
  }

  public CatalogRefreshRunnable(CatalogPanel panel) {
    this.catalogView = panel;
  }
}
