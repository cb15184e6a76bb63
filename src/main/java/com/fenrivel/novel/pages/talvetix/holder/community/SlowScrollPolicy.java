package com.fenrivel.novel.pages.talvetix.holder.community;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * The smooth scroller the post card hands its slow-scroll layout manager: a plain
 * LinearSmoothScroller, reused for every smooth scroll (as AbsMallBookCardHolder's own).
 */
public final class SlowScrollPolicy extends LinearSmoothScroller {
    public SlowScrollPolicy(Context context) {
        super(context);
    }
}
