/*
 * Argument type built from page data and a data-ready flag.
 */
package reader.args;

import reader.page.data.PageData;

public class PageInfoArgs {
    public PageInfoArgs(PageData pageData,boolean dataReady) {
    }
}
