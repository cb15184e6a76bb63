/*
 * Extends ViewPager with three switches for touch handling, a guard against dragging more than one
 * page in a single gesture, and a height taken from the current page. dispatchTouchEvent resets
 * the per-gesture flags on each down and up, onPageScrolled sets pageOverScrolled while a drag is
 * moving, and onInterceptTouchEvent and onTouchEvent then take and drop the remaining moves.
 * Several overrides catch exceptions from the ViewPager base and return a fixed answer instead.
 * setPageTransformer queries the OpenGL texture size limit first and passes the transformer on
 * only when that limit is large.
 */
package com.fenrivel.novel.pages.detail.widget;

import android.content.Context;
import android.opengl.GLES10;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.debug.DebugFlags;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.text.StringBuilderHelper;

import push.util.PushUtils;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class SlidingViewPager extends ViewPager {
    public boolean enabled = true;
    public boolean scrollable = true;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Set during a drag that has moved past a neighbouring page; it stays set until the next down
     * or up event.
     */
    public boolean pageOverScrolled = false;

    public SlidingViewPager(@NonNull Context context) {
        super(context);
    }

    public SlidingViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean touchMoved = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_UP) {
            // reset the per-gesture flags
            pageOverScrolled = false;
            touchMoved = false;
            // scrollEnabled is turned back on here, so setScrollEnable(false) lasts only until the
            // next down or up event reaches this view.
            scrollEnabled = true;
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            // An exception from the base dispatch counts the event as consumed.
            return true;
        }
    }

    @Override
    public int getChildDrawingOrder(int childCount, int drawingPosition) {
        try {
            return super.getChildDrawingOrder(childCount, drawingPosition);
        } catch (IndexOutOfBoundsException e) {
            if (DebugFlags.isVerboseEnabled) {
                LogUtils2.errorLogAlt("SlidingViewPager", StringBuilderHelper.newBuilderFiveParts("childCount=", childCount, ", drawingPosition=", drawingPosition, ", e:").append(e.toString()).toString());
                e.printStackTrace();
            }
            PushUtils.reportThrowable(e);
            // Falls back to the first or the last child when the base lookup is out of range, and
            // reports the exception.
            if (drawingPosition < 0) {
                return 0;
            } else {
                return childCount - 1;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling switched off the pager never intercepts, so children receive every event.
        if (!scrollEnabled) {
            return false;
        }
        if (!enabled) {
            // When disabled the pager takes every event, and its onTouchEvent then returns false
            // for them.
            return true;
        }
        if (pageOverScrolled && ev.getAction() == MotionEvent.ACTION_MOVE) {
            //左右滑动超过一页
            return true;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // when not scrollable, leave mainly horizontal moves to the children
                if (!scrollable) {
                    // vtDeltaCur holds the x distance and htDeltaCur the y distance; e.g. a move
                    // of 30 px across and 10 px down returns false here.
                    float vtDeltaCur = Math.abs(ev.getX() - lastTouchX);
                    float htDeltaCur = Math.abs(ev.getY() - lastTouchY);
                    if (vtDeltaCur > 0 && vtDeltaCur > htDeltaCur) {
                        return false;
                    }
                }
                // Updated on each move, so the comparison uses the distance since the previous
                // move, not since the down event.
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                break;
        }
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
        return result;
    }

    /**
     * Height of the screen when the view is created; onMeasure never lets the current page be
     * shorter.
     */
    public int minHeight = ScreenUtils.getScreenHeight(getContext());

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only a child whose tag is the Integer position of the current item is measured;
            // without one the incoming height spec is used unchanged.
            if (child.getTag() == null || (Integer) child.getTag() != getCurrentItem()) {
                continue;
            }
            // Measured with an unbounded height to get its natural height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childHeightMeasureSpec = child.getMeasuredHeight();
            if (child.getMeasuredHeight() < minHeight) {
                childHeightMeasureSpec = minHeight;
            }
            // The pager is then measured exactly at that height, raised to minHeight, e.g. an 800
            // px page on a 2000 px screen gives 2000.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightMeasureSpec, MeasureSpec.EXACTLY);
            break;
        }

        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Exception e) {
            if (DebugFlags.isTraceEnabled) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (touchMoved) {
            boolean isOverScrolled = false;
            // The left visible page is at least two behind the current item, so a drag to the
            // right has passed a whole page; a position after the current item means the same for
            // a drag to the left.
            if (position < getCurrentItem() - 1) {
                LogUtils2.infoLogAlt("SlidingViewPager" , StringBuilderHelper.newBuilderWithText("onPageScrolled 右滑超过一页 currentPosition=").append(getCurrentItem()).toString());
                isOverScrolled = true;
            } else if (position > getCurrentItem()) {
                LogUtils2.infoLogAlt("SlidingViewPager" , StringBuilderHelper.newBuilderWithText("onPageScrolled 左滑超过一页 currentPosition=").append(getCurrentItem()).toString());
                isOverScrolled = true;
            }
            if (isOverScrolled) {
                // Read by onInterceptTouchEvent and onTouchEvent to take and then drop the rest of
                // the moves in this gesture.
                pageOverScrolled = true;
            }

        }
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogUtils2.infoLogAlt("SlidingViewPager", StringBuilderHelper.concatInt("onSizeChanged:", h));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        }
        if (!enabled) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Marks that this gesture has moved, which onPageScrolled requires before checking for
            // an over-scroll.
            touchMoved = true;
            if (pageOverScrolled) {
                return false;
            }
        }

        // Not scrollable drops the event here, after the move flag has been recorded.
        if (!scrollable) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException exp) {
            if (DebugFlags.isVerboseEnabled) {
                exp.printStackTrace();
            }
            return false;
        }

    }

    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    public boolean scrollEnabled = true;

    public void setScrollEnable(boolean enable) {
        scrollEnabled = enable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, @Nullable PageTransformer transformer) {
        // Sets up a temporary 64 by 64 pbuffer surface and OpenGL ES 1 context only to read
        // GL_MAX_TEXTURE_SIZE, then tears it all down.
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        egl.eglInitialize(display, version);

        int[] configAttr = {
                EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                EGL10.EGL_LEVEL, 0,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_NONE
        };

        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfig = new int[1];
        egl.eglChooseConfig(display, configAttr, configs, 1, numConfig);
        EGLConfig config = configs[0];
        int[] surfAttr = {
                EGL10.EGL_WIDTH, 64,
                EGL10.EGL_HEIGHT, 64,
                EGL10.EGL_NONE
        };

        EGLSurface surface = egl.eglCreatePbufferSurface(display, config, surfAttr);

        // EGL10 has no constant for the client version attribute, so it is declared here.
        final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
        int[] ctxAttrib = {
                EGL_CONTEXT_CLIENT_VERSION, 1,
                EGL10.EGL_NONE
        };
        EGLContext ctx = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, ctxAttrib);

        egl.eglMakeCurrent(display, surface, surface, ctx);
        int max = 0;
        int[] ret = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, ret, 0);
        max = ret[0];
        // The context is released from the thread before the surface and context are destroyed and
        // the display terminated.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, ctx);
        egl.eglTerminate(display);
        if (max == 0) {
            LogUtils2.errorLogAlt("openglRenderLimit", "maxsize == 0，use default value = 4096！");
        }
        // A zero reading falls back to 4096, which is below the threshold, so the transformer is
        // then not applied.
        if (max == 0) {
            max = 4096;
        }

        LogUtils2.infoLogAlt("SlidingViewPager", StringBuilderHelper.concatInt("init openglRenderLimit:", max));
        // the page transformer is only applied when the GL texture size limit is large enough
        if (max > 6000) {
            super.setPageTransformer(reverseDrawingOrder, transformer);
        }
    }
}
