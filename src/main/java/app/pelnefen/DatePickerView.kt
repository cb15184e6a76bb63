/*
 * Builds a birth-date picker from a WheelTimeConfig. The constructor inflates the layout, checks
 * and clamps the configured range, and seeds a WheelTimeView with the selected date. When
 * configured, it also wraps the view in a dialog that swallows Back and Home. The companion's
 * parseWheelDate turns a string in WheelTimeView.dateFormatter's format into a Date, and hideHint
 * undoes the warning style. Each failed age check on Next shows a warning; the second failure
 * stores the date in LocalConfig and disables Next. hintVisible and nextCount are the state that
 * showHint, hideHint and onClick share.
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
import androidx.core.content.ContextCompat
import app.pelnefen.util.MonthNames
import app.jalrimex.PelneFenHelper.INSTANCE as PelneFenHelper
import app.consent.ui.LoginPolicyText
import app.image.LocalConfig
import app.util2.AppUtils
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.baselib.base.BaseApplication
import ebooks.reader.mytopia.R
import push.util.PushUtils
import java.util.Calendar
import java.util.Date

/**
 * Wraps the inflated picker layout, the wheel and, when options.cyclic is set, an PelneFenDialog.
 * The Next button runs the age check against options.endYear.
 */
class DatePickerView(val context: Context, mPickerOptions: WheelTimeConfig) : View.OnClickListener {
    /**
     * Assigned once in init and never cleared, so the null-safe lookups elsewhere are no-ops only
     * if it were nulled from outside.
     */
    @JvmField
    var contentView: View? = null

    /**
     * Read by onClick for every cancel and next tap; reading it before anything has assigned it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var currentDate: Date
    /**
     * Reused by parseWheelDate as a scratch calendar; its last successful value is also the
     * fallback result when parsing fails.
     */
    lateinit var tempCalendar: Calendar
    lateinit var nowCalendar: Calendar

    /**
     * Read throughout: range dates, selected date (minDate), the age threshold (endYear) and the
     * listener (dateFormatter).
     */
    @JvmField
    val options: WheelTimeConfig
    lateinit var wheelTime: WheelTimeView //自定义控件
    var dialog: PelneFenDialog? = null
    /**
     * Guards showHint so that repeated rejections do not reapply the warning style; hideHint
     * resets it.
     */
    private var hintVisible: Boolean = false
    /**
     * Counts rejected Next taps. It is private and nothing here resets it, so once it reaches 2,
     * hideHint stops restoring the normal style.
     */
    private var nextCount: Int = 0

    /**
     * Swaps the background drawable and clickable flag together; with clickable false, taps on the
     * layout no longer reach onClick.
     */
    fun setNextButtonEnabled(canBeNext: Boolean) {
        val nextLayout = contentView?.findViewById<LinearLayout>(R.id.go_next)
        if (canBeNext) {
            nextLayout?.setBackgroundResource(R.drawable.shape_black_btn_2)
            nextLayout?.isClickable = true
        } else {
            nextLayout?.setBackgroundResource(R.drawable.shape_black_btn_unselected_2)
            nextLayout?.isClickable = false
        }
    }

    // 设置WheelTime的起止日期，并把选中日期调整到起止日期范围内
    fun adjustSelectedDate() {
        wheelTime.setRangeDate(
            options.maxDate,
            options.defaultDate
        )
        // maxDate acts as the lower bound and defaultDate as the upper bound here, matching the
        // order passed to setRangeDate above.
        val startDate = options.maxDate
        val endDate = options.defaultDate
        if (startDate != null && endDate != null) {
            val currentDate = options.minDate
            // A missing or out-of-range selection falls back to the lower bound (maxDate), not to
            // the nearer bound.
            if (currentDate == null ||
                currentDate.timeInMillis < startDate.timeInMillis ||
                currentDate.timeInMillis > endDate.timeInMillis
            ) {
                options.minDate = options.maxDate
            }
        } else if (startDate != null) {
            options.minDate = startDate
        } else if (endDate != null) {
            options.minDate = endDate
        }
    }

