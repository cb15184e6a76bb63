/*
 * Handles search result cells that show a list of books, and removes books the user has disliked
 * from horizontal lists. It registers with AbsMallBookCardHolder as a listener when bound and
 * unregisters when hidden. Each dislike event comes in through onPairSelected, which removes the
 * matching book from both the cell's list and the adapter. It then asks the cell for a replacement
 * book, so the row keeps its length. Long-pressing a cover starts the dislike flow, and a
 * horizontal row may first scroll so the pressed item is fully visible.
 */
package com.fenrivel.novel.pages.search.holder

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.talvetix.holder.AbsMallBookCardHolder
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter
import app.channel.ChannelChecker
import push.util.PushUtils
import app.talvetix.listeners.StringPairCallback
import app.book.dislike.DislikeManager
import app.talvetix.cell.BaseCellModel
import app.talvetix.cell.BookListCell
import app.book.model.ItemDataModel
import com.fenrivel.novel.rpc.model.BookDislikeReason
import app.search.anim.BookCoverClickAction
import app.settings.ssconfig.SsConfigManager
import app.config.model.BookDislikeExploreConfig
import ebooks.reader.mytopia.R

abstract class AbsSearchBookCardHolder<T : BookListCell>(
    itemViewId: Int,
    parent: ViewGroup?,
) : BaseSearchHolder<T>(itemViewId, parent), StringPairCallback {

    open fun getRecyclerView(): RecyclerView? = null

    open fun getDragRecyclerView(): DragToEndRecyclerView? = null

    /**
     * The cell supplies a book through the callback. That book is appended to the cell's list and
     * to the adapter, so the two stay in step. The edge check is then scheduled because the row's
     * end has moved.
     */
    open fun insertBookIntoAdapter(adapter: HorizonDragRvAdapter<*>) {
        (boundCell as BookListCell?)?.insertBookInList({ book, _ ->
            getBookList()?.let {
                it.add(book)
                adapter.addItem(book)
                getDragRecyclerView()?.scheduleEdgeCheck()
            }
        })
    }

    open fun onListChanged() {}

    /**
     * Finds the first book with the given id and removes it at the same index from the cell's list
     * and from the adapter. For example, with [a, b, c] and id b, index ends at 1. Returns false
     * and changes nothing if there is no match.
     */
    fun removeBookFromList(
        bookId: String,
        adapter: HorizonDragRvAdapter<*>,
        bookList: MutableList<ItemDataModel>
    ): Boolean {
        // index is incremented before each comparison, so when any() stops at the first match it
        // holds that match's 0-based position.
        var index = -1
        val isFound = bookList.any { book ->
            index++
            book.bookId == bookId
        }
        if (isFound) {
            // The index check keeps removeAt in range if the cell's list is shorter than the list
            // that was searched.
            getBookList()?.let { list ->
                if (index < list.size) {
                    list.removeAt(index)
                }
            }
            adapter.removeItem(index)
        }
        return isFound
    }

    /**
     * A non-null value is a single disliked book id, which is removed and then replaced. A null
     * value means every id known to DislikeManager is removed, for example when the page is shown
     * again.
     */
    override fun onPairSelected(reason: String, value: String?) {
        // 只有水平列表才需要移除 点踩的书
        if (!isHorizontalList()) return
        getBookList()?.takeIf { it.isNotEmpty() }?.let { bookList ->
            (getRecyclerView()?.adapter as? HorizonDragRvAdapter<*>)?.let { adapter ->
                if (value != null) {
                    if (removeBookFromList(value, adapter, bookList)) {
                        onListChanged()
                        insertBookIntoAdapter(adapter)
                    }
                } else {
                    // The sizes before and after give the number of books removed. For example, 6
                    // books with 2 disliked gives newSize 4 and delta 2, so two replacements are
                    // requested.
                    val size = getBookList()?.size ?: 0
                    DislikeManager.getDislikedBookIds().forEach { bookId ->
                        removeBookFromList(bookId, adapter, bookList)
                    }
                    val newSize = getBookList()?.size ?: 0
                    if (newSize != size) {
                        // onListChanged is posted to the view's message queue, so it runs after
                        // the current removals rather than once per removed book.
                        itemView.post {
                            onListChanged()
                        }
                        val delta = size - newSize
                        if (delta > 0) {
                            for (i in 0 until delta) {
                                insertBookIntoAdapter(adapter)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Turns off the cell's own dislike observation while this holder is visible. It then sweeps
     * for books disliked while the user was away.
     */
    override fun onShown() {
        (boundCell as BookListCell?)?.setNeedObserveBookDislike(false)
        onPairSelected("reason_back_search", null)
    }

    override fun onLeaveSearch() {
        (boundCell as BookListCell?)?.setNeedObserveBookDislike(true)
    }

    /**
     * Hands dislike observation back to the cell and stops listening, so a hidden holder no longer
     * edits its list.
     */
    override fun onHidden() {
        super.onHidden()
        (boundCell as BookListCell?)?.setNeedObserveBookDislike(true)
        AbsMallBookCardHolder.removeListener(this)
    }

    open fun getBookList(): MutableList<ItemDataModel>? {
        return (boundCell as BookListCell?)?.getBookList()
    }

    open fun isHorizontalList(): Boolean {
        return false
    }

    /**
     * Only horizontal rows register for dislike events, which matches the early return in
     * onPairSelected.
     */
    override fun bindData(data: T, position: Int) {
        super.bindData(data, position)
        if (isHorizontalList()) {
            AbsMallBookCardHolder.addListener(this, true)
        }
        (boundCell as BookListCell?)?.setNeedObserveBookDislike(false)
    }

    /**
     * Returns false without acting if the cover view is missing, the remote config flag is off, or
     * the view's position tag no longer matches the pressed position. Otherwise it returns true,
     * even when the action is deferred until a scroll finishes.
     */
    override fun onLongPressDislike(
        itemView: View,
        data: ItemDataModel,
        cell: T,
        position: Int,
        onDislikeCallBack: (BookDislikeReason) -> Unit
    ): Boolean {
        cell as BookListCell
        val bookCoverView = itemView.findViewById<BookCoverView>(R.id.book_cover)
        // Debug and local channels throw so a wrong layout id is caught early. Other builds report
        // the problem and decline the long-press.
        if (bookCoverView == null) {
            if (ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext())) {
                throw IllegalAccessException("can not find bookCoverView, please check and set right id")
            } else {
                PushUtils.reportUnreachable("can not find bookCoverView, please check and set right id")
            }
            return false
        }
        val enable = SsConfigManager.getValue(
            "book_dislike_explore_v355",
            BookDislikeExploreConfig(),
        ).enable
        if (!enable) {
            return false
        }
        // The tag is read now because the view may have been recycled to another position since
        // the press began.
        val currentItemPos = getItemPosition(itemView)
        // 真正点击的位置
        val isPosNow = currentItemPos == position
        if (!isPosNow) {
            return false
        }
        val clickAction = BookCoverClickAction(bookCoverView, data, itemView, this, position, onDislikeCallBack)

        // Only horizontal non-comic items go through the scroll-then-act path.
        if (isHorizontalList() && !data.isComic()) {
            var executesClick = false
            getRecyclerView()?.let { container ->
                (container.layoutManager as? LinearLayoutManager)?.let { manager ->
                    val firstPos = manager.findFirstCompletelyVisibleItemPosition()
                    val lastPos = manager.findLastCompletelyVisibleItemPosition()

                    // Runs once, on the first idle state after the smooth scroll. It acts only if
                    // the page is still shown and the view still holds the same position.
                    val scrollListener = object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // 必须是当前页
                                if (searchFragment?.isVisibleAndShown() == true && getItemPosition(itemView) == position) {
                                    val rect = Rect()
                                    val isVisible = itemView.getGlobalVisibleRect(rect)
                                    val location = IntArray(2)
                                    itemView.getLocationOnScreen(location)
                                    // A screen location of (0, 0) is treated as the view not
                                    // really being on screen.
                                    val isOverScreen = location[0] == 0 && location[1] == 0
                                    if (isVisible && !isOverScreen) {
                                        clickAction()
                                    }
                                }
                                // The listener removes itself on that first idle state whether or
                                // not the action ran.
                                recyclerView.removeOnScrollListener(this)
                            }
                        }
                    }

                    when {
                        // The item starts left of the fully visible range. Scrolling to the item
                        // before it brings the item fully into view, and coerceAtLeast keeps the
                        // target at 0 or above.
                        position < firstPos -> {
                            val prevPos = (position - 1).coerceAtLeast(0)
                            manager.smoothScrollToPosition(container, RecyclerView.State(), prevPos)
                            container.addOnScrollListener(scrollListener)
                        }

                        // The item lies within the fully visible range, so the action runs at
                        // once.
                        lastPos >= position -> {
                            clickAction()
                        }

                        else -> {
                            // The item is past the right edge, so scrolling to the item after it
                            // makes it fully visible.
                            manager.smoothScrollToPosition(container, RecyclerView.State(), position + 1)
                            container.addOnScrollListener(scrollListener)
                        }
                    }
                    executesClick = true
                }
            }
            // If there is no RecyclerView or no LinearLayoutManager, the action runs directly
            // without scrolling.
            if (!executesClick) {
                clickAction()
            }
        }
        return true
    }

    /**
     * 这里获取不用缓存, 在使用前, 一定要立刻获取
     */
    private fun getItemPosition(itemView: View): Int {
        // Returns -1 when the tag is missing, which never equals a valid adapter position.
        return (itemView.getTag(R.id.item_view_position) as? Int) ?: -1
    }

    companion object {
        const val defaultIndex = 0
    }
}
