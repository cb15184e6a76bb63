/*
 * Keeps a date-and-time picker's six wheels consistent with one another and with a date range.
 * setPicker gives every wheel a NumberAdapter and wires the listeners: a year change rebuilds the
 * month wheel and then the day wheel, a month change rebuilds the day wheel, and every settled
 * change goes through notifyChanged. A wheel's value is read back as its adapter's min plus its
 * current index, so values survive adapter rebuilds. Month and day rebuilds read the range fields
 * when they run, but the year adapter is only rebuilt inside setPicker.
 */
package app.pelnefen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.widget.wheel.WheelItemAdapter;

import com.fenrivel.novel.widget.timepicker.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import shared.novel.app.widget.listener.OnWheelItemSelectedListener;

/**
 * The wheels of a date picker: year, month, day, hour, minute and second side by side in the given
 * layout, type telling which of the six are shown. The year, month and day wheels only offer the
 * dates inside the range set with setRangeDate, and each change a wheel settles on is told to
 * selectChangedCallback. getTime gives the selection in dateFormat's pattern.
 */
public class WheelTime {
    /**
     * Parses getTime's unpadded output, such as a month of 3 or a minute of 7, because
     * SimpleDateFormat ignores the pattern's letter count when parsing numeric fields that
     * separators keep apart.
     */
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public final LinearLayout view;
    /**
     * Holds one flag per wheel in the order year, month, day, hour, minute, second; it needs at
     * least six entries or addWheel throws.
     */
    public final boolean[] type;
    public final int gravity;
    public final int textSize;
    public final int wheelMode;
    public final WheelView wvYear;
    public final WheelView wvMonth;
    public final WheelView wvDay;
    public final WheelView wvHours;
    public final WheelView wvMinutes;
    public final WheelView wvSeconds;
    /**
     * Holds one offset per wheel, in the same order as type.
     */
    public final int[] textXOffset = new int[6];
    public int startYear = 1900;
    public int endYear = 2100;
    /**
     * These range bounds use 1-based months, unlike Calendar.MONTH. endDay 31 is cut to the
     * month's real length in showDays.
     */
    public int startMonth = 1;
    public int endMonth = 12;
    public int startDay = 1;
    public int endDay = 31;
    public boolean isLunarCalendar;
    public boolean isCenterLabel;
    public OnDateSelectListener selectChangedCallback;

    public WheelTime(LinearLayout view, boolean[] type, int gravity, int textSize, int wheelMode) {
        this.view = view;
        this.type = type;
        this.gravity = gravity;
        this.textSize = textSize;
        this.wheelMode = wheelMode;
        view.setOrientation(LinearLayout.HORIZONTAL);
        // The call order sets the left-to-right column order, and each column index picks its flag
        // in type.
        wvYear = addWheel(0);
        wvMonth = addWheel(1);
        wvDay = addWheel(2);
        wvHours = addWheel(3);
        wvMinutes = addWheel(4);
        wvSeconds = addWheel(5);
    }

    private WheelView addWheel(int column) {
        WheelView wheel = new WheelView(view.getContext());
        wheel.setVisibility(type[column] ? View.VISIBLE : View.GONE);
        // Zero width with weight 1 splits the row equally among the visible wheels; GONE wheels
        // take no share.
        view.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        return wheel;
    }

