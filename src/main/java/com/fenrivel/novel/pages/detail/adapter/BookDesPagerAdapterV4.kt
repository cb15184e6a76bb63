/*
 * Supplies a ViewPager with one book-description page per book id and reuses page holders through
 * two queues. Destroyed holders first go to a small cache that keeps their position and book id.
 * Once the cache is full, the oldest holder is wiped and moved to a pool, from which it can serve
 * any position. instantiateItem looks in the cache, then the pool, then builds a new page, and
 * binds it at once only if the page already has data or is ready; setPrimaryItem binds a
 * still-empty page once it becomes primary. Per-book expanded and preloaded flags, set by the
 * listener callbacks, go into the Bundle that each bind hands to the page.
 */
package com.fenrivel.novel.pages.detail.adapter

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.image.LogUtils2
import app.report2.PageRecorder
import app.book.detail.contract.BookDetailPresenter
import app.bookdetail.data.BookDetailData
import app.book.model.BookCategory
import book.detail.listener.BookDescriptionFirstFrameListener
import book.detail.listener.BookPageController
import app.bookdetail.catalog.OtherPagesBinder
import app.detail.contract.BookDetailComponent
import app.novel.feature.device.deviceScore
import app.consent.ui.DynamicOptSwitch
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage
import com.fenrivel.novel.pages.detail.widget.BookDescriptionPageView
import com.fenrivel.novel.rpc.model.ApiBookInfo
import ebooks.reader.mytopia.R
import java.util.LinkedList
import java.util.Queue

