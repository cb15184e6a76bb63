/*
 * Displays up to two book-recommendation blocks, top and bottom, at the end of a comic chapter,
 * each block holding a RecyclerView of books. bindChapter stores the chapter identity and splits
 * the available height between the blocks with calculateSizeAndRemainHeight, which sets each
 * block's maxSize. It then calls updateRecommendView, which fills a block with at most that many
 * books or hides it. The inner adapter builds tracking extras per item, opens the book on click
 * and reports it, and keeps exposure pre-draw listeners in view tags so that rebinding replaces an
 * old listener instead of adding another. Attaching sizes the margins by page-turn mode and
 * registers a module-show listener; detaching may request new recommendation data and passes
 * whether a book was clicked.
 */
package com.fenrivel.novel.feature.comic.recommend.chapterend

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

import app.report2.PageRecorder
import app.image.LogUtils2
import base.app.lib.util.dp2px
import base.app.lib.util.getScreenWidth
import base.app.lib.util.isSmallScreen
import app.book.history.draft.BookKey
import app.book.model.BookCategory
import app.talvetix.cell.BaseCellModel
import app.talvetix.cell.BookListCell
import app.comic.chapterend.BookExposureListener
import app.comic.chapterend.ComicChapterEndHelper
import app.comic.chapterend.ModuleShowListener
import app.comic.chapterend.SeeAllClickListener
import app.comic.recommend.singlepage.listener.CellType2
import app.comic.recommend.singlepage.listener.ComicSingleRecommendModel
import app.comic.page.loader.flipComicShowType
import base.app.novel.feature.comic.util.getBookKey
import base.app.novel.feature.comic.util.getComicShowType
import app.navigation.AppNavigator
import app.reader.report.ReaderMonitor
import app.settings.ssconfig.SsConfigManager
import app.config.model.IntRangeConfig
import app.player.callback.AppUtils.dpToPx
import base.common.ui.ext.view.getPageExtras
import app.player.callback.AppUtils.getStatusBarHeight
import base.common.ui.ext.view.safeSubList
import app.player.callback.setClickWithFeedback
import app.comic.ComicReader
import app.comic.event.PageTurnMode
import app.share.util.ShareUtils

import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.common.adapter.ReaderRecommendAdapter
import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager
import com.fenrivel.novel.pages.library.bookshelf.decoration.FixedPaddingGridItemDecoration
import com.fenrivel.novel.rpc.model.NovelCellOperationType
import com.fenrivel.novel.rpc.model.NovelShowType

import ebooks.reader.mytopia.comic.R

/**
 * containerHeight is the height the recommendations have to fit into, and it is fixed for the life
 * of the view; every height budget below is derived from it once, at construction.
 */
