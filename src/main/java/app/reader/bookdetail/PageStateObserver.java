/*
 * Forwards block events to BookDetailPageBusiness.onBlockEvent, but only those whose type is 1;
 * events of any other type are ignored.
 */
package app.reader.bookdetail;

import app.reader.dispatch.Listener;
import reader.args.BlockArgs;

public final class PageStateObserver implements Listener<BlockArgs> {
    public final BookDetailPageBusiness target;

    public PageStateObserver(BookDetailPageBusiness bookDetailPageBusiness) {
        this.target = bookDetailPageBusiness;
    }

    @Override
    public void onEvent(BlockArgs obj) {
        BlockArgs args = obj;
        if (args.type == 1) {
            target.onBlockEvent();
        }
    }
}
