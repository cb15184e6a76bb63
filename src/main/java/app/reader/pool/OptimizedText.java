package app.reader.pool;

import android.text.SpannableStringBuilder;

/**
 * The editable text of an epub block in the OPTIMIZE output mode: a SpannableStringBuilder that
 * keeps the number of its spans in spanCount.
 */
public class OptimizedText extends SpannableStringBuilder {
    public int spanCount;

    public OptimizedText(CharSequence text, int start, int end) {
        super(text, start, end);
        spanCount = getSpans(0, length(), Object.class).length;
    }

    @Override
    public void setSpan(Object what, int start, int end, int flags) {
        boolean added = getSpanStart(what) < 0;
        super.setSpan(what, start, end, flags);
        if (added && getSpanStart(what) >= 0) {
            onSpanAdded();
        }
    }

    @Override
    public void removeSpan(Object what) {
        boolean present = getSpanStart(what) >= 0;
        super.removeSpan(what);
        if (present) {
            spanCount--;
        }
    }

    protected void onSpanAdded() {
        spanCount++;
    }
}
