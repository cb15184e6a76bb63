/*
 * Hosts the floating player view in a FrameLayout and lets the user drag it. The constructor turns
 * dp margins into pixels, reads the screen size and adds the player at the bottom start corner.
 * onInterceptTouchEvent takes a gesture away from the player's own buttons only once the finger
 * moves past the touch slop. onTouchEvent then moves the player and clamps its top edge. On
 * release it animates the player to whichever side edge its centre is nearer.
 */
package com.fenrivel.novel.speech.global;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import common.foundation.util.text.StringUtils;
import common.ui.base.screen.DensityUtils;
import common.widget.core.ui.anim.CustomInterpolator;
import common.widget.core.ui.utils.ApiServiceLocator;

public final class GlobalPlayerControlLayout extends FrameLayout {

  /**
   * Built in the field initializer, which runs after the FrameLayout super constructor, so
   * getContext() already returns the context here.
   */
  public GlobalPlayerView playerView = new GlobalPlayerView(getContext());

  public final int marginStart;
  public final int minY;  // 距离状态栏的最小padding
  public final int marginBottom;  // 距离底部marginBottom

  public final int screenWidth;
  public final int screenHeight;
  public float viewStartX;
  public float viewStartY;
  public float rawDownX;
  public float rawDownY;
  public float downX;
  public float downY;
  public boolean touchStartPending = true;  // 第一次触摸的时候记录viewStart

  public final CustomInterpolator interpolator = new CustomInterpolator(3);

  public boolean isDragging;

  public TouchPoint touchPoint;

  public static final class TouchPoint {
      public float x;
      public float y;
  }

  public GlobalPlayerControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    
    marginStart = ApiServiceLocator.dp2px(getContext(), 6.0F);
    int statusBarHeight = ApiServiceLocator.getStatusBarHeight(context);
    minY = statusBarHeight + ApiServiceLocator.dp2px(context, 64.0F);  // 距离顶部状态栏最小padding
    marginBottom = ApiServiceLocator.dp2px(context, 76.0F);

    screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
    screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;

    addView(playerView, buildLayoutParams());
  }

  // Default-argument form: bit 2 drops attrs, bit 4 drops defStyleAttr
  public GlobalPlayerControlLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
    this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
  }

  // Keeps the player above the navigation bar and the bottom margin
  public final void adjustPosition(Activity activity) {
    int displayHeight = DensityUtils.getScreenHeight(activity);
    FrameLayout view = playerView;
    // maxY is the lowest top edge allowed; on a 2340px screen at 3x density with a 132px
    // navigation bar it is 2340 - 228 - 132 = 1980, and the player is only pulled up, never pushed
    // down.
    int navigationBarHeight = DensityUtils.hasNavigationBar(activity) ? DensityUtils.getNavigationBarHeight(activity) : 0;
    int maxY = displayHeight - DensityUtils.dp2px(activity, 76.0F) - navigationBarHeight;
    float y = view.getY();
    float limit = maxY;
    if (y > limit) {
      view.setY(limit);
    }
  }

  public final void setPlayEntrance(String s) {
    String str = s;
    if (str == null || StringUtils.isEmpty(str)) {
      return;
    }
    playerView.setPlayEntrance(str);
    
  }

  public final String getPlayEntrance() {
    return playerView.getPlayEntrance();
  }

  public final void getTheme() {
    playerView.getTheme();
  }

  public final FrameLayout.LayoutParams buildLayoutParams() {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(playerView.getWidthValue(), playerView.getHeightValue());
    params.gravity = Gravity.BOTTOM;
    // 默认起始位置
    params.setMargins(marginStart, 0, 0, marginBottom);
    return params;
  }

  public GlobalPlayerControlLayout(Context context) {
    this(context, null, 0, 6);
    
  }

  public GlobalPlayerControlLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
        
    }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    int action = event.getAction();
    boolean intercept = false;
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        // A down outside the player returns false early, but a down inside also ends with
        // intercept false, so the down always reaches the children and only the coordinates
        // recorded here matter.
        if (!isPointInView(playerView, event.getRawX(), event.getRawY())) {
          return false;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        // Distance from the recorded down point in this layout's coordinates, truncated to int; a
        // move of 3px by 4px gives 5, and once it exceeds the scaled touch slop the gesture is
        // intercepted and the child receives a cancel.
        double dxSquared = Math.pow(downX - event.getX(), 2D);
        double dySquared = Math.pow(downY - event.getY(), 2D);
        int distance = (int) Math.sqrt(dxSquared + dySquared);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        boolean exceedsSlop = distance > viewConfiguration.getScaledTouchSlop();
        intercept = exceedsSlop;
        break;
    }
      return intercept;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Returning false for a down outside the player means this gesture is not delivered here
        // again, so the touch goes to views below.
        if (!isPointInView(playerView, event.getRawX(), event.getRawY())) {
          return false;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        // The anchors come from the first move rather than the down, so after interception the
        // player does not jump by the distance already moved.
        if (touchStartPending) {
          // 拖动前
          viewStartX = playerView.getX();
          viewStartY = playerView.getY();
          rawDownX = event.getRawX();
          rawDownY = event.getRawY();
          touchStartPending = false;
        }

        // 拖动中
        float newLeft = viewStartX + (event.getRawX() - rawDownX);
        float newTop = viewStartY + (event.getRawY() - rawDownY);

        if (newTop < minY) {
          newTop = minY;
        }

        // Keeps marginBottom below the player: in a 2000px layout with a 228px margin and a 228px
        // tall player the top is held at or above 1544; left is not clamped while dragging.
        if (newTop > getHeight() - marginBottom - playerView.getHeight()) {
          newTop = getHeight() - marginBottom - playerView.getHeight();
        }
        playerView.setX(newLeft);
        playerView.setY(newTop);
        break;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        float width = playerView.getLayoutParams().width;
        // With a 1080px screen and a 540px wide player at x 400, the centre 670 is past 540, so
        // the player goes to 1080 - 540 - marginStart; the width comes from the layout params, not
        // the measured size.
        boolean isOnRight = playerView.getX() + width / 2 > screenWidth / 2;
        float nextLeft = isOnRight ? screenWidth - width - marginStart : marginStart;
        //  属性动画
        ViewPropertyAnimator set = playerView.animate().setInterpolator(interpolator)
            .setStartDelay(0).xBy(nextLeft - playerView.getX());
        set.setDuration(200);
        touchStartPending = true;
        break;
      default:
        break;
    }
    return true;
  }

  /**
   * Both the view bounds and the point are in screen coordinates, which is why callers pass raw
   * event positions; points on an edge count as inside.
   */
  public final boolean isPointInView(View view, float x, float y) {
    if (view == null) {
      return false;
    }
    int[] location = new int[2];   // 0是x  1是y
    view.getLocationOnScreen(location);
    int viewX = location[0];
    int viewY = location[1];

    // 点是否在view范围内
    int right = viewX + view.getMeasuredWidth();
    int bottom = viewY + view.getMeasuredHeight();

    if (y < viewY || y > bottom || x < viewX || x > right) {
      return false;
    }

    return true;
  }

    public final GlobalPlayerView getGlobalPlayerView() {
        return playerView;
    }
}
