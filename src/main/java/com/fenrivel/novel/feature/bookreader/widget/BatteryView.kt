/*
 * Draws a small battery icon whose fill bar width and colour follow the charge level, the charging
 * state, power saving, low battery and the reader theme. The first refresh() starts a background
 * BatteryUpdateTask that reads the sticky battery intent and re-posts itself every 15 seconds
 * while its activity is alive. While the view is attached, a broadcast receiver also tracks power
 * plug and low-battery events. Both writers update the shared flags under a lock on the view,
 * recompute status through updateStatus, then post a BatteryRefreshTask to the view's message
 * queue.
 */
package com.fenrivel.novel.feature.bookreader.widget

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import reader.ReaderClient
import app.ui.screen.UiUtils
import app.player.callback.AppUtils
import app.image.LogUtils2
import app.image.ThreadUtils

import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.roundCorners.RoundCornerView
import com.fenrivel.novel.feature.bookreader.R.id

import ebooks.reader.mytopia.bookreader.R

import java.lang.ref.WeakReference

import reader.catalog.BatteryRefreshTask

class BatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {

        const val DEFAULT_VALUE = 0
        /**
         * Delay in milliseconds between two background battery polls, so 15 * 1000 gives 15
         * seconds.
         */
        private const val BATTERY_UPDATE_PERIOD: Long = 15 * 1000

