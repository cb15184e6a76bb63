/*
 * Builds a landing-page list of recommended books under a collapsing app bar, with an optional
 * discover button that fades as the list scrolls. The fragment reads the book id and page record
 * from its arguments in onCreate, then sets up the bar, the list and its decorations in
 * onViewCreated, and fills the adapter from the subclass's getRecommendCell. Each RecommendItem
 * links to its neighbours. When expanding is enabled, a tap on an item's collapsed abstract grows
 * that row with value and spring animations to show the full abstract and a Read More area, and
 * tapping the text again shrinks it. Report extras come from getFilterPageRecord.
 */
package com.fenrivel.novel.feature.bookreader.recommend

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.recyclerview.widget.RecyclerView
import app.anim.CubicBezierInterpolator
import app.book.model.ItemDataModel
import app.bookend.plan.PlanSource
import app.talvetix.cell.BaseCellModel
import app.talvetix.cell.BookListCell
import app.config.model.CommentDialogConfig
import app.image.ClickObservables
import app.image.ScreenUtils
import app.monitor.util.MonitorUtils
import app.navigation.AppNavigator
import app.player.callback.AppUtils
import app.player.callback.getAndClearTag
import app.player.callback.setClickWithFeedback
import app.reader.bookend.RecommendAnimHelper
import app.reader.recommend.AppBarOffsetListener
import app.reader.recommend.BackClickListener
import app.reader.recommend.BookExposureListener
import app.reader.recommend.BookStateUpdater
import app.reader.recommend.FadeAlphaListener
import app.reader.recommend.FragmentResizeListener
import app.reader.recommend.HeightCollapseListener
import app.reader.recommend.HolderDimAction
import app.reader.recommend.HolderRestoreAction
import app.reader.recommend.RecommendBookClickListener
import app.reader.recommend.ReloadClickListener
import app.reader.recommend.ScrollToPositionListener
import app.reader.recommend.TrendingAnimationEndListener
import app.reader.recommend.ViewHolderResizeListener
import analytics.event.Params
import app.report2.PageRecorder
import app.report2.ReportManager
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.collectionSizeOrDefault
import app.settings.ssconfig.lazyUnsafe
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.fenrivel.baselib.base.AbsFragment
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager
import ebooks.reader.mytopia.bookreader.R
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply the module name, the cell with the books, and the discover-button and
 * comics-mode switches. Everything else, from layout to reporting, is shared here.
 */
@Suppress("DEPRECATION")
abstract class AbsRecommendFragment : AbsFragment() {
    /**
     * Set only in createContentView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRootView: View
    /**
     * Assigned in onCreate, either from the arguments bundle or as a fresh PageRecorder.
     * pageRecord and every report built here read it.
     */
    private lateinit var mPageRecord: PageRecorder
    /**
     * Read from the page record's recommend_type extra in onCreate, falling back to
     * PlanSource.BOOK_END_HORIZONTAL.value.
     */
    @JvmField var recommendType: String? = null
    /**
     * Created in onViewCreated and attached to recyclerView. It stays null until then.
     */
    protected var adapter: RecommendAdapter? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Emptied by clearViewCache when the view is destroyed.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Taken from the book_id argument and written into the page record as from_id.
     */
    @JvmField var bookId: String = ""
    @JvmField var expandState: ExpandState = ExpandState.EXPANDED // 简介展开状态

    // 简介展开状态
    enum class ExpandState { EXPANDED, COLLAPSED, INTERNED }

    // 用于存储展开/收起的总开关
    @JvmField val expandEnabled: Boolean =
        SsConfigManager.getValue("landing_page_book_expand_enable", CommentDialogConfig())
            .enable == 1

    // 关于是否展示竖直分割线
    protected val showLastDivider: Boolean = true

    /**
     * Runs the alpha animations that hide and show the discover button from the scroll listener.
     */
    private val fadeHelper = RecommendAnimHelper()

    /**
     * Inflates fragment_bookend_recommend without attaching it to container, keeps it in mRootView
     * and returns it as the content view.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(safeContext).inflate(
            R.layout.fragment_bookend_recommend,
            container,
            false
        )
        mRootView = view
        return mRootView
    }

    /**
     * Exposes mPageRecord, so the lateinit rule applies: any access before onCreate throws.
     */
    val pageRecord: PageRecorder get() = mPageRecord

    /**
     * 获取过滤后的页面记录
     */
    fun getFilterPageRecord(): PageRecorder {
        // Keeps only the listed tracking keys from the page record via pick, then tags the result
        // with page_type landing_page. Every report here uses this filtered record rather than the
        // full one.
        return pageRecord.pick(
            "tab_name", "module_name", "from_id", "from_book_id", "from_group_id",
            "order", "category_name", "from_genre", "reader_end_module_name",
            "category_book_status", "category_dimension", "detail_category_name",
            "detail_category_rank", "source", "label_hot"
        ).apply {
            extraInfo.put("page_type", "landing_page")
        }
    }

    /**
     * Reports eventName with extras built from the filtered page record.
     */
    fun reportEvent(eventName: String) {
        ReportManager.reportEvent(eventName, AppUtils.buildReportExtras(getFilterPageRecord()))
    }

    /**
     * Opens the book end page through AppNavigator with the argument "0". Subclasses may override
     * it.
     */
    open fun reportShow() {

        AppNavigator.openBookEndPage(
            safeContext, "0"
        )
    }

