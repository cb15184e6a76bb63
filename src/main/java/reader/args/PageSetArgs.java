/*
 * Wraps a list of page data for a book in a public field.
 */
package reader.args;

import java.util.List;

import reader.page.data.PageData;

public class PageSetArgs {
    public List<PageData> pages;

    public PageSetArgs(String bookId,List<PageData> pages) {
        this.pages = pages;
    }
}
