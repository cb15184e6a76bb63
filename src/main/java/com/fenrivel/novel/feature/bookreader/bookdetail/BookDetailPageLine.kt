/*
 * Renders a book's detail card as one page inside the reader, fed by preloaded detail results or
 * by cached book info. createView picks a loading, error or content state, binds what data exists,
 * and registers a preload observer whenever full detail data is not yet available. bindDetailData
 * stores the detail record and passes its book info to bindBookInfo, which updates only the fields
 * that differ from the previously bound info. drawContent builds the view on first draw and
 * attaches it to the reader's content frame. onThemeChange, getThemeColor and the category adapter
 * share one theme-to-color mapping, and the swipe-to-read guide keeps its display counters in
 * readerContext preferences.
 */
package com.fenrivel.novel.feature.bookreader.bookdetail

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.player.callback.AppUtils.dpToPx
import app.kit.base.ext.common.formatNumberString
import app.player.callback.AppUtils.getNavBarHeightIfVisible
import app.kit.base.ext.common.openMinePage
import app.kit.base.ext.common.openSchemeLink
import app.player.callback.AppUtils.parseIntOr
import app.kit.base.ext.common.parseShowCreationStatus
import app.player.callback.setClickWithFeedback
import app.network.NetworkUtils
import app.lib.ui.kit.view.base.ext.util.detachView
import analytics.event.Params
import app.locale.AppLanguage
import app.locale.LocaleManager2
import app.exception.ErrorCodeException
import app.report2.ReportManager
import app.image.LogUtils2
import app.image.ScreenUtils
import app.image.ToastUtils
import app.book.model.BookCategory
import app.book.model.CategoryInfo
import app.settings.ssconfig.SsConfigManager
import app.config.model.NewFormatConfig
import app.novel.biz.common.config.PostDetailConfig
import app.config.model.VersionConfig
import app.settings.ssconfig.isStatusZero
import app.settings.ssconfig.lazyUnsafe
import app.novel.biz.common.toGenreType
import app.reader.layout.ReaderViewUtils
import app.reader.bookdetail.CategoryClickListener
import app.reader.bookdetail.MoreIntroClickListener
import app.reader.bookdetail.PreloadDetailCallback
import app.novel.biz.feature.reader.detail.SwipeToReadClickListener
import app.reader.preload.PreloadHelper
import app.reader.skin.SkinHelper
import app.novel.biz.format.NumberFormatter
import app.reader.core.ReaderContext
import app.reader.paging.ReaderPageView
import app.widget.scheme.ServiceLocator
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.config.ISettingConfig
import com.fenrivel.novel.feature.bookreader.databinding.LineBookDetailPageBinding
import com.fenrivel.novel.feature.mine.IMine
import com.fenrivel.novel.feature.social.ISocial
import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager
import com.fenrivel.novel.rpc.model.ApiBookInfo
import com.fenrivel.novel.rpc.model.MGetBookDetailData
import com.fenrivel.novel.widget.GeckoLottieView
import com.fenrivel.novel.feature.bookreader.R as FeatureR
import ebooks.reader.mytopia.R as AppR
import ebooks.reader.mytopia.bookreader.R

/**
 * Page view for the detail card; nearly every method works through binding and quietly does
 * nothing while binding is still null.
 */
class BookDetailPageLine(readerContext: ReaderContext) : ReaderPageView<View>(readerContext) {
    /**
     * Read through .value, so the callback is built only when createView first registers an
     * observer; both registration paths use this one property.
     */
    val bookDetailLazy = lazyUnsafe { PreloadDetailCallback(this) }
    /**
     * Stays null until createView runs, which drawContent triggers on the first draw.
     */
    @JvmField var binding: LineBookDetailPageBinding? = null
    /**
     * Horizontal layout manager for the category row, installed by createView.
     */
    var layoutManager: SlowScrollLinearLayoutManager? = null

    /**
     * Replaced whenever bindBookInfo sees a new categoryInfo; onThemeChange takes its item count
     * to find holders to recolor.
     */
    var categoryAdapter: CategoryAdapter? = null
    /**
     * Set only by bindDetailData; bindReviewCount reads it, so it stays null while only fast
     * cached book info has been bound.
     */
    var bookDetailData: MGetBookDetailData? = null

    /**
     * Held so that a new margin animation can cancel one that is still running.
     */
    var swipeAnimator: ValueAnimator? = null

    override fun isHandlingTouch(): Boolean = true

