package app.tab.vertical.strip;

/**
 * Supplies per-index tab data; indices are expected to match the tab count.
 */
public interface TabStateSource {
    /**
     * Gets the tab count.
     *
     * @return tab count
     */
    int getTabCount();

    /**
     * Gets tab item state.
     *
     * @param index index
     * @return TabStateHolder
     */
    TabStateHolder getTabState(int index);
    
    /**
     * Whether the tab at this index may be selected.
     */
    boolean isTabSelectable(int index);
}
