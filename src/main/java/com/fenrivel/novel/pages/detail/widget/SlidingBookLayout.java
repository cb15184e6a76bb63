/*
 * Lays out a horizontal strip of book cover cards that follows a ViewPager, resizing, fading and
 * shifting the cards and scrolling the strip as pages change. During a user drag, onPageScrolled
 * stores the page fraction in scrollOffset, picks the forward or backward transition and then
 * calls scrollToCurrent; when the pager goes idle after a drag, changeCurrentTab snaps every card
 * to its final size. A page selected while the pager settles without a drag starts a ValueAnimator
 * whose listeners get this layout. Each cover is requested once per position, and its dominant
 * color becomes gradients on the UI thread that are cached per position and handed to the
 * BackgroundUpdater, which notifyPageChange also calls with cached or default gradients. tabList,
 * imageUrls, tabCount and viewPager are read but never assigned here, so the owner must fill them
 * before any pager callback or load runs.
 */
package com.fenrivel.novel.pages.detail.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

import app.image.loader.api.service.ApiServiceLocator;
import app.anim.CubicBezierInterpolator;
import app.image.BitmapUtils;
import lib.core.base.log.Logger2;
import app.novel.base.util.ThreadUtils;
import app.novel.pages.detail.widget.sliding.AnimationEndListener;
import app.novel.pages.detail.widget.sliding.AnimationUpdateListener;
import app.novel.pages.detail.widget.sliding.ScrollToCurrentTask;
import app.book.detail.contract.BackgroundUpdater;
import app.ui.common.display.DensityUtils;

import com.facebook.drawee.generic.RoundingParams;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 翻书风格的横向书籍封面布局，跟随ViewPager联动
 */