@SuppressLint("ViewConstructor")
class ComicChapterEndRecommendLayout(
    context: Context,
    @JvmField val comicClient: ComicReader,
    val containerHeight: Int
) : FrameLayout(context, null) {
    /**
     * Status bar height plus 35dp. It serves both as the top offset removed from the height budget
     * and as the top margin in page-flip mode, so the budget and the layout agree.
     */
    val statusBarOffset = getStatusBarHeight(context) + ShareUtils.dpToPxInt(context, 35f)
    val itemView = LayoutInflater.from(context).inflate(R.layout.comic_chapter_recommend, this, true)
    /**
     * Index 0 is the top block and index 1 the bottom block; the position arguments of
     * calculateSizeAndRemainHeight and updateRecommendView index into this list, hence their 0..1
     * range.
     */
    @JvmField
    val recommendGroups = arrayListOf(
        ComicSingleRecommendModel(itemView.findViewById(R.id.topLayoutRecommend)),
        ComicSingleRecommendModel(itemView.findViewById(R.id.bottomLayoutRecommend))
    )

    @JvmField
    var bound: Boolean = false
    @JvmField
    var preDrawAdded: Boolean = false
    /**
     * Set to true by any item click and reset by bindChapter only when the chapter id changes;
     * onDetachedFromWindow forwards it with the data request.
     */
    var clicked: Boolean = false
    @JvmField
    var bookId = ""
    @JvmField
    var chapterId = ""
    /**
     * Stays at -1 until bindChapter runs; reports send chapterOrder + 1, so before binding they
     * would send 0.
     */
    @JvmField
    var chapterOrder = -1
    val screenWidth = getScreenWidth(BaseApplication.getAppContext())
    /**
     * Each cover is 24% of the screen width, with a 0.7 width-to-height ratio; on a 1080px screen
     * itemWidth is 259.2 and itemHeight is about 370.3. contentHeight adds 76dp below the cover
     * for the text.
     */
    val itemWidth = (screenWidth * 0.24f)
    val itemHeight = (itemWidth / 0.7f)
    val contentHeight = itemHeight + dpToPx(context, 76f)
    val availableHeight = containerHeight

    val topOffset = statusBarOffset
    val horizontalMargin = ShareUtils.dpToPxInt(BaseApplication.getAppContext(), 20f)
    /**
     * Height budget shared by both blocks: containerHeight minus statusBarOffset minus
     * horizontalMargin (20dp). For example, 2200 - 200 - 60 leaves 1940px.
     */
    val recommendHeight = availableHeight - topOffset - horizontalMargin
    val verticalItemHeight = ShareUtils.dpToPxInt(BaseApplication.getAppContext(), 130f)
    /**
     * Truncated to whole pixels; this is the height of one grid row used in the budget.
     */
    val cellHeightPx = contentHeight.toInt()

    /**
     * The getter builds a new decoration on every read, so each updateRecommendView call adds a
     * fresh instance sized from itemWidth and screenWidth for three columns.
     */
    private val gridItemDecoration: RecyclerView.ItemDecoration
        get() = FixedPaddingGridItemDecoration(
            3,
            dpToPx(context, 24f),
            screenWidth,
            itemWidth.toInt(),
            dpToPx(context, 16f),
            dpToPx(context, 4f)
        )

    /**
     * Decoration for the one-per-row list, with transparent spacers; it also draws spacers before
     * the first item and after the last one.
     */
    private val gridVerticalItemDecoration
        get() = DividerItemDecorationFixed(context, RecyclerView.VERTICAL).apply {
            drawable = ContextCompat.getDrawable(context, ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_16)
            setHorizontalDrawable(ContextCompat.getDrawable(context, ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_4))
            setVerticalDrawable(ContextCompat.getDrawable(context, ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_16))
            drawLastDivider = true
            drawFirstDivider = true
        }

    /**
     * A new adapter is created for a block on every updateRecommendView call; showType decides the
     * cell sizing and recommendReason is copied into every item's tracking extras.
     */
    inner class CommonBookEndAdapter(
        layoutId: Int,
        val showType: Int,
        categoryName: String?,
        val recommendReason: String,
        val fromComicType: String,
    ) : ReaderRecommendAdapter(layoutId) {
        override fun getBookType(): Int
            = BookCategory.COMIC.value
        override fun isNightMode(): Boolean = comicClient.comicConfig.isNightMode()

        override fun createItemView(context: Context, layoutId: Int, parent: ViewGroup?, attach: Boolean): View {
            return LayoutInflater.from(context).inflate(layoutId, parent, attach)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            // 三列布局时固定 item 宽度与封面高度
            if (showType == NovelShowType.WD_THREE_TWO.value || showType == NovelShowType.WD_HORIZONTAL.value) {
                holder.itemView.layoutParams.width = itemWidth.toInt()
                holder.bookCover?.layoutParams?.height = itemHeight.toInt()
            }
            return holder
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // In the one-per-row layout on small screens, book titles are cut to one line so that
            // rows keep to the fixed verticalItemHeight.
            if (showType == NovelShowType.WD_ONE_N.value && isSmallScreen()) {
                holder.bookName?.maxLines = 1
            }

            val pageExtraInfos = getPageExtras(context)
            // tab_name is used only when it is a String; any other value, or no value, becomes an
            // empty string.
            val tabName =
                pageExtraInfos["tab_name"]?.takeIf { it is String } as? String ?: ""
            val item = items[position]
            val genre = item.genre
            holder.bookDesc?.text = item.abstractInfo
            // A new PageRecorder is built on each bind; order is the 1-based chapter order and
            // rank is the 1-based position, stored as a string.
            val pageRecorder =
                PageRecorder().apply {
                    this.extraInfo.putAll(pageExtraInfos)
                    extraInfo.put("from_book_id", bookId)
                    extraInfo.put("from_group_id", chapterId)
                    extraInfo.put("order", chapterOrder + 1)
                    extraInfo.put("from_genre", BookCategory.COMIC.value)
                    extraInfo.put("recommend_reason", recommendReason)
                    extraInfo.put("genre", genre)
                    extraInfo.put("rank", (position + 1).toString())
                    extraInfo.put("module_name", "chapter_end")
                    extraInfo.put("from_comic_type", fromComicType)
                    if (item.isComic) {
                        extraInfo.put("comic_type", item.comicShowType.flipComicShowType())
                    }
                }
            // A click opens the book and passes the whole items list along with it. It then
            // reports the book click and the module click and marks the layout as clicked.
            holder.itemView.setClickWithFeedback(View.OnClickListener {
                AppNavigator.openBook(context, item.bookId, pageRecorder, genre, items)
                ReaderMonitor.reportClickBook(
                    item.bookId,
                    genre,
                    position,
                    "chapter_end",
                    bookId,
                    tabName,
                    recommendReason,
                    withFilterParams(pageRecorder),
                    recommendInfo
                )
                ReaderMonitor.INSTANCE.logClickModule(
                    bookId,
                    tabName,
                    "chapter_end",
                    chapterId,
                    chapterOrder + 1,
                    "book",
                    BookCategory.COMIC.value
                )
                clicked = true
            }, 1)

            // Item views are recycled across positions, so the exposure listener stored in the tag
            // by an earlier bind is removed first; otherwise a reused view would keep reporting
            // exposure for its old item.
            val viewTreeObserver = holder.itemView.viewTreeObserver
            val c = holder.itemView.getTag(ebooks.reader.mytopia.R.id.item_on_preDraw_listener)
            if (c is ViewTreeObserver.OnPreDrawListener) {
                viewTreeObserver.removeOnPreDrawListener(c)
            }
            // Items whose flag is set get no new listener, and since the old one was removed
            // above, the view reports no exposure for them.
            if (!item.flag) {
                val listener = BookExposureListener(item, holder, this, bookId, genre, position, tabName, pageRecorder)
                // 更新holder的关联数据
                holder.itemView.setTag(ebooks.reader.mytopia.R.id.item_on_preDraw_listener, listener)
                viewTreeObserver.addOnPreDrawListener(listener)
            }
        }

        /**
         * Copies only the listed filter and source keys out of the recorder for the click report.
         */
        fun withFilterParams(pageRecorder: PageRecorder): PageRecorder {
            val extra = pageRecorder.pick(
                "category_book_status", "category_dimension",
                "detail_category_name", "detail_category_rank",
                "source", "label_hot", "reader_end_module_name", "comic_type", "from_comic_type",
                "from_book_id", "from_group_id", "order", "from_genre"
            )
            return extra
        }
    }
    /**
     * 计算大小与剩余高度
     */
    fun calculateSizeAndRemainHeight(
        @IntRange(from = 0, to = 1) position: Int, remainHeight: Int, showType: Int
    ): Int {
        // Each layout type reserves 25dp of spacing as part of its block. Other show types leave
        // maxSize at 0 and return remainHeight unchanged, which makes the block hidden.
        val spacingPx = ShareUtils.dpToPxInt(BaseApplication.getAppContext(), 25f)
        var localRemainHeight = remainHeight
        // Resets maxSize first so that a block that does not fit ends with 0 and
        // updateRecommendView hides it.
        recommendGroups[position].maxSize = 0
        // 放文字与间隔视为一个整体
        if (showType == NovelShowType.WD_THREE_TWO.value) {
            // Two grid rows plus spacing. For example, with cellHeightPx 520 and spacing 75, the
            // block needs 1115; with remainHeight 1500 it gets 6 books and 385 is returned.
            val heightToPut = cellHeightPx * 2 + spacingPx
            // If the block does not fit, maxSize stays at zero and the full remainHeight is
            // passed on unchanged.
            if (remainHeight - heightToPut >= 0) {
                recommendGroups[position].maxSize = 6
                localRemainHeight = remainHeight - heightToPut
            }
        } else if (showType == NovelShowType.WD_ONE_N.value) {
            val oneHeightToPut = verticalItemHeight // 验证这里是否已经含有间隔
            // Integer division rounds down. With remainHeight 1300, spacing 75 and item height
            // 390: (1300 - 75) / 390 = 3, so 3 rows take 1245 and 55 is left. If remainHeight is
            // less than the item height plus spacing, maxNum is 0 or negative and nothing is
            // reserved.
            val maxNum = (remainHeight - spacingPx) / oneHeightToPut
            LogUtils2.infoLogAlt("ChapterEndRecommendLayoutV2", "calculateSizeAndRemainHeight n*1 maxSize is $maxNum")
            val totalHeightToPut = maxNum * oneHeightToPut + spacingPx
            if (maxNum > 0) {
                recommendGroups[position].maxSize = maxNum
                localRemainHeight = remainHeight - totalHeightToPut
            }
        } else if (showType == NovelShowType.WD_HORIZONTAL.value) {
            // A single three-book grid row plus spacing.
            val heightToPut = cellHeightPx + spacingPx
            if (remainHeight - heightToPut >= 0) {
                recommendGroups[position].maxSize = 3
                localRemainHeight = remainHeight - heightToPut
            }
        }
        return localRemainHeight
    }

    /**
     * DOUBLE_CELL_TYPE needs at least two entries in recommendList and SINGLE_CELL_TYPE at least
     * one, or indexing throws. Sizing has to run before updateRecommendView because that method
     * reads maxSize.
     */
    fun bindChapter(bookModel: BookKey, chapterId: String, order: Int, layoutType: CellType2, recommendList: List<BaseCellModel>) {
        // Rebinding the same chapter keeps the click state, so a click is still reported on
        // detach.
        if (this.chapterId != chapterId) {
            clicked = false
        }
        this.bookId = bookModel.bookId
        this.chapterId = chapterId
        this.chapterOrder = order
        when (layoutType) {
            CellType2.DOUBLE_CELL_TYPE -> {
                val topCellShowType = recommendList[0].cellType
                val bottomCellShowType = recommendList[1].cellType
                // The bottom block is sized first and gets priority; the top block gets only what
                // is left. If the bottom block uses nearly all of 1940px, the top block's maxSize
                // becomes 0 and it is hidden.
                val afterPutBottomCellRemainHeight = calculateSizeAndRemainHeight(1, recommendHeight, bottomCellShowType)
                val afterPutAllTwoCellRemainHeight = calculateSizeAndRemainHeight(0, afterPutBottomCellRemainHeight, topCellShowType)
                LogUtils2.infoLogAlt("ChapterEndRecommendLayoutV2", "topCellShowType is $topCellShowType bottomCellShowType is $bottomCellShowType wholeHeight is $recommendHeight  afterPutBottomCellRemainHeight is $afterPutBottomCellRemainHeight afterPutAllTwoCellRemainHeight is $afterPutAllTwoCellRemainHeight")
            }
            CellType2.SINGLE_CELL_TYPE -> {
                val topCellShowType = recommendList[0].cellType
                calculateSizeAndRemainHeight(0, recommendHeight, topCellShowType)
            }
            else -> {}
        }
        // Other layout types change neither maxSize nor the views, so what an earlier bind left
        // stays on screen.
        when (layoutType) {
            CellType2.DOUBLE_CELL_TYPE -> {
                updateRecommendView(0, recommendList[0].cellType, recommendList.getOrNull(0))
                updateRecommendView(1, recommendList[1].cellType, recommendList.getOrNull(1))
            }
            CellType2.SINGLE_CELL_TYPE -> {
                updateRecommendView(0, recommendList[0].cellType, recommendList.getOrNull(0))
            }
            else -> {}
        }
        this.bound = true
    }

    fun updateRecommendView(
        @IntRange(from = 0, to = 1) position: Int, showType: Int, cellModel: BaseCellModel?
    ) {
        LogUtils2.infoLogAlt("ChapterEndRecommendLayoutV2", "updateRecommendView $position position and showType is $showType")
        recommendGroups[position].recommendCellModel = cellModel
        // A null or empty recommend reason becomes "common".
        recommendGroups[position].recommendReason = cellModel?.recommendReason
            ?.takeIf { it.isNotEmpty() } ?: "common"
        val layoutRoot = recommendGroups[position].root
        // The inner layout is inflated into a block only once; later calls reuse the views found
        // inside it.
        if (layoutRoot.findViewById<View>(R.id.recyclerRecommend) == null) {
            LayoutInflater.from(context).inflate(R.layout.comic_item_single_bookend_recommend_v3, layoutRoot, true)
        }
        // The block is hidden when the cell is not a BookListCell, when its list is null or empty,
        // or when no space was reserved for it.
        val hasData = cellModel is BookListCell && !cellModel.bookList.isNullOrEmpty()
        val maxSize = recommendGroups[position].maxSize
        if (!hasData || maxSize <= 0) {
            layoutRoot.visibility = View.GONE
            return
        }

        // The cast holds because hasData is true only for a BookListCell.
        val bookListCell = cellModel as BookListCell

        layoutRoot.findViewById<TextView>(R.id.textViewRecommend).text = bookListCell.cellName
        val clRoot = layoutRoot.findViewById<View>(R.id.layout_show_more)
        clRoot.setClickWithFeedback(SeeAllClickListener(this, bookListCell), 0)

        // The see-all row appears only for the MORE operation type, but its click listener is set
        // either way.
        if (cellModel.cellOperationType == NovelCellOperationType.MORE.value) {
            clRoot.visibility = View.VISIBLE
        } else {
            clRoot.visibility = View.GONE
        }
        val bookList = bookListCell.bookList
        val layoutId = if (showType == NovelShowType.WD_ONE_N.value) ebooks.reader.mytopia.R.layout.item_recommend_vertical else ebooks.reader.mytopia.R.layout.item_recommend_horizon

        // At most maxSize books are shown: 6 for two grid rows, 3 for one row, or as many rows as
        // fit in the vertical list.
        val list = bookList.safeSubList(0, maxSize)
        val recycler = layoutRoot.findViewById<RecyclerView>(R.id.recyclerRecommend)
        recommendGroups[position].adapter =
            CommonBookEndAdapter(
                layoutId,
                showType,
                bookListCell.cellEngName,
                recommendGroups[position].recommendReason,
                comicClient.getComicShowType()
            ).apply {
                setData(list, bookListCell)
                recycler.adapter = this
            }
        // 针对n行1个布局单独处理
        if (showType == NovelShowType.WD_ONE_N.value) {
            recycler.layoutManager = SlowScrollLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Only the decoration at index 0 is removed before one is added, so the recycler holds
            // a single decoration across rebinds, because this method only ever adds one.
            if (recycler.itemDecorationCount > 0) {
                recycler.removeItemDecorationAt(0)
            }
            recycler.addItemDecoration(gridVerticalItemDecoration)
        } else {
            // 确保每列等宽
            recycler.layoutManager = GridLayoutManager(context, 3)
            if (recycler.itemDecorationCount > 0) {
                recycler.removeItemDecorationAt(0)
            }
            recycler.addItemDecoration(gridItemDecoration)
        }

        layoutRoot.visibility = View.VISIBLE
    }

    fun setActive(active: Boolean) {}

    /**
     * In page-flip mode the layout fills containerHeight, the bottom spacer collapses to 0 and the
     * top margin clears the status bar. In up-down scroll mode the height wraps its content and
     * both spacers use margin, which is 24dp or 34dp when getBookKey() is "1", depending on screen
     * size, and 120dp otherwise.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val pageTurnUpDown = comicClient.comicConfig.pageTurnMode == PageTurnMode.TURN_UP_DOWN
        val margin = if (comicClient.getBookKey() == "1") {
            if (isSmallScreen()) 24f else 34f
        } else 120f
        (itemView.findViewById<View>(R.id.book_end_margin).layoutParams as RelativeLayout.LayoutParams).also {
            if (!pageTurnUpDown) {
                layoutParams.height = containerHeight
                it.height = 0f.dp2px()
            } else {
                it.height = margin.dp2px()
            }
        }.let {
            itemView.findViewById<View>(R.id.book_end_margin).apply {
                layoutParams = it
                visibility = View.VISIBLE
            }
        }
        (itemView.findViewById<View>(R.id.book_end_top_margin).layoutParams as RelativeLayout.LayoutParams).also {
            if (!pageTurnUpDown) {
                it.topMargin = statusBarOffset
            } else {
                it.topMargin = margin.dp2px()
            }
        }.let {
            itemView.findViewById<View>(R.id.book_end_top_margin).apply {
                layoutParams = it
            }
        }
        // 添加曝光监听
        if (!preDrawAdded) {
            val viewTreeObserver = viewTreeObserver
            val c = getTag(ebooks.reader.mytopia.R.id.view_on_preDraw_listener)
            if (c is ViewTreeObserver.OnPreDrawListener) {
                viewTreeObserver.removeOnPreDrawListener(c)
            }
            val listener = ModuleShowListener(this)
            setTag(ebooks.reader.mytopia.R.id.view_on_preDraw_listener, listener)
            viewTreeObserver.addOnPreDrawListener(listener)
        }
    }

    /**
     * Runs only when the comic_chapter_end_v405 config is enabled; it asks for recommendation data
     * keyed by the current chapterId and passes whether a book here was clicked.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val config = SsConfigManager.getValue("comic_chapter_end_v405", IntRangeConfig())
        if (config.isEnabled()) {
            ComicChapterEndHelper.getCachedConfig().requestRecommendData(chapterId, this.clicked)
        }
    }
}
