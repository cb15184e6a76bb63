package reader.catalog;

import com.fenrivel.novel.feature.bookreader.widget.ReaderCatalogView;
import io.reactivex.functions.Consumer;

public final class CatalogFooterConsumer<T> implements Consumer<Object> {
    public final CatalogScrollToggleListener listener;
    public final ReaderCatalogView catalogView;

    @Override
    public final void accept(Object obj) {
        // The emitted value is ignored; only the fact that something was emitted matters.
        listener.onClick(catalogView.sortTextView);
    }

    public CatalogFooterConsumer(CatalogScrollToggleListener listener, ReaderCatalogView catalogView) {
        this.listener = listener;
        this.catalogView = catalogView;
    }
}
