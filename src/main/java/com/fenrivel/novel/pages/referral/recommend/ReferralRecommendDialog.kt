/*
 * A bottom dialog that requests recommended books and shows them either as one three-column grid
 * of up to six books or as an endlessly cycling ViewPager2 with six books per page. show() calls
 * loadData(), which zips the remote plan with an optional last-read-book lookup, switches between
 * loading, error and content views through showState(), and hands the result to onLoadDataV2. For
 * comic dialogs, init starts a comic plan request, and loadData puts three rotating comic entries
 * in front of the books. The disposables and cached comic data live in ReferralRecommendHelper and
 * are shared by all dialog instances, so each new request disposes the previous one and dismiss()
 * disposes both.
 */
package com.fenrivel.novel.pages.referral.recommend

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.activity.ActivityRecordManager
import app.anim.CubicBezierInterpolator
import app.book.model.BookCategory
import app.book.model.CategoryInfo
import app.book.model.ItemDataModel
import app.bookhistory.BookHistoryRepository
import app.common.ui.dialog.AnimationBottomDialog
import app.config.model.AddShelfSettings
import app.config.model.ConfigOptionD
import app.config.model.RecommendDialogOptV410Model
import app.config.model.RecommendTagV420Model
import app.image.DelayedAnimatorStarter
import app.image.ImageLoaderUtils
import app.image.LocalConfig
import app.image.LogUtils2
import app.image.PagerAnimator
import app.image.ScreenUtils
import app.player.callback.AppUtils
import app.referral.recommend.BookExposureListener
import app.referral.recommend.BookItemClickListener
import app.referral.recommend.BookListConsumer
import app.referral.recommend.BookListMergeFunction
import app.referral.recommend.BookListTypeToken
import app.referral.recommend.BookProgressPredicate
import app.referral.recommend.ErrorToEmptyProgressMapper
import app.referral.recommend.FirstReadableBookFinder
import app.referral.recommend.LastReadBookCombiner
import app.referral.recommend.NoOpTouchListener
import app.referral.recommend.ReferralActionClickListener
import app.referral.recommend.ReferralBase
import app.referral.recommend.ReferralBookCellModel
import app.referral.recommend.ReferralCloseClickListener
import app.referral.recommend.ReferralDataCallback
import app.referral.recommend.ReferralDialogCancelListener
import app.referral.recommend.ReferralDismissClickListener
import app.referral.recommend.ReferralEmitterFalse
import app.referral.recommend.ReferralErrorConsumer
import app.referral.recommend.ReferralMoreClickListener
import app.referral.recommend.ReferralMoreTimedClickListener
import app.referral.recommend.ReferralRecommendHelper
import app.referral.recommend.ReferralRvAdapterBinder
import app.referral.recommend.RecommendDataErrorConsumer
import app.referral.recommend.RecommendDataLoggingMapper
import app.referral.recommend.RecommendDataMapper
import app.referral.recommend.RecommendDataSuccessConsumer
import app.report2.ReportManager
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.lazyUnsafe
import app.util.StringUtils
import analytics.event.Params
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.pages.base.widget.BookCoverView
import com.fenrivel.novel.pages.detail.widget.SlidingPageDot
import com.fenrivel.novel.pages.library.bookshelf.decoration.FixedPaddingGridItemDecoration
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest
import ebooks.reader.mytopia.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.ceil

/**
 * optimized defaults to true only when the v410 config variant is 1 and taskName is not empty. It
 * selects the backgrounds, title margins, which close button is shown and the subtitle layout, and
 * whether taskName is sent as the request's task key. anchor only matters in onLoadDataV2, where a
 * non-null anchor leaves the subtitle views untouched.
 */
class ReferralRecommendDialog @JvmOverloads constructor(context: Context, val anchor: View? = null, @JvmField val taskName: String = "", @JvmField val taskLabel: String = "", val showBookType: Boolean = false, val comic: Boolean = false, val optimized: Boolean = SsConfigManager.getValue("referral_recommend_dialog_opt_v410", RecommendDialogOptV410Model()).variant() == 1 && !StringUtils.isEmptyString(taskName)) : AnimationBottomDialog(context) {

    private lateinit var container: View
    private lateinit var contentLayout: LinearLayout
    private lateinit var loadingLayout: View
    private lateinit var errorLayout: View
    var currentTabName = ""

    /**
     * When popupType equals "referral_activation_popup", every show and click event also gets
     * page_type "home_page" if a main activity is on top, or "h5" otherwise.
     */
    @JvmField var popupType = "referral_activation_popup"

