/*
 * Holds process-wide timing and context state for audio reports: a play timer, an open book span
 * and an open segment span, each -1 when not running, plus play type and position labels.
 * markBookStart and markSegmentStart open spans, and flushListenTime closes the segment into
 * accumulatedDuration. AudioPlayReporter reads and resets these fields when it sends an event.
 */
package app.audio.report

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.SystemClock
import android.util.Log
import app.activity.ActivityRecordManager
import app.image.TaggedLogger
import app.player.callback.AppUtils
import app.report2.PageRecorder
import com.fenrivel.baselib.base.BaseApplication

class AudioReportHelper {
    private var cachedConfig: PageRecorder? = null
    /**
     * Sum of closed segment spans in elapsedRealtime milliseconds; the reporter reads it and sets
     * it back to 0.
     */
    var accumulatedDuration: Long = 0
    @JvmField
    var playType = "manual_play"
    var playStartTime: Long = -1L
    @JvmField
    var position = "reader"
    var lastPosition = "reader"
    var bookStartTime = -1L
    var segmentStartTime = -1L

    private val logger = TaggedLogger("Audio-AudioReportHelper")
    /**
     * Does nothing without an open segment; with start 5_000 and now 8_000 it adds 3_000 and
     * closes the segment.
     */
    fun flushListenTime() {
        if (segmentStartTime == -1L) return
        val now = SystemClock.elapsedRealtime()
        accumulatedDuration += now - segmentStartTime
        segmentStartTime = -1L
    }

    /**
     * 确认当前的耳机是否已经连接 0代表未连接 1 代表连接
     */
    @Suppress("DEPRECATION")
    fun getEarphoneStatus(): Int {
        val audioManager =
            BaseApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // From API 23, any wired headset, wired headphones, Bluetooth SCO or Bluetooth A2DP output
        // counts; older devices only see a wired headset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val isConnected = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                .any {
                    it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                        it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                        it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                        it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                }
            return if (isConnected) 1 else 0
        }
        val isHeadsetConnected = audioManager.isWiredHeadsetOn
        return if (isHeadsetConnected) 1 else 0
    }

    @Suppress("UNCHECKED_CAST")
    fun getPlayerConfig(): PageRecorder {
        // Uses the intent of the last visible activity while no config is cached.
        return cachedConfig ?: AppUtils.getPageRecordFromIntent(
            ActivityRecordManager.getInstance().lastVisibleActivity
        )

    }

    /**
     * Keeps the previous value in lastPosition.
     */
    fun setPosition(position: String) {
        lastPosition = this.position
        this.position = position
    }

    fun setPlayType(playType: String) {
        logger.log(Log.INFO, "setPlayType:$playType")
        this.playType = playType
    }

    /**
     * Keeps the first start, so repeated calls do not shorten the span.
     */
    fun markBookStart() {
        if (bookStartTime != -1L) return
        bookStartTime = SystemClock.elapsedRealtime()

    }

    fun markSegmentStart() {
        if (segmentStartTime != -1L) return
        segmentStartTime = SystemClock.elapsedRealtime()
    }

    companion object {
        /**
         * Synchronized lazy: one helper is made, by AudioReportHelperFactory, on the first
         * getInstance call and shared after that.
         */
        private val lazyInstance = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            AudioReportHelperFactory,
        )

        fun getInstance(): AudioReportHelper {
            return lazyInstance.value
        }
    }
}
