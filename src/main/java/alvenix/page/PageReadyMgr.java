/*
 * Records the last ready flag set for each page, logging each call under the AlveNixPageMgr tag.
 */
package alvenix.page;

import app.image.LogUtils2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PageReadyMgr {
    public static final PageReadyMgr INSTANCE = null;

    /**
     * Keeps first-insertion order; setting a page again overwrites its flag but not its position.
     */
    public static final Map<PageId, Boolean> pageReadyMap = new LinkedHashMap<>();

    public static void setPageReady(PageId page, boolean ready) {
        // A null page throws here, before the map changes.
        LogUtils2.infoLogAlt("AlveNixPageMgr",
                "pageReady, pageName= %s, ready= %b", page.getPageName(), ready);
        pageReadyMap.put(page, ready);
    }
}
