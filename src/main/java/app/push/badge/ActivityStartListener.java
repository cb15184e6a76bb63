package app.push.badge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.json2.ActivityLifecycleAdapter;
import app.json2.AppStateMonitor;
import app.monitor.util.MonitorUtils;
import app.push.service.ActivityListenerService;

public class ActivityStartListener implements ActivityListenerService {
    public final Context context;

    public final Application.ActivityLifecycleCallbacks activityCallbacks = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityStarted(Activity activity) {
            // Badge clearing is queued only while AppStateMonitor reports active, and it runs on
            // an executor rather than inside the lifecycle callback.
            if (AppStateMonitor.getInstance().active) {
                MonitorUtils.runOnExecutor(new BadgeClearTask(ActivityStartListener.this));
            }
        }
    };

    public ActivityStartListener(Context context) {
        this.context = context;
    }
}
