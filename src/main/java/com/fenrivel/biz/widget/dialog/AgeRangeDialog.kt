package com.fenrivel.biz.widget.dialog

import android.app.Activity
import app.pelnefen.dialog.AgeInfoProvider
import com.fenrivel.biz.account.age.gate.AgeRangeOptionProvider
import com.fenrivel.novel.rpc.model.AgeRange

/**
 * The age range picker dialog of the age gate, built by Builder; the select listener hears Done,
 * the dismiss listener a cancel.
 */
class AgeRangeDialog(activity: Activity, builder: Builder) : AgeInfoProvider(activity, builder) {

    /** Shows range under the text resId (the 16-17 range of some regions). */
    fun setAgeRangeText(range: AgeRange, resId: Int) {
        addAgeRangeOption(range, resId)
    }

    fun showDialog() {
        show()
    }

    class Builder : AgeInfoProvider.Builder() {
        var style: Int
            get() = mode
            set(value) {
                mode = value
            }
        var autoDismiss: Boolean = false
        var optionProvider: AgeRangeOptionProvider? = null
        var dismissListener: AgeInfoProvider.AgeSelectDialogListener?
            get() = closeListener
            set(value) {
                closeListener = value
            }

        fun setOptionProvider(provider: AgeRangeOptionProvider): Builder {
            optionProvider = provider
            return this
        }

        fun setSelectListener(listener: AgeInfoProvider.AgeSelectDialogListener): Builder {
            setOnNextListener(listener)
            return this
        }

        override fun build(activity: Activity): AgeRangeDialog = AgeRangeDialog(activity, this)
    }
}
