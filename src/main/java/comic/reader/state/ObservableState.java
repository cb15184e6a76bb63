/*
 * Holds one value and a set of observers. Callers write the public value field and then call
 * notifyChanged, which passes the current value to every registered listener.
 */
package comic.reader.state;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ObservableState<T> {
    public T value;
    /**
     * A HashSet, so listeners are called in no defined order, and adding an equal listener again
     * keeps only one entry.
     */
    public HashSet<Observer2<T>> listeners;

    public ObservableState(T init) {
        this.value = init;
        this.listeners = new HashSet<>();
    }

    public final void notifyListeners() {
        this.value = this.value;
        Iterator<Observer2<T>> iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            Observer2<T> observer = iterator.next();
            // Each listener gets the current value, even if that value has not changed since the
            // last notification.
            observer.onChanged(this.value);
        }

    }

    public final void addListener(Observer2<T> listener) {
        Intrinsics.checkNotNullParameter(listener, "notify");
        this.listeners.add(listener);
    }

    public final T getValue() {
        return this.value;
    }

    public final void notifyChanged() {
        notifyListeners();
    }
}
