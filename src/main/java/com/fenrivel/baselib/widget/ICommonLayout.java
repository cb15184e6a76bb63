/*
 * Declares a FrameLayout whose subclasses switch between loading, content, empty and error states,
 * expose the content view and set the empty and error texts; markNetworkError does nothing here
 * and subclasses can override it.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ICommonLayout extends FrameLayout {

    /**
     * The one- and two-argument constructors both lead into the three-argument one, with a default
     * style attribute of 0.
     */
    public ICommonLayout(Context context) {
        this(context, null, 0);
    }

    public ICommonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ICommonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void showLoading();
    public abstract void showContent();
    public abstract void showEmpty();
    public abstract void showError();
    public abstract View getContentView();

    public abstract void setEmptyText(String str);

    public abstract void setErrorText(String str);

    /**
     * Marks that the last failure was a network error; error states after it show only the centered
     * text.
     */
    public void markNetworkError() {
    }
}
