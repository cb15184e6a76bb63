/*
 * Builds the reader's first-run guide overlay. The overlay's layout comes from a subclass, and it
 * shows one of two tip bubbles. showAudioGuide shows the audio player (TTS) tips. It may skip the
 * bubble for same-day, younger users, depending on remote config flags. Otherwise it places the
 * bubble below the status bar, tints it for the reader theme, makes the guide visible and tells
 * the listener. onAttachedToWindow fades in the audio sync tips instead, but only after
 * ReaderConfig records that the scroll and audio player guides were shown, and only if this
 * instance has not run showAudioGuide. readerConfig must be set before either path reads the
 * theme.
 */
package com.fenrivel.novel.feature.bookreader.guide

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.account.AccountManager2
import app.config.model.IntegerConfig
import app.config.model.ReaderDownloadExpandConfig
import app.config.model.RemoveTtsGuideV420Model
import app.image.AppLog2
import app.locale.LocaleManager2
import app.player.callback.AppUtils
import app.reader.chapter.ReaderConfig
import app.reader.guide.AudioSyncGuideAnimatorListener
import app.reader.guide.GuideSpringAnimatorListener
import app.reader.skin.SkinHelper
import app.region.RegionManager
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.isSameDay
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.rpc.model.AgeRange
import ebooks.reader.mytopia.bookreader.R

/**
 * Subclasses pick the layout through getGuideViewLayoutRes, which the init block calls during
 * construction. That happens before subclass property initializers run, so the override must not
 * read subclass fields.
 */