    /**
     * Picks the initial state in this order: error, full detail data, cached book info, loading.
     */
    override fun createView(): View? {
        binding = DataBindingUtil.bind(
            SkinHelper.inflate2(
                readerContext.activity,
                R.layout.line_book_detail_page
            )
        )

        binding?.apply {
            // The detail data and its error come from the preload result for the book id, while
            // the fallback book info is looked up by chapter id.
            val detailResult = PreloadHelper.getDetailResult(readerContext.bookId)
            val detailData = detailResult?.data
            val detailErr = PreloadHelper.getDetailResult(readerContext.bookId)?.error
            val bookInfo = PreloadHelper.getBookInfo(readerContext.chapterIdCache)
            // The error page is shown only when there is no cached book info either. The observer
            // is registered first, so a retry's result is bound. Returning here skips the category
            // list setup, the swipe guide and the first theme pass.
            if (bookInfo == null && detailErr != null) {
                showError(detailErr)
                PreloadHelper.addObserver(readerContext.bookId, bookDetailLazy.value)
                return@apply
            }
            // Full detail data wins over cached info; cached info is bound with isFastData = true,
            // and with neither the loading layout is shown.
            if (detailData != null) {
                showContent()
                bindDetailData(detailData)
            } else if (bookInfo != null) {
                showContent()
                bindBookInfo(bookInfo, true)
            } else {
                showLoading()
            }

            // Both the cached-info and loading states register the observer, so the page is
            // refreshed once the full detail arrives.
            if (detailData == null) {
                val detailCallback = bookDetailLazy.value
                PreloadHelper.addObserver(readerContext.bookId, detailCallback)
            }

            // Transparent divider between category chips only, with none before the first or after
            // the last.
            val itemDecorationFixed =
                DividerItemDecorationFixed(readerContext.activity, RecyclerView.HORIZONTAL).apply {
                    val itemDivider = ContextCompat.getDrawable(
                        readerContext.activity,
                        AppR.drawable.horizontal_divider_transparent_4
                    )
                    dividerDrawable = itemDivider
                    showFirstDivider = false
                    showLastDivider = false
                }
            rvBookCategory.addItemDecoration(itemDecorationFixed)
            layoutManager = SlowScrollLinearLayoutManager(
                readerContext.activity,
                RecyclerView.HORIZONTAL,
                false
            )
            rvBookCategory.layoutManager = layoutManager
            rvBookCategory.canScrollHorizontal = true
            rvBookCategory.canScrollVertical = true

            // The guide's visibility is set before the theme pass, because onThemeChange styles
            // the guide only when it is visible.
            updateSwipeGuide()
            onThemeChange(client.settings.theme)
        }

        return binding?.root
    }

    /**
     * Shows the guide only when the readingStats snapshot reports isVisible; a null readingStats
     * or snapshot hides it.
     */
    private fun updateSwipeGuide() {
        binding?.apply {
            val readData = readerContext.readingStats?.getSnapshot()
            if (readData?.isVisible == true) {
                layoutSwipeReading.visibility = View.VISIBLE
                updateSwipeGuideMargin()
                // The scroll guide is placed at the other location than the flip and slide guides
                val (guideRes, isScrollLocation) = when (client.settings.pageTurnMode) {
                    1 -> AppR.string.reader_detailpage_pageturn_guide_flip to false
                    2 -> AppR.string.reader_detailpage_pageturn_guide_slide to false
                    else -> AppR.string.reader_detailpage_pageturn_guide_scroll to true
                }
                tvSwipeGuide.text = readerContext.activity.resources.getString(guideRes)
                swipeArrow.setLocation(isScrollLocation)

                // Each display raises both counters by one and stores the display time; for
                // example, stored counts 2 and 5 become 3 and 6. The three edits are queued
                // separately without commit.
                val todayDisplayCount = readerContext.preferences.getInt("today_swipe_to_read_display_count", 0)
                val displayCount = readerContext.preferences.getInt("swipe_to_read_display_count", 0)
                readerContext.preferences.edit(commit = false) {
                    putInt("today_swipe_to_read_display_count", todayDisplayCount + 1)
                }
                readerContext.preferences.edit(commit = false) {
                    putInt("swipe_to_read_display_count", displayCount + 1)
                }
                readerContext.preferences.edit(commit = false) {
                    putLong("swipe_to_read_last_display_time", System.currentTimeMillis())
                }

                // Tapping the guide hands control to SwipeToReadClickListener with this page.
                layoutSwipeReading.setOnClickListener(SwipeToReadClickListener(this@BookDetailPageLine))
            } else {
                layoutSwipeReading.visibility = View.GONE
            }
        }
    }

    /**
     * Target margin: 64dp plus any visible navigation bar while the snapshot reports loading,
     * otherwise the dimension resource.
     */
    fun updateSwipeGuideMargin() {
        val readData = readerContext.readingStats?.getSnapshot()

        val isLoading = readData?.isLoading == true
        var margin = if (isLoading) {
            dpToPx(readerContext.activity, 64f)
        } else {
            readerContext.activity.resources.getDimensionPixelOffset(R.dimen.reader_detail_page_swipe_read_bottom_margin)
        }
        if (isLoading) {
            margin += getNavBarHeightIfVisible(readerContext.activity)
            // While loading, the margin changes only when the current page is index 0 and its view
            // top is not negative; otherwise the existing margin is kept.
            if (readerContext.bookInfo?.pageController?.getCurrentPageData()?.index != 0) {
                return
            }
            val firstPageTop = readerContext.bookInfo?.pageController?.getCurrentPageView()?.top ?: 0
            if (firstPageTop < 0) {
                return
            }
        }
        // Returns when the view is not built; the margin is already computed but nothing is
        // applied.
        val layoutSwipeReading = binding?.layoutSwipeReading ?: return
        val lp = layoutSwipeReading.layoutParams as ViewGroup.MarginLayoutParams
        // Animates only when the margin actually changes, cancelling any animation in progress
        // first.
        if (lp.bottomMargin != margin) {
            swipeAnimator?.cancel()
            // Starts 20px away from the current margin (below it while loading, above it
            // otherwise) and reaches the target in 100ms; for example, a margin of 40 moving to
            // 200 while loading animates 20 to 200.
            val initialOffset = if (isLoading) lp.bottomMargin - 20 else lp.bottomMargin + 20
            swipeAnimator = ValueAnimator.ofInt(initialOffset, margin).apply {
                duration = 100L
                interpolator = AccelerateDecelerateInterpolator()

                // Each frame writes the same params object back so the view re-lays out with the
                // new bottom margin.
                addUpdateListener { animator ->
                    val offset = animator.animatedValue as Int
                    lp.bottomMargin = offset
                    layoutSwipeReading.layoutParams = lp
                }
                start()
            }
        }
    }

