/*
 * Bottom bar under each reader page that shows the time, the battery and the reading progress,
 * each switched on or off by a remote config. Depending on a cached main-thread config, its layout
 * is inflated either in the constructor or on the first page event. While attached, it listens for
 * page events. Each event checks the page data of the parent PageViewLayout to hide the bar or to
 * inflate it, mark it bound and fill it through refreshInfo.
 */
package com.fenrivel.novel.feature.bookreader.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import reader.ReaderClient
import app.reader.dispatch.Listener
import reader.args.TimedPageArgs
import app.ui.screen.UiUtils
import app.reader.core.ReaderContext
import app.reader.layout.ReaderViewUtils
import app.reader.preload.PreloadHelper
import app.reader.bookdetail.BookDetailPageLineModel
import reader.page.data2.ChapterLinePageData
import app.player.callback.AppUtils
import app.settings.ssconfig.SsConfigManager
import app.config.model.ShowOptionsConfig
import app.config.model.OptEnableConfig2
import app.config.model.ReaderMainThreadConfig
import com.belnevio.reader.lib.drawlevel.view.PageViewLayout
import com.fenrivel.novel.feature.bookreader.R.id
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView

import ebooks.reader.mytopia.bookreader.R

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * reader底部bar
 */
@SuppressLint("ViewConstructor")
class ReaderPageLayoutBottomView(
    context: Context,
    val readerContext: ReaderContext,
    val client: ReaderClient,
) : RelativeLayout(context) {

    /**
     * Stays null until inflateBottomView runs; a non-null value makes later inflate calls no-ops.
     */
    private var bottomView: View? = null

    /**
     * Set only by the page listener and never cleared, so refreshInfo called earlier does nothing.
     */
    private var isBound: Boolean = false //绑定后才会更新数据

    /**
     * Read once per instance; a default ShowOptionsConfig is used when the key has no value.
     */
    private val abConfig: ShowOptionsConfig =
        SsConfigManager.getValue("add_reader_bottom_v450", ShowOptionsConfig())

    /**
     * Hides the bar when the style hides it, when no PageViewLayout parent exists, or for skipped,
     * chapter-line and book-detail pages. Only for other pages does it inflate, bind and refresh.
     */
    private val pageDataListener = object : Listener<TimedPageArgs> {
        override fun onEvent(args: TimedPageArgs) {
            //样式隐藏状态
            if (client.style.isBottomBarHidden) {
                this@ReaderPageLayoutBottomView.visibility = GONE
                return
            }

            if (parent !is PageViewLayout) {
                return
            }
            val bindingPageData = (parent as PageViewLayout).pageData

            //skip模式
            val shouldSkipDraw =
                ReaderViewUtils.getPageDrawHelper(client).shouldSkipDraw(bindingPageData)
            //翻章节中
            val isFlipping = bindingPageData is ChapterLinePageData
            //书籍详情介绍页
            val isBookDetailInfoPage = bindingPageData is BookDetailPageLineModel

            if (shouldSkipDraw || isFlipping || isBookDetailInfoPage) {
                this@ReaderPageLayoutBottomView.visibility = GONE
                return
            }

            //构造时未 inflate 时在此处补上
            inflateBottomView()

            this@ReaderPageLayoutBottomView.visibility = VISIBLE
            isBound = true
            refreshInfo()
        }

    }

    /**
     * The decision is cached in ReaderMainThreadConfig.cachedEnable, so only the first instance
     * reads config. The v454 config is consulted only when the quality config is enabled. When
     * enable is false the view is inflated here; otherwise inflation waits for the first page
     * event.
     */
    init {
        val cachedEnableOpt = ReaderMainThreadConfig.cachedEnable
        val enableOpt: Boolean
        if (cachedEnableOpt != null) {
            enableOpt = cachedEnableOpt
        } else {
            var mainThreadConfig = ReaderMainThreadConfig()
            val qualityConfig: OptEnableConfig2 =
                SsConfigManager.getValue("fizzo_quality_reversal_2024", OptEnableConfig2())
            if (qualityConfig.optEnabled) {
                mainThreadConfig =
                    SsConfigManager.getValue("reader_main_thread_opt_v454", mainThreadConfig)
            }
            enableOpt = mainThreadConfig.enable
            ReaderMainThreadConfig.cachedEnable = enableOpt
        }
        if (!enableOpt) {
            inflateBottomView()
        }
    }

    /**
     * Prefers a pre-built view from the preload cache for the current chapter. poll() removes it
     * from the queue, so two bars never share it.
     */
    private fun inflateBottomView() {
        if (bottomView != null) {
            return
        }
        val pageLayoutCache = PreloadHelper.INSTANCE.getReaderCache(readerContext.chapterIdCache)

        val bottomLayoutView = pageLayoutCache?.bottomLayoutViews?.poll()

        bottomView = bottomLayoutView
            ?: inflate(context, R.layout.layout_reader_page_layout_bottom_view, null)

        // The bar's content is added at full width and a fixed 34 dp height.
        addView(
            bottomView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                AppUtils.dpToPx(context, 34f)
            )
        )
        //电池view
        val batteryView = findViewById<BatteryView>(R.id.reader_bottom_battery)
        // The client must be set before refresh(), which returns early without one.
        batteryView?.client = client


        batteryView?.refresh()
        abConfig.showBattery
    }

    /**
     * Requires a PageViewLayout parent; isBound is only set after the listener has checked that.
     */
    fun refreshInfo() {
        if (!isBound) return

        val textColor = client.style.highlightColor
        val bindingPageData = (parent as PageViewLayout).pageData

        //时间
        if (abConfig.showTime) {
            val pattern = "HH:mm"
            // SimpleDateFormat objects are cached per pattern in a shared map; the lock on the
            // UiUtils class guards the lookup and insert.
            val sdf: DateFormat = synchronized(UiUtils::class.java) {
                val dateFormats = UiUtils.dateFormats
                dateFormats[pattern]
                    ?: SimpleDateFormat(pattern, Locale.getDefault()).also { dateFormats[pattern] = it }
            }
            val curDate = Date()
            val timeText = sdf.format(curDate);

            findViewById<TypefaceTextView>(R.id.reader_bottom_time)?.setTextColor(textColor)
            findViewById<TypefaceTextView>(R.id.reader_bottom_time)?.text = timeText
            findViewById<TypefaceTextView>(R.id.reader_bottom_time)?.visibility = VISIBLE
        } else {
            findViewById<TypefaceTextView>(R.id.reader_bottom_time)?.visibility = GONE
        }

        //电量
        if (abConfig.showBattery) {
            findViewById<BatteryView>(R.id.reader_bottom_battery)?.refresh()
            findViewById<BatteryView>(R.id.reader_bottom_battery)?.visibility = VISIBLE
        } else {
            findViewById<BatteryView>(R.id.reader_bottom_battery)?.visibility = GONE
        }

        //阅读进度
        if (abConfig.showProgress && bindingPageData != null) {
            val pageDrawHelper = ReaderViewUtils.getPageDrawHelper(client)

            //全书章节数量
            val chapterCount = pageDrawHelper.pageContext.readerService.chapterCount

            val processString = bindingPageData.run {
                // 排除没有排版好的时候
                if (count == 0 || chapterCount == 0) return@run ""

                // 正式开始计算进度
                val chapterIndex =
                    pageDrawHelper.pageContext.readerService.getChapterIndex(chapterId)
                // With 10 chapters, chapter index 2, page index 4 and count 10: current 0.2, next
                // 0.3, in-chapter 0.1 * 5 / 10 = 0.05, shown as "25.00%".
                val currentChapterPer: Float = 1.0f * chapterIndex / chapterCount
                val nextChapterPer: Float = 1.0f * (chapterIndex + 1) / chapterCount
                //（下一章进阅读度 - 当前章节开始度）* 当前章阅读到的位置 / 当前章总页数
                val perChapterPer: Float =
                    (nextChapterPer - currentChapterPer) * (index + 1) / count
                // A negative chapter index makes these fractions negative; the text is then left
                // empty instead of showing a negative percent.
                if (currentChapterPer < 0 || perChapterPer < 0) {
                    return@run ""
                }
                String.format(Locale.getDefault(), "%.2f%%", (currentChapterPer + perChapterPer) * 100)
            }

            findViewById<TypefaceTextView>(R.id.reader_bottom_progress)?.setTextColor(textColor)
            findViewById<TypefaceTextView>(R.id.reader_bottom_progress)?.text = processString
            findViewById<TypefaceTextView>(R.id.reader_bottom_progress)?.visibility = VISIBLE
        } else {
            findViewById<TypefaceTextView>(R.id.reader_bottom_progress)?.visibility = GONE
        }
    }


    /**
     * The listener is registered only while attached, so detached bars get no page events.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        client.actionState.register(pageDataListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        client.actionState.unregister(pageDataListener)
    }


}
