/*
 * Shows a row of age-range choices as a single-choice picker. It inflates one of several layouts,
 * chosen from two styled attributes and the stage returned by PelneFenHelper. While the picker is
 * built, each TextView is put in ageViews, tagged with its AgeRange and indexed in rangeViewMap,
 * so clicks and setRangeText can map between views and ranges. A click or setDefaultAgeRange
 * disables the chosen view and enables the rest, and updateItemStyle recolours them when
 * layoutStyle is nonzero. Only clicks notify the listener.
 */
package com.fenrivel.novel.widget.agepicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.jalrimex.PelneFenHelper
import app.jalrimex.AgeVerifyStage
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.novel.rpc.model.AgeRange
import e.books.reading.apps.R.styleable
import ebooks.reader.mytopia.R

class AgePickerSelector(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * Views in on-screen order; onClick and setDefaultAgeRange walk this list to switch the chosen
     * item off and all others on.
     */
    private val ageViews = mutableListOf<TextView>()
    /**
     * Stays Unknown until a click on a tagged view or setDefaultAgeRange sets it; getAgeRange
     * returns it.
     */
    private var selectedAgeRange: AgeRange = AgeRange.Unknown
    private var ageSelectListener: OnAgeSelectListener? = null

    /**
     * Filled by setAgeRangTagForView so setRangeText can find a view by its range; if two views
     * share a range, the later one replaces the earlier.
     */
    private val rangeViewMap = mutableMapOf<AgeRange, TextView>()
    // Item style; 0 leaves the item text style unchanged
    private var layoutStyle = 0
    // 是否 13+方案
    private var with13Range = false

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            styleable.AgePickerSelector,
            0,
            0
        )
        // Attribute index 0 is the layout version and index 1 the item style; when unset they
        // default to 2 and 0, which selects the plain layout with unchanged text style.
        val layoutVersion = a.getInteger(0, 2)
        layoutStyle = a.getInteger(1, 0)
        a.recycle()

        // Any stage other than AgeVerifyStage.AgeRange turns on the extra under-13 item and the
        // with13_range layouts.
        with13Range = PelneFenHelper.getAgeRangeType() != AgeVerifyStage.AgeRange
        val layoutId = if (layoutVersion == 3) {
            R.layout.age_picker_selector_layout_v2
        } else {
            R.layout.age_picker_selector_layout
        }

        val layoutIdWith13Range = R.layout.age_picker_selector_layout_with13_range
        // layoutStyle 1 or 2 picks the v3 or v4 layouts; otherwise the 13+ layout takes priority
        // over layoutVersion, so version 3 only applies without the under-13 item. E.g. style 2
        // with with13Range true inflates age_picker_selector_layout_v4_with13_range.
        val finalLayoutId = if (layoutStyle == 1) {
            if (with13Range) {
                R.layout.age_picker_selector_layout_v3_with13_range
            } else {
                R.layout.age_picker_selector_layout_v3
            }
        } else if (layoutStyle == 2) {
            if (with13Range) {
                R.layout.age_picker_selector_layout_v4_with13_range
            } else {
                R.layout.age_picker_selector_layout_v4
            }
        } else if (with13Range) {
            layoutIdWith13Range
        } else {
            layoutId
        }

        LayoutInflater.from(context).inflate(finalLayoutId, this, true)

        // tv_before_13 is looked up only when a 13+ layout was inflated, and then it comes first
        // in ageViews.
        if (with13Range) {
            ageViews += findViewById<TextView>(R.id.tv_before_13)
        }
        ageViews += findViewById<TextView>(R.id.tv_before_18)
        ageViews += findViewById<TextView>(R.id.tv_18_24)
        ageViews += findViewById<TextView>(R.id.tv_25_29)
        ageViews += findViewById<TextView>(R.id.tv_30_34)
        ageViews += findViewById<TextView>(R.id.tv_35_39)
        ageViews += findViewById<TextView>(R.id.tv_after_40)

        for (v in ageViews) {
            v.setOnClickListener(this)
            // Tagging here is required, because onClick casts every clicked view's tag to
            // AgeRange.
            v.setAgeRangTagForView()
        }
    }

    /**
     * Maps each known view id to the range it stands for; any other id gets AgeRange.Unknown,
     * which onClick ignores for selection.
     */
    private fun TextView.setAgeRangTagForView() {
        val ageRange = when (id) {
            R.id.tv_before_18 -> AgeRange.Between_16_17
            R.id.tv_18_24 -> AgeRange.Between_18_24
            R.id.tv_25_29 -> AgeRange.Between_25_29
            R.id.tv_30_34 -> AgeRange.Between_30_34
            R.id.tv_35_39 -> AgeRange.Between_35_39
            // The outer items carry one fixed range each: tv_before_18 reports Between_16_17 and
            // tv_after_40 reports Between_40_44.
            R.id.tv_after_40 -> AgeRange.Between_40_44
            R.id.tv_before_13 -> AgeRange.LessEqual_13
            else -> AgeRange.Unknown
        }
        tag = ageRange
        rangeViewMap[ageRange] = this
    }

    /**
     * Relabels the view tagged with ageRange; nothing happens if no view has that range, e.g.
     * LessEqual_13 when with13Range is false.
     */
    fun setRangeText(ageRange: AgeRange, @StringRes resId : Int) {
        rangeViewMap[ageRange]?.let {
            it.text = context.getString(resId)
        }
    }

    @SuppressLint("ResourceAsColor")
    fun updateItemStyle(tv: TextView, enable: Boolean) {
        if (layoutStyle == 0) {
            return
        }
        // Here enable means not chosen: unchosen items get black regular text, the chosen
        // (disabled) one orange bold text.
        if (enable) {
            tv.setTextColor(context.resources.getColor(R.color.color_000000))
            tv.typeface = Typeface.DEFAULT
        } else {
            tv.setTextColor(context.resources.getColor(R.color.color_FF5A00))
            tv.typeface = Typeface.DEFAULT_BOLD
        }
    }

    fun getAgeRange(): AgeRange {
        return selectedAgeRange
    }

    /**
     * Disabling the clicked view marks it as the choice; a disabled view gets no further clicks
     * until another item is picked and re-enables it.
     */
    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
        for (vi in ageViews) {
            val enable = v != vi
            vi.isEnabled = enable
            updateItemStyle(vi, enable)
        }
        v?.let {
            val ageRange = it.tag as AgeRange
            // Styling has already moved to the clicked view, but an Unknown tag leaves the stored
            // range and the listener untouched.
            if (ageRange != AgeRange.Unknown) {
                selectedAgeRange = ageRange
                ageSelectListener?.onAgeSelected(ageRange)
            }
        }
    }

    fun setAgeSelectListener(listener: OnAgeSelectListener) {
        ageSelectListener = listener
    }

    /**
     * Shows a preset choice without calling the listener; a range that no view carries leaves
     * every item enabled.
     */
    fun setDefaultAgeRange(ageRange: AgeRange) {
        selectedAgeRange = ageRange
        for (v in ageViews) {
            val enable = v.tag != ageRange
            v.isEnabled = enable
            updateItemStyle(v, enable)
        }
    }

    interface OnAgeSelectListener {
        fun onAgeSelected(ageRange: AgeRange)
    }
}
