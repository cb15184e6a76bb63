/*
 * Hosts a required main view plus optional top and bottom views in one FrameLayout and hands them
 * back through ViewProvider. Top and bottom views are sized by the client's changeChapterHandler,
 * which is asked with true for the top view and false for the bottom one. The main view is added
 * last, so in FrameLayout's default drawing order it sits above the other two.
 */
package com.belnevio.comic.lib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.comic.ComicReader;
import app.comic.listener.ViewProvider;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ViewConstructor")
public final class ViewHolderContainer extends FrameLayout implements ViewProvider {
    public final ComicReader client;
    public final View mainView;
    public final View topView;
    public final View bottomView;

    public ViewHolderContainer(Context context, AttributeSet attributeSet, int defStyleAttr, ComicReader client, View mainView, View topView, View bottomView, int defaultsMask) {
        // When bit value 4 of defaultsMask is set, defStyleAttr is ignored and 0 is passed. For
        // example, mask 4 gives style 0 and mask 0 keeps defStyleAttr.
        super(context, attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(mainView, "mainView");
        this.client = client;
        this.mainView = mainView;
        this.topView = topView;
        this.bottomView = bottomView;
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the container fills its
        // parent horizontally and grows to its tallest child.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        if (topView != null) {
            addView(topView, new FrameLayout.LayoutParams(client.changeChapterHandler.getChapterViewWidth(true), client.changeChapterHandler.getChapterViewHeight(true)));
        }
        if (bottomView != null) {
            addView(bottomView, new FrameLayout.LayoutParams(client.changeChapterHandler.getChapterViewWidth(false), client.changeChapterHandler.getChapterViewHeight(false)));
        }
        // Added without explicit params, so the main view gets the FrameLayout's default layout
        // params.
        addView(mainView);
    }

    @Override // app.comic.listener.ViewProvider
    public View getMainView() {
        return this.mainView;
    }

    @Override // app.comic.listener.ViewProvider
    public View getView(boolean top) {
        if (top) {
            return this.topView;
        }
        return this.bottomView;
    }
}
