/*
 * Drives the TTS entry of the reader menu: the top-menu TTS button and the audio panel in the
 * bottom menu. Construction looks up the button views, styles the button from ttsInfo, wires its
 * click to TtsClickListener and attaches the panel with a fade-and-slide animation.
 * updateTtsButton maps availability to visibility, colour and icon, and onThemeChanged reruns it.
 * The static showTtsTip inflates one tip view, restyles it on each call and adds it to
 * menuRootContent only while it has no parent.
 */
package app.reader.menu.download

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.anim.CubicBezierInterpolator
import reader.audio.AudioPlayerView as AudioPanel
import app.audio.model.TtsAvailabilityState
import app.image.ScreenUtils
import app.player.callback.AppUtils
import app.reader.core.ReaderContext
import app.reader.layout.ReaderViewUtils
import app.reader.menu.AbstractReaderMenu
import app.reader.skin.SkinHelper
import app.theme.color.ThemeColors
import app.widget.scheme.ServiceLocator
import com.belnevio.reader.lib.pager.FramePager
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.audio.IAudio
import app.config.model.ReaderDownloadExpandConfig
import com.fenrivel.novel.rpc.model.TtsAvailability
import reader.draw.listener.ReaderMenuDialog2
import reader.ReaderClient
import ebooks.reader.mytopia.bookreader.R

