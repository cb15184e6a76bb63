/*
 * A reader end-of-book panel, built as an abstract FrameLayout. It shows an add-to-bookshelf
 * control for finished books or an update-reminder control for ongoing ones, a list of recommended
 * books, an optional comment view and a full-width "go discover" button. bindBookEnd drives
 * everything: it resolves book details from the cached Book or the repository, then calls
 * bindUpdateOrAddLibrary and subscribeBookStatus, picks one recommend cell and binds
 * CommonBookEndAdapter, and ends with refreshTheme. While attached, the view listens for bookshelf
 * broadcasts, bus events and special-push changes, and it drops those listeners on detach.
 * Subclasses supply inflation, theme, icons and layout flags, and formatHtmlText colours tagged
 * text with whatever currentTheme holds when it parses.
 */
package com.fenrivel.novel.widget.recommend

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ext.view.AppUtils
import app.util.CollectionUtils
import analytics.event.Params
import app.exception.ErrorCodeException
import app.report2.PageRecorder
import app.report2.ReportManager
import app.image.LocalConfig
import app.image.LogUtils2
import app.image.ScreenUtils
import app.image.ToastUtils
import app.image.ViewUtils
import app.account.AccountManager2
import app.talvetix.cell.BaseCellModel
import app.talvetix.cell.BookListCell
import app.book.model.BookCategory
import app.book.model.BookKind
import app.push.SpecialPushManager
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager
import app.book.data.BookDataRepository
import app.book.db.Book
import app.book.history.draft.BookHistoryDraft
import app.book.history.draft.BookKey
import app.widget.scheme.ServiceLocator
import app.reader.report.ReaderMonitor
import app.navigation.AppNavigator
import app.reader.bookend.BookEndLayoutListener
import app.reader.bookend.BookEndPreDrawListener
import app.reader.bookend.BookendRouteClickListener
import app.reader.bookend.BookendShelfClickListener
import app.reader.bookend.RecommendSpacingLayoutListener
import app.reader.bookend.ReturnToDiscoverClickListener
import app.reader.bookend.TitleBoldingListener
import app.reader.report2.UpdateRemindReporter
import app.comment.model.CommentActions
import alvenix.page.model.TaskInfo2
import app.settings.ssconfig.SsConfigManager
import app.novel.biz.settings.applyColorSpan
import app.novel.biz.settings.applyStyleSpan
import app.novel.biz.settings.formatNextUpdate
import app.novel.biz.settings.formatTimeSinceUpdate
import app.novel.biz.settings.getCoinText
import app.novel.biz.settings.isStatusZero
import app.config.model.FeatureEnableConfig
import app.novel.biz.settings.toShelfList
import com.ss.android.messagebus.BusProvider
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.common.adapter.ReaderRecommendAdapter
import com.fenrivel.novel.feature.coldboot.IUg
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService
import com.fenrivel.novel.pages.library.bookshelf.decoration.FixedPaddingGridItemDecoration
import com.fenrivel.novel.rpc.model.ApiErrorCode
import com.fenrivel.novel.rpc.model.NovelScene
import com.fenrivel.novel.rpc.model.NovelShowType
import e.books.reading.apps.R.id
import ebooks.reader.mytopia.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.Locale
import org.xml.sax.XMLReader

abstract class AbsBookEndRecommendLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    SpecialPushManager.SpecialPushListener {
    /**
     * Sizes computed once, when the class loads, from the application context, so later changes in
     * screen width or density do not update them.
     */
    companion object {
        @JvmField
        val authorBookType = NovelShowType.WD_AUTHOR_BOOK.value

        /**
         * Width of one recommend cover. It is set in the init block below and used by the adapter
         * and the grid decoration.
         */
        @JvmField
        val itemWidth: Int

        /**
         * Cover height, which is itemWidth times 1.4222223 truncated to Int.
         */
        @JvmField
        val itemHeight: Int

        @JvmField
        val threeTwoType = NovelShowType.WD_THREE_TWO.value

        @JvmField
        val horizontalType = NovelShowType.WD_HORIZONTAL.value

        /**
         * Height of the go-discover button, also counted into the space reserved by
         * BookEndLayoutListener.
         */
        @JvmField
        val buttonHeightPx: Int =
            AppUtils.dpToPx(BaseApplication.getAppContext(), 44f)

        /**
         * Gap between the button and the list (compact) or the parent bottom (otherwise); also
         * part of the reserved height.
         */
        @JvmField
        val verticalMarginPx: Int =
            AppUtils.dpToPx(BaseApplication.getAppContext(), 16f)

        /**
         * Extra reserved height added only in compact layout.
         */
        @JvmField
        val smallGapPx: Int =
            AppUtils.dpToPx(BaseApplication.getAppContext(), 10f)

        /**
         * Start and end margins of the go-discover button.
         */
        @JvmField
        val horizontalMarginPx: Int =
            AppUtils.dpToPx(BaseApplication.getAppContext(), 20f)

        @JvmField
        val screenWidth: Int =
            ScreenUtils.getScreenWidth(BaseApplication.getAppContext())

        @JvmField
        val largePaddingPx = ScreenUtils.dp2px(32f)

        @JvmField
        val sidePaddingPx = ScreenUtils.dp2px(20f)

        /**
         * Worked case: if dp2px maps 20dp to 60px and 32dp to 96px on a 1080px screen, width =
         * (1080 - 120 - 192) / 3 = 256 and height = (256 * 1.4222223).toInt() = 364.
         */
        init {
            // 每行 3 列：屏宽减去两侧边距和 2 个列间距后均分
            itemWidth = (screenWidth - sidePaddingPx * 2 - largePaddingPx * 2) / 3
            itemHeight = (itemWidth * 1.4222223f).toInt()
        }

    }

    /**
     * Inflated and attached to this view during construction, through the subclass's
     * inflateItemView. Every view getter below searches this hierarchy.
     */
    @JvmField val itemView: View = inflateItemView(context, R.layout.layout_reader_bookend_recommend, this, true)

