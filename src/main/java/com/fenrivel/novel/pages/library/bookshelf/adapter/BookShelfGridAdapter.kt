/*
 * Builds the bookshelf grid's cells: a book cell for view type 0 and a trailing "add book" cell
 * for view type 1, which getDataViewType picks when the item is a DefaultBookShelfModel. Each book
 * bind reads the adapter's selectMode, editType and skipPreDrawCleanup, then sets the cover,
 * shadows, read-progress bar, tag icons and subtitle for that state. Because the holders read that
 * state only while binding, changing it needs a rebind such as notifyDataSetChanged to show. Every
 * bind of either cell ends by replacing the item view's pre-draw listener, which is kept in a view
 * tag so that a recycled view never keeps an old one.
 */
package com.fenrivel.novel.pages.library.bookshelf.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.view.utils.BasicFunUtils
import app.image.LogUtils2
import app.download.model.DownloadStatus
import app.book.model.BookCategory
import app.book.model.BookKind
import app.book.model.CategoryInfo
import app.pages.library.EditMode
import app.library.bookshelf.listener.BookShelfPreDrawListener
import bookshelf.model.BookShelfItem
import app.settings.ssconfig.isStatusThreeOrTwo
import app.consent.ui.BookListTypeToken
import com.google.gson.Gson
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.library.bookshelf.ui.BaseBookshelfViewHolder
import com.fenrivel.novel.pages.library.bookshelf.ui.BookShelfGirdNormalItemHolder
import com.fenrivel.novel.rpc.model.TtsAvailability
import ebooks.reader.mytopia.R

/**
 * totalPadding is taken off the parent's measured width before that width is split into three
 * columns to size the add cell.
 */
