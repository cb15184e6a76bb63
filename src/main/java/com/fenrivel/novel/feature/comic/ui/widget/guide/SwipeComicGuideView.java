/*
 * Guide overlay variant that only supplies the comic_guide_view_swipe layout; the base constructor
 * inflates it and looks up the guide_comic and hand views in it.
 */
package com.fenrivel.novel.feature.comic.ui.widget.guide;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import ebooks.reader.mytopia.comic.R;

public final class SwipeComicGuideView extends AbsComicGuideView {

    public SwipeComicGuideView(Context context) {
        this(context,null);
    }

    public SwipeComicGuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SwipeComicGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getGuideViewLayoutRes() {
        return R.layout.comic_guide_view_swipe;
    }
}
