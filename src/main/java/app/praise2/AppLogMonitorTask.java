/*
 * In onEmpty, connects EventMonitor's handler to the application. It sets the handler's context,
 * sends it message 1 and installs a new AppLogTraceUploader as its reporter. When
 * EventMonitor.handler is null, nothing happens.
 */
package app.praise2;

import android.app.Application;

import app.rx.main.FallbackObserver;
import app.common.CommonUtils;
import app.monitor2.MonitorHandler;
import app.log.reaper.EventMonitor;
import novel.stats.core.session.SessionTracker;

public final class AppLogMonitorTask extends FallbackObserver<String> {
    public final Application application;

    public AppLogMonitorTask(Application application) {
        super("AppLog monitor");
        this.application = application;
    }

    @Override
    public void onEmpty() {
        Application application = this.application;
        AppLogTraceUploader appLogTraceUploader = new AppLogTraceUploader();
        SessionTracker sessionTracker = SessionTracker.INSTANCE;
        MonitorHandler monitorHandler = EventMonitor.handler;
        if (monitorHandler != null) {
            CommonUtils.logDebug("[setContextAndUploader]context: " + application + ", monitorUploader: " + appLogTraceUploader);
            // Uses the application context, falling back to the Application object itself when
            // getApplicationContext() returns null.
            monitorHandler.context = application.getApplicationContext() != null ? application.getApplicationContext() : application;
            monitorHandler.handler.sendEmptyMessage(1);
            monitorHandler.reporter = appLogTraceUploader;
        }
    }
}
