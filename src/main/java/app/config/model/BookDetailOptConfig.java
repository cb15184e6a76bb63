package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class BookDetailOptConfig {

    /**
     * Bits 1, 2, 4 and 8 reset bookDetailRecyclerPool, itemTextOpt, textScrollViewOpt and
     * gcBlocker to false. Mask 15 resets all four; mask 0 keeps every argument.
     */
    public BookDetailOptConfig(boolean bookDetailRecyclerPool, boolean itemTextOpt, boolean textScrollViewOpt, boolean gcBlocker, int mask) {
        this.bookDetailRecyclerPool = (mask & 1) != 0 ? false : bookDetailRecyclerPool;
        this.itemTextOpt = (mask & 2) != 0 ? false : itemTextOpt;
        this.textScrollViewOpt = (mask & 4) != 0 ? false : textScrollViewOpt;
        this.gcBlocker = (mask & 8) != 0 ? false : gcBlocker;
    }

    public BookDetailOptConfig() {
        this(false, false, false, false, 15);
    }

    // 书籍详情的 RecyclerView 复用池
    @SerializedName("book_detail_recycler_pool")
    private final boolean bookDetailRecyclerPool;

    public final boolean getBookDetailRecyclerPool() {
        return this.bookDetailRecyclerPool;
    }

    // 书籍详情 item 的文本优化
    @SerializedName("item_text_opt")
    private final boolean itemTextOpt;

    public final boolean getItemTextOpt() {
        return this.itemTextOpt;
    }

    // 书籍详情文本滚动视图优化
    @SerializedName("text_scroll_view_opt")
    private final boolean textScrollViewOpt;

    /** The item text option under the name the feed cards read it by: cut long abstracts. */
    public final boolean isAbstractTruncateEnable() {
        return this.itemTextOpt;
    }

    /** The item text option under the name the search cards read it by. */
    public final boolean isItemTextOpt() {
        return this.itemTextOpt;
    }

    public final boolean getTextScrollViewOpt() {
        return this.textScrollViewOpt;
    }

    // GC blocker 开关
    @SerializedName("gc_blocker")
    private final boolean gcBlocker;

}
