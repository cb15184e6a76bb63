/*
 * Base fragment for a page with a collapsing header that lists recommended books taken from one
 * cell that a subclass supplies. onCreate reads the book id and page record from the arguments and
 * writes the module name and source id into the record. onViewCreated then wires the back button,
 * the optional discover button, the title fade on the app bar, and a RecyclerView whose adapter is
 * filled from getRecommendCell. The page record is shared state: filteredRecord is rebuilt from it
 * on every read, and both page-level and per-book analytics events take their parameters from it.
 * Subclasses decide the module name, the comic labelling and whether the discover button appears.
 */
package com.fenrivel.novel.feature.comic.recommend.secondarypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.fenrivel.baselib.base.AbsFragment
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager
import app.player.callback.AppUtils.getPageRecordFromBundle
import app.player.callback.setClickWithFeedback
import analytics.event.Params
import app.report2.PageRecorder
import app.report2.ReportManager
import app.image.ScreenUtils
import app.bookend.plan.PlanSource
import app.book.model.ItemDataModel
import app.talvetix.cell.BaseCellModel
import app.talvetix.cell.BookListCell
import app.comic.page.loader.flipComicShowType
import app.navigation.AppNavigator
import app.reader.bookend.RecommendAnimHelper
import app.monitor.util.MonitorUtils
import ebooks.reader.mytopia.comic.R

abstract class AbsComicRecommendFragment : AbsFragment() {

    /**
     * Inflates the fixed recommend layout and keeps it in mRootView as well as returning it.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mRootView = LayoutInflater.from(safeContext).inflate(R.layout.fragment_comic_bookend_recommend, container, false)
        return mRootView
    }

    /**
     * Set in onCreate. Because the property is lateinit, reading filteredRecord or reporting any
     * event before onCreate runs would throw.
     */
    lateinit var mPageRecord: PageRecorder
    @JvmField
    var bookId: String = ""
    lateinit var recommendType: String

    /**
     * Rebuilt on each read from mPageRecord with the listed keys, so values written into the
     * record in onCreate, such as module_name and from_id, appear in later events.
     */
    val filteredRecord: Params
        get() {
            val report = mPageRecord.toTrackEvent(
                "tab_name",
                "module_name",
                "from_id",
                "from_book_id",
                "from_group_id",
                "order",
                "category_name",
                "reader_end_module_name",
                "category_book_status",
                "category_dimension",
                "detail_category_name",
                "detail_category_rank",
                "source",
                "label_hot",
                "from_genre",
                "from_comic_type"
            )
            return report
        }

    /**
     * Page-level events carry only the filtered record; per-book events go through
     * ViewHolder.reportBookClick, which adds book fields on top.
     */
    fun reportEvent(eventName: String) {
        ReportManager.reportEvent(eventName, filteredRecord)
    }

    lateinit var mRootView: View

    var recyclerView: RecyclerView? = null
    var adapter: RecommendAdapter? = null

    enum class AppBarState {
        EXPANDED, //展开状态
        COLLAPSED, //折叠状态
        INTERNED //中间状态
    }

    /**
     * Last state seen by the offset listener. Because it starts as EXPANDED, the first callback at
     * offset 0 starts no fade.
     */
    @JvmField
    var expandState = AppBarState.EXPANDED

    /** The page record, under the name the Java recommend pages and listeners read it by. */
    fun getPageRecord(): PageRecorder = mPageRecord

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle leaves bookId empty, and a missing page record is replaced by
        // an empty PageRecorder, so later reports still have a record to read.
        arguments?.let {
            bookId = it.getString("book_id", "")
        }
        mPageRecord = getPageRecordFromBundle(arguments) ?: PageRecorder()
        // Falls back to the horizontal book-end source value when the record carries no
        // recommend_type extra.
        recommendType = mPageRecord.getExtraAs("recommend_type", PlanSource.BOOK_END_HORIZONTAL.value)

