package app.lifecycle.thread;

import app.util2.AppUtils;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    public final static String TAG = NamedThreadFactory.class.getSimpleName();
    public final String threadName;

    public NamedThreadFactory(String name) {
        this.threadName = AppUtils.concatTwo("melveren-", name);
    }

    /**
     * All threads from one factory share the name "melveren-" plus the given name.
     */
    @Override public Thread newThread(Runnable runnable) {
        return new Thread(new PriorityRunnable(this, runnable), this.threadName);
    }
}
