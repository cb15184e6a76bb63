/*
 * Runnable that asks the provider's frame controller to redraw one page with FlagOptions(false,
 * 1). A null page makes it a no-op.
 */
package app.reader.chapter;

import reader.page.data.PageData;
import reader.transition.FlagOptions;

public final class ReaderRefreshTask implements Runnable {
    public final PageData item;
    public final BookCatalogProvider holder;

    @Override
    public final void run() {
        if (item != null) {
            holder.getReaderClient().frameController.refreshPage(item, new FlagOptions(false, 1));
        }
    }

    public ReaderRefreshTask(PageData pageData, BookCatalogProvider bookCatalogProvider) {
        this.item = pageData;
        this.holder = bookCatalogProvider;
    }
}
