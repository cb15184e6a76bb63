package app.reader.lib.core.args;

import reader.page.data.PageData;

/**
 * Posted for a page that no slot of the frame controller holds any more.
 */
public final class PageRemovedArgs {
    public final PageData pageData;
    public final boolean intercepted;

    public PageRemovedArgs(PageData pageData, boolean intercepted) {
        this.pageData = pageData;
        this.intercepted = intercepted;
    }
}