class BookDesPagerAdapterV4(
    private val bookDetailProvider: BookDetailComponent
) : PagerAdapter(), BookDetailPresenter.OnBookActionListener {

    companion object {
        private const val TAG = "BookDesPagerAdapter"
        /**
         * Most holders the position cache keeps: when destroyItem pushes it past this, the oldest
         * is wiped and pooled, so after three destroys in a row the first one goes to the pool.
         */
        private const val MAX_POOL = 2
    }

    var fromDeeplink = false
    /**
     * Position treated as showing: bindHolder sets is_showing from it, and currentBookInfo,
     * currentPageStatus and isCurrentNovel read the holder at it.
     */
    @JvmField var currentPosition = 0
    var pageCallback: BookDetailPresenter.OnLoadListener? = null
    var listener: PageListener? = null
    var enterFrom: PageRecorder? = null
    var enterFromPage: String? = null

    var inflater: LayoutInflater? = null
    /**
     * With directPosition, picks the one position whose bind gets direct_to_abstract true;
     * instantiateItem adds the first-frame listener only to a new page created at directPosition.
     */
    var directToAbstract = false
    var directPosition = 0
    var loadMoreError = false

    @JvmField
    val activeHolders = SparseArray<PageHolder>()
    /**
     * Wiped holders (empty book id, position -1, page destroyed) that can be reused for any
     * position.
     */
    private val pool: Queue<PageHolder> = LinkedList()
    /**
     * Recently destroyed holders that still hold their position and book id, so instantiateItem
     * can take one back unchanged.
     */
    private val cache: Queue<PageHolder> = LinkedList()

    private var bookIds: MutableList<String> = mutableListOf()
    /**
     * Per-book flags that outlive the holders, so a page that is rebound later gets the same
     * expanded and preloaded values.
     */
    private val expansionStates: MutableMap<String, ExpansionState> = mutableMapOf()

    private var pendingPositions: MutableList<Int> = mutableListOf()
    /**
     * Last position given to setPrimaryItem; starting at -1 lets the first call run, and repeat
     * calls for the same position return early.
     */
    private var primaryPosition = -1
    /**
     * Cleared on the first finishUpdate, so OtherPagesBinder is posted at most once.
     */
    private var needsInitialLoad = true

    /**
     * 设备评分低于 6.2 或开启了电池优化时为 true
     */
    private val isPrimaryPriorityLoadDevices: Boolean
        get() = deviceScore < 6.2f || DynamicOptSwitch.isBatteryOptEnabled()

    interface PageListener {
        fun onPageAdded(position: Int)
        fun onPageRemoved(position: Int)
    }

    private class ExpansionState(
        var expanded: Boolean = false,
        var preloaded: Boolean = false
    )

    /**
     * Creates and stores an empty state on first use, so each callback sets one flag without
     * losing the other.
     */
    private fun getExpansionState(bookId: String): ExpansionState =
        expansionStates.getOrPut(bookId) { ExpansionState() }

    /**
     * Position and bookId change when a holder is reused from the pool; page is null when no host
     * activity was available.
     */
    class PageHolder(
        var position: Int,
        var bookId: String,
        val itemView: View,
        @JvmField val page: BookPageController?
    )

    fun updatePrimaryState(page: BookPageController, position: Int, isPrimary: Boolean) {
        page.isPrimary = isPrimary
        if (pendingPositions.indexOf(position) >= 0) {
            pendingPositions.remove(position)
        }
    }

    // ── BookActionListener ─────────────────────────────────────────────────────

    override fun onError(bookId: String) {
        // An error for a book marks it as preloaded, which later binds pass on as
        // already_preloaded.
        val state = getExpansionState(bookId)
        state.preloaded = true
    }

    override fun onStatusChanged(bookId: String, expanded: Boolean) {
        val state = getExpansionState(bookId)
        state.expanded = expanded
    }

    /**
     * Gives the page the component and the shared id list, then all of its arguments in one Bundle
     * through saveState. Books with no recorded state get false for both flags. For example, with
     * directToAbstract true and directPosition 3, only the bind at position 3 gets
     * direct_to_abstract true.
     */
    fun bindHolder(holder: PageHolder, position: Int) {
        val page = holder.page ?: return
        val bookId = holder.bookId
        // Reads without getOrPut, so binding creates no entry for a book that was never reported.
        val state = if (expansionStates.containsKey(bookId)) expansionStates[bookId] else null
        val saveInstanceState = Bundle()
        saveInstanceState.putString("bookId", bookId)
        saveInstanceState.putBoolean("expansion", state?.expanded ?: false)
        saveInstanceState.putBoolean("already_preloaded", state?.preloaded ?: false)
        saveInstanceState.putInt("position", position)
        saveInstanceState.putBoolean(
            "direct_to_abstract",
            directToAbstract && directPosition == position
        )
        saveInstanceState.putBoolean(
            "is_showing",
            position == currentPosition
        )
        saveInstanceState.putBoolean("load_more_err", loadMoreError)
        saveInstanceState.putSerializable("enter_from", enterFrom)
        saveInstanceState.putString("enterFromPage", enterFromPage)
        saveInstanceState.putBoolean("from_deeplink", fromDeeplink)

        page.setTags(bookDetailProvider, bookIds)
        page.setDetailListener(this)
        page.saveState(saveInstanceState)
        pageCallback?.let { page.setLoadListener(it) }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        if (primaryPosition == position) return
        LogUtils2.debugLogAlt(TAG, "setPrimaryItem position:$position")
        val holder = obj as PageHolder
        val page = holder.page
        // An empty page was not bound in instantiateItem, so it is bound here once it becomes
        // primary, with its primary flag set to false first; pages with data are left alone.
        if (page != null && !page.hasData()) {
            updatePrimaryState(page, position, false)
            bindHolder(holder, position)
        }
        primaryPosition = position
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val node = obj as PageHolder
        container.removeView(node.itemView)

        // The detached holder keeps its position and book id, so going back to the same page soon
        // can reuse it.
        cache.offer(node)
        LogUtils2.infoLogAlt(TAG, "pager destroyItem and add to PageCache, position:$position")

        if (cache.size > MAX_POOL) {
            val temp = cache.poll()
            LogUtils2.infoLogAlt(TAG, "Holder recycler, position:${temp.position}")
            // Position -1 never matches a cache lookup, and the page is destroyed before the
            // holder is pooled.
            temp.bookId = ""
            temp.position = -1
            temp.page?.destroy()
            pool.offer(temp)
        }

        // The holder leaves the active map and its page is released even when it stays in the
        // cache.
        activeHolders.remove(position)
        node.page?.release()
        listener?.onPageRemoved(position)
    }

    fun currentBookInfo(): ApiBookInfo? {
        return activeHolders[currentPosition]?.page?.bookInfo
    }

    fun currentPageStatus(): BookDetailData? {
        return activeHolders[currentPosition]?.page?.viewState
    }

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        // On the first update only, devices outside the priority-load group post OtherPagesBinder
        // to the container's message queue; priority devices skip it.
        if (needsInitialLoad) {
            LogUtils2.debugLogAlt(
                TAG,
                "finishUpdate, isPrimaryPriorityLoadDevices=${isPrimaryPriorityLoadDevices}"
            )
            needsInitialLoad = false
            if (!isPrimaryPriorityLoadDevices) {
                container.post(OtherPagesBinder(this))
            }
        }
    }

    override fun getCount() = bookIds.size

    override fun getItemPosition(`object`: Any): Int {
        // A holder past the end of the list is reported gone, so the pager destroys it: with 5
        // ids, a holder at 5 returns POSITION_NONE and one at 4 stays. A non-holder counts as -1
        // and stays unchanged.
        return if (((`object` as? PageHolder)?.position ?: -1) > bookIds.size - 1) {
            POSITION_NONE
        } else POSITION_UNCHANGED
    }

    fun isCurrentNovel(): Boolean {
        // Falls back to the novel category when genre is missing or not a number; the result is
        // false when no page is active.
        var type = currentBookInfo()?.genre?.toIntOrNull() ?: BookCategory.NOVEL.value
        return activeHolders[currentPosition]?.page?.queryByType(type) ?: false
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The cache only returns a holder still bound to this position and to the book now at it.
        var ph = cache.firstOrNull { it.position == position && it.bookId == bookIds[position] }
            ?.apply {
                LogUtils2.infoLogAlt(TAG, "pager instantiateItem use cache position:$position")
            }
        ph?.let { cache.remove(it) }

        // Pool holders were wiped, so they are pointed at this position and book again.
        if (ph == null && pool.isNotEmpty()) {
            ph = pool.poll()
            ph.position = position
            ph.bookId = bookIds[position]
            LogUtils2.infoLogAlt(TAG, "pager instantiateItem use pool position:$position")
        }

        if (ph == null) {
            LogUtils2.infoLogAlt(TAG, "pager instantiateItem new create position:$position")
            val activity: AbsActivity? = bookDetailProvider.getView().getHostActivity()
            // With no host activity, a bare View stands in and the holder has no page, so all
            // binding below is skipped.
            if (activity == null) {
                ph = PageHolder(position, bookIds[position], View(container.context), null)
            } else {
                val page = BookDescriptionPage(activity)
                // One inflater is created on first use and kept for later pages.
                inflater = inflater ?: LayoutInflater.from(container.context)
                val isDirectPage = position == directPosition
                page.container = page.container ?: inflater!!.inflate(
                    R.layout.book_description_container,
                    container,
                    false
                ).apply {
                    // The layout root must be a BookDescriptionPageView, or this cast throws.
                    val pageView = this as BookDescriptionPageView
                    if (isDirectPage) {
                        pageView.setFirstFrameListener(
                            BookDescriptionFirstFrameListener(page)
                        )
                    }
                } as ViewGroup
                ph = PageHolder(position, bookIds[position], page.container!!, page)
            }
        }

        // SlidingViewPager sizes itself to the page whose tag is its position.
        ph.itemView.tag = position
        // -1 is MATCH_PARENT for both width and height.
        container.addView(ph.itemView, -1, -1)
        val page = ph.page
        if (page != null) {
            updatePrimaryState(page, position, true)
            // Pages that are neither ready nor holding data are bound later in setPrimaryItem.
            if (page.hasData() || page.isReady()) {
                bindHolder(ph, position)
            }
        }

        activeHolders.put(position, ph)
        listener?.onPageAdded(position)
        return ph
    }

    override fun isViewFromObject(view: View, `object`: Any) =
        view == (`object` as PageHolder).itemView

    /**
     * Unless the page can exit, restores its state with the new book id when isReady2 holds, and
     * with null otherwise.
     */
    private fun refreshBookData(node: PageHolder, bookId: String) {
        val page = node.page ?: return
        if (!page.canExit()) {
            val args = if (page.isReady2()) Bundle().apply { putString("bookId", bookId) } else null
            page.restoreState(args)
        }
    }

    fun updateBookIds(dataList: List<String>) {
        // Each old id missing from the new list is dropped with its expansion state and the active
        // holder at its old index. Each match is used up once, so duplicates count, and
        // loading_more_holder is never dropped. For example, old [a,b,c] and new [a,c,d] drop b at
        // index 1.
        if (bookIds.isNotEmpty()) {
            val deleteArrays = mutableMapOf<Int, String>()
            val tempList = ArrayList(dataList)

            bookIds.withIndex().forEach { v ->
                if (v.value != "loading_more_holder") {
                    if (tempList.contains(v.value)) {
                        tempList.remove(v.value)
                    } else deleteArrays[v.index] = v.value
                }
            }

            if (deleteArrays.isNotEmpty()) {
                // Any removal empties the whole cache, since the positions its holders remember
                // may have shifted.
                cache.clear()
                deleteArrays.forEach { (t, u) ->
                    expansionStates.remove(u)
                    activeHolders.remove(t)
                }
            }
        }

        bookIds.clear()
        bookIds.addAll(dataList)

        // Each active holder whose key is inside the new list is refreshed with the id now at that
        // position, before notifyDataSetChanged lets getItemPosition drop holders past the end.
        if (activeHolders.size() != 0) {
            for (index in 0 until activeHolders.size()) {
                val key = activeHolders.keyAt(index)
                bookIds.getOrNull(key)?.let { refreshBookData(activeHolders.valueAt(index), it) }
            }
        }

        notifyDataSetChanged()
    }
}
