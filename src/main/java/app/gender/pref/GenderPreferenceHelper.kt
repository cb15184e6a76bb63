/*
 * Decides when the gender-preference dialog may appear, keeps its config, and saves the user's
 * choice. The shared instance registers for config updates when it is built. onConfigUpdate stores
 * the config and the first two labels, and showIfNeeded needs both before it shows anything.
 * showIfNeeded runs a chain of early-return checks; when it shows the dialog it calls
 * incrementShowCount, and the stored total and timestamp feed the next check. saveGenderPreference
 * maps two check states to a NovelGender, skips unchanged values and otherwise sends a profile
 * update whose outcome reaches the caller as a Boolean.
 */
package app.gender.pref

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.event.Params
import app.account.AccountManager2
import app.account.UpdateReason
import app.activity.ActivityRecordManager
import app.image.AppLog2
import app.report2.ReportManager
import app.settings.ssconfig.lazyWithMode
import app.startup.BusinessInitHelper
import app.util2.AppUtils
import app.widget.scheme.ServiceLocator
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.config.ISettingConfig
import com.fenrivel.novel.feature.coldboot.IUg
import com.fenrivel.novel.pages.main.MainFragmentActivity
import com.fenrivel.novel.pop.PopTaskManager
import com.fenrivel.novel.rpc.model.ConfigData
import com.fenrivel.novel.rpc.model.GenderPreferenceConf
import com.fenrivel.novel.rpc.model.NovelGender
import com.fenrivel.novel.rpc.model.ProfileVerifyStatus
import com.fenrivel.novel.user.model.AcctUserModel
import ebooks.reader.mytopia.R

/**
 * 性别偏好助手类
 *
 * 主要功能：
 * 1. 管理性别偏好的显示逻辑，包括显示条件判断、频率控制等
 * 2. 处理性别偏好配置的获取和更新
 * 3. 控制性别偏好弹窗的显示次数和时间间隔
 */
class GenderPreferenceHelper : BusinessInitHelper.ConfigCallback {

    companion object {
        private const val LOG_TAG = "GenderPreferenceHelper"

        /**
         * Java callers reach this getter as sharedInstance; getInstance hands the same delegated
         * object to Kotlin callers.
         */
        @get:JvmName("sharedInstance")
        private val instance by lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED) {
            GenderPreferenceHelper()
        }

        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * Holds the latest genderPreferConfig from onConfigUpdate. It is null until one arrives, and a
     * later config without one sets it back to null; while it is null, showIfNeeded returns false.
     */
    private var preferenceConf: GenderPreferenceConf? = null
    /**
     * Set from genderLabels[0] in onConfigUpdate; a null or empty value blocks showIfNeeded.
     */
    @JvmField
    var maleLabel: String? = null
    /**
     * Set from genderLabels[1] in onConfigUpdate; a null or empty value blocks showIfNeeded.
     */
    @JvmField
    var femaleLabel: String? = null
    /**
     * Nothing in this class sets it, so other code owns it; while it is true, showIfNeeded returns
     * false.
     */
    @JvmField
    var oneTapShown = false
    /**
     * Stores the total show count, the last show time and the saved flag. It is declared before
     * init and showCount, so both can read it during construction.
     */
    @JvmField
    val prefs = AppUtils.getPublicPrefs(BaseApplication.context(), "sp_gender_preference")

    /**
     * Registers for config pushes as soon as the instance exists; this is how preferenceConf and
     * the labels get filled.
     */
    init {
        BusinessInitHelper.INSTANCE.addConfigCallback(this)
    }

    /**
     * Read once at construction and added to the stored total in the show-count limit check.
     */
    private var showCount = prefs.getInt("gender_preference_show_count", 0)

