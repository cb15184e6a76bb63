/*
 * Contract for one startup step that LaunchTaskRunner runs; non-essential steps are skipped in
 * safe mode.
 */
package app.launch;

import android.app.Application;

public interface LaunchTask {
    // 任务名字
    String getName();

    // 是否为核心任务，普通任务在安全模式中不执行
    boolean isEssential();

    // 执行任务
    void init2(Application application);
}
