/*
 * Edit modes for the library: book editing or download editing.
 */
package app.pages.library;

public enum EditMode {
    BookEdit,
    DownloadEdit,
}
