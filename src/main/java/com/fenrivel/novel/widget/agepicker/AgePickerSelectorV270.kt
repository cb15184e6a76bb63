/*
 * Offers a two-choice age picker, under 18 or 18 and above, built from the v270 layout. While the
 * picker is built, each of the two views is tagged with its AgeRange and given this class as click
 * listener. onClick and setDefaultAgeRange then disable the chosen view and enable the other. Only
 * onClick notifies the listener.
 */
package com.fenrivel.novel.widget.agepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.novel.rpc.model.AgeRange
import ebooks.reader.mytopia.R

class AgePickerSelectorV270(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), View.OnClickListener {

    private val ageViews = mutableListOf<View>()
    private var selectedAgeRange: AgeRange = AgeRange.Unknown
    private var ageSelectListener: OnAgeSelectListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.age_picker_selector_layout_v270, this, true)

        ageViews += findViewById<View>(R.id.tv_under_18)
        ageViews += findViewById<View>(R.id.tv_above_18)

        for (v in ageViews) {
            v.setOnClickListener(this)
            v.setAgeRangeTagForView()
        }
    }

    /**
     * Ids not listed get Unknown, which onClick ignores; onClick casts the tag, so every view in
     * ageViews must be tagged here.
     */
    private fun View.setAgeRangeTagForView() {
        val ageRange = when (id) {
            R.id.tv_under_18 -> AgeRange.Between_16_17
            R.id.tv_above_18 -> AgeRange.GreaterEqual_18
            else -> AgeRange.Unknown
        }
       tag = ageRange
    }

    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
        for (vi in ageViews) {
            // The clicked view becomes disabled, so it receives no repeat clicks until the other
            // option is picked.
            vi.isEnabled = v != vi
        }
        v?.let {
            val ageRange = it.tag as AgeRange
            if (ageRange != AgeRange.Unknown) {
                selectedAgeRange = ageRange
                ageSelectListener?.onAgeSelected(ageRange)
            }
        }
    }

    fun getAgeRange(): AgeRange {
        return selectedAgeRange
    }

    fun setAgeSelectListener(listener: OnAgeSelectListener) {
        ageSelectListener = listener
    }

    /**
     * A range carried by neither view, such as Between_18_24, leaves both enabled; the listener is
     * not called.
     */
    fun setDefaultAgeRange(ageRange: AgeRange) {
        selectedAgeRange = ageRange
        for (v in ageViews) {
            v.isEnabled = v.tag != ageRange
        }
    }

    interface OnAgeSelectListener {
        fun onAgeSelected(ageRange: AgeRange)
    }
}