    /**
     * 判断选择性别弹窗是否应该显示
     * @param activity
     * @param checkFirstLaunch 是否需要检查app是否首次启动, true表示检查
     * @param allowShowInTaskTab 为true时表示当前在任务tab中, 不显示gender preference dialog
     * @param showDialog 是否显示性别偏好弹窗
     * @param isFromInternalShow 为true且新弹窗流程启用时不在此处检查
     * @return 返回true如果满足显示条件, 否则返回false
     */
    fun showIfNeeded(
        activity: Activity?,
        checkFirstLaunch: Boolean = false,
        allowShowInTaskTab: Boolean = false,
        showDialog: Boolean = true,
        isFromInternalShow: Boolean = false
    ): Boolean {
        // 检查app是否需要显示性别偏好弹窗
        if (!ISettingConfig.IMPL.needCollectGenderPrefer()) {
            AppLog2.infoLogAlt(LOG_TAG, "cancel check, app not need")
            return false
        }
        // When the pop-task flow is on, internal callers and the tab matched by isTalveTixTab are
        // left to that flow.
        if (PopTaskManager.getInstance().isPopTaskEnabled && isFromInternalShow) {
            AppLog2.infoLogAlt(LOG_TAG, "cancel check, it will check in new pop process1")
            return false
        }
        if (PopTaskManager.getInstance().isPopTaskEnabled && activity is MainFragmentActivity && activity.isTalveTixTab()) {
            AppLog2.infoLogAlt(LOG_TAG, "cancel check, it will check in new pop process2")
            return false
        }
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            AppLog2.infoLogAlt(LOG_TAG, "cancel show gender dialog due to illegal activity")
            return false
        }
        // A true value always stops the check here.
        if (allowShowInTaskTab) {
            AppLog2.infoLogAlt(LOG_TAG, "cancel show gender dialog because in task tab")
            return false
        }
        // oneTap 时不需要打开
        if (oneTapShown) {
            AppLog2.infoLogAlt(LOG_TAG, "cancel show gender dialog due to oneTap")
            return false
        }

        val ugInfo = ServiceLocator.getService(IUg::class.java).getUgInfo()
        // 检查是否是app首次启动
        if (checkFirstLaunch && !ugInfo.isFirstLaunch()) {
            AppLog2.errorLogAlt(LOG_TAG, "cancel check gender dialog should show")
            return false
        }

        // 检查是否有性别信息
        val genderValue = getGenderValue()
        // Only -1 from getGenderValue goes on; MALE, FEMALE and NOSET all stop here.
        if (genderValue != -1) {
            AppLog2.infoLogAlt(LOG_TAG, "allowShowDialog: preference gender is not unknown")
            return false
        }
        // 检查配置信息
        val conf = preferenceConf
        if (conf == null) {
            AppLog2.infoLogAlt(LOG_TAG, "cancel show dialog due to null config")
            return false
        }
        // 检查文本是否为空
        val text1 = maleLabel
        if (text1.isNullOrEmpty()) {
            AppLog2.infoLogAlt(LOG_TAG, "allowGenderCollect: text has empty")
            return false
        }
        val text2 = femaleLabel
        if (text2.isNullOrEmpty()) {
            AppLog2.infoLogAlt(LOG_TAG, "allowGenderCollect: text has empty")
            return false
        }
        // 检查显示频率间隔
        val lastShowTimestamp =
            prefs.getLong("gender_select_last_show_timestamp", -1)
        // popUpInterval is counted in hours, so 24 needs a gap of 86,400,000 ms. With no stored
        // timestamp the default -1 makes the gap the whole current epoch time, so a first show
        // passes.
        if (System.currentTimeMillis() - lastShowTimestamp < conf.popUpInterval * 60 * 60 * 1000) {
            AppLog2.infoLogAlt(LOG_TAG, "not satisfied the frequency")
            return false
        }
        // 检查显示次数限制
        val historyShowTime = getTotalShowCount() + showCount
        // Example: popUpTimes 3, a stored total of 2 and showCount 0 give 2, so the dialog may
        // show. incrementShowCount then raises the total to 3, and later checks stop here.
        if (historyShowTime >= conf.popUpTimes) {
            AppLog2.infoLogAlt(LOG_TAG, "has reached max show times: $historyShowTime")
            return false
        }
        // 决定是否实际显示弹窗
        if (showDialog) {
            // 确定弹窗类型：首次显示或必须显示时为2, 否则为0
            val type =
                if (historyShowTime < 1 || conf.required)
                    // The first show (total 0) or a required config uses type 2; a second show
                    // with required false uses 0.
                    2
                else
                    0
            GenderPreferenceDialog(activity, type, null, 0).show()
            // Updates the total and the timestamp that the count and interval checks read on the
            // next call.
            incrementShowCount()
        }

