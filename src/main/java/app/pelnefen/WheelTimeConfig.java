/*
 * Holds the options the date pickers read: listeners, date bounds, labels, texts and display
 * flags, with styling defaults set at declaration and in the constructor. The accessor methods
 * give these fields the names the pickers use, and several names share one field. setAgeLimit(18)
 * makes both getAgeLimit and getNextStepYear return 18, and setWheelStyle also changes
 * getWheelMode. The listener accessors adapt between listener interfaces with method references
 * instead of handing back the object that was stored.
 */
package app.pelnefen;

import android.graphics.Typeface;

import com.fenrivel.novel.widget.timepicker.WheelView;

import java.util.Calendar;

public class WheelTimeConfig {
    public DateChangeListener yearListener;
    public CustomLayoutListener customListener;
    /**
     * Upper bound, read through getEndDate.
     */
    public Calendar maxDate;
    /**
     * Lower bound, read through getStartDate.
     */
    public Calendar minDate;
    /**
     * Initially selected date, read through getDate.
     */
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

    public WheelTimeConfig() {
        Typeface typeface = Typeface.MONOSPACE;
        dividerType = WheelView.DividerType.FILL;
        alphaGradient = false;
        // -1 until a background resource is chosen.
        backgroundId = -1;
        // True by default; setCancelable writes this field too.
        outSideCancelable = true;
        restoreItem = false;
    }

    // The picker options as the age-gate pages set them (AgeBirthdayPickerPage and the profile's
    // birthday popup). TimePickerView, TimePickerViewV2 and DatePickerView read the same options
    // under other names: those are the accessors further down.
    public DateSelectListener selectListener;
    /**
     * Accessed through getPelneFenListener and setPelneFenListener.
     */
    public PelneFenListener actionListener;
    // The age-gate listener as the profile's age popup sets it for DatePickerView.
    public BirthdayPickerListener dateFormatter;
    // The age from which Next counts as reaching the limit.
    public int minAge;
    // Shown columns: year, month, day, hour, minute, second
    public boolean[] visibleFields = {true, true, true, false, false, false};
    /**
     * Read and written as the confirm text.
     */
    public String submitText;
    public String title;
    /**
     * Backs getDescriptionText and getDescription alike.
     */
    public String guideText;
    public boolean dividerShown;
    /**
     * One field behind both getWheelStyle and getWheelMode.
     */
    public int displayMode;
    /**
     * Changed by setNextEnabled; the separate disabled flag is not touched by any accessor here.
     */
    public boolean enabled;
    public boolean disabled;
    public boolean showBottomTips;
    public boolean showCloseButton;
    public boolean showCloseIcon;
    public boolean showSetProfileTop;
    public boolean showColdStartBottom;
    // A negative count hides the remaining-tries line.
    public int leftTimes = -1;

    public TimeSelectListener getTimeSelectListener() {
        DateSelectListener listener = selectListener;
        // Returns a TimeSelectListener that forwards to onDateSelected, or null when none is set.
        // After setTimeSelectListener(x), this returns a wrapper, not x.
        return listener == null ? null : listener::onDateSelected;
    }

    public void setTimeSelectListener(TimeSelectListener listener) {
        // Stores an adapter that calls the given listener's onTimeSelect. Passing null clears the
        // field.
        selectListener = listener == null ? null : listener::onTimeSelect;
    }

    // The date-change listener is yearListener, which the pickers' wheel listeners tell each date.
    public TimeSelectChangeListener getTimeSelectChangeListener() {
        DateChangeListener listener = yearListener;
        // Null yearListener gives null; otherwise a wrapper forwarding to onDateChanged.
        return listener == null ? null : listener::onDateChanged;
    }

    public void setTimeSelectChangeListener(TimeSelectChangeListener listener) {
        // Wraps the listener so onDateChanged calls reach onTimeSelectChanged. Null clears
        // yearListener, and the wheel listeners then fail inside their try blocks.
        yearListener = listener == null ? null : listener::onTimeSelectChanged;
    }

    public PelneFenListener getPelneFenListener() {
        return actionListener;
    }

    public void setPelneFenListener(PelneFenListener listener) {
        actionListener = listener;
    }

    public int getAgeLimit() {
        return minAge;
    }

    public void setAgeLimit(int ageLimit) {
        minAge = ageLimit;
    }

    /**
     * Same value as getAgeLimit; it has no setter of its own.
     */
    public int getNextStepYear() {
        return minAge;
    }

    public boolean[] getType() {
        // Returns the array itself, not a copy. showTypes is a separate array that these accessors
        // leave alone.
        return visibleFields;
    }

    public void setType(boolean[] type) {
        visibleFields = type;
    }

    public Calendar getDate() {
        return defaultDate;
    }

    public void setDate(Calendar date) {
        defaultDate = date;
    }

    public Calendar getStartDate() {
        return minDate;
    }

    public void setStartDate(Calendar date) {
        minDate = date;
    }

    public Calendar getEndDate() {
        return maxDate;
    }

    public void setEndDate(Calendar date) {
        maxDate = date;
    }

    public String getConfirmText() {
        return submitText;
    }

    public void setConfirmText(String text) {
        submitText = text;
    }

    public String getTitleText() {
        return title;
    }

    public void setTitleText(String text) {
        title = text;
    }

    public String getDescriptionText() {
        return guideText;
    }

    public void setDescriptionText(String text) {
        guideText = text;
    }

    public String getDescription() {
        return guideText;
    }

    public String getCancelText() {
        return guideText;
    }

    public int getWheelStyle() {
        return displayMode;
    }

    public void setWheelStyle(int style) {
        displayMode = style;
    }

    public int getWheelMode() {
        return displayMode;
    }

    public boolean getNextEnabled() {
        return enabled;
    }

    public void setNextEnabled(boolean nextEnabled) {
        enabled = nextEnabled;
    }

    public boolean getCancelable() {
        return outSideCancelable;
    }

    public void setCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
    }

    public WheelView.DividerType getFillStyle() {
        return dividerType;
    }
}
