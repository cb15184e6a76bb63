package com.fenrivel.novel.pages.library.bookshelf.adapter

import android.view.ViewGroup
import androidx.annotation.CallSuper
import app.image.LogUtils2
import app.book.model.BookBase
import app.book.model.BookCategory
import app.book.model.BookKind
import app.pages.library.EditMode
import bookshelf.model.BookShelfItem
import bookshelf.model.BookShelfModel
import bookshelf.model.DefaultBookShelfModel
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
import com.fenrivel.novel.pages.library.bookshelf.headershow.BaseHeaderShowAdapter

// bookList manage
abstract class BaseBookShelfAdapter(
    needScrollOffset: Boolean,
) : BaseHeaderShowAdapter<BookShelfItem>("my_list", needScrollOffset) {

    var selectMode: Boolean = false
    var parentView: ViewGroup? = null
    var sortType: Int = 0
    var itemClickListener: BaseHeaderShowAdapter.ItemActionListener<BookShelfItem>? = null
    var bookCount: Int = 0

    val addItemViewType = 1

    var editType: EditMode = EditMode.BookEdit
    val selectedBookIds = mutableSetOf<String>()

    /** The header rows, which the shelf's show report counts off a book's position for its rank. */
    @JvmField
    val headers: List<android.view.View> = headerViews

    /** Books whose show was reported, each at most once per adapter. */
    @JvmField
    val reportedBookIds: MutableSet<String> = mutableSetOf()

    /** Visible passes over the "more" cell; its module show is reported on the pass that reads 1. */
    @JvmField
    var moreShowCount = 0

    /** The shelf's filter type, reported with each show as its button type; null while no page has set it. */
    @JvmField
    var tabName: Int? = null

    /**
     * 是否展示小说已读标签
     */
    val showNovelRead = true

    /**
     * 是否展示漫画已读标签
     */
    val showComicRead = true

    val shelfItems = mutableListOf<BookShelfItem>()

    /** shelfItems, the books selected in edit mode, under the name the shelf page and its click listener use. */
    @JvmField
    val pendingItems = shelfItems

    /** toDataPosition in the receiver form the grid's holders use: `adapterPosition.toDataPosition()`. */
    @JvmName("intToDataPosition")
    fun Int.toDataPosition(): Int = toDataPosition(this)

    @CallSuper
    override fun onCreateDataViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AbsRecyclerViewHolder<BookShelfItem>? {
        // The parent is stored for later use. Subclasses must create the actual holder, because
        // this returns null.
        this.parentView = parent
        return null
    }

    //加一本新书的布局
    override fun getDataViewType(position: Int): Int {
        // These view types must match the cases in onCreateDataViewHolder: 1 for the add tile, 0
        // for every book.
        return if (getItem(position) is DefaultBookShelfModel) {
            addItemViewType
        } else {
            0
        }
    }

    /**
     * 刷新书架已读、未读标签
     *
     * @param bookIds 书籍id数组
     *
     */
    fun updateReadStatus(progress: Int, bookIds: Array<String>) {
        // Progress 2 changes nothing. Progress 1 is stored as 3 and any other value is stored
        // unchanged, so for input 1 every matching READ book gets a chapterCount of 3.
        if (progress == 2) {
            return
        }
        val changeProgress = if (progress == 1) 3 else progress

        // 将数组转换为 Map<键, Int值>，方便快速查找
        val updateMap = HashMap<String, Int>()
        for (bookId in bookIds) {
            updateMap[bookId] = changeProgress
        }
        // This counts the ids as passed. Duplicate ids collapse to one map key, so with duplicates
        // updatedCount can stay below this count and the loop then runs to the end.
        var locTarget = bookIds.size

        var updatedCount = 0
        for ((index, entity) in dataList.withIndex()) { // withIndex() 直接获取索引
            val bookKind = entity.book
            val bookId = bookKind?.bookId
            val newChapterCount = updateMap[bookId]?.toInt()
            if (bookKind != null) {
                if (newChapterCount != null) {
                    val targetCount = newChapterCount
                    if (  // 避免无效刷新：如果数据没变，就不刷
                        bookKind.chapterCount != targetCount && (bookKind.bookType == BookKind.READ)
                    ) {
                        bookKind.chapterCount = targetCount
                        updatedCount++
                        if (locTarget == 1) {
                            //单个通知
                            notifyItemChanged(index +  headerViews.size)
                            return
                        }
                        // 已经找到最后一个，没必要再继续循环
                        if (updatedCount == locTarget) {
                            break
                        }

                    }
                }
            }
        }

        // 有更新时整体刷新
        if (updatedCount > 0) {
            notifyDataSetChanged()
        }
    }

    @CallSuper
    open fun setBookshelfDataList(list: List<BookBase>?, hasMore: Boolean, bookCount: Int) {
        this.bookCount = bookCount
        val books = mutableListOf<BookShelfItem>()

        val bookIdList =  mutableListOf<String?>()
        if (list != null) {
            for (bookB in list) {
                // This cast throws ClassCastException if an element is not a BookShelfModel.
                val book = bookB as BookShelfModel
                var isEditable = false
                var lastReadState = false
                // Only READ books can be editable, and only in the COMIC or NOVEL category. Every
                // other kind or category stays false.
                if (bookB.bookType == BookKind.READ) {
                    if (bookB.bookCategory == BookCategory.COMIC.value){
                        isEditable = showComicRead
                    } else    if (bookB.bookCategory == BookCategory.NOVEL.value) {
                        isEditable = showNovelRead
                    }
                }
                // 使用 find 沿用旧列表中同一本书的选中状态
                val bookId = bookB.bookId
                // This reads the selection from the old dataList by bookId, so it must run before
                // dataList is cleared below.
                lastReadState = dataList.find { it.book?.bookId == bookId }?.isSelected == true

                books.add(BookShelfItem(book, lastReadState, isEditable))
                bookIdList.add(bookB.bookId)
            }

            // The "add book" tile is appended only on the last page and only when
            // skipPreDrawCleanup is false. A null list clears the shelf with no tile.
            if (!hasMore && !skipPreDrawCleanup) {
                // 末尾追加“添加图书”项
                var addItem = DefaultBookShelfModel(hasMore)
                books.add(addItem)
            }
        }

        LogUtils2.infoLogAlt(TAG, "[setBookshelfDataList]bookIdList is $bookIdList")
        dataList.clear()
        dataList.addAll(books)
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "BaseBookShelfAdapter"
    }
}