class BookShelfGridAdapter(
    val totalPadding: Int, needScrollOffset: Boolean,
) : BaseBookShelfAdapter(needScrollOffset) {

    override fun onCreateDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbsRecyclerViewHolder<BookShelfItem>? {
        // The super call only records the parent in parentView and returns null, so its result is
        // dropped.
        super.onCreateDataViewHolder(parent, viewType)
        return when (viewType) {
            0 -> {
                object : BookShelfGirdNormalItemHolder(parent, this, itemClickListener) {
                    override fun bindData(data: BookShelfItem?, position: Int) {
                        super.bindData(data, position)
                        applyTopMargin(this@BookShelfGridAdapter, itemView, position)
                        // These values are read once per bind, so toggling select mode or edit
                        // type has no effect on an already bound cell until it is bound again.
                        val selectMode = this@BookShelfGridAdapter.selectMode
                        val editType = this@BookShelfGridAdapter.editType
                        isEditMode = selectMode
                        if (data != null && data.book != null) {
                            val book = data.book
                            mIvBookCover?.let {
                                var item = BookCoverView.ExtrasData("library").apply {
                                    // The pre-increment changes the book model itself, so
                                    // bindCount goes up by one on every bind of that book.
                                    bindCount = ++book!!.version
                                }
                                it.bindCover(
                                    book!!.lastChapterTitle,
                                    item
                                )
                            }
                            // isEditable is true only for READ books of the comic or novel
                            // category, as set in setBookshelfDataList; other books pass
                            // chapterCount 0 to updateDownloadState in place of their own.
                            if (data.isEditable) {
                                updateDownloadState(
                                    book!!.bookType,
                                    book.chapterCount,
                                    selectMode,
                                    editType,
                                    book.lastChapterId,
                                    data
                                )

                                var showShadow: Boolean
                                var showLock: Boolean
                                var showDownloadShadow : Boolean = false
                                // In select mode the shadow follows selection; outside it, the
                                // shadow marks a book whose chapterCount equals the DOWNLOADING
                                // value and the download shadow is on. showLock is false on both
                                // paths.
                                if (selectMode) {
                                    showShadow = data.isSelected
                                    showDownloadShadow = false
                                } else {
                                    showShadow = book.chapterCount == DownloadStatus.DOWNLOADING.value
                                    showDownloadShadow = true
                                }
                                showLock = false
                                updateShadow(showShadow, showLock, showDownloadShadow)
                            } else {
                                // Non-editable books get a shadow only when they are selected in
                                // select mode, and never a download shadow.
                                updateShadow(data.isSelected && selectMode,
                                    false, false)
                                updateDownloadState(
                                    book!!.bookType,
                                    0,
                                    selectMode,
                                    editType,
                                    book.lastChapterId,
                                    data
                                )
                            }

                            selectStateView?.apply {
                                visibility = if (selectMode) View.VISIBLE else View.GONE
                                isSelected = data.isSelected
                            }
                            var isThreeOrTwoStatus = isStatusThreeOrTwo(book!!.author)
                            // INVISIBLE, not GONE, keeps the tag's space in the layout. The tag
                            // shows only for a downloaded book that is not on the shelf, whose
                            // author fails isStatusThreeOrTwo, outside select mode.
                            updateTagView.visibility =
                                if (book.isDownloaded && !isThreeOrTwoStatus && !book.isOnShelf && !selectMode) View.VISIBLE else View.INVISIBLE

                            val bookTypes = book.bookType
                            val bookCategoryInfo = book.category
                            // lockDisplay is 1 only for a LISTEN book whose non-empty category
                            // string differs from the Available value as text; an empty or null
                            // category gives 0.
                            val lockDisplay = if (bookTypes == BookKind.LISTEN
                                && bookCategoryInfo != null
                                && bookCategoryInfo.isNotEmpty()
                                && bookCategoryInfo != TtsAvailability.Available.value.toString()
                            ) {
                                1
                            } else {
                                0
                            }
                            // The progress bar path needs all three: not status three or two, not
                            // on the shelf, and not locked. Otherwise the cover container shows
                            // and the name turns grey.
                            if (!isThreeOrTwoStatus && !book.isOnShelf && lockDisplay == 0) {
                                //阅读书籍
                                if (selectMode) {
                                    readProgressView.visibility = View.GONE
                                } else {
                                    // The bar's maximum is bookVersion and its progress is
                                    // progressChapterIndex clamped at 0; index -1 with version 100
                                    // shows 0 of 100.
                                    readProgressView.max = book.bookVersion
                                    var index = book.progressChapterIndex
                                    if (index < 0) {
                                        index = 0
                                    }
                                    readProgressView.progress = index
                                    readProgressView.visibility = View.VISIBLE
                                }
                                coverContainerView.visibility = View.GONE
                                // The name dims only in DownloadEdit select mode when the book's
                                // chapterCount equals the COMPLETE value.
                                nameView.setTextColor(
                                    context.resources.getColor(
                                        if (selectMode && editType == EditMode.DownloadEdit && book!!.chapterCount == DownloadStatus.COMPLETE.value) R.color.color_66000000 else R.color.black_text
                                    )
                                )
                            } else {
                                readProgressView.visibility = View.GONE
                                coverContainerView.visibility = View.VISIBLE
                                nameView.setTextColor(context.resources.getColor(R.color.color_888888))
                            }
                            val bookType = book.bookType
                            var typeTagView = bookType == BookKind.LISTEN
                            var isDramaTag = bookType == BookKind.SERIES

                            // LISTEN and SERIES books both show the audio logo.
                            if (typeTagView || isDramaTag) {
                                audioLogoView.visibility = View.VISIBLE
                            } else {
                                audioLogoView.visibility = View.GONE
                            }
                            //电子剧
                            if (isDramaTag && !selectMode) {
                                dramaLogoView.visibility = View.VISIBLE
                                // The overlay is reset to 0 in the other branch because a recycled
                                // holder could still carry the 0.08 overlay from a SERIES book.
                                mIvBookCover.setCoverOverlay(0.08f)

                            } else {
                                dramaLogoView.visibility = View.GONE
                                mIvBookCover.setCoverOverlay(0f)
                            }
                            if (showReadProgress.value) {
                                val rating = book.rating ?: 0.0F
                                val chapterId =  book.progressChapterIndex
                                // A chapter index of 0 or less gives the unread text.
                                var progressStr = if (chapterId <= 0) {
                                    context.resources.getString(R.string.library_mylist_unread)
                                } else {
                                    // When rating is below 0.9 or at least 1.0 the subtitle shows
                                    // "index/version": with index 13 and version 100, the pair 13
                                    // and 100 goes into the comic format (also used for short
                                    // video) or the novel format.
                                    if (rating < 0.9 || rating >= 1.0F){
                                        //已阅读 (progress < 0.9 || progress >= 1.00) 如 13/100
                                        if (book!!.bookCategory == BookCategory.COMIC.value || book.bookCategory == BookCategory.SHORT_VIDEO.value) {
                                            context.getString(
                                                R.string.library_mylist_progress_comic,
                                                "${chapterId}",
                                                "${book.bookVersion}"
                                            )
                                        } else {
                                            context.getString(
                                                R.string.library_mylist_progress_novel,
                                                "${chapterId}",
                                                "${book.bookVersion}"
                                            )
                                        }
                                    } else {
                                        //追更新 progress >= 0.9 5 New
                                        val chapterNumber = book.bookVersion - chapterId
                                        if (book.bookCategory == BookCategory.COMIC.value) {
                                            context.resources.getQuantityString(
                                                R.plurals.library_mylist_new_comic,
                                                chapterNumber,
                                                chapterNumber
                                            )
                                        }
                                        else {
                                            context.resources.getQuantityString(
                                                R.plurals.library_mylist_new_novel,
                                                chapterNumber,
                                                chapterNumber
                                            )
                                        }
                                    }
                                }
                                // An empty formatted string hides the subtitle.
                                if (progressStr.length > 0) {
                                    subTitleView.visibility = View.VISIBLE
                                    subTitleView.text = progressStr
                                } else {
                                    subTitleView.visibility = View.GONE
                                }
                            } else {
                                var category: List<CategoryInfo>? = null
                                val categoryInfo = book.language
                                try {
                                    // book.language is parsed as a JSON list of CategoryInfo. A
                                    // parse error is logged and leaves category null, which hides
                                    // the subtitle; otherwise only the first entry's name is
                                    // shown.
                                    category = Gson().fromJson(categoryInfo, BookListTypeToken().type)
                                } catch (e: Exception) {
                                    LogUtils2.infoLogAlt("BookUtils", "convertCategoryList err=$e categoryInfo:$categoryInfo")
                                }
                                if (category != null && category.isNotEmpty()) {
                                    subTitleView.visibility = View.VISIBLE
                                    subTitleView.text = category[0].getName()
                                } else {
                                    subTitleView.visibility = View.GONE
                                }
                            }
                        }
                        // The listener gets the data position, with the header rows taken off the
                        // adapter position.
                        data?.let { bindPreDrawListener(this@BookShelfGridAdapter, this, it, adapterPosition.toDataPosition()) }
                    }
                }
            }

            addItemViewType -> {
                // The add cell only sets its margin and pre-draw listener; its size is fixed when
                // the holder is built.
                object : LastAddItemHolder(parent, this) {
                    override fun bindData(data: BookShelfItem?, position: Int) {
                        super.bindData(data, position)
                        applyTopMargin(this@BookShelfGridAdapter, this.itemView, position)
                        data?.let { bindPreDrawListener(this@BookShelfGridAdapter, this, it, adapterPosition.toDataPosition()) }
                    }
                }
            }

            else -> {
                // Only types 0 and addItemViewType (1) have holders; any other type throws.
                throw IllegalArgumentException("unsupported type = $viewType")
            }
        }
    }

    /**
     * An inner class, so the constructor can pass the outer adapter's itemClickListener.
     */
    open inner class LastAddItemHolder(group: ViewGroup?, val gridAdapter: BookShelfGridAdapter) :
        BaseBookshelfViewHolder(
            LayoutInflater.from(group?.context)
                .inflate(R.layout.item_bookshelf_grid_add, group, false), itemClickListener
        ) {

        val imageLayout: View

        /**
         * This init block must stay above the sizing one, since init blocks run in order and the
         * sizing block reads imageLayout.
         */
        init {
            imageLayout = itemView.findViewById(R.id.image_layout)
        }

        init {
            // 在构造函数里设置宽高，确保实例化时就已经计算好尺寸，而不是bind的时候
            group?.let {
                // The width is one third of the parent's measured width minus padding, with a 4:3
                // height. For example, 1080 wide with 60 padding gives 340 by (340*1.333).toInt()
                // = 453. A null group leaves the layout params as inflated.
                val ww = (it.measuredWidth - gridAdapter.totalPadding) / 3
                val newLayoutParams = imageLayout.layoutParams as ConstraintLayout.LayoutParams
                newLayoutParams.width = ww
                newLayoutParams.height = (ww * 1.333).toInt()
                imageLayout.layoutParams = newLayoutParams
            }
        }

    }

    companion object{

        /** 公共逻辑：计算并设置 Margin */
        fun applyTopMargin( adapter: BookShelfGridAdapter, view: View, position: Int) {
            // With skipPreDrawCleanup set, margins are left untouched, which is also why
            // setBookshelfDataList adds no add cell in that mode.
            if (adapter.skipPreDrawCleanup) {
                return
            }
            // The first three positions, the top row of the three-column grid, get 8dp; every
            // later cell gets 0. This reset matters because views are recycled between rows.
            val topMargin = if (position < 3) {
                BasicFunUtils.dpToPx(BaseApplication.getAppContext(), 8f)
            } else {
                0
            }
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // Layout params are reassigned only on a change, which avoids an extra layout request
            // on each bind.
            if (params.topMargin != topMargin) {
                params.topMargin = topMargin
                view.layoutParams = params
            }
        }

        fun bindPreDrawListener(adapter: BookShelfGridAdapter, holder: RecyclerView.ViewHolder, data: BookShelfItem, position: Int) {
            // The tag holds the listener from the last bind of this view. Removing it first keeps
            // listeners from piling up on the ViewTreeObserver as the view is recycled.
            val existing = holder.itemView.getTag(R.id.item_on_preDraw_listener)
            if (existing is ViewTreeObserver.OnPreDrawListener) {
                holder.itemView.viewTreeObserver.removeOnPreDrawListener(existing)
                holder.itemView.setTag(R.id.item_on_preDraw_listener, null)
            }

            // Locked items return here, after the old-listener removal above.
            if (data.isLocked) {
                return
            }

            val listener = BookShelfPreDrawListener(data, holder, adapter, position)
            // The new listener is tagged before it is added, so the next bind of this view can
            // find and remove it.
            holder.itemView.setTag(R.id.item_on_preDraw_listener, listener)
            holder.itemView.viewTreeObserver.addOnPreDrawListener(listener)
        }

    }

}
