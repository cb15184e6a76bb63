package app.book.detail.contract;

import android.graphics.drawable.Drawable;

/**
 * 动态背景更新器接口
 */
public interface BackgroundUpdater {

  /**
   * 应用主题背景
   */
  void applyBackground(final int top, final int bottom, final Drawable bgDrawable,
      final Drawable borderDrawable, final Drawable btnDrawable, final Drawable goldenDrawable,
      int color1, int color2);

  /**
   * 应用主题按钮背景
   */
  void applyButtonBackground(final int textColor, final Drawable activeBtnDrawable, Drawable inactivateBtnDrawable, Drawable shadowDrawable,
                             final Drawable iconDrawable, final int progressColor, final int buttonColor);
}
