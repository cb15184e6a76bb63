/*
 * Runs one section of the catalog dialog: a header showing the book and two tabs, over a two-page
 * pager holding the chapter list and the underline/notes list. attachToDialog must run first,
 * because it creates the pager, the body and the header that every later call looks up. After
 * that, setCatalogData fills the header status and feeds both pages, and setNoteCount updates the
 * note tab. Tab clicks and page swipes both go through updateTabSelection. Theme colours are
 * picked from readerConfig.theme, which maps 1 to 5 to a palette and sends any other value to
 * light. A one-time hint over the note tab is built in showGuideIfNeeded, added to the dialog
 * window on a posted runnable, and removed again when it is dismissed.
 */
package com.fenrivel.novel.feature.bookreader.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.player.callback.AppUtils
import analytics.event.Params
import app.report2.ReportManager
import app.common.ui.LayoutLoader
import app.image.ScreenUtils
import app.book.db.BookProgress
import detail.catalog.CatalogDialog
import app.book.model.BookCategory
import app.navigation.AppNavigator
import app.reader.layout.ReaderViewUtils
import reader.catalog.CatalogPanel
import app.novel.biz.read.core.config.ReaderGuideConfig
import app.reader.bookdetail.BookDetailPageLineModel
import app.reader.core.ReaderContext
import app.novel.biz.settings.BookInfoUtils
import app.settings.ssconfig.SsConfigManager
import app.config.model.AbGroupConfig
import reader.ReaderClient
import com.belnevio.reader.lib.datalevel.model.Catalog
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.bookreader.guide.ReaderGuideViewBase
import com.fenrivel.novel.feature.bookreader.guide.ReaderUnderlineCatalogGuideView
import com.fenrivel.novel.platform.baseres.R as BaseResR
import com.fenrivel.novel.rpc.model.ApiBookInfo
import ebooks.reader.mytopia.R
import ebooks.reader.mytopia.bookreader.R as BookReaderR
import io.reactivex.Observable

/**
 * Catalog dialog section that pairs a chapter page and an underline page in a pager;
 * noteDataProvider is handed to the chapter page and this section is handed to the underline page.
 */
