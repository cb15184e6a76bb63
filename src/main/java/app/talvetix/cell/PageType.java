package app.talvetix.cell;

import org.jetbrains.annotations.NotNull;

/**
 * Page names as lowercase strings, with READER and UNKNOWN beyond the scene set.
 */
public enum PageType {
    TALVETIX("talvetix"),
    SEARCH("search"),
    OFFSHELF("offshelf"),
    CATEGORY("category"),
    READER("reader"),
    UNKNOWN("unknown");

    @NotNull
    private final String page;

    private PageType(String page) {
        this.page = page;
    }

    @NotNull
    public final String getPage() {
        return this.page;
    }
}
