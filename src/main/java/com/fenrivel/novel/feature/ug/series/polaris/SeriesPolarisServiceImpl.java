package com.fenrivel.novel.feature.ug.series.polaris;

import app.task2.PolarisTaskInfo;
import app.widget.scheme.ServiceLocator;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The series page's watch task: follows the page's life and the video being watched. The task's
 * status comes from the reward server, which this build has none of, so fetchTaskStatus reports
 * no task (its failure callback) and no task is ever completed.
 */
public final class SeriesPolarisServiceImpl implements ISeriesPolarisService {
    private final Set<String> completedTasks = Collections.synchronizedSet(new HashSet<>());
    private boolean active;
    private String currentVid;
    private long currentValue;

    @Override
    public void fetchTaskStatus(Function1<? super PolarisTaskInfo, Unit> function1, Function0<Unit> function0) {
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void hideWidget() {
        ServiceLocator.getService(ISeriesPolarisView.class).setShowing(false);
    }

    @Override
    public boolean isTaskCompleted(String taskKey) {
        Intrinsics.checkNotNullParameter(taskKey, "taskKey");
        return completedTasks.contains(taskKey);
    }

    @Override
    public void onCreate() {
        active = true;
    }

    @Override
    public void onDestroy() {
        active = false;
        currentVid = null;
        currentValue = 0L;
    }

    @Override
    public void onPause() {
        active = false;
    }

    @Override
    public void onVideoChanged(String vid, long value) {
        Intrinsics.checkNotNullParameter(vid, "vid");
        currentVid = vid;
        currentValue = value;
    }
}
