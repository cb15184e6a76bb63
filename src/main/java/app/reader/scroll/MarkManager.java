/*
 * Reads the previous, current and next page from the controller in that order, skips pages of
 * other chapters, and from each RangeSpanRenderer line takes the underline data of its
 * UnderlineSpan2 spans whenever that data is of the requested class.
 */
package app.reader.scroll;

import android.text.TextUtils;

import app.ui.span.render.RangeSpanRenderer;
import reader.page.data.PageData;
import reader.underline.UnderlineSpan2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The marks drawn on the pages the page controller holds (the previous, current and next page):
 * getMarks hands back the data of the underlines on those pages of one chapter.
 */
public final class MarkManager {
    public final AbstractPageController controller;

    public MarkManager(AbstractPageController controller) {
        this.controller = controller;
    }

    public <T> List<T> getMarks(String chapterId, Class<T> clazz) {
        // The linked set keeps first-seen order, previous page first, and lists data reached
        // through several spans only once.
        LinkedHashSet<T> marks = new LinkedHashSet<>();
        PageData[] pages = {controller.getPreviousPageData(), controller.getCurrentPageData(), controller.getNextPageData()};
        for (PageData page : pages) {
            // TextUtils.equals counts two nulls as equal, so a null chapterId matches only pages
            // with no chapter id.
            if (page == null || !TextUtils.equals(chapterId, page.chapterId)) {
                continue;
            }
            for (Object line : page.getLines()) {
                if (!(line instanceof RangeSpanRenderer)) {
                    continue;
                }
                for (List<UnderlineSpan2> spans : ((RangeSpanRenderer) line).getSpans(UnderlineSpan2.class).values()) {
                    for (UnderlineSpan2 span : spans) {
                        if (span.config instanceof UnderlineSpan2.UnderlineSpanConfig) {
                            Object data = ((UnderlineSpan2.UnderlineSpanConfig) span.config).underline;
                            // isInstance is false for null, so spans without underline data add
                            // nothing.
                            if (clazz.isInstance(data)) {
                                marks.add(clazz.cast(data));
                            }
                        }
                    }
                }
            }
        }
        return new ArrayList<>(marks);
    }
}
