/*
 * Provides one shared Handler on the main looper and a Runnable wrapper. The wrapper runs a task
 * and does nothing for a null task. It logs any Exception from the task with its stack trace
 * instead of rethrowing it, and it ignores the factory argument.
 */
package comic.ui.mainthread;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.progress2.ProgressManagerFactory;
import app.share.util.ShareUtils;

public class MainHandler {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static class SafeRunnable implements Runnable {

        public final Runnable task;

        public SafeRunnable(Runnable task, ProgressManagerFactory progressManagerFactory) {
            this.task = task;
        }

        @Override
        public void run() {
            if (task != null) {
                try {
                    task.run();
                } catch (Exception e) {
                    // Errors that are not Exceptions still propagate.
                    ShareUtils.logComicError("fail to execute runnable = %s, error =%s ", task, Log.getStackTraceString(e));
                }
            }
        }
    }
}
