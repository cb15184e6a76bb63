/*
 * Builds the reader menu's bottom card: a bottom bar plus a settings panel that is inflated from a
 * ViewStub, with the layout chosen by the subclass. The bar's settings button calls toggleMenu,
 * which slides the panel in or out; it also posts reader menu event 1003 and reports a
 * click_reader event. The panel can be closed in three ways: animated through toggleMenu, at once
 * through hideLayoutSetting, or through hideSubPanel, which first lets the subclass close its own
 * panel via interceptHide. readerClient must be set before clicks, colour refreshes, bookId or
 * theme are used. isAnimating lets toggleMenu ignore a hide request while a hide slide is running.
 */
package com.fenrivel.novel.feature.bookreader.menu

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.TranslateAnimation
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import analytics.event.Params
import app.book.model.BookCategory
import app.config.model.VersionConfig
import app.image.ScreenUtils
import app.player.callback.AppUtils
import app.reader.bookdetail.BookDetailPageLineModel
import app.reader.event.ReaderMenuEvent
import app.reader.layout.ReaderViewUtils
import app.reader.menu.download.HideAnimationListener
import app.reader.menu.download.ShowAnimationListener
import app.reader.skin.SkinHelper
import app.report2.ReportManager
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.lazyUnsafe
import app.ui.screen.UiUtils
import com.ss.android.messagebus.BusProvider
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.roundCorners.RoundCornerCardView
import ebooks.reader.mytopia.bookreader.R
import reader.ReaderClient
import app.reader.log.ReaderLog

abstract class AbsReaderMenuBottomView : RoundCornerCardView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Does all the setup; the shorter constructors delegate here with null attrs and style 0.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) {

        // Holds -1 until initBrightness records the screen brightness of the activity.
        lastBrightness = -1

        val radius = AppUtils.dpToPx(BaseApplication.getAppContext(), 16f)
        setRadius(radius.toFloat())
        roundCornerHelper.setRadii(radius.toFloat(), radius.toFloat(), 0f, 0f)

        mRootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_reader_menu_bottom_view, this, true)

        val viewStub: ViewStub = mRootView.findViewById(R.id.layoutSetting)
        // viewStubLayout is abstract but is read here, inside the super constructor chain. The
        // subclass must return a constant rather than a field its own initializer sets, because
        // those initializers have not run yet.
        viewStub.layoutResource = viewStubLayout
        // With skins enabled, the stub inflates through the skin library's inflater so the panel's
        // views pick up the skin. Either way the stub's layout root must be a ViewGroup, or the
        // cast throws.
        if (!SkinHelper.isSkinEnabled) {
            layoutSetting = viewStub.inflate() as ViewGroup
        } else {
            viewStub.layoutInflater = SkinHelper.mProSkin.createInflater(viewStub.context)
            layoutSetting = viewStub.inflate() as ViewGroup
        }
        setBackgroundColor(0)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var readerClient: ReaderClient
    lateinit var mReaderMenuDialog: ReaderMenuDialog

    /**
     * Set to true when toggleMenu starts the hide slide; while it is true, toggleMenu ignores
     * further hide requests.
     */
    @JvmField var isAnimating = false
    val mRootView: View

    /**
     * Resolved on first access, which always comes after the constructor has inflated the root
     * layout.
     */
    private val mReaderMenuBottomBar by lazyUnsafe { findViewById<ReaderMenuBottomBarView>(R.id.reader_menu_bottom_bar_view) }
    var lastBrightness: Int
    val layoutSetting: ViewGroup

    abstract val viewStubLayout: Int

    /**
     * @return true 表示用户触摸了menu之外的区域
     */
    fun isTouchOutside(x: Int, y: Int): Boolean {
        val rect = Rect()
        if (layoutSetting.visibility == VISIBLE) {
            layoutSetting.getGlobalVisibleRect(rect)
            if (rect.contains(x, y)) {
                return false
            }
        }
        mReaderMenuBottomBar.getGlobalVisibleRect(rect)
        return !rect.contains(x, y)

    }

    /**
     * Records the current brightness first, then binds the bar. The catalog, comment and day-mode
     * handlers are passed through unchanged; the settings handler is defined here.
     */
    fun setupBottomBar(
        activity: Activity?,
        showTtsMenu: Boolean,
        catalogClickInvoke: (View) -> Unit,
        commentClickInvoke: (View) -> Unit,
        tvDayModeClickInvoke: (View) -> Unit
    ) {
        initBrightness(activity)

        // 底部栏点击事件处理
        mReaderMenuBottomBar.bindClicks(
            showTtsMenu,
            catalogClickInvoke,
            {
                ReaderLog.info("AbsReaderMenuBottomView", "click settins btn")
                // Toggles the panel first, then posts the event and reports. is_new_detail_page is
                // added only when the current page data is a BookDetailPageLineModel.
                toggleMenu()
                BusProvider.post(ReaderMenuEvent(1003))
                val bookId = bookId
                val isNewDetailPage =
                    readerClient.frameController.getCurrentPageData() is BookDetailPageLineModel
                val params = Params()
                params.putIfAbsent("book_id", bookId)
                params.putIfAbsent("clicked_content", "setting")
                params.putIfAbsent("genre", BookCategory.NOVEL.value)
                if (isNewDetailPage) {
                    params.putIfAbsent("is_new_detail_page", 1)
                }
                ReportManager.reportEvent("click_reader", params)
            },
            commentClickInvoke,
            tvDayModeClickInvoke
        )


        // Zero dp converts to zero, so the card draws no shadow.
        cardElevation = AppUtils.dpToPx(context, 0f) * 1f

        setCardBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    @CallSuper
    open fun initBrightness(activity: Activity?) {
        lastBrightness = UiUtils.getBrightness(activity)
    }

    open fun onMenuShown() {}

    open fun onMenuHidden() {}

    /**
     * Hook for subclasses. In hideSubPanel, returning true stops the call there as already
     * handled; toggleMenu's hide path calls it but ignores the result.
     */
    open fun interceptHide(animated: Boolean): Boolean = false

    /**
     * Collapses the settings panel at once, without the slide of toggleMenu.
     */
    fun hideLayoutSetting() {
        // Cancels any running slide so GONE takes effect now instead of when an animation ends.
        layoutSetting.clearAnimation()
        layoutSetting.visibility = GONE
        mReaderMenuBottomBar.applySettingIcon(readerClient, false)
        onMenuHidden()
    }

    /**
     * Closes the topmost open sub panel; returns true when one was open, so the caller stops there.
     */
    fun hideSubPanel(animated: Boolean): Boolean {
        // Example: interceptHide returns false, the panel is visible and animated is false, so
        // hideLayoutSetting runs and the call returns true. If the panel is already gone, it
        // returns false.
        if (interceptHide(animated)) return true
        if (layoutSetting.visibility != VISIBLE) return false
        if (animated) toggleMenu() else hideLayoutSetting()
        return true
    }

    fun updateCommentCount(count: Long) {
        mReaderMenuBottomBar.setCommentCount(count)
    }

    @get:ColorInt
    val backgroundColor: Int get() {
        if (theme == 5) {
            val defaultConfig = VersionConfig()
            val nightModeAbConfig = if (SsConfigManager.isEnabled()) {
                SsConfigManager.getValueWith(
                    "reader_night_mode_test_v452",
                    defaultConfig,
                    true,
                    false
                )
            } else {
                defaultConfig
            }
            // 夜间模式实验色值只被读取，不参与返回结果
            when (nightModeAbConfig.version) {
                1 -> {
                    context.resources.getColor(ebooks.reader.mytopia.R.color.C3_skblack_v1)
                }

                2 -> {
                    context.resources.getColor(ebooks.reader.mytopia.R.color.C3_skblack_v2)
                }

            }
        }

        // Whatever the branch above computed, every theme returns the reader config's text colour,
        // and refreshColors uses it as the panel background.
        return readerClient.readerConfig.getTextColor()
    }

    @ColorInt
    fun getBaseTextColor(): Int {
        return readerClient.readerConfig.getDefaultColor()
    }

    /**
     * 主题变化回调方法 子类需要处理具体的颜色变化逻辑
     *
     * @param skinTheme 新的主题类型
     */
    @CallSuper
    open fun refreshColors(skinTheme: Int) {
        // Passes the bar the theme, the text and background colours, and whether the settings
        // panel is visible, then paints the panel itself. Overrides must call super so both keep
        // matching the theme.
        val backgroundColor = this.backgroundColor
        mReaderMenuBottomBar.applyTheme(
            readerClient,
            skinTheme,
            getBaseTextColor(),
            this.backgroundColor,
            layoutSetting.visibility == VISIBLE
        )
        layoutSetting.setBackgroundColor(backgroundColor)
    }

    /**
     * Reads readerClient, so it throws if that has not been set yet.
     */
    val bookId: String get() {
        return ReaderViewUtils.getBookProvider(readerClient).bookId
    }

    val theme: Int get() {
        return readerClient.readerConfig.getTheme()
    }

    fun setBottomBarTime(timeMill: Long) {
        mReaderMenuBottomBar.updateTime(timeMill)
    }

    val bottomViewCount: Int get() {
        return mReaderMenuBottomBar.getBottomViewCount()
    }

    /**
     * Show: the panel slides up from 290dp below to its place over 400ms. It becomes visible at
     * once and onMenuShown runs. Hide: it slides down 340dp over 400ms.
     */
    fun toggleMenu() {
        if (layoutSetting.visibility != VISIBLE) {

            mReaderMenuBottomBar.applySettingIcon(readerClient, true)

            val animation = TranslateAnimation(
                0f,
                0f,
                ScreenUtils.dpToPixel(context, 290f).toFloat(),
                0f
            )
            animation.duration = 400
            animation.setAnimationListener(
                // 展开动画结束时无需额外处理
                ShowAnimationListener({ }, this)
            )



            layoutSetting.startAnimation(animation)
            layoutSetting.visibility = VISIBLE
            onMenuShown()

        } else {
            // Only the hide path checks isAnimating, so a second hide during the slide does
            // nothing, but a show is never blocked.
            if (isAnimating) return
            interceptHide(true)
            mReaderMenuBottomBar.applySettingIcon(readerClient, false)

            val animation = TranslateAnimation(
                0f,
                0f,
                0f,
                ScreenUtils.dpToPixel(context, 340f).toFloat()
            )
            animation.duration = 400
            // GONE is set only when the slide ends, so the panel stays drawn while it moves out.
            animation.setAnimationListener(HideAnimationListener(this, {
                layoutSetting.visibility = GONE
            }))
            layoutSetting.startAnimation(animation)
            isAnimating = true
            // onMenuHidden runs as the hide slide starts, not when it finishes.
            onMenuHidden()
        }
    }
}
