package app.pelnefen;

import android.graphics.Typeface;

import com.fenrivel.novel.widget.timepicker.WheelView;

import java.util.Calendar;

/**
 * Plain option holder with public fields and no validation. Listeners and the calendar bounds stay
 * null until a caller sets them.
 */
public class WheelTimeConfig {
    public TimeSelectListener timeSelectListener;
    public DateChangeListener yearListener;
    public CustomLayoutListener customListener;
    public Calendar maxDate;
    public Calendar minDate;
    public Calendar defaultDate;
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public boolean isDialog;
    // Shown columns: year, month, day, hour, minute, second
    public boolean[] showTypes = {true, true, true, false, false, false};
    public int endYear = 13;
    public int startYear = 5;
    public boolean cyclic = false;
    public boolean centerLabel = false;
    public boolean isLunar = false;
    public boolean dividerVisible = true;
    public boolean labelVisible = true;
    public WheelView.DividerType dividerType;
    public boolean alphaGradient;
    public int backgroundId;
    public boolean outSideCancelable;
    public boolean restoreItem;

    /**
     * Only the divider type and the four fields below get values here. Every other field keeps its
     * initialiser or Java default.
     */
    public WheelTimeConfig() {
        Typeface typeface = Typeface.MONOSPACE;
        dividerType = WheelView.DividerType.FILL;
        alphaGradient = false;
        backgroundId = -1;
        outSideCancelable = true;
        restoreItem = false;
    }
}