    /**
     * These getters run findViewById on every access and cache nothing, so each use walks the view
     * tree again.
     */
    private val bookend_title: FrameLayout get() = findViewById(R.id.bookend_title)
    private val iconAddLibrary: ImageView get() = findViewById(R.id.iconAddLibrary)
    private val iconUpdateAlerts: ImageView get() = findViewById(R.id.iconUpdateAlerts)
    private val iv_bookend_title: ImageView get() = findViewById(R.id.iv_bookend_title)
    private val layoutAddLibrary: ConstraintLayout get() = findViewById(R.id.layoutAddLibrary)
    private val layoutRecommend: LinearLayout get() = findViewById(R.id.layoutRecommend)
    private val layoutUpdateAlerts: ConstraintLayout get() = findViewById(R.id.layoutUpdateAlerts)
    private val layout_score_container: FrameLayout get() = findViewById(R.id.layout_score_container)
    private val layout_show_more: View get() = findViewById(R.id.layout_show_more)
    private val layout_title: ConstraintLayout get() = findViewById(R.id.layout_title)
    private val linear_layout: LinearLayout get() = findViewById(R.id.linear_layout)
    private val recyclerRecommend: com.fenrivel.baselib.widget.recycler.InnerScrollRecyclerView get() = findViewById(R.id.recyclerRecommend)
    private val textViewLatestUpdate: TextView get() = findViewById(R.id.textViewLatestUpdate)
    private val textViewRecommend: TextView get() = findViewById(R.id.textViewRecommend)
    private val tv_subtitle: TextView get() = findViewById(R.id.tv_subtitle)
    private val view_container: RelativeLayout get() = findViewById(R.id.view_container)
    /**
     * One manager per panel. It tracks the special-push (update reminder) state of the current
     * book and calls onSpecialPushChanged back.
     */
    @JvmField
    val bookSubscriptionManager = SpecialPushManager()

    /**
     * Set from the BookKey at bind time, and replaced by the response id when details are fetched.
     * While it is empty, refreshTheme does nothing, and it is the id the bookshelf receiver and
     * the reports compare against.
     */
    @JvmField var bookId: String = ""
    @JvmField var updateAlertOn = false
    /**
     * recommendShown turns true once a list is bound. active decides whether bindBookEnd sends the
     * show_recommend_module event right away.
     */
    var recommendShown = false
    var active = false
    private var isInitActive = false
    private var bookAdapter: CommonBookEndAdapter? = null
    /**
     * The last reward config and interval passed to setRewardSubtitle, kept so refreshTheme can
     * redraw the subtitle in new colours.
     */
    var rewardInfo: TaskInfo2? = null
    var rewardTime: Long? = null
    /**
     * Turns true only after a full bindBookEnd run.
     */
    var showData: Boolean = false
    /**
     * Guards the layout manager and item decoration so they are set once. addItemDecoration adds
     * another decoration on every call, so rebinding without this guard would stack offsets.
     */
    private var isRecommendInitialized = false
    var bookInfo: Book? = null
    @JvmField var goDiscoverButton: TextView? = null

    //判断主题颜色
    abstract fun getTheme(): Int?

    /*按主题和透明度取文字颜色*/
    open fun getColorWithAlpha(theme: Int, alpha: Float): Int {
        // The default ignores both theme and alpha and always returns white. Subclasses override
        // it to vary the result.
        return ContextCompat.getColor(getContext(), R.color.white)
    }

    //推荐模块的上报
    @JvmField var recommendModuleName: String? = null

    /**
     * The theme most recently applied by refreshTheme. It starts at 0, so a first refresh with
     * theme 0 skips the repaint step. tagHandler also reads it when colouring spans.
     */
    private var currentTheme: Int = 0