class TtsMenuController(
    readerClient: ReaderClient,
    @JvmField val readerContext: ReaderContext,
    @JvmField val framePager: FramePager,
    @JvmField val menuRootContent: ViewGroup,
    val topMenuLayout: View,
    val bottomMenuLayout: View,
    @JvmField val ttsInfo: TtsAvailabilityState?,
    @JvmField val hasTts: Boolean,
    menuDialog: ReaderMenuDialog2,
    @JvmField val ttsTopButtonOnClick: () -> Unit,
) : AbstractReaderMenu(readerClient,menuDialog) {
    /**
     * Created on the first showTtsTip call and kept for later calls; null until then.
     */
    @JvmField var tipView: View? = null

    @JvmField val bookId: String = ReaderViewUtils.getBookProvider(readerClient).bookId
    /** readerContext under the name TtsClickListener reads it by. */
    @JvmField val readerSession: ReaderContext = readerContext
    var ttsIcon: ImageView? = topMenuLayout.findViewById<ImageView>(R.id.ivTtsButton)
    var ttsText: TextView? = topMenuLayout.findViewById<TextView>(R.id.tvTtsText)
    val accelerateInterpolator = CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0)
    var ttsButton : LinearLayout? = topMenuLayout.findViewById<LinearLayout>(R.id.readerTtsButton)
    var ttsPanel: AudioPanel? = null

    /**
     * Property initializers and init blocks run in textual order, so the button views above are
     * already looked up here; moving this block above them would leave them null.
     */
    init {
        ttsButton?.let {
            updateTtsButton()
            it.setOnClickListener(TtsClickListener(this))
        }
        attachTtsPanel()
    }

    /**
     * Returns early while the current panel view already sits in bottom_menu_layout; otherwise the
     * panel is fetched from the audio play list, collapsed and added. A missing play list leaves
     * ttsPanel null and adds nothing.
     */
    fun attachTtsPanel() {
        val container = bottomMenuLayout.findViewById<ViewGroup>(R.id.bottom_menu_layout)
        val parent = ttsPanel?.getView()?.parent
        if (parent == container) return

        val audioPlayer = ServiceLocator.get(IAudio::class.java).getPlayList()
        ttsPanel = audioPlayer?.getTtsPanel()
        ttsPanel?.setExpand(false)
        ttsPanel?.getView()?.let {
            // The panel gets a 144 x 56 dp box above bottom_placeholder at the start edge, with a
            // 24 dp left margin and an 18 dp bottom margin.
            val width = AppUtils.dpToPx(context, 144f)
            val height = AppUtils.dpToPx(context, 56f)
            val layoutParams = RelativeLayout.LayoutParams(width, height).apply {
                addRule(RelativeLayout.ABOVE, R.id.bottom_placeholder)
                addRule(RelativeLayout.ALIGN_PARENT_START)
                setMargins(
                    ScreenUtils.dpToPixel(context, 24f),
                    0,
                    0,
                    ScreenUtils.dpToPixel(context, 18f)
                )
            }
            container.addView(it, layoutParams)

            val alphaAnimation = AlphaAnimation(
                0.0f, 1.0f
            )
            // Starts 10 dp below its final spot and slides up to 0 while fading from transparent
            // to opaque.
            val transAnim = TranslateAnimation(0.0f, 0.0f, AppUtils.dpToPx(context, 10f).toFloat(), 0f)
            // AnimationSet(true) makes both child animations share the set's 300 ms duration and
            // interpolator.
            val animSet = AnimationSet(true).apply {
                addAnimation(alphaAnimation)
                addAnimation(transAnim)
                duration = 300L
                interpolator = accelerateInterpolator
            }

            it.startAnimation(animSet)
        }
    }

    /**
     * Does nothing when the icon view is missing. Available shows the button with the light icon
     * and notifies the book provider. LackCopyright and NoTtsData show it dimmed with the disabled
     * icon. RegionDisabled, LanguageNotSupported and a null availability hide it, and any other
     * value changes nothing.
     */
    fun updateTtsButton() {
        ttsIcon?.let {
            // A null ttsInfo also lands here, because ttsInfo?.ttsAvailability is then null.
            if (ttsInfo?.ttsAvailability == null) {
                ttsButton?.visibility = View.GONE
                return
            }
            val selectedTextColor = readerClient.getThemeHolder().selectedTextColor
            when (ttsInfo?.ttsAvailability) {
                TtsAvailability.Available -> {
                    ttsText?.setTextColor(selectedTextColor)
                    val bookProvider = ReaderViewUtils.getBookProvider(readerClient)
                    bookProvider.onTtsAvailable()
                    showTtsButton()

                    it.setImageDrawable(SkinHelper.getTintedDrawable(ebooks.reader.mytopia.R.drawable.icon24_brightness_tts_light, themeResId))
                }
                TtsAvailability.LackCopyright, TtsAvailability.NoTtsData -> {
                    val theme = themeResId
                    val appContext = BaseApplication.getAppContext()
                    // Themes 1 to 5 each pick their own colour resource; any other theme value,
                    // such as 0, falls back to the theme 1 colour.
                    val selectTextColor = when (theme) {
                        1 -> ContextCompat.getColor(appContext, ebooks.reader.mytopia.R.color.color_66303030)
                        2 -> ContextCompat.getColor(appContext, ebooks.reader.mytopia.R.color.color_66462E0B)
                        3 -> ContextCompat.getColor(appContext, ebooks.reader.mytopia.R.color.color_66272A26)
                        4 -> ContextCompat.getColor(appContext, ebooks.reader.mytopia.R.color.color_6635393D)
                        5 -> ContextCompat.getColor(appContext, ebooks.reader.mytopia.R.color.color_66707070)
                        else -> ContextCompat.getColor(appContext, ebooks.reader.mytopia.R.color.color_66303030)
                    }

                    ttsText?.setTextColor(selectTextColor)
                    // The button stays visible and keeps its click listener in these states; only
                    // the text colour and icon mark it as disabled.
                    showTtsButton()
                    it.setImageDrawable(SkinHelper.getTintedDrawable(ebooks.reader.mytopia.R.drawable.icon_menu_tts_disable, themeResId))
                }
                TtsAvailability.RegionDisabled, TtsAvailability.LanguageNotSupported -> {
                    ttsButton?.visibility = View.GONE
                } else -> return
            }
        }
    }

    /** The reader's theme changed: the TTS button takes its colours again. */
    fun onThemeChanged() {
        updateTtsButton()
    }

    fun showTtsButton() {
        ttsButton?.visibility = View.VISIBLE
        ttsIcon?.visibility = View.VISIBLE
        ttsText?.visibility = View.VISIBLE
    }


    companion object {
        @JvmStatic
        fun showTtsTip(
            tTsMenuController: TtsMenuController,
            hintResId: Int,
        ) {
            // Inflated against menuRootContent for its layout params but not attached; attachment
            // happens at the end, and only if the view has no parent.
            if (tTsMenuController.tipView == null) {
                tTsMenuController.tipView =
                    LayoutInflater.from(tTsMenuController.context).inflate(
                        R.layout.layout_menu_tts_tip,
                        tTsMenuController.menuRootContent, false
                    )
            }

            tTsMenuController.tipView?.visibility = View.VISIBLE

            tTsMenuController.tipView?.let {
                val layout = it.findViewById<View>(R.id.layout_tts_tips_guide)
                if (layout != null) {
                    // The cast requires layout_tts_tips_guide to sit in a FrameLayout in the tip
                    // layout; any other parent type throws ClassCastException here.
                    val params = layout.layoutParams as FrameLayout.LayoutParams
                    // The margin is recomputed on each call, so a change to
                    // ReaderDownloadExpandConfig takes effect the next time the tip is shown.
                    val endDp = if (ReaderDownloadExpandConfig.isEnabled()) 75f else 16f
                    params.marginEnd = AppUtils.dpToPx(
                        BaseApplication.getAppContext(),
                        endDp
                    )
                    layout.layoutParams = params
                }
            }

            val textFromHint = tTsMenuController.tipView?.findViewById<TextView>(R.id.tv_menu_tts_tips)
            val currentTheme = tTsMenuController.readerClient.getThemeHolder().theme

            textFromHint?.let { textView ->
                textView.text = tTsMenuController.context.getString(hintResId)
                // Theme 5 uses the fixed color_888888 text colour; every other theme takes its
                // accent colour from ThemeColors.
                if (currentTheme == 5) textView.setTextColor(
                    ContextCompat.getColor(tTsMenuController.context, ebooks.reader.mytopia.R.color.color_888888)
                )
                else textView.setTextColor(
                    ThemeColors.instance.getAccentColor(currentTheme)
                )
                val background = SkinHelper.getTtsTipBackgroundRes(currentTheme)
                textView.setBackgroundResource(background)
            }

            val arrow = tTsMenuController.tipView?.findViewById<ImageView?>(R.id.arrow_up)
            arrow?.let {
                val color = SkinHelper.getTipBackgroundColor(currentTheme)
                SkinHelper.tintImage(arrow, color)
            }

            tTsMenuController.tipView?.setOnClickListener(HideViewClickListener(tTsMenuController))

            tTsMenuController.tipView?.let {
                // Re-adding a view that already has a parent would throw IllegalStateException, so
                // repeated calls only restyle the existing view.
                if (it.parent == null)
                    tTsMenuController.menuRootContent.addView(it)
            }

        }
    }
}
