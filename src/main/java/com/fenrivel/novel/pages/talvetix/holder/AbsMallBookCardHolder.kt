/*
 * Base holder for feed cards that show a horizontal list of books and can drop disliked books and
 * refill the gaps from their cell. A process-wide set of weak StringPairCallback references
 * carries dislike events: bindData registers infinite holders (other than RankWithTagsHolder) when
 * the dislike config is on, notifyDislike passes a reason and an optional book id to each live
 * entry, and onPairSelected removes matching books from the cell's list and the adapter before
 * asking the cell for replacements. onDislike handles a cover press: it checks config and
 * position, scrolls the book fully into view if needed, then runs a CoverDislikeAction. bindData
 * and onShown stop the cell observing dislikes itself, and onHidden and onRecycled turn that back
 * on.
 */
package com.fenrivel.novel.pages.talvetix.holder

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.book.dislike.DislikeManager
import app.book.model.ItemDataModel
import com.fenrivel.novel.rpc.model.BookDislikeReason
import app.talvetix.cell.BaseCellModel
import app.talvetix.cell.BookListCell
import app.talvetix.listeners.CoverDislikeAction
import app.talvetix.listeners.StringPairCallback
import app.channel.ChannelChecker
import app.config.model.BookDislikeExploreConfig
import app.config.model.MallFluencyOptConfig
import app.config.model.OptEnableConfig2
import app.image.ToastHelper
import app.settings.ssconfig.SsConfigManager
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.talvetix.holder.category.RankWithTagsHolder
import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter
import ebooks.reader.mytopia.R
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.max
import push.util.PushUtils

abstract class AbsMallBookCardHolder<T : BookListCell>(layoutRes: Int, parent: ViewGroup) : TalveTixHolder<T>(layoutRes, parent), StringPairCallback {

    /**
     * Set in bindData and null before the first bind; getBookList2 and addBookToList read it, so
     * both do nothing on an unbound holder.
     */
    @JvmField
    var cellData : T? = null

    /** The bound cell under the name the feed holders read it by. */
    val data: T? get() = cellData

    /** Whether the card's view is attached to a window now. */
    val isViewAttached: Boolean get() = itemView.isAttachedToWindow

    /** The cover bind of TalveTixHolder under the name the feed holders call. */
    fun bindCover(cover: BookCoverView?, book: ItemDataModel, rankEnabled: Boolean) = bindCoverView(cover, book, rankEnabled)

    /** Removes this whole module card from the list (unregisterDislikeListener). */
    open fun deleteWholeModuleCard() {
        unregisterDislikeListener()
    }
    /**
     * The cell supplies the book through a callback, which appends it to getBookList2 and the
     * adapter in the same order so indices keep matching. If getBookList2 is null, nothing is
     * added and no edge check is scheduled.
     */
    open fun addBookToList(adapter: HorizonDragRvAdapter<*>) {
        cellData?.insertBookInList({ book, _ ->
            getBookList2()?.let { list ->
                list.add(book)
                adapter.addItem(book)
                getEndRecyclerView()?.scheduleEdgeCheck()
            }
        })
    }


