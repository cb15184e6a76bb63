package com.fenrivel.biz.widget.picker;

import java.util.Calendar;

import app.pelnefen.DateChangeListener;
import app.pelnefen.DateSelectListener;
import app.pelnefen.PelneFenListener;

/**
 * Options of the splash's birthday picker (TimePickerViewMT): plain public fields that stay at
 * their defaults until the caller sets them.
 */
public class PickerOptions {
    // Told the date once it is picked, with the view that picked it (or null).
    public DateSelectListener ageTextHolder;
    // Told each date the wheels show.
    public DateChangeListener timeChangedListener;
    // Hears next (whether the age rule is reached) and close.
    public PelneFenListener defaultConfirmCallback;
    // The age from which next counts as reaching the rule.
    public int mCustomAgeRule;
    // Shown columns: year, month, day, hour, minute, second
    public boolean[] mSelectedArr = {true, true, true, false, false, false};
    public boolean mPeacock;
    public Calendar mMinDate;
    public Calendar mMaxDate;
    public Calendar mCurrentDate;
    public boolean deleteShadowView;
    public String okText;
    public boolean isShowToolbar;
    public boolean showTitle;
    public boolean mCancellable = true;
    public boolean isOutsideCancelable;
    public String dialogTitle;
    public String contentText;
    public boolean fullScreen;
    public boolean isPCSMinimalist;
    public boolean isShowAdvancedSet;
}
