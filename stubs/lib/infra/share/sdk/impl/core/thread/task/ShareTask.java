package lib.infra.share.sdk.impl.core.thread.task;

/**
 * Stand-in for the share SDK's task wrapper: runs the wrapped runnable.
 */
public class ShareTask implements Runnable {
    public final Runnable runnable;

    public ShareTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
