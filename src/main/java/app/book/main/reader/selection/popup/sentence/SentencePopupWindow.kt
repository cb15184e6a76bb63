/*
 * Shows a floating action menu next to a text selection in the reader, with a report item, an
 * optional audio item and an optional underline or collect item, whose presence is chosen from
 * remote and local group configs. Callers pass the reading state through setLayoutListener, set
 * the underline and audio flags, then call show. show calls hide first, which recolours every item
 * for the current stepSize, and then places the window above or below the selection. A tap on an
 * item is reported to the listener as a numeric index.
 */
package app.book.main.reader.selection.popup.sentence

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.image.LogUtils2
import app.settings.ssconfig.SsConfigManager
import app.config.model.AbGroupConfig
import app.config.model.GroupConfig
import app.feedback.view.PopupMenuView
import app.share.model.ReadingStats
import app.player.callback.AppUtils
import app.ui.span.render.RangeSpanRenderer
import reader.marking.MarkingInfo
import com.fenrivel.baselib.base.BaseApplication
import ebooks.reader.mytopia.R

/**
 * The window and its item views are built once in init; later calls only restyle, resize or
 * reposition them, and the popup stays tied to the passed activity for measuring and for the
 * finishing check.
 */
class SentencePopupWindow(private var activity: Activity?) : PopupWindow(activity), PopupMenuView, View.OnClickListener {

    private val tag = "SentencePopupWindow"
    /**
     * Set through setSelectUnderline and read only when hide restyles, so it must be set before
     * show for the right icon and label to appear.
     */
    private var isSelectUnderline = false
    /**
     * Starts from the local play_from_word_v425 group and is later overwritten by setAudioVisible;
     * getMeasuredWidth reads it to decide whether the audio item counts toward the fallback width.
     */
    private var isShowAudio = false
    private var feedbackBodyLayout: LinearLayout? = null
    private var feedbackTv: TextView? = null
    private var feedbackIv: ImageView? = null
    private var moreIv: ImageView? = null
    private var reportBodyLayout: LinearLayout? = null
    private var sentenceBodyLayout: LinearLayout? = null
    private var sentenceTv: TextView? = null
    private var sentenceIv: ImageView? = null
    private var drawUnderlineLayout: LinearLayout? = null
    private var drawUnderlineTv: TextView? = null
    private var drawUnderlineIv: ImageView? = null
    private var listener: PopupMenuView.OnSelectListener? = null
    /**
     * Must be assigned through setLayoutListener before show or hide runs, since both read it and
     * a lateinit property throws when read unset.
     */
    private lateinit var readerInfo: ReadingStats
    private var contentView: View? = null

