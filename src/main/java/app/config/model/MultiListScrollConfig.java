/*
 * Holds multi-list and scroll flags, which are final and false by default, plus a mutable layout
 * flag that no constructor here sets.
 */
package app.config.model;

public final class MultiListScrollConfig {
    @com.google.gson.annotations.SerializedName("can_scroll")
    private final boolean canScroll;
    @com.google.gson.annotations.SerializedName("multi_list")
    private final boolean multiList;
    /** Whether the chapter end keeps its original layout rather than the 3.7.0 one (absent: false). */
    @com.google.gson.annotations.SerializedName("use_original_layout")
    private boolean useOriginalLayout;

    public MultiListScrollConfig() {
        // Mask 3 sets both bits, so both flags come out false.
        this(false, false, 3);
    }

    /**
     * Bit 1 replaces multiList and bit 2 replaces canScroll with false; (true, true, 2) gives
     * multiList true and canScroll false.
     */
    public MultiListScrollConfig(boolean multiList, boolean canScroll, int mask) {
        multiList = (mask & 1) != 0 ? false : multiList;
        canScroll = (mask & 2) != 0 ? false : canScroll;
        this.multiList = multiList;
        this.canScroll = canScroll;
    }

    public final boolean getCanScroll() {
        return this.canScroll;
    }

    public final boolean getMultiList() {
        return this.multiList;
    }

    public final boolean getUseOriginalLayout() {
        return this.useOriginalLayout;
    }
}
