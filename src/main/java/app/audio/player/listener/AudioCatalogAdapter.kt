/*
 * Renders the rows of an audiobook's catalog list. Chapter rows get a title and a tinted divider,
 * and are dimmed when their id is in a loaded chapter set. The row whose chapter id equals the
 * player's current item also gets a looping play animation and the accent text color. Volume rows
 * get a translucent header style. loadChapterSet fetches the chapter set for bookId off the main
 * thread, stores it in loadedChapterIds and redraws every row, so dimming appears only after that
 * call succeeds.
 */
package app.audio.player.listener

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.math.MathUtils
import app.audio.manager.AudioDataManager
import app.audio.playback.AudioSdkManager
import app.catalog.foot.AbsVolumeCatalogAdapter
import app.image.LogUtils2
import app.player.callback.AppUtils
import com.belnevio.reader.lib.datalevel.model.Catalog
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.widget.GeckoLottieView
import ebooks.reader.mytopia.R
import kotlin.math.ceil

class AudioCatalogAdapter(var bookId: String?) : AbsVolumeCatalogAdapter() {

    /**
     * Null until loadChapterSet succeeds; while null, bindChapterCatalog leaves each title's alpha
     * as it was.
     */
    var loadedChapterIds: Set<String>? = null

    /**
     * 填充音频目录数据到章目渲染器中
     */
    @SuppressLint("SetTextI18n")
    override fun bindChapterItem(
        tvTitle: TextView?,
        splitLine: View?,
        chapterContainer: View?,
        catalog: Catalog?
    ) {
        // The divider uses the theme text color at 0.08 alpha, which color() turns into 21/255,
        // and ends 20dp before the row edge.
        splitLine?.let {
            val bgColor = ContextCompat.getColor(it.context, R.color.theme_text_skwhite)
            val targetLine = bgColor.color(0.08F)
            it.setBackgroundColor(targetLine)
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd = AppUtils.dpToPx(it.context, 20F)
            it.layoutParams = params
        }

        if (tvTitle != null) {
            val params = tvTitle.layoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd = AppUtils.dpToPx(tvTitle.context, 32F)
            tvTitle.layoutParams = params
            tvTitle.text = catalog?.catalogName
        }

        // Read once per bind and used for both the dimming test and the play-indicator test, so
        // both agree on which row is current.
        val curItemId = AudioSdkManager.getCurrentItemId()
        val chapterIds = loadedChapterIds
        // The Chinese comment below reads: in the loaded set and not the current node gives 0.6
        // alpha, otherwise 1.0.
        if (chapterIds != null && tvTitle != null) {
            // 已加载集合中的章节 & 非当前节点 -> 0.6F 透明度，其他情况 -> 1.0F 透明度
            val alpha: Float = if (
                chapterIds.contains(catalog?.chapterId) &&
                curItemId != catalog?.chapterId
            ) 0.6F else 1.0F
            tvTitle.alpha = alpha
        }

        val lottieLayout = chapterContainer?.findViewById<FrameLayout>(R.id.fl_lottie_container)
        // Rows are recycled, so any animation view left from an earlier bind is cleared before
        // deciding whether this row is the current one.
        lottieLayout?.removeAllViews()
        if (curItemId == catalog?.chapterId) {
            lottieLayout?.visibility = View.VISIBLE
            val gecko = GeckoLottieView(chapterContainer?.context)
            gecko.setAnimation("audio_catalog_play.json")
            gecko.setRepeatCount(ValueAnimator.INFINITE)
            // The animation view is added whenever the row is current, but it only runs if the
            // player is playing at bind time; a paused player shows a still frame until the next
            // rebind.
            if (AudioSdkManager.isPlaying()) {
                gecko.playAnimation()
            }
            val lP = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            gecko.layoutParams = lP
            lottieLayout?.addView(gecko)
            if (tvTitle != null) {
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.color_main))
            }
        } else {
            // The color is reset explicitly because a recycled row may still carry the accent
            // color from when it was current.
            if (tvTitle != null) {
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.black_text))
            }
        }

        chapterContainer?.setBackgroundColor(
            ContextCompat.getColor(
                BaseApplication.getAppContext(),
                R.color.white
            )
        )
    }

    /**
     * No footer content is bound; createRooterView supplies an empty View for that slot.
     */
    override fun bindRooterItem(itemView: View) {}

    override fun bindVolumeItem(
        tvTitle: TextView?,
        splitLine: View?,
        volumeContainer: View?,
        volume: Catalog?
    ) {
        val context = BaseApplication.getAppContext()
        tvTitle?.text = volume?.volumeName
        val textColor = ContextCompat.getColor(context, R.color.theme_text_skwhite)
        tvTitle?.setTextColor(textColor.color(0.4F))
        volumeContainer?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        val lineColor = ContextCompat.getColor(context, R.color.theme_text_skwhite)
        splitLine?.setBackgroundColor(lineColor.color(0.08F))
    }

    override fun createRooterView(parent: ViewGroup): View = View(parent.context)

    /**
     * Does nothing when bookId is null. Each call starts a new subscription, and every success
     * replaces loadedChapterIds and calls notifyDataSetChanged on the main thread.
     */
    fun loadChapterSet() {
        val bookId = this.bookId
        if (bookId != null) {
            io.reactivex.internal.operators.single.SingleCreate(ChapterSetSource(bookId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    LogUtils2.infoLogAlt(TAG, "load audio chapter set success")
                    loadedChapterIds = it
                    notifyDataSetChanged()
                }, ErrorLogger)
        }
    }

    /**
     * Reads the chapter set on the io() scheduler that loadChapterSet subscribes on. An exception
     * thrown here is routed by SingleCreate to onError, so it reaches ErrorLogger.
     */
    private class ChapterSetSource(private val bookId: String) : io.reactivex.SingleOnSubscribe<Set<String>> {
        override fun subscribe(emitter: io.reactivex.SingleEmitter<Set<String>>) {
            val chapterSet = AudioDataManager.getInstance().getAudioChapterSet(bookId)
            @Suppress("UNCHECKED_CAST")
            (emitter as io.reactivex.SingleEmitter<Set<String>>).onSuccess(chapterSet)
        }
    }

    /**
     * Logs only the throwable's message; loadedChapterIds keeps its previous value on failure.
     */
    private object ErrorLogger : io.reactivex.functions.Consumer<Any> {
        override fun accept(error: Any) {
            LogUtils2.errorLogAlt(TAG, "load audio chapter set failed, error msg: ${(error as Throwable).message}")
        }
    }

    companion object {
        private const val TAG = "AudioCatalogDialogAdapter"
    }
}

/**
 * Applies the given alpha (0..1) to this color; an alpha of 1 leaves the color unchanged.
 */
internal fun Int.color(alpha: Float): Int {
    var result = this
    if (alpha != 1.0F) {
        // The existing alpha byte is replaced, not scaled. For example, 0.08 gives ceil(20.4) =
        // 21, 0.4 gives 102, 0.6 gives 153 and 0.72 gives ceil(183.6) = 184. A result of 255
        // returns the color untouched.
        val clamp = MathUtils.clamp(ceil(255 * alpha).toInt(), 0, 255)
        if (clamp != 255) {
            result = ColorUtils.setAlphaComponent(result, clamp)
        }
    }
    return result
}
