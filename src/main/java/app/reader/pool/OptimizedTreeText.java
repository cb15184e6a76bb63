package app.reader.pool;

/**
 * The editable text of an epub block in the OPTIMIZE_TREE output mode. While pendingUpdate is set
 * the span count is not kept up as spans are added; flush (optimize) brings it up to date once
 * the block is complete.
 */
public class OptimizedTreeText extends OptimizedText {
    public boolean pendingUpdate;

    public OptimizedTreeText(CharSequence text, int start, int end, boolean pendingUpdate) {
        super(text, start, end);
        this.pendingUpdate = pendingUpdate;
    }

    @Override
    protected void onSpanAdded() {
        if (!pendingUpdate) {
            super.onSpanAdded();
        }
    }

    /** Counts the spans of the whole text again. */
    public void flush() {
        spanCount = getSpans(0, length(), Object.class).length;
    }

    public void optimize() {
        flush();
    }

    public boolean getOptimized() {
        return pendingUpdate;
    }

    public void setOptimized(boolean optimized) {
        pendingUpdate = optimized;
    }
}
