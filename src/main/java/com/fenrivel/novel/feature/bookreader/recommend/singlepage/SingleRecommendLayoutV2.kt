/*
 * Builds the reader's end-page recommendation view, which has a top and a bottom recommendation
 * section inflated from one layout. bindBookModel first works out how much vertical space the
 * reader viewport leaves. It then sizes the sections against that budget and stores a book count
 * on each section model. Only after that does updateRecommendView fill each section's title,
 * "more" button and RecyclerView. The per-section CommonBookEndAdapter attaches a click listener
 * and, where needed, an exposure pre-draw listener to each book. Call setActive before
 * bindBookModel if a show event should be reported for the bind.
 */
package com.fenrivel.novel.feature.bookreader.recommend.singlepage

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.reader.api.ReaderStyle
import app.reader.sdk.core.config.ReaderConfig
import app.reader.loading.RectProvider
import app.reader.core.ReaderContext
import app.reader.report.ReaderMonitor
import app.novel.biz.bookreader.ui.config.NovelReaderConfig
import app.reader.skin.SkinHelper
import reader.recommend.singlepage.CellExposureListener
import reader.recommend.singlepage.LandingPageClickListener
import reader.recommend.singlepage.RecommendCellType
import reader.recommend.singlepage.SingleRecommendModel
import alvenix.page.model.TaskInfo2
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.getCoinText
import app.config.model.EndPageConfig
import app.theme.color.ThemeColors
import app.talvetix.cell.BaseCellModel
import app.talvetix.cell.BookListCell
import app.book.model.BookCategory
import app.book.model.ItemDataModel
import app.book.history.draft.BookKey
import app.navigation.AppNavigator
import app.report2.PageRecorder
import app.report2.ReportManager
import app.image.LogUtils2 as AppLog
import app.image.ScreenUtils
import analytics.event.Params
import app.share.util.ShareUtils
import app.player.api.CollectionUtils
import app.kit.view.ext.core.AppUtils
import app.player.callback.setClickWithFeedback
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.common.adapter.ReaderRecommendAdapter
import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager
import com.fenrivel.novel.pages.library.bookshelf.decoration.FixedPaddingGridItemDecoration
import com.fenrivel.novel.rpc.model.NovelCellOperationType
import com.fenrivel.novel.rpc.model.NovelShowType
import ebooks.reader.mytopia.bookreader.R
import java.io.Serializable

/**
 * 阅读器尾页推荐布局，上下两个推荐位
 * */
