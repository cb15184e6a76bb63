/*
 * Keeps one shared manager that decides once whether pop tasks run, and hands pops to one
 * scheduler per page. The first read of isPopTaskEnabled runs initInterceptType, which picks the
 * intercept strategy from the user's new or old status and remote config. Adding tasks, adding
 * interceptors, creating sub managers and showing pops all do nothing while that check is false.
 * On first use, addPopTask and addInterceptor create a PopSubManager for a lifecycle owner and
 * hook it to fragment visibility or to activity resume and pause. tryShowPop then asks that
 * owner's scheduler to check its queue.
 */
package com.fenrivel.novel.pop

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import push.util.PushUtils
import app.popup.task.PopScheduler
import app.popup.task.PopSubManager
import app.popup.task.PopTask
import app.popup.task.PopupDateHolder
import pop.interceptor.PopInterceptor
import app.widget.scheme.ServiceLocator
import app.settings.ssconfig.SsConfigManager
import app.config.model.ConfigItemA
import app.config.model.DayLimitConfig2
import app.config.model.SecondaryReaderConfig
import app.image.JsonUtils
import app.image.LocalConfig
import app.image.LogUtils2
import com.fenrivel.baselib.base.AbsFragment
import com.fenrivel.novel.config.ISettingConfig
import com.fenrivel.novel.feature.coldboot.IUg
import java.util.WeakHashMap

class PopTaskManager private constructor() {

    @Volatile
    private var initialized = false

    /**
     * 拦截策略类型
     *  0     未设置
     *  1、2  老用户按天拦截实验的取值
     *  3     老用户连续拦截
     *  4     新用户连续拦截
     */
    var interceptorType: Int = 0

    /**
     * 是否启用拦截器
     */
    var interceptEnabled: Boolean = false

    /**
     *  是否新用户
     */
    @JvmField
    var isNewUser = true

    /**
     * Weak keys let an owner's entry go away once the owner is garbage collected. Destroyed
     * activities are also removed explicitly in createSubManager.
     */
    val subManagers: WeakHashMap<LifecycleOwner, PopScheduler> =
        WeakHashMap<LifecycleOwner, PopScheduler>()
    @JvmField
    val interceptors = mutableListOf<PopInterceptor>()

    @JvmField
    val showRecord: PopShowRecordBean

    init {
        // The record only lasts one day. If the stored day equals today, the saved JSON is read
        // back, with an empty record when parsing yields null. Otherwise today's date is stored
        // and a new empty record is saved over the old one. Any failure is reported and falls back
        // to an empty record without saving.
        showRecord = try {
            if (LocalConfig.getInstance().getString("today_pop_show_day", "") ==
                PopupDateHolder.todayDate
            ) {
                JsonUtils.fromJson(
                    LocalConfig.getInstance().getString("today_pop_show_record", ""),
                    PopShowRecordBean::class.java
                ) ?: PopShowRecordBean()
            } else {
                LocalConfig.getInstance().putString(
                    "today_pop_show_day",
                    PopupDateHolder.todayDate
                )
                PopShowRecordBean().apply {
                    LocalConfig.getInstance().putString(
                        "today_pop_show_record",
                        JsonUtils.toJsonString(this)
                    )
                }
            }
        } catch (e: Throwable) {
            PushUtils.reportUnreachable("getInitTodayPopShowRecord failed, err msg: ${e.message}")
            PopShowRecordBean()
        }
    }

    val isPopTaskEnabled: Boolean
        get() {
            // Each read runs initInterceptType, which returns at once after its first call.
            initInterceptType()
            return interceptEnabled && ISettingConfig.IMPL.enablePopTask()
        }

    fun initInterceptType() {
        // The body runs at most once per manager; later calls, including those through the alias
        // methods below, return here.
        if(this.initialized){
            return
        }
        this.initialized = true
        val ugService: IUg = ServiceLocator.getService(IUg::class.java)
        isNewUser = ugService.getUgInfo().isNewUser()
        // For example, an old user with day-intercept value -1 is enabled with the type left at 0,
        // while value 1 or 2 sets the type to that value. Only when none of these match is the
        // continue-intercept config checked for type 3. New users only get type 4 when their own
        // config is 1. If nothing matches, interceptEnabled stays false and every pop method below
        // returns early.
        if (isNewUser) {
            // 新用户拦截策略
            if (SsConfigManager.getValue(
                    "pop_govern_new_user_continue_intercept_v440",
                    SecondaryReaderConfig()
                ).value == 1
            ) {
                interceptorType = 4
                interceptEnabled = true
            }
        } else {
            // 老用户拦截策略
            if (SsConfigManager.getValue(
                    "pop_govern_day_intercept_v448",
                    DayLimitConfig2()
                ).value == 1
            ) {
                interceptorType = 1
                interceptEnabled = true
            } else if (SsConfigManager.getValue(
                    "pop_govern_day_intercept_v448",
                    DayLimitConfig2()
                ).value == 2
            ) {
                interceptorType = 2
                interceptEnabled = true
            } else if (SsConfigManager.getValue(
                    "pop_govern_day_intercept_v448",
                    DayLimitConfig2()
                ).value == -1
            ) {
                interceptEnabled = true
            } else if (SsConfigManager.getValue(
                    "pop_govern_continue_intercept_v440",
                    ConfigItemA()
                ).value == 1
            ) {
                interceptorType = 3
                interceptEnabled = true
            }
        }

        LogUtils2.infoLogAlt(
            "FIZZO_POP-TaskManager",
            "init end, is new user: " + isNewUser + " , in new process: " + interceptEnabled + ", " +
                    "interceptor type; " + interceptorType
        )
    }

