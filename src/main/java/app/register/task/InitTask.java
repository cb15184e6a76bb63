package app.register.task;

import android.content.Context;

/**
 * The first task of device registration, run on the background pool once registration starts.
 */
public class InitTask implements Runnable {

    private final Context context;

    public InitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (context != null) {
            TaskState.initialized = true;
        }
    }
}
