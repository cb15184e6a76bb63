/*
 * Abstract base for one laid-out line on a reader page. It holds the line's rect, padding and
 * margins, a lazily created extras map, and a visible/attached state. Visibility changes go
 * through setVisibleState: while the line is detached the request is parked in pendingVisible, and
 * once attached only a real change fires onEnter or onExit. Those hooks forward to the line's view
 * when that view is a PageEventListener. Subclasses supply getHeight, which sizes the bounds and
 * the total height, and bind.
 */
package app.ui.span.render;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.reader.api.PageEventListener;
import app.reader.api.ProgressListener;
import reader.args.PageDrawArgs;
import reader.page.data.PageData;

import com.belnevio.reader.lib.drawlevel.view.PageView;

import java.io.Serializable;
import java.util.HashMap;

public abstract class BasePage implements Serializable {
    public PageData pageData;
    public boolean visible;
    public boolean attached;
    public float baseHeight;
    public float maxHeight;
    public float minHeight;
    public float offsetY;
    public float startY;
    public float endY;
    /**
     * Null means no visibility request is waiting; it holds the last request made while the line
     * was detached.
     */
    public Boolean pendingVisible = null;
    public View view;
    public RectF bounds = new RectF();
    public HashMap<String,Object> extras;
    public int drawLevel = 0;
    public float paddingTop, paddingBottom;
    /** The line's margins inside its page; the line's rect is its bounds. */
    public float marginTop, marginBottom, marginLeft, marginRight;
    /**
     * This is the same RectF object as bounds, not a copy, so writes through either name change
     * both.
     */
    public final RectF rectF = bounds;

    public final void setVisibleState(boolean visible) {
        // A detached line only records the request, so onEnter and onExit never run before attach.
        if (!attached){
            pendingVisible = visible;
        } else {
            pendingVisible = null;
            // Repeating the current state does nothing, so onEnter and onExit each fire once per
            // real transition.
            if (this.visible != visible) {
                this.visible = visible;
                if (this.visible) {
                    onEnter();
                } else {
                    onExit();
                }
            }
        }
    }

    /**
     * 修正bounds的高度，然后返回
     */
    @NonNull
    public RectF getBounds2(){
        // A zero-height rect is returned as it is. Otherwise a stale height is rebuilt from
        // getHeight while left, top and width are kept: top 100 and height 40 with getHeight 60
        // gives a bottom of 160.
        if (bounds.height() != 0 && bounds.height() != getHeight()) {
            setBounds(bounds.left, bounds.top, bounds.width());
        }
        return bounds;
    }

    /** getBounds2 under the names the reader's renderers call it by. */
    @NonNull
    public RectF getBounds() {
        return getBounds2();
    }

    /** The page this line is laid out on (pageData), as the reader menu reads it. */
    public PageData getParentPage() {
        return pageData;
    }

    @NonNull
    public RectF getRectF() {
        return getBounds2();
    }

    /** getExtra under the name the share code calls it by. */
    @Nullable
    public Object getTag(@NonNull String key) {
        return getExtra(key);
    }

    /**
     * Synchronized on the line together with putExtra. Returns null both for an absent key and
     * when no value was ever put.
     */
    @Nullable
    public synchronized Object getExtra(@NonNull String key) {
        if (extras == null) {
            return null;
        }
        return extras.get(key);
    }
    public void onAttach() { }
    /** The page view this line is laid out in while attached; null when detached. */
    public PageView parentView;

    public void attachPageView(PageView pageView) {}

    @CallSuper
    public void onExit() {
        // getView returns null in this class, so the check fails and nothing happens unless a
        // subclass supplies a listening view.
        if (getView() instanceof PageEventListener){
            ((PageEventListener) getView()).onPageHidden();
        }
    }

    /**
     * Hands the theme id to the view's onProgress when the view is a ProgressListener; otherwise
     * this does nothing.
     */
    public void notifyTheme(int theme) {
        if (getView() instanceof ProgressListener){
            ((ProgressListener) getView()).onProgress(theme);
        }
    }

    public void onDetach() { }
    @CallSuper
    public void onEnter() {
        if (getView() instanceof PageEventListener){
            ((PageEventListener) getView()).onPageShown();
        }
    }

    /**
     * The bottom comes from getHeight alone, so paddingTop and paddingBottom are not inside
     * bounds; getTotalHeight adds them.
     */
    public void setBounds(float x, float y, float width) {
        bounds.left = x;
        bounds.top = y;
        bounds.right = x + width;
        bounds.bottom = y + getHeight();
    }

    /** setBounds with a left edge and width in whole pixels, as taken from a page's content rect. */
    public void setBounds(int x, float y, int width) {
        setBounds((float) x, y, (float) width);
    }

    public abstract float getHeight();

    public synchronized void putExtra(@NonNull String key, @Nullable Object value) {
        // The map is created on the first put with a small initial capacity of 4, so lines without
        // extras never allocate one.
        if (extras == null) {
            extras = new HashMap<>(4);
        }
        extras.put(key, value);
    }

    @Nullable
    public View getView() {
        return null;
    }

    /**
     * This is the height a page sums to size its content rect: a height of 40 with paddings of 4
     * and 6 gives 50.
     */
    public float getTotalHeight() {
        return getHeight() + paddingTop + paddingBottom;
    }
    public abstract void bind(@NonNull PageDrawArgs args);

    /**
     * Returns false by default, so the touch is not consumed unless a subclass handles it.
     */
    public boolean onTouch(View v, MotionEvent event, PointF pointF, boolean autoCancel) {
        return false;
    }
}
