/*
 * Builds and runs a bottom-sheet date picker. The constructor inflates the layout, applies
 * PickerOptions to its labels and buttons, sets up the WheelTimeView wheels and, when isDialog is
 * set, wraps everything in a PickerDialog. initViews or submitSelection parses the wheels' text
 * back into currentDate, and onClick routes close and go-next taps by view tag to the options'
 * action listener before dismissing. hasNextStep is recomputed from the chosen year and decides
 * whether go-next reports onNext or onSubmit.
 */
package app.pelnefen

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.pelnefen.util.MonthNames
import app.consent.ui.LoginPolicyText
import app.settings.ssconfig.yearOf
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import ebooks.reader.mytopia.R
import java.text.ParseException
import java.util.Calendar
import java.util.Date

class TimePickerView(val context: Context, @JvmField val pickerOptions: PickerOptions) : View.OnClickListener {
    /**
     * Null when pickerOptions.isDialog is false, so showDialog and dismissDialog then do nothing.
     */
    val dialog: PickerDialog?
    lateinit var wheelTime: WheelTimeView
    /**
     * Only initViews and submitSelection assign this, and onClick reads it on cancel and go-next.
     * One of them must succeed before such a tap, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentDate: Date
    @JvmField
    var rootView: View? = null
    /**
     * Written only by checkNextStep; read by onClick to choose between onNext and onSubmit.
     */
    var hasNextStep = false

    init {
        val defaultDisplay = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

        rootView = LayoutInflater.from(context).inflate(R.layout.pickerview_time, null)
        val tvTitle = rootView!!.findViewById<TextView>(R.id.tv_title)
        val tvDesc = rootView!!.findViewById<TextView>(R.id.tv_description)
        val showDate = rootView!!.findViewById<TextView>(R.id.show_date)
        val hintDivider1 = rootView!!.findViewById<View>(R.id.hint_divider)
        val tvSubmit: TextView = rootView!!.findViewById(R.id.confirm_button)
        val ivClose: ImageView = rootView!!.findViewById(R.id.iv_close)
        val tvClose: TextView = rootView!!.findViewById(R.id.close_button)
        val llSetProfileTop: LinearLayout = rootView!!.findViewById(R.id.set_profile_top)
        val llColdStartBottom: LinearLayout = rootView!!.findViewById(R.id.cold_start_bottom)

        // onClick tells taps apart by these string tags, so both close views share TAG_CANCEL and
        // act the same.
        ivClose.tag = TAG_CANCEL
        tvClose.tag = TAG_CANCEL
        val goNextButton = rootView!!.findViewById<LinearLayout>(R.id.go_next)
        goNextButton.tag = TAG_GO_NEXT
        goNextButton.setOnClickListener(this)

        tvClose.visibility = if (pickerOptions.showCloseButton) View.VISIBLE else View.GONE
        ivClose.visibility = if (pickerOptions.showCloseIcon) View.VISIBLE else View.GONE
        tvClose.setOnClickListener(this)
        ivClose.setOnClickListener(this)

        showDate.visibility = View.VISIBLE
        hintDivider1.visibility = View.VISIBLE

        llSetProfileTop.visibility = if (pickerOptions.showSetProfileTop) View.VISIBLE else View.GONE
        llColdStartBottom.visibility = if (pickerOptions.showColdStartBottom) View.VISIBLE else View.GONE
        tvSubmit.text = pickerOptions.confirmText

        if (TextUtils.isEmpty(pickerOptions.title)) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = pickerOptions.title
        }

        if (TextUtils.isEmpty(pickerOptions.description)) {
            tvDesc.visibility = View.GONE
        } else {
            tvDesc.visibility = View.VISIBLE
            tvDesc.text = pickerOptions.description
        }
        // pickerOptions.date must be non-null when the view is built, or this throws
        // NullPointerException; the label and next-step flag start from it and are refreshed below
        // if setRangDate moves the date.
        val initialDate = pickerOptions.date!!.time
        checkNextStep(initialDate)
        updateDateLabel(rootView, initialDate)

        val tvBottomTips = rootView!!.findViewById<TextView>(R.id.tv_bottom_tips)
        if (pickerOptions.showBottomTips) {
            LoginPolicyText.bindPolicyLinks(
                tvBottomTips,
                OpenTermsAction(this),
                OpenPrivacyAction(this)
            )
            tvBottomTips.visibility = View.VISIBLE
        } else {
            tvBottomTips.visibility = View.GONE
        }

        val tvLeftTimes = rootView!!.findViewById<TextView>(R.id.tv_left_times)
        val leftNum = pickerOptions.leftTimes
        if (leftNum >= 0) {
            tvLeftTimes.text = context.getString(R.string.profile_edit_agerange_popup_lefttime, leftNum)
            tvLeftTimes.visibility = View.VISIBLE
        } else {
            tvLeftTimes.visibility = View.GONE
        }

