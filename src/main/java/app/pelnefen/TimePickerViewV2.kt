/*
 * Builds an age-gate date picker: it inflates a layout, fills the title, description, bottom tips
 * and a date label from PickerOptions, then sets up WheelTime wheels held to an optional start/end
 * range, and can wrap everything in a dialog that consumes back-key presses. wheelTime must be
 * assigned before applyDateRange runs, because that method narrows the wheels and may rewrite
 * pickerOptions.date, which is then read as the initial selection. currentDate and limitReached
 * are shared state: both are set from the initial date and read again from the wheels when GO NEXT
 * is tapped. onClick routes taps by view tag to submit, cancel or the two limit callbacks, then
 * dismisses the dialog.
 */
package app.pelnefen

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.pelnefen.util.MonthNames
import app.consent.ui.LoginPolicyText
import app.image.LogUtils2
import app.settings.ssconfig.getYear
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import ebooks.reader.mytopia.R
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 * 自定义时间选择器 V2 版本
 *
 * - 显示当前所选日期
 * - 提供"GO NEXT"按钮用于下一步操作
 *
 * 用于年龄门的日期选择场景
 */
class TimePickerViewV2(
    /**
     * 调用该组件的上下文环境
     */
    val context: Context,
    /**
     * 选择器选项封装类
     */
    @JvmField
    val pickerOptions: PickerOptions
) : View.OnClickListener {
    /**
     * 日期选择器视图
     */
    @JvmField
    var pickerView: View? = null
    
    /**
     * 滚轮时间选择器
     */
    lateinit var wheelTime: WheelTime
    
    /**
     * 选择器对话框
     */
    var dialog: PickerDialog? = null
    
    /**
     * 当前选择的日期
     */
    lateinit var currentDate: Date
    
    /**
     * 所选日期对应的年龄是否已达到 pickerOptions.ageLimit
     */
    var limitReached: Boolean = false

    init {
        // 初始化选择器视图
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay // 获取屏幕宽度
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.pickerview_time_v2, null)
        pickerView = view

        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tv_description = view.findViewById<TextView>(R.id.tv_description)
        // 显示当前所选日期
        val showDate = view.findViewById<TextView>(R.id.show_date)
        // 在标题和时间选择器之间的分割线
        val hintDivider = view.findViewById<View>(R.id.hint_divider)
        // "GO NEXT" 按钮上的文字
        val btnSubmit = view.findViewById<TextView>(R.id.confirm_button)

        val goNextBtn = view.findViewById<View>(R.id.go_next)
        // onClick matches on this tag. Only this view gets a listener here, so the "submit" and
        // "cancel" branches run only if other code attaches this instance to views with those
        // tags.
        goNextBtn.setTag("go_next")
        goNextBtn.setOnClickListener(this)
        showDate.setVisibility(View.VISIBLE)
        hintDivider.setVisibility(View.VISIBLE)

        btnSubmit.setText(pickerOptions.confirmText)

        // TextUtils.isEmpty is true for null as well as "", so either hides the title instead of
        // leaving a blank row. The description below follows the same rule.
        if (TextUtils.isEmpty(pickerOptions.titleText)) {
            tvTitle.setVisibility(View.GONE)
        } else {
            tvTitle.setVisibility(View.VISIBLE)
            tvTitle.setText(pickerOptions.titleText)
        }

        if (TextUtils.isEmpty(pickerOptions.descriptionText)) {
            tv_description.setVisibility(View.GONE)
        } else {
            tv_description.setVisibility(View.VISIBLE)
            tv_description.setText(pickerOptions.descriptionText)
        }

        val tavTipsView = view.findViewById<TextView>(R.id.tv_bottom_tips)
        // When tips are off, no policy links or long-click listener are bound at all.
        if (pickerOptions.showBottomTips) {
            // 绑定政策链接点击事件
            LoginPolicyText.bindPolicyLinks(tavTipsView, OpenPelneFenTermsAction(this), BottomTipsLongClickListener(this))
            tavTipsView.setVisibility(View.VISIBLE)
        } else {
            tavTipsView.setVisibility(View.GONE)
        }


        val timePickerView = view.findViewById<LinearLayout>(R.id.timepicker)
        // 初始化时间选择器的滚轮
        wheelTime = WheelTime(timePickerView, pickerOptions.type, 17, 16, pickerOptions.wheelStyle)
        // 设置日期变化监听器
        if (pickerOptions.timeSelectChangeListener != null) {
            // The wheel callback is attached only when a change listener exists. Without one,
            // limitReached keeps its initial value until GO NEXT reads the wheels.
            wheelTime.selectChangedCallback = PelneFenDateListener(this)
        }
        wheelTime.isLunarCalendar = false

        val startYear: Int
        val endYear: Int
        val startDate = pickerOptions.startDate
        val endDate = pickerOptions.endDate

        // 如果设置了开始和结束日期，验证其合法性
        if (startDate != null && endDate != null) {
            // Equal start and end dates pass. A start later than the end makes require throw
            // IllegalArgumentException and aborts construction.
            require(startDate.getTimeInMillis() <= endDate.getTimeInMillis()) { "startDate can't be later than endDate" }
            applyDateRange() // 设置数字滚轮的范围
        } else if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR)
            // The year bounds are only checked when exactly one side of the range is set. A full
            // range is checked only for order.
            require(startYear >= 1900) { "The startDate can not as early as 1900" }
            applyDateRange() // 设置数字滚轮的范围
        } else if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR)
            require(endYear <= 2100) { "The endDate should not be later than 2100" }
            applyDateRange() // 设置数字滚轮的范围
        } else applyDateRange() // 设置数字滚轮的范围

        // 设置默认选中日期
        val calendar = Calendar.getInstance()
        var year: Int
        var month: Int
        var day: Int
        var h: Int
        var m: Int
        var s: Int
        // This is read after applyDateRange, so with a range it is the possibly adjusted date.
        // With no date and no range, the current clock time is used.
        if (pickerOptions.date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis())
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DAY_OF_MONTH)
            h = calendar.get(Calendar.HOUR_OF_DAY)
            m = calendar.get(Calendar.MINUTE)
            s = calendar.get(Calendar.SECOND)
        } else {
            val date = pickerOptions.date
            year = date.get(Calendar.YEAR)
            month = pickerOptions.date.get(Calendar.MONTH)
            day = pickerOptions.date.get(Calendar.DAY_OF_MONTH)
            h = pickerOptions.date.get(Calendar.HOUR_OF_DAY)
            m = pickerOptions.date.get(Calendar.MINUTE)
            s = pickerOptions.date.get(Calendar.SECOND)
        }
        // calendar holds the current time only in the null branch. The limit flag and the label
        // are computed from this Date before the wheels are positioned.
        currentDate = (pickerOptions.date ?: calendar).getTime()
        updateLimitFlag(currentDate)
        updateDateLabel(view, currentDate)
        // 设置默认时间
        wheelTime.setPicker(year, month, day, h, m, s)
        // 各滚轮的文字偏移均为 0
        wheelTime.setTextXOffset(0, 0, 0, 0, 0, 0)
        // 设置不循环滚动
        wheelTime.setCyclic(false)
        // 设置分割线颜色
        wheelTime.setDividerColor(-0x2a2a2b)
        // 设置分割线类型
        wheelTime.setDividerType(pickerOptions.dividerType)
        // 设置行间距倍数
        wheelTime.setLineSpacingMultiplier(3f)
        // 设置文字颜色
        wheelTime.setTextColorOut(-0xd5d5d6)
        wheelTime.setTextColorCenter(-0xd5d5d6)
        // 标签不只显示在选中项
        wheelTime.setCenterLabel(false)

        // 设置按钮初始状态
        setNextButtonEnabled(pickerOptions.nextEnabled)

        // 设置对话框显示位置（左下角）
        view.setMinimumWidth(display.getWidth())
        // Without isDialog, dialog stays null and the caller must host pickerView itself.
        // onClick's dismiss then does nothing.
        if (pickerOptions.isDialog) {
            dialog = PickerDialog(context, R.style.pelnefenPickerStyle)
            dialog!!.setContentView(view)
            // 拦截返回键和HOME键，确保用户必须完成日期选择
            dialog!!.interceptBackKey = true
            // 设置触摸外部和返回键是否可以关闭对话框
            dialog!!.setCanceledOnTouchOutside(pickerOptions.cancelable)
            dialog!!.setCancelable(pickerOptions.cancelable)
            val mDialogWindow = dialog!!.getWindow()
            if (mDialogWindow != null) {
                // 靠左下显示
                mDialogWindow.setGravity(Gravity.START or Gravity.BOTTOM)
                val lp = mDialogWindow.getAttributes()
                lp.x = 0 // 新位置X坐标
                lp.y = 0 // 新位置Y坐标
                mDialogWindow.setAttributes(lp)
            }
        }
    }

    /**
     * 根据选择的日期更新年龄限制标志
     * 年龄达到 pickerOptions.ageLimit 时为 true，否则为 false
     */
    fun updateLimitFlag(date: Date?) {
        // The value getYear returns is compared inclusively. For example, with ageLimit 18, a
        // result of 18 sets true and 17 sets false.
        val age = getYear(date)
        // 根据配置的最小年龄设置限制标志
        this.limitReached = age >= pickerOptions.ageLimit
    }

    /**
     * 提交选择结果
     * 返回用户选择的日期，并触发日期变化监听器
     */
    fun submitResult() {
        if (pickerOptions.timeSelectListener != null) {
            try {
                // The wheel text is parsed with the shared WheelTime format. On a ParseException,
                // currentDate is left as it was and neither listener is called.
                val date = WheelTime.dateFormat.parse(wheelTime.getTime())
                currentDate = date
                pickerOptions.timeSelectListener.onTimeSelect(date, null)

                // 触发日期变化监听器
                pickerOptions.timeSelectChangeListener.onTimeSelectChanged(date)
            } catch (e: ParseException) {
                LogUtils2.errorLogAlt(TAG, "return data failed, error msg: " + e.message)
            }
        }
    }

    /**
     * 点击事件处理
     */
    override fun onClick(v: View?) {
        // Reported before routing, so every tap is recorded whatever its tag.
        ClickAgent.onClick(v)
        // A view without a tag matches no branch and only dismisses the dialog.
        val tag = v?.getTag() as String?
        if ("submit" == tag) {
            // 提交选择
            submitResult()
        } else if ("cancel" == tag) {
            // 取消选择，调用取消回调
            pickerOptions.pelneFenListener?.onCancel(currentDate)
        } else if ("go_next" == tag) {
            // 进行下一步操作
            val clickHandler = pickerOptions.pelneFenListener
            clickHandler?.let {
                // The date and limitReached are read again from the wheels before deciding.
                try {
                    // On a parse failure, the previous currentDate and limitReached stay in force
                    // and one of the two callbacks is still called with them.
                    currentDate = WheelTime.dateFormat.parse(wheelTime.getTime())
                    updateLimitFlag(currentDate)
                } catch (e: ParseException) {
                    LogUtils2.errorLogAlt(TAG, "read wheel date failed, error msg: " + e.message)
                }
                // Exactly one of the two callbacks runs, and only when pelneFenListener is set.
                if (limitReached) {
                    // 已达到年龄限制
                    it.onLimitReached(currentDate)
                } else {
                    // 未达到年龄限制
                    it.onLimitNotReached(currentDate)
                }
            }
        }
        // Runs after every routed click, including GO NEXT, so the dialog closes whichever limit
        // callback fired.
        dialog?.dismiss()
    }

    /**
     * 设置下一步按钮的启用状态
     */
    fun setNextButtonEnabled(enabled: Boolean) {
        // The button is looked up again on each call. While the view is null, the call does
        // nothing.
        val goNextBtn = pickerView?.findViewById<LinearLayout?>(R.id.go_next)
        if (enabled) {
            goNextBtn?.setBackgroundResource(R.drawable.shape_black_btn)
            goNextBtn?.setClickable(true)
        } else {
            goNextBtn?.setBackgroundResource(R.drawable.shape_black_btn_unselected)
            // Only clickability and background change. The listener stays attached, so re-enabling
            // needs no re-registration.
            goNextBtn?.setClickable(false)
        }
    }

    /**
     * 应用日期范围限制
     * 将滚轮限制在开始和结束日期之间，并在需要时把默认日期调整到该范围内
     */
    fun applyDateRange() {
        // Both bounds go to the wheels as they are, null included, before the default date is
        // adjusted.
        wheelTime.setRangeDate(pickerOptions.startDate, pickerOptions.endDate)

        val startDate = pickerOptions.startDate
        val endDate = pickerOptions.endDate
        // Example: with a range from 1950-01-01 to 2010-12-31, a date of 2000-06-01 is kept, while
        // a null date or one in 1940 becomes 1950-01-01.
        if (startDate != null && endDate != null) {
            val currentDate = pickerOptions.date
            if (currentDate == null || currentDate.getTimeInMillis() < startDate.getTimeInMillis() || currentDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                pickerOptions.date = startDate
            }
        } else if (startDate != null) {
            // With only a start bound, any date the caller set is replaced by the start. With only
            // an end bound, it is replaced by the end.
            pickerOptions.date = startDate
        } else if (endDate != null) {
            pickerOptions.date = endDate
        }
    }

    /**
     * 更新日期标签显示
     * 以 "月份 日 年" 的格式显示日期
     *
     * @param view 选择器视图
     * @param date 要显示的日期
     */
    fun updateDateLabel(view: View?, date: Date?) {
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, so MonthNames.months needs one entry per month in
        // January-first order. For example, month index 2, day 5 and year 1990 give
        // MonthNames.months[2] + " 5 1990".
        val formattedDate = MonthNames.months[month] + " " + day + " " + year
        view?.findViewById<TextView?>(R.id.show_date)?.setText(formattedDate)
    }

    /**
     * A Dialog whose back and home key presses can be swallowed. While interceptBackKey is false,
     * every key goes to the default handling.
     */
    class PickerDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
        var interceptBackKey = false

        override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
            // Returning true marks the key as handled, so the default back behaviour never cancels
            // the dialog.
            if (interceptBackKey && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)) {
                return true
            }
            return super.onKeyDown(keyCode, event)
        }
    }

    companion object {
        private const val TAG = "TimePickerViewV2"
    }
}
