/*
 * Success consumer that stores a loaded set of read chapter IDs on a VolumeCatalogAdapter and
 * calls notifyDataSetChanged, so visible rows rebind and dim the read chapters.
 */
package app.bookdetail.catalog;

import app.image.LogUtils2;

import java.util.Set;

import io.reactivex.functions.Consumer;

public final class ReadChapterApplier<T> implements Consumer {

    public final VolumeCatalogAdapter adapter;

    @Override
    public void accept(Object it) {
        Set chapterIds = (Set) it;
        LogUtils2.infoLogAlt("VolumeCatalogWithFootAdapter", "load read chapter set success");
        // The new set replaces any earlier one.
        adapter.readChapterIds = chapterIds;
        adapter.notifyDataSetChanged();
    }

    public ReadChapterApplier(VolumeCatalogAdapter volumeCatalogAdapter) {
        this.adapter = volumeCatalogAdapter;
    }
}
