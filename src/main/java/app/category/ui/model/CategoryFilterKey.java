package app.category.ui.model;

public final class CategoryFilterKey {
    public final String key;
    public final Integer value;
    /** key and value under the names the category detail page reads them by. */
    public final String filterValue;
    public final Integer tabIndex;

    /**
     * displayName is accepted but not stored.
     */
    public CategoryFilterKey(String key, String displayName, Integer value) {
        this.key = key;
        this.value = value;
        this.filterValue = key;
        this.tabIndex = value;
    }

}
