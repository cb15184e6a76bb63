/*
 * Groups reading-history books into today, yesterday and earlier sections and binds them to a
 * RecyclerView with a header row before each non-empty section. updateGroupedList is the entry
 * point for data: it stores the raw BookBase list in historyItems and maps each book key to its
 * raw index in positionMap. It then builds header and book ListItem rows into dataList and rebinds
 * everything. BookViewHolder.bindData fills one book row: cover, name, config-driven subtitles,
 * progress, exposure listener, and the edit-mode checkbox with its margin animation. setEditMode
 * flags which rows animate, and attach/detach of a tagged header view time and report that
 * module's exposure.
 */
package com.fenrivel.novel.pages.library.history

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.util2.AppUtils.dpToPx
import app.common.util.CommonUtils.getExtra
import app.player.callback.getStringSafely
import app.util2.AppUtils.parseIntOr
import app.player.callback.setClickWithFeedback
import app.anim.CubicBezierInterpolator
import app.analytics.Args
import app.report2.ReportManager
import reader.event.ReadFlags
import app.book.history.draft.BookKey
import app.book.model.BookBase
import app.book.model.BookCategory
import app.book.model.BookKind
import app.book.model.CategoryInfo
import b.t.b.b0.g.j.bookshelfui.TextViewImageSpan
import app.anim.margin.BookHistoryClickListener
import app.anim.margin.BookHistoryItem
import app.anim.margin.BookHistoryListTypeToken
import app.anim.margin.BookHistoryLongClickListener
import app.anim.margin.ItemExposureListener
import app.anim.margin.MarginAnimationListener
import app.anim.margin.SetDimmedAlphaAction
import app.anim.margin.SetOpaqueAlphaAction
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.indexOfElement
import app.settings.ssconfig.isStatusThreeOrTwo
import app.core.settings.ssconfig.model.ReadHistorySubheadConfig as AddSubheadInfoV395Config
import app.config.model.IsEnableConfig
import com.google.gson.Gson
import com.ss.android.messagebus.BusProvider
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.library.bookshelf.headershow.BaseHeaderShowAdapter
import com.fenrivel.novel.rpc.model.TtsAvailability
import ebooks.reader.mytopia.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/*
* 阅读历史列表 adapter (v2)
* */
class BookHistoryListAdapterV2(
    val context: Context,
    val myTab: Boolean,
    skipPreDrawCleanup: Boolean,
) :
    BaseHeaderShowAdapter<BookHistoryListAdapterV2.ListItem>("last_read", skipPreDrawCleanup) {

    /**
     * resolveModuleName prefers a non-empty "module_name" extra from the context; otherwise it
     * returns "read_history" when the adapter is on the my tab and "last_read" when it is not.
     */
    companion object {
        @JvmStatic
        fun resolveModuleName(adapter: BookHistoryListAdapterV2): String {
            val moduleName = getExtra(adapter.context)["module_name"] as? String
            return when {
                !moduleName.isNullOrEmpty() -> moduleName
                adapter.myTab -> "read_history"
                else -> "last_read"
            }
        }
    }

    var listener: BaseHeaderShowAdapter.ItemActionListener<ListItem>? = null
    @JvmField
    val bookKeys: MutableSet<String> = mutableSetOf()
    /**
     * Raw book list exactly as last passed to updateGroupedList, with no header rows.
     * getHistoryItems and updateBookStatus cast every element to BookHistoryItem, so any other
     * BookBase subtype here makes them throw ClassCastException.
     */
    @JvmField
    val historyItems = CopyOnWriteArrayList<BookBase>()
    /**
     * Key is BookKey(bookId, bookType2) and value is the index in the raw list given to
     * updateGroupedList, not the adapter position, which also counts header rows. If the same key
     * appears twice, the later index wins. Rebuilt on each updateGroupedList.
     */
    private val positionMap: MutableMap<BookKey, Int> = mutableMapOf()
    /**
     * Rows ticked in edit mode. setEditMode clears it. updateGroupedList reads it to carry the
     * checked flag over to freshly built rows with the same bookId and bookType2.
     */
    @JvmField
    val checkedItems: CopyOnWriteArrayList<ListItem> = CopyOnWriteArrayList()

    /** checkedItems, the rows selected in edit mode, under the name the history list reads them by. */
    val selectedItems: CopyOnWriteArrayList<ListItem>
        @JvmSynthetic get() = checkedItems
    /**
     * Read by every book-row bind to decide checkbox visibility, the content left margin and
     * whether the progress bar shows. Change it through setEditMode so running animations are
     * cancelled and the rows are rebound.
     */
    var editMode = false
    /**
     * AnimatorSets started by bindData for the content margin transition. setEditMode cancels any
     * that are still running before flipping the mode.
     */
    private var animators: MutableList<Animator> = mutableListOf()
    /**
     * Day-resolution format used by daysBetween and updateGroupedList. Formatting and re-parsing
     * with it drops the time of day, so only calendar days in the default time zone are compared.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * -1 means the tagged header view is not currently counted as shown. Otherwise it holds the
     * SystemClock.uptimeMillis value from the attach that started the current exposure.
     */
    private var showStartMillis = -1L
    /**
     * Kept by updateGroupedList and handed back to it by updateBookStatus, so regrouping after a
     * pin change keeps the same value.
     */
    @JvmField
    var lastReadIndex = -1

    /**
     * viewType 0 is a book row and 1 is a section header; any other value also gets a book row.
     * The header is built in code as a FrameLayout holding a single TextView with a 20dp left and
     * 14dp bottom margin. HeaderViewHolder depends on that TextView being child 0.
     */
    override fun onCreateDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbsRecyclerViewHolder<ListItem> {
        return when (viewType) {
            0 -> BookViewHolder(parent)
            1 -> {
                val frameLayout = FrameLayout(parent.context)
                val header =
                    TextView(parent.context, null, 0, R.style.TextStyle_OP_Medium_10).apply {
                        setTextColor(parent.context.resources.getColor(R.color.texticon_T2))
                    }
                val params =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                params.leftMargin = dpToPx(parent.context, 20f)
                params.bottomMargin = dpToPx(parent.context, 14f)
                frameLayout.addView(header, params)
                HeaderViewHolder(frameLayout)
            }
            else -> BookViewHolder(parent)
        }
    }

    /**
     * Only header rows are built with a title, so a non-empty title selects the header type (1)
     * and everything else is a book row (0).
     */
    override fun getDataViewType(position: Int): Int {
        return if (dataList[position].title.isNullOrEmpty()) 0 else 1
    }

    /**
     * Returns a copy, so callers can iterate it while checkedItems keeps changing.
     */
    fun getSelectedItems(): List<ListItem> {
        return checkedItems.toList()
    }

    /**
     * Both values are reduced to midnight of their day, then the millisecond gap is divided by
     * 86,400,000 and truncated. The result is millis's day minus str's day. If millis falls on the
     * day before str the result is -1; on the same day it is 0. A str not in yyyy-MM-dd form makes
     * parse throw.
     */
    fun daysBetween(str: String, millis: Long): Int {
        val today = dateFormat.format(Date(millis))
        val oldDate = dateFormat.parse(str)
        val todayDate = dateFormat.parse(today)
        return ((todayDate.time - oldDate.time) / (24 * 3600 * 1000)).toInt()
    }

    /**
     * Builds a new list rather than exposing historyItems, casting each element on the way.
     */
    fun getHistoryItems(): List<BookHistoryItem> {
        val result = mutableListOf<BookHistoryItem>()
        for (item in historyItems) {
            result.add(item as BookHistoryItem)
        }
        return result
    }

    /**
     * Returns null both when the "page_type" extra is missing and when it is empty.
     */
    fun getPageType(): String? {
        val pageType = getExtra(context)["page_type"] as? String
        return if (!pageType.isNullOrEmpty()) pageType else null
    }

    /**
     * Used as the tab_name in the exposure reports. A non-empty "tab_name" extra wins; otherwise
     * "my" or "library" follows myTab.
     */
    fun getTabName(): String {
        val tabName = getExtra(context)["tab_name"] as? String
        if (!tabName.isNullOrEmpty()) {
            return tabName
        }
        return if (myTab) "my" else "library"
    }

    /**
     * A status of 200 pins and any other status unpins. Only READ-kind books whose id appears in
     * bookArray are touched; the items are changed in place. Every item, changed or not, is then
     * regrouped through updateGroupedList, which rebuilds all rows and calls notifyDataSetChanged.
     */
    fun updateBookStatus(status: Int, bookArray: Array<String>) {
        val isPinned = status == 200
        val bookKindList = mutableListOf<BookBase>()
        for (item in historyItems) {
            val it = item as BookHistoryItem
            if (bookArray.indexOfElement(item.bookId) >= 0 && it.bookType2 == BookKind.READ) {
                it.isPinned = isPinned
            }
            bookKindList.add(item)
        }
        updateGroupedList(bookKindList, lastReadIndex)
    }

    /**
     * check, start and end are dataList indexes, so header rows count. When entering, the row at
     * check becomes the only checked row, but only if it is a book row. Rows from start to end
     * inclusive are flagged to animate on their next bind; the others jump straight to the new
     * layout. For example, setEditMode(true, 3, 0, 7) checks row 3 if it holds a book and animates
     * rows 0 through 7.
     */
    fun setEditMode(enterEdit: Boolean, check: Int, start: Int, end: Int) {
        if (editMode == enterEdit) {
            return
        }
        // Cancelled first so a margin animation from the previous toggle cannot keep writing
        // margins after the mode has flipped.
        animators.forEach {
            if (it.isStarted) {
                it.cancel()
            }
        }
        animators.clear()
        editMode = enterEdit
        checkedItems.clear()
        var index = 0
        dataList.forEach {
            val data = it.historyItem
            if (enterEdit && index == check && data != null) {
                it.checked = true
                checkedItems.add(it)
            } else {
                it.checked = false
            }
            // bindData resets visible to false after starting the animation, so each flagged row
            // animates once per toggle.
            it.visible = start <= index && index <= end
            index++
        }
        notifyDataSetChanged()
    }

    /**
     * A null list is ignored and the current rows stay as they are. Each book is sorted by
     * daysBetween(today, lastReadTime), which is the read day minus today. Zero or more (including
     * future times) goes to today, -1 to yesterday, and anything earlier to the last group. Order
     * inside a group follows input order. For example, a book read on the previous calendar day
     * gives -1 and lands in the yesterday section.
     */
    fun updateGroupedList(data: List<BookBase>?, lastReadIndex: Int) {
        if (data == null) {
            return
        }
        this.lastReadIndex = lastReadIndex
        positionMap.clear()
        historyItems.clear()
        historyItems.addAll(data)
        val todayList = mutableListOf<ListItem>()
        val yesterdayList = mutableListOf<ListItem>()
        val lastWeekList = mutableListOf<ListItem>()
        // Read once so every book in this pass is compared against the same day.
        val currentMillis = System.currentTimeMillis()
        val today = dateFormat.format(Date(currentMillis))
        var index = 0
        for (item in data) {
            val it = item as BookHistoryItem
            val lastReadTime = it.progress.updateTime
            val listItem = ListItem(it)
            // 从 checkedItems 取回已选中的状态
            for (cItem in checkedItems) {
                if (cItem.historyItem?.bookId == it.bookId && cItem.historyItem?.bookType2 == it.bookType2) {
                    listItem.checked = cItem.checked
                    break
                }
            }
            if (daysBetween(today, lastReadTime) >= 0) {
                todayList.add(listItem)
            } else if (daysBetween(today, lastReadTime) == -1) {
                yesterdayList.add(listItem)
            } else {
                lastWeekList.add(listItem)
            }
            // index counts positions in data, not in the final row list, which is what
            // realPosition in bindData relies on.
            positionMap[BookKey(item.bookId, it.bookType2)] = index++
        }
        // Header rows have a null historyItem and a title. getDataViewType and bindData tell the
        // row kinds apart by those two fields.
        if (todayList.isNotEmpty()) {
            todayList.add(
                0,
                ListItem(
                    null,
                    BaseApplication.getAppContext().getString(R.string.library_last_read_today)
                )
            )
        }
        if (yesterdayList.isNotEmpty()) {
            yesterdayList.add(
                0,
                ListItem(
                    null,
                    BaseApplication.getAppContext().getString(R.string.library_last_read_yesterday)
                )
            )
        }
        if (lastWeekList.isNotEmpty()) {
            lastWeekList.add(
                0,
                ListItem(
                    null,
                    BaseApplication.getAppContext()
                        .getString(R.string.library_last_read_earlier)
                )
            )
        }
        // Sections are joined in a fixed order, today then yesterday then earlier, each led by its
        // header. An empty section contributes no rows at all.
        val finalList = mutableListOf<ListItem>()
        finalList.addAll(todayList)
        finalList.addAll(yesterdayList)
        finalList.addAll(lastWeekList)
        dataList.clear()
        dataList.addAll(finalList)
        notifyDataSetChanged()
    }

    /**
     * A row is either a book (historyItem set, title null) or a section header (title set,
     * historyItem null). checked is the edit-mode tick; visible marks a row whose checkbox
     * transition should animate on its next bind.
     */
    inner class ListItem(
        @JvmField val historyItem: BookHistoryItem? = null,
        val title: String? = null,
        @JvmField var checked: Boolean = false,
        var visible: Boolean = false,
    ) {
        /**
         * Header rows keep identity equality. A book row equals another ListItem with the same
         * bookId and bookType2, whatever their checked or visible flags are.
         */
        override fun equals(other: Any?): Boolean {
            historyItem ?: return super.equals(other)
            if (other is ListItem) {
                return historyItem.bookId == other.historyItem?.bookId && historyItem.bookType2 == other.historyItem?.bookType2
            }
            return false
        }

        /**
         * Combines bookType2.value with progress.bookId. For example, a value of 1 and an id
         * hashing to h gives 31 * 32 + h = 992 + h. Header rows, and rows with an empty id, fall
         * back to the identity hash.
         */
        override fun hashCode(): Int {
            val id = historyItem?.progress?.bookId ?: ""
            val bookType = historyItem?.bookType2
            if (id.isNotEmpty() && bookType != null) {
                return 31 * (bookType.value + 31) + id.hashCode()
            }
            return super.hashCode()
        }
    }

    /**
     * Binds a section title into the TextView built in onCreateDataViewHolder.
     */
    inner class HeaderViewHolder(itemView: View) : AbsRecyclerViewHolder<ListItem>(itemView) {
        private val titleView: TextView = (itemView as ViewGroup).getChildAt(0) as TextView
        override fun bindData(data: ListItem?, position: Int) {
            // Unless skipPreDrawCleanup is set, a header at position 0 gets an 8dp top margin and
            // all other headers get none. Layout params are reassigned only when the margin
            // actually differs, avoiding a layout request on every rebind.
            if (!skipPreDrawCleanup) {
                val topMargin =
                    if (position == 0 && !skipPreDrawCleanup)
                        dpToPx(BaseApplication.getAppContext(), 8f)
                    else 0
                val layoutParams = titleView.layoutParams as ViewGroup.MarginLayoutParams
                if (layoutParams.topMargin != topMargin) {
                    layoutParams.topMargin = topMargin
                    titleView.layoutParams = layoutParams
                }
            }
            titleView.text = data?.title
        }
    }

    /**
     * Views are looked up once per holder. subtitle3 is nullable and every use of it is
     * null-guarded.
     */
    inner class BookViewHolder(parent: ViewGroup) : AbsRecyclerViewHolder<ListItem>(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_book_history_v2, parent, false)
    ) {
        /** The adapter this holder belongs to, for the exposure listener. */
        @JvmField
        val outer: BookHistoryListAdapterV2 = this@BookHistoryListAdapterV2

        private val contentLayout: ViewGroup = itemView.findViewById(R.id.content_layout)
        private val coverLayout: ViewGroup = itemView.findViewById(R.id.cover_layout)
        private val bookCover: BookCoverView = itemView.findViewById(R.id.book_cover)
        private val bookName: TextView = itemView.findViewById(R.id.tv_book_name)
        private val subtitle1: TextView = itemView.findViewById(R.id.tv_subtitle_1)
        private val subtitle2: TextView = itemView.findViewById(R.id.tv_subtitle_2)
        private val subtitle3: TextView? = itemView.findViewById(R.id.tv_subtitle_3)
        private val coverMask: View = itemView.findViewById(R.id.view_book_cover)
        private val updatedSign: ImageView = itemView.findViewById(R.id.iv_chapter_updated_sign)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.sub_read_progress)
        private val selectBox: CheckBox = itemView.findViewById(R.id.select_state)
        private val audioLogo: ImageView = itemView.findViewById(R.id.iv_audio_logo)
        private val dramaLogo: ImageView = itemView.findViewById(R.id.iv_drama_logo)

        /**
         * The checkbox gets a drawable with no bitmap, so the platform's default button graphic is
         * not drawn.
         */
        init {
            selectBox.buttonDrawable = BitmapDrawable(null as Bitmap?)
        }

        /**
         * Header rows that reach this holder have no historyItem, so nothing is bound for them.
         */
        override fun bindData(data: ListItem?, position: Int) {
            if (data == null) return
            val historyItem = data.historyItem
            if (historyItem != null) {
                // Index in the raw history list, passed to the exposure and click listeners. It
                // falls back to the adapter position when the key is not in positionMap.
                val realPosition = positionMap[BookKey(historyItem.bookId, historyItem.bookType2)] ?: position

                // 首项留出顶部间距；末项或下一项是分组标题时调整底部间距
                val topMargin =
                    if (position == 0) dpToPx(BaseApplication.getAppContext(), 32f) else 0
                val itemLayoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                if (itemLayoutParams.topMargin != topMargin) {
                    itemLayoutParams.topMargin = topMargin
                    itemView.layoutParams = itemLayoutParams
                }
                // Bottom padding: the last row on the my tab gets 16dp plus the bottom edit bar
                // height. A row followed by a header gets 24dp to separate sections. All other
                // rows get 16dp.
                val nextPosition = position + 1
                val bottomPadding = if (myTab && position == dataList.size - 1) {
                    dpToPx(itemView.context, 16f) + itemView.context.resources
                        .getDimensionPixelOffset(R.dimen.book_library_bottom_editbar_height)
                } else if (nextPosition < dataList.size) {
                    if (!getDataItem(nextPosition)?.title.isNullOrEmpty()) {
                        dpToPx(itemView.context, 24f)
                    } else {
                        dpToPx(itemView.context, 16f)
                    }
                } else {
                    dpToPx(itemView.context, 16f)
                }
                itemView.setPadding(
                    itemView.paddingLeft,
                    itemView.paddingTop,
                    itemView.paddingRight,
                    bottomPadding
                )

                // ++version increments the item's version on every bind and passes the new value
                // as the cover's bindCount.
                bookCover.bindCoverWithAvifSupport(
                    historyItem.progress.coverUrl,
                    BookCoverView.ExtrasData(
                        "library"
                    ).apply {
                        this.bindCount = ++historyItem.version
                    })

                var bookNameText: CharSequence =
                    historyItem.progress.bookName ?: ""
                // For a pinned READ book, a placeholder character is prepended and then replaced
                // by an image span covering just that first character. The name is therefore shown
                // with an icon in front of it.
                if (historyItem.isPinned && historyItem.bookType2 == BookKind.READ) {
                    val spannable = SpannableString("\$" + bookNameText)
                    spannable.setSpan(
                        TextViewImageSpan(context, bookName, R.drawable.ic_bookshelf_downloaded),
                        0,
                        1,
                        17
                    )
                    bookNameText = spannable
                }
                bookName.text = bookNameText

                // The audio logo shows for both LISTEN and SERIES books. SERIES books also get the
                // drama logo and a 0.08 cover dim; every other kind resets both, which recycled
                // views need.
                val isAudioBook = historyItem.bookType2 == BookKind.LISTEN
                val isDramaBook = historyItem.bookType2 == BookKind.SERIES
                val isNeedSupple = isAudioBook || isDramaBook
                audioLogo.isVisible = isNeedSupple

                if (isDramaBook) {
                    dramaLogo.isVisible = true
                    bookCover.setCoverDim(0.08f)
                } else {
                    dramaLogo.isVisible = false
                    bookCover.setCoverDim(0f)
                }

                // Uses title2 when it is non-empty; otherwise shows the completed or ongoing
                // status string chosen by isFinished.
                val version = historyItem.title2?.takeIf { it.isNotEmpty() } ?: context.getString(
                    if (historyItem.isFinished) R.string.common_book_status_completed else R.string.common_book_status_ongoing
                )
                var versionUpdate = version
                // When this AB flag is on and both counts are positive, a gap of five or more
                // between bookVersion and itemType replaces the status text with an update count.
                // For example, 120 and 112 give 8 and show the count; 120 and 116 give 4 and keep
                // the status text.
                val config = SsConfigManager.getServerAbValue(
                    "talvetix_readhistory_frequency_detail_ab",
                    IsEnableConfig()
                ) as IsEnableConfig
                if (config.isEnable) {
                    if (historyItem.bookVersion > 0 && historyItem.itemType > 0) {
                        val notReadChapter = historyItem.bookVersion - historyItem.itemType
                        if (notReadChapter >= 5) {
                            versionUpdate =
                                context.getString(R.string.Update_bab, notReadChapter)
                        }
                    }
                }

                // language holds a JSON list of CategoryInfo. Only the first two non-null names
                // are used, each followed by ", ". deleteCharAt(length - 2) then drops the last
                // comma, so "A, B, " becomes "A, B ".
                val language = historyItem.language
                var tags = ""
                if (!language.isNullOrEmpty()) {
                    val gson = Gson()
                    val categories: List<CategoryInfo>? =
                        gson.fromJson(language, BookHistoryListTypeToken().type)
                    val allCategoryNames = StringBuilder()
                    var limit = 0
                    categories?.forEach {
                        // return@forEach only skips the current element. Once two names are taken,
                        // the rest of the list is walked but ignored.
                        if (limit == 2) return@forEach
                        it?.let {
                            allCategoryNames.append(it.name).append(", ")
                            limit++
                        }
                    }
                    if (allCategoryNames.isNotEmpty()) {
                        allCategoryNames.deleteCharAt(allCategoryNames.length - 2)
                    }
                    tags = allCategoryNames.toString()
                }
                var finalResult = if (!tags.isNullOrEmpty()) {
                    "$versionUpdate | $tags"
                } else {
                    versionUpdate
                }
                subtitle1.text = finalResult

                // Builds the subtitle2 text used only when the subhead config is not type 1. A
                // finished TTS book shows its chapter count; an unfinished one shows extraInfo
                // parsed as an int (-1 if unparsable). For other books, unread = bookVersion -
                // (chapterIndex + 1) is shown once progressRate is at least 0.9 and unread is
                // positive. For example, 50 chapters at index 44 with rate 0.95 shows 5 unread.
                // Otherwise a finished book shows the chapter reached, and an unfinished one shows
                // title parsed as the update chapter, if non-negative.
                val isTtsBook = historyItem.bookType2 == BookKind.LISTEN
                val isComicBook = historyItem.bookCategory == BookCategory.COMIC.value
                var updateInfo: String? = null
                when {
                    historyItem.isFinished && isTtsBook -> {
                        updateInfo = getStringSafely(
                            context,
                            R.string.library_audio_chapter_num,
                            historyItem.bookVersion
                        )
                    }
                    !historyItem.isFinished && isTtsBook -> {
                        updateInfo = getStringSafely(
                            context,
                            R.string.library_update_info_novel,
                            parseIntOr(historyItem.extraInfo, -1).toString()
                        )
                    }
                    historyItem.isFinished -> {
                        val unReadChapters =
                            historyItem.bookVersion - (historyItem.progress.chapterIndex + 1).toInt()
                        if (historyItem.progress.progressRate >= 0.9f && unReadChapters > 0) {
                            updateInfo = context.resources.getQuantityString(
                                if (isComicBook) R.plurals.library_last_read_comic_unread
                                else R.plurals.library_last_read_novel_unread,
                                unReadChapters,
                                unReadChapters.toString()
                            )
                        } else {
                            updateInfo = context.getString(
                                if (isComicBook) R.string.library_complete_process_comic
                                else R.string.library_complete_process_novel,
                                (historyItem.progress.chapterIndex + 1).toString()
                            )
                        }
                    }
                    !historyItem.isFinished -> {
                        val unReadChapters =
                            historyItem.bookVersion - (historyItem.progress.chapterIndex + 1).toInt()
                        if (historyItem.progress.progressRate >= 0.9f && unReadChapters > 0) {
                            updateInfo = context.resources.getQuantityString(
                                if (isComicBook) R.plurals.library_last_read_comic_unread
                                else R.plurals.library_last_read_novel_unread,
                                unReadChapters,
                                unReadChapters.toString()
                            )
                        } else {
                            val updateChapter = parseIntOr(historyItem.title, -1)
                            if (updateChapter >= 0) {
                                updateInfo = context.getString(
                                    if (isComicBook) R.string.library_update_info_comic
                                    else R.string.library_update_info_novel,
                                    updateChapter.toString()
                                )
                            }
                        }

                    }
                }

                // Fallback for an unfinished book whose title did not parse (or any empty result).
                // It shows the unread count if positive, otherwise a "latest" string. Here only
                // NOVEL picks the novel strings; every other category gets the comic ones.
                if (updateInfo.isNullOrEmpty()) {
                    val unReadChapters =
                        historyItem.bookVersion - historyItem.progress.chapterIndex - 1
                    updateInfo = if (unReadChapters > 0) {
                        this@BookHistoryListAdapterV2.context.resources.getQuantityString(
                            if (historyItem.bookCategory == BookCategory.NOVEL.value) R.plurals.library_last_read_novel_unread else R.plurals.library_last_read_comic_unread,
                            unReadChapters,
                            unReadChapters
                        )
                    } else {
                        this@BookHistoryListAdapterV2.context.getString(
                            if (historyItem.bookCategory == BookCategory.NOVEL.value) R.string.library_last_read_novel_latest else R.string.library_last_read_comic_latest
                        )
                    }
                }

                // Subhead type 1 switches to a three-line layout with 8dp margins, a read/unread
                // line and a total/update line. Any other value uses the two-line layout and shows
                // updateInfo in subtitle2.
                val isAb = SsConfigManager.getValue(
                    "read_history_add_subhead_info_v395",
                    AddSubheadInfoV395Config()
                ) as AddSubheadInfoV395Config

                if (isAb.getSubheadType() == 1) {
                    subtitle3?.let {
                        it.visibility = View.VISIBLE
                    }
                    var layoutParams = subtitle1.layoutParams as LinearLayout.LayoutParams
                    layoutParams.topMargin =
                        dpToPx(context, 8.0f)
                    subtitle1.layoutParams = layoutParams

                    layoutParams =
                        subtitle2.layoutParams as LinearLayout.LayoutParams
                    layoutParams.topMargin = dpToPx(context, 8.0f)
                    subtitle2.layoutParams = layoutParams

                    var readChapterInfo = ""
                    // haveReadNum counts chapters read including the current one. For example, 30
                    // chapters at index 29 give waitReadNum 0, so the "latest" strings are used.
                    // Short videos show the watched count in both branches.
                    val haveReadNum = historyItem.progress.chapterIndex + 1
                    val waitReadNum = historyItem.bookVersion - haveReadNum

                    if (waitReadNum <= 0) {
                        readChapterInfo = if (historyItem.bookType2 == BookKind.LISTEN) {
                            context.getString(R.string.library_last_read_tts_latest)
                        } else {
                            if (historyItem.bookCategory == BookCategory.COMIC.value) {
                                context.getString(R.string.library_last_read_comic_latest)
                            } else {
                                if (historyItem.bookCategory == BookCategory.SHORT_VIDEO.value) {
                                    getStringSafely(
                                        context,
                                        R.string.library_drama_subinfo_watching_chapter,
                                        haveReadNum.toString()
                                    )
                                } else {
                                    context.getString(R.string.library_last_read_novel_latest)
                                }
                            }
                        }
                        subtitle2.text = readChapterInfo
                    } else {
                        readChapterInfo = if (historyItem.bookType2 == BookKind.LISTEN) {
                            context.resources.getQuantityString(
                                R.plurals.library_last_read_tts_tolisten,
                                waitReadNum,
                                waitReadNum.toString()
                            )
                        } else {
                            if (historyItem.bookCategory == BookCategory.COMIC.value) {
                                context.resources.getQuantityString(
                                    R.plurals.library_last_read_comic_unread,
                                    waitReadNum,
                                    waitReadNum.toString()
                                )
                            } else {
                                if (historyItem.bookCategory == BookCategory.SHORT_VIDEO.value) {
                                    getStringSafely(
                                        context,
                                        R.string.library_drama_subinfo_watching_chapter,
                                        haveReadNum.toString()
                                    )
                                } else {
                                    context.resources.getQuantityString(
                                        R.plurals.library_last_read_novel_unread,
                                        waitReadNum,
                                        waitReadNum.toString()
                                    )
                                }
                            }
                        }
                        subtitle2.text = readChapterInfo
                    }

                    // Bases the finished state on progress.isFinish rather than
                    // historyItem.isFinished. It shows the total count for finished books and the
                    // update count otherwise, with the wording chosen by category.
                    subtitle3?.let {
                        var allBookStatus = ""
                        val isFinish = historyItem.progress.isFinish
                        val bookVersion = historyItem.bookVersion
                        allBookStatus = if (isFinish) {
                            if (historyItem.bookCategory == BookCategory.COMIC.value) {
                                getStringSafely(
                                    context,
                                    R.string.library_all_episode_num,
                                    bookVersion
                                )
                            } else {
                                if (historyItem.bookCategory == BookCategory.SHORT_VIDEO.value) {
                                    getStringSafely(
                                        context,
                                        R.string.library_drama_subinfo_update_chapter,
                                        bookVersion
                                    )
                                } else {
                                    getStringSafely(
                                        context,
                                        R.string.library_all_chapter_num,
                                        bookVersion
                                    )
                                }
                            }
                        } else {
                            if (historyItem.bookCategory == BookCategory.COMIC.value) {
                                getStringSafely(
                                    context,
                                    R.string.library_update_info_comic,
                                    bookVersion
                                )
                            } else {
                                if (historyItem.bookCategory == BookCategory.SHORT_VIDEO.value) {
                                    getStringSafely(
                                        context,
                                        R.string.library_drama_subinfo_update_chapter,
                                        bookVersion
                                    )
                                } else {
                                    getStringSafely(
                                        context,
                                        R.string.library_update_info_novel,
                                        bookVersion
                                    )
                                }

                            }
                        }
                        it.text = allBookStatus
                    }

                } else {

                    // Resets everything the type 1 branch changed (subtitle3 visibility and both
                    // top margins), because holders are recycled between configurations.
                    subtitle3?.let {
                        it.visibility = View.GONE
                    }
                    var layoutParams = subtitle1.layoutParams as LinearLayout.LayoutParams
                    layoutParams.topMargin =
                        dpToPx(context, 4.0f)
                    subtitle1.layoutParams = layoutParams

                    layoutParams = subtitle2.layoutParams as LinearLayout.LayoutParams
                    layoutParams.topMargin = dpToPx(context, 16.0f)
                    subtitle2.layoutParams = layoutParams

                    subtitle3?.visibility = View.GONE
                    subtitle2.text = updateInfo
                }

                // 听书且 TTS 不可用
                val isTtsUnavailable = historyItem.bookType2 == BookKind.LISTEN &&
                        !historyItem.ttsStatus.isNullOrEmpty() &&
                        historyItem.ttsStatus != TtsAvailability.Available.value.toString()
                // Dead, unavailable, or LISTEN books whose non-empty ttsStatus is not the
                // Available value get the cover mask and grey title; all others get the normal
                // colour.
                val isOverDue = historyItem.bookStatus.isStatusThreeOrTwo() ||
                        historyItem.isUnavailable || isTtsUnavailable
                coverMask.visibility = if (isOverDue) View.VISIBLE else View.GONE
                bookName.setTextColor(
                    context.resources.getColor(
                        if (isOverDue) R.color.color_888888
                        else R.color.black_text
                    )
                )
                // A recycled view may still carry the pre-draw listener from its previous item; it
                // is removed so that item is not reported under this row. A new listener is added
                // only while the book has not been marked shown, and it is kept in the tag so the
                // next bind can remove it.
                val removeListener =
                    itemView.getTag(R.id.item_on_preDraw_listener) as? ViewTreeObserver.OnPreDrawListener
                if (removeListener != null) {
                    itemView.viewTreeObserver.removeOnPreDrawListener(removeListener)
                }
                if (!historyItem.hasShown) {
                    val newListener = ItemExposureListener(
                        historyItem, this, this, realPosition
                    )
                    itemView.setTag(R.id.item_on_preDraw_listener, newListener)
                    itemView.viewTreeObserver.addOnPreDrawListener(newListener)
                }

                val editMode = editMode
                val selectBox = selectBox
                val layoutView: View = contentLayout
                val showAnim: Boolean = data.visible
                val resources = BaseApplication.getAppContext().resources
                selectBox.isVisible = editMode
                // end is the checkbox's left margin plus its width. In edit mode the content
                // shifts right by this much to make room for the checkbox.
                val start = resources.getDimensionPixelOffset(
                    R.dimen.read_history_checkbox_margin_left
                )
                val end = (start
                        + resources.getDimensionPixelOffset(R.dimen.read_history_checkbox_width))
                // Animates once, because visible is cleared here. The content margin runs 0→end
                // when entering and end→0 when leaving, over 300ms. The checkbox fades the same
                // way and starts 100ms later when entering. The set is stored so setEditMode can
                // cancel it.
                if (showAnim) {
                    data.visible = false
                    val currentMargin =
                        if (editMode) 0 else end
                    val targetMargin =
                        if (editMode) end else 0
                    val interpolator =
                        CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0)
                    val animator = ValueAnimator.ofInt(currentMargin, targetMargin)
                    animator.setDuration(300)
                        .addUpdateListener(MarginAnimationListener(layoutView))
                    val set = AnimatorSet()
                    set.interpolator = interpolator
                    set.play(animator)
                    set.start()
                    val from = if (editMode) 0f else 1f
                    val to = if (editMode) 1f else 0f
                    val alpha = AlphaAnimation(from, to)
                    alpha.interpolator = interpolator
                    alpha.duration = 300
                    if (editMode) {
                        alpha.startTime = AnimationUtils.currentAnimationTimeMillis() + 100
                    }
                    selectBox.clearAnimation()
                    selectBox.startAnimation(alpha)
                    this@BookHistoryListAdapterV2.animators.add(set)
                } else {
                    // Rows not flagged for animation snap straight to the final margin, and only
                    // reassign layout params when the margin differs.
                    val marginStart = if (editMode) end else 0
                    val layoutParams = layoutView.layoutParams as ViewGroup.MarginLayoutParams
                    if (layoutParams.leftMargin != marginStart) {
                        layoutParams.leftMargin = marginStart
                        layoutView.layoutParams = layoutParams
                    }
                }

                if (data.historyItem != null) {
                    // Edit mode hides the progress bar and downloaded sign and shows the tick.
                    // Otherwise the bar is max = bookVersion and progress = chapterIndex + 1; for
                    // example, 30 chapters at index 9 fills 10 of 30.
                    if (editMode) {
                        selectBox.isChecked = data.checked
                        progressBar.visibility = View.GONE
                        updatedSign.visibility = View.GONE
                    } else {
                        progressBar.visibility = View.VISIBLE
                        progressBar.max = historyItem.bookVersion
                        progressBar.progress = historyItem.progress.chapterIndex.toInt() + 1

                        updatedSign.visibility = if (historyItem.isDownloaded) View.VISIBLE else View.GONE
                    }
                }

                // Both handlers receive the adapter position and the raw-list realPosition, plus
                // the row itself.
                itemView.setOnLongClickListener(
                    BookHistoryLongClickListener(
                        this@BookHistoryListAdapterV2, position, realPosition, data
                    )
                )
                // Pressing dims the row through SetDimmedAlphaAction and releasing restores it
                // through SetOpaqueAlphaAction.
                itemView.setClickWithFeedback(
                    BookHistoryClickListener(
                        this@BookHistoryListAdapterV2, position, realPosition, data
                    ),
                    onDim = SetDimmedAlphaAction(
                        this@BookHistoryListAdapterV2, this@BookViewHolder
                    ),
                    onRestore = SetOpaqueAlphaAction(this@BookViewHolder)
                )
            }
        }
    }

    /**
     * Acts only for header views tagged book_guess_follow_tag that this adapter holds. A set
     * change_edit_mode_tag is cleared and this attach is otherwise ignored. Otherwise the start
     * time is recorded only if no exposure is running, with show_module reported unless
     * skipPreDrawCleanup is set, and ReadFlags(true, false) is posted on each counted attach.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemView.getTag(R.id.book_guess_follow_tag) == true && headerViews.contains(
                holder.itemView
            )
        ) {
            if (holder.itemView.getTag(R.id.change_edit_mode_tag) == true) {
                holder.itemView.setTag(R.id.change_edit_mode_tag, false)
                return
            }

            if (showStartMillis == -1L) {
                showStartMillis = SystemClock.uptimeMillis()
                if (!skipPreDrawCleanup) {
                    val params = Args()
                    params.put("tab_name", getTabName())
                    params.put("module_name", "recommend_history")
                    ReportManager.reportEvent("show_module", params)
                }
            }

            // 展示
            BusProvider.post(ReadFlags(true, false))
        }
    }

    /**
     * Does not check headerViews, and returns while change_edit_mode_tag is set without clearing
     * it, which leaves it for the next attach. Otherwise it reports stay_time as uptime minus the
     * start; for example, attached at 10000 and detached at 13500 gives 3500. It then resets the
     * start to -1 and posts ReadFlags(false, false).
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (holder.itemView.getTag(R.id.book_guess_follow_tag) == true) {
            if (holder.itemView.getTag(R.id.change_edit_mode_tag) == true) return
            if (showStartMillis != -1L) {
                if (!skipPreDrawCleanup) {
                    val stayTime = SystemClock.uptimeMillis() - showStartMillis
                    val params = Args()
                    params.put("tab_name", getTabName())
                    params.put("module_name", "recommend_history")
                    params.put("stay_time", stayTime)
                    ReportManager.reportEvent(
                        "show_module_end", params
                    )
                }
                showStartMillis = -1L
            }

            // 不展示
            BusProvider.post(ReadFlags(false, false))
        }

    }
}
