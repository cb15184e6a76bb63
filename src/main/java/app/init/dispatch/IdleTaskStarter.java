/*
 * Singleton Runnable whose run starts InitScheduler's idle-task dispatch, so that call can be
 * handed to anything that accepts a Runnable.
 */
package app.init.dispatch;

import com.bytedance.lego.init.InitScheduler;

public final class IdleTaskStarter implements Runnable {
    public static final IdleTaskStarter instance = new IdleTaskStarter();

    public IdleTaskStarter() {
    }

    @Override
    public final void run() {
        InitScheduler.startDispatchIdleTask();
    }
}
