/*
 * Wraps a left/right pair of pages and replaces either side with the client's ready page when that
 * side reports itself not valid. Each getter asks the client's page loader for the ready page and
 * stores a non-null result back into the field, so later calls return it directly.
 */
package app.reader.page;

import app.image.TaggedLogger;
import app.reader.bookdetail.BookDetailPageLineModel;
import reader.ReaderClient;
import app.ui.span.render.BasePage;
import reader.args.PairPageLayer;
import reader.page.data.PageData;

public class InterceptablePage extends PairPageLayer {
    public ReaderClient client;
    public TaggedLogger logger = new TaggedLogger("ReaderInterceptPageData", 3, false);
    public InterceptablePage(ReaderClient client, BasePage basePage, PageData left, PageData right) {
        super(basePage, left, right);
        this.client = client;
    }

    @Override
    public PageData getRight() {
        PageData pageData = right;
        if(pageData!=null && !pageData.isValid()){
            ReaderClient readerClient = client;
            if(readerClient!=null){
                // If the loader returns null, the original invalid page is still returned and the
                // stored right page is left unchanged; the same holds for the left side below.
                pageData = readerClient.pageLoader.getReadyPage(pageData);
                if(pageData!=null){
                    logger.log(4, "next page not ready, replace: %s.", pageData);
                    right = pageData;
                }
            }
        }
        return pageData;
    }

    @Override
    public PageData getLeft() {
        PageData pageData = left;
        if(pageData!=null && !pageData.isValid()){
            ReaderClient readerClient = client;
            if(readerClient!=null){
                pageData = readerClient.pageLoader.getReadyPage(pageData);
                if(pageData!=null){
                    logger.log(4, "previous page not ready, replace: %s.", pageData);
                    // Writing the replacement back means the loader is asked only while the stored
                    // page is invalid.
                    this.left = pageData;
                }
            }
        }
        return pageData;
    }

    /**
     * True only when this object's runtime class is BookDetailPageLineModel or a subclass of it; a
     * plain InterceptablePage gives false.
     */
    public boolean isSpecialPage(){
    return this instanceof BookDetailPageLineModel;
    }
}
