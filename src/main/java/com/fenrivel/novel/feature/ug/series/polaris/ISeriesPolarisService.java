/*
 * Contract for a series task service reachable as a SchemeTarget, driven through onCreate, onPause
 * and onDestroy. It receives video changes, answers completion queries by task key, and reports
 * status through a PolarisTaskInfo callback plus a no-argument callback.
 */
package com.fenrivel.novel.feature.ug.series.polaris;

import app.task2.PolarisTaskInfo;
import app.widget.scheme.SchemeTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ISeriesPolarisService extends SchemeTarget {
    void fetchTaskStatus(Function1<? super PolarisTaskInfo, Unit> function1, Function0<Unit> function0);

    void hideWidget();

    boolean isTaskCompleted(String taskKey);

    void onCreate();

    void onDestroy();

    void onPause();

    void onVideoChanged(String vid, long value);
}
