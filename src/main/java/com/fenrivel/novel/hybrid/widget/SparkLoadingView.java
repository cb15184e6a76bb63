/*
 * A full-size loading overlay: a FrameLayout filled with the loading background colour that
 * centres a LoadingFrameLayout at its own size.
 */
package com.fenrivel.novel.hybrid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenrivel.baselib.widget.LoadingFrameLayout;
import com.fenrivel.novel.hybrid.R;

public final class SparkLoadingView extends FrameLayout {
  /**
   * A flag-driven constructor. Bit 2 drops attrs and bit 4 replaces defStyleAttr with -1. The
   * one-argument constructor passes 6, which sets both bits, giving (context, null, -1). The
   * two-argument constructor passes 4, keeping attrs but using -1.
   */
  public SparkLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int loadingViewStyle) {
    this(context, (loadingViewStyle & 2) != 0 ? null : attrs, (loadingViewStyle & 4) != 0 ? -1 : defStyleAttr);
  }

  public SparkLoadingView(Context context) {
    this(context, null, 0, 6);
  }

  public SparkLoadingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4);
  }

  public SparkLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.setBackgroundColor(context.getResources().getColor(R.color.color_loading_view));
    // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
    this.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    // The inner loading layout receives the same attrs and style as this view.
    LoadingFrameLayout loadingFrameLayout = new LoadingFrameLayout(context, attrs, defStyleAttr);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
    layoutParams.gravity = Gravity.CENTER;
    this.addView(loadingFrameLayout, layoutParams);
  }

}