    /**
     * Acts only while the guide is visible, so repeated calls such as from onDetach reset
     * readingStats only once per showing.
     */
    fun hideSwipeGuide() {
        binding?.apply {
            if (layoutSwipeReading.isVisible) {
                layoutSwipeReading.isVisible = false
                readerContext.readingStats?.onReset()
                val arrow = swipeArrow
                val lottieView = arrow.lottieView
                // Cancels the arrow's lottie animation, drops its pending play runnable and
                // removes its listeners, so the arrow cannot restart after being hidden.
                if (lottieView != null) {
                    lottieView.cancelAnimation()
                    arrow.handler.removeCallbacks(arrow.playRunnable)
                    lottieView.removeAllAnimatorListeners()
                }
            }
        }
    }

    /**
     * Builds the view on the first draw and logs how long createView took.
     */
    override fun drawContent(contentView: FrameLayout?, canvas: Canvas?, paint: Paint?) {
        if (binding == null) {
            val start = SystemClock.elapsedRealtime()
            createView()
            val cost = (SystemClock.elapsedRealtime() - start)
            LogUtils2.debugLogAlt("reportReaderMonitor", "BookDetailPage onCreateView cost:${cost}ms")
        }
        binding?.let {
            // Re-parents only when the root sits in a different parent; it is detached first
            // because Android rejects adding a view that still has a parent.
            if (it.root.parent != contentView) {
                detachView(it.root)
                val statusBarHeight = ScreenUtils.getStatusBarHeight(readerContext.activity)
                val topBarHeight = readerContext.activity.resources.getDimensionPixelOffset(R.dimen.reader_menu_top_bar_height)
                val extraMargin = dpToPx(it.root.context, 12f)
                // Content starts below the status bar, the reader top bar and 12dp of spacing.
                val topBias = statusBarHeight + topBarHeight + extraMargin

                // pageTurnMode 4 uses the page height from getHeight as a fixed height; other
                // modes fill the parent.
                val isFullScreenDetailPage = client.settings.pageTurnMode == 4
                val height = if (isFullScreenDetailPage) getHeight().toInt() else ViewGroup.LayoutParams.MATCH_PARENT
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                contentView?.addView(it.root, layoutParams)

                //调整布局
                var tgvLp = it.detailContentLayout.layoutParams
                // Falls back to MATCH_PARENT frame params when the content layout has none, so the
                // top margin can still be set.
                if (tgvLp == null) {
                    tgvLp = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                (tgvLp as ViewGroup.MarginLayoutParams).topMargin = topBias
                it.detailContentLayout.layoutParams = tgvLp
            }
        }
    }

    /**
     * Height of the current page in the reader config, or 0 when there is no client.
     */
    override fun getHeight(): Float {
        return client?.let { ReaderViewUtils.getReaderConfig(it).currentPageData.height() } ?: 0f
    }

    override fun onAttach() {}

    /**
     * Leaving the page hides the guide, which also resets reading stats and stops the arrow
     * animation.
     */
    override fun onDetach() {
        hideSwipeGuide()
    }

    /**
     * Theme ids 2, 3 and 4 map to fixed palettes and 5 to a night palette; every other id falls
     * back to light. mainColor uses the C1 palette and textMainColor uses the C4 palette from
     * getThemeColor.
     */
    override fun onThemeChange(theme: Int) {
        super.onThemeChange(theme)
        binding?.apply {
            val mainColorRes = when (theme) {
                2 -> AppR.color.yellow_C1
                3 -> AppR.color.green_C1
                4 -> AppR.color.blue_C1
                // For theme 5 the detailColor variant comes from the AB key only once isAbReady;
                // before that the default VersionConfig decides.
                5 -> {
                    val defaultConfig = VersionConfig()
                    val config = (if (SsConfigManager.isAbReady) {
                        SsConfigManager.getValueWith("reader_night_mode_test_v452", defaultConfig, true, false)
                    } else {
                        defaultConfig
                    }) as VersionConfig
                    when (config.detailColor) {
                        1 -> AppR.color.C1_skblack
                        2 -> AppR.color.C1_skblack_v1
                        else -> AppR.color.C1_skblack_v2
                    }
                }

                else -> AppR.color.light_C1
            }
            val mainColor = readerContext.activity.resources.getColor(mainColorRes)
            val textMainColor = getThemeColor(theme)

            val divider = viewDetailLine
            // The divider is tinted mainColor at alpha 40 (255 × 0.16 = 40.8, truncated).
            val cardBG = root.resources.getDrawable(R.drawable.bg_reader_detail_line)
            DrawableCompat.setTint(cardBG, mainColor)
            cardBG.alpha = (255 * 0.16f).toInt()
            divider.background = cardBG

            val authorBG = layoutInfoCard
            val authorDrawable = GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                intArrayOf(textMainColor, textMainColor)
            ).apply {
                // 255 × 0.72 truncates to alpha 183 for the author card background.
                alpha = (255 * 0.72f).toInt()
                cornerRadius = dpToPx(readerContext.activity, 6f).toFloat()
            }
            authorBG.background = authorDrawable

            // 更新分类标签背景颜色
            val itemCnt = categoryAdapter?.getItemCount() ?: 0
            for (index in 0 until itemCnt) {
                val viewHolder = this.rvBookCategory.findViewHolderForAdapterPosition(index)
                if (viewHolder is CategoryHolder) {
                    viewHolder.applyBackgroundColor(textMainColor)
                }
            }

            // The bottom mask fades from transparent to the page background color.
            viewBottomMask.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.TRANSPARENT, client.settings.bgColor)
            )