    /**
     * Layout adjustments depend only on the subclass flags, which are read here during
     * construction.
     */
    init {
        // Compact layouts reveal the book_end_margin spacer at its layout height.
        if (isCompactLayout()) itemView.findViewById<View>(R.id.book_end_margin).visibility = VISIBLE

        // A centered layout only centers the container. Any other layout shows the spacer at 8dp,
        // pushes linear_layout down 32dp and gives the title 20dp side margins.
        if (isCenteredLayout()) {
            view_container.setGravity(Gravity.CENTER)
        } else {
            itemView.findViewById<View>(R.id.book_end_margin).apply {
                visibility = VISIBLE
                val lp = layoutParams as LinearLayout.LayoutParams
                lp.height = ScreenUtils.dp2px(8f)
            }
            linear_layout.layoutParams = (linear_layout.layoutParams as RelativeLayout.LayoutParams).apply {
                topMargin = ScreenUtils.dp2px(32f)
            }
            (layout_title.findViewById<ConstraintLayout>(R.id.layout_title).layoutParams as? LinearLayout.LayoutParams)?.apply {
                topMargin = 0
                marginStart = ScreenUtils.dp2px(20f)
                marginEnd = ScreenUtils.dp2px(20f)
            }
        }

        // A TitleBoldingListener for this panel runs on every layout change of the latest-update
        // text.
        textViewLatestUpdate.addOnLayoutChangeListener(TitleBoldingListener(this))
        // Registration on attach is paired with removal on detach, so a view that is attached and
        // detached repeatedly does not leak receivers or bus registrations.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val actions = arrayOf("reader_add_bookshelf")
                if (actions.isNotEmpty()) {
                    val filter = IntentFilter()
                    for (action in actions) {
                        if (!TextUtils.isEmpty(action)) {
                            filter.addAction(action)
                        }
                    }
                    // The receiver listens only for reader_add_bookshelf, through the app-local
                    // broadcast manager, not system broadcasts.
                    LocalBroadcastManager.getInstance(BaseApplication.getAppContext())
                        .registerReceiver(bookshelfReceiver, filter)
                }
                BusProvider.register(this@AbsBookEndRecommendLayout)
                // bookInfo is still null when the view attaches before bindBookEnd has set it. In
                // that case subscribeBookStatus adds the listener later. Finished books never get
                // a push listener.
                bookInfo?.let {
                    if (!it.isFinish) {
                        bookSubscriptionManager.addListener(it.bookId, this@AbsBookEndRecommendLayout)
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                LocalBroadcastManager.getInstance(BaseApplication.getAppContext())
                    .unregisterReceiver(bookshelfReceiver)
                BusProvider.unregister(this@AbsBookEndRecommendLayout)
                // Removal runs for finished books too, even though no listener was added for them.
                bookInfo?.let { bookSubscriptionManager.removeListener(it.bookId, this@AbsBookEndRecommendLayout) }
            }

        })
    }

    /**
     * Main entry point, called once per shown book. bookModel supplies the ids. recommendList
     * holds every candidate cell. cachedBook, when present, avoids a network fetch, so the top
     * section binds synchronously.
     */
    open fun bindBookEnd(
        bookModel: BookKey, recommendList: List<BaseCellModel>, cachedBook: Book?
    ) {
        bookId = bookModel.bookId
        // Built before details are known, so its name and cover are null when there is no cached
        // book.
        val bookHistory = BookHistoryDraft(bookModel.bookId, bookModel.bookType, cachedBook?.bookName, cachedBook?.coverUrl)
        if (cachedBook == null) {
            // This path is asynchronous: the steps below run first, and the title, shelf and
            // reminder controls bind only when the response arrives. On error the result is only
            // logged and the title is never made visible.
            BookDataRepository.getInstance()
                .getBookDetail(bookModel.bookId, NovelScene.READER, false)
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ mGetBookDetailResponse ->
                    bookend_title.visibility = VISIBLE

                    val fetchedBook = Book.fromApiInfo(mGetBookDetailResponse.bookInfo)
                    // isFinish chooses the branch: true gives add-to-bookshelf, false gives update
                    // reminders.
                    val updateAlert = fetchedBook.isFinish

                    setIconResource(iv_bookend_title, getAlertIconRes(updateAlert))
                    // bookId and bookInfo must be set before subscribeBookStatus, which loads push
                    // state by this.bookId.
                    bookId = mGetBookDetailResponse.bookInfo.id
                    bookInfo = fetchedBook
                    subscribeBookStatus(fetchedBook)
                    bindUpdateOrAddLibrary(updateAlert, bookHistory, fetchedBook)
                }, { e ->
                    LogUtils2.errorLogAlt("BookEndRecommendLayout", "getBookDetail $e")
                })
        } else {
            bookend_title.visibility = VISIBLE
            val updateAlert = cachedBook.isFinish
            setIconResource(iv_bookend_title, getAlertIconRes(updateAlert))
            bookId = cachedBook.bookId
            bookInfo = cachedBook
            subscribeBookStatus(cachedBook)
            bindUpdateOrAddLibrary(updateAlert, bookHistory, cachedBook)
        }

        // Reset to the requested id. In the cached path this overrides the cached book's id, and
        // in the fetched path the response may replace it later.
        this.bookId = bookModel.bookId
        var selectedModel: BaseCellModel? = null

        // 同类型取最后一个
        for (model in recommendList.reversed()) {
            when (model.getCellType()) {
                horizontalType -> {
                    if (selectedModel == null) {
                        selectedModel = model
                    }
                }

                else -> {}
            }
        }
        // Null when no horizontal cell exists. It is then left out of the show report and put as
        // null into the item recorders.
        recommendModuleName = selectedModel?.getCellEngName()
        if (selectedModel != null && selectedModel is BookListCell) {
            if (!CollectionUtils.isEmpty(selectedModel.bookList)) {
                val optimizationEnabled =
                    SsConfigManager.getValue("book_end_recommend_opt_v415", FeatureEnableConfig()).enable
                // With the remote flag on, fewer than 2 books hides the module. With it off, any
                // non-empty list shows and is cut to its first 3 books. For example, 5 books gives
                // a 3-column grid of 3 when off, and a horizontal strip of 5 when on.
                if (selectedModel.bookList.size < 2 && optimizationEnabled) {
                    layoutRecommend.visibility = GONE
                } else {
                    layoutRecommend.visibility = VISIBLE
                    //1.开启奖励时展示奖励副标题
                    if (isRewardRecommendEnabled()) {
                        loadRewardInfo()
                    } else {
                        val recommendSubtitle = selectedModel.subTitle
                        if (!recommendSubtitle.isNullOrEmpty()) {
                            tv_subtitle.visibility = VISIBLE
                            tv_subtitle.text = recommendSubtitle
                        }
                    }

                    //2.绑定标题推荐模块名
                    textViewRecommend.text = formatHtmlText(selectedModel.cellName)
                    // The raw cell name is kept so refreshTheme can run formatHtmlText again with
                    // the new theme colours.
                    recommendTitle = selectedModel.cellName
                    textViewRecommend.textSize = 12f
                    layout_show_more.setOnClickListener(BookendRouteClickListener(this))
                    layout_show_more.setVisibility(View.VISIBLE)
                    var books = selectedModel.bookList
                    val layoutId = R.layout.item_reader_bookend_recommend
                    // A new adapter is built on every bind. It is always given horizontalType and
                    // the fixed itemWidth x itemHeight cover size.
                    bookAdapter = CommonBookEndAdapter(layoutId, horizontalType, Pair(itemWidth, itemHeight))
                    if (!optimizationEnabled) {
                        books = AppUtils.subListSafe(books, 0, 3)
                    }
                    //4.绑定数据
                    bookAdapter?.setData(books, selectedModel)
                    recyclerRecommend.setAdapter(bookAdapter)
                    ViewUtils.bindLayoutListener(recyclerRecommend, RecommendSpacingLayoutListener(this@AbsBookEndRecommendLayout))

                    //5.首次绑定时设置布局和条目装饰
                    if (!isRecommendInitialized) {
                        isRecommendInitialized = true
                        if (optimizationEnabled) {
                            recyclerRecommend.setLayoutManager(LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false))
                            //添加装饰
                            recyclerRecommend.addItemDecoration(getScrollItemDecoration())
                            if (!isCompactLayout()) {
                                // In non-compact layouts the inner RecyclerView is told it may
                                // scroll both ways.
                                recyclerRecommend.canScrollHorizontal = true
                                recyclerRecommend.canScrollVertical = true
                            }
                        } else {
                            recyclerRecommend.setLayoutManager(GridLayoutManager(getContext(), 3))
                            //网格的四周间距
                            recyclerRecommend.addItemDecoration(getGridItemDecoration())
                        }
                    }
                    // The show event is sent here only when active is already true; the layout's
                    // active flag gates it.
                    recommendShown = true
                    if (active) {
                        showRecommend()
                    }
                }
            } else {
                layoutRecommend.visibility = GONE
            }
        } else {
            layoutRecommend.visibility = GONE
        }
        val layoutScoreContainer = layout_score_container

        // With no commentDispatcher the score container is left untouched. The view is removed
        // from any former parent first, because addView throws for a child that already has a
        // parent.
        val view =
            commentDispatcher?.createItemView(this@AbsBookEndRecommendLayout.context, inflaterFor(this@AbsBookEndRecommendLayout.context), true)
        if (view != null) {
            layoutScoreContainer.visibility = View.VISIBLE
            (view.getView().parent as? ViewGroup)?.removeView(view.getView())
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            layoutScoreContainer.addView(view.getView(), FrameLayout.LayoutParams(-1, -2))
        }
        // Runs even when createItemView returned null.
        commentDispatcher?.bindItemView(this@AbsBookEndRecommendLayout.context, view)

        //返回发现页按钮
        if (goDiscoverButton?.parent != null) {
            (goDiscoverButton?.parent as? ViewGroup)?.removeView(goDiscoverButton)
        }
        // The button is rebuilt on every bind, and the previous one is detached above so only one
        // stays in view_container. The click listener gets both the button and this panel.
        goDiscoverButton = TextView(context).apply {
            isAllCaps = false
            setText(R.string.read_lastchapter_godiscover_btn)
            setBackgroundResource(R.drawable.bg_back_to_discover)
            gravity = Gravity.CENTER
            textSize = 14f
            AppUtils.applyTextAppearance(this, 2, -1f)
            setTextColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.white))
            AppUtils.setClickWithFeedback(this, ReturnToDiscoverClickListener(this, this@AbsBookEndRecommendLayout), 3)
            // Full width by 44dp. Compact layouts place it 16dp below linear_layout, and other
            // layouts pin it 16dp above the container bottom.
            val layoutParams = RelativeLayout.LayoutParams(
                -1, buttonHeightPx
            ).apply {
                // 水平边距
                marginStart = horizontalMarginPx
                marginEnd = horizontalMarginPx
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                // 紧凑布局放在列表下方，否则贴底
                if (isCompactLayout()) {
                    addRule(RelativeLayout.BELOW, R.id.linear_layout)
                    topMargin = verticalMarginPx
                } else {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    bottomMargin = verticalMarginPx
                }
            }
            view_container.addView(this, layoutParams)
        }

        // Passes the height the button takes up: 44dp + 16dp, plus 10dp in compact layout. At 3px
        // per dp that is 132 + 48 + 30 = 210px compact and 180px otherwise.
        linear_layout.viewTreeObserver.addOnGlobalLayoutListener(
            BookEndLayoutListener(
                this, buttonHeightPx + verticalMarginPx +
                        if (isCompactLayout()) {
                            smallGapPx
                        } else {
                            0
                        }
            )
        )
        // Runs after the adapter and title are bound, so a theme change repaints them.
        refreshTheme()
        showData = true
    }

    /**
     * Safe to call before binding, because an empty bookId returns at once. For finished books it
     * first queries the bookshelf again so the add control reflects the current state.
     */
    fun refreshTheme() {
        if (TextUtils.isEmpty(this.bookId)) return
        bookInfo?.let {
            if (it.isFinish) {
                updateAddLibraryVisibility()
            }
        }
        //主题
        val theme = getTheme() ?: 0
        goDiscoverButton?.background?.setColorFilter(getDarkTextColor(theme), PorterDuff.Mode.SRC_IN)
        goDiscoverButton?.setTextColor(getLightTextColor(theme))
        // Only a change of theme repaints the list and texts. The bookshelf check and button tint
        // above run on every call.
        if (currentTheme == theme) return
        // currentTheme must change before formatHtmlText runs below, because tagHandler picks span
        // colours from it.
        currentTheme = theme

        //1.刷新推荐列表
        if (layoutRecommend.visibility == VISIBLE) {
            // Rebinds every visible item so it picks up the new colours.
            bookAdapter?.notifyDataSetChanged()
        }

        // The theme value, with null as 0, is passed to setLikeCount on the dispatcher.
        commentDispatcher?.setLikeCount(getTheme() ?: 0)

        //3.更新文本
        this.recommendTitle?.let {
            textViewRecommend.text = formatHtmlText(it)
        }
        // Returns early inside when rewards are disabled. Otherwise it redraws the coin text from
        // the values cached on the last call.
        setRewardSubtitle(rewardInfo, rewardTime)
    }

    /**
     * Default tint for the button background. Subclasses override it per theme, and the base
     * version ignores theme.
     */
    open fun getDarkTextColor(theme: Int): Int {
        return theme.let {
            ContextCompat.getColor(getContext(), R.color.color_303030)
        }
    }

    /**
     * Default button text colour: white for every theme unless a subclass overrides it.
     */
    open fun getLightTextColor(theme: Int): Int {
        return theme.let {
            ContextCompat.getColor(getContext(), R.color.white)
        }
    }


    /**
     * Builds the show_recommend_module event with the current bookId, a fixed continue_reading
     * reason, the novel genre and, when known, the selected cell's module name.
     */
    private fun showRecommend() {
        val otherParams = Params()
        otherParams.put("book_id", this.bookId)
        otherParams.put("recommend_reason", "continue_reading")   //推荐理由
        recommendModuleName?.let {
            otherParams.put("reader_end_module_name", it)
        }
        otherParams.put("genre", BookCategory.NOVEL.value)
        ReportManager.reportEvent("show_recommend_module", otherParams)
    }

    /**
     * Reads the reward task config and interval from the lite service and renders them as the
     * subtitle.
     */
    fun loadRewardInfo() {
        if (!isRewardRecommendEnabled()) return
        val ug = ServiceLocator.getService(IAlveNixLiteService::class.java).getTaskState()
        setRewardSubtitle(ug.getConfig(), ug.getInterval())
    }

    /**
     * Text uses the theme colour at 0.6 alpha and coins use full alpha, and the coin alpha drops
     * to 0.8 in night mode. An empty result hides the subtitle. Both inputs are stored afterwards
     * so later refreshes can reuse them.
     */
    fun setRewardSubtitle(info: TaskInfo2?, time: Long?) {
        if (!isRewardRecommendEnabled()) return
        val theme = getTheme() ?: 1
        val bill2 = getColorWithAlpha(theme, 0.6f)
        val coinAlpha = if (isNightMode()) 0.8f else 1f
        val coinAlphaColor = getColorWithAlpha(theme, 1f)
        val coins = getCoinText(this.context, info, time, bill2, coinAlphaColor, coinAlpha, "AbsBookEndRecommendLayout")
        if (coins.isNotEmpty()) {
            tv_subtitle?.visibility = VISIBLE
            tv_subtitle?.text = coins
        } else {
            tv_subtitle?.visibility = GONE
        }
        rewardInfo = info
        rewardTime = time
    }

    //子类专属
    abstract fun inflateItemView(
        context: Context?, layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean
    ): View

    /**
     * Inflater handed to commentDispatcher.createItemView for the score view.
     */
    abstract fun inflaterFor(context: Context): LayoutInflater

    /** The view of this layout with the given id; subclasses may keep the ones found. */
    open fun getCachedView(resId: Int): View? = findViewById(resId)

    /**
     * Icon resource for the title image, chosen by the book's isFinish.
     */
    abstract fun getAlertIconRes(isFinish: Boolean): Int

    /**
     * Gates loadRewardInfo, setRewardSubtitle and the reward branch of the subtitle.
     */
    abstract fun isRewardRecommendEnabled(): Boolean

    /**
     * Used for every icon this panel sets, so subclasses control how icons are applied.
     */
    abstract fun setIconResource(imageView: ImageView, resId: Int)

    /**
     * Returned by the adapter as its book type.
     */
    abstract fun getBookGenre(): Int

    /**
     * Affects the spacer, scroll flags, button placement and reserved height. It is read both
     * during construction and at bind time.
     */
    abstract fun isCompactLayout(): Boolean

    abstract fun isNightMode(): Boolean

    /**
     * Read once during construction to choose between centered gravity and the margin-based
     * layout.
     */
    abstract fun isCenteredLayout(): Boolean

    /**
     * Grid spacing for the 3-column layout used when the optimization flag is off. It shares
     * screenWidth and itemWidth with the cover sizing.
     */
    private fun getGridItemDecoration(): RecyclerView.ItemDecoration {
        return FixedPaddingGridItemDecoration(
            3,
            ScreenUtils.dp2px(20f),
            screenWidth,
            itemWidth,
            ScreenUtils.dp2px(12f),
            ScreenUtils.dp2px(12f),
        )
    }

    /**
     * Horizontal strip spacing. Each item gets 12dp on top. With 3 items: position 0 gets left
     * 20dp and right 16dp, position 1 gets 0 and 16dp, and position 2 gets 0 and 20dp. With a
     * single item, when matches 0 first, so it gets 20dp and 16dp, not the end padding.
     */
    private fun getScrollItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val adapter = parent.getAdapter() ?: return
                val itemCount = adapter.getItemCount()
                val position = parent.getChildAdapterPosition(view)
                // A view not yet bound to a position keeps its offsets unchanged.
                if (position == RecyclerView.NO_POSITION) return
                val spaceInPx = ScreenUtils.dp2px(16f) // 16dp转px
                val paddingPx = ScreenUtils.dp2px(20f) // 20dp转px
                outRect.top = ScreenUtils.dp2px(12f)
                when (position) {
                    0 -> {
                        //首个Item左侧为边距，右侧为间距
                        outRect.left = paddingPx
                        outRect.right = spaceInPx
                    }

                    itemCount - 1 -> {
                        //尾个Item左侧不显示内间距，右侧为边距
                        outRect.left = 0
                        outRect.right = paddingPx
                    }

                    else -> {
                        //中间Item只在右侧显示间距
                        outRect.left = 0
                        outRect.right = spaceInPx
                    }

                }
            }
        }
    }

    /**
     * Subclasses return true to report items under reader_end_continue_reading instead of
     * reader_end.
     */
    open fun isContinueReading(): Boolean {
        return false
    }

    /**
     * Inner so each item can read the panel's bookId, module name, night mode and inflation.
     * sizePair, when given, forces the item and cover size.
     */
    inner class CommonBookEndAdapter(
        layoutId: Int,
        private val recommendType: Int,
        private val sizePair: Pair<Int, Int>?
    ) : ReaderRecommendAdapter(layoutId) {
        /** The adapter's recommend type and its layout, as the show reporter of a bound item reads them. */
        fun getRecommendType(): Int = recommendType

        /**
         * Returns the panel that owns this adapter.
         */
        fun getLayout(): AbsBookEndRecommendLayout = this@AbsBookEndRecommendLayout

        fun getModuleName(): String {
            if (isContinueReading()) {
                return "reader_end_continue_reading"
            }
            return "reader_end"
        }

        override fun getBookType(): Int {
            return getBookGenre()
        }

        override fun isNightMode(): Boolean {
            return this@AbsBookEndRecommendLayout.isNightMode()
        }

        /**
         * Items are inflated through the panel's subclass hook, the same one used for the panel
         * itself.
         */
        override fun createItemView(context: Context?, layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean): View {
            return this@AbsBookEndRecommendLayout.inflateItemView(context, layoutId, parent, attachToRoot)
        }

        /**
         * Builds a fresh PageRecorder for every bind. It carries the host extras plus from_id,
         * reason, genre, a 1-based rank (position 2 becomes "3") and the module names, and both
         * the click listener and the show listener share it.
         */
        override fun onBindViewHolder(holder: ReaderRecommendAdapter.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val extras = AppUtils.getExtra(this@AbsBookEndRecommendLayout.context)
            var source = ""
            val tabName = extras["tab_name"]
            // Only a String tab_name becomes the source; anything else leaves it empty.
            if (tabName is String) {
                source = tabName
            }
            val genre = items[position].genre
            // same_author only when the adapter type equals authorBookType; otherwise common.
            val recommendReason = if (this.recommendType == authorBookType) {
                "same_author"

            } else {
                "common"
            }

            val recorder = PageRecorder()
            recorder.extraInfo.putAll(extras)
            recorder.extraInfo["from_id"] = this@AbsBookEndRecommendLayout.bookId
            recorder.extraInfo["recommend_reason"] = recommendReason
            recorder.extraInfo["genre"] = genre
            recorder.extraInfo["rank"] = (position + 1).toString()
            recorder.extraInfo["module_name"] = getModuleName()
            recorder.extraInfo["reader_end_module_name"] = recommendModuleName

            AppUtils.setClickWithFeedback(
                holder.itemView,
                ItemClickListener(
                    this@AbsBookEndRecommendLayout, this, position, recorder, genre, source, recommendReason
                ),
                1
            )
            //增加数据真正显示的上报
            val model = items[position]
            val fromId = this@AbsBookEndRecommendLayout.bookId
            // Recycled holders may still carry the previous item's pre-draw listener, so it is
            // found through the view tag and removed before a new one is added. Without this, one
            // view would collect a listener per bind.
            val existingListener =
                holder.itemView.getTag(R.id.item_on_preDraw_listener) as? ViewTreeObserver.OnPreDrawListener
            existingListener?.let {
                holder.itemView.viewTreeObserver.removeOnPreDrawListener(it)
            }
            // A listener is attached only while the model's flag is false. The new one is stored
            // in the tag so the next bind can remove it.
            if (!model.flag) {
                val newListener = BookEndPreDrawListener(
                    model, holder, this, fromId, genre, position, source, recorder
                )
                holder.itemView.setTag(R.id.item_on_preDraw_listener, newListener)
                holder.itemView.viewTreeObserver.addOnPreDrawListener(newListener)
            }
        }

        /**
         * Overrides the inflated sizes when sizePair is set. Width applies to both the item and
         * the cover, height only to the cover, and non-positive values leave the layout's own
         * size.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReaderRecommendAdapter.ViewHolder {
            val viewHolder = super.onCreateViewHolder(parent, viewType)
            sizePair?.let { sizes ->
                viewHolder.itemView.layoutParams?.let { lp ->
                    if (sizes.first > 0) {
                        lp.width = sizes.first
                    }
                }
                val item = viewHolder.bookCover
                item?.layoutParams?.let { lp ->
                    if (sizes.first > 0) {
                        lp.width = sizes.first
                    }
                    if (sizes.second > 0) {
                        lp.height = sizes.second
                    }
                }
            }

            return viewHolder
        }


        /**
         * position is the adapter position captured at bind time. It indexes adapter.items at
         * click time, both for navigation and for the report.
         */
        inner class ItemClickListener(
            private val layout: AbsBookEndRecommendLayout,
            private val adapter: CommonBookEndAdapter,
            private val position: Int,
            private val recorder: PageRecorder,
            private val genre: Int,
            private val source: String,
            private val recommendReason: String
        ) : View.OnClickListener {

            override fun onClick(view: View) {
                // The whole item list is passed along with the chosen book.
                AppNavigator.openBook(
                    layout.getContext(), this.adapter.items[position].bookId, recorder,
                    this.adapter.items[position].genre,
                    this.adapter.items
                )
                val model = adapter.items[position]
                val id = layout.bookId
                val module = adapter.getModuleName()
                // The report carries the panel's bookId as the source book and the recorder
                // filtered through addRecorderFilter.
                ReaderMonitor.reportClickBook(ReaderMonitor.INSTANCE,
                    model.bookId,
                    genre,
                    position,
                    module,
                    id,
                    source,
                    recommendReason,
                    layout.addRecorderFilter(recorder),
                    adapter.recommendInfo, null, 0
                )
            }
        }
    }

    /**
     * Set from outside before bindBookEnd. When it is null, no comment view is created and no
     * theme is passed on.
     */
    var commentDispatcher: CommentActions? = null

    /**
     * Unformatted cell name. refreshTheme formats it again on theme change.
     */
    var recommendTitle: String? = null

    /**
     * Hides the add-to-bookshelf control when a reader_add_bookshelf broadcast lists the current
     * bookId. Broadcasts without an action, or without the bookId_list extra, are ignored.
     */
    private val bookshelfReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            if (TextUtils.isEmpty(intent.action)) return
            val action = intent.action

            when (action) {
                "reader_add_bookshelf" -> {
                    val bookIds = intent.getStringArrayListExtra("bookId_list")
                    if (null != bookIds) {
                        for (bookId in bookIds) {
                            if (TextUtils.equals(this@AbsBookEndRecommendLayout.bookId, bookId)) {
                                layoutAddLibrary.visibility = GONE
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Asynchronous. The control shows only when the book is not on the READ shelf, and it is made
     * clickable again either way. Errors are ignored, which leaves the visibility as it was.
     */
    fun updateAddLibraryVisibility() {
        BookShelfManager.getInstance().isInBookshelf(bookId, BookKind.READ)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isOnShelf: Boolean ->
                layoutAddLibrary.isClickable = true
                layoutAddLibrary.visibility = if (isOnShelf) GONE else VISIBLE
            }, UpdateErrorConsumer)
    }

    //处理 <mi>、<mb> 标签：<mi> 为半透明斜体，<mb> 为不透明颜色
    private val tagHandler: Html.TagHandler = object : Html.TagHandler {
        // The offset where the current tag opened, shared by both tags. A tag nested inside
        // another overwrites it, so only non-nested tags get correct ranges.
        var start = 0
        var end = 0

        // Html.fromHtml passes tags it does not know to this handler, including mi, mb and the
        // wrapping mp. mp matches no case and so only wraps the text.
        override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
            if (output == null) return
            when (tag?.lowercase(Locale.ROOT)) {
                "mi" -> {
                    if (opening) {
                        start = output.length
                    } else {
                        end = output.length
                        // Colour and italic cover the text between the opening and closing tag.
                        // The colour comes from currentTheme at parse time.
                        applyColorSpan(output, IntRange(start, end), getColorWithAlpha(currentTheme, 0.6f))
                        applyStyleSpan(output, IntRange(start, end), android.graphics.Typeface.ITALIC)
                    }
                }

                "mb" -> {
                    if (opening) {
                        start = output.length
                    } else {
                        end = output.length
                        applyColorSpan(output, IntRange(start, end), getColorWithAlpha(currentTheme, 1.0f))
                    }
                }
            }
        }
    }

    /**
     * Fills the latest-update line from the book's publish data. The next-update text needs both
     * lastPublishTime and publishFrequency to be non-empty.
     */
    private fun setUpdateNewStyle(bookInfo: Book) {
        LogUtils2.infoLogAlt(
            "BookEndRecommendLayout",
            "setUpdateText->nextPublishTime=${bookInfo.lastPublishTime} publishFrequency=${bookInfo.publishFrequency}"
        )
        val appContext = BaseApplication.getAppContext()
        // 优先显示下次更新时间
        var formattedText = if (!bookInfo.lastPublishTime.isNullOrEmpty() && !bookInfo.publishFrequency.isNullOrEmpty()) {
            val lastPublishTime = bookInfo.lastPublishTime?.toLong() ?: -1L
            val publishFrequency = bookInfo.publishFrequency?.toInt() ?: -1
            formatNextUpdate(lastPublishTime, publishFrequency)
        } else {
            ""
        }

        // 如果下次更新时间为空，则显示最近更新时间
        if (formattedText.isEmpty()) {
            // Used when the next-update text is missing or comes back empty. An empty first-pass
            // time becomes 0L.
            formattedText = formatTimeSinceUpdate(bookInfo.lastChapterFirstPassTime?.takeIf { it.isNotEmpty() }?.toLong() ?: 0L)
        }

        // 解析文本样式并设置到TextView
        val prefixDesc = appContext.getString(R.string.update_nextupdate_desc)
        // Bolding starts at the prefix's length and runs to the end. For a 10-character prefix in
        // a 25-character text, characters 10 to 25 become bold.
        if (formattedText.contains(prefixDesc)) {
            val spannableString = SpannableString(formattedText)
            // 前缀之后的部分加粗显示
            spannableString.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                prefixDesc.length, formattedText.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textViewLatestUpdate.setText(spannableString)
        } else {
            textViewLatestUpdate.setText(formattedText)
        }
    }

    /**
     * Turns <i> and <b> into mi and mb tags that tagHandler can style, and each closing </i> gets
     * a trailing space. For example, "Top <b>5</b>" becomes "<mp>Top <mb>5</mb></mp>", and the 5
     * is coloured at full alpha.
     */
    fun formatHtmlText(text: String): Spanned {
        val oriText = text
            .replace("</i>", "</mi> ")
            .replace("<i>", "<mi>")
            .replace("</b>", "</mb>")
            .replace("<b>", "<mb>")
        val ss = "<mp>" + oriText + "</mp>"
        return Html.fromHtml(ss, null, tagHandler)
    }

    /**
     * Called by bookSubscriptionManager when the book's push state changes, so the bell icon
     * follows it.
     */
    override fun onSpecialPushChanged(afterChange: Boolean) {
        setUpdateAlertIcon(afterChange)
    }

    /**
     * Finished books show the add-to-bookshelf control, and updateAddLibraryVisibility may hide it
     * again once the shelf check returns. Ongoing books show the reminder control with the update
     * text.
     */
    fun bindUpdateOrAddLibrary(updateAlert: Boolean, bookHistory: BookHistoryDraft, book: Book) {
        if (updateAlert) {
            layoutAddLibrary.visibility = VISIBLE
            layoutUpdateAlerts.visibility = GONE
            setIconResource(iconAddLibrary, R.drawable.icon24_subscribe_n)
            updateAddLibraryVisibility()
            layoutAddLibrary.setOnClickListener(AddLibraryClickListener(bookHistory, this))
        } else {
            layoutAddLibrary.visibility = GONE
            layoutUpdateAlerts.visibility = VISIBLE
            layoutUpdateAlerts.isClickable = true
            setUpdateNewStyle(book)

            layoutUpdateAlerts.setOnClickListener(
                BookendShelfClickListener(
                    this, book, bookHistory
                )
            )
        }
    }

    /**
     * Stores the state so click handlers can read updateAlertOn, then swaps between the on and off
     * icons.
     */
    fun setUpdateAlertIcon(updateAlert: Boolean) {
        this.updateAlertOn = updateAlert
        setIconResource(
            iconUpdateAlerts,
            if (updateAlert) R.drawable.icon24_noti_sys_y else R.drawable.icon24_noti_sys_n
        )
    }

    /**
     * Skips finished books. Otherwise it adds the push listener and loads the current state by
     * this.bookId, which callers set to the book's id first. doFinally makes the reminder control
     * clickable whether the load succeeds or fails.
     */
    fun subscribeBookStatus(book: Book) {
        if (book.isFinish) return
        bookSubscriptionManager.addListener(book.bookId, this)
        bookSubscriptionManager.loadSpecialPush2(this.bookId).observeOn(AndroidSchedulers.mainThread())
            .doFinally { layoutUpdateAlerts.isClickable = true }
            .subscribe({ status ->
                setUpdateAlertIcon(status)
            }, SubscribeErrorConsumer)
    }

    /**
     * Classifies the book for the popup_click event. lastPublishTime is read as seconds and the
     * frequency as days: a 3-day frequency with the last release 2 days ago gives
     * "update_frequncy_3", while 4 days ago gives "update_nextupdate_delay". A parse failure is
     * logged and no event is sent.
     */
    fun reportRemindClick(isAdd: Boolean, bookInfo: Book?) {
        try {
            val clickContent = if (isAdd) "go_open" else "close"
            val updateStatus = toStatusFlag(bookInfo?.isFinish)
            val lastPublishTime = bookInfo?.lastPublishTime?.toLong()
            val publishFrequency = bookInfo?.publishFrequency?.toInt()
            val range = if (isStatusZero(updateStatus)) {
                "common_book_status_completed"
            } else if (lastPublishTime != null && publishFrequency != null
                && lastPublishTime > 0 && publishFrequency > 0
            ) {
                val now = System.currentTimeMillis()
                val nextUpdate = lastPublishTime * 1000 + publishFrequency * 86400000L

                if (nextUpdate < now) {
                    //已超过预计更新时间
                    "update_nextupdate_delay"
                } else {
                    String.format("update_frequncy_%s", publishFrequency)
                }
            } else {
                "common_book_status_ongoing"
            }
            val extra = Params()
            extra.put("popup_type", "open_push_from_update_remind")
            extra.put("clicked_content", clickContent)
            extra.put("position", "reader_end")
            extra.put("creation_update_status", range)
            ReportManager.reportEvent("popup_click", extra)
        } catch (e: Exception) {
            LogUtils2.errorLogAlt("BookEndRecommendLayout", "reportRemindClick $e")
        }
    }

    /**
     * Sends on or off with the book's status range, which UpdateRemindReporter derives from the
     * same publish fields. Parse errors are logged and nothing is sent.
     */
    fun reportSubscribeClick(book: Book, open: Boolean) {
        val subscribed = if (open) "on" else "off"
        try {
            val updateStatus = toStatusFlag(book.isFinish)
            val lastPublishTime = book.lastPublishTime?.toLong()
            val publishFrequency = book.publishFrequency?.toInt()
            val range = UpdateRemindReporter.instance.getBookStatus(updateStatus, lastPublishTime, publishFrequency)
            UpdateRemindReporter.instance.reportUpdateRemindChanged(subscribed, "reader_end", range, null, null)
        } catch (e: Exception) {
            LogUtils2.errorLogAlt("BookEndRecommendLayout", "reportRemindClick $e")
        }
    }

    /**
     * Passes these seven extra-info keys to getFilterParams and returns its result for the click
     * report.
     */
    fun addRecorderFilter(recorder: PageRecorder): PageRecorder {
        return recorder.getFilterParams(
            "category_book_status",
            "category_dimension",
            "detail_category_name",
            "detail_category_rank",
            "source",
            "label_hot",
            "reader_end_module_name"
        )
    }

    /**
     * true gives "0"; false and null both give "1".
     */
    fun toStatusFlag(finish: Boolean?): String {
        return if (finish == true) {
            "0"
        } else {
            "1"
        }
    }

    /**
     * Drops shelf-check errors without notice.
     */
    private object UpdateErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }

    /**
     * Drops push-state load errors without notice. doFinally still re-enables the control.
     */
    private object SubscribeErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }

    /**
     * The server's message is shown for a full bookshelf and for code -100. Every other error,
     * coded or not, shows the generic add-failed toast.
     */
    private object AddLibraryErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {

            // 书架已满等特定错误码使用服务端文案，其余使用默认文案
            val message = when (throwable) {
                is ErrorCodeException -> {
                    if (throwable.code == ApiErrorCode.BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR.value || throwable.code == -100) {
                        throwable.errorMessage
                    } else {
                        BaseApplication.getAppContext().getString(R.string.read_added_failed_toast)
                    }
                }

                else -> {
                    BaseApplication.getAppContext().getString(R.string.read_added_failed_toast)
                }
            }

            ToastUtils.showTextToast(message)
        }
    }

    /**
     * Runs on the main thread after a successful add. It shows the first-time toast once and the
     * regular toast afterwards, hides the add control, then reports with position reader_tool.
     */
    private class AddLibrarySuccessAction(
        private val layout: AbsBookEndRecommendLayout
    ) : Action {
        override fun run() {
            //2.1 提示
            if (LocalConfig.getInstance().isAddLibraryShown) {
                ToastUtils.showResToast(R.string.common_book_add_library_success)
            } else {
                ToastUtils.showResToast(R.string.read_added_succeed_toast_first)
                LocalConfig.getInstance().markAddLibraryShown()
            }
            //2.2 加入书架的上报
            layout.layoutAddLibrary.visibility = View.GONE
            //获取基础参数
            val appContext = layout.context
            val pageRecorder = AppUtils.getPageRecorder(appContext)
            val tabName = pageRecorder?.extraInfo?.get("tab_name")
            val moduleName = pageRecorder?.extraInfo?.get("module_name")

            val getBookId = layout.bookId
            val recorder = pageRecorder
            val params = Params().apply {
                // 添加原始参数
                if (recorder != null) putAll(recorder.extraInfo)
                put("tab_name", tabName)
                put("module_name", moduleName)
                put("book_id", getBookId)
                put("position", "reader_tool")
            }
            // The UG service hears about the add before the add_bookshelf event is reported, and
            // both get the same params.
            ServiceLocator.getService(IUg::class.java).getUgInfo().onAddBookshelf(getBookId, params)
            ReportManager.reportEvent("add_bookshelf", params)
        }
    }

    /**
     * Adds the book under the current user id. The bookHistory draft, built at bind time, becomes
     * the shelf entry, so a fetched book's entry has no name or cover.
     */
    private class AddLibraryClickListener(
        private val bookHistory: BookHistoryDraft, private val layout: AbsBookEndRecommendLayout
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val userId = AccountManager2.getInstance().getUserIdString()

            BookShelfManager.getInstance().addToBookshelf(userId, toShelfList(bookHistory))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddLibrarySuccessAction(layout), AddLibraryErrorConsumer)
        }
    }
}
