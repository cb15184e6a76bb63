/*
 * Builds the reader's bottom settings menu: theme swatches, brightness and font-size seek bars,
 * and two entries that open the page-turn and text-style popups. Everything is wired in
 * initBrightness, which also first touches the lazy swatch fields and so registers them in
 * themedViews. refreshColors then recolors swatch rings, seek bars, anchors, icons and any open
 * popup from the current theme id, where 1 to 5 map to white, yellow, green, blue and black
 * swatches. interceptHide and the popup dismiss listener share readModePanel, textStylePanel and
 * the root background, closing popups before the menu itself hides. Each real setting change is
 * reported through ReportManager.
 */
package com.fenrivel.novel.feature.bookreader.menu

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.player.callback.AppUtils
import app.reader.bookdetail.BookDetailPageLineModel
import app.reader.menu.download.BaseReaderPopup
import app.reader.menu.download.BrightnessSeekBarInit
import app.reader.menu.download.FontSeekBarInit
import app.reader.menu.download.ReadModeSettingsDialog
import app.reader.menu.download.ReaderTextStyleView
import app.reader.skin.SkinHelper
import app.book.model.BookCategory
import app.image.ClickObservables
import app.image.ToastUtils
import app.ui.roundcorner.StrokeListener
import app.ui.screen.UiUtils
import analytics.event.Params
import app.report2.ReportManager
import app.settings.ssconfig.SsConfigManager
import app.config.model.VersionConfig
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.roundCorners.RoundCornerFrameLayout
import com.fenrivel.baselib.widget.roundCorners.RoundCornerView
import ebooks.reader.mytopia.bookreader.R
import java.util.concurrent.TimeUnit

/**
 * Theme ids drive every color lookup below; an id outside 1 to 5 falls back to the white resources
 * in each getter.
 */
class ReaderMenuBottomViewV2 : AbsReaderMenuBottomView{
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * A secondary constructor body runs after all property initializers, so the three lists
     * declared further down already exist when findViewById results are added here.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        menuTextViews.add(findViewById(R.id.brightnessTextView))
        menuTextViews.add(findViewById(R.id.backgroundTextView))
        menuTextViews.add(findViewById(R.id.fontSizeTextView))
        menuTextViews.add(findViewById(R.id.moreTextView))

        optionTextViews.add(findViewById(R.id.read_mode_tv))
        optionTextViews.add(findViewById(R.id.text_style_tv))