@SuppressLint("ViewConstructor")
class SingleRecommendLayoutV2(
    val readerContext: ReaderContext,
    val readerConfig: ReaderStyle?
) : FrameLayout(readerContext.activity, null) {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Fixed to true, so every check on it takes the V3 path: 12dp extra top spacing, a 25dp title
     * height, an 8dp gap before the bottom section and no coin subtitle.
     */
    private val useV3Layout = true


    /**
     * Sum of the config's large horizontal margin and concave height when readerConfig is
     * non-null, otherwise 0. It is used as the vertical-scroll top margin and added to the top
     * spacer's margin in init.
     */
    private val topOffset = (readerConfig as ReaderConfig?)?.run {
        horizontalMarginLarge + concaveHeight
    } ?: 0

    /**
     * Attached to this layout; the two section containers below are looked up from it, index 0
     * being the top section and index 1 the bottom one.
     */
    private val itemView = SkinHelper.inflateWithSkin(
        context, R.layout.layout_single_bookend_recommend_v2, this, true
    )

    /** 顶部与底部两个推荐位 */
    @JvmField val sectionHolders = arrayListOf(
        SingleRecommendModel(itemView.findViewById(R.id.topLayoutRecommend)),
        SingleRecommendModel(itemView.findViewById(R.id.bottomLayoutRecommend))
    )

    /**
     * Empty until bindBookModel sets it. It is then sent as from_id or book_id in every click,
     * exposure and show report made from this view.
     */
    @JvmField var bookId: String = ""
    /**
     * Changed only through setActive and read only while updateRecommendView runs, so switching it
     * on after a bind sends no show event for that bind.
     */
    private var active: Boolean = false
    /**
     * Set to true at the end of bindBookModel and never reset in this class.
     */
    @JvmField var bound: Boolean = false

    /**
     * Cell size is derived from the screen width: on a 1080 px screen the cell is 259.2 px wide
     * and 259.2 / 0.7 ≈ 370.3 px tall. contentHeight then adds 76dp, which is 228 px at density 3,
     * giving 598 px once truncated in cellHeightPx.
     */
    private val screenWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext())
    private val cellWidth = screenWidth * 0.24f
    private val cellHeight = cellWidth / 0.7f
    private val contentHeight = cellHeight + AppUtils.dpToPx(context, 76f)

    /**
     * Becomes 0 when the book info, rect provider or content rect is missing. availableHeight then
     * turns negative, and no section type can claim space in calculateSizeAndRemainHeight.
     */
    private val viewportHeight = (readerContext.bookInfo?.rectProvider as RectProvider?)?.contentRect?.height() ?: 0
    /**
     * In vertical-scroll mode the top margin is topOffset; otherwise it is 12dp under V3.
     */
    private val topMarginPx = if ((readerConfig as NovelReaderConfig?)?.isVerticalScroll == true) topOffset else if (useV3Layout) {
        ShareUtils.dpToPxInt(BaseApplication.getAppContext(), 12F)
    } else 0
    private val bottomMarginPx = ShareUtils.dpToPxInt(BaseApplication.getAppContext(), 20f)
    /**
     * Height budget shared by both sections. For example, a 2000 px viewport at density 3 gives
     * 2000 − 36 − 60 = 1904 px.
     */
    private val availableHeight = viewportHeight - topMarginPx - bottomMarginPx
    /**
     * Height of one row in the WD_ONE_N vertical list, used to count how many rows fit.
     */
    private val gridItemHeight = ShareUtils.dpToPxInt(BaseApplication.getAppContext(), 130f)
    private val cellHeightPx = contentHeight.toInt()

    /**
     * The book_end_margin view is only shown in vertical-scroll mode. The top spacer always gets
     * topOffset plus 12dp as its top margin.
     */
    init {
        if ((readerConfig as NovelReaderConfig?)?.isVerticalScroll == true) {
            itemView.findViewById<View>(R.id.book_end_margin).visibility = View.VISIBLE
        }
        itemView.findViewById<View>(R.id.book_end_top_margin).apply {
            updateLayoutParams<RelativeLayout.LayoutParams> {
                this.topMargin = topOffset + if (useV3Layout) {
                    ShareUtils.dpToPxInt(BaseApplication.getAppContext(), 12F)
                } else {
                    0
                }
            }
        }
    }

    /**
     * A getter, so every access builds a new decoration with 16dp transparent dividers between
     * rows, a 4dp header and a 16dp footer. It is added only once per RecyclerView, guarded by
     * hasDividerItem.
     */
    private val gridVerticalItemDecoration: DividerItemDecorationFixed
        get() = DividerItemDecorationFixed(context, DividerItemDecoration.VERTICAL)
            .apply {
                divider = ContextCompat.getDrawable(context, ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_16)
                setHeaderDivider(
                    ContextCompat.getDrawable(
                        context,
                        ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_4
                    )
                )
                setFooterDivider(ContextCompat.getDrawable(context, ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_16))
                showFooterDivider = true
                showHeaderDivider = true
            }

    /**
     * Also rebuilt on each access: a 3-column grid decoration based on the screen width and the
     * truncated cell width, used for every type except WD_ONE_N.
     */
    private val gridItemDecoration: RecyclerView.ItemDecoration
        get() = FixedPaddingGridItemDecoration(
            3,
            AppUtils.dpToPx(context, 24f),
            screenWidth,
            cellWidth.toInt(),
            AppUtils.dpToPx(context, 16f),
            AppUtils.dpToPx(context, 4f)
        )

    /**
     * 计算可展示的书籍数量存到model里面，返回剩余高度
     * */
    private fun calculateSizeAndRemainHeight(
        @IntRange(from = 0, to = 1) position: Int, remainHeight: Int, bookModelType: Int, removeSubTitle: Boolean
    ): Int {
        // Stored even when the section turns out not to fit, so updateRecommendView always sees
        // the requested subtitle setting.
        sectionHolders[position].removeSubTitle = removeSubTitle
        // With V3 the title reserve is always 25dp (75 px at density 3); the subtitle flag does
        // not change it.
        val titleHeight = ShareUtils.dpToPxInt(
            BaseApplication.getAppContext(), if (useV3Layout) {
                25f
            } else {
                if (removeSubTitle) {
                    52f
                } else {
                    88f
                }
            }
        )
        //计算还剩余多高
        var afterRemainHeight = remainHeight

        // WD_THREE_TWO needs two rows of cells plus the title. If they fit, 6 books are allowed.
        // If not, the original remainHeight is returned and maxSize is left untouched, so a failed
        // section consumes no space.
        if (bookModelType == NovelShowType.WD_THREE_TWO.value) {
            afterRemainHeight -= cellHeightPx * 2 + titleHeight
            if (afterRemainHeight >= 0) {
                sectionHolders[position].maxSize = 6
            } else {
                return remainHeight
            }
        } else if (bookModelType == NovelShowType.WD_ONE_N.value) {
            // Integer division counts whole rows. Example: (1904 − 75) / 390 = 4 rows, which
            // consume 4 × 390 + 75 = 1635 px and leave 269 px. When no row fits, nothing is
            // subtracted and maxSize is not written.
            val maxSize = (remainHeight - titleHeight) / gridItemHeight
            val maxSizeHeight = maxSize * gridItemHeight + titleHeight
            AppLog.i("SingleRecommendLayoutV2", "calculateSizeAndRemainHeight n*1 maxSize is $maxSize")
            if (maxSize > 0) {
                sectionHolders[position].maxSize = maxSize
                afterRemainHeight -= maxSizeHeight
            }
        } else if (bookModelType == NovelShowType.WD_HORIZONTAL.value) {
            // WD_HORIZONTAL needs one row plus the title and allows 3 books. Any other type falls
            // through and returns remainHeight unchanged.
            afterRemainHeight -= (cellHeightPx + titleHeight)
            if (afterRemainHeight >= 0) {
                sectionHolders[position].maxSize = 3
            } else {
                return remainHeight
            }
        }
        return afterRemainHeight
    }

    /**
     * 给 model赋值
     * */
    fun bindBookModel(
        bookModel: BookKey,
        layoutType: RecommendCellType,
        recommendList: List<BaseCellModel>
    ) {
        // recommendList must hold at least one cell for SINGLE_CELL_TYPE and two for
        // DOUBLE_CELL_TYPE; otherwise the index access throws.
        this.bookId = bookModel.bookId
        when (layoutType) {
            RecommendCellType.SINGLE_CELL_TYPE -> {
                val topCellShowType = recommendList[0].cellType
                calculateSizeAndRemainHeight(0, availableHeight, topCellShowType, false)
            }
            // The bottom section is sized first with the whole budget and with subtitles removed,
            // so it takes priority. The top section gets what is left after the 8dp gap. Example:
            // a bottom WD_HORIZONTAL takes 598 + 75 = 673 px, leaving 1904 − 673 − 24 = 1207 px. A
            // top WD_ONE_N then gets (1207 − 75) / 390 = 2 rows.
            RecommendCellType.DOUBLE_CELL_TYPE -> {
                val topCellShowType = recommendList[0].cellType
                val bottomCellShowType = recommendList[1].cellType
                var afterPutBottomCellRemainHeight = calculateSizeAndRemainHeight(
                    1,
                    availableHeight,
                    bottomCellShowType,
                    true
                )

                if (useV3Layout) {
                    afterPutBottomCellRemainHeight -= ShareUtils.dpToPxInt(BaseApplication.getAppContext(), 8f)
                }

                val afterPutAllTwoCellRemainHeight = calculateSizeAndRemainHeight(
                    0,
                    afterPutBottomCellRemainHeight,
                    topCellShowType,
                    false
                )
                AppLog.i("SingleRecommendLayoutV2", "topCellShowType is $topCellShowType " +
                        "bottomCellShowType is $bottomCellShowType wholeHeight is $availableHeight " +
                        " afterPutBottomCellRemainHeight is $afterPutBottomCellRemainHeight " +
                        "afterPutAllTwoCellRemainHeight is $afterPutAllTwoCellRemainHeight")
            }
        }

        //给 model赋值

        when (layoutType) {
            // Views are bound only after both sizes are computed, so each section reads its final
            // maxSize.
            RecommendCellType.SINGLE_CELL_TYPE -> {
                updateRecommendView(0, recommendList[0].cellType, recommendList[0])
            }
            RecommendCellType.DOUBLE_CELL_TYPE -> {
                //先给上面的赋值，再给下面赋值
                updateRecommendView(0, recommendList[0].cellType, recommendList[0])
                updateRecommendView(1, recommendList[1].cellType, recommendList[1])
            }
        }

        // 更新金币文案
        refreshCoinText()
        bound = true
    }

    /**
     * 执行真正绑定view的逻辑
     * */
    private fun updateRecommendView(@IntRange(from = 0, to = 1) position: Int, showType: Int, newData: BaseCellModel?) {
        AppLog.i("SingleRecommendLayoutV2", "updateRecommendView $position position and showType is $showType")
        // The reason falls back to "common" when it is null or empty. The same value is sent to
        // the adapter and the show event.
        sectionHolders[position].cellModel = newData
        sectionHolders[position].recommendReason =
            newData?.recommendReason?.takeIf { it.isNotEmpty() } ?: "common"

        // 初始化CellView
        val topLayout = sectionHolders[position].root
        // Inflates the V3 item layout with the section root as parent on every bind.
        val singleBookendRecommendLayoutV2 = SkinHelper.inflateWithSkin(
            context, if (useV3Layout) {
                R.layout.item_single_bookend_recommend_v3
            } else {
                R.layout.item_single_bookend_recommend_v2
            }, topLayout
        )

        //给 view赋值
        if (useV3Layout && position == 1) {
            singleBookendRecommendLayoutV2.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.topMargin = ShareUtils.dpToPxInt(BaseApplication.getAppContext(), 8f)
            }
        }

        val cellInfo = newData
        val maxSize = sectionHolders[position].maxSize
        // A section is shown only for a BookListCell with a non-empty book list and a positive
        // maxSize; otherwise its root is set to GONE.
        if (cellInfo is BookListCell && !CollectionUtils.isEmptyCollection(cellInfo.bookList) && maxSize > 0) {
            val topRecommendTitle =
                singleBookendRecommendLayoutV2.findViewById<TextView>(R.id.textViewRecommend)
            topRecommendTitle.text = cellInfo.cellName
            if (!useV3Layout) {
                if (!cellInfo.subTitle.isNullOrEmpty() && !sectionHolders[position].removeSubTitle) {
                    val topRecommendSubtitle =
                        singleBookendRecommendLayoutV2.findViewById<TextView>(R.id.tv_recommend_subtitle)
                    topRecommendSubtitle.visibility = View.VISIBLE
                    topRecommendSubtitle.text = cellInfo.subTitle
                }
            }
            // 更多
            val moreLayout = topLayout.findViewById<View>(R.id.layout_show_more)
            val url = cellInfo.url
            // The "more" click extras start from the context's page extras, and then the keys
            // below overwrite any entries with the same names.
            val pageExtras: Map<String, Serializable> = AppUtils.getExtra(context)
            val recommendReason = cellInfo.recommendReason?.takeIf { it.isNotEmpty() }
            val recommendReasonStr = recommendReason ?: "common"
            moreLayout.setClickWithFeedback(
                LandingPageClickListener(
                    this@SingleRecommendLayoutV2, PageRecorder().apply {
                        extraInfo.putAll(pageExtras)
                        extraInfo["from_id"] = bookId
                        extraInfo["recommend_reason"] = recommendReasonStr
                        extraInfo["module_name"] = "reader_end_more"
                        extraInfo["reader_end_module_name"] = cellInfo.cellEngName
                        extraInfo["card_id"] = cellInfo.cellId
                    }, url
                )
            )

            // The "more" entry is visible only when the cell's operation type equals MORE.
            if (cellInfo.cellOperationType == NovelCellOperationType.MORE.value) {
                moreLayout.visibility = View.VISIBLE
            } else {
                moreLayout.visibility = View.GONE
            }


            val books = cellInfo.bookList
            // WD_ONE_N uses the vertical item layout; every other type uses the horizontal one.
            val itemLayoutId = if (showType == NovelShowType.WD_ONE_N.value) {
                ebooks.reader.mytopia.R.layout.item_recommend_vertical
            } else {
                ebooks.reader.mytopia.R.layout.item_recommend_horizon
            }
            // Only the first maxSize books are handed to the adapter, e.g. 6 for WD_THREE_TWO.
            val newList = AppUtils.subListSafe(books, 0, sectionHolders[position].maxSize)
            val recyclerView = topLayout.findViewById<RecyclerView>(R.id.recyclerRecommend)
            // A new adapter replaces the RecyclerView's previous one on every bind.
            sectionHolders[position].adapter = CommonBookEndAdapter(itemLayoutId, showType, cellInfo.cellEngName, sectionHolders[position].recommendReason)
                .apply {
                setData(newList,cellInfo)
                    recyclerView.adapter = this
            }
            // The layout manager and decoration are set only on a section's first bind. This stops
            // repeated binds from stacking extra decorations on the same RecyclerView.
            if (!sectionHolders[position].hasDividerItem) {
                sectionHolders[position].hasDividerItem = true
                if (showType == NovelShowType.WD_ONE_N.value) {
                    recyclerView.layoutManager = SlowScrollLinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    recyclerView.addItemDecoration(gridVerticalItemDecoration)
                } else {
                    recyclerView.layoutManager = GridLayoutManager(context, 3)
                    recyclerView.addItemDecoration(gridItemDecoration)
                }
            }
            topLayout.visibility = View.VISIBLE
        } else {
            topLayout.visibility = View.GONE
        }
        // The show event is sent only if active was true when this section was bound.
        // reader_end_module_name is added only when the cell has an English name.
        if(active){
            val cellEngName = newData?.cellEngName
            val from_id = bookId
            val recommend_reason = sectionHolders[position].recommendReason
            val genre = BookCategory.NOVEL.value
            ReportManager.reportEvent(
                "show_recommend_module", Params().apply {
                put("book_id", from_id)
                put("recommend_reason", recommend_reason)
                if (cellEngName != null) {
                    put("reader_end_module_name", cellEngName)
                }
                put("genre", genre)
            }
            )
        }
    }

    /**
     * Does nothing unless the remote config's bookEnd flag is on. Otherwise it passes the page
     * model's progress and update time to updateCoinSubtitle.
     */
    fun refreshCoinText() {
        val config =  SsConfigManager.getValue(
            "recommend_coin_text_v315", EndPageConfig()
        )
        if (!config.bookEnd) return
        val info = readerContext.pageModel?.progress
        val updateTime = readerContext.pageModel?.updateTime
        updateCoinSubtitle(info, updateTime)
    }

    /**
     * Hold the last data and id that reached the end of updateCoinSubtitle.
     */
    @JvmField var lastSourceData: TaskInfo2? = null
    @JvmField var lastSourceId: Long? = null
    /**
     * Checks the same config flag again, since it can be called directly. Under V3 it returns
     * before touching any view.
     */
    fun updateCoinSubtitle(data: TaskInfo2?, dataId: Long?) {
        val config =  SsConfigManager.getValue(
            "recommend_coin_text_v315", EndPageConfig()
        )
        if (!config.bookEnd) return

        // V3布局不展示金币文案
        if (useV3Layout) return
        val currentConfig = readerConfig
        // Theme 1 is the fallback. Subtitle colour is the text colour at 60% alpha, and overall
        // alpha drops to 0.8 when shadow mode is on.
        val theme = currentConfig?.theme ?: 1
        val subtitleColor = ThemeColors.instance.getTextColorWithAlpha(theme, 0.6f)
        val alpha = if (currentConfig?.isShadowEnabled == true) 0.8f else 1f
        val textColor = ThemeColors.instance.getTextColor(theme)
        val coinText = getCoinText(
            context,
            data,
            dataId,
            subtitleColor,
            textColor,
            alpha,
            "SingleRecommendLayoutV2"
        )
        val rootView = sectionHolders[0].root
        val tvCoin: TextView? = rootView.findViewById(R.id.tv_recommend_subtitle)
        // The coin text is shown only in the top section, and only when it is non-empty and that
        // section is visible; otherwise the subtitle view is hidden.
        if (coinText.isNotEmpty() && rootView.visibility == View.VISIBLE) {
            tvCoin?.visibility = View.VISIBLE
            tvCoin?.text = coinText // 显示金币信息
        } else {
            tvCoin?.visibility = View.GONE // 隐藏金币信息
        }

        lastSourceData = data
        lastSourceId = dataId
    }

    /**
     * Takes effect only for binds that run after this call.
     */
    fun setActive(isActive: Boolean) {
        active = isActive
    }

    /**
     * An inner class, so it reads bookId, cellWidth and useV3Layout from the enclosing layout at
     * bind time.
     */
    inner class CommonBookEndAdapter(
        @LayoutRes
        itemLayoutId: Int,
        private val showType: Int,
        val categoryName: String?,
        @JvmField val recommendReason: String) : ReaderRecommendAdapter(itemLayoutId) {
        override fun getBookType(): Int =
            BookCategory.NOVEL.value
        override fun onBindViewHolder(holder: ReaderRecommendAdapter.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // On small screens, the vertical V3 list limits book names to one line.
            if (useV3Layout && showType == NovelShowType.WD_ONE_N.value && ScreenUtils.isSmallScreen()) {
                holder.bookName?.maxLines = 1
            }
            val pageExtras: Map<String, Serializable> = AppUtils.getExtra(context)
            // tab_name defaults to an empty string when the page extras lack it or hold a
            // non-string value.
            val tabName = pageExtras["tab_name"] as? String ?: ""

            val item = items[position]
            val genre = item.genre
            holder.bookDesc?.text = item.abstractInfo

            val recorder = PageRecorder().apply {
                extraInfo.putAll(pageExtras)
                extraInfo["from_id"] = bookId
                extraInfo["recommend_reason"] = recommendReason
                extraInfo["genre"] = genre
                // Rank is 1-based, so adapter position 0 is reported as "1".
                extraInfo["rank"] = (position + 1).toString()
                extraInfo["module_name"] = "reader_end"
                extraInfo["reader_end_module_name"] = categoryName
            }

            holder.itemView.setClickWithFeedback(
                BookEndClickListener(
                    this@SingleRecommendLayoutV2,
                    item,
                    recorder,
                    this,
                    genre,
                    position,
                    tabName
                )
            )

            // Holders are recycled, so any pre-draw listener left in the tag from an earlier item
            // is removed first. Without this, an old listener would keep firing for a different
            // book.
            val id = bookId
            (holder.itemView.getTag(ebooks.reader.mytopia.R.id.item_on_preDraw_listener) as? ViewTreeObserver.OnPreDrawListener)?.let {
                holder.itemView.viewTreeObserver.removeOnPreDrawListener(it)
            }
            // An exposure listener is registered only while item.flag is false. It is stored in
            // the tag so the next bind can remove it.
            if (!item.flag) {
                val listener = CellExposureListener(
                    item,
                    holder,
                    this,
                    id,
                    genre,
                    position,
                    tabName,
                    recorder
                )
                holder.itemView.setTag(ebooks.reader.mytopia.R.id.item_on_preDraw_listener, listener)
                holder.itemView.viewTreeObserver.addOnPreDrawListener(listener)
            }
        }

        /**
         * Grid and horizontal types force the item width to cellWidth and the cover height to
         * cellHeight; WD_ONE_N keeps the sizes from its layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReaderRecommendAdapter.ViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            if (showType == NovelShowType.WD_THREE_TWO.value || showType == NovelShowType.WD_HORIZONTAL.value) {
                holder.itemView.layoutParams.width = cellWidth.toInt()
                holder.bookCover?.layoutParams?.height = cellHeight.toInt()
            }
            return holder
        }

        override fun createItemView(
            context: Context, itemLayoutId: Int, parent: ViewGroup?, attachToRoot: Boolean
        ): View {
            return SkinHelper.inflateWithSkin(context, itemLayoutId, parent, attachToRoot)
        }

        /**
         * Night mode follows the reader's shadow setting and is false when readerConfig is null.
         */
        override fun isNightMode(): Boolean =
            this@SingleRecommendLayoutV2.readerConfig?.isShadowEnabled == true

        /**
         * Narrows the recorder through pick to the listed category and module keys, for the click
         * report only.
         */
        fun filterCategoryParams(pageRecorder: PageRecorder): PageRecorder {
            return pageRecorder.pick(
                "category_book_status",
                "category_dimension",
                "detail_category_name",
                "detail_category_rank",
                "source",
                "label_hot",
                "reader_end_module_name",
            )
        }
    }

    /**
     * Built once per bind with that item's rank and genre. A click opens the book, passing the
     * adapter's whole item list, and then reports the click with the 0-based position.
     */
    private class BookEndClickListener(
        private val layout: SingleRecommendLayoutV2,
        private val item: ItemDataModel,
        private val recorder: PageRecorder,
        private val adapter: CommonBookEndAdapter,
        private val genre: Int,
        private val position: Int,
        private val tabName: String
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            AppNavigator.openBook(
                layout.context,
                item.bookId,
                recorder,
                item.genre ,
                adapter.items
            )
            ReaderMonitor.reportClickBook(ReaderMonitor.INSTANCE,
                item.bookId,
                genre,
                position,
                "reader_end",
                layout.bookId,
                tabName,
                adapter.recommendReason,
                adapter.filterCategoryParams(recorder),
                adapter.recommendInfo, null, 0
            )
        }
    }

}
