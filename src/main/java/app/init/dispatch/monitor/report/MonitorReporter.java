package app.init.dispatch.monitor.report;

import app.init.dispatch.log.AccountCallHelper;
import app.task.model.TaskRecord;
import app.task.trace.TaskTracer;

import kotlin.Pair;

/**
 * Collects how each init task went (through TaskTracer's records) and sends the collection once
 * the idle tasks are done. The monitoring service it went to is not in this build, so sending
 * writes the records to the log.
 */
public final class MonitorReporter {
    public final void onTaskSkipped(TaskRecord record) {
        TaskTracer.addRecord("Skip:" + record.taskId, 0L);
    }

    public final void onTaskFinished(TaskRecord record, long costTime, boolean isMainThread) {
        TaskTracer.addNamedRecord(record.taskId, costTime, isMainThread);
    }

    public static void sendMonitorData() {
        StringBuilder builder = new StringBuilder();
        for (Pair<String, Long> record : TaskTracer.records) {
            builder.append(record.getFirst()).append('=').append(record.getSecond()).append("ms ");
        }
        AccountCallHelper.instance.log("InitMonitor", builder.toString());
    }
}
