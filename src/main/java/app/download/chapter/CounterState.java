/*
 * Holds a mutable count and index beside a capacity fixed at construction.
 */
package app.download.chapter;

public final class CounterState {
    public int count;
    public int index;
    public final int capacity;

    public CounterState(int capacity) {
        this.capacity = capacity;
    }
}
