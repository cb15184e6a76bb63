/*
 * Shows a book's detail page: loading state, title and author, shelf and reader counts, chapter
 * count, first-chapter preview, update frequency, an age label, categories and a collapsible
 * description. bindContent asks bookInfoRepository for the book and fills the binding in its
 * success callback, or shows the error layout in its error callback. The isLoading and isLoaded
 * flags are shared between that callback and hideLoading, which reports the finished load to
 * descriptionController only while the page is showing. The catalog row opens a reusable
 * CatalogDialog that combines a remote catalog with the local cache. When that dialog is
 * dismissed, it can push a newer chapter count back into the page.
 */
package com.fenrivel.novel.pages.detail.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.baselib.widget.list.PinnedHeaderListView
import com.fenrivel.baselib.widget.swipeback.SwipeBackLayout
import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager
import com.fenrivel.novel.pages.detail.widget.BannerClickView
import com.fenrivel.novel.rpc.model.ApiErrorCode

import app.reader.common.list.CatalogListHolder
import share.sdk.util.Logger2
import app.reader.common.network.error.ApiException
import app.reader.novel.audio.tts.TtsManager
import app.reader.novel.data.repository.BookApiClient
import app.reader.novel.pages.detail.CategoryTypeToken
import app.reader.novel.pages.detail.CountFormatter
import app.reader.novel.pages.detail.adapter.CatalogAdapter
import app.reader.novel.pages.detail.catalog.CatalogAfterNextConsumer
import detail.catalog.CatalogCombiner
import detail.catalog.CatalogDialog
import app.reader.novel.pages.detail.catalog.CatalogErrorHandler
import app.reader.novel.pages.detail.catalog.CatalogItemClickListener
import app.reader.novel.pages.detail.listener.AgeLimitClickListener
import app.reader.novel.pages.detail.listener.BookDetailListener
import app.reader.novel.pages.detail.listener.BookNamePreDrawListener
import app.reader.bookdetail.CategoryClickListener
import app.reader.novel.pages.detail.listener.DescriptionPreDraw
import app.reader.novel.pages.detail.model.BookDetailInfo
import app.book.model.CategoryInfo
import app.reader.novel.pages.detail.presenter.BookDataService
import app.book.detail.data.BookDetailReporter
import app.detail.contract.BookDetailView
import app.reader.novel.storage.BookCache
import app.reader.novel.storage.BookObservableSource
import app.tools.core.ext.utils.ApiServiceLocator
import app.ui.util.screen.DensityUtils
import com.google.gson.Gson

import e.books.reading.apps.R
import e.books.reading.apps.databinding.FragmentBookDescriptionV2Binding

import ebooks.reader.mytopia.R as AppR

import i0.a.a0.e.d.g_2
import i0.a.a0.e.d.i

import io.reactivex.Observable

import java.util.ArrayList

class BookDescriptionFragmentV2 : BaseDescriptionFragment<FragmentBookDescriptionV2Binding>() {

    /** UT 上报器 */
    var reporter: BookDetailReporter? = null

    /** 书籍详情页控制 */
    var descriptionController: BookDetailView? = null

    /** 书籍信息拉取 */
    var bookInfoRepository: BookDataService? = null

    /** 是否隐藏了剧情介绍 */
    var descriptionHidden: Boolean = false

    /**
     * Created on the first catalog click and reused after that; onPageHide closes it if it is
     * still open.
     */
    var catalogDialog: CatalogDialog? = null
    /**
     * Set in bindContent before the request and cleared in hideLoading, so it is true only while a
     * request is in flight.
     */
    var isLoading: Boolean = false
    /**
     * Becomes true only in the success callback and is passed to onLoadingFinished, so the
     * controller can tell a finished load from a failed one.
     */
    var isLoaded: Boolean = false
    val requestCode = 2016

    /** 书籍状态文字状态 */
    var bookStatusText: String = ""

    /**
     * In the shown code this is read only by hasOtherCatalog, which needs more than one entry.
     */
    var categories: List<String> = ArrayList()

    val countFormatter: CountFormatter = CountFormatter()

    /**
     * -1 means no count is known yet. The dialog dismiss listener ignores -1, so the count never
     * drops back to that value.
     */
    var chapterCount = -1

    /**
     * Used as maxLines whenever the description is collapsed, by both setDescriptionExpanded and
     * DescriptionToggleListener.
     */
    var collapsedLines: Int = 4

