/*
 * Copies each frame's animated backgroundColor value to the status bar of the last visible
 * activity, so the status bar follows a header colour animation; frames whose value is missing or
 * not an Integer are skipped.
 */
package com.fenrivel.novel.pages.library.history;

import android.animation.ValueAnimator;

import app.activity.ActivityRecordManager;
import app.image.ScreenUtils;

public final class ColorAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public static final ColorAnimatorUpdateListener INSTANCE = new ColorAnimatorUpdateListener();

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Object animatedValue = it.getAnimatedValue("backgroundColor");
        Number number;
        if (!(animatedValue instanceof Integer)) {
            animatedValue = null;
        }

        Integer color = (Integer)animatedValue;
        if (color != null) {
            number = (Number)color;
            ScreenUtils.setStatusBarColor(ActivityRecordManager.getInstance().getLastVisibleActivity(), number.intValue());
        }
    }
}
