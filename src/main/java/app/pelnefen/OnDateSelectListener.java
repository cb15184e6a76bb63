package app.pelnefen;

/**
 * Told by a WheelTime each time the date on its wheels changes; the listener reads the new date
 * from the wheels itself.
 */
public interface OnDateSelectListener {
    void onDateSelected();
}
