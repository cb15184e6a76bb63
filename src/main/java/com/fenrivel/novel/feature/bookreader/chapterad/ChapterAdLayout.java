/*
 * FrameLayout that inflates the chapter ad layout into itself; the shorter constructors route
 * through a defaults mask to the three-argument one, which does the inflating.
 */
package com.fenrivel.novel.feature.bookreader.chapterad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ebooks.reader.mytopia.bookreader.R;

public final class ChapterAdLayout extends FrameLayout {
    // Bits in defaultsMask mark arguments that take their default value.
    public ChapterAdLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // Mask 6 (bits 2 and 4 set) yields (context, null, 0); mask 4 keeps attributeSet and
        // zeroes only defStyleAttr.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ChapterAdLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // With this as root, the inflated views become children of this layout instead of being
        // returned detached.
        FrameLayout.inflate(context, R.layout.layout_reader_chapter_ad, this);
    }

    public ChapterAdLayout(Context context) {
        this(context, null, 0, 6);
    }

    public ChapterAdLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
    }
}
