/*
 * Callback for page view holder events; AbstractPageController keeps these in its listeners set.
 */
package app.reader.scroll;

import reader.args.PageViewHolderArgs;

public interface PageEventListener {
    void onPageEvent(PageViewHolderArgs pageViewHolderArgs);
}
