/*
 * Gathers stateless helpers for request results, screen metrics, system-bar styling and a pager
 * nudge animation. assertRspDataOk and reportRequestError both read the response code through
 * getApiErrorCode, which uses reflection and maps failures to negative codes. The size checks
 * isSmallScreen and isLongScreen build on getScreenHeight, getScreenWidth and pxToDp. Status-bar
 * styling tries vendor reflection hooks before falling back to standard window flags. The trailing
 * wrappers only forward to these methods under other names.
 */
package app.image

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Interpolator
import androidx.annotation.ColorInt
import androidx.viewpager2.widget.ViewPager2
import app.exception.ErrorCodeException
import app.network2.DataResult
import app.util2.AppUtils
import app.monitor.util.MonitorUtils
import core.monitor.EventReporter
import app.network.NetworkUtils
import app.net.util.HeaderUtils
import app.rpc.RpcException
import app.debug.DebugSettings
import com.bytedance.baselib.R
import com.bytedance.retrofit2.client.Header
import com.google.gson.annotations.SerializedName
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.rpc.model.ApiErrorCode
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.reflect.Method
import java.util.Locale
import java.util.Random
import kotlin.math.max
import kotlin.math.min
import org.json.JSONObject

object ScreenUtils {
    /**
     * Throws an [ErrorCodeException] unless the response has code 0 and non-null data
     * (and, if [checkEmptyList] is set, a non-empty data collection).
     */
    @JvmStatic
    @Throws(Exception::class)
    fun assertRspDataOk(rsp: Any?, checkEmptyList: Boolean, dataFieldName: String) {
        if (rsp == null) {
            throw ErrorCodeException(-2001, "response is null")
        }

        var message: String?
        var code: Int
        var logId: String? = ""
        val data: Any?

        if (rsp is DataResult<*>) {
            // DataResult exposes code, message and data directly, so no reflection is needed and
            // logId stays as initialised.
            code = rsp.code
            message = rsp.message
            data = rsp.data

        } else {
            // getField finds only public fields. A response lacking a public message field or
            // dataFieldName field throws NoSuchFieldException out of this method, not an
            // ErrorCodeException.
            val messageField = rsp::class.java.getField("message")
            val dataField = rsp::class.java.getField(dataFieldName)

            // getApiErrorCode does not throw. Its negative codes, such as -2002 for a missing code
            // field, are nonzero and so end in the ErrorCodeException below.
            code = getApiErrorCode(rsp)
            message = messageField.get(rsp) as String?
            data = dataField.get(rsp)

            // The log id is found by its SerializedName JSON name, not its Kotlin name. A failure
            // here is only logged, so it never stops the checks that follow.
            try {
                for (field in rsp::class.java.fields) {
                    val annotation = field.getAnnotation(SerializedName::class.java)
                    if (annotation != null && annotation.value == "log_id") {
                        logId = field.get(rsp) as String?
                        break
                    }
                }
            } catch (e: Exception) {
                LogUtils2.errorLogAlt(
                    "assertRspDataOk",
                    "obtain logID err:$e"
                )
            }
        }

        // The checks run in order: code, then data, then emptiness. A bad code is reported with
        // the server message even when data is also missing.
        if (code != 0) {
            throw ErrorCodeException(code, message, logId)
        }

        if (data == null) {
            throw ErrorCodeException(code, "data is null", logId)
        }

        // Only Collection data is checked for emptiness, so an empty Map or array passes.
        if (checkEmptyList && data is Collection<*> && data.isNullOrEmpty()) {
            throw ErrorCodeException(code, "data list is empty", logId)
        }
    }

    @JvmStatic
    fun pxToDpFloat(context: Context, pxValue: Float): Float {
        val scale = context.resources.displayMetrics.density
        return pxValue / scale
    }

