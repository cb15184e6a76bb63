/*
 * Book-cover view for the book detail page that inflates the old detail cover layout and adds a
 * recommend-tag icon whose visibility callers switch on or off.
 */
package com.fenrivel.novel.pages.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import ebooks.reader.mytopia.R;

public final class DetailBookCoverView extends BookCoverView {
    public final ImageView ivRecommendTag;

    public DetailBookCoverView(Context context) {
        this(context, null, 0);
    }

    public DetailBookCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailBookCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Looked up once the super constructor has run; the setter below uses it without a null
        // check, so the layout must contain this id.
        this.ivRecommendTag = findViewById(R.id.icon_recommend_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bookdetail_bookcover_old;
    }

    @Override
    public boolean getIsInflateOpt() {
        return false;
    }

    public final ImageView getIvRecommendTag() {
        return this.ivRecommendTag;
    }

    public final void setRecommendTagVisible(boolean visc) {
        this.ivRecommendTag.setVisibility(visc ? View.VISIBLE : View.GONE);
    }
}