    companion object {
        /** Gives a reused item view its full opacity back after a press dimmed it. */
        fun resetItemState(holder: RecyclerView.ViewHolder) {
            holder.itemView.alpha = 1f
        }

        /**
         * CopyOnWriteArraySet lets removeListener and onRecycled remove entries while forEach runs
         * over a snapshot. Each add wraps a new WeakReference, so a listener added twice has two
         * entries. Entries whose holder was collected stay in the set, and notifyDislike skips
         * them because get() returns null.
         */
        @JvmField
        val dislikeListeners = CopyOnWriteArraySet<WeakReference<StringPairCallback>>() // 消费监听

        /**
         * With wrapByConfig false the listener is always added. With true it is added only when
         * book_dislike_explore_v355 is enabled, and the default BookDislikeExploreConfig is used
         * when that key has no value.
         */
        fun addListener(listener: StringPairCallback, wrapByConfig:Boolean) {
            val canAdd = !wrapByConfig || run {
                val dislikeV174Config = SsConfigManager.getValue("book_dislike_explore_v355", BookDislikeExploreConfig())
                dislikeV174Config.enable
            }
            if (canAdd) {
                dislikeListeners.add(WeakReference(listener))
            }
        }

        // 通知观察者的方法
        @Synchronized
        fun notifyDislike(reason: String, id: String?) {
            // A null id tells onPairSelected to remove every id that DislikeManager reports, not
            // one book.
            dislikeListeners.forEach { it.get()?.onPairSelected(reason, id) }
        }

        /**
         * Matches on the referent, so every entry holding this listener is removed, including
         * duplicates.
         */
        fun removeListener(listener: StringPairCallback) {
            dislikeListeners.forEach {
                if (it.get() == listener) {
                    dislikeListeners.remove(it)
                }
            }
        }

        /** addListener under the name the rank items register themselves by when bound. */
        fun onItemBound(listener: StringPairCallback, wrapByConfig: Boolean) = addListener(listener, wrapByConfig)

        /** removeListener under the names the list items drop themselves by when hidden or rebound. */
        fun onItemHidden(listener: StringPairCallback) = removeListener(listener)

        fun unregisterCallback(listener: StringPairCallback) = removeListener(listener)

        /** removeListener under the name a search list drops itself by once its emptied cell is removed. */
        fun onHolderRemoved(listener: StringPairCallback) = removeListener(listener)

        /** notifyDislike under the name DislikeManager marks a disliked book by. */
        fun markBook(reason: String, id: String?) = notifyDislike(reason, id)

        /** notifyDislike under the name the cover dislike actions report a reason by. */
        fun reportDislikeReason(reason: String, id: String?) = notifyDislike(reason, id)
    }

    @CallSuper
    override fun bindData(data: T, position: Int) {
        super.bindData(data, position)
        cellData = data
        // Registration depends on the same config key as addListener, so cards bound while it is
        // off never receive notifyDislike.
        if (isInfiniteHolder() && !isRankWithTagsHolder()) { // 无限模块默认监听不喜欢，RankWithTagsHolder 除外
            val dislikeExplorConfig = SsConfigManager.getValue("book_dislike_explore_v355", BookDislikeExploreConfig())
            if (dislikeExplorConfig.enable) {
                dislikeListeners.add(WeakReference(this))
            }
        }
        // The holder handles dislikes while bound, so the cell's own observing stays off until
        // onHidden or onRecycled turns it back on.
        cellData?.setNeedObserveBookDislike(false)
    }

    /**
     * Removes the book at idx from the list when idx is in range, removes it from the adapter,
     * requests one replacement, and then calls onBookListChanged. Returns false only when the
     * adapter is not a HorizonDragRvAdapter. It returns true both after an update and when there
     * is no RecyclerView, in which case nothing changes.
     */
    open fun updateBookAt(bookId:String, idx:Int, data: ItemDataModel): Boolean {
        return getRecyclerView()?.let { recyclerView ->
            var adapter = recyclerView.adapter as? HorizonDragRvAdapter<*>? ?: return false
            getBookList2()?.apply {
                if (idx < size) {
                    this.removeAt(idx)
                }
            }
            adapter.removeItem(idx)
            addBookToList(adapter)
            onBookListChanged()
            true
        }?:true
    }

    /** updateBookAt under the name the cover dislike action calls once a book is disliked. */
    fun onBookDisliked(bookId: String, idx: Int, data: ItemDataModel): Boolean = updateBookAt(bookId, idx, data)

    open fun getRecyclerView(): RecyclerView? {return null}

    /** The set-up of a card's horizontal list (applyRecycledViewPool), under the names the cards call. */
    fun initRecyclerView(recyclerView: RecyclerView) = applyRecycledViewPool(recyclerView)

    fun setupRecyclerView(recyclerView: RecyclerView) = applyRecycledViewPool(recyclerView)

    /**
     * All cards in one tab fragment share a single pool, created on first use with room for 40
     * views of view type 0. The shared pool is attached only when sharePoolEnable is set. The
     * mall_fluency_opt_v425 values are read only when fizzo_quality_reversal_2024 has optEnabled,
     * and the defaults apply otherwise. Without a tabFragment this does nothing.
     */
    fun applyRecycledViewPool(recyclerView: RecyclerView) {
        tabFragment?.let {
            var tabPool = tabFragment!!.recycledViewPool
            if (tabPool == null) {
                tabPool = RecyclerView.RecycledViewPool()
                tabPool.setMaxRecycledViews(0, 40)
                tabFragment!!.recycledViewPool = tabPool
            }
            val fluencyOptConfigV2 = SsConfigManager.getValue("fizzo_quality_reversal_2024", OptEnableConfig2())
            val fluencyOptConfig = if (!fluencyOptConfigV2.optEnabled) {
                MallFluencyOptConfig()
            } else {
                SsConfigManager.getValue("mall_fluency_opt_v425", MallFluencyOptConfig())
            }
            if (fluencyOptConfig.sharePoolEnable) {
                recyclerView.setRecycledViewPool(tabPool)
            }
        }
    }

