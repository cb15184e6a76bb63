/*
 * Extends CommonLayout with a skeleton placeholder chosen by loadingType: 1 shows it at once, 2
 * shows it after a one-second delay, and any other value uses the inherited loading layout.
 * showSkeleton creates the skeleton's SkeletonViewWrapper on first use and adds it as a child of
 * this layout. hideLoadingView stops the skeleton and detaches it from the wrapper but keeps the
 * reference, so the next showSkeleton re-adds and restarts the same view.
 */
package com.fenrivel.baselib.widget.skeleton;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import app.image.ThreadUtils;
import app.image.ViewUtils;
import app.view.ScreenUtils;

import com.fenrivel.baselib.widget.CommonLayout;

import java.util.Objects;

@SuppressLint({"ViewConstructor"})
public final class SkeletonCommonLayout extends CommonLayout {

    // Fixed at construction; both show and hide read it to choose between the skeleton and the
    // loading layout.
    public final int loadingType;
    public final int layoutId;
    // Null until the first showSkeleton call.
    public SkeletonViewWrapper wrapper;

    public SkeletonCommonLayout(@NonNull Context context, boolean autoStatus, final int loadingType, int layoutId) {
        super(context, autoStatus);

        this.loadingType = loadingType;
        this.layoutId = layoutId;
    }

    @Override
    public void hideLoadingView() {
        // If the delayed show for type 2 has not run yet, wrapper is still null and there is
        // nothing to hide.
        if (loadingType == 1 || loadingType == 2) {
            if (wrapper != null) {
                wrapper.setVisibility(View.INVISIBLE);
                SkeletonLoadingView view = wrapper.getSkeletonView();
                if (view != null) {
                    view.stop();
                    // The view is only detached; wrapper still holds it, so showSkeleton later
                    // finds it with no parent and adds it back.
                    wrapper.removeView(view);
                    wrapper.setVisibility(View.GONE);
                }
            }
        } else {
            View loadingLayout = this.getLoadingLayout();
            ViewUtils.setGone(loadingLayout);
        }
    }

    @Override
    public void showLoadingView() {
        if (loadingType == 1) {
            View loadingLayout = this.getLoadingLayout();
            ViewUtils.setGone(loadingLayout);
            this.showSkeleton();
        } else if (loadingType == 2) {
            View loadingLayout = this.getLoadingLayout();
            ViewUtils.setGone(loadingLayout);
            // After 1000 ms the skeleton appears only if getCurrentStatus() still returns 1, so a
            // status change within that second skips it.
            ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (SkeletonCommonLayout.this.getCurrentStatus() == 1) {
                        SkeletonCommonLayout.this.showSkeleton();
                    }
                }
            }, 1000L);
        } else {
            View view = this.getLoadingLayout();
            ViewUtils.setVisible(view);
        }
    }

    // Creates the wrapper on first use, re-attaches it and its skeleton view, then starts the skeleton.
    public final void showSkeleton() {
        Context context;
        if (this.wrapper == null) {
            context = this.getContext();
            Integer layoutId = this.layoutId;
            this.wrapper = new SkeletonViewWrapper(context, null, 0, layoutId);
            this.addView(this.wrapper);
        }
        SkeletonViewWrapper wrapper;
        if ((wrapper = this.wrapper) != null) {
            // The wrapper is moved back under this layout if something re-parented it.
            if (!Objects.equals(wrapper.getParent(), this)) {
                ScreenUtils.removeFromParent(wrapper);
                this.addView(wrapper);
            }

            wrapper.setVisibility(View.VISIBLE);
            if (wrapper.getSkeletonView() == null) {
                context = wrapper.getContext();
                wrapper.setSkeletonView(wrapper.createSkeletonView(context));
            }
            SkeletonLoadingView skeletonView = wrapper.getSkeletonView();
            ViewParent viewParent;
            if (skeletonView != null) {
                viewParent = skeletonView.getParent();
            } else {
                viewParent = null;
            }
            // A skeleton view under another parent is stopped before it is moved, which clears its
            // running flag so the start below runs its animations again.
            if (viewParent != null && viewParent != wrapper) {
                SkeletonLoadingView attached = wrapper.getSkeletonView();
                if (attached != null) {
                    attached.stop();
                }
                ScreenUtils.removeFromParent(wrapper.getSkeletonView());
                wrapper.addView(wrapper.getSkeletonView());
            } else if (viewParent == null) {
                wrapper.addView(wrapper.getSkeletonView());
            }
            ScreenUtils.setVisibility(wrapper.getSkeletonView(), 0);
            SkeletonLoadingView current = wrapper.getSkeletonView();
            if (current != null) {
                // start does nothing while the view is already running, so calling showSkeleton
                // twice does not restart the animations.
                current.start();
            }

            wrapper.setVisibility(View.VISIBLE);
        }
    }

    public final int getLayoutId() {
        return this.layoutId;
    }

    static {
        DEFAULT_STATUS = 0;
    }

    public static final int DEFAULT_STATUS;
}
