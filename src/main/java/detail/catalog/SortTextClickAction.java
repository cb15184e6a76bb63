/*
 * Forwards each throttled sort-label click from the Rx stream to the shared SortClickListener,
 * passing the label as the clicked view.
 */
package detail.catalog;

import io.reactivex.functions.Consumer;

public final class SortTextClickAction<T> implements Consumer<Object> {
    public final SortClickListener sortClickListener;
    public final CatalogDialog.CatalogSection section;

    public SortTextClickAction(SortClickListener sortClickListener, CatalogDialog.CatalogSection catalogSection) {
        this.sortClickListener = sortClickListener;
        this.section = catalogSection;
    }

    @Override
    public final void accept(Object obj) {
        this.sortClickListener.onClick(this.section.sortText);
    }

}
