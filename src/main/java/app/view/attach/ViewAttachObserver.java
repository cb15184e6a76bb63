/*
 * Reports a view's visibility to a Listener. The observer stays registered for attach and detach
 * events, and while the view is attached it also listens for global layouts. Each layout pass that
 * finds a live tree observer ends in one onVisible or onInvisible call. That call depends on
 * whether the view has a parent and whether ViewUtils.isGlobalVisible accepts it, so listeners may
 * see repeated calls with the same value.
 */
package app.view.attach;

import android.view.View;
import android.view.ViewTreeObserver;

import app.image.ViewUtils;

/**
 * 可见性（窗口、视觉）回调处理
 */
public final class ViewAttachObserver implements  View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    public interface Listener {
        void onVisible();
        void onInvisible();
    }

    public ViewAttachObserver(View view, Listener listener) {
        this.view = view;
        this.listener = listener;
        // Registration starts here, so the observer is live as soon as it is built.
        rebindView();
    }

    public final Listener listener;

    public View view;

    public final void dispatchVisibility(boolean isVisible) {
        if (isVisible) listener.onVisible();
        else listener.onInvisible();
    }

    public final void rebindView() {
        // Detaches from the current view first and then re-registers on it, so repeated calls do
        // not stack duplicate listeners.
        View newView = this.view;
        // 先解绑当前 view 上的监听，再重新绑定
        if (view != null) {
            view.removeOnAttachStateChangeListener(this);
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            view = null;
        }
        view = newView;
        if (view != null) view.addOnAttachStateChangeListener(this);

        // If the view is not yet attached, onViewAttachedToWindow adds the layout listener later.
        if (view != null && view.isAttachedToWindow()) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer != null) observer.addOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        if (view == null || view.getViewTreeObserver() == null || !view.getViewTreeObserver().isAlive()) return;

        //窗口的可见性回调，需要先判断当前view是不是已经脱离window了
        if (view.getParent() == null) {
            // A parentless view stops layout listening until it is attached again.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            dispatchVisibility(false);
            return;
        }

        //视觉可见性处理
        if (view.getParent() == null || !ViewUtils.isGlobalVisible(view)) {
            dispatchVisibility(false);
            return;
        }

        dispatchVisibility(true);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        ViewTreeObserver observer = v.getViewTreeObserver();
        if (observer != null) observer.addOnGlobalLayoutListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        ViewTreeObserver observer = v.getViewTreeObserver();
        if (observer != null) observer.removeOnGlobalLayoutListener(this);
    }
}
