package app.task.core;

import app.rx.main.FallbackObserver;

/**
 * A named task for a TaskExecutor whose whole work is execute(); it gives no result.
 */
public abstract class BaseTask<T> extends FallbackObserver<T> {

    public BaseTask(String name) {
        super(name);
    }

    public abstract void execute();

    @Override
    public void onEmpty() {
        execute();
    }
}
