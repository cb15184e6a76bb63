/*
 * Chapter-change hint container, hidden at construction, whose ToggleListener callbacks drive one
 * flag, pendingChapterChange. A toolbar toggle sets the flag, and a scroll-state change or a
 * loading change clears it. The shown, changing and pageChanging arguments are not read here.
 */
package com.belnevio.comic.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;

import app.comic.listener.ToggleListener;

import kotlin.jvm.internal.Intrinsics;

public class BaseChangeChapterView extends FrameLayout implements ToggleListener {
    public boolean pendingChapterChange;

    public BaseChangeChapterView(Context context) {
        this(context, null, 0);
    }

    public BaseChangeChapterView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BaseChangeChapterView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The view starts GONE, and nothing in this class makes it visible.
        setVisibility(View.GONE);
    }

    @Override
    @CallSuper
    public void onToolbarToggle(boolean shown) {
        // Setting a flag that is already set is a no-op, so repeated toggles leave it true.
        if (this.pendingChapterChange) {
            return;
        }
        this.pendingChapterChange = true;
    }

    @Override
    @CallSuper
    public void onScrollStateChange(boolean changing) {
        this.pendingChapterChange = false;
    }

    @Override
    @CallSuper
    public void onLoadingChange(boolean pageChanging) {
        if (!this.pendingChapterChange) {
            return;
        }
        this.pendingChapterChange = false;
    }
}
