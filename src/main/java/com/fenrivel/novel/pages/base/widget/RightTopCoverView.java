/*
 * Book-cover view whose top-right icon can be set selected, and whose alpha changes go to an inner
 * cover container instead of the whole view.
 */
package com.fenrivel.novel.pages.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import ebooks.reader.mytopia.R;

public final class RightTopCoverView extends BookCoverView {
    public ImageView topRightIcon;
    public ViewGroup coverInside;

    public RightTopCoverView(Context context) {
        this(context, null, 0);
    }

    public RightTopCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightTopCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.topRightIcon = findViewById(R.id.iv_top_right);
        // Either view may be missing from the layout, so each use below checks for null and does
        // nothing then.
        this.coverInside = findViewById(R.id.cover_inside);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_common_book_cover_right_top;
    }

    @Override
    public boolean getIsInflateOpt() {
        return false;
    }

    @Override
    public void setBookCoverAlpha(float alpha) {
        // The alpha applies only to the inner container, not to this view as a whole; with no
        // container the call has no effect.
        ViewGroup container = this.coverInside;
        if (container != null) {
            container.setAlpha(alpha);
        }

    }

    public final void setRightTopButtonSelected(boolean isSelect) {
        ImageView icon = this.topRightIcon;
        if (icon != null) {
            icon.setSelected(isSelect);
        }

    }
}
