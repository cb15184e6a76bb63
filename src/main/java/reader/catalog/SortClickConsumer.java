/*
 * Rx consumer for throttled sort-icon clicks: each emitted item, whatever its value, is passed on
 * to the shared click handler with the panel's sort icon as the clicked view.
 */
package reader.catalog;

public final class SortClickConsumer<T> implements io.reactivex.functions.Consumer<Object> {

  public final UnderlineClickListener sortClickHandler;
  public final CatalogPanel catalogView;

  public SortClickConsumer(UnderlineClickListener underlineClickListener, CatalogPanel panel) {
    this.sortClickHandler = underlineClickListener;
    this.catalogView = panel;
  }

  @Override
  public final void accept(Object object) {
    this.sortClickHandler.onClick(this.catalogView.sortIcon);
  }
}