    init {
        // The display is only used later to stretch contentView to the full screen width.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = wm.defaultDisplay

        options = mPickerOptions
        val layoutRes = R.layout.pickerview_time_mt
        contentView = LayoutInflater.from(context).inflate(layoutRes, null)
        val tv_title: TextView = contentView!!.findViewById<TextView>(R.id.tv_title)
        val tv_description = contentView!!.findViewById<TextView>(R.id.tv_description)
        val showDate = contentView!!.findViewById<TextView>(R.id.show_date)
        val hintDivider = contentView!!.findViewById<View>(R.id.hint_divider)
        val tv_submit = contentView!!.findViewById<TextView>(R.id.confirm_button)
        val iv_cancel = contentView!!.findViewById<ImageView>(R.id.iv_close)
        iv_cancel.tag = "cancel"
        val goNext = contentView!!.findViewById<LinearLayout>(R.id.go_next)
        goNext.tag = "go_next"
        goNext.setOnClickListener(this)

        // The close icon appears only when isLunar is set; its tag routes taps to the cancel
        // branch of onClick.
        iv_cancel.visibility = if (mPickerOptions.isLunar) View.VISIBLE else View.GONE
        iv_cancel.setOnClickListener(this)
        showDate.visibility = View.VISIBLE
        hintDivider.visibility = View.VISIBLE
        tv_submit.text = mPickerOptions.submitText
        if (TextUtils.isEmpty(mPickerOptions.title)) {
            tv_title.visibility = View.GONE
        } else {
            tv_title.visibility = View.VISIBLE
            tv_title.text = mPickerOptions.title
        }
        if (TextUtils.isEmpty(mPickerOptions.cancelText)) {
            tv_description.visibility = View.GONE
        } else {
            tv_description.visibility = View.VISIBLE
            tv_description.text = mPickerOptions.cancelText
        }

        // minDate must be non-null when the picker is built, otherwise this throws before any
        // range handling.
        val date = mPickerOptions.minDate!!.time
        updateDateText(contentView, date)
        val bottomTips = contentView!!.findViewById<TextView>(R.id.tv_bottom_tips)
        // Term and privacy links are bound only when dividerShown is true; otherwise the tips line
        // is hidden.
        if (mPickerOptions.dividerShown) {
            LoginPolicyText.bindPolicyLinks(
                bottomTips,
                OpenSplashTermsAction(this),
                OpenSplashPrivacyAction(this)
            )
            bottomTips.visibility = View.VISIBLE
        } else {
            bottomTips.visibility = View.GONE
        }
        val wheelView = contentView!!.findViewById<LinearLayout>(R.id.timepicker)
        wheelView.setBackgroundColor(Color.WHITE)
        wheelTime = WheelTimeView(
            wheelView,
            mPickerOptions.visibleFields,
            Gravity.CENTER,
            16,
            mPickerOptions.startYear
        )
        // The change callback is installed only when a yearListener is configured.
        if (mPickerOptions.yearListener != null) {
            wheelTime.selectChangeCallback = SplashDateListener(this)
        }
        wheelTime.isLunarCalendar = false

        val startDate = mPickerOptions.maxDate
        val endDate = mPickerOptions.defaultDate
        // Each branch first checks the bounds it has, then calls adjustSelectedDate; a failed
        // require throws IllegalArgumentException from the constructor.
        if (startDate != null && endDate != null) {
            require(startDate.timeInMillis <= endDate.timeInMillis) { "startDate can't be later than endDate" }
            adjustSelectedDate()
        } else if (startDate != null) {
            require(startDate.get(Calendar.YEAR) >= 1900) { "The startDate can not as early as 1900" }
            adjustSelectedDate()
        } else if (endDate != null) {
            require(endDate.get(Calendar.YEAR) <= 2100) { "The endDate should not be later than 2100" }
            adjustSelectedDate()
        } else {
            adjustSelectedDate()
        }

        val calendar = Calendar.getInstance()
        val selectedDate = mPickerOptions.minDate
        val year: Int
        val month: Int
        val day: Int
        val h: Int
        val m: Int
        val s: Int
        // The selected date is split into fields so the wheel starts on it; with no selection it
        // starts on the current moment.
        if (selectedDate == null) {
            calendar.setTimeInMillis(System.currentTimeMillis())
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DATE)
            h = calendar.get(Calendar.HOUR_OF_DAY)
            m = calendar.get(Calendar.MINUTE)
            s = calendar.get(Calendar.SECOND)
        } else {
            year = selectedDate.get(Calendar.YEAR)
            month = selectedDate.get(Calendar.MONTH)
            day = selectedDate.get(Calendar.DATE)
            h = selectedDate.get(Calendar.HOUR_OF_DAY)
            m = selectedDate.get(Calendar.MINUTE)
            s = selectedDate.get(Calendar.SECOND)
        }
        wheelTime.setSelectedTime(year, month, day, h, m, s)
        wheelTime.setTextXOffset(
            0,
            0,
            0,
            0,
            0,
            0
        )
        wheelTime.setCyclic(false)

