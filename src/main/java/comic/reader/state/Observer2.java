/*
 * Single-method callback that ObservableState calls with its current value.
 */
package comic.reader.state;

public interface Observer2<T> {
    void onChanged(T value);
}
