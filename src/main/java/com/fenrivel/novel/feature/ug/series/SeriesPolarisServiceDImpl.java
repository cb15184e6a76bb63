package com.fenrivel.novel.feature.ug.series;

import app.task2.PolarisTaskInfo;

import com.fenrivel.novel.feature.ug.series.polaris.ISeriesPolarisService;

import z.Unit;
import z.x.b.Function0;
import z.x.b.Function1;
import z.x.c.Intrinsics;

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
        Intrinsics.checkNotNullParameter(vid, "vid");
    }

    @Override
    public boolean isTaskCompleted(String taskKey) {
        Intrinsics.checkNotNullParameter(taskKey, "taskKey");
        return false;
    }
}