    fun addPopTask(popTask: PopTask, lifecycleOwner: LifecycleOwner) {
        if(!isPopTaskEnabled){
            return
        }
        // An owner's sub manager is created on its first task or interceptor, so both methods
        // share one queue per owner.
        if (!subManagers.containsKey(lifecycleOwner)) {
            createSubManager(lifecycleOwner)
        }
        subManagers[lifecycleOwner]?.register(popTask)

    }

    fun addInterceptor(interceptor: PopInterceptor, lifecycleOwner: LifecycleOwner) {
        if(!isPopTaskEnabled){
            return
        }
        if (!subManagers.containsKey(lifecycleOwner)) {
            createSubManager(lifecycleOwner)
        }
        subManagers[lifecycleOwner]?.addInterceptor(interceptor)
    }

    fun tryShowPop(lifecycleOwner: LifecycleOwner) {
        if(!isPopTaskEnabled){
            return
        }
        // Does not create a sub manager, so owners with no registered task or interceptor are
        // skipped.
        subManagers[lifecycleOwner]?.checkQueue()
    }

    /** initInterceptType under the names the pop tasks call before they read isNewUser. */
    fun checkNewUser() = initInterceptType()

    fun initNewUserState() = initInterceptType()

    fun updateNewUserState() = initInterceptType()

    fun refreshState() = initInterceptType()

    fun ensureInit() = initInterceptType()

    /** tryShowPop under the name the main activity starts the store page's pops by. */
    fun startPopTasks(lifecycleOwner: LifecycleOwner) = tryShowPop(lifecycleOwner)

    /** Whether a pop of any page is showing now. */
    fun isPopShowing(): Boolean = subManagers.values.any { (it as? PopSubManager)?.showing == true }

    fun createSubManager(lifecycleOwner: LifecycleOwner) {
        if(!isPopTaskEnabled){
            return
        }
        val isFragment = lifecycleOwner is AbsFragment
        val subManager = PopSubManager(lifecycleOwner)
        subManagers[lifecycleOwner] = subManager

        // AbsFragment owners report visibility through their listener, and this assignment
        // replaces any listener already set. Other owners use lifecycle resume and pause.
        if (isFragment) {
            (lifecycleOwner as AbsFragment).visibilityListener = FragmentPopCallback(subManager)
        } else {
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    if (!isFragment) {
                        subManager.onLifecycleVisible()
                    }
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                    if (!isFragment) {
                        subManager.lifecycleActive = false
                    }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    // On destroy, the owner's queued tasks are dropped and both its entry and this
                    // observer are removed. A later addPopTask for the same owner therefore builds
                    // a fresh sub manager.
                    if (subManagers.containsKey(lifecycleOwner)) {
                        subManagers[lifecycleOwner]?.queue?.clear()
                        subManagers.remove(lifecycleOwner)
                    }
                    owner.lifecycle.removeObserver(this)
                }
            })
        }
    }

    /**
     * For fragments, becoming visible calls onLifecycleVisible and becoming invisible clears
     * lifecycleActive, matching what resume and pause do for other owners.
     */
    class FragmentPopCallback(private val subManager: PopSubManager) :
        AbsFragment.VisibilityListener {
        override fun onVisible() {
            subManager.onLifecycleVisible()
        }

        override fun onInvisible() {
            subManager.lifecycleActive = false
        }
    }

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PopTaskManager() }

        @JvmStatic
        fun getInstance(): PopTaskManager {
            return lazyInstance.value
        }

        /** The shared manager under the names the Java pop tasks read it by. */
        @JvmField
        val instance: PopTaskManager = lazyInstance.value

        @JvmStatic
        fun instance(): PopTaskManager = lazyInstance.value
    }
}