abstract class ReaderGuideViewBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives onGuideShown once showAudioGuide makes the audio player guide visible; setListener
     * writes the same field.
     */
    @JvmField var listener: GuideListener? = null
    /**
     * Must be assigned before showAudioGuide reaches the theme lookup, and before an attach passes
     * the early return in onAttachedToWindow; otherwise reading it throws.
     */
    lateinit var readerConfig: ReaderConfig

    var ttsEnable = false
    var ttsReaderGuide = false

    private var cancelable = false

    /**
     * Set by showAudioGuide even when it returns early without a bubble. It keeps
     * onAttachedToWindow from starting the audio sync guide on this instance.
     */
    private var audioGuideShown = false
    /**
     * Makes sure the status bar height is added to the sync tips' top margin only once, even if
     * the view is attached several times.
     */
    private var audioSyncTopMarginApplied = false
    @JvmField var guideDismissed = false
    @JvmField var pendingGuideFlag = false

    /** True once the guide has been dismissed. */
    val isDismissed: Boolean
        get() = guideDismissed

    protected val guideReaderView: View

    // 音频播放器指导
    @JvmField val audioPlayerGuideView: View

    // 音频同步指导
    @JvmField val audioSyncGuideView: View

    protected val ttsTipsGuideView: View

    @JvmField val audioSyncTipsGuideView: View

    @JvmField val viewMask: View
    var handView: View? = null

    /**
     * Inflates with attachToRoot true, so the guide views become children of this FrameLayout and
     * the lookups below can find them. handView is nullable, so the layout may leave out the hand
     * view.
     */
    init {
        LayoutInflater.from(context).inflate(getGuideViewLayoutRes(), this, true)

        guideReaderView = findViewById(R.id.guide_reader)
        audioPlayerGuideView = findViewById(R.id.layout_guide_audio_player)
        audioSyncGuideView = findViewById(R.id.layout_guide_audio_sync)
        ttsTipsGuideView = findViewById(R.id.layout_tts_tips_guide)
        audioSyncTipsGuideView = findViewById(R.id.layout_audio_sync_tips_guide)
        viewMask = findViewById(R.id.view_mask)
        handView = findViewById(R.id.hand)
    }

    abstract fun getGuideViewLayoutRes(): Int

    /** The close button and the left and right tap zones of the guide; a click on each skips it. */
    val closeButton: View
        get() = findViewById(R.id.close_button)

    val leftArea: View
        get() = findViewById(R.id.left_guide)

    val rightArea: View
        get() = findViewById(R.id.right_guide)

    /** The reading guide itself, hidden while the TTS guide shows. */
    val ttsGuideLayout: View
        get() = guideReaderView

    /** showAudioGuide under the name the reader menu shows the TTS guide by. */
    fun showTtsGuide() = showAudioGuide()

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun setListener(listener: GuideListener) {
        this.listener = listener
    }

    @SuppressLint("CheckResult")
    fun showAudioGuide(){
            val installTime = AccountManager2.getInstance().userId2.toLong() * 1000
            val isAgeUnder24 =
                AccountManager2.getInstance().isMinor || (AccountManager2.getInstance().ageRange == AgeRange.Between_18_24)
         
            audioGuideShown = true
            AppLog2.infoLogAlt(
                TAG,
                "before audio guide show, installTime: $installTime, isAgeUnder24: $isAgeUnder24"
            )
            // Both conditions must hold, or the bubble is always shown. Inside, enable 0 skips the
            // bubble and enable 1 shows it. With enable null, the bubble is skipped unless the
            // user is an ID-region, "id"-language user whose remove_tts_guide_v420 group is 1.
            if (isSameDay(installTime) && isAgeUnder24) {
                val group =
                    SsConfigManager.getValue<IntegerConfig>("tts_remove_new_user_guide_v390", IntegerConfig())
                val ttsNoTipsExperiment = group.enable
                val isIDUser = RegionManager.getInstance().isIdRegion && LocaleManager2.instance.languageTag == "id"
                AppLog2.infoLogAlt(
                    TAG,
                    "audio guide v390 experiment: $ttsNoTipsExperiment, isIDUser: $isIDUser"
                )

                // 不显示气泡；isIDUser 且 remove_tts_guide_v420 为 1 时仍展示气泡
                if (ttsNoTipsExperiment == 0 || (ttsNoTipsExperiment == null && !(isIDUser && SsConfigManager.getValue<RemoveTtsGuideV420Model>(
                        "remove_tts_guide_v420", RemoveTtsGuideV420Model()
                    ).group == 1))) {
                    // Marking the guide as shown even when it is skipped stops it from being
                    // offered again, and lets the sync guide's gate in onAttachedToWindow pass on
                    // a later attach.
                    ReaderConfig.guideAudioPlayerShown = true
                    return
                }
            }

        // Moves the tips bubble down by the status bar height. The end margin is 75dp when
        // ReaderDownloadExpandConfig is enabled and 16dp otherwise, converted to pixels.
        val layoutParams = ttsTipsGuideView.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin += AppUtils.getStatusBarHeight(context)
                val marginEnd = if (ReaderDownloadExpandConfig.isEnabled()) {
                    75f
                } else {
                    16f
                }
        layoutParams.marginEnd =
            AppUtils.dpToPx(BaseApplication.getAppContext(), marginEnd)
        ttsTipsGuideView.layoutParams = layoutParams;

        val theme = readerConfig.theme;

        // Safe calls let a layout leave out the text or arrow. The text is the audiobook prompt
        // when ttsReaderGuide is set and the TTS entrance prompt otherwise, and both the
        // background and the arrow tint follow the reader theme.
        findViewById<TextView>(R.id.tv_menu_tts_tips)?.let {
            var text = if (ttsReaderGuide) {
                ebooks.reader.mytopia.R.string.read_audiobook_guide_new
            } else {
                ebooks.reader.mytopia.R.string.read_guide_tts_entrance
            }

            it.text = context.getString(text)
            it.setBackgroundResource(SkinHelper.getTtsTipBackgroundRes(theme))
        }

        findViewById<ImageView>(R.id.arrow_up)?.let {
            SkinHelper.tintImage(it, SkinHelper.getTipBackgroundColor(theme))
        }

        // The guide becomes visible first, then the listener hears onGuideShown, and the shown
        // flag is stored last.
        audioPlayerGuideView.visibility = View.VISIBLE
        listener?.onGuideShown()
        // audioPlayerGuideView出现后就设置相应的pref
        ReaderConfig.guideAudioPlayerShown = true
    }

    /**
     * Runs again on every attach. Example: guideScrollShown true, guideAudioPlayerShown true and
     * audioGuideShown false starts the fade; any other combination returns at once.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        
        // 如果scroll guide还未完成，则不显示audio sync guide
        if (!ReaderConfig.guideScrollShown || !ReaderConfig.guideAudioPlayerShown || audioGuideShown) {
            return
        }
        
        // 初始化音频同步引导
        audioSyncTipsGuideView.apply {
            val layoutParams = audioSyncTipsGuideView.layoutParams as FrameLayout.LayoutParams
            if (!audioSyncTopMarginApplied) {
                layoutParams.topMargin += AppUtils.getStatusBarHeight(context)
                audioSyncTopMarginApplied = true
            }

            val marginEnd = if (ReaderDownloadExpandConfig.isEnabled()) {
                75f
            }else{
                16f
            }
            layoutParams.marginEnd =
                AppUtils.dpToPx(BaseApplication.getAppContext(), marginEnd)
            audioSyncTipsGuideView.layoutParams = layoutParams
            // Sets the transform origin to 142dp from the left on the top edge, so any scaling or
            // rotation of the tips happens around that point.
            pivotX = AppUtils.dpToPx(context, 142f).toFloat()
            pivotY = 0f
            val arrow = this@ReaderGuideViewBase.findViewById<ImageView>(R.id.iv_arrow_up)
            val theme = readerConfig.theme
            if (arrow != null) {
                SkinHelper.tintImage(arrow, SkinHelper.getTipBackgroundColor(theme))
            }
            this@ReaderGuideViewBase.findViewById<TextView>(R.id.tv_menu_audio_sync_tips)?.setBackgroundResource(
                SkinHelper.getTtsTipBackgroundRes(theme)
            )
        }
        // Fades the sync tips from alpha 0 to 1 over 200ms after a 500ms delay, linearly. Both
        // listeners receive this guide view.
        ObjectAnimator.ofFloat(audioSyncTipsGuideView, View.ALPHA, 0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 200
            startDelay = 500
            addListener(GuideSpringAnimatorListener(this@ReaderGuideViewBase))
            addListener(AudioSyncGuideAnimatorListener(this@ReaderGuideViewBase))
            start()
        }
    }

    /**
     * Callback for the guide's visibility. In this class only onGuideShown is called, from
     * showAudioGuide.
     */
    interface GuideListener {
        fun onGuideShown()
        fun onGuideDismissed()
    }

    companion object {
        private const val TAG = "ReaderGuideViewBase"
    }
}
