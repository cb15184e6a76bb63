package app.reader.args;

import java.util.List;

import app.ui.span.render.BasePage;
import reader.page.data.PageData;

/**
 * Base of the page data that is shown as one of a pair of pages; PageDrawer draws no chapter title on it.
 */
public abstract class BasePairPageData extends PageData {

    public BasePairPageData(String chapterId, int index, String name, List<BasePage> lines) {
        super(chapterId, index, name, lines);
    }
}
