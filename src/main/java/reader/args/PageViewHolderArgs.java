/*
 * Carries a page's options object, taken from the constructor's view argument.
 */
package reader.args;

import reader.transition.BaseOptions;
import reader.page.data.PageData;

public class PageViewHolderArgs {
    public BaseOptions pageView;


    public PageViewHolderArgs(PageData data, BaseOptions view) {
        pageView = view;
    }
}
