/*
 * Startup action run when the user is active. It requests remote config with the 15-minute listen
 * check, updates settings, stores the current time in milliseconds as the last active time, and
 * schedules the user-info report for 2000 ms later.
 */
package app.startup;

import android.app.Application;

import app.image.LocalConfig;
import app.settings.ssconfig.SettingsUpdateHelper;
import app.task.TaskCenterProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserActiveInitAction extends Lambda<Unit> implements Function1<Application, Unit> {
    public static final UserActiveInitAction INSTANCE = new UserActiveInitAction();

    public UserActiveInitAction() {
        super(1);
    }

    @Override
    public Unit invoke(Application it) {
        BusinessInitHelper.INSTANCE.requestConfig(true);
        SettingsUpdateHelper.update();
        // apply() writes asynchronously, so the timestamp may reach disk after invoke returns.
        LocalConfig.getInstance().preferences.edit()
                .putLong("user_last_active_time", System.currentTimeMillis()).apply();
        TaskCenterProxy taskCenter = TaskCenterProxy.Holder.instance;
        ReportUserInfoTask reportUserInfoTask = new ReportUserInfoTask();
        taskCenter.executor.postBackgroundTaskDelay(reportUserInfoTask, 2000L);
        return Unit.INSTANCE;
    }
}
