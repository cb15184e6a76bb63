/*
 * Implements the page and activity callback interface with no behavior. Lifecycle hooks only
 * reject null arguments. View factories return null and the page tag is empty. isEnabled and
 * isSupportedPage return false. Permission, activity-result, touch and key events are dropped.
 */
package app.player.stub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.config2.PlayerConfigMarker;
import app.player.api.QuestionnaireFragment;

/** Activity 回调监听器 */
public final class StubActivityListener implements QuestionnaireFragment {
    @Override
    public void onPageCreated(Activity activity) {
        // checkNotNullParameter throws when the activity is null, so callers must pass a real
        // activity even though nothing is done with it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onPageResumed(Activity absActivity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(absActivity, "absActivity");
    }

    @Override
    public void onPagePaused(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onPageStopped(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Nothing is held, so release has nothing to free and may be called any number of times.
     */
    @Override
    public void onRelease() {

    }

    @Override
    public void onPageStarted(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onPageDestroyed(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void addConfigMarker(PlayerConfigMarker absFragment) {
        // The marker is checked but not stored, so a later removeConfigMarker has nothing to undo.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(absFragment, "absFragment");
    }

    @Override
    public void removeConfigMarker(PlayerConfigMarker absFragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(absFragment, "absFragment");
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attrs, "attrs");
        // All three arguments must be non-null, yet no view is created for any name.
        return null;
    }

    @Override
    public void onPageSaveState(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public View createPageView(Activity activity, View skinCache) {
        // Unlike the lifecycle hooks, neither argument is checked here, so null activity and view
        // are accepted.
        return null;
    }

    @Override
    public void handlePermissionResult(int requestCode, String[] permissions, int[] paths) {

    }

    @Override
    public void dispatchTouchEvent(MotionEvent event) {
    }

    @Override
    public String getPageTag() {
        // The same empty tag for every page, so tags cannot tell pages apart.
        return "";
    }

    @Override
    public void onKeyDownEvent(int progress, KeyEvent event) {

    }

    @Override
    public View createLayoutView(Activity activity, int layoutRes) {
        // Returns null for any layout resource without inflating it.
        return null;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean isSupportedPage(Class<?> page) {
        // False for every class, null included, since the argument is not checked.
        return false;
    }

    @Override
    public void attachToActivity(AppCompatActivity absActivity) {
        // Requires a non-null activity but does not keep it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(absActivity, "absActivity");
    }

    /**
     * Never enabled.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onKeyUpEvent(int type, KeyEvent event) {
    }
}
