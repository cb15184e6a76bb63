/*
 * Callback that is handed a PageTouchState each time a page size is reported.
 */
package app.reader.api;

import app.reader.scroll.PageTouchState;

public interface PageSizeListener {
    void onPageSize(PageTouchState pageTouchState);
}