public class SlidingBookLayout extends HorizontalScrollView implements
    ViewPager.OnPageChangeListener {

  private static final String TAG = "SlidingBookLayout";
  public Context context;
  public float containerHeight;
  /**
   * Size and alpha of the selected card; the small values below are used for every other card.
   */
  public float largeWidth;
  public float largeHeight;
  public float largeAlpha;
  public float paddingStart;
  public float smallWidth;
  public float smallHeight;
  public float smallAlpha;
  public float translateOffset; // 底部偏移量
  public float imageTranslateY; // 图片Y偏移量
  /**
   * With the default alphas of 1.0 and 0.6 this is 0.4, so at half a page of scroll the shrinking
   * card has alpha 0.8.
   */
  public float alphaDelta;   // 缩放时的透明度差值
  public float heightDelta; // 缩放时的高度差值
  /**
   * With the default widths of 150dp and 110dp this is 40dp, which each transition spreads across
   * a scroll fraction from 0 to 1.
   */
  public float widthDelta; // 缩放时的宽度差值

  public LinearLayout tabContainer; // 书籍封面容器
  public int tabCount; // 书籍数量
  public int currentPosition; // 当前选中的位置
  public int prePosition; // 上一个选中的位置

  public List<FrameLayout> tabList = new ArrayList<>(); // 缓存布局
  /**
   * Used only as a set of positions: values are null and only the keys are checked by prepareItem.
   */
  public SparseArray<Object> loadingImages = new SparseArray<>(); // 已请求加载的图片位置
  public SparseArray<Object> cachedImages = null;
  public int offscreenImageLimit = 6;
  public List<String> imageUrls; // 图片URL列表

  /**
   * Pager offset fraction from 0 to 1 for the current drag; it is reread by both transition
   * methods and by scrollToCurrent.
   */
  public float scrollOffset; // 滑动偏移量
  public boolean scrollForward = true; // 是否向下一本滑动
  public boolean dragFlag = false; // 记录是否是用户拖动，用于区分翻页还是拖动

  public boolean firstSelectedBanner = true; // 是否首次选中
  public boolean hasPendingScroll;
  public boolean isSettling = false; // ViewPager是否处于自动停靠状态

  public BackgroundUpdater slidingBookListener;
  /**
   * These maps are keyed by cover position and filled by applyImageColors once that cover's color
   * has been extracted.
   */
  public Map<Integer, Drawable> diagonalDrawables = new HashMap<>(); // 对角线渐变色
  public Map<Integer, Drawable> topDrawables = new HashMap<>(); // 上下渐变色
  public Map<Integer, Drawable> sideDrawables = new HashMap<>(); // 过渡渐变色
  public Map<Integer, Drawable> bottomDrawables = new HashMap<>(); // 底部渐变色
  public Map<Integer, Integer> firstColors = new HashMap<>();
  public Map<Integer, Integer> secondColors = new HashMap<>();

  /**
   * Must be set before any pager callback, since the state, scroll and selection handlers
   * dereference it.
   */
  public SlidingViewPager viewPager;

  public SlidingBookLayout(Context context) {
    this(context, null);
  }

  public SlidingBookLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Dimensions come from the styled attributes by index, with dp defaults converted to pixels; the
   * deltas are derived after the reads.
   */
  public SlidingBookLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;

    // 从attrs.xml文件中获取属性
    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, e.books.reading.apps.R.styleable.SlidingBookLayout);

    containerHeight = typedArray.getDimension(1, dpToPx(345));
    typedArray.getDimension(2, dpToPx(-1));

    largeHeight = typedArray.getDimension(6, dpToPx(212));
    largeWidth = typedArray.getDimension(7, dpToPx(150));
    smallHeight = typedArray.getDimension(10, dpToPx(156));
    smallWidth = typedArray.getDimension(11, dpToPx(110));
    paddingStart = typedArray
        .getDimension(8, dpToPx(24));
    smallAlpha = typedArray.getFloat(9, 0.6f);
    largeAlpha = typedArray.getFloat(5, 1.0f);
    translateOffset = typedArray
        .getDimension(3, dpToPx(30));
    imageTranslateY = typedArray
        .getDimension(4, dpToPx(16));
    alphaDelta = largeAlpha - smallAlpha;
    typedArray.recycle();

    heightDelta = largeHeight - smallHeight;
    widthDelta = largeWidth - smallWidth;

    // 创建水平方向的LinearLayout容器
    tabContainer = new LinearLayout(this.context);
    tabContainer.setOrientation(LinearLayout.HORIZONTAL);
    // Only the start side is padded, so the first card sits paddingStart in from the left edge of
    // the strip.
    tabContainer.setPadding((int) paddingStart, 0, 0, 0);
    // Bottom gravity lines up cards of different heights on their lower edge, so a growing card
    // expands upward.
    tabContainer.setGravity(Gravity.BOTTOM);

    // 添加到ScrollView中
    ConstraintLayout.LayoutParams containerParams =
        new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
            (int) containerHeight);
    // The container has a fixed height of containerHeight and wraps its width to the cards it
    // holds.
    addView(tabContainer, containerParams);

  }

  /**
   * Static entry point that scrolls the given layout by its own current state.
   */
  public static void scrollLayout(SlidingBookLayout layout) {
    layout.scrollToCurrent();
  }

  /**
   * 根据当前位置和滑动偏移量滚动容器
   */
  public final void scrollToCurrent() {
    // Each card step is treated as smallWidth wide; for example with smallWidth 110,
    // currentPosition 2 and forward offset 0.5 the target is 220 + 55 = 275.
    if (this.tabCount <= 0) return;
    // 计算需要滚动到的X坐标
    float baseX = currentPosition * smallWidth;
    int scrollX;
    if (scrollForward) {
      scrollX = (int) (scrollOffset * smallWidth + baseX);
    } else {
      // Backward drags report offsets falling from 1 toward 0, so with offset 0.7 the strip sits
      // 0.3 * 110 = 33 left of card 2, at 187.
      scrollX = (int) (baseX - (1 - scrollOffset) * smallWidth);
    }
    // 滚动到目标位置
    scrollTo(scrollX, 0);
  }

  /**
   * 应用滚动效果
   *
   * @param isMoving 是否同时处理上一个卡片
   */
  public final void applyScrollTransition(boolean isMoving) {
    // The last card has no next card to grow, so a forward transition stops there.
    if (currentPosition >= tabCount - 1) {
      return;
    }
    FrameLayout preItem = isMoving && currentPosition > 0
        ? this.tabList.get(currentPosition - 1)
        : null;
    FrameLayout currentItem = this.tabList.get(currentPosition);
    FrameLayout nextItem = this.tabList.get(currentPosition + 1);

    // For example at ratio 0.25 with default sizes the current card narrows to 150 - 10 = 140 and
    // the next widens to 110 + 10 = 120.
    float ratio = scrollOffset;
    if (preItem != null) {
      // 上一个变小 (0 -> 1)
      layoutTab(preItem, (int) (largeWidth - ratio * widthDelta),
          (int) (largeHeight - ratio * heightDelta), largeAlpha - ratio * alphaDelta);
    }

    // 当前变小 (0 -> 1)
    layoutTab(currentItem, (int) (largeWidth - ratio * widthDelta),
        (int) (largeHeight - ratio * heightDelta), largeAlpha - ratio * alphaDelta);

    // 下一个变大 (0 -> 1)
    layoutTab(nextItem, (int) (smallWidth + ratio * widthDelta),
        (int) (smallHeight + ratio * heightDelta), smallAlpha + ratio * alphaDelta);

    // 设置Y坐标

    // 上一个图片 Y偏移从初始值 -> 0
    if (preItem != null) {
      // The cover inside each card is shifted, not the card itself, so the frame height stays
      // fixed apart from the resize.
      preItem.getChildAt(0).setTranslationY(imageTranslateY - ratio * imageTranslateY);
    }
    // 当前 Y偏移从初始值 -> 0
    currentItem.getChildAt(0).setTranslationY(imageTranslateY - ratio * imageTranslateY);

    // 下一个 Y偏移从 0 -> 初始值
    nextItem.getChildAt(0).setTranslationY(ratio * imageTranslateY);

    // The card after the next starts pushed down by translateOffset, matching changeCurrentTab,
    // and rises to 0 as the drag completes.
    if (currentPosition + 2 < tabCount) {
      // 下下一个 Y偏移从底部偏移量 -> 0
      tabList.get(currentPosition + 2).getChildAt(0)
          .setTranslationY(translateOffset - ratio * translateOffset);
    }
  }

  /**
   * 向前一本翻页时应用缩放过渡效果
   */
  public final void applyTransitionFrame() {
    // 最左侧卡片不需要设置效果
    if (currentPosition <= 0) {
      // Card 0 has no previous card to grow into, so a backward transition is skipped.
      return;
    }
    FrameLayout preItem = this.tabList.get(currentPosition - 1);
    // The backward drag reports the previous page with offsets falling from 1, so the ratio 1 -
    // scrollOffset grows from 0 as the drag proceeds; offset 0.8 gives ratio 0.2, narrowing the
    // current card to 142 and widening the previous to 118.
    FrameLayout currentItem = this.tabList.get(currentPosition);
    // 计算缩放类型和动画进度
    float ratio = 1 - scrollOffset;

    //*********************************currentItem*********************************
    // currentItem 宽度从大到小
    layoutTab(currentItem, (int) (largeWidth - ratio * widthDelta),
        (int) (largeHeight - ratio * heightDelta), largeAlpha - ratio * alphaDelta);
    // currentItem Y偏移从初始值 -> 0
    float translationY = imageTranslateY - ratio * imageTranslateY;
    currentItem.getChildAt(0).setTranslationY(translationY);

    // The card after the current one sinks by translateOffset as the current card loses the
    // selected state.
    if (currentPosition + 1 < tabCount) {
      // 下一个 Y偏移从 0 -> 底部偏移量
      tabList.get(currentPosition + 1).getChildAt(0).setTranslationY(ratio * translateOffset);
    }

    //*********************************preItem*********************************
    // preItem 宽度从小到大
    layoutTab(preItem, (int) (smallWidth + ratio * widthDelta),
        (int) (smallHeight + ratio * heightDelta), smallAlpha + ratio * alphaDelta);
    // preItem Y偏移从 0 -> 初始值
    preItem.getChildAt(0).setTranslationY(ratio * imageTranslateY);
  }


  /**
   * Touches are never consumed here, so the strip moves only through the scrollTo calls made from
   * the pager callbacks.
   */
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // 不消费触摸事件
    return false;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // Idle ends any gesture; only a drag triggers the full restyle, and both flags are cleared so
    // the next gesture starts clean.
    if (state == ViewPager.SCROLL_STATE_IDLE) {
      Logger2.info(TAG, "stateChange is idle");
      if (dragFlag) {
        // 滑动完成后更新当前位置
        changeCurrentTab(viewPager.getCurrentItem());
      }
      dragFlag = false;
      isSettling = false;
    } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
      Logger2.info(TAG, "stateChange is dragging");
      dragFlag = true;
    } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
      Logger2.info(TAG, "stateChange is setting");
      // Only records that the pager is settling; onPageSelected reads this to decide whether to
      // animate.
      isSettling = true;
    }

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Offsets from programmatic page changes are ignored; those are handled by the animator
    // started in onPageSelected.
    if (!dragFlag) return;
    if (!viewPager.scrollEnabled) {
      Logger2.info("viewpagerClick", "onPageScrolled InterceptScroll!");
      return;
    }
    scrollOffset = positionOffset;
    // The pager reports the left page of the pair being shown, so equality means a drag toward the
    // next page and a lower position means a drag back.
    if (position == this.currentPosition) {
      // 即将翻到下一本
      scrollForward = true;
      if (currentPosition >= tabCount - 1) {
        return;
      }
      // 不裁剪当前和下一个，裁剪下下一个
      setClipToParent(currentPosition, false);
      setClipToParent(currentPosition + 1, false);
      setClipToParent(currentPosition + 2, true);
    } else {
      scrollForward = false;
      // 从后一本向前一本翻
      if (currentPosition <= 0) {
        return;
      }
      // 不裁剪当前和上一个
      setClipToParent(currentPosition, false);
      setClipToParent(currentPosition - 1, false);
      // 裁剪下一个
      if (currentPosition + 1 < tabCount) {
        // The end of the list has no next card, so this guard keeps the call within range.
        setClipToParent(currentPosition + 1, true);
      }
    }

    if (scrollForward) {
      applyScrollTransition(false);
    } else {
      applyTransitionFrame();
    }

    // 滚动到目标卡片
    scrollToCurrent();
  }


  // 控制单个卡片的大小和透明度
  public final void layoutTab(FrameLayout itemView, int width, int height, float alpha) {
    // 设置宽高
    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) itemView.getLayoutParams();
    p.width = width;
    // The frame gets translateOffset of extra height to hold the cover when it is shifted down;
    // with defaults a selected card is 212 + 30 = 242 tall.
    p.height = (int) (height + translateOffset); // 增加底部偏移量
    itemView.setLayoutParams(p);
    itemView.setAlpha(alpha);
  }

  public final void setClipToParent(int tabPosition, boolean isClip) {

    // Out-of-range positions are logged and ignored, so callers can pass a neighbour index near
    // either end of the list.
    if (tabPosition < 0 || tabPosition >= tabList.size()) {
      Logger2.error(TAG, "setClipToParent err position:" + tabPosition + " tabList.size:" + tabList.size());
      return;
    }
    tabList.get(tabPosition).setClipToPadding(isClip);
    tabList.get(tabPosition).setClipChildren(isClip);
  }

  public final void setRoundingRadii(View itemView, float ulp, float urp, float lrp, float llp) {
    // Views that are not SimpleDraweeView are left unchanged; the radii are given upper-left,
    // upper-right, lower-right, lower-left.
    if (itemView instanceof SimpleDraweeView) {
      SimpleDraweeView draweeView = (SimpleDraweeView) itemView;
      // 创建圆角参数
      RoundingParams roundingParams = new RoundingParams();
      roundingParams.setCornersRadii(ulp, urp, lrp, llp);
      draweeView.getHierarchy().setRoundingParams(roundingParams);
    }
  }

  /**
   * 更新圆角并通知监听器页面切换
   */
  public final void notifyPageChange(int prePosition, int currentPosition) {
    // Only negative positions are skipped below; any index at or above tabList's size is not
    // checked, so callers must stay in range.
    Logger2.info(TAG, "notifyPageChange pre=%d cur=%d", prePosition, currentPosition);
    // 上一张只保留顶部圆角
    if (prePosition >= 0) {
      FrameLayout preItem = tabList.get(prePosition);
      View imageView = preItem.getChildAt(0);
      setRoundingRadii(imageView, dpToPx(4), dpToPx(4), 0, 0);
    }

    // 当前一张四角圆角
    if (currentPosition >= 0) {

      FrameLayout currentItem = tabList.get(currentPosition);
      View imageView = currentItem.getChildAt(0);
      setRoundingRadii(imageView, dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8));
    }

    if (slidingBookListener != null) {
      // Cached gradients are used only once applyImageColors has stored this position; otherwise
      // fixed resource colors are passed instead.
      if (diagonalDrawables.containsKey(currentPosition)
          && topDrawables.containsKey(currentPosition)
          && sideDrawables.containsKey(currentPosition) && firstColors.containsKey(currentPosition)
          && secondColors.containsKey(currentPosition)) {

        Logger2.info("翻页错误问题2.0", "notifyPageChange，pre is %s, cur is %s", prePosition,
            currentPosition);
        slidingBookListener.applyBackground(prePosition, currentPosition,
            diagonalDrawables.get(currentPosition), topDrawables.get(currentPosition),
            sideDrawables.get(currentPosition), bottomDrawables.get(currentPosition),
            firstColors.get(currentPosition), secondColors.get(currentPosition));
      } else {
        // The fallback passes its drawables in a different slot order from the cached branch, with
        // a flat color in the second slot and the top-bottom gradient in the fourth.
        GradientDrawable gradientDrawable = createDefaultGradient();
        GradientDrawable gradientDrawable2 = createTopBottomGradient();
        GradientDrawable gradientDrawable3 = createTransparentGradient();
        Drawable defaultBackground =
            new ColorDrawable(getResources().getColor(R.color.color_F6F6F6));
        slidingBookListener.applyBackground(prePosition, currentPosition, gradientDrawable, defaultBackground,
            gradientDrawable3, gradientDrawable2, ContextCompat.getColor(context, R.color.color_E6E6E6),
            ContextCompat.getColor(context, R.color.color_white));
      }
    }
  }

  /**
   * 设置离屏加载的图片张数
   */
  public void setOffscreenImageLimit(int imageLimit) {
    // The limit never drops below two plus twice the pager's offscreen page limit; a pager limit
    // of 1 raises a request of 3 to 4 and leaves a request of 6 as 6.
    this.offscreenImageLimit = Math.max(2 + 2 * viewPager.getOffscreenPageLimit(), imageLimit);
  }

  /**
   * 页面被选中时，更新当前位置并应用到对应卡片
   *
   * @param page 目标页面索引
   */
  @Override
  public void onPageSelected(int page) {
    // When the old position lies outside the card range it is clamped before becoming prePosition;
    // with tabCount 5 and currentPosition 7, prePosition becomes 4.
    if (page != this.currentPosition) {
      if (currentPosition >= tabCount) {
        prePosition = tabCount - 1;
      } else if (currentPosition < 0) {
        prePosition = 0;
      } else {
        prePosition = currentPosition;
      }
      currentPosition = page;
    }
    Logger2.info(TAG, "onPageSelected-> prePosition:" + prePosition + "currentPosition:"
        + currentPosition + " dragFlag:" + dragFlag + " firstSelectedBanner:" + firstSelectedBanner);
    // A drag updates the background right away; the card sizes are settled later when the state
    // goes idle.
    if (dragFlag) {
      // 拖动
      notifyPageChange(prePosition, currentPosition);
    } else if (isSettling && !firstSelectedBanner) {
      // 非拖动引起的翻页（首次选中除外）执行过渡动画
      boolean isAnimValid =
          prePosition >= 0 && prePosition < tabCount && currentPosition >= 0
              && currentPosition < tabCount && currentPosition != prePosition;
      if (isAnimValid) {
        // Pager input is turned off before the animation starts and is not turned back on in this
        // method.
        viewPager.setEnable(false);
        scrollForward = this.prePosition < this.currentPosition;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);

        // A jump across more than one page runs for 400 ms instead of 300 ms.
        boolean shouldUseLongDuration = Math.abs(currentPosition - prePosition) > 1;
        animator.setDuration(shouldUseLongDuration ? 400 : 300);
        // Control points of the cubic Bézier easing curve used by the animator.
        double x1 = 0.39;
        double y1 = 0.57;
        double x2 = 0.56;
        double y2 = 1.0;
        CubicBezierInterpolator easeInOut =
            new CubicBezierInterpolator(x1, y1, x2, y2);
        animator.setInterpolator(easeInOut);
        // The update listener also gets the long-duration flag, so it knows whether the jump spans
        // more than one page.
        animator.addUpdateListener(
            new AnimationUpdateListener(SlidingBookLayout.this, shouldUseLongDuration));
        animator.addListener(
            new AnimationEndListener(SlidingBookLayout.this));
        animator.start();
      }
    }
    firstSelectedBanner = false;
  }

  public void setSlidingBookListener(BackgroundUpdater slidingBookListener) {
    // A null listener is logged and ignored, so any earlier listener stays in place.
    if (slidingBookListener == null) {
      Logger2.error("n", TAG, "slidingBookListener is null");
      return;
    }
    this.slidingBookListener = slidingBookListener;

  }

  /**
   * 加载指定索引的图片
   */
  public final void loadImage(int position) {
    // 创建图片订阅者
    ApiServiceLocator.loadImage((SimpleDraweeView) tabList.get(position).getChildAt(0),
        imageUrls.get(position),
        new ImageBitmapSubscriber(this, position)
    );
  }

  // 预加载指定位置的图片（每个位置只加载一次）
  public final void prepareItem(int position) {
    // 避免越界
    if (position >= imageUrls.size()) {
      return;
    }

    // 如果该图片还未加载，将其放入待加载的集合中
    if (loadingImages.indexOfKey(position) < 0) {
      loadingImages.put(position, null);
      loadImage(position);
      Logger2.info(TAG, "prepareItemImage:" + position + " total:" + loadingImages.size());
    }
  }

  public final int dpToPx(int dp) {
    return DensityUtils.dpToPx(this.context, dp);
  }

  /**
   * 应用主题色到指定位置的卡片
   */
  public static void applyImageColors(SlidingBookLayout layout, int targetColor, int imageIndex) {
    // 创建渐变色背景
    Logger2.info(TAG, "使用目标取色=%s", targetColor);
    // Two colors are derived from the extracted color with different parameters and used as the
    // ends of the diagonal gradient.
    int start = BitmapUtils.adjustHsvAlpha(targetColor, 0.6f, 0.3f, 1);
    int end = BitmapUtils.adjustHsvAlpha(targetColor, 0.2f, 0.7f, 1);

    int[] diagonalColors = {start, end};
    GradientDrawable diagonalGradient =
        new GradientDrawable(GradientDrawable.Orientation.BL_TR, diagonalColors);

    // Both stops use the same color v, so the top-bottom and bottom drawables paint a flat fill.
    int v = BitmapUtils.adjustHsvAlpha(targetColor, 0.04f, 0.9f, 1);
    // 创建顶部和底部渐变色背景
    GradientDrawable topBottomGradient =
        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{v, v});

    // 创建过渡渐变色背景
    GradientDrawable transitionGradient =
        new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{layout.context.getResources().getColor(R.color.transparent), v});

    // 创建底部渐变色背景
    GradientDrawable bottomGradientDrawable = new GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM, new int[]{v, v}
    );

    // 缓存取色结果
    layout.diagonalDrawables.put(imageIndex, diagonalGradient);
    layout.topDrawables.put(imageIndex, topBottomGradient);
    layout.sideDrawables.put(imageIndex, transitionGradient);
    layout.bottomDrawables.put(imageIndex, bottomGradientDrawable);
    // The second color cached is v, not the diagonal end color, and is what notifyPageChange later
    // passes on.
    layout.firstColors.put(imageIndex, start);
    layout.secondColors.put(imageIndex, v);

    // Only the current position notifies the listener right away; other positions stay cached
    // until notifyPageChange reaches them.
    if (imageIndex == layout.currentPosition) {
      BackgroundUpdater slidingBookListener = layout.slidingBookListener;
      if (slidingBookListener != null) {
        slidingBookListener.applyButtonBackground(imageIndex, diagonalGradient, topBottomGradient,
            transitionGradient, bottomGradientDrawable, start, v);
      }
    }

  }

  // 创建透明到浅色的横向渐变背景
  public final GradientDrawable createTransparentGradient() {
    float saturation = 0.9f;
    float value = 0.8f;
    // 计算当前页面渐变色
    int start = BitmapUtils.adjustHsvAlpha(Integer.MIN_VALUE, 0.04f, saturation, value);
    // 创建渐变色Drawable
    int[] colors = {this.context.getResources().getColor(R.color.transparent), start};
    GradientDrawable diagonalGradientDrawable =
        new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
    return diagonalGradientDrawable;
  }

  // 创建默认的渐变色背景
  public final GradientDrawable createDefaultGradient() {

    Logger2.info("SlidingBookLayout", "使用默认颜色");
    // Fixed resource colors give the diagonal fallback when no cover color is cached.
    int defaultColor = ContextCompat.getColor(this.context, R.color.color_636363);
    int defaultEndColor = ContextCompat.getColor(this.context, R.color.color_BEBEBE);

    int[] diagonalColors = {defaultColor, defaultEndColor};
    return new GradientDrawable(GradientDrawable.Orientation.BL_TR, diagonalColors);
  }

  // 创建顶部和底部渐变色背景
  public final GradientDrawable createTopBottomGradient() {
    float saturation = 0.9f;
    float value = 0.8f;
    // 计算当前页面渐变色
    int start = BitmapUtils.adjustHsvAlpha(Integer.MIN_VALUE, 0.04f, saturation, value);
    // 创建渐变色Drawable
    int[] colors = {start, start};
    GradientDrawable diagonalGradientDrawable =
        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
    return diagonalGradientDrawable;
  }

  // 切换当前标签
  public final void changeCurrentTab(int index) {
    Logger2.info(TAG, "changeCurrentTab, selected tab is: %s", index);
    // Only currentPosition changes here; prePosition keeps whatever onPageSelected last set.
    this.currentPosition = index;
    Logger2.info(TAG, "changeCurrentTab currentPosition is: %s", index);
    Log.i(TAG, "refreshTabStyle is execute");
    // 更新样式
    for (int i = 0; i < tabList.size(); i++) {
      FrameLayout itemView = tabList.get(i);
      if (i == currentPosition) {
        // 当前选中的tab
        Log.i(TAG, "update currentPosition");
        // 停止裁剪子视图
        setClipToParent(i, false);
        layoutTab(itemView, (int) largeWidth, (int) largeHeight, largeAlpha);

        // The selected cover keeps its downward shift of imageTranslateY, the state both
        // transitions start from.
        itemView.getChildAt(0).setTranslationY(imageTranslateY);
        Logger2.info("imageHeight", "--------------" +
                "height is %s, width is %s, expected height is %s, expected width is %s",
            itemView.getChildAt(0).getHeight(), itemView.getChildAt(0).getWidth(), dpToPx(212),
            dpToPx(150));
      } else {
        // 未选中的tab
        setClipToParent(i, true);
        layoutTab(itemView, (int) smallWidth, (int) smallHeight, smallAlpha);
        // Cards before currentPosition + 2 sit at 0 and later ones are pushed down; with current
        // 3, cards 0 to 4 sit at 0 and card 5 onward drop by translateOffset.
        int translationY = i < (currentPosition + 2) ? 0 : (int) translateOffset;
        itemView.getChildAt(0).setTranslationY(translationY);
        if (i == (currentPosition + 1)) {
          Logger2.info("imageHeight",
              "height is %s, width is %s, expected height is %s, expected width is %s",
              itemView.getChildAt(0).getHeight(), itemView.getChildAt(0).getWidth(), dpToPx(156),
              dpToPx(110));
        }
      }
    }

    // The scroll task is queued with post, so it runs later on the UI thread rather than inside
    // this call.
    post(new ScrollToCurrentTask(this));
  }

  // 图片加载回调，用于提取封面主色
  public static class ImageBitmapSubscriber extends BaseBitmapDataSubscriber {
    /**
     * Holds the layout strongly until the image request delivers a result.
     */
    private final SlidingBookLayout layout;

    /**
     * 位置
     */
    private final int index;

    public ImageBitmapSubscriber(SlidingBookLayout layout, int index) {
      super();
      this.layout = layout;
      this.index = index;
    }

    @Override
    public void onNewResultImpl(Bitmap bitmap) {
      try {
        // 取主色
        int mainColor = BitmapUtils.getDominantColor(bitmap, Integer.MIN_VALUE);
        // 主色处理
        BitmapProcessTask task =
            new BitmapProcessTask(ImageBitmapSubscriber.this, mainColor);
        // The drawables and listener calls are handed to the UI thread as a task carrying the
        // color.
        ThreadUtils.runOnUiThread(task);
      } catch (Exception error) {
        // On failure nothing is cached for this position, so notifyPageChange falls back to the
        // default gradients.
        Logger2.error(TAG, "图片处理出错 ，error=%s", Log.getStackTraceString(error));
      }
    }

    // A failed load leaves the position uncached, like a failed color extraction.
    @Override
    public void onFailureImpl(
        com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
    }

  }

  /**
   * Carries one extracted color back to the layout on the UI thread.
   */
  public static class BitmapProcessTask implements Runnable {
    private final ImageBitmapSubscriber subscriber;
    private final int color;

    BitmapProcessTask(ImageBitmapSubscriber subscriber, int color) {
      this.subscriber = subscriber;
      this.color = color;
    }

    @Override
    public void run() {
      // The subscriber's private fields are visible here because both classes are nested in
      // SlidingBookLayout.
      applyImageColors(this.subscriber.layout, this.color, this.subscriber.index);
    }
  }
}
