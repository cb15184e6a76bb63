/*
 * A ConcurrentLinkedQueue that stores added Runnables in a wrapped queue and removes them there.
 * It always reports itself empty and polls null, so a loop draining it by poll or isEmpty takes
 * nothing out.
 */
package app.work.queue;

import java.util.concurrent.ConcurrentLinkedQueue;

public class NoopRunnableQueue<E> extends ConcurrentLinkedQueue<E> {

    public ConcurrentLinkedQueue<Runnable> delegate;

    public NoopRunnableQueue(ConcurrentLinkedQueue<Runnable> concurrentLinkedQueue) {
        delegate = concurrentLinkedQueue;
    }

    @Override
    public boolean add(E e2) {
        return delegate.add((Runnable) e2);
    }

    @Override
    public boolean remove(Object obj) {
        return delegate.remove(obj);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public E poll() {
        return null;
    }
}