        // Holds the arrow icons beside the two popup entries; refreshColors retints each one.
        iconImageViews.add(findViewById(R.id.read_mode_iv))
        iconImageViews.add(findViewById(R.id.text_style_iv))
    }

    private val readModeLayout by lazy { findViewById<FrameLayout>(R.id.read_mode_fl) }

    private val bottomMenuLayout by lazy { findViewById<View>(R.id.bottom_menu_layout) }

    private val textStyleLayout by lazy { findViewById<FrameLayout>(R.id.text_style_fl) }

    /**
     * The swatch is registered only when this lazy value is first read, which happens when
     * initBrightness passes it to clicksOf; until then themedViews holds no swatches and
     * refreshColors draws no rings.
     */
    private val blackThemeBackground: RoundCornerFrameLayout by lazy {
        val v = findViewById<RoundCornerFrameLayout>(R.id.black_theme_background)
        registerThemeView(5, v)
        v
    }

    private val whiteThemeBackground: RoundCornerView by lazy {
        val v = findViewById<RoundCornerView>(R.id.white_theme_background)
        registerThemeView(1, v)
        v
    }

    private val yellowThemeBackground: RoundCornerView by lazy {
        val v = findViewById<RoundCornerView>(R.id.yellow_theme_background)
        registerThemeView(2, v)
        v
    }

    private val greenThemeBackground: RoundCornerView by lazy {
        val v = findViewById<RoundCornerView>(R.id.green_theme_background)
        registerThemeView(3, v)
        v
    }

    private val blueThemeBackground: RoundCornerView by lazy {
        val v = findViewById<RoundCornerView>(R.id.blue_theme_background)
        registerThemeView(4, v)
        v
    }

    private val brightnessSeekBar by lazy { findViewById<BrightnessSeekBar>(R.id.brightnessSeekBarContainer) }

    private val fontSeekBar  by lazy { findViewById<FontSeekBar>(R.id.fontSizeSeekBar) }

    /**
     * Filled once in the constructor and not touched again in this class.
     */
    private val menuTextViews = mutableListOf<TextView>()

    private val optionTextViews = mutableListOf<TextView>()

    private val iconImageViews = mutableListOf<ImageView>()

    /**
     * Swatches in the order they were first read; each carries its theme id as a tag under
     * R.id.reader_read_theme.
     */
    private val themedViews = mutableListOf<View>()

    /**
     * Color of the ring drawn around the selected swatch; for example theme 4 returns
     * tv_blue_background_ring_color.
     */
    private fun getBackgroundRingColor(): Int {
        return when (theme) {
            2 -> ContextCompat.getColor(
                context,
                R.color.tv_yellow_background_ring_color
            )

            3 -> ContextCompat.getColor(
                context,
                R.color.tv_green_background_ring_color
            )

            4 -> ContextCompat.getColor(
                context,
                R.color.tv_blue_background_ring_color
            )

            5 -> ContextCompat.getColor(
                context,
                R.color.tv_black_background_ring_color
            )

            else -> ContextCompat.getColor(
                context,
                R.color.tv_white_background_ring_color
            )
        }
    }

    /**
     * Indicator color for the seek bars and the popups. Only the black theme reads remote config,
     * so lookups for the other themes cost nothing extra.
     */
    private fun getIndicatorBgColor(): Int {
        return when (theme) {
            2 -> ContextCompat.getColor(
                context,
                R.color.yellow_indicator_bg_color
            )

            3 -> ContextCompat.getColor(
                context,
                R.color.green_indicator_bg_color
            )

            4 -> ContextCompat.getColor(
                context,
                R.color.blue_indicator_bg_color
            )

            5 -> {
                // When SsConfigManager is disabled the default config is used directly; otherwise
                // the default is passed as the fallback for the key.
                val defaultConfig = VersionConfig(0, 1)
                val config = (if (SsConfigManager.isEnabled()) SsConfigManager.getValueWith(
                    "reader_night_mode_test_v452", defaultConfig, true, false
                ) else defaultConfig) as VersionConfig
                // Version 1 or 2 picks one of the two black variants; any other version keeps the
                // plain black indicator color.
                when (config.version) {
                    1 -> ContextCompat.getColor(context, ebooks.reader.mytopia.R.color.C4_skblack_v1)
                    2 -> ContextCompat.getColor(context, ebooks.reader.mytopia.R.color.C4_skblack_v2)
                    else -> ContextCompat.getColor(
                        context,
                        R.color.black_indicator_bg_color
                    )
                }
            }

            else -> ContextCompat.getColor(
                context,
                R.color.white_indicator_bg_color
            )
        }
    }

    /**
     * Returns an unselected round-text background per theme; it has no caller in this class.
     */
    private fun getSecondPageEntranceBgColor(): Int {
        return when (theme) {
            2 -> ContextCompat.getColor(
                context,
                R.color.yellow_round_text_unselected_bg_color
            )

            3 -> ContextCompat.getColor(
                context,
                R.color.green_round_text_unselected_bg_color
            )

            4 -> ContextCompat.getColor(
                context,
                R.color.blue_round_text_unselected_bg_color
            )

            5 -> ContextCompat.getColor(
                context,
                R.color.black_round_text_unselected_bg_color
            )

            else -> ContextCompat.getColor(
                context,
                R.color.white_round_text_unselected_bg_color
            )
        }
    }

    /**
     * Track color for both seek bars and the popups, with the same config-driven black variants as
     * getIndicatorBgColor.
     */
    private fun getSeekbarBgColor(): Int {
        return when (theme) {
            2 -> ContextCompat.getColor(
                context,
                R.color.yellow_seekbar_bg_color
            )

            3 -> ContextCompat.getColor(
                context,
                R.color.green_seekbar_bg_color
            )

            4 -> ContextCompat.getColor(
                context,
                R.color.blue_seekbar_bg_color
            )

            5 -> {
                val defaultConfig = VersionConfig(0, 1)
                val config = (if (SsConfigManager.isEnabled()) SsConfigManager.getValueWith(
                    "reader_night_mode_test_v452", defaultConfig, true, false
                ) else defaultConfig) as VersionConfig
                // Same version switch as the indicator, so the black track and indicator always
                // come from the same variant.
                when (config.version) {
                    1 -> ContextCompat.getColor(context, ebooks.reader.mytopia.R.color.C1_8_skblack_v1)
                    2 -> ContextCompat.getColor(context, ebooks.reader.mytopia.R.color.C1_8_skblack_v2)
                    else -> ContextCompat.getColor(
                        context,
                        R.color.black_seekbar_bg_color
                    )
                }
            }

            else -> ContextCompat.getColor(
                context,
                R.color.white_seekbar_bg_color
            )
        }
    }


    /**
     * Only the black theme gets the dark subtitle color; every other id gets the light one.
     */
    private fun getSubTitleColor(): Int {
        return if (theme == 5) ContextCompat.getColor(
            context,
            R.color.tv_dark_mode_dialog_sub_title_color
        )
        else
            ContextCompat.getColor(context, R.color.tv_light_mode_dialog_sub_title_color)
    }

    // Tags a theme swatch with its theme id so clicks and ring colors can resolve it.
    private fun registerThemeView(theme: Int, view: View) {
        // The id is stored boxed, which is why readers of this tag cast it back with as Int.
        view.setTag(R.id.reader_read_theme, theme)
        themedViews.add(view)
    }

    /**
     * Paints the root with the menu background while a popup is open and clears it when that popup
     * closes.
     */
    private fun setSecondPanelDismissListener(window: BaseReaderPopup) {
        mRootView.setBackgroundColor(backgroundColor)
        window.setOnDismissListener { mRootView.setBackgroundColor(Color.TRANSPARENT) }
    }

    /**
     * Latest popup of each kind; interceptHide dismisses them and refreshColors restyles them
     * while they exist.
     */
    private var readModePanel: BaseReaderPopup? = null
    private var textStylePanel: BaseReaderPopup? = null
    /**
     * Returning true means the hide request was handled here: first any open popup is dismissed,
     * otherwise a visible settings layout is closed when no animation is wanted. The bottom menu
     * is made visible again in every case.
     */
    override fun interceptHide(animate: Boolean): Boolean {
        bottomMenuLayout.visibility = VISIBLE
        if (readModePanel?.isShowing == true || textStylePanel?.isShowing == true) {
            // Both are dismissed even if only one is open; dismissing a closed popup is harmless
            // here because each dismiss only clears the root background.
            readModePanel?.dismiss()
            textStylePanel?.dismiss()
            return true
        } else if (!animate && layoutSetting.visibility == VISIBLE) {
            hideLayoutSetting()
            return true
        }
        return false
    }

    @SuppressLint("CheckResult")
    override fun initBrightness(activity: Activity?) {
        // The window's current brightness seeds the seek bar both as its value and as its
        // progress, so the thumb starts where the screen already is.
        lastBrightness = UiUtils.getBrightness(activity)
        brightnessSeekBar.brightness = lastBrightness
        brightnessSeekBar.readerClient = readerClient
        brightnessSeekBar.activity = activity
        brightnessSeekBar.seekBar.progress = lastBrightness
        brightnessSeekBar.bookId = bookId
        fontSeekBar.readerClient = readerClient
        fontSeekBar.bookId = bookId

        // Each tap builds a fresh dialog with colors computed for the current theme, so a tap
        // after a theme change opens an already matching panel.
        readModeLayout.setOnClickListener { view ->
            val window = ReadModeSettingsDialog(
                activity,
                layoutSetting,
                this.theme,
                this.backgroundColor,
                getSubTitleColor(),
                getSeekbarBgColor(),
                getIndicatorBgColor(),
                mReaderMenuDialog.readerClient.readerApi.pageTurnMode
            ) { newMode ->
                if (newMode != mReaderMenuDialog.readerClient.readerApi.pageTurnMode) {
                    // Only a real change writes the page-turn mode and sends a report; picking the
                    // current mode again does nothing. The setter (not the public field) tells the
                    // pages to turn the new way.
                    mReaderMenuDialog.readerClient.readerApi.setPageTurnMode(newMode)

                    // Page-turn ids 1 to 5 are reported by name; any other id is sent as an empty
                    // string.
                    val modeText = when (newMode) {
                        1 -> "simulation"
                        2 -> "horizontal"
                        3 -> "translate"
                        4 -> "vertical"
                        5 -> "auto_turn"
                        else -> ""
                    }
                    ReportManager.onEvent(
                        "reader_setting_select", Params()
                            .put("book_id", bookId)
                            .put("setting", "next_type")
                            .put("clicked_content", modeText)
                    )
                }
            }
            readModePanel = window
            // Order matters: the panel is stored before it shows so interceptHide can close it,
            // and the dismiss listener is attached right after showing.
            AppUtils.vibrateView(view, 50L)
            window.showWithAnimation()
            setSecondPanelDismissListener(window)
            ReportManager.onEvent(
                "click_setting_entrance", Params()
                    .put("book_id", bookId)
                    .put("clicked_content", "reading_mode")
                    .put("genre", BookCategory.NOVEL.value)
            )
        }

        // The text-style panel dereferences activity with !!, so initBrightness must be given a
        // non-null activity before this entry is tapped.
        textStyleLayout.setOnClickListener { view ->
            val window = ReaderTextStyleView(
                activity!!,
                readerClient,
                layoutSetting,
                bookId,
                this.theme,
                this.backgroundColor,
                getSubTitleColor(),
                getSeekbarBgColor(),
                getIndicatorBgColor(),
                readerClient.readerApi.getLineSpaceMode()
            ) {
                // Like the read-mode callback, only a real change acts; picking the current line
                // spacing again is ignored.
                if (it != readerClient.readerApi.getLineSpaceMode()) {

                    // On a book detail page the toast is shown first, and the new spacing is still
                    // applied afterwards.
                    if(readerClient.pageManager.currentPage is BookDetailPageLineModel){
                        ToastUtils.showResToast(ebooks.reader.mytopia.R.string.reader_detailpage_fontsettings_toast)
                    }

                    readerClient.readerApi.setLineSpaceMode(it)
                    // For example, choosing 2 while the mode is 1 sets spacing 2 and reports
                    // "loose"; 0 and 1 report "compact" and "normal".
                    val modeText = when (it) {
                        0 -> "compact"
                        1 -> "normal"
                        2 -> "loose"
                        else -> ""
                    }
                    ReportManager.onEvent(
                        "reader_setting_select", Params()
                            .put("book_id", bookId)
                            .put("setting", "line_space")
                            .put("clicked_content", modeText)
                    )
                }
            }
            textStylePanel = window
            AppUtils.vibrateView(view, 50L)
            window.showWithAnimation()
            setSecondPanelDismissListener(window)
            ReportManager.onEvent(
                "click_setting_entrance", Params()
                    .put("book_id", bookId)
                    .put("clicked_content", "text_style")
                    .put("genre", BookCategory.NOVEL.value)
            )
        }

        // Reading the five swatches here triggers their lazy registration, black first with id 5,
        // then ids 1 to 4.
        ClickObservables.clicksOf(
            blackThemeBackground, whiteThemeBackground, yellowThemeBackground,
            greenThemeBackground, blueThemeBackground
        )
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe { view ->
                (view as? View)?.let {
                    // Tapping the yellow swatch while theme is 1 gives 2, calls
                    // setBackgroundTheme(2) and reports "yellow"; tapping the swatch of the
                    // current theme does nothing.
                    val targetTheme =
                        it.getTag(R.id.reader_read_theme) as Int
                    if (targetTheme != theme && targetTheme != theme) {
                        AppUtils.vibrateView(it, 50L)
                        mReaderMenuDialog.setBackgroundTheme(targetTheme)

                        val modeText = when (targetTheme) {
                            1 -> "white"
                            2 -> "yellow"
                            3 -> "green"
                            4 -> "blue"
                            5 -> "darkmode"
                            else -> ""
                        }
                        ReportManager.onEvent(
                            "reader_setting_select", Params()
                                .put("book_id", bookId)
                                .put("setting", "background_color")
                                .put("clicked_content", modeText)
                        )
                    }
                }
            }
    }

    /**
     * Restores the bottom bar and clears the root tint that setSecondPanelDismissListener or
     * refreshColors may have set.
     */
    override fun onMenuHidden() {
        bottomMenuLayout.visibility = VISIBLE
        mRootView.setBackgroundColor(Color.TRANSPARENT)
    }


    /**
     * The bottom bar is hidden while the menu shows, and seek bar setup is posted so it runs after
     * the bars have been laid out.
     */
    override fun onMenuShown() {
        bottomMenuLayout.visibility = GONE
        brightnessSeekBar.post(BrightnessSeekBarInit(brightnessSeekBar))
        fontSeekBar.post(FontSeekBarInit(fontSeekBar))
    }

    /**
     * The parameter theme shadows the property, so this.theme below names the property and a bare
     * theme names the argument.
     */
    override fun refreshColors(theme: Int) {
        super.refreshColors(theme)
        // Every swatch gets a 1 dp stroke; only the swatch matching this.theme gets the ring color
        // and all others get 0. With theme 3 the green swatch is ringed in
        // tv_green_background_ring_color.
        themedViews.forEach { view ->
            val backgroundTheme =
                view.getTag(R.id.reader_read_theme) as Int
            (view as? StrokeListener)?.onStrokeChanged(
                AppUtils.dpToPx(BaseApplication.getAppContext(), 1f).toFloat(),
                if (this.theme == backgroundTheme) {
                    getBackgroundRingColor()
                } else 0
            )
            // Forces a redraw so the new stroke shows without waiting for another layout change.
            view.invalidate()
        }

        // Brightness seek bar: track, indicator and both sun icons follow the theme.
        val brightnessSeekbarBgColor = getSeekbarBgColor()
        val brightnessIndicatorBgColor = getIndicatorBgColor()
        val brightnessTheme = this.theme
        brightnessSeekBar.seekBarBackground.setBackgroundColor(brightnessSeekbarBgColor)
        brightnessSeekBar.indicatorView.setBackgroundColor(brightnessIndicatorBgColor)
        brightnessSeekBar.lowBrightnessIcon.setImageDrawable(
            SkinHelper.getTintedDrawable(ebooks.reader.mytopia.R.drawable.icon24_brightness_low_light, brightnessTheme)
        )
        brightnessSeekBar.highBrightnessIcon.setImageDrawable(
            SkinHelper.getTintedDrawable(ebooks.reader.mytopia.R.drawable.icon24_brightness_high_light, brightnessTheme)
        )

        // Font seek bar: track and indicator first, then each size anchor.
        val fontSeekbarBgColor = getSeekbarBgColor()
        val fontIndicatorBgColor = getIndicatorBgColor()
        val fontTheme = this.theme
        fontSeekBar.seekBarBackground.setBackgroundColor(fontSeekbarBgColor)
        fontSeekBar.indicatorView.setBackgroundColor(fontIndicatorBgColor)
        val anchorCount = fontSeekBar.anchorContainer.childCount
        for (i in 0 until anchorCount) {
            // Each anchor row is expected to be a ViewGroup whose first child is the dot; rows
            // that are not ViewGroups or have no children are skipped.
            val anchor = (fontSeekBar.anchorContainer.getChildAt(i) as? ViewGroup)?.getChildAt(0)
            if (anchor != null) {
                ViewCompat.setBackground(
                    anchor,
                    when (fontTheme) {
                        // Ids 1 and anything unknown share the white selector; 2 to 5 pick their
                        // own.
                        1 -> ContextCompat.getDrawable(
                            fontSeekBar.context,
                            R.drawable.bg_font_size_seek_bar_anchor_white_selector
                        )

                        2 -> ContextCompat.getDrawable(
                            fontSeekBar.context,
                            R.drawable.bg_font_size_seek_bar_anchor_yellow_selector
                        )

                        3 -> ContextCompat.getDrawable(
                            fontSeekBar.context,
                            R.drawable.bg_font_size_seek_bar_anchor_green_selector
                        )

                        4 -> ContextCompat.getDrawable(
                            fontSeekBar.context,
                            R.drawable.bg_font_size_seek_bar_anchor_blue_selector
                        )

                        5 -> ContextCompat.getDrawable(
                            fontSeekBar.context,
                            R.drawable.bg_font_size_seek_bar_anchor_black_selector
                        )

                        else -> ContextCompat.getDrawable(
                            fontSeekBar.context,
                            R.drawable.bg_font_size_seek_bar_anchor_white_selector
                        )
                    }
                )
            }
        }
        fontSeekBar.smallFontIcon.setImageDrawable(
            SkinHelper.getTintedDrawable(ebooks.reader.mytopia.R.drawable.icon24_font_mall_light, fontTheme)
        )
        fontSeekBar.largeFontIcon.setImageDrawable(
            SkinHelper.getTintedDrawable(ebooks.reader.mytopia.R.drawable.icon24_font_large_light, fontTheme)
        )

        // These arrows are tinted with the argument, not the property used by the seek bars above.
        iconImageViews.forEach { imageView ->
            imageView.setImageDrawable(
                SkinHelper.getTintedDrawable(ebooks.reader.mytopia.R.drawable.icon12_arrow_right_light, theme)
            )
        }

        this.theme
        // Open popups are restyled in place so a theme change made while one is showing reaches it
        // at once.
        textStylePanel?.applyStyle(this.theme, backgroundColor, getSeekbarBgColor(), getIndicatorBgColor(), getSubTitleColor())
        readModePanel?.applyStyle(this.theme, backgroundColor, getSeekbarBgColor(), getIndicatorBgColor(), getSubTitleColor())

        // With the settings layout open and no animation running, the root is repainted so its
        // tint matches the new background color.
        if (!isAnimating && layoutSetting.visibility == VISIBLE) {
            mRootView.setBackgroundColor(backgroundColor)
        }
    }

    /**
     * Supplies the layout resource for the settings panel to the base class.
     */
    override val viewStubLayout: Int get() {
        return R.layout.item_reader_settings_panel_v2
    }

}
