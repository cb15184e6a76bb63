// Stands in for the push SDK's desktop red badge client: it tracks whether the app is alive
// (resumed, or paused for less than 30 s) and posts the state changes to its handler, which shows
// no badge.
package novel.stats.core.badge.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class RedBadgeControlClient {
    private static RedBadgeControlClient instance;

    public Context context;
    public volatile boolean appAlive;
    public volatile boolean pendingResume;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Log.d("RedBadgeControlClient", "state message " + msg.what + " (stand-in, no badge)");
        }
    };
    public final Runnable aliveTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            appAlive = false;
            handler.sendEmptyMessage(1);
        }
    };

    public static synchronized RedBadgeControlClient forActivity(Activity activity) {
        if (instance == null) {
            instance = new RedBadgeControlClient();
        }
        if (instance.context == null && activity != null) {
            instance.context = activity.getApplicationContext();
        }
        return instance;
    }
}
