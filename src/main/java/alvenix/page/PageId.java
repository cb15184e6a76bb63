/*
 * Identifies three pages by a string name; PageReadyMgr keys its ready map by these values.
 */
package alvenix.page;

public enum PageId {
    TASK_PAGE("task_page"),
    TASK_TAB("task_tab"),
    LEVEL2_TASK_PAGE("level2_task_page"),
    ;

    private final String pageName;
    PageId(String pageName) {
        this.pageName = pageName;
    }

    public final String getPageName() {
        return pageName;
    }
}
