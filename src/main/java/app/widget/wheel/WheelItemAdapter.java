package app.widget.wheel;

/**
 * The rows of a WheelView.
 */
public interface WheelItemAdapter<T> {
    int getItemCount();

    T getItem(int index);
}
