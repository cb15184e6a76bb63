/*
 * Builds the catalog section of a catalog dialog for one audiobook. attachToDialog inflates the
 * list and wraps it in a CommonLayout whose error view retries loading. It also installs a click
 * handler that dismisses the dialog and starts playback, creates the AudioCatalogAdapter and calls
 * loadCatalog. bindTopView fills the header and wires the sort controls. loadCatalog uses
 * catalogData's cache when it has entries, otherwise it fetches remotely and stores the result;
 * then showCatalog feeds the adapter and jumps to the current chapter. Header writes go through
 * rootView, so they do nothing until bindTopView has stored it.
 */
package app.audio.player.listener

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.audio.event.EventManager
import app.audio.manager.AudioConfigManager
import app.audio.manager.AudioDataManager
import app.audio.model.AudioBookInfo
import app.audio.monitor.PlayChainTraceMonitor
import app.audio.playback.AudioSdkManager
import app.book.data.BookDataRepository
import app.catalog.foot.AbsVolumeCatalogAdapter
import app.image.ClickObservables
import app.image.LogUtils2
import app.player.callback.AppUtils
import app.report2.ReportManager
import app.settings.ssconfig.isStatusZero
import analytics.event.Params
import com.belnevio.reader.lib.datalevel.model.Catalog
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.CommonLayout
import com.fenrivel.baselib.widget.list.PinnedHeaderListView
import com.fenrivel.novel.feature.audio.global.GlobalPlayManager
import detail.catalog.CatalogDialog
import ebooks.reader.mytopia.R
import java.util.concurrent.TimeUnit

class AudioCatalogItem(context: Context, bookId: String, bookInfo: AudioBookInfo?, sectionType: Int, val listener: CatalogLoadListener?) : CatalogDialog.DialogSection(context, bookId, sectionType) {

    /**
     * Assigned in init from the constructor argument; every catalog lookup, cache key, play call
     * and report uses it.
     */
    @JvmField
    var bookId: String
    /**
     * Set by bindTopView; bindBookInfo and bindChapterCount find their views through it and
     * silently do nothing while it is null.
     */
    var rootView: View? = null
    var commonLayout: CommonLayout? = null
    @JvmField
    var listView: PinnedHeaderListView? = null
    /**
     * Book info passed in at construction; its catalogCache is the local source that loadCatalog
     * checks before any network request.
     */
    var catalogData: AudioBookInfo? = null
    @JvmField
    var catalogAdapter: AudioCatalogAdapter? = null
    @JvmField
    var sortIcon: ImageView? = null
    @JvmField
    var sortText: TextView? = null

    init {
        this.bookId = bookId
        this.catalogData = bookInfo
    }

    override fun bindTopView(v: View?) {
        rootView = v
        // Catalog data may have arrived before the header existed, so it is bound again now that
        // rootView is set; the count shown is the size of catalogData.catalogs.
        if (catalogData != null) {
            bindBookInfo(catalogData!!.bookName, catalogData!!.author, catalogData!!.coverUrl)
            bindChapterCount(catalogData!!.curChapterId, catalogData!!.nextChapterId, catalogData!!.catalogs.size)
        }

        sortIcon = v?.findViewById(R.id.title_chapter_sort)
        sortText = v?.findViewById(R.id.tv_chapter_sort)

        // Sets the sort icon and text from the list's current scroll state before the click
        // handlers are attached.
        syncSortOrder()

        val clickListener = CatalogOrderClickListener(this)

        // The scroll listener and the posted runnable are installed only when attachToDialog has
        // already created listView.
        if (listView != null) {
            listView!!.setOnScrollListener(PinnedHeaderScrollListener(listView!!, this))
            listView!!.post(ListLayoutRunnable(listView!!, this))
        }
        // throttleFirst drops taps arriving within 300 ms of the last handled one. The icon and
        // the text each get their own consumer but share one CatalogOrderClickListener.
        ClickObservables.clicksOf(sortIcon)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(FirstButtonClickConsumer(clickListener, this))

        ClickObservables.clicksOf(sortText)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(SecondButtonClickConsumer(clickListener, this))

    }

