package app.category.ui.model;

public final class CategoryFilterKey {
    public final String key;
    public final Integer value;

    /**
     * displayName is accepted but not stored.
     */
    public CategoryFilterKey(String key, String displayName, Integer value) {
        this.key = key;
        this.value = value;
    }

}
