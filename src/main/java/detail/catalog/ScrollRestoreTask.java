/*
 * Re-derives a catalogue section's sort icon and label from the list's scroll position;
 * SectionScrollListener posts it when scrolling stops.
 */
package detail.catalog;

public final class ScrollRestoreTask implements Runnable {
    public final CatalogDialog.CatalogSection section;

    public ScrollRestoreTask(CatalogDialog.CatalogSection catalogSection) {
        this.section = catalogSection;
    }

    @Override
    public final void run() {
        this.section.refreshSortOrder();
    }
}
