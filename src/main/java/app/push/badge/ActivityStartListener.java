package app.push.badge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.novel.base.util.lifecycle.ActivityLifecycleAdapter;
import app.lifecycle2.AppLifecycleMonitor;
import app.monitor.util.MonitorUtils;
import app.push.service.ActivityListenerService;

public class ActivityStartListener implements ActivityListenerService {
    public final Context context;

    public final Application.ActivityLifecycleCallbacks activityCallbacks = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityStarted(Activity activity) {
            // Badge clearing is queued only while the app is in the foreground, and it runs on
            // an executor rather than inside the lifecycle callback.
            if (AppLifecycleMonitor.getInstance().isForeground()) {
                MonitorUtils.runOnExecutor(new BadgeClearTask(ActivityStartListener.this));
            }
        }
    };

    public ActivityStartListener(Context context) {
        this.context = context;
    }
}