        wheelTime.setDividerColor(-0x2A2A2B)
        wheelTime.setDividerType(mPickerOptions.fillStyle)
        wheelTime.setLineSpacingMultiplier(3.0f)
        wheelTime.setTextColorCenter(-0xD5D5D6)
        wheelTime.setTextColorOut(-0xD5D5D6)
        wheelTime.setCenterLabel(false)
        // A disabled config starts with Next locked and the warning shown; hideHint checks
        // disabled, so this warning cannot be cleared.
        if (mPickerOptions.disabled) {
            setNextButtonEnabled(false)
            showHint()
        }
        contentView!!.minimumWidth = dm.width

        // keyBlocked makes the dialog swallow Back and Home, while labelVisible alone decides
        // whether an outside tap or cancel closes it.
        if (mPickerOptions.cyclic) {
            dialog = PelneFenDialog(context, R.style.pelnefenPickerStyle)
            val dialog = this.dialog!!
            dialog.setContentView(contentView!!)
            dialog.keyBlocked = true
            dialog.setCanceledOnTouchOutside(mPickerOptions.labelVisible)
            dialog.setCancelable(mPickerOptions.labelVisible)
            // Pins the window to the bottom-start corner with zero offset, so together with the
            // full-width minimum the sheet spans the bottom edge.
            dialog.window?.also {
                it.setGravity(Gravity.START or Gravity.BOTTOM)
                val wmLayoutParams = it.attributes.also {
                    it.x = 0
                    it.y = 0
                }
                it.attributes = wmLayoutParams
            }
        }
        // Created last, so parseWheelDate must not run before construction has finished.
        nowCalendar = Calendar.getInstance()
        tempCalendar = Calendar.getInstance()
    }

    /**
     * Shows "<month name> <year>". MonthNames.names is indexed by Calendar.MONTH, which runs 0–11
     * with January at 0. The cast throws if show_date is missing from the view.
     */
    fun updateDateText(contentView: View?, date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val monthEnglish = MonthNames.names[month]
        val dateText = "$monthEnglish $year"
        (contentView?.findViewById<View>(R.id.show_date) as TextView).text = dateText
    }

    /**
     * Recolours the date and divider with the status colour and reveals the unsuitable-age
     * message. Calling it again while shown does nothing.
     */
    private fun showHint() {
        if (hintVisible) {
            return
        }
        val showDate = contentView?.findViewById<TextView>(R.id.show_date)
        val hintDivider = contentView?.findViewById<View>(R.id.hint_divider)
        val hintUnsuitable = contentView?.findViewById<TextView>(R.id.hint_unsuitable)

        showDate?.setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.status_S3))
        hintDivider?.setBackgroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.status_S3))
        hintUnsuitable?.visibility = View.VISIBLE

        hintVisible = true
    }

    override fun onClick(v: View?) {
        ClickAgent.onClick(v);
        // Routing depends on the tags set in init: "cancel" on the close icon and "go_next" on the
        // Next layout.
        val tag = v?.tag as String?
        val listener = options.dateFormatter
        if ("cancel" == tag) {
            listener?.onCancel(currentDate)
            dialog?.dismiss()
        } else if ("go_next" == tag) {
            // With no listener configured, Next does nothing: no age check, no counting and no
            // dismissal.
            if (listener != null) {
                val ageForBirthday = AppUtils.ageForBirthday(currentDate)
                // Passing needs an age of at least endYear; for example, an age of 12 against an
                // endYear of 13 goes to the rejected branch.
                val result = ageForBirthday >= options.endYear
                if (result) {
                    listener.onAgeConfirmed(currentDate)
                    dialog?.dismiss()
                } else {
                    listener.onAgeRejected(currentDate)

                    nextCount++
                    showHint()
                    // The first rejection only warns. The second stores the date and locks Next.
                    // MONTH is stored 0-based as Calendar returns it.
                    if (nextCount >= 2) {
                        PelneFenHelper.markUnder13Time()
                        val calendar = Calendar.getInstance().also {
                            it.time = currentDate
                        }
                        LocalConfig.getInstance().also {
                            it.putInt(
                                "last_set_age_range_under_13_year",
                                calendar.get(Calendar.YEAR)
                            )
                            it.putInt(
                                "last_set_age_range_under_13_month",
                                calendar.get(Calendar.MONTH)
                            )
                            it.putInt(
                                "last_set_age_range_under_13_day",
                                calendar.get(Calendar.DAY_OF_MONTH)
                            )
                        }
                        setNextButtonEnabled(false)
                    }
                }
            }
        }
    }

    companion object {
        // 选择变化后若尚未连续两次未满年龄，则恢复提示前的样式
        @JvmStatic
        fun hideHint(datePickerView: DatePickerView) {
            // Restores the normal style only while a warning is showing, fewer than two rejections
            // have happened and the config is not disabled. INVISIBLE keeps the message's space in
            // the layout.
            if (datePickerView.hintVisible && datePickerView.nextCount < 2 && !datePickerView.options.disabled) {
                val showDate = datePickerView.contentView?.findViewById<TextView>(R.id.show_date)
                val hintDivider = datePickerView.contentView?.findViewById<View>(R.id.hint_divider)
                val hintUnsuitable = datePickerView.contentView?.findViewById<TextView>(R.id.hint_unsuitable)

                showDate?.setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.texticon_T1))
                hintDivider?.setBackgroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.texticon_T1))
                hintUnsuitable?.visibility = View.INVISIBLE

                datePickerView.hintVisible = false
            }
        }

        @JvmStatic
        fun parseWheelDate(datePickerView: DatePickerView, s: String): Date {
            // The time of day is zeroed. For a year before the current one, the day is moved to
            // the last day of that month; for example, a parsed February day in an earlier
            // non-leap year becomes the 28th. Dates in the current year keep their day.
            return kotlin.runCatching {
                val nowCalendar = datePickerView.nowCalendar
                nowCalendar.timeInMillis = System.currentTimeMillis()
                val nowYear = nowCalendar.get(Calendar.YEAR)
                val nowMonth = nowCalendar.get(Calendar.MONTH)
                val date = WheelTimeView.dateFormatter.parse(s)
                datePickerView.tempCalendar.time = date
                datePickerView.tempCalendar.set(Calendar.HOUR_OF_DAY, 0)
                datePickerView.tempCalendar.set(Calendar.MINUTE, 0)
                datePickerView.tempCalendar.set(Calendar.SECOND, 0)
                // Only a year earlier than nowYear passes this test, because the first clause
                // already rules out the current year.
                if (datePickerView.tempCalendar.get(Calendar.YEAR) < nowYear &&
                    (datePickerView.tempCalendar.get(Calendar.YEAR) != nowYear ||
                        datePickerView.tempCalendar.get(Calendar.MONTH) < nowMonth)
                ) {
                    datePickerView.tempCalendar.set(
                        Calendar.DAY_OF_MONTH,
                        datePickerView.tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    )
                }
                datePickerView.tempCalendar.time
            }.run {
                // On failure the error is reported, and the previous value of tempCalendar is
                // returned instead of throwing, so callers always get a Date.
                if (isSuccess) {
                    getOrNull()!!
                } else {
                    val errorMsg = exceptionOrNull()?.message

                    val msg = "get date from wheel failed, error msg: $errorMsg"
                    PushUtils.reportUnreachable(msg)
                    datePickerView.tempCalendar.time
                }
            }
        }
    }

    class PelneFenDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
        var keyBlocked = false

        override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
            // Returning true consumes the key, so the dialog's default Back handling is skipped
            // while keyBlocked is set.
            return if (keyBlocked && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)) {
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        }
    }
}
