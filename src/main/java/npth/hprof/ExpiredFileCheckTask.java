/*
 * Posts a dump-directory clean to the shared task runner under the name "checkFileExpired", unless
 * the "npth_hprof_close_expired" feature is on, which turns the clean off.
 */
package npth.hprof;

import npth.util.TaskRunnerHolder;

import common.base.util.CommonUtils;

public class ExpiredFileCheckTask implements Runnable {

    public final DumpState dumpState;

    public ExpiredFileCheckTask(DumpState state) {
        this.dumpState = state;
    }

    @Override
    public void run() {
        try {
            if (!CommonUtils.isFeatureEnabled("npth_hprof_close_expired")) {
                TaskRunnerHolder.TaskRunner runner = TaskRunnerHolder.runner;
                DumpDirCleanTask cleanTask = new DumpDirCleanTask(dumpState);
                ((TaskRunnerHolder.TaskRunnerImpl) runner).post(cleanTask, "checkFileExpired");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
