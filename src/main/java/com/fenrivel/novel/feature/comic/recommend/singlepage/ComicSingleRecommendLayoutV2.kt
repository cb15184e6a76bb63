/*
 * Builds the comic reader's end-of-book recommendation page, which has a top and a bottom
 * recommendation slot. bind first gives each slot a maxSize from a pixel height budget. It fills
 * the bottom slot first, so the top slot gets whatever height is left. Then updateRecommendView
 * inflates each slot and shows at most maxSize books, in a vertical list or a three-column grid.
 * It sends a show event only if setActive(true) was called beforehand. The inner adapter gives
 * each book a click that opens it and reports the click, plus a pre-draw listener for exposure.
 */
package com.fenrivel.novel.feature.comic.recommend.singlepage

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.monitor.util.MonitorUtils
import app.share.util.ShareUtils
import app.comic.ComicReader
import app.comic.event.PageTurnMode
import analytics.event.Params
import app.report2.PageRecorder
import app.report2.ReportManager
import app.image.LogUtils2
import app.image.ScreenUtils
import app.book.history.draft.BookKey
import app.book.model.BookCategory
import app.talvetix.cell.BaseCellModel
import app.talvetix.cell.BookListCell
import app.comic.page.loader.flipComicShowType
import app.novel.business.comic.page.loader.getComicShowType
import app.comic.recommend.singlepage.listener.CellType2
import app.comic.recommend.singlepage.listener.ComicSingleRecommendModel
import app.comic.recommend.singlepage.listener.ReaderEndClickListener
import app.comic.recommend.singlepage.listener.ReaderEndShowPreDrawListener
import app.navigation.AppNavigator
import app.reader.report.ReaderMonitor
import app.player.callback.AppUtils.dpToPx
import app.player.core.callback.ext.getExtra
import app.player.callback.AppUtils.getStatusBarHeight
import app.player.callback.setClickWithFeedback
import app.player.core.callback.ext.subListSafe
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.common.adapter.ReaderRecommendAdapter
import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager
import com.fenrivel.novel.pages.library.bookshelf.decoration.FixedPaddingGridItemDecoration
import com.fenrivel.novel.rpc.model.NovelCellOperationType
import com.fenrivel.novel.rpc.model.NovelShowType
import ebooks.reader.mytopia.comic.R

