/*
 * Fades ViewPager pages by their distance from the centre: fully opaque at 0, fading linearly to
 * clear at ±1, so a position of -0.25 gives alpha 0.75, and hidden beyond.
 */
package com.fenrivel.novel.pages.base.bookdetail.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class SlidingPageTransformer implements ViewPager.PageTransformer {

    //透明度渐变
    @Override
    public void transformPage(View view, float position) {
        //view为itemView，position为view滑动的偏移值
        if (position < -1) {
            //view已经在屏幕左侧
            view.setAlpha(0f);
        } else if (position <= 0) {
            //view从中间向左侧滑动
            view.setAlpha(1 + position);
        } else if (position <= 1) {
            //view在中间或者右侧向中央滑动
            view.setAlpha(1 - position);
        } else {
            view.setAlpha(0f);
        }
    }
}
