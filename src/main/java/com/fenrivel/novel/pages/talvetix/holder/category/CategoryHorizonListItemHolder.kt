/*
 * Shows a row of category tags above a horizontally scrolling row of books, with one adapter whose
 * items are replaced whenever a tag's books are bound or loaded. The book row sits inside a layout
 * that switches between loading, empty, content and error states, and that layout sits inside a
 * drag-to-end container that is told to re-check its edge after each list change. Dislikes go
 * through CategoryCellData.onBookDislikeRealHandle, which strips the book from every tag, drops
 * tags left with no books and records their ids in sessionIds. fillPageRecorder later writes those
 * ids as destroyed categories. Replacement books are requested once per removed book, and
 * pendingCategory makes candidate lists and change requests point at the tag being refilled.
 */
package com.fenrivel.novel.pages.talvetix.holder.category

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.book.dislike.DislikeManager
import app.book.model.BookKind
import app.book.model.ItemDataModel
import app.talvetix.cell.BaseCellModel
import app.talvetix.cell2.TagCell
import app.talvetix.category.preference.BookPairMapper
import app.talvetix.category.preference.CategoryPreferenceManager
import app.talvetix.category.preference.ErrorVisibilityConsumer
import app.talvetix.category.preference.TextUpdateConsumer
import app.talvetix.category.preference.ViewVisibilityConsumer
import app.talvetix.listeners.StringPairCallback
import app.talvetix.model.TagDataModel
import app.talvetix.model.CategoryDataModel
import app.talvetix.pager.listener.TalveTixDragToEndListener
import app.config.model.MallFluencyOptConfig
import app.config.model.OptEnableConfig2
import app.consent.ui.ViewInflater
import app.player.callback.AppUtils
import app.progress2.ReadProgressRepository
import app.report2.PageRecorder
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.createBooleanSingle
import app.widget.scheme.ServiceLocator
import com.fenrivel.baselib.widget.CommonLayout
import com.fenrivel.baselib.widget.ICommonLayout
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.feature.coldboot.IUg
import com.fenrivel.novel.hybrid.bridge.BridgeJson
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.talvetix.holder.AbsMallBookCardHolder
import com.fenrivel.novel.pages.talvetix.holder.HorizonListItemHolder
import com.fenrivel.novel.platform.baseres.widget.LightCommonLayout
import com.fenrivel.novel.rpc.model.CellChangeData
import com.fenrivel.novel.rpc.model.CellViewData
import com.fenrivel.novel.rpc.model.GetCellChangeRequest
import com.fenrivel.novel.rpc.model.TagData
import com.fenrivel.novel.widget.FixRecyclerView
import com.fenrivel.novel.widget.category.view.CategoryHorizontalScrollView
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter
import ebooks.reader.mytopia.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Infinite-scroll category card; the tag strip, book adapter and state layout all read the same
 * cellData, which bindCategoryContent sets.
 */
