/*
 * Concrete guide view whose behaviour comes from ReaderGuideViewBase. Its only change is to supply
 * reader_guide_view_normal as the layout through getGuideViewLayoutRes.
 */
package com.fenrivel.novel.feature.bookreader.guide;

import android.content.Context;
import android.util.AttributeSet;

import ebooks.reader.mytopia.bookreader.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderGuideViewNormal extends ReaderGuideViewBase {
    public ReaderGuideViewNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Applies default values for the arguments whose bits are set in the mask.
     */
    public ReaderGuideViewNormal(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ReaderGuideViewNormal(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and resets defStyleAttr to 0.
        this(context, attrs, 0, 4);
    }

    public ReaderGuideViewNormal(Context context) {
        // Mask 6 also drops attrs, so the call becomes (context, null, 0).
        this(context, null, 0, 6);
    }

    @Override
    public int getGuideViewLayoutRes() {
        return R.layout.reader_guide_view_normal;
    }
}
