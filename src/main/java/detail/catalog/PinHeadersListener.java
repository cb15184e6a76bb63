/*
 * Receives the adapter's answer on whether the catalog has volumes and turns pinned headers on the
 * section's list on or off to match; a missing list makes the call a no-op.
 */
package detail.catalog;

import app.catalog.foot.AbsVolumeCatalogAdapter.HasVolumeCallback;

import com.fenrivel.baselib.widget.list.PinnedHeaderListView;

public final class PinHeadersListener implements HasVolumeCallback {
    public final CatalogDialog.CatalogSection page;

    public PinHeadersListener(CatalogDialog.CatalogSection page) {
        this.page = page;
    }

    @Override
    public void onHasVolumeResult(boolean hasVolume) {
        PinnedHeaderListView listView = page.listView;
        if (listView != null) {
            listView.setPinHeaders(hasVolume);
        }
    }
}
