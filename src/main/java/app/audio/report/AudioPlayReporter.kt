/*
 * Builds and sends the audio_over playback event, and along the way folds play time into several
 * running counters. reportPlayEvent first adds the wall-clock span since
 * AudioTimeManager.lastListenTime to a pending total that it persists. It then measures elapsed
 * time on AudioReportHelper.playStartTime and returns without sending anything when that timer is
 * not running. Non-reader calls close the book and segment spans that earlier reader calls opened
 * on AudioReportHelper. The event carries percent, speed, earphone and volume fields and goes both
 * to the IUg service and to ReportManager.
 */
package app.audio.report

import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import android.text.TextUtils
import analytics.event.Params
import app.audio.manager.AudioConfigManager
import app.audio.manager.AudioDataManager
import app.audio.manager.AudioPlayStateHolder
import app.audio.playback.AudioSdkManager
import app.audio.player.listener.AudioTimeManager
import app.image.LogUtils2
import app.report2.PageRecorder
import app.report2.ReportManager
import app.widget.scheme.ServiceLocator
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.coldboot.IUg

object AudioPlayReporter {

    /**
     * getApi throws when IUg is not registered, or when creating it fails and there is no default,
     * and that ends reportPlayEvent before ReportManager is called.
     */
    private fun reportToFeature(bookId: String?, params: Params) {
        val iUg = ServiceLocator.getApi(IUg::class.java)
        iUg.getUgInfo().report(bookId, params)
    }

    /**
     * Finds where the book's configured speed sits in toneIds and returns the speedValues entry at
     * the same index, so the two lists are read as parallel.
     */
    private fun getSpeedLabel(bookId: String?): String {
        val holder = AudioConfigManager.getInstance()
        val config = AudioConfigManager.getInstance().getOrCreateConfig(bookId)
        val index = holder.toneIds.indexOf(config.speed)
        // A speed not in toneIds falls back to the third speed value, so speedValues needs at least
        // three entries.
        return if (index >= 0) holder.speedValues[index] else holder.speedValues[2]
    }

    /** reportPlayEvent under the name the global player calls it by. */
    fun reportAppScheduleState(
        bookId: String?,
        chapterId: String?,
        lastChapterId: String?,
        playEntrance: String?,
        playFrom: String?,
        percent: Float?,
        config: PageRecorder?,
        play: Boolean,
        readerBookId: String = "",
        readerChapterId: String = "",
        reader: Boolean = false,
    ) = reportPlayEvent(bookId, chapterId, lastChapterId, playEntrance, playFrom, percent, config, play, readerBookId, readerChapterId, reader)

