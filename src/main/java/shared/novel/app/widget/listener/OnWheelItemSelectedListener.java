package shared.novel.app.widget.listener;

/**
 * Told the index of the row a WheelView settles on.
 */
public interface OnWheelItemSelectedListener {
    void onItemSelected(int index);
}
