package app.pelnefen;

import android.widget.LinearLayout;

import java.text.DateFormat;

/**
 * WheelTime under the names TimePickerView and DatePickerView use for it.
 */
public class WheelTimeView extends WheelTime {
    public static final DateFormat dateFormatter = dateFormat;
    // The wheels draw numbers only, with no unit labels beside them.
    public boolean showLabels;

    public WheelTimeView(LinearLayout view, boolean[] type, int gravity, int textSize, int wheelMode) {
        super(view, type, gravity, textSize, wheelMode);
    }

    public String getTimeText() {
        return getTime();
    }

    public void setSelectedTime(int year, int month, int day, int hour, int minute, int second) {
        setPicker(year, month, day, hour, minute, second);
    }

    public OnDateSelectListener getSelectChangeCallback() {
        return selectChangedCallback;
    }

    public void setSelectChangeCallback(OnDateSelectListener callback) {
        selectChangedCallback = callback;
    }
}