    override fun attachToDialog(dialog: CatalogDialog?) {
        owner = dialog
        // Inflated without attaching; the dialog container only supplies layout params, and the
        // dialog takes the view through bodyView.
        val inflate = LayoutInflater.from(context).inflate(ebooks.reader.mytopia.audio.R.layout.layout_audio_catalog, dialog?.getLayoutContainer(), false)
        listView = inflate.findViewById(ebooks.reader.mytopia.audio.R.id.catalog_list)
        commonLayout = CommonLayout.wrap(inflate, CommonLayout.OnErrorClickListener {
            loadCatalog()
        })
        bodyView = commonLayout
        listView?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, id ->
            // 1. compute catalog index
            val headerCount = listView?.getHeaderViewsCount() ?: 0
            // position counts the list's header views, so they are subtracted. For example,
            // position 3 with 1 header gives index 2, and a tap on a header gives a negative
            // index, which is ignored.
            val index = position - headerCount

            if (index < 0) return@OnItemClickListener

            // 2. only allow chapter clicks
            val adapter = catalogAdapter
            // Volume rows fall through without any effect. For chapters, the dialog is dismissed
            // before reporting and playback begin.
            if (adapter != null && adapter.isChapterPosition(index)) {
                dialog?.dismissImmediately()

                // 3. resolve chapterId & currentItemId
                val catalog: Catalog? = adapter.getCatalog(index)
                // A missing catalog or chapterId becomes "", which routes the click to the
                // playCurrentChapter branch.
                val itemId: String = catalog?.chapterId ?: ""
                val currentItemId: String? = AudioSdkManager.getCurrentItemId()

                LogUtils2.infoLogAlt(
                    "AudioCatalogItem",
                    "open player from audioCatalog, position is: %s, id is %s, bookId is %s, itemId is %s, curItemId is %s",
                    position,
                    id,
                    bookId,
                    itemId,
                    currentItemId
                )

                // 4. report the click
                val targetCatalogOrder: Int = AudioDataManager.getInstance().getChapterDuration(itemId)
                val currentPlayCatalogOrder: Int = AudioDataManager.getInstance().getChapterDuration(currentItemId)
                val order = targetCatalogOrder + 1
                val skipOrder = targetCatalogOrder - currentPlayCatalogOrder

                val params = Params().apply {
                    put("book_id", bookId)
                    put("enter_type", "click_player")
                    put("clicked_content", "go_detail")
                    if (order > 0) put("order", order)
                    if (skipOrder != Int.MIN_VALUE) put("skip_order", skipOrder)
                }
                ReportManager.reportEvent("click_audio_catalogue", params)


                // Started before either play path so that the measured span includes the play
                // call.
                PlayChainTraceMonitor.getInstance().startMonitor("click_audio_catalog_duration")

                if (itemId != "" && itemId != currentItemId) {
                    // Click on a different chapter
                    EventManager.getInstance().setPlayType("manual_play")
                    // A pending try-play request is played through GlobalPlayManager
                    val tryPlayRequest = GlobalPlayManager.getInstance().getTryPlayRequest()

                    if (tryPlayRequest != null) {
                        // A pending try-play request is honored: playback starts at 0F with the
                        // request's cover and listener, and the final flag is false.
                        GlobalPlayManager.getInstance().play(
                            bookId,
                            itemId,
                            0F,
                            tryPlayRequest.coverUrl,
                            true,
                            tryPlayRequest.listener,
                            false
                        )
                    } else {
                        // Otherwise play the chapter directly with the book's current tone
                        val bookType: Int? = AudioDataManager.getInstance().getBookType()
                        // The SDK's getCurrentChapterIndex value is passed together with the
                        // clicked itemId; the start position is 0F and the tone comes from this
                        // book's audio config.
                        val chapterIndex: Int = AudioSdkManager.getCurrentChapterIndex()
                        val currentVoiceId = AudioConfigManager.getInstance()
                            .getOrCreateConfig(bookId)
                            .getToneId()
                        AudioSdkManager.play(
                            bookId,
                            bookType,
                            itemId,
                            chapterIndex,
                            0F,
                            currentVoiceId,
                        )
                        // The chapter plays as one started through the global player does, so the
                        // page's play button pauses and resumes it.
                        GlobalPlayManager.playStatus = 2
                    }

                } else {
                    // Click on the current chapter (or a catalog without chapter id)
                    EventManager.getInstance().setPlayType("manual_play")

                    // Covers both re-tapping the playing chapter and a row without a chapter id.
                    AudioSdkManager.playCurrentChapter()
                }
            }
        }