        // Also true when showDialog is false, so callers can ask whether the dialog is allowed
        // without showing it.
        return true
    }

    override fun onConfigUpdate(configData: ConfigData) {
        // A config without genderPreferConfig skips the label and broadcast steps below, so the
        // old labels stay.
        preferenceConf = configData.genderPreferConfig
        AppLog2.infoLogAlt(LOG_TAG, "onConfigResponse: ${preferenceConf?.isCollectGender} ${preferenceConf?.genderLabels?.size}")
        preferenceConf?.let {
            // Takes the first two entries as male, then female. Fewer than two entries clears both
            // labels, which makes showIfNeeded return false.
            if (it.genderLabels.size >= 2) {
                maleLabel = it.genderLabels[0]
                femaleLabel = it.genderLabels[1]
            } else {
                maleLabel = null
                femaleLabel = null
            }
            // Sent for every non-null config, so in-process receivers of this action learn of the
            // change.
            val intent = Intent("action_gender_preference_config_change")
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent)
        }
    }

    /**
     * 在下一次绘制前根据文本行数调整 TextView 的垂直对齐方式
     * @param textView 需要调整的文本控件
     */
    fun centerTextOnPreDraw(textView: TextView?) = adjustTextGravity(textView)

    /**
     * Defers the gravity choice to the pre-draw pass, when lineCount reflects the laid-out text; a
     * null view is ignored.
     */
    fun adjustTextGravity(textView: TextView?) {
        if (textView != null) {
            textView.viewTreeObserver?.addOnPreDrawListener(TextCenterPreDrawListener(textView))
        }
    }

    /**
     * 根据文本行数调整 TextView 垂直对齐方式的预绘制监听器
     * 单行时顶部对齐, 多行时垂直居中
     */
    class TextCenterPreDrawListener(private val tv: TextView) : ViewTreeObserver.OnPreDrawListener {
        /**
         * Runs once per registration because it removes itself first. Only FrameLayout params are
         * changed, and returning true lets the current frame draw.
         */
        override fun onPreDraw(): Boolean {
            // 移除监听器避免重复调用
            tv.viewTreeObserver?.removeOnPreDrawListener(this)
            // 根据文本行数设置垂直对齐方式
            val lp = tv.layoutParams as? FrameLayout.LayoutParams
            lp?.gravity = if (tv.lineCount <= 1) Gravity.TOP else Gravity.CENTER_VERTICAL
            // Assigning the params back makes the view apply the new gravity.
            if (lp != null) tv.layoutParams = lp
            return true
        }
    }

    /**
     * 更新性别视图的选中状态和背景
     * @param isMale 是否为男性视图
     * @param selected 是否选中
     * @param genderBackground 性别背景视图
     * @param checkIcon 选中状态图标
     */
    fun updateGenderViews(
        isMale: Boolean,
        selected: Boolean,
        genderBackground: TextView?,
        checkIcon: ImageView?
    ) {
        // 根据性别和选中状态设置背景
        val background = if (isMale) {
            if (selected) R.drawable.bg_gender_male_select else R.drawable.bg_gender_male_unselect
        } else {
            if (selected) R.drawable.bg_gender_female_select else R.drawable.bg_gender_female_unselect
        }
        genderBackground?.background = ContextCompat.getDrawable(BaseApplication.context(), background)
        // 更新选中状态图标
        checkIcon?.isSelected = selected
    }

    /**
     * 更新保存按钮的状态和样式
     * @param enabled 是否启用保存按钮
     * @param saveButton 保存按钮
     */
    fun updateSaveButton(enabled: Boolean, saveButton: TextView) {
        saveButton.isEnabled = enabled
        // 动态设置保存按钮的背景主题颜色
        val (color, alpha) = if (enabled) {
            ContextCompat.getColor(BaseApplication.context(), R.color.gender_save_enable_bg) to 1.0F
        } else {
            ContextCompat.getColor(BaseApplication.context(), R.color.gender_save_un_enable_bg) to 1.0F
        }
        // Only a GradientDrawable background is recoloured; any other background keeps its look
        // while isEnabled still changes.
        saveButton.background.let { bgDrawable ->
            if (bgDrawable is GradientDrawable) {
                // mutate() keeps the colour change from reaching other views that share this
                // drawable's state.
                val drawable = bgDrawable.mutate() as GradientDrawable
                drawable.setColor(color)
                // Scales the 0–1 fraction to 0–255, so 1.0 gives 255.
                drawable.alpha = (255 * alpha).toInt()
                ViewCompat.setBackground(saveButton, drawable)
            }
        }
    }

    /**
     * 获取当前用户的性别值
     * @return 性别值 (男=1, 女=2, 未设置=3, 未知=-1)
     */
    fun getGenderValue(): Int {
        // Any gender outside the three named values, UNKNOWN included, maps to -1, the only value
        // that lets showIfNeeded continue.
        return when (AccountManager2.getInstance().getGender()) {
            NovelGender.MALE -> 1
            NovelGender.FEMALE -> 2
            NovelGender.NOSET -> 3
            else -> -1
        }
    }

    /**
     * 根据男女选择状态转换为NovelGender枚举
     * @param male 是否选择男性
     * @param female 是否选择女性
     * @return 对应的NovelGender枚举值
     */
    fun toNovelGender(male: Boolean, female: Boolean): NovelGender {
        // Example: male and female both true give NOSET; both false give UNKNOWN, which
        // getGenderValue later reads as -1.
        return when {
            male && female -> NovelGender.NOSET    // 男女都选 = NOSET
            male -> NovelGender.MALE              // 仅男性 = MALE
            female -> NovelGender.FEMALE          // 仅女性 = FEMALE
            else -> NovelGender.UNKNOWN           // 都不选 = UNKNOWN
        }
    }

    /**
     * 获取累计显示次数
     * @return 已显示的总次数
     */
    fun getTotalShowCount() =
        prefs.getInt("gender_select_total_show_count", 0)

    /**
     * 保存用户的性别偏好选择
     * @param male 是否选择男性
     * @param female 是否选择女性
     * @param isFromDialogButton 是否来自对话框按钮操作, true表示来自按钮保存操作
     * @param enterFrom 从哪里进入的
     * @param callback 保存结果回调
     */
    fun saveGenderPreference(
        male: Boolean,
        female: Boolean,
        isFromDialogButton: Boolean,
        enterFrom:String?,
        callback: ((Boolean) -> Unit)?
    ) {
        // Every call logs status 0 first. Status 1 marks an unchanged gender and status 2 an
        // update attempt, so the statuses show how far a save got.
        Params().apply {
            put("info", "save data")
            put("status", "0")
            ReportManager.onEvent("save_gender_preference_event", this)
        }

        val gender: NovelGender = toNovelGender(male, female)

        // 如果选择的性别与当前性别相同，直接返回
        if (gender == AccountManager2.getInstance().getGender()) {
            Params().apply {
                put("info", "return due to same gender: ${gender.name}")
                put("status", "1")
                ReportManager.onEvent("save_gender_preference_event", this)
            }
            callback?.let { it(false) }
            return
        }

        // Written before the update result is known, so it records that a save was tried, whatever
        // the outcome.
        prefs.edit().putBoolean("has_save_gender_preference", true).apply()
        // 上报保存开始事件
        Params().apply {
            put("info", "try update user prefer gender")
            put("status", "2")
            ReportManager.onEvent("save_gender_preference_event", this)
        }

        // 创建回调包装器
        val cb = GenderSaveCallback(callback)

        // 使用账户管理器更新用户性别信息
        AccountManager2.getInstance().updateUserProfile(
            AccountManager2.getInstance().userModelModifyApi.getUserByGender(gender),
            cb,
            if (isFromDialogButton) {
                UpdateReason.GenderSelectDialog  // 对话框按钮触发
            } else {
                UpdateReason.GenderSelect        // 普通性别选择触发
            }
        )

        // 非对话框操作时上报点击事件
        if (!isFromDialogButton) {
            Params().apply {
                val clickContent = if (male && female) "both" else if (male) "male" else "female"
                put("popup_type", "gender_preference")
                val topActivity = ActivityRecordManager.getInstance().getLastVisibleActivity()
                topActivity?.let {
                    val tabName = if (topActivity is MainFragmentActivity) {
                        topActivity.currentTabName()
                    } else {
                        ""
                    }
                    if (tabName.isNotEmpty()) {
                        put("tab_name", tabName)
                    }
                }
                put("clicked_content", clickContent)
                enterFrom?.let {
                    put("enter_from", it)
                }
                ReportManager.onEvent("click_preference_page", this)
            }
        }
    }

    /**
     * Passes on only success or failure; the user model and verify statuses are ignored. With a
     * null callback, both paths do nothing.
     */
    private class GenderSaveCallback(private val callback: ((Boolean) -> Unit)?) :
        AccountManager2.ProfileCallback {
        override fun onUserUpdated(
            user: AcctUserModel,
            nameFastVerifyStatus: ProfileVerifyStatus,
            avatarFastVerifyStatus: ProfileVerifyStatus
        ) {
            callback?.let { it(true) }
        }

        override fun onError(errCode: Int, errMsg: String?) {
            callback?.let { it(false) }
        }

    }

    /**
     * 增加显示次数并更新最后显示时间
     */
    /** The age-and-gender dialog counts as a gender popup shown. */
    fun onAgeGenderDialogShown() = incrementShowCount()

    /**
     * Example: a stored total of 2 becomes 3 and the timestamp becomes now. The two writes are
     * separate apply() edits, and showCount is not changed here.
     */
    fun incrementShowCount() {
        // 获取当前总显示次数并加1
        val nextCount = getTotalShowCount() + 1
        prefs.edit().putInt("gender_select_total_show_count", nextCount).apply()
        prefs.edit().putLong("gender_select_last_show_timestamp", System.currentTimeMillis()).apply()

    }
}
