/*
 * Supplies the three TabConfig rows; status and progress may return null to drop those rows.
 */
package app.library.filter.header;

public abstract class FilterTabProvider {
    public abstract BookFilterHeader.TabConfig getTypeTabs();

    public abstract BookFilterHeader.TabConfig getStatusTabs();

    public abstract BookFilterHeader.TabConfig getProgressTabs();
}
