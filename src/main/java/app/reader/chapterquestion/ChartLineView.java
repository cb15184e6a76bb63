/*
 * InterceptablePage subclass adding no behaviour; it passes the reader client, base page and
 * neighbouring page data straight to the superclass.
 */
package app.reader.chapterquestion;

import app.reader.page.InterceptablePage;
import app.ui.span.render.BasePage;
import reader.ReaderClient;
import reader.page.data.PageData;

public final class ChartLineView extends InterceptablePage {

    public ChartLineView(ReaderClient readerClient, BasePage basePage, PageData previous, PageData next) {
        super(readerClient, basePage, previous, next);
    }
}
