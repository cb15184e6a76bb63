/*
 * Page data for exactly one line, which is wrapped in a single-element list for the parent
 * constructor; the given rect goes into the inherited defaultRect field.
 */
package reader.page.data2;

import android.graphics.Rect;

import app.reader.page.ReaderEndPage;
import app.settings.ssconfig.AppUtilsKt;
import app.ui.span.render.BasePage;

public final class ChapterLinePageData extends ReaderEndPage {

    public ChapterLinePageData(String chapterId,
                               int group,
                               String name,
                               BasePage line,
                               Rect rect) {
        super(chapterId, group, name, AppUtilsKt.singletonListOf(line));
        defaultRect = rect;
    }
}
