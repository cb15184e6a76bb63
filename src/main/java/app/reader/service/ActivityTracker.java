/*
 * Keeps ActivityState current from activity lifecycle callbacks once it is registered with an
 * Application. Resumes record the foreground activity, and start and stop pairs adjust a counter
 * of started activities. The other callbacks only check their arguments.
 */
package app.reader.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 定义Activity生命周期回调监听类，用于跟踪当前Activity实例
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    // 当Activity恢复时调用
    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        // A weak reference lets a finished activity be garbage collected; nothing clears the field
        // on pause or destroy, so it may still name a stopped activity or yield null from get().
        Intrinsics.checkNotNullParameter(activity, "activity");
        // 记录当前活跃的Activity为弱引用
        ActivityState.currentActivity = new WeakReference<>(activity);
    }

    // 当Activity开始时调用
    @Override
    public void onActivityStarted(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Paired with the decrement in onActivityStopped, so the count equals the activities
        // between start and stop, and zero means none is started; during a transition two
        // overlapping activities briefly give 2.
        ++ActivityState.startedCount;
    }

    // 当Activity停止时调用
    @Override
    public void onActivityStopped(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        --ActivityState.startedCount;
    }

    // 当Activity创建时调用
    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    // 当Activity销毁时调用
    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    // 当Activity暂停时调用
    @Override
    public void onActivityPaused(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    // 当Activity保存实例状态时调用
    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }
}