    /**
     * Must run before any reporting, because it builds the page record that getFilterPageRecord
     * and the adapter read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString with a default returns "" for a missing key, so the null branch is reached
        // only when arguments itself is null. In that case bookId keeps its empty default.
        arguments?.getString("book_id", "").also {
            if (it != null) {
                bookId = it
            }
        }
        // If the arguments carry no page record, an empty PageRecorder is used so that later
        // extraInfo writes still work.
        mPageRecord = AppUtils.getPageRecordFromBundle(arguments) ?: PageRecorder()
        recommendType =
            mPageRecord.getExtraAs("recommend_type", PlanSource.BOOK_END_HORIZONTAL.value)

        // getModuleName is called from onCreate, so subclass implementations must not depend on
        // views or on state set later in the lifecycle.
        mPageRecord.extraInfo.put("module_name", getModuleName())
        mPageRecord.extraInfo.put("from_id", bookId)

    }

    /**
     * The value is stored as module_name and passes through the filter into every report.
     */
    protected abstract fun getModuleName(): String

    /**
     * The order of steps matters. The list, the discover button and the app bar are set up first.
     * The method then returns early when there is no usable cell, which leaves the list empty and
     * the toolbar title unset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // findViewInRoot looks views up from the inflated root. Each lookup here may return null,
        // so every use is null-safe.
        recyclerView = findViewInRoot(R.id.rv_book_list)

        // The back icon closes through BackClickListener, which receives this fragment.
        val ivClose = findViewInRoot<ImageView>(R.id.iv_back)
        ivClose?.setOnClickListener(BackClickListener(this@AbsRecommendFragment))

        // The go_discover container stays at its layout visibility unless showDiscoverButton is
        // true and btn_go_discover exists.
        val goDiscoverBtn = findViewInRoot<View>(R.id.go_discover)
        if (showDiscoverButton()) {
            findViewInRoot<TextView>(R.id.btn_go_discover)?.run {
                this.setOnClickListener(ReloadClickListener(this@AbsRecommendFragment))
                goDiscoverBtn?.visibility = View.VISIBLE
            }
        }

        val collapsingToolbarLayout: CollapsingToolbarLayout? =
            findViewInRoot(R.id.collapslayout)

        // The app bar grows by the status bar height and the title bar is pushed down by the same
        // amount, so the header keeps its height below the status bar. For example, a 72px status
        // bar adds 72px to the bar and sets a 72px top margin.
        val statusHeight = ScreenUtils.getStatusBarHeight(context)
        val appBarLayout: AppBarLayout? = findViewInRoot(R.id.app_bar_layout)
        val ivTitle: ImageView? = findViewInRoot(R.id.iv_title)

        // The app bar's offset changes are passed to AppBarOffsetListener together with ivTitle.
        appBarLayout?.let {
            val layoutParams = it.layoutParams
            layoutParams.height += statusHeight
            appBarLayout.layoutParams = layoutParams
            appBarLayout.addOnOffsetChangedListener(
                AppBarOffsetListener(
                    this@AbsRecommendFragment,
                    ivTitle
                )
            )
        }


        // Picks one of the three title bar backgrounds at random each time the view is created,
        // since (1..3).random() is inclusive at both ends.
        val titleBarDrawableRes =
            when ((1..3).random()) {
                1 -> ebooks.reader.mytopia.R.drawable.bg_landing_title_bar_1
                2 -> ebooks.reader.mytopia.R.drawable.bg_landing_title_bar_2
                else -> ebooks.reader.mytopia.R.drawable.bg_landing_title_bar_3
            }

        ivTitle?.setImageResource(titleBarDrawableRes)
        // The cast assumes the title bar sits in a parent whose layout params are
        // MarginLayoutParams. Any other type throws a ClassCastException here.
        findViewInRoot<View?>(R.id.title_bar)?.let {
            val layoutParams = it.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusHeight
            it.layoutParams = layoutParams
        }

        // The whole list setup runs only when rv_book_list was found. Otherwise nothing below,
        // including the title, is applied.
        recyclerView?.apply {
            layoutManager = SlowScrollLinearLayoutManager(
                this@AbsRecommendFragment.context,
                RecyclerView.VERTICAL,
                false
            )

            // The adapter is stored on the fragment first so that the lines below and the click
            // listeners can reach it by the fragment's name.
            this@AbsRecommendFragment.adapter = RecommendAdapter()
            // Uses separate drawables for the space between items, before the first item and after
            // the last item. Because showLastDivider is true, the last gap uses the _104 drawable
            // rather than _24.
            val divider = DividerItemDecorationFixed(this@AbsRecommendFragment.context, RecyclerView.VERTICAL)
            // The drawables are set only when context is non-null. The decoration is added either
            // way.
            this@AbsRecommendFragment.context?.let {
                divider.setDrawable(ContextCompat.getDrawable(it, ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_16))
                divider.setStartDivider(ContextCompat.getDrawable(it, ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_24))
                divider.setLastDivider(
                    if (showLastDivider) {
                        ContextCompat.getDrawable(it, ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_104)
                    } else {
                        ContextCompat.getDrawable(it, ebooks.reader.mytopia.R.drawable.vertical_divider_transparent_24)
                    }
                )
            }
            addItemDecoration(divider)
            adapter = this@AbsRecommendFragment.adapter

            // The scroll listener is attached only when the discover button is shown, because it
            // exists only to fade that button.
            if (showDiscoverButton()) {
                recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // When scrolling down and more content remains, the button fades out over
                        // 100 ms. When the list can no longer scroll down, meaning it reached the
                        // end, the button fades back in.
                        if (dy > 0) {
                            if (recyclerView.canScrollVertically(dy)) {
                                fadeHelper.hideWithAnimation(
                                    goDiscoverBtn,
                                    AlphaAnimation(1.0f, 0.0f).apply {
                                        duration = 100
                                        interpolator = DecelerateInterpolator()
                                    }
                                )
                            } else {
                                fadeHelper.showWithAnimation(
                                    goDiscoverBtn,
                                    AlphaAnimation(0.0f, 1.0f).apply {
                                        startTime = 300
                                    }
                                )
                            }
                        } else if (dy < 0) {
                            // Any upward scroll hides the button with the same 100 ms fade.
                            fadeHelper.hideWithAnimation(
                                goDiscoverBtn,
                                AlphaAnimation(1.0f, 0.0f).apply {
                                    duration = 100
                                    interpolator = DecelerateInterpolator()
                                }
                            )
                        }
                        super.onScrolled(recyclerView, dx, dy)
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                        // Once scrolling stops, the button is shown again whatever the direction
                        // was. Each gesture therefore hides it while moving and brings it back at
                        // rest.
                        if (state == RecyclerView.SCROLL_STATE_IDLE) {
                            fadeHelper.showWithAnimation(
                                goDiscoverBtn,
                                AlphaAnimation(0.0f, 1.0f).apply {
                                    startTime = 300
                                }
                            )
                        }
                        super.onScrollStateChanged(recyclerView, state)
                    }
                })
            }

            // Only a BookListCell with a non-empty bookList fills the list. The return leaves
            // onViewCreated entirely, because apply is inline, so the title below is skipped too.
            val cell = getRecommendCell()
            if (cell == null || cell !is BookListCell || MonitorUtils.isEmptyCollection(cell.bookList)) {
                return
            }

            // These values become the adapter's recommendInfo, which trackBookClick sends as
            // recommend_info.
            val extrasForListener = mapOf(
                "channel_id" to cell.channelId.toString(),
                "request_id" to cell.requestId
            )

            this@AbsRecommendFragment.adapter?.run {
                val books = cell.bookList
                // Clears the old items so that a repeated onViewCreated does not append
                // duplicates.
                items.clear()
                // Builds a doubly linked chain over the books in order. For books A, B, C, A has
                // previous null, B has previous A, and C has previous B. A.next becomes B and
                // B.next becomes C when each successor is created, and C.next stays null.
                var previous: RecommendItem? = null
                val mappedItems = books.mapTo(ArrayList(books.size)) { book ->
                    RecommendItem(book, previous).also {
                        previous?.next = it
                    }.also {
                        previous = it
                    }
                }
                // notifyDataSetChanged is used because the entire list is replaced at once.
                items.addAll(mappedItems)

                recommendInfo = extrasForListener
                notifyDataSetChanged()
            }

            // Strips only the <b>, </b>, <i> and </i> tags from the cell name. For example,
            // "<b>Top</b> picks" becomes "Top picks". Other markup stays in the title.
            val title =
                cell.cellName.replace("<b>", "").replace("</b>", "").replace("<i>", "")
                    .replace("</i>", "")

            collapsingToolbarLayout?.run {
                this.title = title
            }
        }
    }

    /**
     * One row's state. It links to its neighbours and keeps measuredHeight at -1 until a positive
     * height is recorded, since the expand code only trusts values above 0.
     */
    class RecommendItem(
        @JvmField val book: ItemDataModel,
        var previous: RecommendItem?,
        @JvmField var measuredHeight: Float = -1f
    ) {

        /**
         * Null for the last item. showCollapsedAbstract uses this to decide whether the divider
         * below an expanded row is shown.
         */
        @JvmField var next: RecommendItem? = null

        // 收起回调
        var toggleListener: ((RecommendItem, Boolean, Boolean) -> Unit)? = null
        /**
         * Set only through setItemExpanded. onBindViewHolder reads it to choose between the
         * collapsed and expanded layout after recycling.
         */
        var expanded: Boolean = false
    }

