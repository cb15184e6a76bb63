/*
 * Creates each thread with the same fixed name, so every thread made by this factory shows that
 * one name in thread dumps.
 */
package app.init.dispatch;

import java.util.concurrent.ThreadFactory;

public final class DelayTaskThreadFactory implements ThreadFactory {
    public static final DelayTaskThreadFactory instance = new DelayTaskThreadFactory();

    public DelayTaskThreadFactory() {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "A-DelayTaskThread");
    }
}
