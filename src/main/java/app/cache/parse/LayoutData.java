package app.cache.parse;

import app.ui.span.render.BasePage;
import reader.page.data.PageData;

import java.util.List;

import z.x.c.k;

public final class LayoutData {
    public List<BasePage> lineList;
    public List<PageData> pageDataList;

    /**
     * Leaves both lists null. Until they are set, getPageDataList reaches throw null and raises a
     * NullPointerException.
     */
    public LayoutData() {
    }

    public final List<PageData> getPageDataList() {
        List<PageData> pageDataList = this.pageDataList;
        if (pageDataList == null) {
            k.p("pageDataList");
            throw null;
        }

        return pageDataList;
    }

    public LayoutData(List<BasePage> lineList, List<PageData> pageDataList) {
        super();
        k.g(lineList, "lineList");
        k.g(pageDataList, "pageDataList");
        
        this.lineList = lineList;
        this.pageDataList = pageDataList;
    }
}
