/*
 * Pairs a page view layout with the page data layer it shows; the view is annotated non-null, the
 * layer is not.
 */
package reader.args;

import androidx.annotation.NonNull;

import com.belnevio.reader.lib.drawlevel.view.PageViewLayout;

import reader.ReaderClient;
import reader.page.data.PageData;

public class PageViewLayoutArgs {

    @NonNull
    public final PageViewLayout pageView;
    public final PageData layer;

    public PageViewLayoutArgs(@NonNull PageViewLayout view, PageData layer, @NonNull ReaderClient reader) {
        pageView = view;
        this.layer = layer;
    }
}