@SuppressLint("ViewConstructor")
class ComicSingleRecommendLayoutV2 (
    context: Context,
    @JvmField val comicClient: ComicReader,
    val containerWidth: Int
): FrameLayout(context, null) {

    /**
     * Space reserved at the top: status bar height plus 35dp. It becomes topOffset and feeds both
     * the top margin in init and wholeHeight.
     */
    val topInset = getStatusBarHeight(context) + ShareUtils.dpToPxInt(context, 35f)
    private val itemView = LayoutInflater.from(context).inflate(R.layout.comic_layout_single_bookend_recommend_v2, this, true)
    /**
     * Index 0 is the top slot and index 1 the bottom slot. Each model holds the slot's root view,
     * maxSize, adapter, cell model and recommend reason.
     */
    @JvmField val recommendGroups = listOf<ComicSingleRecommendModel>(
        ComicSingleRecommendModel(itemView.findViewById(R.id.topLayoutRecommend)),
        ComicSingleRecommendModel(itemView.findViewById(R.id.bottomLayoutRecommend))
    )
    @JvmField var bookId: String = ""
    /**
     * Becomes true only at the end of bind, after both slots have been sized and filled.
     */
    @JvmField var dataBound = false
    /**
     * Changed only by setActive. It decides whether updateRecommendView sends the
     * show_recommend_module event.
     */
    private var active = false
    private val screenWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext())
    /**
     * Cover width is 24% of the screen width. With a 1080px screen this gives 259.2px, and
     * cellHeight = 259.2 / 0.7 ≈ 370.3px, a 70:100 cover.
     */
    private val cellWidth = screenWidth * 0.24f
    private val cellHeight = cellWidth / (70f/100f)
    /**
     * One grid row is a cover plus 76dp. At density 3 that is 370.3 + 228 ≈ 598px, stored in
     * recommendHeight as 598.
     */
    private val totalHeight = cellHeight + dpToPx(context, 76f)
    private val layoutWidth = containerWidth
    private val topOffset = topInset
    private val sideGap = ShareUtils.dpToPxInt(BaseApplication.getAppContext(), 20f)
    /**
     * Height budget that bind shares between the slots. It is derived from containerWidth minus
     * topOffset and the 20dp sideGap.
     */
    private val wholeHeight = containerWidth - topOffset - sideGap
    /**
     * Fixed height of one row in the vertical list, used to work out how many rows fit.
     */
    private val verticalCellHeight = ShareUtils.dpToPxInt(BaseApplication.getAppContext(), 130f)
    private val recommendHeight = totalHeight.toInt()
    init {
        // The book_end_margin view is shown only in up-down page-turn mode.
        if (comicClient.comicConfig.pageTurnMode == PageTurnMode.TURN_UP_DOWN) {
            itemView.findViewById<View>(R.id.book_end_margin).visibility = View.VISIBLE
        }
        val topMargin = itemView.findViewById<View>(R.id.book_end_top_margin)
        val params = topMargin.layoutParams as RelativeLayout.LayoutParams
        // The top spacer sits 12dp below the reserved top inset.
        params.topMargin = topOffset + ShareUtils.dpToPxInt(BaseApplication.getAppContext(), 12f)
        topMargin.layoutParams = params
    }

    /**
     * Decoration for three columns. It gets screenWidth and the fixed cellWidth so it can space
     * cells of the width that onCreateViewHolder forces.
     */
    private fun getGridItemDecoration(): RecyclerView.ItemDecoration {
        return FixedPaddingGridItemDecoration(3,
            dpToPx(context, 24f), screenWidth, cellWidth.toInt(),
            dpToPx(context, 16f),
            dpToPx(context, 4f)
        )
    }

    /**
     * Spacing for the vertical list comes from transparent divider drawables: the 16 drawable
     * before the first and after the last item, the 4 drawable between items.
     */
    private fun getGridVerticalItemDecoration(): DividerItemDecorationFixed {
        val dividerItemDecoration = DividerItemDecorationFixed(
            context,
            RecyclerView.VERTICAL
        )
        dividerItemDecoration.dividerDrawable = ContextCompat.getDrawable(
            context,
            ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_16
        )
        dividerItemDecoration.setMiddleDividerDrawable(
            ContextCompat.getDrawable(
                context,
                ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_4
            )
        )
        dividerItemDecoration.setLastDividerDrawable(
            ContextCompat.getDrawable(
                context,
                ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_16
            )
        )
        // The edge dividers are drawn only because both flags are set here.
        dividerItemDecoration.showLastDivider = true
        dividerItemDecoration.showFirstDivider = true
        return dividerItemDecoration
    }

    /**
     * Sets recommendGroups[position].maxSize for the given show type and returns the height left
     * over. If the slot does not fit, the input height comes back unchanged and maxSize is left as
     * it was. Show types not listed here also return remainHeight unchanged.
     */
    fun calculateSizeAndRemainHeight(
        @IntRange(from = 0, to = 1) position: Int, remainHeight: Int,
        showType: Int
    ): Int {
        // Every slot that fits also uses a 25dp margin, which is 75px at density 3.
        val margin = ShareUtils.dpToPxInt(BaseApplication.getAppContext(), 25f)
        var afterPushRemainHeight = remainHeight
        when (showType) {
            NovelShowType.WD_THREE_TWO.value -> {
                val newSize = 2
                // Two grid rows: 2 * 598 + 75 = 1271px. With remainHeight 2000 this leaves 729 and
                // maxSize becomes 6. With 1000 the result is negative, so 1000 is returned.
                val needHeight = newSize * recommendHeight + margin
                afterPushRemainHeight -= needHeight
                if (afterPushRemainHeight < 0) {
                    return remainHeight
                }
                recommendGroups[position].maxSize = 3*newSize
            }
            NovelShowType.WD_ONE_N.value, NovelShowType.WD_MIX_GENRE_LIST.value -> {
                // Integer division sets the row count. (2000 - 75) / 390 = 4 rows, which need 4 *
                // 390 + 75 = 1635 and leave 365. A zero or negative count changes neither maxSize
                // nor the height left over.
                val newSize = (remainHeight - margin)/verticalCellHeight
                val needHeight = newSize * verticalCellHeight + margin
                LogUtils2.infoLogAlt(
                    "ComicSingleRecommendLayoutV2",
                    "calculateSizeAndRemainHeight n*1 maxSize is $newSize"
                )
                if (newSize > 0) {
                    recommendGroups[position].maxSize = newSize
                    afterPushRemainHeight -= needHeight
                }
            }

            NovelShowType.WD_HORIZONTAL.value -> {
                // One grid row of three cells, so maxSize becomes 3 when 598 + 75 fits.
                val newSize = 1
                val needHeight = newSize * recommendHeight + margin
                afterPushRemainHeight -= needHeight
                if (afterPushRemainHeight < 0) {
                    return remainHeight
                }
                recommendGroups[position].maxSize = 3*newSize
            }
        }
        return afterPushRemainHeight
    }

    /**
     * recommendList needs at least one element for SINGLE_CELL_TYPE and two for DOUBLE_CELL_TYPE.
     * Otherwise the indexing throws.
     */
    fun bind(
        bookModel: BookKey,
        layoutType: CellType2,
        recommendList: List<BaseCellModel>
    ) {
        bookId = bookModel.bookId
        when(layoutType) {
            CellType2.SINGLE_CELL_TYPE -> {
                val topCellShowType = recommendList[0].cellType
                calculateSizeAndRemainHeight(0, wholeHeight, topCellShowType)
            }

            CellType2.DOUBLE_CELL_TYPE -> {
                val topCellShowType = recommendList[0].cellType
                val bottomCellShowType = recommendList[1].cellType
                // The bottom slot (index 1) is sized first against the full budget. The top slot
                // then only gets what the bottom one left, so the bottom wins when space is short.
                val afterPutBottomCellRemainHeight = calculateSizeAndRemainHeight(1, wholeHeight,
                    bottomCellShowType)
                val afterPutAllTwoCellRemainHeight = calculateSizeAndRemainHeight(0, afterPutBottomCellRemainHeight,
                    topCellShowType
                )

                LogUtils2.infoLogAlt("ComicSingleRecommendLayoutV2",
                    "topCellShowType is $topCellShowType bottomCellShowType is $bottomCellShowType wholeHeight is $wholeHeight  " +
                            "afterPutBottomCellRemainHeight is $afterPutBottomCellRemainHeight " +
                            "afterPutAllTwoCellRemainHeight is $afterPutAllTwoCellRemainHeight"
                )
            }
        }

        // Views are filled only after sizing, because updateRecommendView reads maxSize.
        when(layoutType) {
            CellType2.SINGLE_CELL_TYPE -> {
                updateRecommendView(0, recommendList[0].cellType, recommendList[0])
            }

            CellType2.DOUBLE_CELL_TYPE -> {
                updateRecommendView(0, recommendList[0].cellType, recommendList[0])
                updateRecommendView(1, recommendList[1].cellType, recommendList[1])
            }
        }
        dataBound = true
    }

    /**
     * Stores the model and reason and inflates the slot layout into root. It then hides the slot,
     * or fills its RecyclerView using the maxSize worked out earlier.
     */
    fun updateRecommendView(@IntRange(from = 0, to = 1) position: Int, showType: Int, model: BaseCellModel?) {
        LogUtils2.infoLogAlt("ComicSingleRecommendLayoutV2", "updateRecommendView $position position and showType is $showType")
        recommendGroups[position].recommendCellModel = model
        // An empty or null recommendReason from the model becomes "common".
        recommendGroups[position].recommendReason = model?.recommendReason.takeIf {
            !it.isNullOrEmpty()
        }?:"common"
        val root = recommendGroups[position].root
        LayoutInflater.from(context).inflate(R.layout.comic_item_single_bookend_recommend_v3, root, true)
        val maxSize = recommendGroups[position].maxSize
        // The slot is hidden if the model is not a BookListCell, if sizing gave no room (maxSize
        // <= 0), or if the book list is empty.
        if (model !is BookListCell || maxSize <= 0 || MonitorUtils.isEmptyCollection(model.bookList)) {
            root.visibility = View.GONE
        } else {
            root.findViewById<TextView>(R.id.textViewRecommend).text = model.cellName
            root.findViewById<View>(R.id.layout_show_more).let {
                it.setClickWithFeedback(onClick = ReaderEndClickListener(this, model))
                // The "show more" entry always gets the click listener, but it is visible only
                // when the cell's operation type is MORE.
                if (model.cellOperationType == NovelCellOperationType.MORE.value) {
                    it.visibility = VISIBLE
                } else {
                    it.visibility = GONE
                }
            }

            val itemViewRes: kotlin.Int
            // WD_ONE_N and WD_MIX_GENRE_LIST use the vertical item layout. Every other show type
            // uses the horizontal one.
            if (showType == NovelShowType.WD_ONE_N.value || showType == NovelShowType.WD_MIX_GENRE_LIST.value) {
                itemViewRes = ebooks.reader.mytopia.R.layout.item_recommend_vertical
            } else {
                itemViewRes = ebooks.reader.mytopia.R.layout.item_recommend_horizon
            }
            // Only the first maxSize books are passed on, so the slot never shows more rows than
            // the height budget allowed.
            val onePage = subListSafe(model.bookList, 0, recommendGroups[position].maxSize)
            val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerRecommend)
            val adaptor =
                CommonBookEndAdapter(
                    itemViewRes,
                    showType,
                    model.cellEngName,
                    recommendGroups[position].recommendReason,
                    comicClient.getComicShowType(),
                    model
                )
            adaptor.setData(onePage, model)
            recyclerView.setAdapter(adaptor)
            recommendGroups[position].adapter = adaptor
            if (showType == NovelShowType.WD_ONE_N.value || showType == NovelShowType.WD_MIX_GENRE_LIST.value) {
                recyclerView.setLayoutManager(
                    SlowScrollLinearLayoutManager(
                        context,
                        RecyclerView.VERTICAL,
                        false
                    )
                )
                // Decoration index 0 is removed before the new one is added, so binding the same
                // RecyclerView again does not stack spacing.
                if (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0)
                }
                recyclerView.addItemDecoration(getGridVerticalItemDecoration())
            } else {
                // A grid of three spans, the same column count as getGridItemDecoration.
                recyclerView.setLayoutManager(
                    GridLayoutManager(
                        context, 3
                    )
                )
                if (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0)
                }
                recyclerView.addItemDecoration(getGridItemDecoration())
            }

            root.visibility = VISIBLE
        }
        // Reports the show event whenever active is true, including when the slot was hidden
        // above. bookId is the one stored by bind.
        if (active) {
            val bName = model?.cellEngName
            val bookId = bookId
            val bookType = BookCategory.COMIC.value
            val pageRecord = Params()
            pageRecord["book_id"] = bookId
            pageRecord["recommend_reason"] = recommendGroups[position].recommendReason
            // The module name is added only when the cell has an English name.
            bName?.let {
                pageRecord["reader_end_module_name"] = it
            }
            pageRecord["genre"] = bookType
            ReportManager.reportEvent("show_recommend_module", pageRecord)
        }

    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    /**
     * Per-slot adapter. It keeps the show type, module name and recommend reason so each item's
     * page record and reports carry them.
     */
    inner class CommonBookEndAdapter(
        itemLayoutId: Int,
        private val showType: Int,
        private val categoryName: String?,
        val recommendReason: String,
        private val fromComicType: String,
        recommendModel: BaseCellModel,
    ) :
        ReaderRecommendAdapter(itemLayoutId) {
        override fun createItemView(context: Context, layoutId: Int, root: ViewGroup?, attachParent: Boolean): View {
            return LayoutInflater.from(context).inflate(layoutId, root, attachParent)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // On small screens, titles in the vertical list are cut to one line.
            if (showType == NovelShowType.WD_ONE_N.value) {
                if (ScreenUtils.isSmallScreen()) {
                    holder.bookName?.setMaxLines(1)
                }
            }
            val extPageInfo = getExtra(context)
            // tab_name is taken from the context's extras only if it is a String, otherwise "". It
            // is used in click and exposure reports.
            val tabName = if (extPageInfo["tab_name"] is String) extPageInfo["tab_name"]
                .toString() else ""
            val bookModel = dataList.get(position)
            val bookType = bookModel.genre
            if (holder.bookDesc != null) {
                holder.bookDesc?.setText(bookModel.abstractInfo)
            }
            // A new record is built for each bound item. It merges the page extras with the source
            // book, rank (position + 1, so the first item is rank 1) and the module fields.
            val pageRecord = PageRecorder()
            pageRecord.extraInfo.putAll(extPageInfo)
            pageRecord.extraInfo["from_id"] = bookId
            pageRecord.extraInfo["recommend_reason"] = recommendReason
            pageRecord.extraInfo["genre"] = bookType
            pageRecord.extraInfo["rank"] = (position + 1).toString()
            pageRecord.extraInfo["module_name"] = "reader_end"
            pageRecord.extraInfo["reader_end_module_name"] = categoryName
            pageRecord.extraInfo["from_comic_type"] = fromComicType
            // comic_type is added only for comic books, using the flipped show type of the target
            // book.
            if (bookModel.isComic()) {
                pageRecord.extraInfo["comic_type"] = flipComicShowType(bookModel.comicShowType)
            }
            holder.itemView.setClickWithFeedback(onClick = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Opening a book also passes the full dataList of this adapter, not just the
                    // clicked item.
                    AppNavigator.openBook(
                        context,
                        bookModel.bookId, pageRecord,
                        bookType,
                        dataList
                    )
                    ReaderMonitor.reportClickBook(
                        bookModel.bookId, bookType,
                        position, "reader_end", bookId, tabName, recommendReason,
                        withFilterParams(pageRecord), bookModel.getRequestParams()
                    )
                }
            })
            // Holders are recycled, so the listener stored in the tag by an earlier bind is
            // removed first. Otherwise one view would keep exposure listeners for books it no
            // longer shows.
            val tag = holder.itemView.getTag(ebooks.reader.mytopia.R.id.item_on_preDraw_listener)
            if (tag is ViewTreeObserver.OnPreDrawListener) {
                holder.itemView.viewTreeObserver.removeOnPreDrawListener(tag)
            }
            // The exposure listener is attached and stored in the tag only when the book's isFlag
            // is false.
            if (!bookModel.isFlag) {
                val preDrawListener = ReaderEndShowPreDrawListener(
                    bookModel, holder,
                    this, bookId, bookType, position, tabName, pageRecord
                )
                holder.itemView.setTag(ebooks.reader.mytopia.R.id.item_on_preDraw_listener, preDrawListener)
                holder.itemView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            }
        }

        override fun isNightMode(): Boolean {
            return comicClient.comicConfig.isNightMode()
        }

        override fun getBookType(): Int {
            return BookCategory.COMIC.value
        }

        /**
         * Gives getFilterParams the listed extra keys and uses the result as the record sent with
         * click reports.
         */
        fun withFilterParams(pageRecord: PageRecorder): PageRecorder {
            return pageRecord.getFilterParams(
                "category_book_status",
                "category_dimension",
                "detail_category_name",
                "detail_category_rank",
                "source",
                "label_hot",
                "reader_end_module_name",
                "comic_type", "from_comic_type")
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val viewHolder = super.onCreateViewHolder(parent, viewType)
            // Grid show types force the item width and the cover height to cellWidth and
            // cellHeight. This matches the sizes the grid decoration and the row-height budget
            // assume.
            if (showType == NovelShowType.WD_THREE_TWO.value ||
                showType == NovelShowType.WD_HORIZONTAL.value) {
                // 确保cell尺寸
                viewHolder.itemView.layoutParams.width = cellWidth.toInt()
                viewHolder.bookCover?.layoutParams?.height = cellHeight.toInt()
            }
            return viewHolder
        }
    }
}
