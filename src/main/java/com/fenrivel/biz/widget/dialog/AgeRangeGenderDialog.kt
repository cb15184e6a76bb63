package com.fenrivel.biz.widget.dialog

import android.app.Activity
import app.jalrimex.AgeFlowType
import app.pelnefen.dialog.AgePickerDialog
import com.fenrivel.novel.rpc.model.AgeRange
import com.fenrivel.novel.widget.agepicker.AgePickerSelector

/**
 * The age range and gender sheet of the age gate (AgePickerDialog) for the gate type showType:
 * confirmCallback hears (range, gender) on confirm, closeCallback on close.
 */
class AgeRangeGenderDialog(
    activity: Activity,
    confirmCallback: Function2<*, *, *>?,
    closeCallback: Function2<*, *, *>?,
    ageSelectListener: AgePickerSelector.OnAgeSelectListener? = null,
    showType: AgeFlowType
) {
    val dialog = AgePickerDialog(activity, confirmCallback, closeCallback, ageSelectListener, showType, 0)

    val rangeSelector: RangeSelector = RangeSelector(dialog.agePicker)

    fun showDialog() {
        dialog.show()
    }

    /** The sheet's age range picker. */
    class RangeSelector(val picker: AgePickerSelector?) {
        /** Shows range under the text resId (the 16-17 range of some regions). */
        fun setAgeRangeText(range: AgeRange, resId: Int) {
            picker?.setRangeText(range, resId)
        }
    }
}
