/*
 * Inflates a skeleton layout into a full-size frame and, as an Animatable, starts or stops every
 * SkeletonFrameLayout in that tree through a recursive walk. The running flag makes a second start
 * do nothing until stop is called, and the same holds for stop.
 */
package com.fenrivel.baselib.widget.skeleton;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

@SuppressLint({"ViewConstructor"})
public final class SkeletonLoadingView extends FrameLayout implements Animatable {
    public final int layoutResId;
    public boolean running;

    private final int getSkeletonLayoutResId() {
        return this.layoutResId;
    }

    // Walks the view tree and starts every SkeletonFrameLayout found.
    public final void startAnimations(ViewGroup parent) {
        if (parent != null) {
            int i = 0;

            for(int childCount = parent.getChildCount(); i < childCount; ++i) {
                View view = parent.getChildAt(i);
                // A SkeletonFrameLayout is handled without descending into its children; other
                // ViewGroups are searched recursively.
                if (view instanceof SkeletonFrameLayout) {
                    ((SkeletonFrameLayout)view).startSkeletonAnimation();
                } else if (view instanceof ViewGroup) {
                    this.startAnimations((ViewGroup)view);
                }
            }
        }
    }

    // Walks the view tree and stops every SkeletonFrameLayout found.
    public final void stopAnimations(ViewGroup parent) {
        if (parent != null) {
            int i = 0;

            for(int childCount = parent.getChildCount(); i < childCount; ++i) {
                View view = parent.getChildAt(i);
                if (view instanceof SkeletonFrameLayout) {
                    ((SkeletonFrameLayout)view).stopSkeletonAnimation();
                } else if (view instanceof ViewGroup) {
                    this.stopAnimations((ViewGroup)view);
                }
            }
        }
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public void start() {
        if (this.running) {
            return;
        }
        // The walk begins at this view, so it covers everything inflated in the constructor.
        this.startAnimations(this);
        this.running = true;
    }

    @Override
    public void stop() {
        if (!this.running) {
            return;
        }
        this.stopAnimations(this);
        this.running = false;
    }

    public SkeletonLoadingView(@NonNull Context context, @LayoutRes int layoutResId) {
        super(context);

        this.layoutResId = layoutResId;
        // Inflating with this view as an attached root makes the inflated content children of this
        // frame.
        LayoutInflater.from(context).inflate(this.getSkeletonLayoutResId(), this, true);
        // -1 is MATCH_PARENT, so the view fills its parent in both directions.
        this.setLayoutParams(new ViewGroup.LayoutParams( -1, -1));
    }
}
