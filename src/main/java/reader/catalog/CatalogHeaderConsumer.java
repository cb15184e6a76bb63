/*
 * RxJava consumer that turns each emission into a click on the catalog's sort icon view by calling
 * the shared scroll-toggle listener.
 */
package reader.catalog;

import com.fenrivel.novel.feature.bookreader.widget.ReaderCatalogView;
import io.reactivex.functions.Consumer;

public final class CatalogHeaderConsumer<T> implements Consumer<Object> {
    public final CatalogScrollToggleListener listener;
    public final ReaderCatalogView catalogView;

    @Override
    public final void accept(Object obj) {
        // The emitted value is ignored; the icon view is passed only as the click source.
        listener.onClick(catalogView.sortIconView);
    }

    public CatalogHeaderConsumer(CatalogScrollToggleListener listener, ReaderCatalogView catalogView) {
        this.listener = listener;
        this.catalogView = catalogView;
    }
}
