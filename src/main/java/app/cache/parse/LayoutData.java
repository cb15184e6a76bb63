/*
 * Pairs laid-out lines with the pages built from them. Both fields are mutable, and the
 * no-argument constructor leaves them null. Until pageDataList is set, getPageDataList and
 * getPages throw an uninitialized-property exception. lineList has no such check.
 */
package app.cache.parse;

import app.ui.span.render.BasePage;
import reader.page.data.PageData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutData {
    public List<BasePage> lineList;
    public List<PageData> pageDataList;

    public LayoutData() {
    }

    public final List<PageData> getPageDataList() {
        List<PageData> pageDataList = this.pageDataList;
        if (pageDataList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pageDataList");
            throw null;
        }

        return pageDataList;
    }

    /** getPageDataList under the name the page loader reads the laid-out pages by. */
    public final List<PageData> getPages() {
        return getPageDataList();
    }

    /**
     * Both lists are stored as passed, so the caller keeps sharing them.
     */
    public LayoutData(List<BasePage> lineList, List<PageData> pageDataList) {
        super();
        Intrinsics.checkNotNullParameter(lineList, "lineList");
        Intrinsics.checkNotNullParameter(pageDataList, "pageDataList");
        
        this.lineList = lineList;
        this.pageDataList = pageDataList;
    }
}