    fun reportPlayEvent(
        bookId: String?,
        chapterId: String?,
        lastChapterId: String?,
        playEntrance: String?,
        playFrom: String?,
        percent: Float?,
        config: PageRecorder?,
        play: Boolean,
        readerBookId: String = "",
        readerChapterId: String = "",
        reader: Boolean = false,
    ) {
        val timeManager = AudioTimeManager.getInstance()

        // Accumulate listening time if we have a valid start time
        val timeNow = System.currentTimeMillis()
        // Wall-clock span: for example, lastListenTime 10_000 and now 25_000 give 15_000 ms.
        val duration = timeNow - timeManager.lastListenTime
        val currentBookId = AudioDataManager.getInstance().getCurrentRelatedBookId()
        LogUtils2.infoLog(
            "AudioTimeManager",
            "listenStartTime: ${timeManager.lastListenTime}, listenTime: $duration, listenBookId: $currentBookId, currentListenBookId: ${timeManager.chapterId}, totalListenBookTime: ${timeManager.pendingTime}, switchPosition: $play"
        )
        // Time counts only when a start is set, the clock has moved forward and the current
        // related book id equals timeManager.chapterId; otherwise lastListenTime is left
        // unchanged.
        if (timeManager.lastListenTime > 0 && duration > 0 && currentBookId == timeManager.chapterId) {
            timeManager.pendingTime += duration
            val preferences = timeManager.preferences
            preferences.edit().putLong("last_audio_book_play_time", timeManager.pendingTime).apply()
            // Playing restarts the span from now, so the next call adds only new time; pausing
            // sets -1, so the check above fails until a start is set again.
            if (play) {
                timeManager.lastListenTime = timeNow
            } else {
                timeManager.lastListenTime = -1L
            }
        }
        // Duration since the last play start
        val duration1 =
            if (play) AudioReportHelper.getInstance().playStartTime.let {
                // A start of -1 yields -1 and the early return below. This branch never starts the
                // timer from -1, so playStartTime must already be set for any event to be sent.
                if (it == -1L) -1L else {
                    // Restarting at now makes each play call report only its own span: start 1_000
                    // and now 4_000 give 3_000, and the new start is 4_000.
                    AudioReportHelper.getInstance().playStartTime = SystemClock.elapsedRealtime()
                    SystemClock.elapsedRealtime() - it
                }
            } else AudioReportHelper.getInstance().playStartTime.let {
                if (it == -1L) {
                    -1L
                } else {
                    // Stopping clears the timer, so a second stop in a row returns -1 and sends
                    // nothing.
                    AudioReportHelper.getInstance().playStartTime = -1L
                    SystemClock.elapsedRealtime() - it
                }
            }
        // Returning here skips the report, but the listen-time total above has already been
        // updated.
        if (duration1 < 0) {
            return
        }
        var sameBookDuration = 0L
        var sameGroupDuration = 0L
        // A reader call opens spans instead of closing them: the book span when the book ids
        // match, plus the segment span when the chapters also match; both durations stay 0 in this
        // event.
        if (reader) {
            if (bookId == readerBookId) {
                AudioReportHelper.getInstance().markBookStart()
                if (chapterId == readerChapterId) {
                    AudioReportHelper.getInstance().markSegmentStart()
                }
            }
        } else {
            // This is the time elapsed since markBookStart, or 0 when no span was open; clearing
            // the start means the span is reported only once.
            sameBookDuration = AudioReportHelper.getInstance().bookStartTime.let {
                if (it == -1L) {
                    0L
                } else {
                    AudioReportHelper.getInstance().bookStartTime = -1L
                    SystemClock.elapsedRealtime() - it
                }
            }
            // Folds any still-open segment into accumulatedDuration before it is read and reset to
            // 0.
            AudioReportHelper.getInstance().flushListenTime()
            sameGroupDuration = AudioReportHelper.getInstance().accumulatedDuration
            AudioReportHelper.getInstance().accumulatedDuration = 0
        }
        // Without a caller percent, progress comes from the player; a zero duration gives 0 rather
        // than dividing by zero.
        val realPercent: Float = percent ?: run {
            val position = AudioSdkManager.getPosition()
            val duration = AudioSdkManager.getDuration()
            if (duration == 0) 0f else position.toFloat() / duration.toFloat()
        }
        // Truncates to a percentage with one decimal: 0.12345 becomes 123 tenths, then 12.3.
        val finalPercent = ((realPercent * 1000).toInt() / 10f)
        val args = Params().apply {
            // The page recorder's extra info goes in first, without detail_type, and the fixed
            // keys follow it.
            if (config != null) {
                putAll(config.extraInfo)
                remove("detail_type")
            }
            put("book_id", bookId)
            put("group_id", chapterId)

            if (chapterId != null) {
                // order is getChapterDuration of the chapter plus one; last_chapter below uses the
                // same rule and is left out when lastChapterId is null or empty.
                put("order", AudioDataManager.getInstance().getChapterDuration(chapterId) + 1)
            }
            if (lastChapterId != null && !TextUtils.isEmpty(lastChapterId)) {
                put(
                    "last_chapter",
                    AudioDataManager.getInstance().getChapterDuration(lastChapterId) + 1
                )
            }

            put("play_entrance", playEntrance)
            put("play_from", playFrom)
            put("tone", AudioPlayStateHolder.getInstance().speedIndex)

            put("speed", getSpeedLabel(bookId))
            put("genre", AudioDataManager.getInstance().getBookType())

            put("earphone_status", AudioReportHelper.getInstance().getEarphoneStatus())
            put("play_type", AudioReportHelper.getInstance().playType)
            put("position", AudioReportHelper.getInstance().position)

            put("same_book_duration", sameBookDuration)
            put("same_group_duration", sameGroupDuration)

            put("percent", finalPercent)
            put("duration", duration1)

            // Volume is the music stream's level as a share of its maximum, from 0 to 100: 7 of 15
            // gives 46. Any exception while reading it leaves 0.
            var systemVolumeValue = 0;
            try {
                val audioManager =
                    BaseApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                val volume = currentVolume.toFloat() / streamMaxVolume.toFloat()
                systemVolumeValue = (volume * 100).toInt()
            } catch (e: Exception) {

            }
            put("volume",systemVolumeValue)

        }

        // The same Params object goes to the IUg report and then to ReportManager under
        // audio_over.
        reportToFeature(bookId, args)
        ReportManager.onReport("audio_over", args)
    }
}
