/*
 * Maps wheel rows to consecutive integers: row i shows minValue + i, and indexOf turns a value
 * back into its row.
 */
package app.main.biz.feature.picker;

import app.widget.wheel.WheelItemAdapter;

/**
 * Rows for the numbers from minValue to maxValue, both included (hours, minutes, years...).
 */
public class TimeWheelAdapter implements WheelItemAdapter<Object> {
    public final int minValue;
    public final int maxValue;

    public TimeWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemCount() {
        // Both ends count, so 0 to 59 gives 60 rows.
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemCount()) {
            return minValue + index;
        }
        // A row outside the range reads as 0, not as minValue.
        return 0;
    }

    public int indexOf(Object value) {
        try {
            // Value 15 with minValue 10 gives row 5; a null or non-Integer value throws in the
            // cast and answers -1.
            return (int) value - minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}
