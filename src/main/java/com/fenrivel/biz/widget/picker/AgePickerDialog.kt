package com.fenrivel.biz.widget.picker

import android.content.Context
import app.pelnefen.TimePickerView
import app.pelnefen.TimeSelectChangeListener
import app.pelnefen.TimeSelectListener

/**
 * The splash's first-launch birthday dialog: the age-gate time picker (TimePickerView), which the
 * birthday confirm callback holds and dismisses.
 */
typealias AgePickerDialog = TimePickerView

/** The birthday dialog set up from the splash's PickerOptions, as TimePickerViewMT sets up its picker. */
fun AgePickerDialog(context: Context, options: PickerOptions): AgePickerDialog {
    val pickerOptions = app.pelnefen.PickerOptions()
    pickerOptions.type = options.mSelectedArr
    pickerOptions.startDate = options.mMinDate
    pickerOptions.endDate = options.mMaxDate
    pickerOptions.date = options.mCurrentDate
    pickerOptions.titleText = if (options.showTitle) options.dialogTitle else null
    pickerOptions.descriptionText = options.contentText
    pickerOptions.confirmText = options.okText
    pickerOptions.ageLimit = options.mCustomAgeRule
    pickerOptions.isDialog = true
    pickerOptions.cancelable = options.isOutsideCancelable
    pickerOptions.pelneFenListener = options.defaultConfirmCallback
    pickerOptions.timeSelectListener = TimeSelectListener { date, view ->
        options.ageTextHolder?.onTimeSelectChanged(date, view)
    }
    pickerOptions.timeSelectChangeListener = TimeSelectChangeListener { date ->
        options.timeChangedListener?.onTimeChanged(date)
    }
    return TimePickerView(context, pickerOptions)
}