            readerContext.activity.getDrawable(R.drawable.icon16_author_reader)?.let {
                DrawableCompat.setTint(it, mainColor)
                // 255 × 0.64 truncates to alpha 163 for the author icon, and the same applies to
                // the age icon below.
                it.alpha = (255 * 0.64f).toInt()
                tvAuthor.setDrawable(it)
            }

            // 更新年龄
            readerContext.activity.getDrawable(R.drawable.icon16_18prohibition_reader)?.let {
                DrawableCompat.setTint(it, mainColor)
                it.alpha = (255 * 0.64f).toInt()
                tvPelneFen.setDrawable(it)
            }

            // Guide styling is skipped while it is hidden; its background shape and shadow start
            // color take the C4 color.
            if (layoutSwipeReading.isVisible) {
                layoutSwipeReading.updateShape(textMainColor)
                val params = layoutSwipeReading.shadowParam.apply {
                    colorStart = textMainColor
                }
                layoutSwipeReading.applyShadowParam(params)

                // Restart the swipe arrow animation
                val arrow = swipeArrow
                // Restarts the arrow: the current run is cancelled, the animation asset is
                // reloaded with repeatCount 1 and the listener re-added, then playback is posted
                // through the arrow's handler.
                arrow.lottieView?.let { lottieView ->
                    lottieView.cancelAnimation()
                    arrow.lottieView?.apply {
                        setAnimation("reader_book_detail_page_swipe_to_read.json")
                        repeatCount = 1
                        addAnimatorListener(arrow.animatorListener)
                    }
                    arrow.handler.post(arrow.playRunnable)
                }
            }