        // Created after the click handler but before loadCatalog, so showCatalog always has an
        // adapter to fill.
        catalogAdapter = AudioCatalogAdapter(bookId)
        listView?.adapter = catalogAdapter
        loadCatalog()
    }

    fun loadCatalog() {
        // 1: loading, 2: content, 3: error
        commonLayout?.setStatus(1)
        catalogData?.let { bindBookInfo(it.bookName, it.author, it.coverUrl) }
        // The cache map is keyed by bookId; a missing map or entry becomes an empty list, which
        // forces the remote request.
        val cacheCatalogs = catalogData?.catalogCache?.get(bookId) ?: ArrayList()
        LogUtils2.infoLogAlt(TAG, "load local catalog, size: ${cacheCatalogs.size}!")
        if (!AppUtils.isNullOrEmpty(cacheCatalogs)) {
            commonLayout?.setStatus(2)
            // The cached path neither re-saves the catalog nor calls listener.onLoaded.
            showCatalog(cacheCatalogs)
        } else {
            LogUtils2.infoLogAlt(TAG, "start request catalog!")
            BookDataRepository.getInstance().fetchRemoteCatalogData2(bookId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    // The content state is set even when the remote list is empty; in that case
                    // nothing is shown and the listener is not notified.
                    commonLayout?.setStatus(2)
                    val catalogs = it.second

                    if (catalogs.isNotEmpty()) {
                        // A non-empty result is written to the repository cache and to
                        // AudioDataManager before showCatalog reads AudioDataManager to find the
                        // current position.
                        BookDataRepository.getInstance().saveCatalogCache(bookId, catalogs)
                        AudioDataManager.getInstance().setBookCatalog(bookId, catalogs)
                        showCatalog(catalogs)
                        listener?.onLoaded()
                    }

                    val bookInfoBean = it.first
                    if (bookInfoBean != null) {
                        bindBookInfo(
                            bookInfoBean.name,
                            bookInfoBean.author,
                            bookInfoBean.thumbUrl
                        )
                        val creationStatus =
                            AppUtils.getShowCreationStatus(bookInfoBean)
                        // When otherScene is missing, the status becomes "", and bindChapterCount
                        // then shows only the plain count label.
                        val statusV2 = creationStatus?.otherScene ?: ""

                        bindChapterCount(
                            statusV2,
                            bookInfoBean.creationStatus,
                            catalogs.size
                        )

                        LogUtils2.infoLogAlt(
                            TAG,
                            "request book catalog success, bookId: $bookId, catalog size: ${catalogs.size}"
                        )
                    }
                }, {
                    // The error view's click handler, set in attachToDialog, calls loadCatalog
                    // again.
                    commonLayout?.setStatus(3)
                    LogUtils2.errorLogAlt(
                        TAG,
                        "request book catalog fail, error = ${Log.getStackTraceString(it)}"
                    )
                })
        }
    }

    /**
     * updateCatalogs receives false as its second argument. The callback turns pinned headers on
     * or off depending on whether the catalog has volumes. loadChapterSet then refreshes the
     * dimming of loaded chapters.
     */
    fun showCatalog(catalogs: List<Catalog>?) {
        catalogAdapter?.run {
            updateCatalogs(catalogs, false, object : AbsVolumeCatalogAdapter.HasVolumeCallback {
                override fun onHasVolumeResult(hasVolume: Boolean) {
                    listView?.setPinHeaders(hasVolume)
                }
            })
            loadChapterSet()
        }
        // 滚动到当前章节
        val currentItemId: String? = AudioSdkManager.getCurrentItemId()
        // Jumps without animation to the position getChapterDuration reports for the current item.
        listView?.setSelection(AudioDataManager.getInstance().getChapterDuration(currentItemId))
    }

    @SuppressLint("SetTextI18n")
    fun bindBookInfo(bookName: String?, bookAuthor: String?, cover: String?) {
        val bookNameTV = rootView?.findViewById<TextView>(R.id.title_book_name)
        val bookAuthorTV = rootView?.findViewById<TextView>(R.id.title_book_author)
        val bookCoverIV = rootView?.findViewById<SimpleDraweeView>(R.id.title_origin_book_cover)
        // region 定制化区域：调整目录封面区域布局
        bookNameTV?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        rootView?.findViewById<View>(R.id.ll_book_title)?.let {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            params.marginEnd = AppUtils.dpToPx(it.context, 20F)
            it.layoutParams = params
        }
        rootView?.findViewById<View>(R.id.title_right_arrow)?.let { it.visibility = View.GONE }
        // endregion
        bookNameTV?.text = bookName
        bookAuthorTV?.text = bookAuthor
        bookAuthorTV?.let {
            it.setTextColor(ContextCompat.getColor(context, R.color.black_text).color(0.4F))
        }
        bookCoverIV?.setImageURI(cover)
    }

    fun scrollToChapter(currentChapterId: String) {
        // An empty id skips the smooth scroll, but the chapter set is reloaded in every case.
        if (!TextUtils.isEmpty(currentChapterId) && listView != null) {
            val targetCatalogOrder: Int = AudioDataManager.getInstance().getChapterDuration(currentChapterId)
            listView?.smoothScrollToPositionFromTop(targetCatalogOrder, 0)
        }
        catalogAdapter?.loadChapterSet()
    }


    @SuppressLint("StringFormatInvalid", "StringFormatMatches")
    fun bindChapterCount(
        creationStatus: String?,
        bookStatus: String?,
        catalogSize: Int
    ) {
        val textView = rootView?.findViewById<TextView>(R.id.title_total_chapters)
        val stringFormat =
            if (isStatusZero(bookStatus)) R.string.read_catelogue_desc_completed else R.string.read_catelogue_desc_ongoing
        val catalogsLabel = context.resources.getString(stringFormat, catalogSize)
        //拼接更新状态
        val finalText = if (creationStatus.isNullOrEmpty()) {
            catalogsLabel
        } else {
            val chapterUpdateFormat = context.resources.getString(
                R.string.common_book_chapter_num,
                catalogSize.toString()
            )
            StringBuilder(creationStatus).append(" | ").append(chapterUpdateFormat).toString()
        }
        textView?.text = finalText

        textView?.let {
            val baseColor = ContextCompat.getColor(context, R.color.black_text)
            it.setTextColor(baseColor.color(0.72F))
        }
    }

    fun syncSortOrder() {
        val list = listView ?: return
        // A list that fits entirely on screen always shows the descending state. Otherwise the
        // control shows ascending only while the list is scrolled to its bottom.
        if (AppUtils.isAllItemsVisible(list)) {
            setSortAscending(false)
            return
        }

        setSortAscending(AppUtils.isListAtBottom(list))
    }


    /**
     * Changes only the icon and the label; the list order itself is not touched here.
     */
    fun setSortAscending(isAscending: Boolean) {
        sortIcon?.setImageDrawable(
            ContextCompat.getDrawable(
                BaseApplication.getAppContext(),
                if (isAscending)
                    R.drawable.icon24_sortby_up_light
                else
                    R.drawable.icon24_sortby_down_light
            )
        )

        sortText?.setText(
            if (isAscending)
                R.string.catalogue_order_ascend
            else
                R.string.catalogue_order_descend
        )
    }

    companion object {
        private const val TAG = "AudioCatalogItem"
    }

    /**
     * onLoaded fires only after a non-empty remote catalog has been cached and shown, never for a
     * catalog served from cache.
     */
    interface CatalogLoadListener {
        fun onLoaded()
    }
}
