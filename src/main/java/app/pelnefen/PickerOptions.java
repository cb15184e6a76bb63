package app.pelnefen;

import com.fenrivel.novel.widget.timepicker.WheelView;

import java.util.Calendar;

/**
 * Options of the age-gate time pickers (TimePickerView and TimePickerViewV2): plain public fields
 * that stay at their defaults until a caller sets them. Where the two pickers read one option
 * under different names, the option is one field here and the other name is a getter.
 */
public class PickerOptions {
    // Shown columns: year, month, day, hour, minute, second
    public boolean[] type = {true, true, true, false, false, false};
    public int wheelStyle;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String titleText;
    public String descriptionText;
    public String confirmText;
    public boolean showBottomTips;
    public boolean showCloseButton;
    public boolean showCloseIcon;
    public boolean showSetProfileTop;
    public boolean showColdStartBottom;
    // A negative count hides the remaining-tries line.
    public int leftTimes = -1;
    // The year from which Next counts as reaching the limit.
    public int ageLimit;
    public boolean nextEnabled;
    public boolean isDialog;
    public boolean cancelable = true;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public TimeSelectListener timeSelectListener;
    public TimeSelectChangeListener timeSelectChangeListener;
    public DateChangeListener yearListener;
    public PelneFenListener pelneFenListener;

    public String getTitle() {
        return titleText;
    }

    public String getDescription() {
        return descriptionText;
    }

    public int getNextStepYear() {
        return ageLimit;
    }

    public int getWheelMode() {
        return wheelStyle;
    }

    public PelneFenListener getActionListener() {
        return pelneFenListener;
    }
}
