/*
 * Satisfies ISeriesPolarisService without doing any work. fetchTaskStatus never invokes either
 * callback, and the lifecycle and widget calls return at once. isTaskCompleted reports false for
 * every key once the key passes its non-null check.
 */
package com.fenrivel.novel.feature.ug.series;

import app.task2.PolarisTaskInfo;

import com.fenrivel.novel.feature.ug.series.polaris.ISeriesPolarisService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesPolarisServiceDImpl implements ISeriesPolarisService {
    @Override
    public void fetchTaskStatus(Function1<? super PolarisTaskInfo, Unit> function1, Function0<Unit> function0) {
    }

    @Override
    public void hideWidget() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onVideoChanged(String vid, long value) {
        // vid must be non-null; value is ignored.
        Intrinsics.checkNotNullParameter(vid, "vid");
    }

    @Override
    public boolean isTaskCompleted(String taskKey) {
        Intrinsics.checkNotNullParameter(taskKey, "taskKey");
        return false;
    }
}