    override fun getLayoutId(): Int = AppR.layout.fragment_book_description_v2

    /**
     * Returns without wiring anything if the binding does not exist yet, so no listener is
     * attached before the view is inflated.
     */
    override fun bindListeners() {
        val b = binding ?: return
        b.bannerView.setOnItemClickListener(object : BannerClickView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                notifyBannerClick(this@BookDescriptionFragmentV2, position)
            }
        })

        b.layoutCatalog.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ClickAgent.onClick(view)

                // A detached fragment has no activity, so the click does nothing instead of
                // building a dialog without a context.
                val activity: FragmentActivity = activity ?: return
                if (null == catalogDialog) {
                    catalogDialog = CatalogDialog(activity)
                }

                // A new helper is built on every click and gets the current bookItem's
                // apiBookInfo, which is null until the first successful load.
                val helper = CatalogDialog.CatalogDialogHelper(activity, bookId, bookItem?.apiBookInfo, 1)
                val dialog = catalogDialog
                helper.ownerDialog = dialog
                // The container is passed only for layout parameters (attachToRoot is false). The
                // inflated tree is added to the container further down, after its old children are
                // removed.
                val listView = LayoutInflater.from(helper.context)
                    .inflate(
                        AppR.layout.layout_detail_catalog,
                        dialog?.findViewById<FrameLayout>(R.id.layout_container),
                        false
                    )
                    .findViewById<PinnedHeaderListView>(AppR.id.catalog_list)
                helper.catalogListView = listView
                val holder = CatalogListHolder(listView)
                helper.listHolder = holder
                helper.rootView = holder.contentView
                helper.catalogListView?.setOnItemClickListener(CatalogItemClickListener(helper, dialog))
                val adapter = CatalogAdapter()
                helper.catalogAdapter = adapter
                helper.catalogListView?.adapter = adapter

                val catalogBookId = helper.bookId
                // The catalog is fetched only when the helper has no loadTask and book info
                // exists. Before the detail load succeeds, the dialog opens without starting a
                // fetch.
                if (helper.loadTask == null) {
                    val info = helper.bookInfo
                    if (info != null) {
                        helper.bindBookInfo(info)
                        // Two sources feed the catalog: the remote catalog for this book id and an
                        // observable over the local BookCache. CatalogCombiner merges them for the
                        // helper.
                        val remote = BookApiClient.getInstance().getCatalog(catalogBookId).toObservable()
                        val cache = BookCache.getInstance()
                        val local = Observable.a(BookObservableSource(cache, catalogBookId))
                        val combined = Observable.a(remote, local, CatalogCombiner(helper))
                        val listHolder = helper.listHolder
                        // Without a list holder there is nothing to load into, and loadTask stays
                        // null.
                        helper.loadTask = if (listHolder != null) {
                            val scheduled = combined.b(i0.a.c0.a.c).a(i0.a.w.a.a.a())
                            // 每次下发后回调目录，出错时交给错误处理
                            val afterNext = CatalogAfterNextConsumer<Any?>(helper)
                            // Each handler is passed with its label to the same check call before
                            // the stream is built from it.
                            i0.a.a0.b.b.a(afterNext, "onAfterNext is null")
                            val afterNextSource = g_2(scheduled, afterNext)
                            val onError = CatalogErrorHandler.INSTANCE
                            val onNext = i0.a.a0.b.a.d_4
                            val onComplete = i0.a.a0.b.a.c
                            i0.a.a0.b.b.a(onNext, "onNext is null")
                            i0.a.a0.b.b.a(onError, "onError is null")
                            i0.a.a0.b.b.a(onComplete, "onComplete is null")
                            i0.a.a0.b.b.a(onComplete, "onAfterTerminate is null")
                            listHolder.dataObservable = i(afterNextSource, onNext, onError, onComplete, onComplete)
                            // The data observable must be set before load(true). The holder's
                            // loadState is then kept as the helper's loadTask.
                            listHolder.load(true)
                            listHolder.loadState
                        } else {
                            null
                        }
                    }
                }

                // Reporting fields go on the helper only when a reporter exists. hasOtherCatalog
                // is computed here at click time.
                reporter?.let {
                    helper.reporter = it
                    helper.hasOtherCatalog = hasOtherCatalog(this@BookDescriptionFragmentV2)
                }

                // Before anything is added, the container is cleared. Without that, each reopen of
                // the reused dialog would stack another list inside it.
                val catalog = catalogDialog
                if (catalog != null) {
                    helper.drawerTop = catalog.findViewById<View>(R.id.drawer_content_top)
                    helper.bookInfo?.let {
                        helper.bindBookInfo(it)
                    }
                    val swipeBackLayout = catalog.findViewById<SwipeBackLayout>(R.id.swipeBackLayout)
                    swipeBackLayout.setSwipeBackEnabled(true)
                    catalog.findViewById<FrameLayout>(R.id.layout_container).removeAllViews()
                    catalog.findViewById<FrameLayout>(R.id.layout_container).addView(
                        helper.rootView,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    catalog.show()
                }

                // On dismiss, the page's chapter count changes only when the dialog reports a real
                // count that differs from it. For example, a count of 120 and a report of 125 set
                // the count text to 125, while a report of -1 or 120 changes nothing.
                catalogDialog?.setOnDismissListener(DialogInterface.OnDismissListener {
                    catalogDialog?.latestChapterCount?.let {
                        if (it != -1 && chapterCount != it) {
                            chapterCount = it
                            setChapterCountText(chapterCount)
                        }
                    }
                })
                // Every catalog click is reported with the "menu" label, whether or not the dialog
                // could be shown.
                reporter?.partRelativesView(
                    bookId,
                    hasOtherCatalog(this@BookDescriptionFragmentV2),
                    "menu"
                )
            }
        })

        // 显示更多click
        b.layoutDescription.setOnClickListener(DescriptionToggleListener(b, this))
        // 更新状态
        b.layoutUpdateStatus.setOnClickListener(ActionClickListener(0, this))
        // 喜欢
        b.layoutLikes.setOnClickListener(ActionClickListener(1, this))
        // 阅读量
        b.layoutReads.setOnClickListener(ActionClickListener(2, this))
        // 出错界面点击监听
        b.errorLayout.setOnClickListener(ActionClickListener(3, this))
    }

    /**
     * Loads content as soon as the fragment is created. The description starts expanded when the
     * book is in the bookshelf and collapsed otherwise.
     */
    override fun onFragmentCreated() {
        super.onFragmentCreated()
        Logger2.info(TAG, "onCreated $arguments")
        bindContent()
        setDescriptionExpanded(isInBookshelf())
    }

    /**
     * Tags the root view with this page's position, so the page's view can be matched to its
     * index.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val view = super.onCreateView(inflater, container, bundle)
        Logger2.info(TAG, "fragment onCreateView position:${arguments?.getInt("position")} mPosition:$position")
        view?.let {
            it.tag = position
        }
        return view
    }

    override fun onDetach() {
        super.onDetach()
        catalogDialog?.let {
        }
    }

   override fun onReload() {}

    /**
     * The order of steps matters: flags and visibility are reset, the loading indicator is shown,
     * and only then is the request started. The callbacks below then set the final state.
     */
    override fun bindContent() {
        isLoaded = false
        val b = binding
        b?.errorLayout?.visibility = View.GONE
        isLoading = true
        b?.let {
            it.loading.visibility = View.VISIBLE
            it.layoutBookInfo.visibility = View.INVISIBLE
            // Controller calls are made only while the page is showing, so hidden pages do not
            // change the shared loading state.
            if (isShowing) {
                Logger2.info(TAG, "showLoading position=$position")
                descriptionController?.showLoading()
            }
        }
        bookInfoRepository?.loadBookInfo(
            bookId,
            object : BookDataService.BookInfoCallback {
                override fun onSuccess(item: BookDetailInfo) {
                    isLoaded = true
                    bookItem = item
                    // The server's serialCount becomes the chapter count that the dismiss listener
                    // compares against.
                    chapterCount = item.apiBookInfo.serialCount.toInt()
                    binding?.let { b ->
                        hideLoading()

                        val bookDetailItem = item.apiBookInfo
                        b.setBookInfo(bookDetailItem)
                        b.tvBookName.viewTreeObserver.addOnPreDrawListener(BookNamePreDrawListener(b))

                        // 在架数， 阅读量
                        if (null == bookDetailItem.shelfCntHistory) {
                            b.tvLikeNum.text = "0"
                        } else {
                            b.tvLikeNum.text =
                                countFormatter.format(bookDetailItem.shelfCntHistory)
                        }

                        if (null == bookDetailItem.readerUvHistory) {
                            b.tvReadNum.text = "0"
                        } else {
                            b.tvReadNum.text =
                                countFormatter.format(bookDetailItem.readerUvHistory)
                        }

                        setChapterCountText(chapterCount)

                        // A null preview is treated as empty, and an empty preview hides the whole
                        // chapter block.
                        val extra = item.firstChapterContent ?: ""
                        if (extra.isEmpty()) {
                            b.layoutChapterContent.visibility = View.GONE
                        } else {
                            b.layoutChapterContent.visibility = View.VISIBLE
                            // Without a server title, the singular chapter word plus " 1" is used
                            // as the chapter name.
                            b.tvChapterName.text =
                                bookDetailItem.firstChapterTitle ?: (resources.getQuantityText(
                                    AppR.plurals.common_chapter, 1
                                ).toString() + " 1")
                            b.tvChapterContent.text = extra
                        }
                        Logger2.info(TAG, "setUpdateText->lastPublishTime=" + bookDetailItem.lastPublishTime + " publishFrequency=" + bookDetailItem.publishFrequency)
                        // 书籍状态
                        val isCompleted = ApiServiceLocator.isCompleted(bookDetailItem.creationStatus)
                        // Only drives bookStatusText. The visible frequency text is set separately
                        // below.
                        bookStatusText = if (isCompleted) {
                            getString(AppR.string.common_book_status_completed)
                        } else {
                            getString(AppR.string.common_book_status_ongoing)

                        }
                        // Starts as updatestate1 and keeps that value only when the frequency
                        // parses to 1, 2 to 6, or 7. Every other case switches it to updatestate0.
                        var tipsStr = resources.getString(AppR.string.book_detail_updatestate1)
                        //连载中的状态
                        if (!isCompleted) {
                            //publishFrequency：1：每天，7：每周，其他： N天
                            try {
                                // For example, "1" gives the daily text and "7" the weekly text.
                                // "3" fills update_frequency_n with "3". "0" or "30" falls to the
                                // ongoing text, and a non-numeric value throws and is handled the
                                // same way in the catch.
                                when (val mode = Integer.parseInt(bookDetailItem.publishFrequency)) {
                                    1 -> //每天
                                        binding?.tvUpdateFrequency?.let {
                                            it.text =
                                                resources.getString(AppR.string.update_frequency_1) //日更中
                                        }
                                    7 -> //每周
                                        binding?.tvUpdateFrequency?.let {
                                            it.text =
                                                resources.getString(AppR.string.update_frequency_7) //周更中
                                        }
                                    in 2..6 -> {
                                        binding?.tvUpdateFrequency?.let {
                                            it.text = resources.getString(
                                                AppR.string.update_frequency_n,
                                                mode.toString()
                                            )
                                        }
                                    }
                                    else -> { //连载中
                                        tipsStr =
                                            resources.getString(AppR.string.book_detail_updatestate0)
                                        binding?.tvUpdateFrequency?.let {
                                            it.text =
                                                resources.getString(AppR.string.common_book_status_ongoing)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                binding?.tvUpdateFrequency?.text =
                                    resources.getString(AppR.string.common_book_status_ongoing)
                                tipsStr =
                                    resources.getString(AppR.string.book_detail_updatestate0)
                            }

                        } else {
                            binding?.tvUpdateFrequency?.text =
                                resources.getString(AppR.string.common_book_status_completed)
                            tipsStr =
                                resources.getString(AppR.string.book_detail_updatestate0)
                        }
                        binding?.tvUpdateTips?.text = tipsStr


                        // The author click handler gets the whole loaded item, not only the api
                        // info.
                        b.tvAuthor.setOnClickListener(BookDetailListener(this@BookDescriptionFragmentV2, item))

                        // 年龄分级 <13 不显示
                        binding?.let { b ->
                            val pelneFen = try {
                                // A value that does not parse becomes -1, which hides the label
                                // like any value under 13.
                                bookDetailItem.pelneFen.toInt()
                            } catch (e: java.lang.Exception) {
                                -1
                            }
                            if (pelneFen < 13) {
                                b.tvBookAgeLimit.visibility = View.GONE
                            } else {
                                b.tvBookAgeLimit.visibility = View.VISIBLE
                                val text = pelneFen.toString() + "+"
                                // For example, "16" shows "16+" with the 13 icon, and "18" or
                                // higher shows the 18 icon.
                                @DrawableRes val s = if (pelneFen >= 18) {
                                    AppR.drawable.ic_bookdetail_age_limit_18
                                } else {
                                    AppR.drawable.ic_bookdetail_age_limit_13
                                }
                                b.tvBookAgeLimit.setCompoundDrawablesRelativeWithIntrinsicBounds(s, 0, 0, 0)
                                b.tvBookAgeLimit.text = text
                                b.tvBookAgeLimit.setOnClickListener(AgeLimitClickListener(this@BookDescriptionFragmentV2, bookDetailItem))

                                // 32  ---  文案与icon 之間距離
                                val defLabelWidth: Int = DensityUtils.dp2px(context, 20f)
                                // An icon with an intrinsic width of 0 is measured as the 20dp
                                // default instead.
                                val icAuthorWidth: Int =
                                    b.tvAuthor.compoundDrawables[0].intrinsicWidth.let {
                                        if (it == 0) {
                                            defLabelWidth
                                        } else {
                                            it
                                        }
                                    }
                                val authorLength =
                                    b.tvAuthor.paint.measureText(bookDetailItem.author).toInt()
                                // The +1 adds a pixel to the measured text width on top of the
                                // icon and its padding.
                                val authorFullWidth: Int =
                                    authorLength + 1 + icAuthorWidth + b.tvAuthor.compoundDrawablePadding
                                val progress =
                                    DensityUtils.dp2px(context, 32f)
                                val icAgeWidth = b.tvBookAgeLimit.compoundDrawablesRelative[0].intrinsicWidth.let {
                                    if (it == 0) {
                                        defLabelWidth
                                    } else {
                                        it
                                    }
                                }
                                // Same measurement for the label: text width plus 1 plus icon
                                // width. Padding and the 32dp gap are added next.
                                val ageLength = b.tvBookAgeLimit.paint.measureText(text).toInt() + 1 + icAgeWidth
                                val ageFullWidth =
                                    ageLength + b.tvBookAgeLimit.compoundDrawablePadding + progress

                                val ageParams = b.tvBookAgeLimit.layoutParams as RelativeLayout.LayoutParams
                                val hasSpaceWidth =
                                    ApiServiceLocator.getScreenWidth(context)

                                // This checks whether the author and the label fit on one line
                                // within the screen width minus the author row's margins. For
                                // example, a 1080px screen, 0 margins and a 300px label leave
                                // 780px: a 700px author keeps the label to its right with a 32dp
                                // start margin, and an 800px author moves it below with an 8dp top
                                // margin.
                                if (authorFullWidth > hasSpaceWidth - ((b.rlAuthorInfo.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                                        ?: 0) - ((b.rlAuthorInfo.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                                        ?: 0) - ageFullWidth) {
                                    //放不下
                                    ageParams.removeRule(RelativeLayout.RIGHT_OF);
                                    // RIGHT_OF is removed before BELOW is added, so the two rules
                                    // never apply at once. The else branch does the reverse.
                                    ageParams.addRule(RelativeLayout.BELOW, AppR.id.tv_author)
                                    ageParams.setMarginStart(0);// 取消左边距
                                    ageParams.topMargin =
                                        DensityUtils.dp2px(context, 8f)
                                } else {
                                    // 放得下
                                    ageParams.removeRule(RelativeLayout.BELOW)
                                    ageParams.addRule(RelativeLayout.RIGHT_OF, AppR.id.tv_author);
                                    ageParams.setMarginStart(progress)
                                    ageParams.topMargin = 0
                                }
                                // Assigning the params back makes the view apply the changed rules
                                // and margins.
                                b.tvBookAgeLimit.layoutParams = ageParams
                            }
                        }

                        // 分类
                        val json = bookDetailItem.categoryInfo
                        // The category JSON is parsed with the type from CategoryTypeToken. A null
                        // result or an empty list hides the row.
                        val categoryList: List<CategoryInfo>? = Gson().fromJson<List<CategoryInfo>>(
                            json, CategoryTypeToken(countFormatter).type
                        )
                        if (categoryList != null && categoryList.size > 0) {
                            binding?.let { b ->
                                b.rvCategoryList.let { v ->
                                    context?.let {
                                        // Item gaps use the 16 divider, and the start and end
                                        // edges use the 20 divider, which are enabled just below.
                                        val dividerItemDecoration = DividerItemDecorationFixed(
                                            it, RecyclerView.HORIZONTAL
                                        )
                                        dividerItemDecoration.divider =
                                            ContextCompat.getDrawable(it, AppR.drawable.horizontal_divider_transparent_16)
                                        dividerItemDecoration.setStartDivider(
                                            ContextCompat.getDrawable(
                                                it, AppR.drawable.horizontal_divider_transparent_20
                                            )
                                        )
                                        dividerItemDecoration.setEndDivider(
                                            ContextCompat.getDrawable(
                                                it, AppR.drawable.horizontal_divider_transparent_20
                                            )
                                        )
                                        dividerItemDecoration.showStartDivider = true
                                        dividerItemDecoration.showEndDivider = true
                                        v.addItemDecoration(dividerItemDecoration)
                                        v.layoutManager = SlowScrollLinearLayoutManager(
                                            context, RecyclerView.HORIZONTAL, false
                                        )
                                        v.adapter = CategoryAdapter(categoryList)
                                    }
                                }
                            }

                            b.rvCategoryList.visibility = View.VISIBLE
                            // The list is made non-focusable.
                            b.rvCategoryList.isFocusable = false
                        } else {
                            b.rvCategoryList.visibility = View.GONE
                        }

                        // Once the description has been laid out, DescriptionPreDraw gets the
                        // binding, this fragment and the item.
                        b.tvBookDes.viewTreeObserver.addOnPreDrawListener(
                            DescriptionPreDraw(
                                b,
                                this@BookDescriptionFragmentV2,
                                item
                            )
                        )
                    }
                    // 有声书可用性，更新到管理器中
                    item.ttsAvailability?.let {
                        // This runs even when the binding is gone, so the TTS manager learns about
                        // the book even if the view was destroyed.
                        TtsManager.getInstance().updateTtsAvailability(bookId, it)
                    }

                    // Title, content state and chapter preloading happen only for the page that is
                    // showing.
                    if (isShowing) {
                        descriptionController?.showContent()
                        descriptionController?.setTitle(item.apiBookInfo.name)
                        this@BookDescriptionFragmentV2.preloadChapter(this@BookDescriptionFragmentV2.bookId)
                    }
                }

                override fun onError(throwable: Throwable) {
                    // This runs first and clears isLoading, so the check below depends only on
                    // whether the page is showing.
                    hideLoadingOnError(this@BookDescriptionFragmentV2)
                    val b = binding
                    b?.let {
                        it.layoutBookInfo.visibility = View.INVISIBLE
                        it.errorLayout.visibility = View.VISIBLE
                        if (isShowing && !isLoading) {
                            descriptionController?.onLoadingFinished(isLoaded)
                            descriptionController?.showError(position)
                        }
                    }

                    // A filtered-detail API error also calls showFiltered on top of the error
                    // layout. Other errors show only the error layout.
                    if (throwable is ApiException && throwable.errorCode == ApiErrorCode.BOOKAPI_GET_DETAIL_FILTERED_ERROR.value) {
                        descriptionController?.showFiltered()
                    }
                }
            }
        )
    }

    /**
     * Shared by the success path and, through hideLoadingOnError, the error path. It always clears
     * isLoading, even when the binding is gone.
     */
    fun hideLoading() {
        isLoading = false
        val b = binding
        b?.let {
            it.loading.visibility = View.GONE
            it.layoutBookInfo.visibility = View.VISIBLE
            if (isShowing) {
                Logger2.info(TAG, "hideLoading position=$position")
                descriptionController?.onLoadingFinished(isLoaded)
            }
        }
    }

    override fun onPageHide() {
        super.onPageHide()
        catalogDialog?.let {
            if (it.isOpened) {
                it.close()
            }
        }
    }

    /**
     * When expanded, the show-more row is always hidden. When collapsed, it is hidden only if
     * updateShowMore has marked the description as hidden.
     */
    fun setDescriptionExpanded(expand: Boolean) {
        val b = binding
        if (expand) {
            b?.let {
                it.tvBookDes.maxLines = Int.MAX_VALUE
                it.layoutShowMore.visibility = View.GONE
            }
        } else {
            b?.let {
                it.tvBookDes.maxLines = collapsedLines
                it.layoutShowMore.visibility = if (descriptionHidden) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * The count picks the plural form, so 1 and 120 can use different words. The number is placed
     * before the word.
     */
    fun setChapterCountText(chapterCount: Int) {
        val chapterText =
            resources.getQuantityText(AppR.plurals.common_chapter, chapterCount).toString()
        binding?.tvChapterCount?.let { chaptersView ->
            chaptersView.text = "$chapterCount $chapterText"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds the parsed category list and binds each entry's name into its item view.
     */
    inner class CategoryAdapter constructor(categoryList: List<CategoryInfo>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val categories: List<CategoryInfo>

        init {
            categories = categoryList
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            CategoryHolder(
                LayoutInflater.from(parent.context)
                    .inflate(AppR.layout.item_detail_categoty, parent, false)
            )

        override fun getItemCount(): Int = categories.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as CategoryHolder
            val info = categories[position]
            holder.nameView.text = info.name
            // Each click handler gets its holder and that item's category.
            holder.itemView.setOnClickListener(CategoryClickListener(holder, info))
        }
    }

    /**
     * Holds only the name view found by tv_word in the item layout.
     */
    inner class CategoryHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(AppR.id.tv_word)
    }

    /**
     * Type selects the action: 0, 1 and 2 report the update-status, likes and reads cells, and 3
     * asks the controller to retry this page's position.
     */
    private class ActionClickListener(private val type: Int, private val owner: Any) :
        View.OnClickListener {

        override fun onClick(view: View) {
            when (type) {
                0 -> {
                    ClickAgent.onClick(view)
                    val o = owner as BookDescriptionFragmentV2
                    o.reporter?.partRelativesView(
                        o.bookId,
                        hasOtherCatalog(o),
                        "creation_update_status"
                    )
                }
                1 -> {
                    ClickAgent.onClick(view)
                    val o = owner as BookDescriptionFragmentV2
                    o.reporter?.partRelativesView(o.bookId, hasOtherCatalog(o), "likes_cell")
                }
                2 -> {
                    ClickAgent.onClick(view)
                    val o = owner as BookDescriptionFragmentV2
                    o.reporter?.partRelativesView(o.bookId, hasOtherCatalog(o), "read_cell")
                }
                3 -> {
                    ClickAgent.onClick(view)
                    val o = owner as BookDescriptionFragmentV2
                    o.descriptionController?.retry(o.position)
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Uses the current maxLines as the toggle state, so it also works after setDescriptionExpanded
     * changed the lines.
     */
    private class DescriptionToggleListener(
        private val binding: FragmentBookDescriptionV2Binding,
        private val fragment: BookDescriptionFragmentV2
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            ClickAgent.onClick(view)
            // The choice depends on the current line count. Expanded text collapses, and collapsed
            // text expands and reports "more_intro". The result is
            // stored in bookData.descriptionExpanded.
            if (binding.tvBookDes.maxLines == Int.MAX_VALUE) {
                binding.tvBookDes.maxLines = fragment.collapsedLines
                binding.layoutShowMore.visibility = View.VISIBLE
                fragment.bookData?.descriptionExpanded = false
            } else {
                binding.tvBookDes.maxLines = Int.MAX_VALUE
                binding.layoutShowMore.visibility = View.GONE
                fragment.reporter?.reportClick(
                    fragment.bookId,
                    hasOtherCatalog(fragment),
                    "more_intro"
                )
                fragment.bookData?.descriptionExpanded = true
            }
        }
    }

    companion object {
        private const val TAG = "BookDescriptionFragmentV2"

        @JvmStatic
        fun notifyBannerClick(fragment: BookDescriptionFragmentV2, position: Int) {
            // Forwards the banner position to the fragment's listener, if one is set.
            val listener = fragment.listener
            listener?.onPositionChanged(position)
        }

        /** 是否存在多目录 */
        @JvmStatic
        fun hasOtherCatalog(fragment: BookDescriptionFragmentV2): Boolean {
            // True only when the current book id differs from the repository's origin id and more
            // than one category is stored.
            return fragment.bookId != fragment.bookInfoRepository?.getOriginBookId() && fragment.categories.size > 1
        }

        @JvmStatic
        fun hideLoadingOnError(fragment: BookDescriptionFragmentV2) {
            fragment.hideLoading()
        }

        @JvmStatic
        fun updateShowMore(fragment: BookDescriptionFragmentV2, expanded: Boolean) {
            fragment.apply {
                descriptionHidden = !expanded
                binding?.let {
                    it.layoutDescription.isEnabled = expanded
                    it.layoutShowMore.visibility = if (descriptionHidden || isInBookshelf()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        }
    }
}