    init {
        val drawUnderlineModel: AbGroupConfig = SsConfigManager.getValue("v454_reader_underline", AbGroupConfig())
        val showUnderlineEntrance: Boolean = drawUnderlineModel.abGroup > 0
        // The underline layout wins over the audio layout: with an underline group above zero v3
        // is used whatever the audio group is, otherwise v2 needs an audio group above zero, and
        // the base layout is the fallback.
        val layout = if (showUnderlineEntrance) {
            R.layout.layout_sentence_popup_window_v3
        } else {
            val playAudioModel: GroupConfig = SsConfigManager.getValueNoRemote("play_from_word_v425", GroupConfig())
            if (playAudioModel.group > 0) {
                R.layout.layout_sentence_popup_window_v2
            } else {
                R.layout.layout_sentence_popup_window
            }
        }
        val v425Model: GroupConfig = SsConfigManager.getValueNoRemote("play_from_word_v425", GroupConfig())
        isShowAudio = v425Model.group > 0
        val inflater = LayoutInflater.from(activity)
        contentView = inflater.inflate(layout, null)
        setContentView(contentView)
        feedbackBodyLayout = contentView?.findViewById(R.id.layout_feedback)
        feedbackTv = contentView?.findViewById(R.id.tv_report)
        feedbackIv = contentView?.findViewById(R.id.iv_report)
        moreIv = contentView?.findViewById(R.id.iv_more_cursor)
        reportBodyLayout = contentView?.findViewById(R.id.layout_report)
        sentenceBodyLayout = contentView?.findViewById(R.id.layout_audio)
        sentenceTv = contentView?.findViewById(R.id.tv_audio)
        sentenceIv = contentView?.findViewById(R.id.iv_audio)
        val drawUnderlineCfg: AbGroupConfig = SsConfigManager.getValue("v454_reader_underline", AbGroupConfig())
        // The underline views are looked up only in the underline group, so in other groups they
        // stay null and every later call on them through ?. does nothing.
        if (drawUnderlineCfg.abGroup > 0) {
            drawUnderlineLayout = contentView?.findViewById(R.id.layout_line)
            drawUnderlineTv = contentView?.findViewById(R.id.tv_line)
            drawUnderlineIv = contentView?.findViewById(R.id.iv_line)
        }

        reportBodyLayout?.setOnClickListener(this)
        sentenceBodyLayout?.setOnClickListener(this)
        drawUnderlineLayout?.setOnClickListener(this)
        val background = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.bg_sentence_popup_window)
        setBackgroundDrawable(background)
        setAnimationStyle(R.style.sentence_popup_window_anim_style)
        elevation = 30F
    }

    /**
     * Before the content has been laid out its width is 0, so an estimate is summed instead: 72dp
     * icon plus 8dp divider is 80dp, plus 72dp for audio and 72dp more for underline, giving at
     * most 224dp.
     */
    private fun getMeasuredWidth(): Int {
        val popupWindowWidth: Int
        val view = contentView
        if (view != null && view.width > 0) {
            popupWindowWidth = view.width
        } else {
            val itemWidth = AppUtils.dpToPx(activity, 72F)
            val iconWidth = AppUtils.dpToPx(activity, 72F)
            val dividerWidth = AppUtils.dpToPx(activity, 8F)
            var width = iconWidth + dividerWidth
            if (isShowAudio) {
                width += itemWidth
            }
            val drawUnderlineCfg: AbGroupConfig = SsConfigManager.getValue(
                "v454_reader_underline",
                AbGroupConfig()
            )
            if (drawUnderlineCfg.abGroup > 0) {
                width += itemWidth
            }
            popupWindowWidth = width
        }
        return popupWindowWidth
    }

    /**
     * Returns the laid-out popup height, or 64dp before the first layout, so show can lift the
     * window above the selection by its own height.
     */
    override fun getPosition(): Int {
        val layout: View? = contentView
        if (layout != null && layout.height > 0) {
            return layout.height
        } else {
            return AppUtils.dpToPx(activity, 64F)
        }
    }

    override fun setOnSelectListener(listener: PopupMenuView.OnSelectListener?) {
        this.listener = listener
    }

    /**
     * A start-edge selection puts the popup above the selection rectangle, at its top minus 20dp
     * minus the popup height; any other selection puts it 20dp below the rectangle bottom.
     */
    override fun show(anchorView: View?, rectF: RectF, markingInfo: MarkingInfo?, isStartEdgeSelect: Boolean) {
        if (anchorView == null) {
            LogUtils2.errorLogAlt(tag, "view is null")
            return
        }
        // Restyles the items for the current reading state before the window is placed, so the
        // colours match even when the state changed since the last show.
        hide()
        val offset = AppUtils.dpToPx(activity, 20F)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        if (isStartEdgeSelect) {
            showAtLocation(
                anchorView,
                Gravity.TOP,
                getHorizontalOffset(markingInfo, isStartEdgeSelect),
                (rectF.top - offset - getPosition()).toInt()
            )
        } else {
            showAtLocation(
                anchorView,
                Gravity.TOP,
                getHorizontalOffset(markingInfo, isStartEdgeSelect),
                (rectF.bottom + offset).toInt()
            )
        }
    }

    /**
     * Recolours the labels with readerInfo.extraCount and tints the icons by stepSize; the
     * underline item swaps between add and delete forms by isSelectUnderline, and group 2 uses the
     * collect strings instead of the underline strings.
     */
    @SuppressLint("ResourceAsColor")
    override fun hide() {
        feedbackTv?.setTextColor(readerInfo.extraCount)
        sentenceTv?.setTextColor(readerInfo.extraCount)
        drawUnderlineTv?.setTextColor(readerInfo.extraCount)
        feedbackIv?.setImageDrawable(getTintedDrawable(R.drawable.icon24_report, readerInfo.stepSize))
        sentenceIv?.setImageDrawable(getTintedDrawable(R.drawable.icon24_brightness_tts_light, readerInfo.stepSize))

        val drawUnderlineModel: AbGroupConfig = SsConfigManager.getValue("v454_reader_underline", AbGroupConfig())
        if (drawUnderlineModel.abGroup > 0) {
            val underlineIconRes: Int = if (isSelectUnderline) R.drawable.ic_unline_light else R.drawable.ic_line_light
            drawUnderlineIv?.setImageDrawable(getTintedDrawable(underlineIconRes, readerInfo.stepSize))
            val addTextModel: AbGroupConfig = SsConfigManager.getValue("v454_reader_underline", AbGroupConfig())
            val addTextRes = if (addTextModel.abGroup == 2) R.string.collect_btn else R.string.Underline_btn
            val deleteTextModel: AbGroupConfig = SsConfigManager.getValue("v454_reader_underline", AbGroupConfig())
            val deleteTextRes = if (deleteTextModel.abGroup == 2) R.string.collect_del_btn else R.string.Underline_del_btn
            val underlineTextRes: Int = if (isSelectUnderline) deleteTextRes else addTextRes
            drawUnderlineTv?.text = activity?.getString(underlineTextRes)
        }

        // Values 1 to 5 each pick a matching cursor image and item background; any other stepSize
        // leaves both as they were.
        when (readerInfo.stepSize) {
            1 -> {
                moreIv?.setImageResource(R.drawable.long_press_cursor)
                feedbackBodyLayout?.findViewById<LinearLayout>(R.id.layout_feedback)?.background = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.bg_sentence_popup_window_white);
            }
            2 -> {
                moreIv?.setImageResource(R.drawable.long_press_cursor_yellow)
                feedbackBodyLayout?.findViewById<LinearLayout>(R.id.layout_feedback)?.background = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.bg_sentence_popup_window_yellow);
            }
            3 -> {
                moreIv?.setImageResource(R.drawable.long_press_cursor_green)
                feedbackBodyLayout?.findViewById<LinearLayout>(R.id.layout_feedback)?.background = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.bg_sentence_popup_window_green);
            }
            4 -> {
                moreIv?.setImageResource(R.drawable.long_press_cursor_blue)
                feedbackBodyLayout?.findViewById<LinearLayout>(R.id.layout_feedback)?.background = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.bg_sentence_popup_window_blue);
            }
            5 -> {
                moreIv?.setImageResource(R.drawable.long_press_cursor_black)
                feedbackBodyLayout?.background = ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.bg_sentence_popup_window_black);
            }
        }
    }

    override fun setLayoutListener(readerInfo: ReadingStats) {
        this.readerInfo = readerInfo
    }

    /**
     * Maps the tapped item to an index for the listener: report 0, more 1, audio 2, underline 3;
     * taps on other ids are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.layout_report -> {
                listener?.onSelected(0)
            }
            R.id.layout_more -> {
                listener?.onSelected(1)
            }
            R.id.layout_audio -> {
                listener?.onSelected(2)
            }
            R.id.layout_line -> {
                listener?.onSelected(3)
            }
        }
    }

    override fun setSelectUnderline(isSelectUnderline: Boolean) {
        this.isSelectUnderline = isSelectUnderline
    }

    /**
     * Shows or hides the audio item and keeps isShowAudio in step, so the fallback width in
     * getMeasuredWidth matches the items on screen.
     */
    override fun setAudioVisible(shouldShowReportAudio: Boolean) {
        if (shouldShowReportAudio) {
            // The config is read here, its value is not used
            val playAudioModel: GroupConfig =
                SsConfigManager.getValue("play_from_word_v425", GroupConfig())
        }
        when {
            shouldShowReportAudio -> {
                sentenceBodyLayout?.apply {
                    isShowAudio = true
                    setVisibility(View.VISIBLE)
                }
            }
            else -> {
                sentenceBodyLayout?.apply {
                    isShowAudio = false
                    setVisibility(View.GONE)
                }
            }
        }

        if (!shouldShowReportAudio) {
            // Remove top spacing when there is only report icon
            val drawUnderlineCfg: AbGroupConfig =
                SsConfigManager.getValue("v454_reader_underline", AbGroupConfig())
            if (drawUnderlineCfg.abGroup == 0) {
                reportBodyLayout?.apply {
                    // The cast needs the report item to sit directly in a LinearLayout, otherwise
                    // it throws ClassCastException.
                    val params = layoutParams as LinearLayout.LayoutParams
                    params.topMargin = 0
                    layoutParams = params
                }
            }
        }
    }

    override fun isShowing(): Boolean {
        return super.isShowing()
    }

    /**
     * stepSize 2 to 5 pick the yellow, green, blue and dark colours, and any other value, 1
     * included, falls back to light; SRC_ATOP paints the colour over the icon while keeping the
     * icon's own transparency.
     */
    private fun getTintedDrawable(@DrawableRes drawableRes: Int, stepSize: Int): Drawable? {
        var colorRes: Int
        when (stepSize) {
            2 -> {
                colorRes = R.color.yellow_C1;
            }
            3 -> {
                colorRes = R.color.green_C1;
            }
            4 -> {
                colorRes = R.color.blue_C1;
            }
            5 -> {
                colorRes = R.color.dark_C1;
            }
            else -> {
                colorRes = R.color.light_C1;
            }
        }
        val color = ContextCompat.getColor(BaseApplication.getAppContext(), colorRes)
        val drawable: Drawable? = ContextCompat.getDrawable(BaseApplication.getAppContext(), drawableRes)
        drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        return drawable
    }

    /**
     * Turns the touched x position into an offset from the screen centre, clamped so the popup
     * stays between the left and right borders derived from readerInfo.rangeStart and rangeEnd.
     * Example: width 1080 gives centre 540; with rangeStart and rangeEnd 40 and popup width 240
     * the borders are -380 and 380, so a touch at x 100 gives -440, which is clamped to -380.
     */
    private fun getHorizontalOffset(markingInfo: MarkingInfo?, isStart: Boolean): Int {
        try {
            val screenWidth = AppUtils.getScreenWidth(activity)
            val screenCenterWidth = screenWidth / 2
            val xLeftBorder = readerInfo.rangeStart + getMeasuredWidth() / 2 - screenCenterWidth
            val xRightBorder = -readerInfo.rangeEnd - getMeasuredWidth() / 2 + screenCenterWidth
            var touchRangeSpan: RangeSpanRenderer? = null
            // A start-edge selection anchors on the first selected line and any other on the last;
            // an empty line list throws here, and the catch below then leads to 0, a centred
            // popup.
            if (isStart) {
                touchRangeSpan = markingInfo?.selectedLines?.get(0)
            } else {
                touchRangeSpan =
                    markingInfo?.selectedLines?.let { lines -> lines[lines.lastIndex] }
            }
            val positions = touchRangeSpan?.positions ?: return 0
            if (positions.size <= 0) return 0

            var touchXPosition: Float = 0f
            if (markingInfo != null) {
                // One selected line uses the midpoint of the two pointers; with several lines the
                // midpoint runs from the moving pointer to the far end of its own line, the last
                // position of the first line or the first position of the last line.
                touchXPosition = if (markingInfo.selectedLines.size == 1) {
                    (markingInfo.startPointer.position + markingInfo.endPointer.position) / 2
                } else {
                    if (isStart) {
                        (markingInfo.startPointer.position + positions[positions.size - 1]) / 2
                    } else {
                        (positions[0] + markingInfo.endPointer.position) / 2
                    }
                }
            }

            val xOffset = (touchXPosition - screenCenterWidth).toInt()
            return when {
                xOffset < xLeftBorder -> xLeftBorder
                xOffset > xRightBorder -> xRightBorder
                else -> xOffset
            }
        } catch (ex: Exception) {
            // Any failure, including reading readerInfo before it is set, is logged and leads to
            // 0, so the popup is centred rather than not shown.
            LogUtils2.errorLog(LogUtils2.TAG, "showPopWinLocationError :" + ex.stackTrace)
        }
        return 0
    }

    /**
     * Showing on a finishing or destroyed activity is skipped, and any exception from the platform
     * call is logged instead of being rethrown to the caller.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        val currentActivity = activity
        if (currentActivity != null && (currentActivity.isFinishing || currentActivity.isDestroyed)) {
            LogUtils2.warnLogAlt(LogUtils2.TAG, "Activity is finishing or destroyed, ignore showing SentencePopupWindow.")
            return
        }
        try {
            super.showAtLocation(parent, gravity, x, y)
        } catch (e: Exception) {
            LogUtils2.errorLogAlt(tag, "SentencePopupWindow show fail ${e.message}")
        }
    }

    override fun dismiss() {
        super.dismiss()
    }
}