    /**
     * Adds 0.6 before truncating. 100px at density 3 gives 33.33 + 0.6, which becomes 33, while
     * 101px gives 33.67 + 0.6, which becomes 34. dpToPixel adds 0.5 instead.
     */
    @JvmStatic
    fun pxToDp(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.6f).toInt()
    }

    @JvmStatic
    fun disposeQuietly(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * Maps a request outcome to one code, reports it as a monitor event keyed by URL path, logs
     * failures and shows a toast for code 110. Any Throwable raised inside goes to MonitorUtils
     * instead of reaching the caller.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun reportRequestError(
        url: String,
        e: Throwable?,
        errorCode: Int,
        data: Any?,
        headers: List<Header>
    ) {
        try {
            var code: Int = errorCode
            // With no exception, an errorCode other than 200 is used unchanged. With an exception,
            // errorCode is ignored and the code comes from the checks below.
            if (e == null) {
                // HTTP succeeded: use the business code of the response body
                if (code == 200) {
                    code = getApiErrorCode(data
                    )
                }
            } else {
                // Lowercasing lets the substring checks match any case. A null message becomes
                // empty and falls through to the RpcException or -1000 branches.
                val e1 = (e.message ?: "").lowercase(Locale.getDefault())
                // Order matters. Lost connectivity wins over the message text. A message
                // containing both "connect" and "timeout" yields -1002, not -1004. RpcException's
                // own code is used only when no keyword matched.
                if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                    code = -1001
                } else if (e1.contains("connect")) {
                    code = -1002
                } else if (e1.contains("ssl") || e1.contains("tls")) {
                    code = -1003
                } else if (e1.contains("timeout")) {
                    code = -1004
                } else if (e is RpcException) {
                    code = e.code
                } else {
                    code = -1000
                }
            }

            // Only the URL path becomes the event key, dropping host and query. A URL without a
            // path gives a null key, which JSONObject.putOpt ignores.
            val path = Uri.parse(url).path

            // -1001 is sampled. nextInt(1000) + 1 exceeds 1 unless nextInt returns 0, so about 1
            // in 1000 of these results is reported. -1005 is never reported, and every other code
            // always is.
            val shouldReport = when (code) {
                -1001 -> !(Random().nextInt(1000 /* 千分比采样*/) + 1 > 1)
                -1005 -> false
                else -> true
            }
            if (shouldReport) {
                EventReporter.monitorEvent(
                    "reading_api_request_result",
                    JSONObject().putOpt(path, code),
                    null,
                    null
                )
            }

            // Code 0 and code -2002 (no code field in the body) are not logged. Every other code
            // writes both the summary log and the headers/exception log.
            if (code != 0 && code != -2002) {
                LogUtils2.errorLog(
                    "%s api error, code:%d, url:%s, logId:%s, data:%s",
                    "httpRequest failed:",
                    code,
                    url,
                    HeaderUtils.getHeaderValue(headers, "X-TT-LOGID"),
                    JsonUtils.toJson(data)
                )
                LogUtils2.errorLog(
                    "%s api error, extraInfo, headers:%s, exceptionMsg:%s",
                    "httpRequest failed:",
                    headers,
                    e
                )
            }

            // The toast is emitted through subscribeOn(mainThread), so its creation runs on the
            // main thread whichever thread reported the error.
            if (code == 110) {
                val resId = R.string.common_version_unofficial_desc
                val event = ToastX.currentToast
                Observable.create(ToastOnSubscribe(resId, 1))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe()

            }
        } catch (e: Throwable) {
            MonitorUtils.reportThrowable(e)
        }
    }

    @JvmStatic
    fun dp2px(dpValue: Float): Int = AppUtils.dpToPx(BaseApplication.getAppContext(), dpValue)

    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int = AppUtils.dpToPx(context, dpValue)

    @JvmStatic
    fun dpToPixelFloat(context: Context, dp: Float): Float {
        val density = context.resources.displayMetrics.density
        return dp * density
    }

    @JvmStatic
    fun dpToPixel(context: Context?, dp: Float): Int {
        // A null context falls back to the application context, as getScreenWidth does.
        val density = (context ?: BaseApplication.getAppContext()).resources.displayMetrics.density
        // Rounds half up for positive values. 10dp at density 2.75 is 27.5 + 0.5, which becomes
        // 28.
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun isSmallScreen(): Boolean =
        if (DebugSettings.getInstance().debugIpadSize) true else pxToDp(
            BaseApplication.getAppContext(),
            getScreenHeight(BaseApplication.getAppContext()).toFloat()
        ) < 640


    /**
     * Whether the screen is taller than 16:9.
     */

    @JvmStatic
    fun isLongScreen(): Boolean {
        // Multiplying by 1.0f makes the ratio a float division. 2340x1080 gives 2.17, above 16/9 ≈
        // 1.78, so it counts as long. A zero size returns false instead of dividing by zero.
        val height = getScreenHeight(BaseApplication.getAppContext()) * 1.0f
        val width = getScreenWidth(BaseApplication.getAppContext()) * 1.0f
        if (width <= 0 || height <= 0) {
            return false
        }
        return height / width > 16f / 9
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        // Reads the platform status_bar_height dimension by name. A missing resource leaves the
        // height at 0.
        val ctx = context ?: BaseApplication.getAppContext()
        var result = 0
        val resourceId: Int = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = ctx.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    //返回虚拟按键的高度
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        // result starts as the platform navigation_bar_height dimension, or 0 if missing. Both
        // branches below return this value or less.
        var result = 0
        var res = context.resources
        val resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId)
        }
        val rect = Rect()
        val activity = AppUtils.getActivity(context)

        // With an activity, the height is the gap between the real display bottom and the visible
        // frame's bottom, capped at the dimension. A real height of 2400, visible bottom of 2274
        // and dimension of 144 give min(126, 144) = 126. A hidden bar leaves no gap and gives 0.
        if (activity != null) {
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            val windowManager =
                if (context is Activity) context.windowManager else context.getSystemService(
                    Context.WINDOW_SERVICE
                ) as WindowManager
            val display = windowManager.defaultDisplay
            var realHeight = getScreenHeight(context)
            // getRealMetrics is called reflectively. If that fails, realHeight keeps
            // getScreenHeight, which can be smaller than the real height and make the gap clamp to
            // 0.
            try {
                val displayMetrics = DisplayMetrics()
                val c = Class.forName("android.view.Display")
                val method: Method = c.getMethod(
                    "getRealMetrics",
                    DisplayMetrics::class.java
                )
                method.invoke(display, displayMetrics)
                realHeight = displayMetrics.heightPixels
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return min(max(0, realHeight - rect.bottom), result)
        } else {
            // Without an activity there is no window to measure, so presence comes from the
            // config_showNavigationBar boolean. The qemu.hw.mainkeys property overrides it: "1"
            // gives no bar, "0" gives a bar, and anything else keeps the config value.
            var resources = context.resources
            val showNavigationBarId = resources.getIdentifier(
                "config_showNavigationBar",
                "bool",
                "android"
            )
            val showNavigationBar =
                if (showNavigationBarId > 0) resources.getBoolean(showNavigationBarId) else false
            var hasNavigationBar = showNavigationBar //是否有导航栏

            try {
                val c = Class.forName("android.os.SystemProperties")
                val m = c.getMethod("get", String::class.java)
                val navBarOverride = m.invoke(c, "qemu.hw.mainkeys") as String?
                hasNavigationBar = when {
                    "1" == navBarOverride -> false
                    "0" == navBarOverride -> true
                    else -> showNavigationBar
                }
            } catch (e: Exception) {
                LogUtils2.errorLogAlt("ScreenUtils", "error =$e")
            }

            return if (hasNavigationBar) {
                result
            } else {
                0
            }
        }
    }


    /**
     * Real display height in pixels, 2016 if it cannot be read.
     */
    @JvmStatic
    fun getRealScreenHeight(context: Context?): Int {
        try {
            var dm = DisplayMetrics()
            val activity = AppUtils.getActivity(context)
            // If no activity is found, the !! throws and the catch returns the fallback, as it
            // does for any other failure.
            activity!!.windowManager.defaultDisplay.getRealMetrics(dm)
            return dm.heightPixels
        } catch (ex: Exception) {
            return 2016
        }
    }

    /**
     * Screen height in pixels, 2016 for a null context.
     */
    @JvmStatic
    fun getScreenHeight(context: Context?): Int {
        // Unlike getScreenWidth, a null context does not fall back to the application context.
        return if (context == null) {
            2016
        } else {
            context.resources.displayMetrics.heightPixels
        }
    }

    /**
     * Screen width in pixels.
     */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int {
        return (context ?: BaseApplication.getAppContext()).resources.displayMetrics.widthPixels
    }

    @JvmStatic
    fun logRequestFailed(url: String?, msg: String?) {
        LogUtils2.errorLog("httpRequest failed:", "url:%s\nmsg:%s", url, msg)
    }

    /**
     * Reads the `code` field of a response; negative values mark a missing or unreadable code.
     */
    @JvmStatic
    fun getApiErrorCode(rsp: Any?): Int {
        if (rsp == null) {
            return -2001
        }
        val code: Any?
        try {
            // Needs a public field named code. A missing field or any failure reading it gives
            // -2002, which reportRequestError skips when logging.
            code = rsp.javaClass.getField("code").get(rsp)
        } catch (e: Throwable) {
            return -2002
        }
        return try {
            // An Int is returned as is and an ApiErrorCode through its value. null gives -2003 and
            // any other type, a Long for instance, gives -2004.
            when (code) {
                null -> -2003
                is Int -> code
                is ApiErrorCode -> code.value
                else -> -2004
            }
        } catch (e: Throwable) {
            MonitorUtils.reportThrowable(e)
            -2000
        }
    }


    /**
     * 设置状态栏颜色
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity?, @ColorInt color: Int) {
        // A null activity throws at the !! and, like any other failure here, is only logged.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to paint statusBarColor.
        try {
            val window = activity!!.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        } catch (e: Exception) {
            LogUtils2.errorLogAlt(LogUtils2.TAG, "无法修改status bar color，error = %s", e)
        }
    }

    /**
     * 需要activity.window != null
     */
    @JvmStatic

    fun setStatusBarDarkMode(activity: Activity, isDarkMode: Boolean): Boolean {
        // Tries reflection hooks in turn, each setting result on success: a window setExtraFlags
        // method, then Activity.setStatusBarDarkIcon, then hidden LayoutParams fields. Only when
        // all fail does it reach the generic flag path. Every path that completes returns true.
        var result = false
        var window = activity.window

        // 小米
        if (window != null) {
            // Reads a flag constant from a LayoutParams class by name. It passes the flag as both
            // setExtraFlags arguments for dark icons, and 0 with the flag for light icons.
            val mClazz: Class<out Window> = window.javaClass
            try {
                var darkModeFlag = 0
                val layoutParams =
                    Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field =
                    layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                darkModeFlag = field.getInt(layoutParams)
                val extraFlagField: Method =
                    mClazz.getMethod(
                        "setExtraFlags",
                        Int::class.java,
                        Int::class.java
                    )
                if (isDarkMode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag) //状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag) //清除黑色字体
                }
                result = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // After the first hook succeeds, API 23 and above also set the standard light-status-bar
        // flag. Translucent status is cleared so the window draws the bar background itself.
        if (result) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                val systemUiFlags = window.decorView.systemUiVisibility
                if (isDarkMode) {
                    window.decorView.systemUiVisibility = systemUiFlags or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR //状态栏透明且黑色字体
                } else {
                    window.decorView.systemUiVisibility =
                        systemUiFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() //清除黑色字体
                }
            }
        } else {
            if (window != null) {
                try {
                    // getMethod finds only public methods. When Activity has none by this name it
                    // throws, and the catch moves on. Dark mode passes Color.BLACK, light mode
                    // Color.WHITE.
                    val setStatusBarDarkIcon: Method = Activity::class.java.getMethod(
                        "setStatusBarDarkIcon",
                        Int::class.java
                    )
                    setStatusBarDarkIcon?.invoke(activity, if (isDarkMode) Color.BLACK else Color.WHITE) // 白色 0xFFFFFFFF，
                    result = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // 魅族
            if (!result) {
                // Reads a static bit constant and the meizuFlags instance field. It sets or clears
                // the bit on window.attributes and assigns the params back, which makes the window
                // apply them. Failures are ignored silently.
                try {
                    val lp = window.attributes
                    val darkFlag =
                        WindowManager.LayoutParams::class.java
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                    val meizuFlags =
                        WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
                    darkFlag.isAccessible = true
                    meizuFlags.isAccessible = true
                    val bit = darkFlag.getInt(null)
                    var value = meizuFlags.getInt(lp)
                    value = if (isDarkMode) {
                        value or bit
                    } else {
                        value and bit.inv()
                    }
                    meizuFlags.setInt(lp, value)
                    window.attributes = lp
                    result = true
                } catch (e: Exception) {
                }
            }
        }

        if (result) {
            return true
        }

        // Generic fallback. When isOppoDevice is true, the bit is toggled on any API level, using
        // the literal 0x00000010 below API 23 and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR from 23.
        if (NavigationBarUtils.isOppoDevice() ) {
            try {
                val window = activity.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                val systemUiFlags = window.decorView.systemUiVisibility
                val result =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        if (isDarkMode) {
                            systemUiFlags or 0x00000010
                        } else {
                            systemUiFlags and 0x00000010.inv()
                        }
                    } else {
                        if (isDarkMode) {
                            systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        } else {
                            systemUiFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        }
                    }
                window.decorView.systemUiVisibility = result
            } catch (e: Exception) {
                LogUtils2.errorLog("oppo 设置状态栏style失败，e -> %s", Log.getStackTraceString(e))
                e.printStackTrace()
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 without a device match, isDarkMode is ignored. The whole visibility is
            // replaced by LAYOUT_STABLE, dropping earlier flags, and the bar gets a fixed tint.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.parseColor("#40000000")
        } else {
            // From API 23, only the light-status-bar bit is toggled, other visibility flags are
            // kept, and the bar becomes transparent.
            val result = window.decorView.systemUiVisibility
            if (isDarkMode) {
                window.decorView.systemUiVisibility =
                    result or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR //状态栏透明且黑色字体
            } else {
                window.decorView.systemUiVisibility =
                    result and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() //清除黑色字体
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        return true
    }

    /**
     * 设置状态栏透明
     */
    @JvmStatic
    fun setTransparentStatusBar(activity: Activity?): Boolean {
        // Returns false only for a missing activity or window. Both API paths add
        // LAYOUT_FULLSCREEN, so content lays out under the status bar.
        if (activity == null || activity.window == null) {
            return false
        }
        val window = activity.window

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val result = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility = result or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
            return true
        }

        // Below API 23 the window is made translucent instead and given a fixed tint color.
        val result = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = result or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor("#40000000")
        return true
    }

    @JvmStatic
    fun animatePagerFakeDrag(
        pager: ViewPager2,
        startXOffsetDp: Int,
        duration: Long, interpolator: Interpolator
    ) {
        // Animates whole pixels from 0 to the converted offset and drags by the negative of each
        // step. Offsets 0, 12 and 30 drag the pager by -12, then -18.
        val offsetPx =
            AppUtils.dpToPx(BaseApplication.getAppContext(), startXOffsetDp.toFloat())
        // Captured by the update listener, this holds the previous animated value for this one
        // animation only.
        var lastDragOffset = 0
        ValueAnimator.ofInt(0, offsetPx).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                val dragOffset = (value - lastDragOffset).toFloat()
                pager.fakeDragBy(-dragOffset)
                lastDragOffset = value
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    pager.endFakeDrag()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                // beginFakeDrag on start and endFakeDrag on end bracket the updates. ValueAnimator
                // also calls onAnimationEnd after a cancel, so a cancelled animation still ends
                // the drag.
                override fun onAnimationStart(animation: Animator) {
                    pager.beginFakeDrag()
                }
            })
            this.interpolator = interpolator
            this.duration = duration
            start()
        }
    }

    // ---- The same helpers under the names other callers use. ----

    @JvmStatic
    fun validateResponse(rsp: Any?, checkEmptyList: Boolean, dataFieldName: String) =
        assertRspDataOk(rsp, checkEmptyList, dataFieldName)

    @JvmStatic
    fun checkResponse(rsp: Any?, checkEmptyList: Boolean, dataFieldName: String) =
        assertRspDataOk(rsp, checkEmptyList, dataFieldName)

    @JvmStatic
    fun logHttpFailure(url: String?, msg: String?) = logRequestFailed(url, msg)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dpToPixelFloat(context, dp)

    /**
     * Unlike the two-argument dpToPx, this returns Int and always uses the application context.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)

    /**
     * Lays the activity out under a transparent status bar.
     */
    @JvmStatic
    fun setupWindow(activity: Activity?) {
        setTransparentStatusBar(activity)
    }

    @JvmStatic
    fun initStatusBar(activity: Activity?) {
        setTransparentStatusBar(activity)
    }

    @JvmStatic
    fun setupSystemBar(activity: Activity?) {
        setTransparentStatusBar(activity)
    }

    /**
     * Dark status bar icons (for a light background) when dark is true.
     */
    @JvmStatic
    fun setStatusBarMode(activity: Activity?, dark: Boolean) {
        // A null activity is ignored, and the Boolean result of setStatusBarDarkMode is dropped.
        if (activity != null) {
            setStatusBarDarkMode(activity, dark)
        }
    }

    @JvmStatic
    fun setLightStatusBar(activity: Activity?, light: Boolean) {
        // true is forwarded as dark, giving dark icons.
        setStatusBarMode(activity, light)
    }

    /**
     * Turns full screen on (hides the status bar) or off.
     */
    @JvmStatic
    fun setWindowFlag(activity: Activity?, fullScreen: Boolean) {
        // A null activity or window returns without any change.
        val window = activity?.window ?: return
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    @JvmStatic
    fun showStatusBar(activity: Activity?) {
        setWindowFlag(activity, false)
    }
}
