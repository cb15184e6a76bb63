/*
 * Receives the set of read chapter IDs loaded for a book and hands it to the adapter, logging
 * success first.
 */
package app.catalog.foot;

import app.image.LogUtils2;

import java.util.Set;

import io.reactivex.functions.Consumer;

public final class ReadChapterSetConsumer<T> implements Consumer<Set<String>> {
    public final VolumeCatalogFootAdapter adapter;

    public ReadChapterSetConsumer(VolumeCatalogFootAdapter volumeCatalogFootAdapter) {
        this.adapter = volumeCatalogFootAdapter;
    }

    @Override
    public void accept(Set<String> set) {
        LogUtils2.infoLogAlt("VolumeCatalogWithFootAdapter", "load read chapter set success");
        VolumeCatalogFootAdapter volumeCatalogFootAdapter = this.adapter;
        // The set replaces any earlier one, and notifyDataSetChanged redraws every row because any
        // row's read state may have changed.
        volumeCatalogFootAdapter.readChapterIds = set;
        volumeCatalogFootAdapter.notifyDataSetChanged();
    }
}
