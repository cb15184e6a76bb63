package com.fenrivel.novel.pages.detail.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 根据页面位置调整透明度，实现淡入淡出的切换效果
 */
public final class SlidingPageTransformer implements ViewPager.PageTransformer {

  @Override
  public void transformPage(@NonNull View view, float position) {
    // Alpha falls off linearly with distance from the center: position -0.25 gives 0.75 and 0.4
    // gives 0.6. Pages more than one width away stay invisible.
    if (position < -1) { // [-Infinity,-1)
      // This page is way off-screen to the left.
      view.setAlpha(0f);
    } else if (position <= 0) { // [-1,0]
      // Fade the page in.
      view.setAlpha(1 + position);

    } else if (position <= 1) { // (0,1]
      // Fade the page out.
      view.setAlpha(1 - position);

    } else { // (1,+Infinity)
      // This page is way off-screen to the right.
      view.setAlpha(0f);
    }
  }
}