    /**
     * Shows the given date and time; month is zero-based like Calendar.MONTH. A date outside the
     * range is moved to its nearest end.
     */
    public void setPicker(int year, int month, int day, int hour, int minute, int second) {
        // Clamps the year into the range: with startYear 1950 and endYear 2010, a year of 1930
        // becomes 1950 at index 0.
        int selectedYear = Math.max(startYear, Math.min(year, endYear));
        wvYear.setAdapter(new NumberAdapter(startYear, endYear));
        wvYear.setCurrentItem(selectedYear - startYear);
        // Converts the zero-based month to the 1-based range fields. showDays then reads the month
        // back from the wheel, so it gets the clamped value.
        showMonths(selectedYear, month + 1);
        showDays(selectedYear, selected(wvMonth), day);
        wvHours.setAdapter(new NumberAdapter(0, 23));
        wvHours.setCurrentItem(Math.max(0, Math.min(hour, 23)));
        wvMinutes.setAdapter(new NumberAdapter(0, 59));
        wvMinutes.setCurrentItem(Math.max(0, Math.min(minute, 59)));
        wvSeconds.setAdapter(new NumberAdapter(0, 59));
        wvSeconds.setCurrentItem(Math.max(0, Math.min(second, 59)));

        wvYear.setOnItemSelectedListener(new OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int newYear = startYear + index;
                int day = selected(wvDay);
                // Keeps the old month number, not its index, clamped into the new year's months.
                // For example, month 3 becomes 6 when the new year is startYear and startMonth is
                // 6, and showDays uses that 6.
                showMonths(newYear, selected(wvMonth));
                showDays(newYear, selected(wvMonth), day);
                notifyChanged();
            }
        });
        wvMonth.setOnItemSelectedListener(new OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The month wheel already holds the new index, and the day number is kept but
                // clamped: day 31 moved into a 30-day month becomes 30.
                showDays(selected(wvYear), selected(wvMonth), selected(wvDay));
                notifyChanged();
            }
        });
        OnWheelItemSelectedListener changed = new OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                notifyChanged();
            }
        };
        wvDay.setOnItemSelectedListener(changed);
        wvHours.setOnItemSelectedListener(changed);
        wvMinutes.setOnItemSelectedListener(changed);
        wvSeconds.setOnItemSelectedListener(changed);
    }

    // Months of the given year inside the range; month is 1-based.
    private void showMonths(int year, int month) {
        // Only the first and last years of the range restrict the months; every other year offers
        // 1 to 12.
        int min = year == startYear ? startMonth : 1;
        int max = year == endYear ? endMonth : 12;
        wvMonth.setAdapter(new NumberAdapter(min, max));
        wvMonth.setCurrentItem(Math.max(min, Math.min(month, max)) - min);
    }

    // Days of the given month inside the range; month is 1-based.
    private void showDays(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time's fields, and day 1 keeps the month from rolling over, so
        // getActualMaximum sees only this year and month; February of a leap year gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int min = year == startYear && month == startMonth ? startDay : 1;
        // Only the range's last month is capped at endDay, and never beyond the month's real
        // length.
        int max = year == endYear && month == endMonth ? Math.min(endDay, last) : last;
        wvDay.setAdapter(new NumberAdapter(min, max));
        wvDay.setCurrentItem(Math.max(min, Math.min(day, max)) - min);
    }

    private void notifyChanged() {
        if (selectChangedCallback != null) {
            selectChangedCallback.onDateSelected();
        }
    }

    private static int selected(WheelView wheel) {
        NumberAdapter adapter = (NumberAdapter) wheel.getAdapter();
        // Returns 0 before setPicker has set an adapter, so getTime called that early gives all
        // zeros.
        return adapter == null ? 0 : adapter.min + wheel.getCurrentItem();
    }

    /**
     * The selection as "year-month-day hour:minute:second", which dateFormat parses.
     */
    public String getTime() {
        // Fields are not zero-padded: hour 9, minute 5, second 0 gives "9:5:0".
        return String.format(Locale.US, "%d-%d-%d %d:%d:%d", selected(wvYear), selected(wvMonth), selected(wvDay),
                selected(wvHours), selected(wvMinutes), selected(wvSeconds));
    }

    /**
     * Limits the year, month and day wheels to the dates from startDate to endDate; a null end
     * keeps its current bound. Takes effect at the next setPicker.
     */
    public void setRangeDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
    }

    public void setTextXOffset(int year, int month, int day, int hour, int minute, int second) {
        textXOffset[0] = year;
        textXOffset[1] = month;
        textXOffset[2] = day;
        textXOffset[3] = hour;
        textXOffset[4] = minute;
        textXOffset[5] = second;
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels()) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setDividerColor(int color) {
        for (WheelView wheel : wheels()) {
            wheel.setDividerColor(color);
        }
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        for (WheelView wheel : wheels()) {
            wheel.setDividerType(dividerType);
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView wheel : wheels()) {
            wheel.setLineSpacingMultiplier(multiplier);
        }
    }

    public void setTextColorOut(int color) {
        for (WheelView wheel : wheels()) {
            wheel.setTextColorOut(color);
        }
    }

    public void setTextColorCenter(int color) {
        for (WheelView wheel : wheels()) {
            wheel.setTextColorCenter(color);
        }
    }

    public void setCenterLabel(boolean centerLabel) {
        isCenterLabel = centerLabel;
    }

    /**
     * Builds a new array on each call, in column order, for the setters that style all six wheels
     * alike.
     */
    private WheelView[] wheels() {
        return new WheelView[]{wvYear, wvMonth, wvDay, wvHours, wvMinutes, wvSeconds};
    }

    /**
     * The numbers from min to max as rows.
     */
    public static final class NumberAdapter implements WheelItemAdapter<Integer> {
        public final int min;
        public final int max;

        public NumberAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemCount() {
            // Both ends are included, so min 1 and max 12 give 12 rows.
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }
    }
}
