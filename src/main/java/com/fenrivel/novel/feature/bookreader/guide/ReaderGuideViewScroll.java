/*
 * Guide view built on ReaderGuideViewBase that differs only in its layout,
 * reader_guide_view_scroll, returned from getGuideViewLayoutRes.
 */
package com.fenrivel.novel.feature.bookreader.guide;

import android.content.Context;
import android.util.AttributeSet;

import ebooks.reader.mytopia.bookreader.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderGuideViewScroll extends ReaderGuideViewBase {

    public ReaderGuideViewScroll(Context context) {
        // Mask 6 sets bits 2 and 4, so the mask constructor passes null attrs and a defStyleAttr
        // of 0.
        this(context, null, 0, 6);
    }

    public ReaderGuideViewScroll(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributes and only zeroes defStyleAttr.
        this(context, attributeSet, 0, 4);
    }

    /**
     * Applies default values for the arguments whose bits are set in the mask.
     */
    public ReaderGuideViewScroll(Context context, AttributeSet attributeSet, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ReaderGuideViewScroll(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int getGuideViewLayoutRes() {
        return R.layout.reader_guide_view_scroll;
    }

}
