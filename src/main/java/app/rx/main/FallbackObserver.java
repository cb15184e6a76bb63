/*
 * A Task2 whose work calls onEmpty and returns null, and whose onResult does nothing, so a
 * subclass supplies only onEmpty.
 */
package app.rx.main;

import app.task.Task2;

public abstract class FallbackObserver<T> extends Task2<T> {

    public FallbackObserver(String name) {
        super(name);
    }

    @Override
    public T work() {
        onEmpty();
        return null;
    }

    @Override
    public void onResult(T result) {
        //noop
    }

    public abstract void onEmpty();
}
