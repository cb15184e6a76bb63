/*
 * Exposes a BookCellSource through a single getter.
 */
package app.ug.upload.coldboot.listener;

public interface DataSourceProvider {
    BookCellSource getDataSource();
}
