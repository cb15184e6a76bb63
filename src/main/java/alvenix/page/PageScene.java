/*
 * Lists the page scenes, from NONE through COIN_BOX, each with a lowercase name from getPageName.
 */
package alvenix.page;

public enum PageScene {
    NONE("none"),
    DISCOVER_PAGE("discover_page"),
    /**
     * Shares the name task_page with PageId.TASK_PAGE, so the two enums map to the same string.
     */
    TASK_PAGE("task_page"),
    READER("reader"),
    DRAMA_PLAYER("drama_player"),
    COIN_BOX("coin_box"),
    ;

    public static final Companion Companion = new Companion();
    private final String pageName;

    private PageScene(String pageName) {
        this.pageName = pageName;
    }

    public final String getPageName() {
        return this.pageName;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