class CategoryHorizonListItemHolder(parent: ViewGroup) :
    AbsMallCategoryCardHolder<CategoryHorizonListItemHolder.CategoryCellData>(R.layout.item_talvetix_category_horizonlist_v390, parent) {

    /**
     * Tag strip whose adapter owns the tab list that onBookListChanged edits and
     * refreshAfterDislike refreshes.
     */
    private val categoryScrollView = itemView.findViewById<CategoryHorizontalScrollView>(
        R.id.novel_horizontal_scrollview
    ) as CategoryHorizontalScrollView
    /**
     * Hosts commonLayout; scheduleEdgeCheck is called after every change to the row's contents so
     * the drag-to-end edge matches the new width.
     */
    private val dragRecyclerView =
        itemView.findViewById<DragToEndRecyclerView>(R.id.rv_container) as DragToEndRecyclerView

    /**
     * Single adapter shared by all tags; switching tags replaces its items instead of creating a
     * new adapter.
     */
    private val adapter = HorizonListAdapter()

    /**
     * Built in code rather than inflated, and declared before both init blocks and commonLayout,
     * because Kotlin runs initializers in text order and those steps all use this view.
     */
    private var recyclerView = FixRecyclerView(context).apply {
        layoutManager = createSlowScrollLayoutManager()
        adapter = this@CategoryHorizonListItemHolder.adapter
        // Keeps the horizontal row out of the parent's nested scrolling.
        isNestedScrollingEnabled = false
    }

    init {
        initRecyclerView(recyclerView)
    }

    override fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    override fun getBookList2(): MutableList<ItemDataModel>? {
        return bookList
    }

    /**
     * The selected tag is captured when the request starts, while the callback may run later;
     * comparing the two decides whether a new book goes to the visible row or stays in its own
     * tag's list.
     */
    override fun addBookToList(adapter: HorizonDragRvAdapter<*>) {
        val cellData = cellData ?: return
        val category = cellData.selectedTag
        cellData.insertBookInList(
            { book: ItemDataModel, request: GetCellChangeRequest? ->
                val tagId = request?.selectedTagId

                // A request without a tag id, or a tag that is still selected, counts as the
                // visible row. Example: fetched under tag A, but the user switched to B, so the
                // book goes only to A's cached list.
                if (request == null
                    || tagId == null
                    || tagId.isEmpty()
                    || cellData.selectedTag?.categoryId == category?.categoryId
                ) {
                    // The backing list and the adapter are updated together so positions stay in
                    // step.
                    bookList!!.add(book)
                    (adapter as HorizonDragRvAdapter<ItemDataModel>).addItem(book)
                    dragRecyclerView.scheduleEdgeCheck()
                } else {
                    // Stored for later; it shows up when that tag is bound again.
                    val bookList = cellData.cellByTag[category]?.bookList
                    bookList?.add(book)
                }
            })
    }

    /**
     * Handle the book list changing after a dislike:
     * 1. If there are still books left, only re-check the drag edge
     * 2. If there are no books left, remove the selected tag
     * 3. If no tags are left, unregister; otherwise move the tag selection
     */
    override fun onBookListChanged() {
        if (bookList.isNullOrEmpty()) {
            val cellData = cellData ?: return
            // Remove the current tag
            val currentTag = cellData.selectedTag
            if (currentTag != null) {
                cellData.tagList.remove(currentTag)
                cellData.sessionIds.add(currentTag.categoryId) // Reported later as a destroyed category
            }

            // No tags left
            if (cellData.tagList.isNullOrEmpty()) {
                unregisterDislikeListener()
                return
            }

            // Index example: four tabs with index 3 selected; after removal there are 3 tabs, so
            // maxIndex is min(3, 2) = 2, and with showWe that becomes min(2, 1) = 1. When no tabs
            // remain, maxIndex is clamped to 0.
            val scrollView = getCategoryScrollView()
            val selectedIndex = cellData.selectedIndex
            // The last tab is treated as reserved only when the cell is enabled and the preference
            // manager reports isSaveable.
            val showWe = this.cellData?.enabled == true
                    && CategoryPreferenceManager.getInstance().isSaveable
            val adapter = scrollView.adapter
            if (adapter != null) {
                val listTab = adapter.items
                if (listTab != null) {
                    listTab.removeAt(selectedIndex)
                    adapter.notifyDataSetChanged()
                    val maxIndex = max(0, min(selectedIndex, listTab.size - 1))
                    // Keep the last entry out of reach when it is reserved
                    val toIndex = if (showWe && listTab.size > 1) {
                        min(maxIndex, listTab.size - 2)
                    } else {
                        maxIndex
                    }
                    adapter.setSelectedIndex(toIndex)
                }
            }
        } else {
            dragRecyclerView.scheduleEdgeCheck()
        }
    }

    /**
     * The base result is returned unchanged; the dislike refresh is posted to the view's message
     * queue so it runs after the current update has finished.
     */
    override fun updateBookAt(bookId: String, position: Int, data: ItemDataModel): Boolean {
        val needRefresh = super.updateBookAt(bookId, position, data)
        itemView.post {
            refreshAfterDislike()
        }
        return needRefresh
    }

    override fun getCategoryScrollView(): CategoryHorizontalScrollView = categoryScrollView

    /**
     * Must be initialised after recyclerView, which it wraps, and before the second init block.
     * When the reversal flag is off, a default MallFluencyOptConfig is used instead of the remote
     * value.
     */
    private val commonLayout: ICommonLayout = run {
        val reversalConfig = SsConfigManager.getValue("fizzo_quality_reversal_2024", OptEnableConfig2())
        val fluencyOpt = if (!reversalConfig.enable) {
            MallFluencyOptConfig()
        } else {
            SsConfigManager.getValue("mall_fluency_opt_v425", MallFluencyOptConfig())
        }
        if (fluencyOpt.commonLayoutOptEnable) {
            // Both retry paths reload the selected tag's books; with no tag selected a retry does
            // nothing.
            LightCommonLayout.wrapContent(
                recyclerView, {
                    cellData?.selectedTag?.let {
                        loadCategoryBooks(it)
                    }
                })
        } else {
            CommonLayout.wrap(recyclerView, object : CommonLayout.OnErrorClickListener {
                override fun onRetryClick() {
                    cellData?.selectedTag?.let {
                        loadCategoryBooks(it)
                    }
                }
            })
        }
    }

    /**
     * Starts in the loading state until bindCategoryContent or onCategoryBookListLoaded chooses
     * content, loading or empty.
     */
    init {
        commonLayout.clipChildren = false
        commonLayout.showLoading()
        dragRecyclerView.addView(commonLayout)
        dragRecyclerView.pullToEndListener =
            TalveTixDragToEndListener(recyclerView.context, parent, getShowMoreView(), this)

        commonLayout.minimumHeight = AppUtils.dpToPx(
            recyclerView.context,
            // 需要最小高度，不然loading、error、empty状态下，会没有高度导致作品封面消失
            176f
        )

        (commonLayout.layoutParams as? FrameLayout.LayoutParams)?.let {
            // Centers the state layout vertically inside the drag container when it uses frame
            // layout params.
            it.gravity = Gravity.CENTER_VERTICAL
            commonLayout.layoutParams = it
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Horizontal moves of 5 px or less in one callback are ignored, so small jitters
                // don't trigger a sync.
                if (abs(dx) > 5) {
                    ServiceLocator.getService(IUg::class.java).syncHandler.sync()
                }
            }
        })
    }

    override fun bindCategoryContent(
        data: CategoryCellData,
        position: Int,
        tabList: List<ItemDataModel>?
    ) {
        // Only a cell that has not been shown yet is reset to the first book; a cell already shown
        // keeps its scroll position.
        if (!data.isShown) {
            recyclerView.scrollToPosition(0)
        }

        // Assigned before the checks below, which read this.cellData to choose the empty or
        // loading state.
        this.cellData = data
        dragRecyclerView.scheduleEdgeCheck()
        if (!tabList.isNullOrEmpty()) {
            adapter.replaceItems(tabList)
            commonLayout.showContent()
        } else {
            // A recycled holder drops the previous cell's books.
            adapter.items.clear()
            adapter.notifyDataSetChanged()
            val currentTagCell = this.cellData
            // A selected tag that still belongs to the cell but has no books is still loading.
            // A tag outside tagSet shows the empty state.
            if (currentTagCell != null
                && currentTagCell.selectedTag in currentTagCell.tagSet
            ) {
                commonLayout.showLoading()
            } else {
                commonLayout.showEmpty()
            }
        }


        // Re-attached with the new data on every bind, since the holder is reused for other cells.
        addScrollListener(recyclerView, data)

        // The previous bind's decoration is removed first so that spacing does not pile up when
        // the holder is bound again.
        val tempDecoration = itemDecoration

        if (tempDecoration != null) {
            recyclerView.removeItemDecoration(tempDecoration)
        }

        // One of two drawable sets, chosen by sharePoolEnable, sets the gaps between books and at
        // the start and end of the row.
        val dividerDecoration = DividerItemDecorationFixed(context, LinearLayoutManager.HORIZONTAL)
        dividerDecoration.apply {
            dividerDrawable = ContextCompat.getDrawable(
                context,
                if (MallFluencyOptConfig.getConfig().sharePoolEnable) {
                    R.drawable.horizontal_divider_transparent_10
                } else {
                    R.drawable.horizontal_divider_transparent_16
                }
            )
            setStartDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (MallFluencyOptConfig.getConfig().sharePoolEnable) {
                        R.drawable.horizontal_divider_transparent_14
                    } else {
                        R.drawable.horizontal_divider_transparent_20
                    }
                )
            )
            setEndDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (MallFluencyOptConfig.getConfig().sharePoolEnable) {
                        R.drawable.horizontal_divider_transparent_16
                    } else {
                        R.drawable.horizontal_divider_transparent_20
                    }
                )
            )
            showStartDivider = true
            // Read at bind time, so a later change in the show-more view's visibility only takes
            // effect at the next bind.
            showEndDivider = !(getShowMoreView()?.isVisible == true /* 显示查看更多 */)
        }
        itemDecoration = dividerDecoration

        recyclerView.addItemDecoration(dividerDecoration)
    }

    /**
     * Clears the old tag's books so they aren't shown beside the spinner.
     */
    override fun showCategoryLoading() {
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        commonLayout.showLoading()
    }

    /**
     * Shows only the empty state; the content arrives later through onCategoryBookListLoaded.
     */
    override fun selectCategory(categoryDataModel: CategoryDataModel) {
        commonLayout.showEmpty()
    }

    /**
     * Runs the base handling first, then shows the new tag's list from its first book and
     * re-checks the edge, because the row's width has changed.
     */
    override fun onCategoryBookListLoaded(
        categoryDataModel: CategoryDataModel,
        bookList: MutableList<ItemDataModel>
    ) {
        super.onCategoryBookListLoaded(categoryDataModel, bookList)
        adapter.replaceItems(bookList)
        recyclerView.scrollToPosition(0)
        commonLayout.showContent()
        dragRecyclerView.scheduleEdgeCheck()
    }

    /**
     * Adds nothing when sessionIds is null or empty; otherwise the ids go into
     * extraInfo["destroyed_categories"] as a JSON DestroyedCategoriesRequest.
     */
    override fun fillPageRecorder(pageRecorder: PageRecorder) {
        super.fillPageRecorder(pageRecorder)
        val data = cellData ?: return
        val sessionIds = data.sessionIds
        val json = if (sessionIds.isNullOrEmpty()) null
        else BridgeJson.toJsonObject(
            TagCell.DestroyedCategoriesRequest(
                data.sessionIds.toList()
            )
        )
        json?.toString()
            ?.let { pageRecorder.extraInfo["destroyed_categories"] = it }
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class HorizonListAdapter :
        HorizonDragRvAdapter<ItemDataModel>() {
        /**
         * Also implements StringPairCallback so a feedback choice on one book can refresh that
         * same cell.
         */
        inner class ViewHolder(itemView: View) :
            AbsNormalHolder<ItemDataModel>(itemView), StringPairCallback {
            @JvmField val updatedSignView: ImageView? = itemView.findViewById(R.id.iv_chapter_updated_sign)
            var nameView = itemView.findViewById<TextView>(R.id.tv_book_name)
            var coverView = itemView.findViewById<BookCoverView>(R.id.book_cover)
            @JvmField var infoView = itemView.findViewById<TextView>(R.id.tv_book_info)
            /**
             * Holds the last bound book so the later feedback callback knows which item it applies
             * to.
             */
            var currentItem: ItemDataModel? = null
            override fun bindData(position: Int, data: ItemDataModel) {
                currentItem = data
                // Reset on every bind because recycled views keep the previous book's state.
                updatedSignView?.isVisible = false
                AbsMallBookCardHolder.Companion.resetItemState(this)
                infoView?.maxLines = 1
                bindCover(data)
                nameView?.text = data.bookName
                infoView?.text = data.recommendInfo
            }

            /**
             * A creation status label takes precedence over the comic label.
             */
            fun bindCover(data: ItemDataModel) {
                coverView?.let {
                    this@CategoryHorizonListItemHolder.bindCoverView(it, data, true)

                    if (data.hasCreationStatus) {
                        it.showComicLabelText(data.creationStatusValue)
                    } else {
                        it.updateComicLabel(data.isComic(), true, data.bookIcon)
                    }
                }
            }

            /**
             * Ignored when the holder has no item yet, and for featured books that are not comics.
             */
            override fun onPairSelected(
                reason: String,
                interestFeedbackModelIdResponse: String?
            ) {
                val item = currentItem ?: return
                if (!item.isComic() && item.isFeatured) {
                    return
                }
                // A safe cast: any other request context yields null, and nothing is refreshed.
                val requestContext = currentItem?.requestContext as? HorizonListItemHolder.HorizonCellData
                if (requestContext?.isTitleHidden == true) {
                    val scheduler = io.reactivex.schedulers.Schedulers.io()
                    // Both queries run on the IO scheduler and deliver on the main thread: the
                    // boolean result sets visibility, and the read progress is mapped into text
                    // for this item.
                    createBooleanSingle(item.bookId)
                        .subscribeOn(scheduler)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(ViewVisibilityConsumer(this), ErrorVisibilityConsumer(this))

                    bindCover(item)

                    ReadProgressRepository.progressStore()
                        .getProgress(item.bookId, BookKind.READ)
                        .map(BookPairMapper(item))
                        .subscribeOn(scheduler)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            TextUpdateConsumer(
                                this,
                                item
                            )
                        )
                }
            }
        }

        /**
         * The shared item binding gets a copy of the items and the selected tag, and the same
         * position and data are used for the pre-draw listener.
         */
        override fun bindNormalItem(holderParam: AbsNormalHolder<ItemDataModel>, position: Int, data: ItemDataModel) {
            super.bindNormalItem(holderParam, position, data)

            this@CategoryHorizonListItemHolder.bindItemView(
                holderParam.itemView, data, boundData as BaseCellModel, position,
                getItemsCopy(), cellData?.selectedTag
            )
            addPreDrawListener(holderParam, data, boundData as BaseCellModel, position, cellData?.selectedTag)
        }

        /**
         * Uses the same config gating as commonLayout: when the reversal flag is off, defaults
         * choose the layout.
         */
        override fun createNormalHolder(parent: ViewGroup, viewType: Int): AbsNormalHolder<ItemDataModel> {
            val context = parent.context
            val reversalConfig = SsConfigManager.getValue("fizzo_quality_reversal_2024", OptEnableConfig2())
            val fluencyOpt = if (!reversalConfig.enable) {
                MallFluencyOptConfig()
            } else {
                SsConfigManager.getValue("mall_fluency_opt_v425", MallFluencyOptConfig())
            }
            val view = ViewInflater.inflateView(
                context,
                if (fluencyOpt.sharePoolEnable) {
                    R.layout.item_book_horizon_holder_layout
                } else {
                    R.layout.item_book_horizon_holder_layout_v2
                },
                parent,
                false
            )
            return ViewHolder(view)
        }
    }

    /**
     * Applies every stored dislike to this cell, then refreshes the tag strip or unregisters when
     * no tags remain.
     */
    fun refreshAfterDislike() {
        val cellData = cellData ?: return
        val dislikedBookIds = DislikeManager.getDislikedBookIds()
        var needUpdate = false
        for (bookId in dislikedBookIds) {
            // The handler is called before needUpdate is checked, so it runs for every disliked id
            // even after an earlier id has already set needUpdate.
            if (cellData.onBookDislikeRealHandle(bookId) || needUpdate) {
                needUpdate = true
            }
        }

        if (needUpdate) {
            if (cellData.tagList.isNullOrEmpty()) {
                unregisterDislikeListener()
                return
            }

            val adapter = getCategoryScrollView().adapter
            adapter?.notifyDataSetChanged()
            // Tabs may have been removed, so the strip is redrawn and scrolled back to the
            // selected tab.
            scrollToSelectedTab()
        }
    }

    /**
     * Runs the base feedback handling first, then applies stored dislikes to this cell's tags.
     */
    override fun onPairSelected(
        reason: String,
        interestFeedbackModelIdResponse: String?
    ) {
        super.onPairSelected(reason, interestFeedbackModelIdResponse)
        refreshAfterDislike()
    }

    override fun isInfiniteHolder() = true

    class CategoryCellData(
        tagDataList: List<TagData>?,
        cellViewData: CellViewData,
        enabled: Boolean
    ) : TagCell(tagDataList, cellViewData, enabled) {
        /**
         * Set while a replacement fetch for a tag is pending; currentCategory prefers it to the
         * selected tag.
         */
        var pendingCategory: TagDataModel? = null

        /**
         * Candidates come from the tag being refilled, or from the selected tag when no refill is
         * pending.
         */
        override fun getCandidateBooks(): MutableList<ItemDataModel>? {
            return cellByTag[currentCategory]?.mCandidateBooks
        }

        /**
         * With no current category, the request carries no tag id or type, which addBookToList
         * treats as belonging to the visible row.
         */
        override fun getCellChangeRequest(): GetCellChangeRequest {
            return GetCellChangeRequest().apply {
                currentCategory?.let {
                    selectedTagId = it.categoryId
                    selectedTagType = it.tagType
                }
            }
        }

        override fun getRequestMoreCellChangeData(): CellChangeData? {
            return cellByTag[currentCategory]?.mCellChangeData
        }

        val currentCategory: TagDataModel?
            get() = pendingCategory ?: selectedTag

        override fun supportDislike(): Boolean {
            return true
        }

        override fun needFilterDislikeBooks(): Boolean {
            return true
        }

        /**
         * Returns true when the selected tag lost a book or any tag was emptied. Example:
         * disliking a book held by tags A (selected) and B, where it is B's only book, removes B
         * from tagList, adds B's id to sessionIds, and requests two replacements.
         */
        override fun onBookDislikeRealHandle(bookId: String): Boolean {
            var needChange = false
            // Iterates cellByTag while removing from tagList, which is a separate collection, so
            // the loop itself is not changed.
            for ((category, tabInfo) in cellByTag.entries) {
                val mutableBookList = tabInfo.getUnFilterBookList()
                val removeCount = AppUtils.removeMatching(
                    mutableBookList
                ) { item: ItemDataModel ->
                    item.bookId == bookId
                }
                // Tags that didn't hold the book need no change and no replacement.
                if (removeCount <= 0) continue
                if (category == selectedTag) needChange = true
                if (mutableBookList.isEmpty()) {
                    tagList.remove(category)
                    sessionIds.add(category.categoryId) // Reported later as a destroyed category
                    needChange = true
                }

                // Insert one replacement book for each removed book
                for (i in 0 until removeCount) {
                    // A replacement is added to the captured tag's list and clears the pending
                    // marker once it arrives.
                    val insertFunction: (ItemDataModel, GetCellChangeRequest?) -> Unit =
                        { item, _ ->
                            cellByTag[category]?.bookList?.add(item)
                            pendingCategory = null
                        }
                    // Nothing was inserted or requested, so no refill is pending for this tag.
                    if (!insertBookInList(
                            insertFunction,
                            { pendingCategory = category })
                    ) {
                        pendingCategory = null
                    }
                }
            }
            return needChange
        }
    }

    /**
     * Returns a copy so callers cannot change the adapter's items.
     */
    override fun getDataList(): List<ItemDataModel> {
        return adapter.getItemsCopy()
    }
}
