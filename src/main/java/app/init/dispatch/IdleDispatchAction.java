/*
 * When invoked, logs the call and then sends the collected monitor data. Any Throwable from either
 * step is caught and reported to InitMonitor under a fixed tag, so no failure reaches whoever runs
 * this action.
 */
package app.init.dispatch;

import app.init.dispatch.log.AccountCallHelper;
import app.init.dispatch.monitor.report.MonitorReporter;
import com.bytedance.lego.init.monitor.InitMonitor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdleDispatchAction extends Lambda implements Function0 {
    public static final IdleDispatchAction instance = new IdleDispatchAction();

    public IdleDispatchAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        try {
            AccountCallHelper.instance.log("IdleTaskDispatcher", "asyncSendMonitorData");
            MonitorReporter.sendMonitorData();
        } catch (Throwable e) {
            InitMonitor.INSTANCE.ensureNotReachHere(e, "IDLE_TASK_MONITOR_EXCEPTION");
        }
        return Unit.INSTANCE;
    }
}
