/*
 * Applies each continue-read result to one view's bottom margin: true sets 48dp and false sets 0.
 * It changes the shared MarginLayoutParams and assigns them again so the view lays out anew.
 */
package com.fenrivel.novel.pages.main;

import android.view.View;
import android.view.ViewGroup;

import app.util.AppUtils;
import continueread.PresenterCallback;

public final class MarginAdjustListener implements PresenterCallback {

    private final ViewGroup.MarginLayoutParams params;
    private final View view;

    MarginAdjustListener(ViewGroup.MarginLayoutParams params, View view) {
        this.params = params;
        this.view = view;
    }

    @Override
    public void onResult(boolean result) {
        int margin = AppUtils.dpToPx(view.getContext(), result ? 48.0f : 0.0f);
        params.bottomMargin = margin;
        view.setLayoutParams(params);
    }
}