    /**
     * Drops this holder from the dislike set and gives dislike observing back to the cell.
     */
    override fun onRecycled() {
        dislikeListeners.forEach {
            if (it.get() == this) {
                dislikeListeners.remove(it)
            }
        }
        cellData?.setNeedObserveBookDislike(true)
    }

    /**
     * Returns false when the cover view is missing, the config is off, the view's stored position
     * differs from position, or a pull refresh is running. It returns true once it has shown a
     * toast or dispatched the action. Example: with fully visible items 2 to 5, position 1 scrolls
     * to 0, position 7 scrolls to 8, and position 3 runs the action at once.
     */
    override fun onDislike(itemView:View, data: ItemDataModel, cell: T, position: Int, onDislikeCallBack:(BookDislikeReason) -> Unit): Boolean {
        var rst = false
        val bookCoverView = itemView.findViewById<BookCoverView>(R.id.book_cover)
        if (bookCoverView == null) {
            //容错处理
            if (ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext())) {
                // Debug and local channels fail loudly here, and other channels only report the
                // missing view.
                throw IllegalAccessException("can not find bookCoverView, please check and set right id")
            } else {
                PushUtils.reportUnreachable("can not find bookCoverView, please check and set right id")
            }
            return rst
        }
        val hasDislikeEntrance = SsConfigManager.getValue("book_dislike_explore_v355", BookDislikeExploreConfig()).enable
        if (!hasDislikeEntrance) return rst
        // The tag must match, so a view already rebound to another item is ignored.
        if (getItemPosition(itemView) != position) return rst
        // 这里封装一个不喜欢按钮链接分发需要操作的事情
        val action = CoverDislikeAction(bookCoverView, data, itemView, this, position, onDislikeCallBack);
        // While the tab is refreshing nothing happens, and rst stays false.
        if (tabFragment?.refreshLayout?.isRefreshing != true) {
            if (!isInfiniteHolder() || data.isComic) { // 非无限模块或漫画书不支持不喜欢
                ToastHelper.showResToast(R.string.dislike_no_function_toast)
                rst = true
                return rst
            }
            rst = true
            // A book already selected in a rank-with-tags card only gets the success toast, and no
            // action runs.
            if (isRankWithTagsHolder() && data.selected) {
                ToastHelper.showResToast(R.string.dislike_succeed_toast)
                return rst
            } else {
                var handled = false
                getRecyclerView()?.let {
                    // 目标卡片不在完全可见范围时先滚动过去
                    val layout = it.layoutManager
                    if (layout is LinearLayoutManager) {
                        val first = layout.findFirstCompletelyVisibleItemPosition()
                        val last = layout.findLastCompletelyVisibleItemPosition()
                        // handled is set only for a LinearLayoutManager. Any other layout, or no
                        // RecyclerView, runs the action at once through the check below.
                        handled = true
                        var needListener = true
                        if (position < first) {
                            // The target is placed one item past the edge so it lands fully
                            // visible, and max keeps index 0 from going to -1.
                            layout.smoothScrollToPosition(it, RecyclerView.State(), max(position - 1,0))
                        } else if (last < position) {
                            layout.smoothScrollToPosition(it, RecyclerView.State(), position + 1)
                        } else {
                            action()
                            needListener = false
                        }
                        if (needListener) {
                            // 滚动停止后再执行不喜欢操作
                            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                    super.onScrollStateChanged(recyclerView, newState)
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        // A null tabFragment counts as visible here.
                                        if (tabFragment?.userVisibleHint != false && isFragmentActive) {
                                            if (getItemPosition(itemView) == position) {
                                                val rect = Rect()
                                                val isVisible = itemView.getGlobalVisibleRect(rect)
                                                val location = IntArray(2)
                                                itemView.getLocationOnScreen(location)
                                                val isOffScreen = location[0] == 0 && location[1] == 0 // 判断view是否被回收
                                                if (isVisible && !isOffScreen) { // 如果确认可以正常滚动到目标卡片才进行数据操作
                                                    action()
                                                }
                                            }
                                        }
                                        recyclerView.removeOnScrollListener(this)
                                    }
                                }
                            })
                        }
                    }
                }
                if (!handled) {
                    action()
                }
            }
        }
        return rst
    }

    // 读取 view 上记录的条目位置，没有时返回 -1
    fun getItemPosition(view: View):Int {
        (view.getTag(R.id.item_view_position)  as? Int)?.apply {
            return this
        }
        return  -1
    }

    /**
     * Decided by the holder's runtime type, and subclasses may override either check.
     */
    open fun isInfiniteHolder():Boolean = this is InfiniteBookHolder
    open fun isRankWithTagsHolder():Boolean = this is RankWithTagsHolder

    open fun onBookListChanged() {
        // doNothing
    }

    /**
     * Defaults to the cell's own list, so removals through it change the cell data.
     */
    open fun getBookList2():MutableList<ItemDataModel>? = cellData?.getBookList()

    /**
     * Mirrors onShown: a hidden card lets its cell observe dislikes again.
     */
    override fun onHidden() {
        isVisible = false
        cellData?.setNeedObserveBookDislike(true)
    }

    override fun onShown() {
        isVisible = true
        cellData?.setNeedObserveBookDislike(false)
    }

    /**
     * The index is found in dataList but applied to getBookList2 and the adapter, so all three
     * must be in the same order. onPairSelected passes getBookList2 itself. Returns false,
     * changing nothing, when the id is absent.
     */
    fun removeBookById(bookId:String, adapter: HorizonDragRvAdapter<*>, dataList: List<ItemDataModel>): Boolean {
        val i = dataList.indexOfFirst { book -> book.bookId == bookId }
        if (i < 0) {
            return false
        }
        (getBookList2())?.apply {
            if (i < size) {
                removeAt(i)
            }
        }
        adapter.removeItem(i)
        return true
    }

    /**
     * Only infinite holders other than RankWithTagsHolder react, and only when the list is
     * non-empty and the adapter is a HorizonDragRvAdapter. With an id, one removal is followed by
     * one refill.
     */
    override fun onPairSelected(reason: String, id: String?) {
        if (isInfiniteHolder() && !isRankWithTagsHolder()) {
            getBookList2()?.takeIf { it.isNotEmpty() }?.apply {
                (getRecyclerView()?.adapter as? HorizonDragRvAdapter<*>)?.let { adapter ->
                    if (id != null) { // 删除指定bookid
                        if (removeBookById(id, adapter, this)) {
                            onBookListChanged()
                            addBookToList(adapter)
                        }
                    } else { // 按已不喜欢的书籍列表删除
                        // Example: 10 books and 2 disliked ids present gives newSize 8, so
                        // onBookListChanged is posted once and two replacements are requested.
                        val oldSize = getBookList2()?.size ?: 0
                        DislikeManager.getDislikedBookIds().forEach { bookId -> removeBookById(bookId, adapter, this) }
                        val newSize = getBookList2()?.size ?: 0
                        if (newSize != oldSize) {
                            itemView.post { onBookListChanged() }
                            if (oldSize - newSize > 0) { repeat(oldSize - newSize) { addBookToList(adapter) } }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the whole card at its current adapter position through recyclerClient, then removes
     * this holder's dislike entries.
     */
    open fun unregisterDislikeListener() {
        recyclerClient?.removeItemAt(getAdapterPosition(), true) // 移除当前模块卡片
        dislikeListeners.forEach {
            if (it.get() == this) {
                dislikeListeners.remove(it)
            }
        }
    }

    /**
     * Horizontal and not reversed, with a plain LinearSmoothScroller passed to
     * SlowScrollLinearLayoutManager.
     */
    fun createSlowScrollLayoutManager(): LinearLayoutManager {
        val layoutManager = SlowScrollLinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false,
            object : LinearSmoothScroller(context) {}
        )
        return layoutManager
    }

    /**
     * Null by default, so addBookToList skips the edge check unless a subclass returns its list.
     */
    open fun getEndRecyclerView(): DragToEndRecyclerView? = null

}

/** The comic label of the cover (updateComicLabel) under the name the feed holders call. */
fun BookCoverView.showBookTag(show: Boolean, emptyHide: Boolean, label: String?) = updateComicLabel(show, emptyHide, label)