        val timepickerView = rootView!!.findViewById<LinearLayout>(R.id.timepicker)
        timepickerView.setBackgroundColor(Color.WHITE)
        // The wheels are built before the range checks because setRangDate writes into wheelTime.
        wheelTime = WheelTimeView(timepickerView, pickerOptions.type, 17, 16, pickerOptions.wheelMode)

        if (pickerOptions.timeSelectChangeListener != null) {
            // The wheel change callback is attached only when someone listens for changes.
            wheelTime.selectChangeCallback = WheelDateListener(this)
        }
        wheelTime.showLabels = false

        val startDate = pickerOptions.startDate
        val endDate = pickerOptions.endDate
        // Each branch ends in setRangDate; the branches differ only in the check that runs first.
        // A failed require throws IllegalArgumentException with its message, so a start after the
        // end, a start year below 1900 or an end year above 2100 stops construction.
        if (startDate != null && endDate != null) {
            require(startDate.timeInMillis <= endDate.timeInMillis) { "startDate can't be later than endDate" }
            setRangDate()
        } else if (startDate != null) {
            require(startDate[Calendar.YEAR] >= 1900) { "The startDate can not as early as 1900" }
            setRangDate()
        } else if (endDate != null) {
            require(endDate[Calendar.YEAR] <= 2100) { "The endDate should not be later than 2100" }
            setRangDate()
        } else {
            setRangDate()
        }

