/*
 * Wraps a TimePickerViewV2 built from the splash's PickerOptions and remembers the last date the
 * user picked. The init block copies the options into the picker's own options object and wraps
 * the two listeners. The pick listener stores the date in selectedDate before passing it on, and
 * the setter pushes it back into the picker.
 */
package com.fenrivel.biz.widget.picker

import android.app.Dialog
import android.content.Context
import app.pelnefen.TimePickerViewV2
import app.pelnefen.TimeSelectChangeListener
import app.pelnefen.TimeSelectListener
import app.pelnefen.WheelTime
import java.util.Date

/**
 * The splash's birthday picker: the age-gate wheel picker (TimePickerViewV2) set up from the
 * splash's PickerOptions.
 */
class TimePickerViewMT(context: Context, val options: PickerOptions) {
    val picker: TimePickerViewV2
    /** The picked date; the picker's own (its Next button's) date is the same. */
    var selectedDate: Date? = null
        set(value) {
            field = value
            // A null date is stored but not pushed into the picker.
            if (value != null) picker.currentDate = value
        }

    /**
     * Read from the picker on each access rather than cached.
     */
    val wheelTime: WheelTime
        get() = picker.wheelTime

    val dialog: Dialog?
        get() = picker.dialog

    init {
        val pickerOptions = app.pelnefen.PickerOptions()
        pickerOptions.type = options.mSelectedArr
        pickerOptions.startDate = options.mMinDate
        pickerOptions.endDate = options.mMaxDate
        pickerOptions.date = options.mCurrentDate
        // The title is shown only when showTitle is set; cancelable follows isOutsideCancelable.
        pickerOptions.titleText = if (options.showTitle) options.dialogTitle else null
        pickerOptions.descriptionText = options.contentText
        pickerOptions.confirmText = options.okText
        pickerOptions.ageLimit = options.mCustomAgeRule
        pickerOptions.isDialog = true
        pickerOptions.cancelable = options.isOutsideCancelable
        pickerOptions.pelneFenListener = options.defaultConfirmCallback
        pickerOptions.timeSelectListener = TimeSelectListener { date, view ->
            selectedDate = date
            options.ageTextHolder?.onTimeSelectChanged(date, view)
        }
        pickerOptions.timeSelectChangeListener = TimeSelectChangeListener { date ->
            options.timeChangedListener?.onTimeChanged(date)
        }
        // The listeners reach picker through selectedDate, but the picker itself calls them, so
        // picker is already assigned when they run.
        picker = TimePickerViewV2(context, pickerOptions)
    }
}