            // The more-intro icon is restyled only while it is visible, which bindBookInfo decides
            // from the abstract's height.
            if (ivDescMore.isVisible) {
                val drawable = root.context.resources.getDrawable(AppR.drawable.icon12_jump)
                if (drawable != null) {
                    // mutate gives this icon its own drawable state, so tinting it does not change
                    // other users of the same resource.
                    val drawable = drawable.mutate()
                    if (drawable != null) {
                        layoutDescMore.background = GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            intArrayOf(Color.TRANSPARENT, client.settings.bgColor, client.settings.bgColor)
                        ).apply {
                            // With the gradient center at 0.25, the fade to the page background
                            // finishes a quarter of the way across.
                            setGradientCenter(0.25f, 0.5f)
                        }
                        // Theme 5 uses fixed translucent-white tint and a rounded translucent
                        // badge; other themes show the untinted icon with no badge.
                        if (theme == 5) {
                            val color = Color.parseColor("#A4FFFFFF")
                            DrawableCompat.setTint(drawable, color)
                            ivDescMore.setImageDrawable(drawable)

                            val bgColor = Color.parseColor("#15FFFFFF")
                            ivDescMore.background = GradientDrawable(
                                GradientDrawable.Orientation.TOP_BOTTOM,
                                intArrayOf(bgColor, bgColor)
                            ).apply {
                                cornerRadius = 30f
                            }
                        } else {
                            ivDescMore.setImageDrawable(drawable)
                            ivDescMore.background = null
                        }
                    }
                }
            }

            val reviewIcon = root.context.resources.getDrawable(AppR.drawable.icon12_arrow_right)
            DrawableCompat.setTint(reviewIcon, mainColor)
            // Alpha 164 is about 64% opacity.
            reviewIcon.alpha = 164
            tvRightDescription.setDrawable(reviewIcon)

        }
    }

    /**
     * Posted so that lineCount reflects the laid-out text: text that wraps onto more than one line
     * gets size 8, otherwise 10, and the view is then forced to one line.
     */
    fun autoSizeText(textView: TextView) {
        textView.post {
            val newSize = if (textView.lineCount > 1) 8f else 10f
            if (textView.textSize != newSize) {
                textView.textSize = newSize
                textView.setSingleLine(true)
            }
        }
    }

    /**
     * Passes format as the single substitution argument; null uses the plain string.
     */
    fun getText(id: Int, format: String? = null): String {
        if (format != null) {
            return readerContext.activity.getString(id, format)
        }
        return readerContext.activity.getString(id)
    }

    /**
     * The right-hand cell shows the review count when allowed, otherwise likes via bindLikes. With
     * no detail data and no position (readingStats null gives -1) it shows "/"; with a position
     * but no detail data it leaves the cell as is.
     */
    fun bindReviewCount(detailData: MGetBookDetailData?) {
        val binding = this.binding
        val tvRightDescription = binding?.tvRightDescription ?: return
        val tvRightValue = binding?.tvRightValue ?: return
        tvRightDescription.setSingleLine(false)
        val position = readerContext.readingStats?.getPosition() ?: -1L
        if (detailData == null && position == -1L) {
            tvRightValue.text = "/"
            tvRightDescription.text = ""
            tvRightValue.setDrawableVisible(false)
            tvRightDescription.setDrawableVisible(false)
            return
        }
        detailData ?: return
        // Post data counts only when it has both id and content and the post-detail config flag is
        // on; in that case review counts are not shown.
        val isJoinY = detailData.postData?.let {
            (it.id != null && it.content != null) &&
                    (SsConfigManager.getValue("book_detail_add_post_v420", PostDetailConfig()) as PostDetailConfig).value
        } ?: false
        // Reviews show only when posting is enabled, the genre is not comic (unparseable genre
        // counts as -1) and the position is 0 or more.
        val isSuitableShow = !isJoinY && ServiceLocator.getService(ISocial::class.java).isPostEnabled() &&
                parseIntOr(detailData.bookInfo.genre, -1) != BookCategory.COMIC.value && position >= 0
        if (isSuitableShow) {
            // Quantity 2 picks the plural form only above 1, so 0 and 1 use the singular form; for
            // example, position 5 shows the plural label with 5 formatted by NumberFormatter.
            val reviewText = if (position > 1) {
                readerContext.activity.resources.getQuantityString(AppR.plurals.book_detail_review, 2)
            } else {
                readerContext.activity.resources.getQuantityString(AppR.plurals.book_detail_review, 1)
            }
            tvRightDescription.text = reviewText
            tvRightValue.text = NumberFormatter.format(position, false)
            // Clicking reports a book_comment event, then opens the comment scheme link with the
            // cover, genre and reader extras.
            this.binding?.layoutRightCell?.setOnClickListener {
                val bookId = readerContext.bookId
                val genre = detailData.bookInfo.genre
                val finalBookId = Params().apply {
                    put("book_id", bookId)
                    put("clicked_content", "book_comment")
                    put("is_new_detail_page", 1)
                    if (!genre.isNullOrEmpty()) {
                        put("genre", genre)
                    }
                }
                ReportManager.reportEvent("click_page", finalBookId)
                val commentConfig = ServiceLocator.getService(ISocial::class.java).commentConfig
                commentConfig.openSchemeLink(
                    readerContext.activity,
                    readerContext.bookId,
                    bookImg = detailData.bookInfo.thumbUrl,
                    fromName = "page",
                    bookGenre = parseIntOr(detailData.bookInfo.genre, -1),
                    params = readerContext.extras
                )
            }
            tvRightDescription.setDrawableVisible(true)
            tvRightValue.setDrawableVisible(false)
        } else {
            bindLikes(detailData.bookInfo)
        }
        autoSizeText(tvRightDescription)
    }

    /**
     * Fills the right cell with the likes label and shelfCntHistory, showing "0" when it is null.
     */
    fun bindLikes(bookInfo: ApiBookInfo) {
        val binding = this.binding
        val tvRightDescription = binding?.tvRightDescription ?: return
        val tvRightValue = binding?.tvRightValue ?: return
        tvRightDescription.text = getText(AppR.string.book_detail_likes)
        val shelfCnt = bookInfo.shelfCntHistory
        val shelfCntText = if (shelfCnt == null) {
            "0"
        } else {
            // Compact number formatting applies only under the ID app language, and even then only
            // when the id_number_format AB value is on.
            val isCut = fun(): Boolean {
                // 仅在 ID 语言使用新逻辑
                if (!LocaleManager2.instance.isAppLanguage(AppLanguage.ID)) {
                    return false
                }
                // ID 语言下，由 AB 控制是否启用新逻辑
                val valueAb = "id_number_format"
                val valueDefault = NewFormatConfig()
                val result = SsConfigManager.getServerAbValue(valueAb, valueDefault) as NewFormatConfig
                return result.value
            }
            formatNumberString(shelfCnt, isCut())
        }
        tvRightValue.text = shelfCntText
        // The likes cell only reports a click event; it opens nothing.
        this.binding?.layoutRightCell?.setOnClickListener {
            val bookId = readerContext.bookId
            val genre = bookInfo.genre
            val finalBookId = Params().apply {
                put("book_id", bookId)
                put("clicked_content", "likes_cell")
                put("is_new_detail_page", 1)
                if (!genre.isNullOrEmpty()) {
                    put("genre", genre)
                }
            }
            ReportManager.reportEvent("click_page", finalBookId)
        }

        tvRightDescription.setDrawableVisible(false)
        tvRightValue.setDrawableVisible(false)
        autoSizeText(tvRightDescription)
    }

    /**
     * The loading, error and content layouts are exclusive; each show method makes one of them
     * visible and hides the other two.
     */
    fun showContent() = binding?.let { binding ->
        binding.detailLoadingLayout.visibility = View.GONE
        binding.detailErrorLayout.visibility = View.GONE
        binding.detailContentLayout.visibility = View.VISIBLE
    }

    /**
     * Defaults to the network message and animation. With the network up, an ErrorCodeException
     * picks the off-shelf assets for code 1000001 and the no-content assets for other codes; both
     * use the under-review text.
     */
    fun showError(error: Throwable) {
        binding?.let { binding ->
            binding.detailLoadingLayout.visibility = View.GONE
            binding.detailContentLayout.visibility = View.GONE
            binding.detailErrorLayout.visibility = View.VISIBLE

            val tvError = binding.detailErrorLayout
            tvError.findViewById<ImageView>(FeatureR.id.iv_back).visibility = View.GONE
            val imageView = tvError.findViewById<SimpleDraweeView>(FeatureR.id.image)
            val lottieView = tvError.findViewById<GeckoLottieView>(FeatureR.id.reader_lottie)
            val tvErrorCtl = tvError.findViewById<TextView>(FeatureR.id.text)
            var message = getText(AppR.string.common_errors_network)
            var lottieFileFolder = "lottie_img/book_network/"
            var lottieFileUrl = "book_network.json"
            // When the network is unavailable the network message is kept, whatever the error type
            // is.
            if (!NetworkUtils.isNetworkAvailable(readerContext.activity)) {
                message = getText(AppR.string.common_errors_network)
            } else {
                if (error is ErrorCodeException) {
                    when (error.code) {
                        1000001 -> {
                            message = getText(AppR.string.library_settings_under_review)
                            lottieFileFolder = "lottie_img/book_offShelf/"
                            lottieFileUrl = "book_offShelf.json"
                        }

                        else -> {
                            message = getText(AppR.string.library_settings_under_review)
                            lottieFileFolder = "lottie_img/book_nocontent/"
                            lottieFileUrl = "book_nocontent.json"
                        }
                    }
                }
            }

            imageView.visibility = View.GONE
            // 设置常规属性
            lottieView.setImageAssetsFolder(lottieFileFolder)
            lottieView.setAnimation(lottieFileUrl)
            // A repeat count of -1 keeps the error animation looping.
            lottieView.repeatCount = -1
            lottieView.playAnimation()
            lottieView.visibility = View.VISIBLE
            tvErrorCtl.text = message
            tvErrorCtl.setTextColor(client.settings.textColor)
            // Tapping the animation starts a new detail preload and shows loading; the observer
            // that createView registered on the error path receives the result.
            lottieView.setOnClickListener {
                PreloadHelper.preloadBookDetail(readerContext.bookId)
                showLoading()
            }
        }
    }

    fun showLoading() = binding?.let { binding ->
        binding.detailErrorLayout.visibility = View.GONE
        binding.detailContentLayout.visibility = View.GONE
        binding.detailLoadingLayout.visibility = View.VISIBLE
    }

    /**
     * Compares against the previously bound info (an empty ApiBookInfo on the first bind) and
     * updates only the views whose source fields differ. Each call also sends a readerContext
     * request carrying the book id.
     */
    fun bindBookInfo(bookInfo: ApiBookInfo, isFastData: Boolean) {
        val binding = this.binding ?: return
        val request = readerContext.obtainRequest(1, 109)
        request.setParamA(bookInfo.id)
        request.send()

        val oldBookInfo = binding.bookinfo ?: ApiBookInfo()
        binding.bookinfo = bookInfo
        if (oldBookInfo.thumbUrl != bookInfo.thumbUrl) {
            binding.ivBookCover.setImageURI(bookInfo.thumbUrl)
        }

        if (oldBookInfo.name != bookInfo.name) {
            binding.tvBookName.text = bookInfo.name
        }

        if (oldBookInfo.mAbstract != bookInfo.mAbstract) {
            binding.tvAbstract.text = bookInfo.mAbstract
        }

        if (oldBookInfo.pelneFen != bookInfo.pelneFen) {
            // Non-numeric ages become -1. Below 13 the badge is hidden; 13 to 17 uses the 13 icon
            // and 18 or above uses the 18 icon; for example, "16" shows "16+" with the 13 icon.
            val ageLimit = try {
                bookInfo.pelneFen.toInt()
            } catch (ex: Exception) {
                -1
            }
            if (ageLimit < 13) {
                binding.tvPelneFen.visibility = View.GONE
            } else {
                val iconRes = if (ageLimit >= 18) {
                    AppR.drawable.icon16_18prohibition
                } else {
                    AppR.drawable.ic_bookdetail_age_limit_13
                }
                binding.tvPelneFen.text = "${ageLimit}+"
                binding.tvPelneFen.setDrawable(iconRes)
            }
        }

        if (oldBookInfo.author != bookInfo.author) {
            binding.tvAuthor.text = bookInfo.author
            // One-shot pre-draw check: when the author text is wider than the row width minus the
            // age badge and its margin, it is capped to that width. For example, row 300, badge 60
            // and margin 8 give 232, so a 250px author is limited to 232.
            binding.tvAuthor.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.tvAuthor.viewTreeObserver.removeOnPreDrawListener(this)
                    val sp = View.MeasureSpec.makeMeasureSpec(binding.tvPelneFen.layoutParams.width, View.MeasureSpec.UNSPECIFIED)
                    binding.tvPelneFen.measure(sp, sp)
                    val pelneFenCnlW = binding.tvPelneFen.measuredWidth
                    val authorCnl = binding.layoutAuthor.measuredWidth
                    val pelneFenCnlMarginWidth =
                        binding.tvAuthor.context.resources.getDimensionPixelOffset(R.dimen.reader_detail_page_author_margin)
                    val newWidth = authorCnl - pelneFenCnlW - pelneFenCnlMarginWidth
                    if (binding.tvAuthor.measuredWidth - newWidth > 0) {
                        binding.tvAuthor.maxWidth = newWidth
                    }
                    return true
                }
            })
        }

        // Reader count formatting follows the same ID-language and AB rule as bindLikes.
        if (oldBookInfo.readerUvHistory != bookInfo.readerUvHistory) {
            val isIdNumberFormat = if (LocaleManager2.instance.isAppLanguage(AppLanguage.ID)) {
                (SsConfigManager.getServerAbValue("id_number_format", NewFormatConfig()) as NewFormatConfig).value
            } else {
                false
            }
            binding.tvReaderCount.text = formatNumberString(bookInfo.readerUvHistory, isIdNumberFormat)
        }
        LogUtils2.infoLogAlt(
            "DetailPageLine",
            "setBookUpdateText> isFastData=$isFastData " +
                    "publishFrequency=${bookInfo.publishFrequency} " +
                    "creationStatus=${bookInfo.creationStatus} " +
                    "showCreationStatusV2=${bookInfo.showCreationStatusV2}"
        )

        // Rebuilt only when the frequency, status flag or creation status changes. A non-empty
        // detailScene supplies the status (element 0) and frequency (element 1) texts directly.
        if (oldBookInfo.publishFrequency != bookInfo.publishFrequency
            || oldBookInfo.showCreationStatusV2 != bookInfo.showCreationStatusV2
            || oldBookInfo.creationStatus != bookInfo.creationStatus
        ) {
            val v = parseShowCreationStatus(bookInfo)
            if (!v?.detailScene.isNullOrEmpty()) {
                this.binding?.tvUpdateStatus?.text = v?.detailScene?.get(0)
                val updateFrequency = v?.detailScene?.get(1)
                this.binding?.tvUpdateFrequency?.apply {
                    text = updateFrequency
                    autoSizeText(this)
                }
            } else {
                // Without detailScene, completed books show the completed label with updatestate0.
                // Otherwise frequency 1, 7 and 2 to 6 get their own labels and keep updatestate1,
                // while any other or unparseable value shows ongoing with updatestate0.
                val isCompleted = isStatusZero(bookInfo.creationStatus)
                var frequencyStr = getText(AppR.string.book_detail_updatestate1)
                if (isCompleted) {
                    this.binding?.tvUpdateStatus?.text = getText(AppR.string.common_book_status_completed)
                    frequencyStr = getText(AppR.string.book_detail_updatestate0)
                } else {
                    try {
                        val publishFrequency = bookInfo.publishFrequency.toInt()
                        this.binding?.tvUpdateStatus?.text = when {
                            publishFrequency == 1 -> {
                                getText(AppR.string.update_frequency_1)
                            }

                            publishFrequency == 7 -> {
                                getText(AppR.string.update_frequency_7)
                            }

                            publishFrequency in 2..6 -> {
                                getText(AppR.string.update_frequency_n, publishFrequency.toString())
                            }

                            else -> {
                                frequencyStr = getText(AppR.string.book_detail_updatestate0)
                                getText(AppR.string.common_book_status_ongoing)
                            }
                        }
                    } catch (e: Exception) {
                        this.binding?.tvUpdateStatus?.text = getText(AppR.string.common_book_status_ongoing)
                        frequencyStr = getText(AppR.string.book_detail_updatestate0)
                    }
                }

                this.binding?.tvUpdateFrequency?.apply {
                    text = frequencyStr
                    autoSizeText(this)
                }
            }
        }


        if (oldBookInfo.serialCount != bookInfo.serialCount) {
            binding.tvSerialCount.text = bookInfo.serialCount
        }

        // Runs on every bind, using the detail data stored before this call.
        bindReviewCount(bookDetailData)

        // The category adapter is rebuilt only when the category JSON changes; an empty parsed
        // list hides the row.
        if (oldBookInfo.categoryInfo != bookInfo.categoryInfo) {
            val catalog = CategoryInfo.listFromJson(
                bookInfo.categoryInfo, toGenreType(bookInfo.genre)
            )
            if (catalog.isNotEmpty()) {
                binding.rvBookCategory.visibility = View.VISIBLE
                val adapter = CategoryAdapter(catalog)
                categoryAdapter = adapter
                binding.rvBookCategory.adapter = adapter
            } else {
                binding.rvBookCategory.visibility = View.GONE
            }
        }

        // Re-attached on every bind so the click reads the current info. Unfinished books get a
        // toast: 0 means today, 1 tomorrow, 7 next week, 2 to 6 a day count, and anything else the
        // ongoing text. The click event is reported in every case.
        binding.layoutUpdateStatus.setOnClickListener {
            val isCompleted = isStatusZero(bookInfo.creationStatus)
            val publishFrequency = parseIntOr(bookInfo.publishFrequency, -1)
            if (!isCompleted) {
                val updateToast = getText(AppR.string.book_detail_update_fixed)
                val finalText = when {
                    publishFrequency == 0 -> {
                        val today = getText(AppR.string.update_frequency_today)
                        String.format(updateToast, today)
                    }

                    publishFrequency == 1 -> {
                        val tomorrow = getText(AppR.string.update_frequency_tmr)
                        String.format(updateToast, tomorrow)
                    }

                    publishFrequency == 7 -> {
                        val nextWeek = getText(AppR.string.update_frequency_nextweek)
                        String.format(updateToast, nextWeek)
                    }

                    publishFrequency in 2..6 -> {
                        val days = String.format(
                            getText(AppR.string.update_frequency_days),
                            publishFrequency
                        )
                        String.format(updateToast, days)
                    }

                    else -> {
                        getText(AppR.string.book_detail_update_ongoing)
                    }
                }
                ToastUtils.showTextToast(finalText)
            }

            val bookId = bookInfo.id
            val genre = bookInfo.genre
            val finalBookId = Params().apply {
                put("book_id", bookId)
                put("clicked_content", "creation_update_status")
                put("is_new_detail_page", 1)
                if (!genre.isNullOrEmpty()) {
                    put("genre", genre)
                }
            }
            ReportManager.reportEvent("click_page", finalBookId)
        }

        // One-shot pre-draw check: when the text layout is taller than the view, the abstract is
        // clipped, so the more-intro area and its click target are shown.
        binding.tvAbstract.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.tvAbstract.viewTreeObserver.removeOnPreDrawListener(this)
                val needReduce = (binding.tvAbstract.layout?.height ?: 0) > binding.tvAbstract.height
                this@BookDetailPageLine.binding?.apply {
                    layoutDescMore.isVisible = needReduce
                    viewDescMoreClick.isVisible = needReduce
                    if (needReduce) {
                        viewDescMoreClick.setOnClickListener(MoreIntroClickListener(this@BookDetailPageLine, bookInfo))
                    }
                }
                return true
            }
        })
    }

    /**
     * The detail data is stored before bindBookInfo so that bindReviewCount, called inside it,
     * sees the new data.
     */
    fun bindDetailData(data: MGetBookDetailData) {
        this.bookDetailData = data
        val bookInfo = data.bookInfo
        bindBookInfo(bookInfo, false)

        binding?.run {
            // The author page opens only when the config allows author clicks and both the
            // encrypted author id and authorId are non-empty; the click event is reported either
            // way.
            tvAuthor.setOnClickListener {
                val bookId = bookInfo.id
                val bookGenre = bookInfo.genre
                if (ISettingConfig.IMPL.isDetailAuthorClick() && !data.encryptedAuthorId.isNullOrEmpty()) {
                    if (!bookInfo.authorId.isNullOrEmpty()) {
                        ServiceLocator.getService(IMine::class.java).openMinePage(
                            readerContext.activity,
                            uid = data.encryptedAuthorId,
                            authorId = bookInfo.authorId,
                            fromName = "author_interaction",
                            requestCode = 10002
                        )
                    }
                }
                val finalBookId = Params().apply {
                    put("book_id", bookId)
                    put("clicked_content", "author_cell")
                    put("is_new_detail_page", 1)
                    if (!bookGenre.isNullOrEmpty()) {
                        put("genre", bookGenre)
                    }
                }
                ReportManager.reportEvent("click_page", finalBookId)
            }
        }
    }

    /**
     * Same theme mapping as onThemeChange, but from the C4 palette. It is used for text-card
     * backgrounds, category chips and the guide.
     */
    fun getThemeColor(theme: Int): Int {
        val colorRes = when (theme) {
            2 -> AppR.color.yellow_C4
            3 -> AppR.color.green_C4
            4 -> AppR.color.blue_C4
            5 -> {
                val defaultConfig = VersionConfig()
                val config = (if (SsConfigManager.isAbReady) {
                    SsConfigManager.getValueWith("reader_night_mode_test_v452", defaultConfig, true, false)
                } else {
                    defaultConfig
                }) as VersionConfig
                when (config.detailColor) {
                    1 -> AppR.color.C4_skblack
                    2 -> AppR.color.C4_skblack_v1
                    else -> AppR.color.C4_skblack_v2
                }
            }

            else -> AppR.color.light_C4
        }
        return readerContext.activity.resources.getColor(colorRes)
    }

    /**
     * Holder for one category chip; its text uses the reader text color and its background the
     * color passed in.
     */
    inner class CategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.tv_word)

        fun applyBackgroundColor(mainColor: Int) {
            titleView.setTextColor(client.settings.textColor)
            itemView.background = GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                intArrayOf(mainColor, mainColor)
            ).apply {
                // 16dp rounded corners, with alpha 188 (255 × 0.74 = 188.7, truncated).
                cornerRadius = dpToPx(readerContext.activity, 16f).toFloat()
                alpha = (255 * 0.74f).toInt()
            }
        }
    }

    /**
     * Shows the parsed category list as chips; the list is fixed per adapter because bindBookInfo
     * creates a new adapter when the categories change.
     */
    inner class CategoryAdapter(val categories: List<CategoryInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val holders = mutableListOf<CategoryHolder>()

        override fun getItemCount(): Int = categories.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_reader_detail_categoty,
                parent,
                false
            )
            // Each created holder is also appended to holders.
            return CategoryHolder(itemView).apply {
                holders.add(this)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as CategoryHolder
            val category = categories[position]
            holder.titleView.text = category.name
            holder.itemView.setClickWithFeedback(CategoryClickListener(category, this@BookDetailPageLine), 0)
            // The color is looked up at bind time, so recycled chips follow the current theme even
            // if they were off-screen during onThemeChange.
            val mainColor = getThemeColor(client.settings.theme)
            holder.applyBackgroundColor(mainColor)
        }
    }
}
