/*
 * A LinkedList that forwards add and remove to a wrapped Runnable list. poll always yields null,
 * and other inherited methods see only its own, separate storage.
 */
package app.work.queue;

import java.util.LinkedList;

public class LinkedRunnableList<E> extends LinkedList<E> {

    public LinkedList<Runnable> delegate;

    public LinkedRunnableList(LinkedList<Runnable> linkedList) {
        delegate = linkedList;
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
    public E poll() {
        return null;
    }
}