        // Both entries are among the keys that filteredRecord passes on, so every event from this
        // page carries the module name and the originating book id.
        mPageRecord.extraInfo["module_name"] = getModuleName()
        mPageRecord.extraInfo["from_id"] = bookId
    }

    /**
     * Only a BookListCell with a non-empty book list fills the adapter and the collapsing title. A
     * null cell or any other cell type leaves the list empty and the title unset.
     */
    abstract fun getRecommendCell(): BaseCellModel?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = findViewInRoot(R.id.rv_book_list)
        findViewInRoot<ImageView>(R.id.iv_back)?.setOnClickListener {
            activity?.finish() ?: return@setOnClickListener
        }

        // The discover container keeps its layout visibility unless showDiscoverButton is true and
        // the button is found. The scroll listener below fades this same view.
        val goDiscover = findViewInRoot<View>(R.id.go_discover)
        if (showDiscoverButton()) {
            findViewInRoot<TextView>(R.id.btn_go_discover)?.let {
                it.setOnClickListener {
                    // Tapping the button calls showBookEndAd, which subclasses may override.
                    showBookEndAd()
                }
                goDiscover?.visibility = View.VISIBLE
            }
        }

        val collapslayout = findViewInRoot<CollapsingToolbarLayout>(R.id.collapslayout)
        val statusBarHeight = ScreenUtils.getStatusBarHeight(context)
        val appBar = findViewInRoot<AppBarLayout>(R.id.app_bar_layout)
        val ivTitle = findViewInRoot<ImageView>(R.id.iv_title)
        if (appBar != null) {
            // The app bar is made taller by the status bar height, which matches the top margin
            // given to the title bar further down.
            val layoutParams = appBar.layoutParams
            layoutParams.height += statusBarHeight
            appBar.layoutParams = layoutParams
            // Fires on every offset change while the header moves. Each branch therefore returns
            // early when the state is unchanged, so the title fade runs only once per transition.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val scrollRange = appBarLayout?.totalScrollRange
                if (scrollRange != null) {
                    // Example with totalScrollRange 300: offset 0 is EXPANDED, -300 is COLLAPSED
                    // and -150 is INTERNED.
                    if (verticalOffset == 0) {
                        if (expandState?.equals(AppBarState.EXPANDED)==true)
                            return@OnOffsetChangedListener
                        expandState = AppBarState.EXPANDED
                        val animation = AlphaAnimation(0f, 1f)
                        animation.duration = 100

                        animation.interpolator = DecelerateInterpolator()
                        ivTitle?.startAnimation(animation)
                        ivTitle?.visibility = View.VISIBLE
                    } else if (kotlin.math.abs(verticalOffset) >= scrollRange) {
                        if (expandState?.equals(AppBarState.COLLAPSED)==true)
                            return@OnOffsetChangedListener
                        expandState = AppBarState.COLLAPSED
                        val animation = AlphaAnimation(1f, 0f)
                        animation.duration = 100

                        animation.interpolator = DecelerateInterpolator()
                        ivTitle?.startAnimation(animation)
                        // The title becomes GONE after its fade-out starts. Leaving the collapsed
                        // state for the in-between state fades it back in, just as reaching the
                        // expanded state does.
                        ivTitle?.visibility = View.GONE
                    } else {
                        if (expandState?.equals(AppBarState.INTERNED)==true)
                            return@OnOffsetChangedListener
                        expandState = AppBarState.INTERNED
                        val animation = AlphaAnimation(0f, 1f)
                        animation.duration = 100

                        animation.interpolator = DecelerateInterpolator()
                        ivTitle?.startAnimation(animation)
                        ivTitle?.visibility = View.VISIBLE
                    }
                }
            })
        }

        // One of three title backgrounds is picked at random each time the view is created; since
        // the range is 1..3, the else arm is never taken.
        val number = (1..3).random()
        val id = when(number) {
            1 -> ebooks.reader.mytopia.R.drawable.bg_landing_title_bar_1
            2 -> ebooks.reader.mytopia.R.drawable.bg_landing_title_bar_2
            3 -> ebooks.reader.mytopia.R.drawable.bg_landing_title_bar_3
            else -> ebooks.reader.mytopia.R.drawable.bg_landing_title_bar_3
        }
        ivTitle?.setImageResource(id)
        findViewInRoot<View>(R.id.title_bar)?.let {
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            // Moves the title bar down by the same status bar height that was added to the app
            // bar.
            layoutParams.topMargin = statusBarHeight
            it.layoutParams = layoutParams
        }
        recyclerView?.let {
            it.layoutManager = SlowScrollLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The adapter is built and attached before the cell data is read further down, so
            // loading the items later only needs notifyDataSetChanged.
            adapter = RecommendAdapter().apply {
                val divider =
                    DividerItemDecorationFixed(
                        context,
                        RecyclerView.VERTICAL
                    )
                context?.let {
                    // Sets one spacer between items and a larger one before the first item. When
                    // there is no context, the decoration is still added but without drawables.
                    divider.setDrawable(ContextCompat.getDrawable(it, ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_16))
                    divider.setStartDivider(ContextCompat.getDrawable(it, ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_24))
                    divider.setLastDivider(
                        if (needBottomSpace) {
                            ContextCompat.getDrawable(it, ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_104)
                        } else {
                            ContextCompat.getDrawable(it, ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_24)
                        }
                    )
                }
                it.addItemDecoration(divider)
                it.adapter = this
            }
            if (showDiscoverButton()) {
                // The scroll listener is added only when the discover button is shown, because its
                // only job is to fade that button.
                it.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int
                    ) {
                        // Scrolling down hides the button while more content lies below and shows
                        // it once the list reaches its end. Any upward scroll hides it, and it
                        // reappears whenever scrolling goes idle.
                        if (dy > 0) {
                            val canScroll = recyclerView.canScrollVertically(dy)
                            if (canScroll) {
                                val animation = AlphaAnimation(1f, 0f)
                                animation.duration = 100
                                animation.interpolator = DecelerateInterpolator()
                                fadeHelper.hideWithAnimation(goDiscover, animation)
                            } else {
                                val animation = AlphaAnimation(0f, 1f)
                                animation.startTime = 300
                                fadeHelper.showWithAnimation(goDiscover, animation)
                            }
                        } else if (dy < 0) {
                            val animation = AlphaAnimation(1f, 0f)
                            animation.duration = 100
                            animation.interpolator = DecelerateInterpolator()
                            fadeHelper.hideWithAnimation(goDiscover, animation)
                        }
                        super.onScrolled(recyclerView, dx, dy)
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                val animation = AlphaAnimation(0f, 1f)
                                animation.startTime = 300
                                fadeHelper.showWithAnimation(goDiscover, animation)
                            }
                        }
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                })
            }

            val cell = getRecommendCell()
            if (cell is BookListCell) {
                // An empty or missing book list leaves the adapter and the title untouched.
                if (!MonitorUtils.isEmptyCollection(cell.bookList)) {
                    // The channel and request ids go with every per-book event as recommend_info.
                    val recommendInfo = mapOf(
                        "channel_id" to cell.channelId.toString(),
                        "request_id" to cell.requestId
                    )
                    adapter?.run {
                        val list = cell.bookList
                        // Items are replaced, not appended, so loading again does not duplicate
                        // books.
                        this.items.clear()
                        this.items.addAll(list)
                        this.recommendInfo = recommendInfo
                        this.notifyDataSetChanged()
                    }
                    // Only these four tags are removed. For example, "<b>Top</b> picks" becomes
                    // "Top picks", while any other markup stays in the title.
                    val title: String =
                        cell.cellName.replace("<b>", "").replace("</b>", "")
                            .replace("<i>", "").replace("</i>", "")
                    collapslayout?.title = title
                }
            }
        }
    }

    /**
     * By default the discover button opens the book-end page with the argument "1"; subclasses can
     * override this.
     */
    open fun showBookEndAd() {
        AppNavigator.openBookEndPage(safeContext, "1")
    }
    abstract fun isComicMode(): Boolean
    abstract fun showDiscoverButton(): Boolean
    abstract fun getModuleName(): String

    /**
     * Insertion-ordered map keyed by Int. clearViewCache empties it, and onDestroyView calls that
     * each time the view is destroyed.
     */
    private val pageViews: MutableMap<Int, View> = LinkedHashMap()

    open fun clearViewCache() {
        pageViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    // Selects the larger bottom divider for the last item
    val needBottomSpace = true

    /**
     * A single helper instance receives every show and hide call that the scroll callbacks make
     * for the discover button.
     */
    val fadeHelper =
        RecommendAnimHelper()

    inner class RecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // The whole list is replaced from the recommend cell. An item's index in this list sets
        // the rank reported for that book.
        val items = mutableListOf<ItemDataModel>()
        // Stays null until a BookListCell with books is loaded. Its values are passed to
        // reportBookClick as recommend_info.
        var recommendInfo: Map<String, String?>? = null

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_comic_recommend_singlebook, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ViewHolder
            val dataModel = items[position]
            viewHolder.coverView?.bindItem(dataModel, BookCoverView.ExtrasData(), true)
            // In comic mode each cover is labelled Comics or Novels by the item's own isComic
            // flag, so a mixed list labels every book separately.
            if (isComicMode()) {
                val isComic = dataModel.isComic
                val str = if (isComic) {
                    BaseApplication.getAppContext().getString(ebooks.reader.mytopia.R.string.common_comics)
                } else {
                    BaseApplication.getAppContext().getString(ebooks.reader.mytopia.R.string.common_novels)
                }
                viewHolder.coverView?.updateComicLabel(true, false, str)
            }

            viewHolder.bookNameView?.text = dataModel.bookName
            viewHolder.bookInfoView?.text = dataModel.recommendInfo
            viewHolder.bookDesView?.text = dataModel.abstractInfo

            // Cover alpha is set back to 1 on every bind, so a recycled holder always shows its
            // cover fully opaque.
            viewHolder.coverView?.setBookCoverAlpha(1f)

            // A click reports the page-level cover click and a per-book item click, then opens the
            // book's detail page.
            viewHolder.itemView.setClickWithFeedback(View.OnClickListener {
                reportEvent("click_book_cover")
                viewHolder.reportBookClick("click_book_item", dataModel, position)
                AppNavigator.openBookDetailPageFinal(it.getContext(), dataModel)
            }, 1)
            if (!dataModel.isShown) {
                // The listener removes itself on its first pre-draw pass. The inner isShown check
                // makes "show_book_cover" report only once per data model, and returning true lets
                // the draw go ahead.
                viewHolder.itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        viewHolder.itemView.viewTreeObserver.removeOnPreDrawListener(this)
                        if (!dataModel.isShown) {
                            dataModel.isShown = true
                            viewHolder.reportBookClick("show_book_cover", dataModel, position)
                        }
                        return true
                    }
                })
            }
        }

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val coverView = v.findViewById<BookCoverView>(R.id.book_cover)
            val bookNameView = v.findViewById<TextView>(R.id.tv_book_name)
            val bookInfoView = v.findViewById<TextView>(R.id.tv_book_info)
            val bookDesView = v.findViewById<TextView>(R.id.tv_book_des)


            /**
             * Builds per-book params on a fresh Params filled from filteredRecord, so the page
             * record itself is not changed by these reports.
             */
            fun reportBookClick(
                event: String,
                dataModel: ItemDataModel,
                position: Int
            ) {
                val params = Params()
                params.putAll(filteredRecord)
                params["book_id"] = dataModel.bookId
                params["genre"] = dataModel.genre
                params["recommend_reason"] = "common"
                // Rank is one-based: the item at adapter position 0 reports rank "1".
                params["rank"] = (position + 1).toString()
                params["recommend_info"] = recommendInfo
                // comic_type is added only for comic items, with the show type first converted
                // through flipComicShowType.
                if (dataModel.isComic) {
                    params["comic_type"] =
                        flipComicShowType(dataModel.comicShowType)
                }
                ReportManager.reportEvent(event, params)
            }
        }
    }
}