class ReaderCatalogItemV2(
    val activity: Activity,
    bookId: String,
    var bookInfo: ApiBookInfo?,
    index: Int,
    val readerContext: ReaderContext,
    var client: ReaderClient,
    val noteDataProvider: CatalogPanel.OnChapterClickListener?,
) : CatalogDialog.DialogSection(activity, bookId, index) {
    /**
     * These values must match the order of the pages list built in attachToDialog, where the
     * catalog page comes first and the underline page second.
     */
    companion object {
        const val INDEX_CATALOG = 0
        const val INDEX_NOTE = 1
    }

    /**
     * Set in attachToDialog; until then it is null, and setCatalogData skips the load call made on
     * it.
     */
    var catalogHolder: LayoutLoader? = null
    /**
     * Read once from client when the object is built, so assigning a new client later does not
     * change this reference.
     */
    val readerConfig = client.readerConfig
    /**
     * Forwards the page's reach-top state to the pager only while the catalog page is the current
     * item, so a page that is off screen cannot override it; before attach viewPager is null and
     * the callback does nothing.
     */
    val catalogView = ReaderCatalogView(client, noteDataProvider, activity) { enable ->
        if (viewPager?.currentItem == INDEX_CATALOG) {
            viewPager?.setReachTop(enable)

        }
    }
    /**
     * Same gating as the catalog page, but applied while the note page is current.
     */
    val underlineView = ReaderUnderlineView(client, activity, readerContext, this) { enable ->
        if (viewPager?.currentItem == INDEX_NOTE) {
            viewPager?.setReachTop(enable)
        }
    }
    var viewPager: CatalogViewPager? = null
    var hotspotArea: View? = null
    /**
     * Last total passed to setNoteCount; the dialog's show listener reads it to decide whether to
     * show the guide.
     */
    @JvmField
    var noteCount: Int = 0
    /**
     * Each call to showGuideIfNeeded that passes its checks overwrites this field; the remove
     * action and ReattachGuideRunnable read the field when they run, not the view that existed
     * when they were created.
     */
    var underlineGuideView: ReaderUnderlineCatalogGuideView? = null

    /**
     * Left empty on purpose; the header is inflated in attachToDialog.
     */
    override fun bindTopView(view: View) {}

    override fun attachToDialog(owner: CatalogDialog?) {
        this.owner = owner
        // Inflated with the owner's container as parent but not attached to it, so it gets layout
        // params without being added to the container.
        val v = LayoutInflater.from(activity).inflate(BookReaderR.layout.layout_detail_catalog_reader_v2, owner?.layoutContainer, false)
        viewPager = v.findViewById(BookReaderR.id.catalog_view_pager)
        bodyView = LayoutLoader(v).also {
            catalogHolder = it
            // Example: theme 3 gives the green header colour, while 0 or 6 fall back to light.
            val bgColor = when (readerConfig.theme) {
                1 -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.reader_catalog_header_theme_color_light)
                2 -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.reader_catalog_header_theme_color_yellow)
                3 -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.reader_catalog_header_theme_color_green)
                4 -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.reader_catalog_header_theme_color_blue)
                5 -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.reader_catalog_header_theme_color_dark)
                else -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.reader_catalog_header_theme_color_light)
            }
            it.layout.setBgColor(bgColor)
        }.layout

        // The position of each page in this list is the pager index, which tab clicks and
        // onPageSelected depend on.
        val pages = listOf<BaseCatalogPage>(catalogView, underlineView)
        viewPager?.adapter = CatalogVPAdapter(pages)

        // 创建 topView
        topView = LayoutInflater.from(activity).inflate(R.layout.layout_reader_drawer_title_new_v2, owner?.layoutContainer, false)
        // Runs only after topView exists, because bindBookInfo looks up its views inside topView;
        // when bookInfo is null the header stays unfilled until bindBookInfo is called again.
        bookInfo?.also {
            bindBookInfo(it)
        }

        // 设置Tab点击事件
        topView?.findViewById<FrameLayout>(R.id.tab_catalog)?.setOnClickListener {
            // Tab clicks only move the pager; the page change listener below then restyles the
            // tabs.
            viewPager?.setCurrentItem(0, true)
        }

        topView?.findViewById<LinearLayout>(R.id.tab_note)?.setOnClickListener {
            viewPager?.setCurrentItem(1, true)
        }

        val tabTitle = topView?.findViewById<TextView>(R.id.tx_tab_note)
        tabTitle?.text = run {
            // Group 1 shows the note label and any other group shows the collection label;
            // showGuideIfNeeded instead tests for a group above 0, so group 2 gets the guide under
            // the collection label.
            val abGroup = SsConfigManager.getValue("v454_reader_underline", AbGroupConfig(0, 1)).abGroup
            if (abGroup == 1) activity.getText(R.string.note_tab) else activity.getText(R.string.library_collection_tab)
        }

        // Styles the tabs for page 0, the pager's first page, before any page is selected.
        updateTabSelection(0)
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                updateTabSelection(position)
                // Indexes the pages list by pager position, so the adapter must hold exactly these
                // pages in this order.
                pages[position].onContentClick()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // Starts as false until the current page reports its own state through its callback.
        viewPager?.setReachTop(false)

        owner?.setOnShowListener {
            // Uses noteCount as it stands when the dialog appears; if the count arrives later,
            // setNoteCount repeats the check.
            showGuideIfNeeded(noteCount)
        }
    }

    /**
     * Looks the tab views up again on every call. Index 0 gives the catalog tab the themed
     * background and full-strength text and dims the note tab; 1 does the reverse; any other value
     * changes nothing.
     */
    fun updateTabSelection(selectedIndex: Int) {
        val tabCatalog = topView?.findViewById<FrameLayout>(R.id.tab_catalog)
        val txTabCatalog = topView?.findViewById<TextView>(R.id.tx_tab_catalog)
        val tabNote = topView?.findViewById<LinearLayout>(R.id.tab_note)
        val txTabNote = topView?.findViewById<TextView>(R.id.tx_tab_note)
        val txTabNoteCount = topView?.findViewById<TextView>(R.id.tx_tab_note_count)
        if (selectedIndex == 0) {
            tabCatalog?.setBackgroundResource(getTabBackgroundRes(readerConfig.theme))
            txTabCatalog?.setTextColor(lightC1Color(readerConfig.theme))
            tabNote?.background = null
            txTabNote?.setTextColor(lightC1_64Color(readerConfig.theme))
            txTabNoteCount?.setTextColor(lightC1_64Color(readerConfig.theme))
        } else if (selectedIndex == 1) {
            tabCatalog?.background = null
            txTabCatalog?.setTextColor(lightC1_64Color(readerConfig.theme))
            tabNote?.setBackgroundResource(getTabBackgroundRes(readerConfig.theme))
            txTabNote?.setTextColor(lightC1Color(readerConfig.theme))
            txTabNoteCount?.setTextColor(lightC1Color(readerConfig.theme))
        }
    }

    /**
     * Full-strength text colour for the theme, used for the selected tab and the book name.
     */
    private fun lightC1Color(theme: Int): Int {
        return when (theme) {
            1 -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.light_C1)
            2 -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.yellow_C1)
            3 -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.green_C1)
            4 -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.blue_C1)
            5 -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.dark_C1)
            else -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.light_C1)
        }
    }

    /**
     * Dimmed text colour for the theme, used for the unselected tab, the author, the status text
     * and the divider.
     */
    private fun lightC1_64Color(theme: Int): Int {
        return when (theme) {
            1 -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.light_C1_64)
            2 -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.yellow_C1_64)
            3 -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.green_C1_64)
            4 -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.blue_C1_64)
            5 -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.dark_C1_64)
            else -> ContextCompat.getColor(BaseApplication.getAppContext(), BaseResR.color.light_C1_64)
        }
    }

    /**
     * Returns a drawable resource id rather than a colour, and is applied with
     * setBackgroundResource.
     */
    fun getTabBackgroundRes(theme: Int): Int {
        return when (theme) {
            1 -> R.drawable.bg_reader_catalog_tab_light
            2 -> R.drawable.bg_reader_catalog_tab_yellow
            3 -> R.drawable.bg_reader_catalog_tab_green
            4 -> R.drawable.bg_reader_catalog_tab_blue
            5 -> R.drawable.bg_reader_catalog_tab_dark
            else -> R.drawable.bg_reader_catalog_tab_light
        }
    }

    /**
     * Called from the show listener and from setNoteCount, so whichever call comes last with a
     * count above zero while the dialog is showing can raise the guide.
     */
    fun showGuideIfNeeded(size: Int) {
        val tabNote = topView?.findViewById<LinearLayout>(R.id.tab_note) ?: return
        val index = IntArray(2)
        tabNote.getLocationInWindow(index)
        // Centre of the note tab in window coordinates; for example, a tab at x=300 with width 120
        // gives 360.
        val tabNoteCenterX = index[0] + tabNote.width / 2
        ReaderViewUtils.getReaderConfig(client)
        val isGuideUnderlineCatalogShown = ReaderGuideConfig.isGuideUnderlineCatalogShown
        val showGuideUnderlineCatalog = SsConfigManager.getValue("v454_reader_underline", AbGroupConfig(0, 1)).abGroup > 0
        // The guide needs all four: an AB group above 0, at least one note, the guide-shown flag
        // still false, and the dialog currently showing.
        val shouldShow = showGuideUnderlineCatalog && size > 0 && !isGuideUnderlineCatalogShown && owner?.isShowing == true
        if (!shouldShow) {
            return
        }

        val guideView = ReaderUnderlineCatalogGuideView(context)
        underlineGuideView = guideView

        // Acts only while the current guide is visible: it hides the guide and detaches it from
        // its parent, and any exception is swallowed.
        val removeAction = Runnable {
            try {
                if (underlineGuideView?.visibility == View.VISIBLE) {
                    underlineGuideView?.visibility = View.GONE
                    (underlineGuideView?.parent as? ViewGroup)?.removeView(underlineGuideView)
                }
            } catch (e: Exception) {
            }
        }
        // Dismissing the guide runs removeAction; the listener does nothing when the guide is
        // shown.
        guideView.setListener(GuideDismissListener(removeAction))

        guideView.readerConfig = ReaderViewUtils.getReaderConfig(client)
        val lp = guideView.tipsLayout.layoutParams as? FrameLayout.LayoutParams
        if (lp != null) {
            // The hint sits 52dp from the top. Its start margin lines its centre up with the tab:
            // centre minus 16dp minus half the text width. Example: centre 360px, 16dp at density
            // 3 = 48px, text 200px wide, giving 360 - 48 - 100 = 212px.
            lp.topMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 52f).toInt()
            val tipsTextView = guideView.findViewById<TextView>(BookReaderR.id.tv_catalog_underline_tips)
            val tipsTextWidth = tipsTextView.paint.measureText(tipsTextView.text.toString())
            lp.marginStart = tabNoteCenterX - AppUtils.dpToPx(BaseApplication.getAppContext(), 16f).toInt() - (tipsTextWidth / 2).toInt()
            guideView.tipsLayout.layoutParams = lp
        }

        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Full-size params, so the overlay covers the whole decor view it is added to.
        underlineGuideView?.layoutParams = layoutParams

        val window = owner?.window
        // When the dialog has no window, the guide is built but never added to any view.
        if (window != null) {
            val decorView = window.decorView as ViewGroup
            // Posted to the decor view, so the guide is added on a later pass of the main thread
            // rather than during this call.
            decorView.post(ReattachGuideRunnable(decorView, this))
        }
    }

    fun bindBookInfo(b: ApiBookInfo?) {
        // Does nothing for null, so a missing book leaves the header as it was.
        if (b == null) return
        val txBookName = topView?.findViewById<TextView>(R.id.title_book_name)
        val txBookAuthor = topView?.findViewById<TextView>(R.id.title_book_author)
        val imgBookCover = topView?.findViewById<SimpleDraweeView>(R.id.title_origin_book_cover)
        hotspotArea = topView?.findViewById<View>(R.id.title_hotspot_area)

        // Opens the book detail page with the page record tagged enter_from=reader, reports
        // click_reader (adding is_new_detail_page when the reader's current page is a detail line
        // model), then dismisses the dialog.
        hotspotArea?.setOnClickListener {
            val recorder = AppUtils.getPageRecordFromObject(context)?.apply {
                extraInfo["enter_from"] = "reader"
            }
            AppNavigator.openBookDetail(context, b.id, recorder, BookCategory.NOVEL.value, BookInfoUtils.singletonListOf(b))
            val isNewDetailPage = client.frameController.getCurrentPageData() is BookDetailPageLineModel
            ReportManager.reportEvent("click_reader", Params().apply {
                put("book_id", b.id)
                put("clicked_content", "photo")
                put("genre", BookCategory.NOVEL.value)
                if (isNewDetailPage) {
                    put("is_new_detail_page", 1)
                }
            })
            owner?.dismiss()
        }

        if (txBookName != null) {
            val paramsTxBookName = txBookName.layoutParams
            if (paramsTxBookName is ConstraintLayout.LayoutParams) {
                // Keeps a 20dp gap at the end of the book name when it sits in a ConstraintLayout.
                paramsTxBookName.marginEnd = AppUtils.dpToPx(context, 20f).toInt()
            }
        }

        txBookName?.text = b.name
        txBookAuthor?.text = b.author
        imgBookCover?.setImageURI(b.thumbUrl)

        // 设置文字颜色
        txBookName?.setTextColor(lightC1Color(readerConfig.theme))
        txBookAuthor?.setTextColor(lightC1_64Color(readerConfig.theme))

        // 设置分割线颜色
        topView?.findViewById<View>(R.id.divider_line)?.setBackgroundColor(lightC1_64Color(readerConfig.theme))
    }

    fun setCatalogData(catalist: List<Catalog>, info: ApiBookInfo?, bookProgress: BookProgress) {
        // The header status is filled only when info is present; the chapter pages below are
        // updated either way.
        if(info != null){
            val totalCount = catalist.size
            val txUpdate = topView?.findViewById<TextView>(R.id.title_book_update)
            val isOffShelf = BookInfoUtils.isOffShelf(info.creationStatus)
            val showStatus = AppUtils.getShowCreationStatus(info)
            // Prefers frequencyOtherScene when it is non-empty and the book is not off shelf, and
            // otherwise uses otherScene.
            val statusText = if (!showStatus?.frequencyOtherScene.isNullOrEmpty() && !isOffShelf) {
                showStatus?.frequencyOtherScene
            } else {
                showStatus?.otherScene
            }
            val statusStringRes =
                if (isOffShelf) R.string.withdraw_status_success else R.string.common_book_status_ongoing
            val statusRes =
                context.resources.getString(statusStringRes, totalCount)
            // When neither status string has text, a template is formatted with the chapter count;
            // for example, 120 chapters on an ongoing book formats common_book_status_ongoing with
            // 120.
            val finalStatusRes = if (statusText.isNullOrEmpty()) statusRes else statusText
            txUpdate?.text = finalStatusRes
            val tvWeight = txUpdate?.paint?.measureText(finalStatusRes) ?: 0f

            // 作者名最大宽度 = 屏幕宽度 - 状态文字宽度 - 97dp
            val maxWidth = ScreenUtils.getScreenWidth(context) - (tvWeight) - AppUtils.dpToPx(BaseApplication.getAppContext(), 97f).toInt()
            val txAuthor = topView?.findViewById<TextView>(R.id.title_book_author)
            txAuthor?.maxWidth = maxWidth.toInt()

            txUpdate?.setTextColor(lightC1_64Color(readerConfig.theme))
        }
        // Starts the holder's load with a single dummy item, after the header status has been set.
        catalogHolder?.setSourceAndLoad(Observable.just(1))
        catalogView.updateCatalog(catalist, info, bookProgress)

        underlineView.apply {
            // Chapters and progress are set before fetchAllUnderlines, which is passed the same
            // progress.
            this.catalogs = catalist
            this.bookProgress = bookProgress
            // 获取所有划线
            this.fetchAllUnderlines(bookProgress)
        }
    }

    fun setNoteCount(total: Int) {
        noteCount = total
        // The count text is blank for zero or negative totals.
        topView?.findViewById<TextView>(R.id.tx_tab_note_count)?.text = if (total > 0) total.toString() else ""
        // 更新　TAB 后，判断是否需要高亮Tips
        showGuideIfNeeded(total)
    }

    /**
     * Detaches the current guide from any old parent, then adds it as the last child of the group
     * so it draws above the existing children.
     */
    class ReattachGuideRunnable(private val group: ViewGroup, private val v: ReaderCatalogItemV2): Runnable{
        override fun run() {
            val guide = v.underlineGuideView
            (guide?.parent as? ViewGroup)?.removeView(guide)
            group.addView(guide, group.childCount)
        }
    }

    /**
     * Bridges the guide's listener to a plain Runnable that runs only on dismissal.
     */
    class GuideDismissListener(private val runnable: Runnable): ReaderGuideViewBase.GuideListener{
        override fun onGuideShown() {
        }

        override fun onGuideDismissed() {
            runnable.run()
        }

    }
}