        /**
         * Picks one status in a fixed priority: charging, then power save, then low, then normal.
         * For example, a charging phone that is also low reports CHARGING.
         */
        fun updateStatus(batteryView: BatteryView) {
            batteryView.status = when {
                batteryView.charging -> BatteryStatus.CHARGING
                batteryView.powerSaveMode -> BatteryStatus.SAVE
                batteryView.lowBattery -> BatteryStatus.LOW
                else -> BatteryStatus.NORMAL
            }
        }
    }

    /**
     * Supplies the reader style and the context used to find the activity. refresh() returns at
     * once while it is null, so it must be set before the first refresh.
     */
    var client: ReaderClient? = null
    /**
     * Set before the activity lookup, so polling is attempted at most once per view. If no
     * activity is found then, polling never starts for this view.
     */
    private var batteryInitialized = false
    private var theme = DEFAULT_VALUE
    /**
     * Charge as a fraction from 0 to 1. It is written by the background task and stays 0 until the
     * first poll succeeds.
     */
    @Volatile
    private var batteryPercent = 0f
    private var powerSaveMode = false
    private var lowBattery = false
    private var charging = false

    private var batteryTask: BatteryUpdateTask? = null
    private val batteryReceiver = BatteryBroadcastReceiver()

    @DrawableRes
    var batteryIcon = R.drawable.icon_battery_empty_white
    @Volatile
    var status = BatteryStatus.NORMAL

    init {
        inflate(context, R.layout.layout_battery_view, this)
    }

    /**
     * Starts the polling task on the first call and returns the cached fraction without waiting.
     * The first draw therefore shows the value held before that poll, which is 0 for a new view.
     */
    private fun getBatteryPercent(): Float {
        if (!batteryInitialized) {
            batteryInitialized = true
            val activity = AppUtils.getActivity(client?.context)
            if (activity != null) {
                val task = BatteryUpdateTask(activity)
                batteryTask = task
                ThreadUtils.runOnBackground(task)
            }
        }
        return batteryPercent
    }

    enum class BatteryStatus {
        CHARGING, SAVE, LOW, NORMAL,
    }

    fun refresh() {
        val readerStyle = client?.style ?: return
        theme = readerStyle.theme
        // Only CHARGING switches to the charge icon set; SAVE, LOW and NORMAL share the empty
        // outline and differ only in the fill colour chosen below.
        val isCharging = status == BatteryStatus.CHARGING

        // theme: 1 white, 2 yellow, 3 green, 4 blue, 5 black
        batteryIcon = if (isCharging) when (theme) {
            1 -> R.drawable.icon_battery_charge_white
            2 -> R.drawable.icon_battery_charge_yellow
            3 -> R.drawable.icon_battery_charge_green
            4 -> R.drawable.icon_battery_charge_blue
            5 -> R.drawable.icon_battery_charge_black
            else -> R.drawable.icon_battery_charge_white
        } else when (theme) {
            1 -> R.drawable.icon_battery_empty_white
            2 -> R.drawable.icon_battery_empty_yellow
            3 -> R.drawable.icon_battery_empty_green
            4 -> R.drawable.icon_battery_empty_blue
            5 -> R.drawable.icon_battery_empty_black
            else -> R.drawable.icon_battery_empty_white
        }
        findViewById<ImageView>(R.id.battery_view_bg)?.setImageResource(batteryIcon)
        // Reading the percent here is also what lazily starts the polling task.
        batteryPercent = getBatteryPercent()
        // The fill bar is 15 dp at full charge and scales linearly: 0.6 gives 9 dp, which
        // UiUtils.dpToPx turns into pixels.
        val batteryPercentWidth = UiUtils.dpToPx(context, 15 * batteryPercent)
        findViewById<RoundCornerView>(R.id.battery_view_percent)?.let { batteryPercentView ->
            val layoutParams = batteryPercentView.layoutParams
            layoutParams.width = batteryPercentWidth
            batteryPercentView.layoutParams = layoutParams
            // Theme 5 gets dark variants for the charging, save and low colours. Only NORMAL has a
            // separate colour for every theme.
            val backgroundColorResId = when (status) {
                BatteryStatus.CHARGING -> when (theme) {
                    5 -> R.color.bg_battery_percent_charing_black
                    else -> R.color.bg_battery_percent_charing_white
                }

                BatteryStatus.SAVE -> when (theme) {
                    5 -> R.color.bg_battery_percent_save_black
                    else -> R.color.bg_battery_percent_save_white
                }

                BatteryStatus.LOW -> when (theme) {
                    5 -> R.color.bg_battery_percent_low_black
                    else -> R.color.bg_battery_percent_low_white
                }

                BatteryStatus.NORMAL -> when (theme) {
                    1 -> ebooks.reader.mytopia.R.color.light_C1_32
                    2 -> ebooks.reader.mytopia.R.color.yellow_C1_32
                    3 -> ebooks.reader.mytopia.R.color.green_C1_32
                    4 -> ebooks.reader.mytopia.R.color.blue_C1_32
                    5 -> ebooks.reader.mytopia.R.color.dark_C1
                    else -> ebooks.reader.mytopia.R.color.light_C1_32
                }
            }
            batteryPercentView.setBackgroundColor(ContextCompat.getColor(context, backgroundColorResId))
        }
    }

    /**
     * Registered on attach and removed on detach, so plug and low-battery events reach this view
     * only while it is on screen. Failures are logged, not thrown.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
            intentFilter.addAction(Intent.ACTION_BATTERY_LOW)
            intentFilter.addAction(Intent.ACTION_BATTERY_OKAY)
            context.registerReceiver(batteryReceiver, intentFilter)
        } catch (e: Throwable) {
            LogUtils2.errorLog("BatteryView", "", e)
        }
    }

    /**
     * Unregistering a receiver that failed to register throws, which is why this call is wrapped
     * and logged too.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            context.unregisterReceiver(batteryReceiver)
        } catch (e: Throwable) {
            LogUtils2.errorLog("BatteryView", "", e)
        }
    }

    /**
     * Polls the battery state off the main thread. It holds the activity weakly so a pending
     * repeat does not keep a closed activity alive.
     */
    private inner class BatteryUpdateTask(activity: Activity) : Runnable {
        private val activityRef: WeakReference<Activity> = WeakReference(activity)

        override fun run() {
            // Once the activity has been collected the task returns here without rescheduling,
            // which ends the polling loop.
            val activity = activityRef.get() ?: return
            LogUtils2.infoLog("BatteryView", "GetBatteryRunnable start")
            try {
                // Registering a null receiver for ACTION_BATTERY_CHANGED only returns the last
                // sticky battery intent; nothing stays registered.
                val batteryStatus = BaseApplication.getAppContext().registerReceiver(
                    null,
                    IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                )
                batteryStatus?.let { intent ->
                    val rawlevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
                    val saveMode = isPowerSaveMode2()
                    // Same lock as the broadcast receiver, so the flags and status are never
                    // recomputed by both threads at once.
                    synchronized(this@BatteryView) {
                        // Level 45 with scale 100 gives 0.45. If either value is 0 or below, the
                        // previous fraction is kept.
                        batteryPercent = if (rawlevel > 0 && scale > 0)
                            (rawlevel * 1.0f / scale) else batteryPercent

                        charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) != 0
                        powerSaveMode = saveMode
                        // API 28 and later read the system low-battery extra. Older versions
                        // compare the raw level with 15 instead.
                        lowBattery = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                            intent.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false)
                        else rawlevel <= 15

                        updateStatus(this@BatteryView)
                    }
                    // post() runs the refresh task on the view's UI thread, since view changes
                    // cannot happen on this background thread.
                    post(BatteryRefreshTask(this@BatteryView))
                    LogUtils2.infoLog(
                        "BatteryView",
                        " get batteryPercent info successfully, value = $batteryPercent, " +
                                "batteryStatus = $status"
                    )
                }
            } catch (e: Exception) {
                LogUtils2.errorLog(
                    "BatteryView",
                    "fail to update battery info, error = ${Log.getStackTraceString(e)}"
                )
            }
            LogUtils2.infoLog(
                "BatteryView",
                " GetBatteryRunnable end, battery percent = $batteryPercent, " +
                        "thread = ${Thread.currentThread()},isActivityDestroyed = ${activity.isDestroyed}"
            )
            // Schedules this same runnable again only while the activity is not destroyed.
            if (!activity.isDestroyed) {
                ThreadUtils.runOnBackgroundDelayed(this, BATTERY_UPDATE_PERIOD)
            }
        }

        /**
         * Checks the system power-save flag first, then brand-specific settings keys for Xiaomi
         * and Huawei. Settings.System.getInt without a default throws when the key is absent; that
         * lands in the catch and yields false.
         */
        private fun isPowerSaveMode2(): Boolean {
            return try {
                val isSaveModeEnabledOnAndroid = (BaseApplication.getAppContext()
                    .getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode
                if (isSaveModeEnabledOnAndroid) {
                    return true
                }
                val isBrandXiaomi = Build.BRAND.equals("Xiaomi", ignoreCase = true)
                if (isBrandXiaomi) {
                    return Settings.System.getInt(
                        context.contentResolver,
                        "POWER_SAVE_MODE_OPEN"
                    ) == 1
                }

                val isSaveModeEnabledOnHuawei = (Build.BRAND.equals("huawei", ignoreCase = true) &&
                        Settings.System.getInt(context.contentResolver, "SmartModeStatus") == 4)
                isSaveModeEnabledOnHuawei
            } catch (throwable: Throwable) {
                LogUtils2.errorLog(
                    "BatteryView",
                    "fail to getPowerSaveMode, error = ${Log.getStackTraceString(throwable)}"
                )
                false
            }
        }
    }


    /**
     * Keeps the charging and low flags current between polls. Power-save mode and the percent
     * change only through the polling task.
     */
    private inner class BatteryBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.also {
                LogUtils2.infoLog("BatteryView", "BatteryBroadcastReceiver action: ${it.action}")
                synchronized(this@BatteryView) {
                    when (it.action) {
                        Intent.ACTION_POWER_CONNECTED -> {
                            charging = true
                        }

                        Intent.ACTION_BATTERY_LOW -> {
                            lowBattery = true
                        }

                        Intent.ACTION_BATTERY_OKAY -> {
                            lowBattery = false
                        }

                        Intent.ACTION_POWER_DISCONNECTED -> {
                            charging = false
                        }
                    }
                    // Status is recomputed even for an unknown action, and a refresh is posted
                    // either way.
                    updateStatus(this@BatteryView)
                }
                post(BatteryRefreshTask(this@BatteryView))
            }
        }
    }

}
