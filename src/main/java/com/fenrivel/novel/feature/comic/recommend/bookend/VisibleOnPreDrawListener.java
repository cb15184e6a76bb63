package com.fenrivel.novel.feature.comic.recommend.bookend;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the callback once, the first time the view is really visible on screen.
public final class VisibleOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final View view;

    public final Function0<Unit> callback;

    public VisibleOnPreDrawListener(View view, Function0<Unit> callback) {
        this.view = view;
        this.callback = callback;
    }

    /**
     * Returning true never cancels drawing. The callback runs once and the listener then removes
     * itself. A view really placed at screen origin (0, 0) never fires.
     */
    public boolean onPreDraw() {
        Rect rect = new Rect();
        boolean visibleInScreen = this.view.getGlobalVisibleRect(rect);

        int[] location = new int[2];
        this.view.getLocationOnScreen(location);
        // a location of (0, 0) means the view is not laid out on screen yet
        boolean hasCaptureInvisible = false;
        if (location[0] == 0 && location[1] == 0) {
            hasCaptureInvisible = true;
        }
        if (visibleInScreen && !hasCaptureInvisible) {
            this.callback.invoke();
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return true;
    }
}
