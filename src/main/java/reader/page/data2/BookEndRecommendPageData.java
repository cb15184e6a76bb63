/*
 * Page data for the recommendation page shown after a book ends. It is valid when its first line
 * is a recommend block or a loading placeholder. It is available only once that first line is no
 * longer a placeholder.
 */
package reader.page.data2;

import android.graphics.Rect;

import app.player.callback.AppUtils;
import app.reader.page.ReaderEndPage;
import app.reader.recommend.BookEndRecommendBlock;
import app.ui.span.render.BasePage;
import reader.page.loading.LoadingPageProvider;

import java.util.List;

public class BookEndRecommendPageData extends ReaderEndPage {
    public BookEndRecommendPageData(int pageIndex, List<BasePage> list, Rect defaultRect) {
        super(pageIndex, list);
        // defaultRect is an inherited field, set after the super call.
        this.defaultRect = defaultRect;
    }

    @Override
    public boolean isValid() {
        List<BasePage> lines = getLines();
        if (!AppUtils.isNullOrEmpty(lines)) {
            BasePage basePage = lines.get(0);
            if (basePage instanceof BookEndRecommendBlock) {
                return true;
            } else {
                // A placeholder page is therefore valid but not yet available; any other kind of
                // first line makes the page invalid.
                return basePage instanceof LoadingPageProvider;
            }
        }
        return false;
    }

    @Override
    public boolean isAvailable() {
        // A page with no lines, or one still on its loading placeholder, is
        // not available.
        List<BasePage> lines = getLines();
        return !AppUtils.isNullOrEmpty(lines) && !(lines.get(0) instanceof LoadingPageProvider);
    }


    @Override
    public String toString() {
        return "BookEndRecommendPageData{}";
    }
}