        // Reread after setRangDate, which may have replaced pickerOptions.date with the start or
        // end date.
        val date = pickerOptions.date
        if (date == null) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            wheelTime.setPicker(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], calendar[Calendar.SECOND])
        } else {
            wheelTime.setPicker(date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH], date[Calendar.HOUR_OF_DAY], date[Calendar.MINUTE], date[Calendar.SECOND])
            // The date may have moved since the first checkNextStep and updateDateLabel calls, so
            // both run again with the final value.
            checkNextStep(date.time)
            updateDateLabel(rootView, date.time)
        }

        wheelTime.setTextXOffset(0, 0, 0, 0, 0, 0)
        wheelTime.setCyclic(false)
        wheelTime.setDividerColor(-0x2a2a2b)
        wheelTime.setDividerType(pickerOptions.dividerType)
        wheelTime.setLineSpacingMultiplier(3f)
        wheelTime.setTextColorOut(-0xd5d5d6)
        wheelTime.setTextColorCenter(-0xd5d5d6)
        wheelTime.setCenterLabel(false)
        setNextButtonEnabled(pickerOptions.nextEnabled)

        val v1 = rootView!!.findViewById<View>(R.id.new_type_margin_1)
        val v2 = rootView!!.findViewById<View>(R.id.new_type_margin_2)
        v1.visibility = View.GONE
        v2.visibility = View.GONE

        // Making the root at least as wide as the screen lets the sheet span the full width.
        rootView!!.minimumWidth = defaultDisplay.width

        if (pickerOptions.isDialog) {
            val pickerDialog = PickerDialog(context, R.style.pelnefenPickerStyle)
            dialog = pickerDialog
            pickerDialog.setContentView(rootView)

            // With this set, back and home key-downs are consumed, so outside touches (when
            // cancelable) and the close views are left to end the dialog.
            pickerDialog.loopBackKeys = true
            val cancelable = pickerOptions.cancelable
            pickerDialog.setCanceledOnTouchOutside(cancelable)
            pickerDialog.setCancelable(cancelable)

            val window = pickerDialog.window
            if (window != null) {
                // Gravity BOTTOM or START with x and y of 0 pins the window to the bottom-left
                // corner with no offset.
                window.setGravity(Gravity.BOTTOM or Gravity.START)
                val layoutParams = window.attributes
                layoutParams.x = 0
                layoutParams.y = 0
                window.attributes = layoutParams
            }
        } else {
            dialog = null
        }
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * For example, with nextStepYear 2000 a date in 1999 gives false and go-next calls onSubmit,
     * while any date in 2000 or later gives true and calls onNext.
     */
    fun checkNextStep(currentDate: Date) {
        val year = yearOf(currentDate)
        hasNextStep = year >= pickerOptions.nextStepYear
    }

    /**
     * 完成
     */
    fun submitSelection() {
        // Without a timeSelectListener nothing is parsed and currentDate keeps its earlier value.
        // On a ParseException the trace is printed and neither listener is told.
        if (pickerOptions.timeSelectListener != null) {
            try {
                val str = wheelTime.getTimeText()
                currentDate = WheelTimeView.dateFormatter.parse(str)
                pickerOptions.timeSelectListener!!.onDateSelect(currentDate, null)
                pickerOptions.timeSelectChangeListener?.onDateSelected(currentDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Besides swapping the background, this turns clickability off, so a disabled go-next never
     * reaches onClick. A null rootView makes the call a no-op.
     */
    fun setNextButtonEnabled(enabled: Boolean) {
        val button = rootView?.findViewById<LinearLayout>(R.id.go_next)
        if (enabled) {
            button?.setBackgroundResource(R.drawable.shape_black_btn)
            button?.isClickable = true
        } else {
            button?.setBackgroundResource(R.drawable.shape_black_btn_unselected)
            button?.isClickable = false
        }
    }

    /**
     * 设置可以选择的时间范围
     */
    fun setRangDate() {
        // The range goes to the wheels first, then the default date is forced into it. For
        // example, with a start in 2000, an end in 2010 and a date in 1995 (or none), the date
        // becomes the start. With only a start it always becomes the start, with only an end it
        // always becomes the end, and with neither it is left alone.
        val startDate = pickerOptions.startDate
        val endDate = pickerOptions.endDate
        wheelTime.setRangeDate(startDate, endDate)
        if (startDate != null && endDate != null) {
            // 如果设置了起始和终点时间，检查默认时间是否在起始与终点之间，若不是，则设置默认为起始时间.
            val date = pickerOptions.date
            if (date == null || date.timeInMillis < startDate.timeInMillis || date.timeInMillis > endDate.timeInMillis) {
                pickerOptions.date = startDate
            }
        } else if (startDate != null) {
            // 没有设置终点时间的时候，默认时间设为起始时间.
            pickerOptions.date = startDate
        } else if (endDate != null) {
            pickerOptions.date = endDate
        }
    }

    /**
     * 设置日期
     */
    fun updateDateLabel(view: View?, date: Date) {
        val currentTime = Calendar.getInstance()
        currentTime.time = date
        // Calendar.MONTH counts from 0, so it indexes MonthNames.NAMES directly. March 5, 2001
        // gives month 2, and the label is NAMES[2] followed by " 5 2001".
        val year = currentTime[Calendar.YEAR]
        val month = currentTime[Calendar.MONTH]
        val day = currentTime[Calendar.DAY_OF_MONTH]
        val ds = MonthNames.NAMES[month] + ' ' + day + ' ' + year
        // view must be non-null and contain the show_date TextView, which the inflated layout
        // provides.
        val showDateTextView = view!!.findViewById<TextView>(R.id.show_date)
        showDateTextView.text = ds
    }

    fun showDialog() {
        dialog?.show()
    }

    /**
     * Reads the wheels' starting date into currentDate and tells the select listeners, as a pick
     * would, so the labels and the next step match the wheels before the dialog shows.
     */
    fun initViews() {
        try {
            // Parsing with the same dateFormatter that submitSelection uses keeps currentDate in
            // the format the wheels produce.
            currentDate = WheelTimeView.dateFormatter.parse(wheelTime.getTimeText())
            pickerOptions.timeSelectListener?.onDateSelect(currentDate, null)
            pickerOptions.timeSelectChangeListener?.onDateSelected(currentDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        // The click is reported to ClickAgent before any tag is handled.
        ClickAgent.onClick(v)
        // The tag is cast to String, so a view whose tag is some other type would throw
        // ClassCastException here.
        val tag = v?.tag as String?
        if (TAG_SUBMIT == tag) {
            submitSelection()
        } else if (TAG_CANCEL == tag) {
            pickerOptions.actionListener?.onCancel(currentDate)
        } else if (TAG_GO_NEXT == tag) {
            // With no actionListener, go-next only dismisses.
            pickerOptions.actionListener?.let {
                if (hasNextStep) {
                    it.onNext(currentDate)
                } else {
                    it.onSubmit(currentDate)
                }
            }
        }
        // Every tap that reaches onClick dismisses the dialog, whatever its tag.
        dismissDialog()
    }

    /**
     * A Dialog that can swallow key presses; the picker sets loopBackKeys right after creating it.
     */
    class PickerDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
        // When set, back and home key presses are swallowed
        var loopBackKeys = false

        override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
            // Returning true marks the event handled, so for these two keys the Dialog's default
            // handling in super.onKeyDown never runs.
            if (loopBackKeys && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)) {
                return true
            }
            return super.onKeyDown(keyCode, event)
        }
    }

    companion object {

        /**
         * View tags that onClick compares against to pick the action.
         */
        private const val TAG_CANCEL = "cancel"
        private const val TAG_GO_NEXT = "go_next"
        private const val TAG_SUBMIT = "submit"
    }
}
