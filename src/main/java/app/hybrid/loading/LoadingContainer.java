/*
 * Builds and toggles a loading overlay for a popup. attach creates a root frame holding a loading
 * view sized to the screen, getView exposes that root, and show and hide switch the visibility of
 * both views together. attach must run before any other method, because every accessor throws an
 * uninitialized-property exception while the views are still null.
 */
package app.hybrid.loading;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.image.ScreenUtils;
import app.spark.lifecycle.PopupVisibility;
import app.shared.core.android.util.AppUtils;

import com.fenrivel.novel.hybrid.widget.SparkLoadingView;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingContainer implements PopupVisibility {
    /**
     * Both fields stay null until attach runs, and a second attach replaces them with new views.
     */
    public FrameLayout loadingView;
    public FrameLayout rootView;

    @Override
    public void attach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A context that is not an Activity is passed to AppUtils.getActivity to find one, and
        // that activity's screen measurements then size the loading view.
        Activity activity = context instanceof Activity ? (Activity) context : AppUtils.getActivity(context);
        this.rootView = new FrameLayout(context);
        this.loadingView = new SparkLoadingView(context);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(activity), ScreenUtils.getRealScreenHeight(activity));
        FrameLayout frameLayout = this.rootView;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        FrameLayout frameLayout2 = this.loadingView;
        if (frameLayout2 != null) {
            frameLayout.addView(frameLayout2, params);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
    }

    @Override
    public View getView() {
        FrameLayout frameLayout = this.rootView;
        if (frameLayout != null) {
            return frameLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }

    @Override
    public void hide() {
        FrameLayout frameLayout = this.loadingView;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        // The loading view is hidden before its root, and both end up GONE, so the overlay takes
        // no layout space.
        frameLayout.setVisibility(View.GONE);
        FrameLayout frameLayout2 = this.rootView;
        if (frameLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        frameLayout2.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        FrameLayout frameLayout = this.rootView;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        // The root is made visible first and then the inner view, which undoes hide in reverse
        // order.
        frameLayout.setVisibility(View.VISIBLE);
        FrameLayout frameLayout2 = this.loadingView;
        if (frameLayout2 != null) {
            frameLayout2.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
    }
}