    /**
     * onDialogClosed is called from reportCloseClick, which runs for both the close buttons and a
     * cancel.
     */
    interface DialogListener {
        fun onMoreButtonClick()
        fun onDialogClosed()
    }

    @JvmField var listener: DialogListener? = null
    /**
     * Index of the selected pager page, in 0 until pageCount. PageChangeListener reads it as the
     * previous page for the dots and then overwrites it.
     */
    var currentPage = 0
    var jumpDetail = SsConfigManager.getValue("referral_dialog_jump_detail_V450", ConfigOptionD()).variant() == 1
    /**
     * Set only in the non-comic branch of init, so it stays false for comic dialogs.
     * BookListAdapter uses it to choose between the top label and the comic label on the cover.
     */
    var recommendTagOpt: Boolean = false

    /**
     * Both fields are filled by onLoadDataV2. allNovel starts true and becomes false as soon as
     * any loaded book's genre is not NOVEL; nothing shown resets it to true.
     */
    @JvmField var bookList: List<ItemDataModel>? = null
    var allNovel: Boolean = true

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_referral_recommend_dialog)
        // The recommended ids are a shared static set, and they are emptied each time a dialog is
        // built.
        ReferralRecommendHelper.recommendedIds.clear()
        if (comic) {
            // The comic plan is fetched only when no comic data is cached. A request that is still
            // running is disposed first, so at most one comic request is live. loadData later uses
            // the cached data, falls back, or waits on this request.
            if (ReferralRecommendHelper.recommendData == null) {
                ReferralRecommendHelper.refreshDisposable?.apply {
                    if (!isDisposed) {
                        dispose()
                        LogUtils2.errorLogAlt("ReferralRHelper", "dispose old request and get new cash_referral_recommend_comic")
                    }
                }
                val request = GetCommonPlanRequest().apply {
                    planSource = "cash_referral_recommend_comic"
                }
                ReferralRecommendHelper.refreshDisposable = AppUtils.getCommonPlan(request)
                    .subscribeOn(Schedulers.io())
                    .map(RecommendDataLoggingMapper.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RecommendDataSuccessConsumer.INSTANCE, RecommendDataErrorConsumer.INSTANCE)
            }
        } else {
            // Read only for novel dialogs. The comic branch leaves recommendTagOpt at false.
            recommendTagOpt = SsConfigManager.getValue("referral_recommend_tag_v420", RecommendTagV420Model()).variant() == 1
        }

        container = findViewById(R.id.container)
        contentLayout = findViewById(R.id.layout_content)
        loadingLayout = findViewById(R.id.layout_loading)
        errorLayout = findViewById(R.id.layout_error)

        // Both the container and the "more" button switch between plain and optimized drawables on
        // the same flag.
        container.background = if (!optimized) {
            this.context.resources.getDrawable(R.drawable.bg_dialog_book_comment)
        } else {
            this.context.resources.getDrawable(R.drawable.bg_referral_recommed_dialog_opt)
        }
        findViewById<TextView>(R.id.btn_more).background = if (!optimized) {
            this.context.resources.getDrawable(R.drawable.bg_referral_dialog_btn)
        } else {
            this.context.resources.getDrawable(R.drawable.bg_referral_dialog_btn_opt)
        }
        // In the optimized layout the second close button is shown and the title and subtitle rows
        // get 10–12dp top margins. Otherwise the first close button gets a 13dp margin. In both
        // cases exactly one close button is visible.
        if (optimized) {
            (findViewById<View>(R.id.iv_close2).layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = ScreenUtils.dpToPixel(this.context, 10f).toInt()
                findViewById<View>(R.id.iv_close2).layoutParams = it
            }
            (findViewById<View>(R.id.tv_title).layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = ScreenUtils.dpToPixel(this.context, 12f).toInt()
                findViewById<View>(R.id.tv_title).layoutParams = it
            }
            (findViewById<View>(R.id.tv_subtitle).layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = ScreenUtils.dpToPixel(this.context, 12f).toInt()
                findViewById<View>(R.id.tv_subtitle).layoutParams = it
            }
            (findViewById<View>(R.id.ll_subtitle_opt).layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = ScreenUtils.dpToPixel(this.context, 12f).toInt()
                findViewById<View>(R.id.ll_subtitle_opt).layoutParams = it
            }

            findViewById<View>(R.id.iv_close).isGone = true
            findViewById<View>(R.id.iv_close2).isGone = false
        } else {
            (findViewById<View>(R.id.iv_close).layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = ScreenUtils.dpToPixel(this.context, 13f).toInt()
                findViewById<View>(R.id.iv_close).layoutParams = it
            }
            findViewById<View>(R.id.iv_close).isGone = false
            findViewById<View>(R.id.iv_close2).isGone = true
        }
        // The title is always shown and the plain subtitle starts hidden. onLoadDataV2 decides
        // which subtitle row to show once data arrives.
        findViewById<View>(R.id.tv_title).isVisible = true
        findViewById<View>(R.id.tv_subtitle).isGone = true

        // The two close buttons use different listener classes. The error layout's own click goes
        // through ReferralActionClickListener, while the error button uses the "more" listener.
        findViewById<View>(R.id.iv_close).setOnClickListener(ReferralDismissClickListener(this))
        findViewById<View>(R.id.iv_close2).setOnClickListener(ReferralCloseClickListener(this))
        findViewById<View>(R.id.btn_more).setOnClickListener(ReferralMoreTimedClickListener(this))
        errorLayout.setOnClickListener(ReferralActionClickListener(this))
        findViewById<View>(R.id.btn_error).setOnClickListener(ReferralMoreClickListener(this))
        setOnCancelListener(ReferralDialogCancelListener(this))
        // Holds the content area at 424dp while loading or showing an error. onLoadDataV2 resets
        // it to 0 once the books are laid out.
        findViewById<View>(R.id.content_container).minimumHeight = AppUtils.dpToPx(this.context, 424f).toInt()

        // The tab name comes from the page recorder's "tab_name" extra when it is present,
        // otherwise from the main activity's current tab. If neither is available it stays "".
        val pageRecorder = AppUtils.getPageRecordFromObject(this.context)
        val tab = pageRecorder?.extraInfo?.get("tab_name") as String?
        if (!TextUtils.isEmpty(tab)) {
            currentTabName = tab!!
        } else {
            ActivityRecordManager.getInstance().mainActivity?.apply {
                this@ReferralRecommendDialog.currentTabName = currentTabName()
            }
        }
    }

    /**
     * super.dismiss() runs first, then both shared requests are disposed. Because the disposables
     * are static, this also stops a request started by another dialog instance that is still
     * running.
     */
    override fun dismiss() {
        super.dismiss()
        ReferralRecommendHelper.loadDisposable?.apply {
            if (!isDisposed) {
                dispose()
                LogUtils2.errorLogAlt("ReferralRHelper", "dismiss dispose old request cash_referral_recommend")
            }
        }
        ReferralRecommendHelper.refreshDisposable?.apply {
            if (!isDisposed) {
                dispose()
                LogUtils2.errorLogAlt("ReferralRHelper", "dismiss dispose old request cash_referral_recommend_comic")
            }
        }
    }

    /**
     * Undoes the BusProvider.register(dialog) done at the end of onLoadDataV2, so the dialog only
     * receives bus events after content has been shown.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusProvider.unregister(this)
    }

    /**
     * Any ReferralBase event posted on the bus closes the dialog while it is registered.
     */
    @Subscriber
    fun onOpenReaderInDetailPage(startReading: ReferralBase) {
        dismiss()
    }

    /** The error layout's retry: loads the list again. */
    fun performAction() = loadData()

    /**
     * innerCallback carries the result: on success it shows content, merging comics first for
     * comic dialogs; on failure it shows the error state. The request is then built and
     * subscribed, and the loading state is set last.
     */
    fun loadData() {
        val innerCallback = object : ReferralDataCallback {
            override fun onSuccess(model: ReferralBookCellModel) {
                // For comic dialogs the main list is merged only after the comic data is
                // available. sub handles both outcomes of that second source.
                if (comic) {
                    // Comic entries are put in front of the recommended books
                    val sub = object : ReferralDataCallback {
                        override fun onSuccess(comicModel: ReferralBookCellModel) {
                            val mergedList = mutableListOf<ItemDataModel>()
                            var comicList = comicModel.bookList
                            // Three comics are taken in a ring, starting at the shared offset.
                            // Example: with 10 comics and sharedBookOffset 8, indices 8, 9 and 0
                            // are picked and the offset becomes 11, which is over 10 and wraps to
                            // 1. An offset equal to size stays as is, and the modulo on the next
                            // pick still wraps it. With fewer than three comics, all of them are
                            // used and the offset is left unchanged.
                            val subCount = 3
                            var startIndex = sharedBookOffset
                            val size = comicList.size
                            if (size >= subCount) {
                                val sub = mutableListOf<ItemDataModel>()
                                for (i in 0 until subCount) {
                                    val item = comicList[(startIndex + i) % size]
                                    // Clearing preDrawed makes BookListAdapter attach an exposure
                                    // listener again for a comic that was already shown in an
                                    // earlier dialog.
                                    item.preDrawed = false
                                    sub.add(item)
                                }
                                startIndex += subCount
                                if (startIndex > size) startIndex %= size
                                sharedBookOffset = startIndex
                                comicList = sub
                            }
                            mergedList.addAll(comicList)
                            model.apply {
                                // The main list is trimmed to make room for the comics. With fewer
                                // than 3 books all are kept. With more than 6, the last three are
                                // dropped (12 books become 9, merged 12, so two pages). With 3 to
                                // 6 books only the first three stay (6 become 3, merged 6, so one
                                // grid).
                                val count = bookList.size
                                if (count < subCount) {
                                    mergedList.addAll(bookList)
                                } else {
                                    if (count > 6) {
                                        mergedList.addAll(bookList.subList(0, count - subCount))
                                    } else {
                                        mergedList.addAll(bookList.subList(0, subCount))
                                    }
                                }
                                // The merged list replaces the model's own list, so onLoadDataV2
                                // and CycleViewPagerAdapter both see the comics first.
                                bookList = mergedList
                            }
                            onLoadDataV2(this@ReferralRecommendDialog, model)
                            showState(CONTENT_STATE)
                        }

                        // If the comic source fails, the novel list is shown unmerged rather than
                        // showing an error.
                        override fun onFail() {
                            onLoadDataV2(this@ReferralRecommendDialog, model)
                            showState(CONTENT_STATE)
                        }
                    }
                    // Cached comic data is merged at once. With no live comic request, the dialog
                    // falls back to the novels only. Otherwise sub is stored in
                    // ReferralRecommendHelper.callback while that request is still running.
                    ReferralRecommendHelper.recommendData?.let {
                        sub.onSuccess(it)
                    } ?: run {
                        if (ReferralRecommendHelper.refreshDisposable == null || ReferralRecommendHelper.refreshDisposable?.isDisposed == true) {
                            sub.onFail()
                        } else {
                            ReferralRecommendHelper.callback = sub
                        }
                    }
                } else {
                    onLoadDataV2(this@ReferralRecommendDialog, model)
                    showState(CONTENT_STATE)
                }
            }

            // Any failure of the zipped stream ends here, and the error layout then offers a retry
            // through performAction.
            override fun onFail() {
                showState(ERROR_STATE)
            }
        }

        // The task key is sent only for the optimized dialog; otherwise the field is null.
        val taskKey = if (optimized) taskName else null
        // Comic dialogs never add the last-read book. For novels it depends on the v415 config
        // variant.
        val continueReading = if (comic) false else
            SsConfigManager.getValue("referral_dialog_continue_read_v415", AddShelfSettings()).variant() == 1

        // Disposes a load that is still running, from this or another dialog, before starting a
        // new one, so an older result cannot arrive after a newer request.
        ReferralRecommendHelper.loadDisposable?.apply {
            if (!isDisposed) {
                dispose()
                LogUtils2.errorLogAlt("ReferralRHelper", "dispose old request and get new cash_referral_recommend")
            }
        }
        val request = GetCommonPlanRequest().apply {
            planSource = "cash_referral_recommend_v2"
            this.taskKey = taskKey
        }

        // The remote plan is fetched on the io scheduler and mapped by RecommendDataMapper before
        // it is zipped.
        val requestObservable = AppUtils.getCommonPlan(request)
            .subscribeOn(Schedulers.io())
            .map(RecommendDataMapper.INSTANCE)

        // Without continue-reading, the local side is a Single built by ReferralEmitterFalse.
        // Otherwise it zips reading history (type 4) with the first readable book from filtered
        // progress. A progress error is turned into an empty result by ErrorToEmptyProgressMapper,
        // so it does not fail the whole load.
        val localObservable = if (!continueReading) {
            Single.create(ReferralEmitterFalse.INSTANCE).toObservable()
        } else {
            Single.zip(
                BookHistoryRepository.getHistoryByTypeDefault(BookHistoryRepository.getInstance(), 4, null, 2),
                BookHistoryRepository.getInstance().getFilteredProgress(4, BookProgressPredicate.INSTANCE)
                    .map(FirstReadableBookFinder.INSTANCE)
                    .onErrorReturn(ErrorToEmptyProgressMapper.INSTANCE),
                LastReadBookCombiner.INSTANCE
            ).toObservable()
        }
        // Observable.zip waits for both sources and combines them through BookListMergeFunction.
        // An error from the remote request fails the zip and reaches ReferralErrorConsumer.
        // Results are observed on the main thread because the callbacks touch views.
        ReferralRecommendHelper.loadDisposable = Observable.zip(requestObservable, localObservable, BookListMergeFunction.instance)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookListConsumer<Any>(innerCallback), ReferralErrorConsumer<Any>(innerCallback))

        // Set after subscribing. observeOn(mainThread) posts results, so a success or error always
        // lands after this call and is never overwritten by the loading state.
        showState(LOADING_STATE)
    }

    /**
     * Builds the grid once per RecyclerView and marks it with tag true, then refreshes the items
     * on every call. This lets ViewPager2 rebind recycled pages without adding another decoration.
     * page is passed to the adapter as showRank and is null for the single-grid layout.
     */
    fun setRvAdapter(recyclerView: RecyclerView, model: ReferralBookCellModel, bookList: List<ItemDataModel>, page: Int?) {
        if (recyclerView.tag != true) {
            val adapter = BookListAdapter(R.layout.item_refarral_booklist_item)
            val context = this.context
            recyclerView.apply {
                // Vertical scrolling is turned off so the grid lays out only the rows it needs
                // inside the dialog's own layout.
                layoutManager = object : GridLayoutManager(context, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                // The horizontal gap is the screen width minus three 86dp covers, divided into
                // four gaps. On a 360dp-wide screen that gives (360 − 258) / 4 = 25.5dp.
                val margin = (ScreenUtils.pxToDpFloat(context, ScreenUtils.getScreenWidth(context).toFloat()) - 86f * 3) / 4
                addItemDecoration(FixedPaddingGridItemDecoration(3, AppUtils.dpToPx(context, margin).toInt(), ScreenUtils.getScreenWidth(context), AppUtils.dpToPx(context, 86f).toInt(), AppUtils.dpToPx(context, 12f).toInt(), AppUtils.dpToPx(context, 6f).toInt(), 0, 0x40))
                this.adapter = adapter
                tag = true
            }
        }
        (recyclerView.adapter as? BookListAdapter)?.apply {
            // Items are replaced in place and the whole list is redrawn, so the same adapter can
            // show a different page's books.
            items.clear()
            items.addAll(bookList)
            this.cellModel = model
            showRank = page
            notifyDataSetChanged()
        }
    }

    /**
     * Exactly one of the three layouts is visible for a known state; any other value leaves them
     * as they are. INVISIBLE rather than GONE keeps the hidden layouts' space in the layout.
     */
    fun showState(state: Int) {
        when (state) {
            LOADING_STATE -> {
                contentLayout.visibility = View.INVISIBLE
                errorLayout.visibility = View.INVISIBLE
                loadingLayout.visibility = View.VISIBLE
            }

            ERROR_STATE -> {
                contentLayout.visibility = View.INVISIBLE
                errorLayout.visibility = View.VISIBLE
                loadingLayout.visibility = View.INVISIBLE
            }

            CONTENT_STATE -> {
                contentLayout.visibility = View.VISIBLE
                errorLayout.visibility = View.INVISIBLE
                loadingLayout.visibility = View.INVISIBLE
            }

        }
    }

    /**
     * Each show() starts a fresh load after the window is up, then reports "popup_show" with the
     * same popup fields used by the click events.
     */
    override fun show() {
        super.show()
        this.loadData()

        Params().apply {
            put("popup_type", popupType)
            put("task_name", taskName)
            put("task_label", taskLabel)
            if (popupType == "referral_activation_popup") {
                put("page_type", if (ActivityRecordManager.getInstance().topMainActivity != null) "home_page" else "h5")
            }
            ReportManager.reportEvent("popup_show", this)
        }
    }

    companion object {
        private const val LOADING_STATE = 1001
        private const val ERROR_STATE = 1002
        private const val CONTENT_STATE = 1003
        /**
         * Shared by all dialogs, so successive comic dialogs continue rotating from where the last
         * one stopped.
         */
        var sharedBookOffset: Int = 0

        @JvmStatic
        fun onLoadDataV2(dialog: ReferralRecommendDialog, cellModel: ReferralBookCellModel) {
            cellModel.apply {
                dialog.findViewById<TextView>(R.id.tv_title).text = cellName
                dialog.findViewById<TextView>(R.id.btn_more).text = source
                if (dialog.anchor == null) {
                    if (dialog.optimized) {
                        dialog.findViewById<LinearLayout>(R.id.ll_subtitle_opt).visibility = View.VISIBLE
                        dialog.findViewById<TextView>(R.id.tv_subtitle).visibility = View.GONE
                        // An empty or null subTitle falls back to the default subtitle string. The
                        // reward amount and icon appear only when subTitle, the icon and the
                        // amount are all non-empty.
                        dialog.findViewById<TextView>(R.id.tv_subtitle_opt).text = if (!subTitle.isNullOrEmpty()) subTitle else dialog.context.resources.getString(R.string.reward_book_recommendation_popup_subtitle)
                        if (!subTitle.isNullOrEmpty() && !StringUtils.isEmptyString(subTitleRewardIcon) && !StringUtils.isEmptyString(subTitleRewardAmount)) {
                            dialog.findViewById<TextView>(R.id.tv_subtitle_opt_cnt).text = subTitleRewardAmount
                            dialog.findViewById<TextView>(R.id.tv_subtitle_opt_cnt).visibility = View.VISIBLE
                            dialog.findViewById<SimpleDraweeView>(R.id.sv_subtitle_opt).visibility = View.VISIBLE
                            ImageLoaderUtils.loadImage(dialog.findViewById<SimpleDraweeView>(R.id.sv_subtitle_opt), subTitleRewardIcon)
                        } else {
                            dialog.findViewById<TextView>(R.id.tv_subtitle_opt_cnt).isGone = true
                            dialog.findViewById<SimpleDraweeView>(R.id.sv_subtitle_opt).isGone = true
                        }
                    } else {
                        dialog.findViewById<LinearLayout>(R.id.ll_subtitle_opt).visibility = View.GONE
                        dialog.findViewById<TextView>(R.id.tv_subtitle).visibility = View.VISIBLE
                        dialog.findViewById<TextView>(R.id.tv_subtitle).text = if (!subTitle.isNullOrEmpty()) subTitle else dialog.context.resources.getString(R.string.reward_book_recommendation_popup_subtitle)
                    }
                }

                dialog.bookList = bookList
                bookList.forEach {
                    if (it.genre != BookCategory.NOVEL.value) {
                        dialog.allNovel = false
                    }
                }

                // The 424dp loading height is dropped so the container fits its real content.
                dialog.findViewById<FrameLayout>(R.id.content_container).minimumHeight = 0
                // More than six books switch to the pager layout. Both branches clear the
                // container first, so a reload replaces the earlier content instead of stacking on
                // it.
                if (bookList.size > 6) {
                    val containerLayout = dialog.findViewById<FrameLayout>(R.id.content_container)
                    containerLayout.removeAllViews()
                    val layout = LayoutInflater.from(containerLayout.context).inflate(R.layout.layout_referral_recommend_dialog_content_v2, null, false)
                    containerLayout.addView(layout)
                    (layout as? ViewGroup)?.let {
                        val viewPager = it.findViewById<ViewPager2>(R.id.view_pager)
                        // One page per six books, rounded up: 13 books give 3 pages.
                        val pageCount = ceil(bookList.size / 6.0).toInt()
                        viewPager.adapter = ReferralRecommendDialog.CycleViewPagerAdapter(this, ReferralRvAdapterBinder(dialog))
                        // Starts near the middle of the Int.MAX_VALUE positions on a multiple of
                        // pageCount, so the first page is page 0 and swipes work both ways. With 3
                        // pages: 2147483647 / 6 = 357913941, times 3 = 1073741823, and 1073741823
                        // % 3 = 0.
                        val startPosition = (Int.MAX_VALUE / (pageCount * 2)) * pageCount
                        viewPager.setCurrentItem(startPosition, false)

                        val pageDot = it.findViewById<SlidingPageDot>(R.id.sliding_page_dot)
                        pageDot?.apply {
                            maxDisplayDotCnt = pageCount
                            // The dots and the page listener are wired only when the layout has a
                            // dot view. Without one, page changes are neither tracked nor
                            // reported.
                            bindDots(pageCount, viewPager.currentItem % pageCount)
                            // Registered after the initial setCurrentItem, so that jump to the
                            // middle position is not reported as a "switch" click.
                            viewPager.registerOnPageChangeCallback(PageChangeListener(viewPager, pageCount, this, dialog))

                            if (pageCount > 1) {
                                // Show the swipe guide animation once
                                if (!LocalConfig.getInstance().getBoolean("key_referral_dialog_new_user_vp_guide", false)) {
                                    val interpolator = CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0)
                                    val interpolatorReverse = CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0)
                                    val height = AppUtils.dpToPx(BaseApplication.getAppContext(), 80f).toFloat()
                                    val pagerAnimator = PagerAnimator(viewPager, true)
                                    val delay = 300
                                    val animator = pagerAnimator.createAnimator(0f, height, delay.toLong(), interpolator, false)
                                    viewPager.post(DelayedAnimatorStarter(animator, viewPager, 100, delay.toLong(), pagerAnimator, height, delay.toLong(), interpolatorReverse))
                                    LocalConfig.getInstance().putBoolean("key_referral_dialog_new_user_vp_guide", true)
                                }
                            }
                        }
                    }
                } else {
                    // If the small layout has no rv_booklist, nothing is added to the container
                    // and it stays empty.
                    val containerLayout = dialog.findViewById<FrameLayout>(R.id.content_container)
                    containerLayout.removeAllViews()
                    val layout = LayoutInflater.from(containerLayout.context).inflate(R.layout.layout_referral_recommend_dialog_content_v1, null, false)
                    (layout as? ViewGroup)?.let {
                        val recyclerView = it.findViewById<RecyclerView>(R.id.rv_booklist) ?: return@let

                        containerLayout.addView(it)
                        dialog.setRvAdapter(recyclerView, this, bookList, null)
                    }
                }

                dialog.findViewById<FrameLayout>(R.id.content_container)
                    .findViewById<ScrollView>(R.id.scrollview)?.setOnTouchListener(NoOpTouchListener.INSTANCE)

                // Registered only after content is shown. onDetachedFromWindow unregisters it.
                BusProvider.register(dialog)
            }
        }

        /**
         * Both the close button and a cancel report the same "close" click and notify the
         * listener.
         */
        @JvmStatic
        fun handleClose(dialog: ReferralRecommendDialog) = reportCloseClick(dialog)

        @JvmStatic
        fun handleCancel(dialog: ReferralRecommendDialog) = reportCloseClick(dialog)

        @JvmStatic
        fun reportCloseClick(dialog: ReferralRecommendDialog) {
            dialog.listener?.onDialogClosed()
            Params().apply {
                put("popup_type", dialog.popupType)
                put("task_name", dialog.taskName)
                put("task_label", dialog.taskLabel)
                put("clicked_content", "close")
                if (dialog.popupType == "referral_activation_popup") {
                    put("page_type", if (ActivityRecordManager.getInstance().topMainActivity != null) "home_page" else "h5")
                }
                ReportManager.reportEvent("popup_click", this)
            }
        }
    }

    /**
     * An inner class, so each bind reads the dialog's recommendTagOpt, showBookType and context.
     */
    inner class BookListAdapter(private val layoutRes: Int) : RecyclerView.Adapter<BookListAdapter.ViewHolder>() {
        internal val items = ArrayList<ItemDataModel>()
        @JvmField internal var cellModel: ReferralBookCellModel? = null
        @JvmField internal var showRank: Int? = null
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.apply {
                val item = items[position]
                // hasCreationStatus chooses both the cover label and the text under the title.
                // With recommendTagOpt on, such books get the "continue" top label and other books
                // show otherScene as a comic label. With it off, such books show "continue" as the
                // comic label and other books have the comic label cleared.
                val hasNewChapter = item.hasCreationStatus
                bookName?.text = item.bookName
                cover?.bindBook(item, BookCoverView.ExtrasData().apply { enabled = hasNewChapter }, true, null)
                if (hasNewChapter) {
                    if (recommendTagOpt) {
                        cover?.updateNewTopLabel(context.getString(R.string.referral_book_popup_continue))
                    } else {
                        cover?.showComicLabelText(context.getString(R.string.referral_book_popup_continue))
                    }
                } else {
                    if (recommendTagOpt) {
                        cover?.showComicLabelText(item.otherScene)
                    } else {
                        cover?.updateComicLabel(false, false, null)
                    }
                }
                // For those books the text is the first non-null category name, parsed from the
                // categoryInfo JSON. Null or empty JSON gives "". The ", " appended after the name
                // has its comma removed, so "Fantasy, " becomes "Fantasy ". Other books show
                // recommendInfo as it is.
                recommendInfo?.text = if (hasNewChapter) {
                    // Shows the first category name
                    item.categoryInfo?.let {
                        if (it.isEmpty()) {
                            ""
                        } else {
                            val type = BookListTypeToken().type
                            val categoryInfo = Gson().fromJson<MutableList<CategoryInfo?>>(it, type)
                            val sb = StringBuilder()
                            var count = 0
                            if (categoryInfo != null) {
                                for (info in categoryInfo) {
                                    if (count == 1) {
                                        break
                                    }
                                    if (info != null) {
                                        sb.append(info.name)
                                        sb.append(", ")
                                        count++
                                    }
                                }
                            }
                            if (sb.isNotEmpty()) {
                                sb.deleteCharAt(sb.length - 2)
                            }
                            sb.toString()
                        }
                    } ?: ""
                } else {
                    item.recommendInfo
                }
                label?.apply {
                    // The comics/novels tag appears only when the dialog was built with
                    // showBookType.
                    if (this@ReferralRecommendDialog.showBookType) {
                        visibility = View.VISIBLE
                        setText(if (item.isComic()) R.string.common_comics else R.string.common_novels)
                    } else {
                        visibility = View.GONE
                    }
                }

                with(AppUtils) {
                    // The click listener gets the position and the adapter along with the item, so
                    // the click can be tied to this row.
                    app.util2.AppUtils.setClickWithFeedback(itemView, BookItemClickListener(this@ReferralRecommendDialog, position, this@BookListAdapter, hasNewChapter, item))
                }
                (itemView.getTag(R.id.item_on_preDraw_listener) as? ViewTreeObserver.OnPreDrawListener)?.let { listener ->
                    itemView.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                // A recycled row may still carry the previous book's pre-draw listener, which is
                // why the listener kept under the item_on_preDraw_listener tag is removed first.
                // Only books not yet marked preDrawed get a new exposure listener, stored under
                // the same tag for the next bind.
                if (!item.preDrawed) {
                    val onPreDrawListener = BookExposureListener(item, this, this@ReferralRecommendDialog, position, this@BookListAdapter)
                    itemView.setTag(R.id.item_on_preDraw_listener, onPreDrawListener)
                    itemView.viewTreeObserver.addOnPreDrawListener(onPreDrawListener)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Inflates with the dialog's context, reachable because BookListAdapter is an inner
            // class.
            val itemView = LayoutInflater.from(context).inflate(layoutRes, parent, false)
            return ViewHolder(itemView)
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val bookName: TextView? = itemView.findViewById(R.id.tv_book_name)
            val cover: BookCoverView? = itemView.findViewById(R.id.book_cover)
            val recommendInfo: TextView? = itemView.findViewById(R.id.tv_recommend_info)
            val label: TextView? = itemView.findViewById(R.id.tv_book_label)
        }
    }

    /**
     * Serves one RecyclerView page per six books over Int.MAX_VALUE positions, so the pager cycles
     * endlessly. setRvAdapter (ReferralRvAdapterBinder in onLoadDataV2) fills each page with the
     * dialog's grid.
     */
    class CycleViewPagerAdapter(private val cellModel: ReferralBookCellModel, private val setRvAdapter: (RecyclerView, ReferralBookCellModel, List<ItemDataModel>, Int) -> Unit) : RecyclerView.Adapter<CycleViewPagerAdapter.ViewHolder>() {
        /**
         * Splits the list into consecutive slices of six. 14 books give [0,6), [6,12) and [12,14).
         * The slices are subList views of cellModel.bookList.
         */
        private val pages: List<List<ItemDataModel>> by lazyUnsafe {
            val list = cellModel.bookList
            val countPerPage = 6
            val result = mutableListOf<List<ItemDataModel>>()
            var i = 0
            while (i < list.size) {
                val remaining: Int? = (i + countPerPage).takeIf { it <= list.size }
                val to = remaining ?: list.size
                result.add(list.subList(i, to))
                i = to
            }
            result
        }
        /**
         * Reading pages.size here builds the page list when the adapter is constructed, not on
         * first bind.
         */
        private val pageCount: Int = pages.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Folds the endless position onto a real page and passes a 1-based page number as the
            // rank, so the first page gets 1.
            val i = position % pageCount
            val list = pages[i]

            // The second page starts half transparent until it is selected
            if (i == 1 && holder.recyclerView.tag == null) {
                holder.recyclerView.alpha = 0.3f
            }
            setRvAdapter.invoke(holder.recyclerView, cellModel, list, i + 1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val context = parent.context
            return ViewHolder(context)
        }

        override fun getItemCount(): Int {
            // The endless count lets onLoadDataV2 start in the middle and swipe either way.
            return Int.MAX_VALUE
        }

        /**
         * Each page is a plain RecyclerView sized MATCH_PARENT, since ViewPager2 requires its
         * pages to fill the pager.
         */
        class ViewHolder(context: Context) : RecyclerView.ViewHolder(RecyclerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }) {
            val recyclerView = itemView as RecyclerView
        }
    }
}