    /**
     * Binds RecommendItems to one layout per row. Its holders run the expand and collapse
     * animations and the click reporting, using the fragment's page record.
     */
    inner class RecommendAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Replaced wholesale in onViewCreated. Positions index straight into this list.
         */
        @JvmField val items = mutableListOf<RecommendItem>()

        /** The fragment this adapter belongs to, as the item scroll listener reads it. */
        @JvmField val fragment: AbsRecommendFragment = this@AbsRecommendFragment

        /**
         * Holds channel_id and request_id from the cell, or null until onViewCreated fills it.
         */
        var recommendInfo: Map<String, String?>? = null

        // Create new views (invoked by the layout manager)
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // 根据展开开关选择不同布局
            val layoutId =
                if (expandEnabled) R.layout.item_recommend_singlebook_expand else R.layout.item_recommend_singlebook
            // Every holder uses the same layout for the life of the fragment, because
            // expandEnabled is fixed when the fragment is constructed.
            val view =
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return ViewHolder(view)
        }

        // Replace the contents of a view (invoked by the layout manager)
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates this inner ViewHolder.
            val viewHolder = holder as ViewHolder
            val recommendItem = items[position]
            val book = recommendItem.book

            // 重置条目根布局高度为自适应
            val coverContainer =
                viewHolder.getTrendingRoot()
            // Resets the row root to WRAP_CONTENT because the expand and collapse animations leave
            // fixed pixel heights on recycled holders.
            viewHolder.setViewHeight(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                coverContainer
            )

            // Binds the cover with empty extras, and its alpha is reset to 1 further down so that
            // a dimmed recycled cover does not carry over.
            viewHolder.bookCover?.bindBook(
                book,
                BookCoverView.ExtrasData(),
                true
            )
            // In comics mode every cover gets a label saying comics or novels, according to
            // book.isComic().
            if (isComicsMode()) {
                val isComic = book.isComic()
                val labelResId = if (isComic) {
                    ebooks.reader.mytopia.R.string.common_comics
                } else {
                    ebooks.reader.mytopia.R.string.common_novels
                }
                val label = BaseApplication.getContext().getString(labelResId)
                viewHolder.bookCover?.updateComicLabel(
                    true, false,
                    label
                )
            }



            // 计算标题宽度
            val paint = viewHolder.bookNameView.paint
            // The title's pixel width sets the abstract's line budget. For example, on a 1080px
            // screen where dpToPx(136) gives 408px, titleMaxWidth is 672px, so a 700px title
            // leaves the abstract 2 lines while a 600px title allows 3.
            val textWidth = paint.measureText(book.bookName)
            val maxWidth = viewHolder.titleMaxWidth

            viewHolder.bookDescView.maxLines = if (textWidth <= maxWidth) 3 else 2
            viewHolder.bookNameView?.text = book.bookName
            viewHolder.bookInfoView?.text = book.recommendInfo
            viewHolder.bookDescView?.text = book.abstractInfo
            viewHolder.bookCover?.setBookCoverAlpha(1f)


            // 统一使用 expanded 字段控制 UI
            if (recommendItem.expanded) {
                // An item already expanded is rebuilt in its expanded form with the smaller 50x71
                // dp cover.
                viewHolder.showCollapsedAbstract(recommendItem, position)
                viewHolder.setCoverSize(50f, 71f)
            } else {
                // Otherwise the row is bound collapsed with the larger 80x114 dp cover, and the
                // expand tap handler is wired up.
                viewHolder.bindExpandableAbstract(recommendItem, position)
                viewHolder.setCoverSize(80f, 114f)
            }

            // 注册 toggle 监听，统一入口
            recommendItem.toggleListener = BookStateUpdater(recommendItem, viewHolder)

            viewHolder.itemView.apply {
                // The click listener gets the fragment, the book, its position, the holder and
                // this adapter. The trailing 1 is passed through to setClickWithFeedback.
                setClickWithFeedback(RecommendBookClickListener(this@AbsRecommendFragment, book, position, viewHolder, this@RecommendAdapter), 1)
            }

            // A pre-draw exposure listener is attached only to books whose flag is false. Books
            // with the flag set get no new exposure listener.
            if (!book.flag) {
                viewHolder.itemView.viewTreeObserver.addOnPreDrawListener(
                    BookExposureListener(book, viewHolder, position)
                )
            }
        }

        // Return the size of your dataset (invoked by the layout manager)
        override fun getItemCount() = items.size

        /**
         * Holds the row's views, many looked up lazily because they exist only in the expandable
         * layout. It also keeps expandFlag, readMoreShown and the started animators, which
         * together describe which abstract layout the row is showing.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /** The adapter this holder belongs to, as the item scroll listener reads it. */
            @JvmField val adapter: RecommendAdapter = this@RecommendAdapter
            /**
             * lazyUnsafe lookups run only on first use, so views missing from the plain layout are
             * never looked up unless expansion code reaches them.
             */
            private val endMaskView by lazyUnsafe { itemView.findViewById<View>(R.id.view_end_mask) }

            //展开和收起简介文案的控件
            val expandDescLazy = lazyUnsafe { itemView.findViewById<TextView>(R.id.tv_book_des_expand) }
            /**
             * Its visibility follows expandEnabled in bindExpandableAbstract, and it is the view
             * whose throttled clicks start the expansion.
             */
            private val clickAreaLazy = lazyUnsafe { itemView.findViewById<View>(R.id.view_click_area) }
            private val shrinkContainerLazy = lazyUnsafe { itemView.findViewById<View>(R.id.shrink_abstract_container) }
            /**
             * Reading this inflates the read_more_container stub on first access. Later reads
             * return the same inflated view.
             */
            private val readMoreLazy =
                lazyUnsafe { itemView.findViewById<ViewStub>(R.id.read_more_container).inflate() }
            /**
             * setReadMoreVisible works on this divider view, not on the Read More area.
             */
            private val dividerLazy = lazyUnsafe { itemView.findViewById<View>(R.id.divider_split_line) }

            //展开和收起简介文案的控件内部的箭头
            private val arrowLazy = lazyUnsafe { itemView.findViewById<View>(R.id.iv_unlimited_right_arrow) }

            // 条目根布局
            val trendingRootLazy = lazyUnsafe { itemView.findViewById<ConstraintLayout>(R.id.trending_root) }

            /*初始为true,表示描述内容在组件最底部*/
            var expandFlag = true

            // 使用设备分辨率动态计算标题最大宽度
            val titleMaxWidth: Int =
                ScreenUtils.getScreenWidth(context) - AppUtils.dpToPx(
                    BaseApplication.getContext(),
                    136
                )
            /**
             * These are looked up eagerly because every bind uses them, in both layouts.
             */
            val bookCover = itemView.findViewById<BookCoverView>(R.id.book_cover)
            val bookNameView = itemView.findViewById<TextView>(R.id.tv_book_name)
            val bookInfoView = itemView.findViewById<TextView>(R.id.tv_book_info)
            val bookDescView = itemView.findViewById<TextView>(R.id.tv_book_des)
            /**
             * True while the row shows the full abstract. bindExpandableAbstract uses it to hide
             * the expanded views when rebinding collapsed.
             */
            private var readMoreShown = false
            /**
             * Every animator and spring started by this holder is added here. The set is emptied
             * at the start of each expand or collapse.
             */
            private val animators = mutableSetOf<Any>()

            /**
             * 动态设置封面容器尺寸（单位：dp）
             * @param widthDp 目标宽度（单位：dp）
             * @param heightDp 目标高度（单位：dp）
             */
            fun setCoverSize(widthDp: Float, heightDp: Float) {
                // Does nothing when the cover's params are not ConstraintLayout params. Both sizes
                // are converted from dp on each call.
                bookCover?.let { container ->
                    val layoutParams = container.layoutParams as? ConstraintLayout.LayoutParams
                    layoutParams?.apply {
                        width = AppUtils.dpToPx(BaseApplication.getContext(), widthDp)
                        height = AppUtils.dpToPx(BaseApplication.getContext(), heightDp)
                    }?.also {
                        container.layoutParams = it
                    }
                }
            }

            // 获取控件的屏幕坐标
            fun getScreenBounds(view: View): Rect {
                // Turns the view's on-screen position and size into a Rect. For example, a 200x300
                // view at (40, 600) gives Rect(40, 600, 240, 900).
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                return Rect(
                    location[0], 
                    location[1], 
                    location[0] + view.width, 
                    location[1] + view.height
                )
            }

            /**
             * expandFlag records which of the two constraint sets was applied last, so a repeated
             * call with the same target skips rebuilding constraints.
             */
            @Suppress("NewApi")
            fun applyDescLayout(enableBottom: Boolean) {
                // The first branch runs only when enableBottom is true and expandFlag is false.
                // Every other call goes to the else branch.
                if (enableBottom && !expandFlag) {
                    // Places the full abstract 83dp below the root's top, which matches the final
                    // value of the margin spring in bindExpandableAbstract.
                    val descTopMarginDp = 83
                    val set = ConstraintSet()
                    set.clone(getTrendingRoot())
                    set.connect(
                        R.id.tv_book_des_expand,
                        ConstraintSet.TOP,
                        R.id.trending_root,
                        ConstraintSet.TOP
                    )
                    set.setMargin(
                        R.id.tv_book_des_expand,
                        ConstraintSet.TOP,
                        AppUtils.dpToPx(context, descTopMarginDp.toFloat())
                    )
                    // Centres the right-hand column on the cover and releases the cover's bottom
                    // constraint, so the root's height can grow past the cover.
                    set.connect(
                        R.id.right_container,
                        ConstraintSet.TOP,
                        R.id.book_cover,
                        ConstraintSet.TOP
                    )
                    set.connect(
                        R.id.right_container,
                        ConstraintSet.BOTTOM,
                        R.id.book_cover,
                        ConstraintSet.BOTTOM
                    )
                    set.connect(R.id.book_cover, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM)
                    set.applyTo(getTrendingRoot())
                    // Marks the top-anchored abstract layout as the one applied.
                    expandFlag = true
                } else {
                    // Rebuilds constraints only if the top-anchored layout was applied last. In
                    // either case the flag ends up false.
                    if (expandFlag) {
                        // In this layout the abstract sits 12dp below the cover, and both the
                        // cover and the right column are pinned to the root's top and bottom.
                        val descTopMarginDp = 12
                        val set = ConstraintSet()
                        set.clone(getTrendingRoot())
                        set.connect(
                            R.id.tv_book_des_expand,
                            ConstraintSet.TOP,
                            R.id.book_cover,
                            ConstraintSet.BOTTOM
                        )
                        set.connect(
                            R.id.book_cover,
                            ConstraintSet.TOP,
                            R.id.trending_root,
                            ConstraintSet.TOP
                        )
                        set.connect(
                            R.id.book_cover,
                            ConstraintSet.BOTTOM,
                            R.id.trending_root,
                            ConstraintSet.BOTTOM
                        )
                        set.connect(
                            R.id.right_container,
                            ConstraintSet.TOP,
                            R.id.trending_root,
                            ConstraintSet.TOP
                        )
                        set.connect(
                            R.id.right_container,
                            ConstraintSet.BOTTOM,
                            R.id.trending_root,
                            ConstraintSet.BOTTOM
                        )
                        set.setMargin(
                            R.id.tv_book_des_expand,
                            ConstraintSet.TOP,
                            AppUtils.dpToPx(context, descTopMarginDp.toFloat())
                        )
                        set.applyTo(getTrendingRoot())
                    }
                    expandFlag = false
                }
            }

            /**
             * Sets the divider's top margin to 16dp and shows or hides it. When needAnimator is
             * true and this call just turned a visible divider GONE, the margin then animates from
             * 16dp to 0 over 250 ms.
             */
            fun setReadMoreVisible(visible: Boolean, needAnimator: Boolean) {
                // findViewById can return null here, for example in the plain layout, so the
                // method returns silently.
                val readMoreView = dividerLazy.value ?: return
                // Captured before visibility changes so that only a real transition to GONE
                // triggers the animation.
                val oldVisibility = readMoreView.visibility

                readMoreView.run {
                    val layoutParams = this.layoutParams as? ConstraintLayout.LayoutParams
                    layoutParams?.apply {
                        topMargin = AppUtils.dpToPx(context, 16f)
                    }?.also {
                        this.layoutParams = it
                    }
                    visibility = if (visible) View.VISIBLE else View.GONE
                }

                if (needAnimator && oldVisibility != readMoreView.visibility && readMoreView.visibility == View.GONE) {
                    ValueAnimator.ofFloat(AppUtils.dpToPx(context, 16f).toFloat(), 0f)
                        .apply {
                            addUpdateListener {
                                val margin = animatedValue as Float
                                readMoreView.run {
                                    val layoutParams =
                                        this.layoutParams as? ConstraintLayout.LayoutParams
                                    layoutParams?.apply {
                                        topMargin = margin.toInt()
                                    }?.also {
                                        this.layoutParams = it
                                    }
                                }
                            }
                            animators.add(this)
                            duration = 250
                            interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                            start()
                        }
                }
            }

            /**
             * Changes expanded only when it differs from the requested state. Repeated calls with
             * the same value leave it as is.
             */
            private fun setItemExpanded(item: RecommendItem, expand: Boolean) {
                if (expand && !item.expanded) {
                    item.expanded = true
                } else if (!expand && item.expanded) {
                    item.expanded = false
                }
            }

            // 绑定可展开的简介（收起形态）
            @SuppressLint("CheckResult")
            fun bindExpandableAbstract(item: RecommendItem, position: Int) {

                // Puts the abstract back below the cover before the collapsed container is shown.
                applyDescLayout(false)
                // 显示折叠容器
                shrinkContainerLazy.value.visibility = View.VISIBLE

                // 处理展开功能开关
                if (expandEnabled) {
                    // 显示折叠容器和相关UI
                    arrowLazy.value.visibility = View.VISIBLE
                    // With expanding enabled, the arrow, end mask and click area are shown, and
                    // taps on the click area start the expansion.
                    endMaskView.visibility = View.VISIBLE
                    clickAreaLazy.value.visibility = View.VISIBLE

                    // throttleFirst lets the first tap through and drops further taps for 500 ms,
                    // so a double tap cannot start two expansions.
                    ClickObservables.clicks(getClickAreaView())
                        .throttleFirst(500L, TimeUnit.MILLISECONDS)
                        .subscribe {
                            // Acts only while the item is collapsed. The report uses rank position
                            // + 1, so the first row reports rank 1.
                            if (!item.expanded) {
                                val book = item.book
                                val extras = AppUtils.buildReportExtras(getFilterPageRecord())
                                extras.put("rank", position + 1)
                                extras.put("genre", book.genre)
                                extras.put("book_id", book.bookId)
                                ReportManager.reportEvent("click_book_more", extras) // 埋点上报

                                // Empties the tracked set before the new expansion adds its own
                                // animators.
                                animators.clear()
                                // The expand animation starts from a fixed 130dp row height rather
                                // than the row's current height.
                                val startHeight = AppUtils.dpToPx(context, 130f)
                                // The expanded views and layout are applied first so that
                                // measuring the root below includes the full abstract.
                                showCollapsedAbstract(item, position)

                                // 优先使用已记录的高度，否则按屏幕宽度测量根布局
                                val expandedHeight = item.measuredHeight.takeIf { it > 0f }
                                    ?: getTrendingRoot().let { root ->
                                        val heightPixels = root.resources.displayMetrics.heightPixels
                                        // Measures the root at exactly the screen width with an
                                        // unbounded height, so its measuredHeight is the natural
                                        // height of the expanded content.
                                        root.measure(
                                            View.MeasureSpec.makeMeasureSpec(
                                                root.resources.displayMetrics.widthPixels,
                                                View.MeasureSpec.EXACTLY
                                            ),
                                            View.MeasureSpec.makeMeasureSpec(
                                                heightPixels,
                                                View.MeasureSpec.UNSPECIFIED
                                            )
                                        )
                                        root.measuredHeight.toFloat()
                                    }

                                // Sets the row to 130dp before the height spring starts. The
                                // spring reads its start value from layoutParams.height, so it
                                // grows from 130dp to expandedHeight.
                                setViewHeight(startHeight, getTrendingRoot())

                                // 展开文案初始位置与原描述文案对齐
                                val descViewRect = getScreenBounds(bookDescView)
                                // The full abstract starts at the short abstract's offset from the
                                // cover top. For example, if the short text is at y 900 and the
                                // cover at y 700, it starts 200px down and springs to 83dp.
                                val bookCoverRect = getScreenBounds(bookCover)
                                val targetMarginTop = descViewRect.top - bookCoverRect.top
                                val expandDescView = getExpandDescView()

                                // Runs 0 to 30 over 250 ms, and each frame is handed to
                                // ViewHolderResizeListener with this holder and the fragment.
                                ValueAnimator.ofFloat(0f, 30f).apply {
                                    addUpdateListener(
                                        ViewHolderResizeListener(
                                            this@ViewHolder,
                                            this@AbsRecommendFragment
                                        )
                                    )
                                    animators.add(this)
                                    duration = 250
                                    interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                                    start()
                                }

                                // 透明度0-1
                                ObjectAnimator.ofFloat(
                                    expandDescView,
                                    View.ALPHA,
                                    0f,
                                    1f
                                ).apply {
                                    animators.add(this)
                                    duration = 350
                                    interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                                    // When the 350 ms fade-in of the full abstract ends,
                                    // ScrollToPositionListener is called for this holder and
                                    // position.
                                    addListener(ScrollToPositionListener(null, true, this@ViewHolder, position))
                                    start()
                                }

                                // Spring property that reads and writes the view's
                                // ConstraintLayout top margin in pixels. The getter uses a hard
                                // cast, but setValue skips other params types.
                                val marginTop = object : FloatPropertyCompat<View>("margin_top") {
                                    override fun getValue(view: View): Float {
                                        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                                        return layoutParams.topMargin.toFloat()
                                    }

                                    override fun setValue(view: View, value: Float) {
                                        view.run {
                                            val layoutParams = this.layoutParams as? ConstraintLayout.LayoutParams
                                            layoutParams?.apply {
                                                topMargin = value.toInt()
                                            }?.also {
                                                this.layoutParams = it
                                            }
                                        }
                                    }
                                }

                                // Spring property for the row height. It goes through
                                // setViewHeight, which also forces MATCH_PARENT width on every
                                // frame.
                                val viewHeightWrapper = object : FloatPropertyCompat<View>("view_height") {
                                    override fun getValue(view: View): Float {
                                        return view.layoutParams.height.toFloat()
                                    }

                                    override fun setValue(view: View, value: Float) {
                                        // Spring values are floats, so each frame truncates to
                                        // whole pixels.
                                        setViewHeight(value.toInt(), view)
                                    }
                                }

                                // Sets the start margin before the spring starts, so the spring
                                // reads this value as its starting point.
                                expandDescView.run {
                                    val layoutParams = this.layoutParams
                                    (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                        topMargin = targetMarginTop
                                    }?.also {
                                        this.layoutParams = it
                                    }
                                }

                                // Springs the root height to expandedHeight with stiffness 300 and
                                // damping 0.75. A damping ratio below 1 lets it overshoot slightly
                                // before settling.
                                SpringAnimation(getTrendingRoot(), viewHeightWrapper, expandedHeight).apply {
                                    animators.add(this)
                                    spring.stiffness = 300f
                                    spring.dampingRatio = 0.75f
                                    setStartVelocity(0f)
                                    // When the height spring ends, TrendingAnimationEndListener is
                                    // called with this holder and item.
                                    addEndListener(TrendingAnimationEndListener(this@ViewHolder, item))
                                    start()
                                }

                                // Springs the full abstract's top margin from its aligned start to
                                // 83dp with the same stiffness and damping as the height spring.
                                SpringAnimation(
                                    expandDescView,
                                    marginTop,
                                    AppUtils.dpToPx(context, 83f) * 1.0f
                                ).apply {
                                    animators.add(this)
                                    spring.stiffness = 300f
                                    spring.dampingRatio = 0.75f
                                    setStartVelocity(0f)
                                    start()
                                }
                            }
                        }
                } else {
                    // With expanding disabled, the arrow, mask and click area are hidden, so the
                    // row only shows the short abstract.
                    arrowLazy.value.visibility = View.GONE
                    endMaskView.visibility = View.GONE
                    clickAreaLazy.value.visibility = View.GONE
                }
                // A holder recycled from an expanded row still shows the full abstract and Read
                // More, so both are hidden.
                if (readMoreShown) {
                    getExpandDescView().visibility = View.GONE
                    getReadMoreView().visibility = View.GONE
                }
                // Calls getAndClearTag on the tag id that showCollapsedAbstract sets to true.
                getTrendingRoot().getAndClearTag<Boolean>(ebooks.reader.mytopia.R.id.item_view_click_always_abstract)
                // 重置展开状态
                setItemExpanded(item, false)
                // Together with setItemExpanded(false), this leaves the item and the holder both
                // in the collapsed state.
                readMoreShown = false
            }

            // 展示完整简介与 Read More 区域
            fun showCollapsedAbstract(item: RecommendItem, position: Int) {
                // Shows the full abstract, the Read More area and the divider, wires the collapse
                // and Read More taps, and marks the item expanded. It is called both on a tap and
                // on rebinding an expanded item.
                val book = item.book
                val expandView = getExpandDescView()

                // Anchors the abstract to the row's top so the row can grow below the cover.
                applyDescLayout(true)

                // Alpha is reset to 1 because the collapse fade can leave these views transparent
                // on a reused holder.
                getReadMoreView().alpha = 1f
                expandView.alpha = 1f

                // The divider is shown only when a next item exists, and without the margin
                // animation.
                setReadMoreVisible(item.next != null, needAnimator = false)
                // The previous item's listener is called with (true, false), so the row above can
                // update its own state when this one opens.
                item.previous?.let { prev ->
                    prev.toggleListener?.invoke(prev, true, false)
                }

                // 隐藏折叠控件容器（区别于展开时）
                getArrowView().visibility = View.GONE
                getClickAreaView().visibility = View.GONE

                // 显示展开态专属内容并赋值
                expandView.text = book.abstractInfo
                // Hides the short abstract container so that only the full text is shown.
                getShrinkContainer().visibility = View.GONE
                expandView.visibility = View.VISIBLE

                if (item.next != null) {
                    dividerLazy.value?.visibility = View.VISIBLE
                }
                // Reading getReadMoreView inflates the stub if needed, so this also creates the
                // Read More area on first expansion.
                getReadMoreView().visibility = View.VISIBLE
                // Marks the root with the tag id that bindExpandableAbstract later passes to
                // getAndClearTag.
                getTrendingRoot().setTag(ebooks.reader.mytopia.R.id.item_view_click_always_abstract, true)

                // Tapping the full abstract collapses the row. HolderDimAction and
                // HolderRestoreAction are passed as the feedback callbacks.
                expandView.setClickWithFeedback(
                    View.OnClickListener {
                        // Acts only while the item is expanded, so a tap that arrives after
                        // collapsing does nothing.
                        if (item.expanded) {
                            setItemExpanded(item, false)
                            getShrinkContainer().visibility = View.VISIBLE
                            animators.clear()

                            // The previous item's listener is called with (false, true) as this
                            // row closes, the opposite pair to the one sent when it opened.
                            item.previous?.let { prev ->
                                prev.toggleListener?.invoke(
                                    prev,
                                    false,
                                    true
                                )
                            }

                            // Puts the abstract back below the cover before the collapse
                            // animations run.
                            applyDescLayout(false)

                            // Runs 30 to 0 over 250 ms with FragmentResizeListener, the reverse of
                            // the 0-to-30 expand animation.
                            ValueAnimator.ofFloat(30f, 0f).apply {
                                addUpdateListener(
                                    FragmentResizeListener(
                                        this@ViewHolder,
                                        this@AbsRecommendFragment
                                    )
                                )
                                animators.add(this)
                                duration = 250
                                interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                                start()
                            }
                            // Runs 1 to 0 over 180 ms, and each frame goes to FadeAlphaListener.
                            ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                                addUpdateListener(FadeAlphaListener(this@ViewHolder))
                                animators.add(this)
                                duration = 180
                                interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                                start()
                            }

                            // After collapsing, the divider stays visible only if the next item is
                            // itself expanded.
                            setReadMoreVisible(item.next?.expanded == true, needAnimator = false)

                            // Starts from the measured height when the row has been laid out.
                            // Otherwise it uses the height in the layout params.
                            val fromHeight = getTrendingRoot().measuredHeight.toFloat().takeIf { it > 0f }
                                ?: getTrendingRoot().layoutParams.height.toFloat()
                            // The collapsed target is 114dp, the same height as the collapsed
                            // cover. For example, a 450px row on a density-3 screen animates from
                            // 450 to 342px.
                            val collapsedPx = AppUtils.dpToPx(context, 114f).toFloat()
                            // Animates fromHeight to 114dp over 180 ms, with frames handled by
                            // HeightCollapseListener, which also receives the item and position.
                            ValueAnimator.ofFloat(fromHeight, collapsedPx).apply {
                                addUpdateListener(
                                    HeightCollapseListener(
                                        this@ViewHolder,
                                        collapsedPx,
                                        item,
                                        position
                                    )
                                )
                                animators.add(this)
                                duration = 180
                                interpolator = CubicBezierInterpolator(0.22, 1.0, 0.36, 1.0)
                                start()
                            }
                        }
                    },
                    onDim = HolderDimAction(this),
                    onRestore = HolderRestoreAction(this)
                )

                // Read More opens the book detail page, then reports click_book with click_area
                // read_more.
                getReadMoreView().setClickWithFeedback(View.OnClickListener {
                    val book = item.book
                    val position = position
                    // Adds genre, one-based rank and click_area onto the filtered record before
                    // navigating.
                    val extra = getFilterPageRecord().apply {
                        extraInfo.put("genre", book.genre)
                        extraInfo.put("rank", (position + 1))
                        extraInfo.put("click_area", "read_more")
                    }
                    AppNavigator.openBookDetail(
                        context, book.bookId, extra,
                        book.genre
                    )
                    trackBookClick("click_book", book, position, "read_more")
                }, 1)
                // Marks the item expanded last, after all views are set, so that onBindViewHolder
                // rebuilds this state after recycling.
                setItemExpanded(item, true)
                // Lets a later bindExpandableAbstract on this holder know that the expanded views
                // must be hidden.
                readMoreShown = true
            }

            // 获取展开后的描述文本控件
            fun getExpandDescView(): TextView = expandDescLazy.value

            // 获取点击区域控件
            private fun getClickAreaView(): View = clickAreaLazy.value

            // 获取Read More区域控件
            fun getReadMoreView(): View = readMoreLazy.value

            // 获取箭头按钮
            fun getArrowView(): View = arrowLazy.value

            //获取折叠容器
            private fun getShrinkContainer(): View = shrinkContainerLazy.value

            // 获取条目根布局
            fun getTrendingRoot(): ConstraintLayout = trendingRootLazy.value

            // 统一的高度设置方法
            fun setViewHeight(height: Int, view: View) {
                // Does nothing if the view has no layout params yet. Every height change here also
                // resets the width to MATCH_PARENT.
                view.layoutParams?.let {
                    it.height = height
                    it.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    view.layoutParams = it
                }
            }

            /**
             * Sends key with the filtered page record extras plus the book's fields. rank is
             * one-based and sent as a string.
             */
            fun trackBookClick(
                key: String,
                item: ItemDataModel,
                position: Int,
                area: String?
            ) {
                val extra = Params().apply {
                    putAll(AppUtils.buildReportExtras(getFilterPageRecord())
                    )
                    put("book_id", item.bookId)
                    put("genre", item.genre)
                    // recommend_reason is always "common" for clicks reported here.
                    put("recommend_reason", "common")
                    put("rank", (position + 1).toString())
                    // Sends the adapter's recommendInfo map, which is null if the list was never
                    // filled.
                    put("recommend_info", recommendInfo)
                    // click_area is added through putNonEmpty, which receives area and may be
                    // null.
                    putNonEmpty("click_area", area)
                }
                ReportManager.reportEvent(key, extra)
            }
        }
    }

    /**
     * Must return a BookListCell with books for the list to show anything. Any other result leaves
     * it empty.
     */
    protected abstract fun getRecommendCell(): BaseCellModel?
    protected abstract fun showDiscoverButton(): Boolean

    /**
     * When true, every cover in the list gets a comics or novels label.
     */
    protected abstract fun isComicsMode(): Boolean

    // 清理视图缓存
    protected open fun clearViewCache() {
        // Empties viewCache. Subclasses that override this should call super so that the map is
        // still emptied.
        viewCache.clear()
    }

    /**
     * The cache is emptied after the base class tears down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
