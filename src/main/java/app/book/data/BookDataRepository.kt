package app.book.data

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import app.account.AccountManager2
import app.activity.ActivityRecordManager
import app.popup.data.CategoryHolder
import app.book.db.Book
import app.book.db.ReaderPic
import app.book.model.BookCategory
import app.config4.ReadingConstConfig
import app.debug.DebugSettings
import app.exception.ErrorCodeException
import app.image.LogUtils2
import app.image.ScreenUtils
import app.monitor.util.MonitorUtils
import novel.weaknetopt.WeakNetOptManager
import app.player.callback.AppUtils
import g.a.a.b.t.EncryptContext
import app.service.NInterface
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.isStatusZero
import app.task.TaskCenterProxy
import app.task.core.BaseTask
import app.trace.scene.DataScene
import app.trace.scene.NetworkQualityTracer
import app.util.CollectionUtils
import com.belnevio.reader.lib.datalevel.model.Catalog
import com.fenrivel.novel.db.DBManager
import com.fenrivel.novel.feature.social.ISocial
import com.fenrivel.novel.reader.data.CatalogData
import com.fenrivel.novel.reader.data.ChapterInfo
import com.fenrivel.novel.rpc.model.ApiBookInfo
import com.fenrivel.novel.rpc.model.GetCategoryListRequest
import com.fenrivel.novel.rpc.model.GetDirectoryInfoData
import com.fenrivel.novel.rpc.model.GetDirectoryInfoRequest
import com.fenrivel.novel.rpc.model.GetQuestionnaireInfoRequest
import com.fenrivel.novel.rpc.model.MGetBookDetailData
import com.fenrivel.novel.rpc.model.MGetBookDetailExtraData
import com.fenrivel.novel.rpc.model.MGetBookDetailRequest
import com.fenrivel.novel.rpc.model.MGetBookDetailResponse
import com.fenrivel.novel.rpc.model.MGetFullRequest
import com.fenrivel.novel.rpc.model.MGetFullResponse
import com.fenrivel.novel.rpc.model.NovelScene
import com.fenrivel.novel.rpc.model.OneLinkType
import com.fenrivel.novel.rpc.model.QuestionnaireInfo
import com.fenrivel.novel.rpc.model.QuestionnairePoolID
import com.fenrivel.novel.ssconfig.settings.IReadingConstConfig
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * 一些封装好的请求操作及数据操作
 * Provide some common request and data-operation functions
 */
public class BookDataRepository private constructor() {

    companion object {
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BookDataRepository() }

        @JvmStatic
        fun getInstance(): BookDataRepository = sInstance

        /** The instance under the name the book detail catalog reads the read chapters through. */
        @JvmStatic
        fun getStore(): BookDataRepository = sInstance

        /** The instance, for the Java callers that read it as a field (built when the class loads). */
        @JvmField
        val INSTANCE: BookDataRepository = sInstance

        /** saveBookInfo in the form the comic loaders call it: bit 2 of defaultMask takes the current account for userId. */
        @JvmStatic
        fun saveBookInfo(repository: BookDataRepository, info: ApiBookInfo?, userId: String?, defaultMask: Int) {
            // Worked case: defaultMask = 2 gives 2 and 2 = 2, so the userId argument is ignored
            // and the instance method's default (the current account) is used. defaultMask = 0
            // takes the second branch, where a null userId makes the !! throw
            // NullPointerException.
            if (defaultMask and 2 != 0) {
                repository.saveBookInfo(info)
            } else {
                repository.saveBookInfo(info, userId!!)
            }
        }
    }

    /**
     * Pairs one book detail answer with the scene it was requested for. getBookDetail stores one
     * of these per non-comic book id in bookDetailCache.
     */
    class BookDetailCacheEntry(
        novelScene: NovelScene,
        responseData: MGetBookDetailData
    )

    /**
     * Replaces data.firstItemContent in place with its decrypted form, using the key carried in
     * the response's extra data. When that key is null or empty the content is left untouched and
     * nothing is reported.
     */
    private fun decryptFirstItemContent(
        response: MGetBookDetailResponse,
        data: MGetBookDetailData,
        extra: MGetBookDetailExtraData,
        context: EncryptContext
    ) {
        if (!extra.key.isNullOrEmpty()) {
            try {
                data.firstItemContent = context.decrypt(extra.key, data.firstItemContent, data.hasCompact)
            } catch (e: Throwable) {
                // The failure is reported with the response's log id and then rethrown, so
                // getBookDetail's outer catch blanks the preview content instead of emitting it
                // still encrypted.
                reportDecryptError(response.logID, e)
                throw e
            }
        }
    }

    @JvmOverloads
    fun saveBookInfo(info: ApiBookInfo?, userId: String = AccountManager2.instance().userIdString) {
        if (info != null && !TextUtils.isEmpty(info.id)) {
            // Goes through the batch path so a single book is merged with its stored row exactly
            // as a list would be.
            saveBookInfoList(mutableListOf(info), userId)
        }
    }

    /** splitIds under the name the book detail storage splits its extras by. */
    fun splitCommaList(value: String): List<String> = splitIds(value)

    fun splitIds(value: String): List<String> {
        val list = ArrayList<String>()
        // Examples: "a,b" gives [a, b]; "" gives an empty list rather than the [""] that split
        // alone would return; "a,,b" keeps the empty middle entry.
        if ("" != value) {
            list.addAll(value.split(","))
        }
        return list
    }

    /** decryptChapterInfo under the name the reader's chapter loaders call it by. */
    fun decryptChapter(chapterInfo: ChapterInfo): Single<ChapterInfo> = decryptChapterInfo(chapterInfo)

    /** getChapterInfo under the name the reader's decrypt-fail fallback requests the chapter by. */
    fun getServerChapterInfo2(
        bookId: String,
        chapterId: String,
        needDecrypt: Boolean,
        notNeedRichContent: Boolean
    ): Single<ChapterInfo> = getChapterInfo(bookId, chapterId, needDecrypt, notNeedRichContent)

    /** getReadChapterSet under the name the book detail catalog reads it by. */
    fun getReadChapterIds(bookId: String): Set<String> = getReadChapterSet(bookId)

    fun decryptChapterInfo(chapterInfo: ChapterInfo): Single<ChapterInfo> {
        // defer runs the decryption only on subscription, on the subscriber's thread. A throw from
        // decryptChapterContent (empty content or a decrypt failure) becomes onError. The same
        // ChapterInfo object is decrypted in place and then emitted.
        return Single.defer {
            decryptChapterContent(chapterInfo)
            Single.just(chapterInfo)
        }
    }

    /**
     * The same request under the name the reader's and the audio player's catalog loaders call.
     */
    fun fetchRemoteCatalogData2(bookId: String): Single<Pair<ApiBookInfo?, List<Catalog>>> = fetchRemoteCatalogData(bookId)

    /** fetchRemoteCatalogData under the name the tone switch zips two catalogs by. */
    fun getCatalog(bookId: String): Single<Pair<ApiBookInfo?, List<Catalog>>> = fetchRemoteCatalogData(bookId)

    fun fetchRemoteCatalogData(bookId: String): Single<Pair<ApiBookInfo?, List<Catalog>>> {
        // Asks for the item info and for the ids the user has already read, so one call both
        // builds the catalog and refreshes the local read set.
        val request = GetDirectoryInfoRequest().apply {
            this.bookId = bookId
            needItemInfo = true
            needUserReadItemIdList = true
        }
        val dataScene = DataScene.BOOK_CATALOG
        val tracer = NetworkQualityTracer().apply {
            this.scene = dataScene.type
            this.des = dataScene.des
            vid = null
            // startTime is taken when this method is called, not on subscription, so any delay
            // before subscribing counts toward the traced duration.
            startTime = SystemClock.elapsedRealtime()
        }
        val observable = AppUtils.feedbackService.getDirectoryInfoRxJava(request)
            .map { response ->
                ScreenUtils.assertRspDataOk(response, false, "data")
                // The tracer is marked successful once the response check passes, before the list
                // checks. A later throw in this map still reaches doOnError, which calls finish
                // again with false.
                tracer.finish(true)
                // parseCatalogs indexes titleList and versionList by itemList position, so all
                // three must be non-empty and the same length. For example, 3 items with 2 titles
                // fails here with the size error rather than failing later on an index.
                if (AppUtils.isEmpty(response.data.itemList) || AppUtils.isEmpty(response.data.titleList)
                    || AppUtils.isEmpty(response.data.versionList)
                ) {
                    throw ErrorCodeException(-7, "one or more list is empty", response.logID)
                }
                if (response.data.itemList.size != response.data.titleList.size
                    || response.data.itemList.size != response.data.versionList.size
                    || response.data.titleList.size != response.data.versionList.size
                ) {
                    throw ErrorCodeException(
                        response.code.value,
                        "the lists given have different sizes which is not right",
                        response.logID
                    )
                }
                // These saves happen inside map, so they run again on every subscription; each
                // resubscribe repeats both the request and the writes.
                saveBookInfo(response.data.bookInfo)
                if (!CollectionUtils.isEmpty(response.data.readItemIdList)) {
                    // The server's read ids are merged into the local set, not swapped in. Local
                    // {a,b} plus server {b,c} gives {a,b,c}, so chapters marked locally but not
                    // yet known to the server are kept.
                    appendReadChapterSet(bookId, response.data.readItemIdList.toSet())
                }
                val catalogs = parseCatalogs(response.data)
                Pair(response.data?.bookInfo, catalogs)
            }
            .doOnError { e ->
                tracer.finish(false, e)
            }
        return Single.fromObservable(observable)
    }

    private fun appendReadChapterSet(bookId: String, chapterIds: Set<String>) {
        val set = getReadChapterSet(bookId)
        set.addAll(chapterIds)
        saveReadChapterSet(bookId, set)
    }

    /**
     * Builds one Catalog per itemList entry, taking the title and version from the same index. A
     * missing title becomes "".
     */
    private fun parseCatalogs(data: GetDirectoryInfoData): List<Catalog> {
        val catalogs = ArrayList<Catalog>()
        data.itemList.forEachIndexed { index, id ->
            val title = data.titleList?.get(index)
            val catalog = Catalog(id, title ?: "")
            data.versionList?.let {
                catalog.version = it[index]
            }
            // Every chapter gets the book-level pelneFen value, or "" when the book has none.
            AppUtils.getCatalogExtra(catalog).pelneFen = data.bookInfo.pelneFen ?: ""
            val volumeList = data.volumeList
            // volumeList may be shorter than itemList. Chapters past its end get no volume name
            // here and are filled in by the pass below.
            if (volumeList != null && index < volumeList.size) {
                catalog.volumeName = data.volumeList[index]
            }
            catalogs.add(catalog)
        }
        // 为没有卷名的章节补上前一卷的卷名，并标记每卷的第一章
        if (catalogs.isNotEmpty() && !TextUtils.isEmpty(catalogs[0].volumeName)) {
            // The fill pass runs only when the first chapter has a volume name. Example: names A,
            // "", B, "" become A (first), A, B (first), B.
            var lastVolumeName = ""
            for (catalog in catalogs) {
                val volumeName = catalog.volumeName
                // Only the previous name is compared, so a run A, B, A marks the third chapter as
                // a volume's first chapter again.
                if (!TextUtils.isEmpty(volumeName) && lastVolumeName != volumeName) {
                    AppUtils.getCatalogExtra(catalog).isVolumeFirstChapter = true
                    lastVolumeName = volumeName
                }
                if (TextUtils.isEmpty(volumeName)) {
                    catalog.volumeName = lastVolumeName
                }
            }
        }
        return catalogs
    }

    /** fetchRemoteCatalogs under the name the global audio player calls it by. */
    fun requestCatalog(bookId: String): Single<List<Catalog>> = fetchRemoteCatalogs(bookId)

    /** fetchRemoteCatalogs under the name the reader's catalog source loads by. */
    fun fetchCatalogList(bookId: String): Single<List<Catalog>> = fetchRemoteCatalogs(bookId)

    /** loadCatalogCache under the name the global audio player calls it by. */
    fun getCachedCatalog(bookId: String): List<Catalog> = loadCatalogCache(bookId)

    /** The cached catalog under the name the audio player reads it by. */
    fun getCatalogList(bookId: String): List<Catalog> = loadCatalogCache(bookId)

    /** The server's catalog under the name the audio player loads it by when none is cached. */
    fun loadCatalogList(bookId: String): Single<List<Catalog>> = fetchRemoteCatalogs(bookId)

    fun fetchRemoteCatalogs(bookId: String): Single<List<Catalog>> {
        // Keeps only the catalog list, dropping the book info. The request, its saves and its
        // errors are identical to fetchRemoteCatalogData.
        return fetchRemoteCatalogData(bookId).map {
            it.second
        }
    }

    fun fetchCommentCount(bookId: String, enableComment: Boolean): Observable<Long> = getBookCommentCount(bookId, enableComment)

    fun getBookCommentCount(bookId: String, enableComment: Boolean): Observable<Long> {
        // With comments disabled, a single 0 is emitted without any network call. With comments
        // enabled, a failed request is logged and then turned into 0, so subscribers never receive
        // an error from this method.
        return if (enableComment) {
            val dataScene = DataScene.BOOK_DETAIL_COMMENT_DATA
            val tracer: NetworkQualityTracer? = NetworkQualityTracer().apply {
                this.scene = dataScene.type
                this.des = dataScene.des
                vid = WeakNetOptManager.weakNetConfig
                startTime = SystemClock.elapsedRealtime()
            }
            NInterface.api(ISocial::class.java).getCommentCount(bookId)
                .subscribeOn(Schedulers.io())
                .doOnError {
                    // doOnError sits before onErrorReturn, so the stack trace is logged before the
                    // error is replaced by 0.
                    LogUtils2.errorLogAlt(
                        LogUtils2.DEFAULT_TAG,
                        "getBookCommentCount error: ${Log.getStackTraceString(it)}"
                    )
                }
                .map {
                    tracer?.finish(true)
                    it.commentCount
                }
                .onErrorReturn {
                    tracer?.finish(false, it)
                    0L
                }
        } else {
            // Emits exactly one 0 and completes. subscribeOn keeps the same threading as the
            // network branch.
            Observable.create<Long> {
                it.onNext(0L)
                it.onComplete()
            }.subscribeOn(Schedulers.io())
        }
    }

    // 此方法不访问数据库，只合并书籍信息
    private fun mergeBookInfo(cached: Book?, info: ApiBookInfo): Book {
        // Without a stored row, a new Book is built from the API data. Otherwise the stored Book
        // is updated in place: name, author, cover, finish flag, status and genre are always
        // overwritten, while most optional strings are copied only when non-empty, so a partial
        // response keeps the earlier values.
        return if (cached == null) {
            Book.fromApiInfo(info)
        } else {
            cached.apply {
                bookName = info.name
                author = info.author
                coverUrl = info.thumbUrl

                // isFinish follows isStatusZero applied to creationStatus.
                isFinish = isStatusZero(info.creationStatus)
                bookStatus = info.bookStatus

                info.updateStatus?.takeIf { it.isNotEmpty() }?.apply {
                    updateStatus = this
                }

                info.serialCount?.takeIf { it.isNotEmpty() }?.apply {
                    serialCount = this
                }

                // Unlike the neighbouring fields, language is skipped only when null; an empty
                // string still overwrites the stored value.
                info.language?.apply {
                    language = this
                }

                info.categoryInfo?.takeIf { it.isNotEmpty() }?.apply {
                    categoryInfo = this
                }

                info.comicShowType?.takeIf { it.isNotEmpty() }?.apply {
                    comicShowType = this
                }

                info.publishFrequency?.takeIf { it.isNotEmpty() }?.apply {
                    publishFrequency = this
                }

                info.lastChapterFirstPassTime?.takeIf { it.isNotEmpty() }?.apply {
                    lastChapterFirstPassTime = this
                }

                info.lastPublishTime?.takeIf { it.isNotEmpty() }?.apply {
                    lastPublishTime = this
                }

                // True only for the exact string "1". Any other value, including null, resets the
                // stored flag to false.
                filteredByPelneFen = "1" == info.filteredByPelneFen

                info.novelTextType?.apply {
                    // A non-null novelTextType is parsed with -1 passed as the fallback. A null
                    // value leaves the stored number unchanged.
                    novelTextType = AppUtils.parseIntOr(this, -1)
                }

                info.lastChapterIndex?.takeIf { it.isNotEmpty() }?.apply {
                    lastChapterIndex = this
                }

                info.lastTtsChapterIndex?.takeIf { it.isNotEmpty() }?.apply {
                    lastTtsChapterIndex = this
                }

                AppUtils.getShowCreationStatus(info)?.otherScene?.takeIf { it.isNotEmpty() }
                    ?.apply {
                    showCreationStatus = this
                }

                info.firstChapterItemId?.takeIf { it.isNotEmpty() }?.apply {
                    firstChapterItemId = this
                }

                info.ttsAvailability?.takeIf { it.isNotEmpty() }?.apply {
                    ttsAvailability = this
                }

                // genre is recomputed every time. Only the related-id field that matches the new
                // genre is set, and only when the API value is non-empty; for any other genre
                // neither related field is touched.
                genre = AppUtils.parseIntOr(info.genre, -1)
                if (genre == BookCategory.NOVEL.value && !TextUtils.isEmpty(info.relatedAudioBookids)) {
                    relatedLiveAudioIds = info.relatedAudioBookids
                } else if (genre == BookCategory.LIVE_AUDIO.value && !TextUtils.isEmpty(info.relatedNovelBookid)) {
                    relatedNovelId = info.relatedNovelBookid
                }
            }
        }
    }


    private fun requestBookDetail(request: MGetBookDetailRequest): Observable<MGetBookDetailResponse> {
        // The request is changed in place: bookIds is joined into bookIdList and then cleared, so
        // only the joined form is sent. For example, ["1","2"] becomes "1,2".
        request.bookIdList = joinIds(request.bookIds)
        request.bookIds = null
        return AppUtils.feedbackService.mGetBookDetailV2RxJava(request)
    }


    /** getBookDetail under the name the comic reader requests it by. */
    fun requestBookDetail(bookId: String, scene: NovelScene): Single<MGetBookDetailData> = getBookDetail(bookId, scene)

    /** getBookDetail under the name the book detail storage requests it by. */
    fun getBookDetail2(bookId: String, scene: NovelScene, useOneLink: Boolean): Observable<MGetBookDetailData> =
        getBookDetail(bookId, scene, useOneLink)

    /** The first book detail answer, without the one-link type, as a Single. */
    fun getBookDetail(bookId: String, scene: NovelScene): Single<MGetBookDetailData> =
        getBookDetail(bookId, scene, false).firstOrError()

    /**
     * 请求书籍详情
     */
    fun getBookDetail(
        bookId: String,
        scene: NovelScene,
        useOneLink: Boolean
    ): Observable<MGetBookDetailData> {
        // t1 is taken at call time and is used only for the debug cost log.
        val t1 = SystemClock.elapsedRealtime()
        // 获取书籍详情
        var tracer: NetworkQualityTracer? = null
        var context: EncryptContext? = null
        val request = MGetBookDetailRequest().apply {
            bookIds = listOf(bookId)
            this.scene = scene
            if (useOneLink) {
                oneLinkType = OneLinkType.tt_anchor
            }
        }
        return io.reactivex.Observable.create<MGetBookDetailRequest> { em ->
            if (scene == NovelScene.DETAIL) {
                val encryptContext = EncryptContext()
                request.key = encryptContext.generateKey().second
                context = encryptContext
            }
            em.onNext(request)
            em.onComplete()
        }.flatMap {
            val dataScene = DataScene.BOOK_DETAIL
            // The tracer starts just before the network call, so its duration covers only the
            // request.
            tracer = NetworkQualityTracer().apply {
                this.scene = dataScene.type
                this.des = dataScene.des
                vid = WeakNetOptManager.weakNetConfig
                startTime = SystemClock.elapsedRealtime()
            }
            requestBookDetail(request)
        }
            .subscribeOn(Schedulers.io())
            .map { response: MGetBookDetailResponse ->
                LogUtils2.debugLogAlt(
                    "BookDetail",
                    "getBookDetail request cost:" + (SystemClock.elapsedRealtime() - t1)
                )
                ScreenUtils.assertRspDataOk(response, true, "data")
                tracer?.finish(true)

                // Only the first element is used, matching the single book id that was requested.
                val data = response.data[0]
                // genre is compared as a string against the COMIC value's text.
                val isComic = data.bookInfo.genre == BookCategory.COMIC.value.toString()
                if (!isComic) {
                    val id = data.bookInfo.id
                    // The cache is keyed by the id in the response. Comic details are not cached.
                    bookDetailCache[id] = BookDetailCacheEntry(scene, data)
                }

                // A failure rethrown by decryptFirstItemContent lands here and blanks
                // firstItemContent, so the detail is still emitted without the preview text. Only
                // Exception is caught here, so an Error still propagates.
                try {
                    context?.apply {
                        if (!isComic) {
                            decryptFirstItemContent(
                                response,
                                data,
                                response.extra,
                                this
                            )
                        } else {
                            val extra: MGetBookDetailExtraData = response.extra
                            // For comics, a failed key decryption is reported without a log id,
                            // and the key is set to "" so processing continues.
                            val decodeKey = try {
                                this.decrypt(
                                    extra.comicKey,
                                    data.firstComicContent.key,
                                    false
                                )
                            } catch (e: Exception) {
                                reportDecryptError(null, e)
                                ""
                            }
                            data.firstComicContent.key = decodeKey
                        }
                    }
                } catch (e: Exception) {
                    data.firstItemContent = ""
                    LogUtils2.errorLogAlt("getBookDetail", e.toString())
                }

                data
            }
            .doOnError { e ->
                tracer?.finish(false, e)
            }
    }

    /**
     * 请求书籍详情，不做解密
     */
    fun fetchBookDetail(bookId: String, scene: NovelScene): Single<MGetBookDetailData> {
        // Unlike getBookDetail, this sends no key and does no tracing, caching or decryption.
        val request = MGetBookDetailRequest().apply {
            this.bookIds = listOf(bookId)
            this.scene = scene
        }
        val observable = requestBookDetail(request)
        return Single.fromObservable(observable)
            .subscribeOn(Schedulers.io())
            .map { response ->
                ScreenUtils.assertRspDataOk(response, true, "data")
                // Emits only the first element of the returned data list.
                return@map response.data[0]
            }
    }

    private fun decryptChapterContent(chapter: ChapterInfo): ChapterInfo {
        // Empty content fails with code -3, carrying the item status, the chapter id and the log
        // id. Otherwise the chapter's own encryption context and key decrypt the content, and the
        // same object is returned with its content replaced.
        if (TextUtils.isEmpty(chapter.content)) {
            throw ErrorCodeException(-3, chapter.itemStatus, chapter.chapterId.toString(), chapter.logId)
        }
        return if (!TextUtils.isEmpty(chapter.content)) {
            val contentLength = chapter.content.length
            // At most the first 30 characters are logged. coerceAtMost keeps subSequence in range
            // for short content: a length of 12 logs characters 0 to 12.
            LogUtils2.infoLogAlt(
                "ReaderDataProvider",
                "before decryptChapterInfo,id:" + chapter.chapterId + ",ct:" + chapter.content.subSequence(
                    0,
                    30.coerceAtMost(contentLength)
                ) + ",key:" + chapter.key
            )

            val decodeContent = try {
                chapter.encryptContext.decrypt(chapter.key, chapter.content, chapter.hasCompact)
            } catch (e: Throwable) {
                // The failure is reported with the chapter's log id and rethrown, so
                // decryptChapterInfo emits the error.
                reportDecryptError(chapter.logId, e)
                throw e
            }
            // report decrypted content size
            if (decodeContent.isNotEmpty()) {
                val extra = JSONObject()
                try {
                    // The size is counted in UTF-8 bytes, so a two-character Chinese string
                    // reports 6.
                    val size = decodeContent.toByteArray(Charsets.UTF_8).size
                    extra.putOpt("chapter_size", size)
                    MonitorUtils.monitorEvent("reader_stage_duration", null, extra, null)
                } catch (e: Exception) {
                    // ignore
                }
            }

            chapter.content = decodeContent

            LogUtils2.infoLogAlt(
                "ReaderDataProvider",
                "after decryptChapterInfo,id:" + chapter.chapterId + ",ct:" + chapter.content.subSequence(
                    0,
                    30.coerceAtMost(chapter.content.length)
                ) + ",key:" + chapter.key
            )
            // An empty decrypted result is logged but still returned as success.
            if (TextUtils.isEmpty(chapter.content)) {
                LogUtils2.errorLogAlt(LogUtils2.DEFAULT_TAG, "decryptChapterInfo with content empty")
            }
            chapter
        } else {
            chapter
        }
    }

    fun requestFullContent(request: MGetFullRequest): Observable<MGetFullResponse> {
        // Joins itemIds into itemIdList and clears itemIds, as requestBookDetail does for books.
        // The response passes through unchanged after the end images are saved.
        request.itemIdList = joinIds(request.itemIds)
        request.itemIds = null
        return AppUtils.contentService.mGetFullV2RxJava(request).map {
            // 保存章节末尾图片信息
            it.data?.itemContents?.entries?.forEach { entry ->
                val chapterId = entry.key
                val content = entry.value
                val itemEndImage = content?.itemEndImage
                val version = content?.itemInfo?.version
                // An item is stored only when it has both an end image and a version. Each such
                // item inserts one ReaderPic row, on whatever thread runs this map.
                if (itemEndImage != null && version != null) {
                    val readerPic = ReaderPic().apply {
                        this.chapterId = chapterId
                        url = itemEndImage.url
                        width = itemEndImage.width
                        height = itemEndImage.height
                        this.version = version
                    }
                    DBManager.obtainReaderPicDao().insert(readerPic)
                }
            }
            it
        }
    }

    fun getChapterInfo(
        bookId: String,
        chapterId: String,
        needDecrypt: Boolean,
        notNeedRichContent: Boolean
    ): Single<ChapterInfo> {
        val chapterIdList = mutableListOf(chapterId)
        // A fresh encryption context is made per call. Its generated key goes in the request, and
        // the same context is handed to the mapper so it can decrypt what comes back.
        val encryptContext = EncryptContext()
        val request = MGetFullRequest().apply {
            this.bookId = bookId
            itemIds = chapterIdList
            key = encryptContext.generateKey().second
            this.notNeedRichContent = notNeedRichContent
        }
        val dataScene = DataScene.BOOK_CHAPTER
        val tracer = NetworkQualityTracer().apply {
            this.scene = dataScene.type
            this.des = dataScene.des
            vid = null
            startTime = SystemClock.elapsedRealtime()
        }
        val single: Single<List<ChapterInfo>> = Single.fromObservable(
            requestFullContent(request)
                .map(ServerChapterInfoMapper(tracer, bookId, encryptContext, needDecrypt))
                .doOnError(ServerChapterErrorConsumer(tracer))
        )
        // Only the first mapped chapter is returned. An empty list makes it[0] throw, and the
        // Single then fails.
        return single.flatMap {
            Single.just(it[0])
        }
    }


    fun saveReadChapterSet(bookId: String, chapters: Set<String>) {
        // The read set is stored per account and per book. Callers in this class pass a
        // LinkedHashSet, which satisfies the Serializable cast; -1 is passed as the expiry
        // argument.
        val uid = AccountManager2.instance().userIdString
        AppUtils.putCacheValue(uid, bookId, "read_chapter_read_set_$bookId", chapters as Serializable, -1)
    }


    private fun joinIds(ids: List<String>?): String {
        val sb = StringBuilder()
        // Examples: ["a","b"] gives "a,b". A null or empty list gives "", because the trailing
        // comma is removed only when something was appended.
        ids?.forEach {
            sb.append(it).append(",")
        }

        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    @Suppress("UNCHECKED_CAST")
    fun loadCatalogCache(bookId: String): List<Catalog> {
        var catalogs: List<Catalog> = ArrayList()
        // The catalog cache is keyed under user id "0", so it is shared across accounts. Only the
        // first element is checked to tell the two stored formats apart. A missing or empty entry
        // returns an empty list.
        val cached = AppUtils.getCacheValue("0", bookId, "chapter_id_list_$bookId") as List<*>?
        if (!cached.isNullOrEmpty()) {
            val first = cached[0]
            if (first is Catalog) {
                catalogs = cached as List<Catalog>
            } else if (first is CatalogData) {
                // 旧格式的缓存，转换后重新保存
                val converted = ArrayList<Catalog>()
                catalogs = converted
                for (data in cached as List<CatalogData>) {
                    val catalog = Catalog(data.id, data.name)
                    catalog.volumeName = data.volumeName
                    catalog.version = data.version
                    catalog.contentMd5 = data.contentMd5
                    val extra = AppUtils.getCatalogExtra(catalog)
                    extra.isVolume = data.isVolume
                    extra.index = data.index
                    extra.isVolumeFirstChapter = data.isVolumeFirstChapter
                    extra.updateTimeMillis = data.updateTimeMillis
                    converted.add(catalog)
                }
                // The converted list is saved back so the next read takes the Catalog path.
                // saveCatalogCache skips this when the debug flag is set, and the conversion then
                // repeats on every read.
                saveCatalogCache(bookId, catalogs)
            }
        }
        return catalogs
    }

    fun getReadChapterSet(bookId: String): MutableSet<String> {
        // Returns a new mutable copy that callers may add to. Changes persist only through
        // saveReadChapterSet. Each stored element is converted with toString.
        val set = LinkedHashSet<String>()
        val uid = AccountManager2.instance().userIdString
        val cached = AppUtils.getCacheValue(uid, bookId, "read_chapter_read_set_$bookId") as Set<*>?
        cached?.forEach {
            set.add(it.toString())
        }
        return set
    }

    private fun reportDecryptError(logId: String?, e: Throwable) {
        // The event carries the error message, the current activity's simple class name when there
        // is one, and the log id when one is given. Failures while building or sending the event
        // are swallowed, so reporting never replaces the error being reported.
        val activity: Activity? = ActivityRecordManager.getInstance().currentActivity
        val activityName = activity?.javaClass?.simpleName
        val extra = JSONObject()
        try {
            extra.put("err_msg", e.message)
            if (activityName != null) {
                extra.put("activity_name", activityName)
            }
            if (logId != null) {
                extra.put("log_id", logId)
            }
            MonitorUtils.monitorEvent("reader_content_decrypt_err", extra, null, null)
        } catch (ex: Exception) {
            // ignore
        }
    }

    fun saveCatalogCache(bookId: String, catalogs: List<Catalog>) {
        // With the debug flag set, nothing is written.
        if (DebugSettings.getInstance().disableCatalogCache) {
            return
        }
        // The expiry comes from the reading config, or from its default value when no settings are
        // available.
        val config = SsConfigManager.getSettings(IReadingConstConfig::class.java) as ReadingConstConfig?
            ?: ReadingConstConfig.DEFAULT_VALUE
        val expireTime = config.catalogCacheExpireTime
        AppUtils.putCacheValue("0", bookId, "chapter_id_list_$bookId", catalogs as Serializable, expireTime)
    }

    fun saveSingleReadChapter(bookId: String, chapterId: String) = saveReadChapter(bookId, chapterId)

    fun saveReadChapter(bookId: String, chapterId: String) {
        // Runs on the task executor, so this returns before the write happens. The read, check and
        // save steps are skipped entirely when the chapter is already in the set.
        TaskCenterProxy.instance.taskExecutor.submit(object : BaseTask<String>("save single read Chapter task") {
            override fun execute() {
                val set = getInstance().getReadChapterSet(bookId)
                if (!set.contains(chapterId)) {
                    set.add(chapterId)
                    this@BookDataRepository.saveReadChapterSet(bookId, set)
                }
            }
        })
    }

    @Synchronized
    fun saveBookInfos(dataList: List<ApiBookInfo>, userId: String) = saveBookInfoList(dataList, userId)

    /**
     * Synchronized on the repository instance, so concurrent saves do not interleave their query,
     * merge and insert steps. saveBookInfos and saveBookInfo both pass through here.
     */
    @Synchronized
    fun saveBookInfoList(dataList: List<ApiBookInfo>, userId: String) {
        val books = ArrayList<Book>()
        val ids = ArrayList<String>()
        for (info in dataList) {
            ids.add(info.id)
        }
        // One query loads all stored rows for these ids, and ids with no row get a new Book. If a
        // stored id appears twice in dataList, both entries merge into the same Book, and the
        // later entry's values win.
        val cachedBooks = DBManager.queryBooks(userId, *ids.toTypedArray())
        val bookMap = HashMap<String, Book>()
        for (book in cachedBooks) {
            bookMap[book.bookId] = book
        }
        for (info in dataList) {
            books.add(mergeBookInfo(bookMap[info.id], info))
        }
        DBManager.insertBooks(userId, *books.toTypedArray())
    }


    // 缓存bookId对应的书籍详情
    private val bookDetailCache = ConcurrentHashMap<String, BookDetailCacheEntry>()

    fun fetchQuestionnaire(bookId: String, isLastChapter: Boolean): Single<QuestionnaireInfo> {
        val request = GetQuestionnaireInfoRequest().apply {
            this.bookId = bookId
            // The pool id is set only for the last chapter. Otherwise the request keeps its
            // default pool.
            if (isLastChapter) {
                questionnairePoolId = QuestionnairePoolID.BookLikeQuesion
            }
        }
        return Single.fromObservable(
            AppUtils.feedbackService.getQuestionnaireInfoRxJava(request)
                .map { response ->
                    ScreenUtils.assertRspDataOk(response, false, "data")
                    response.data
                }
        )
    }

    /**
     * 异步请求远程数据
     * 1. 标签榜数据
     */
    fun fetchCategoryList(
        categoryId: String?,
        label: String?,
        offset: Long,
        limit: Long
    ): Single<CategoryHolder> {

        val request = GetCategoryListRequest().apply {
            this.offset = offset
            this.limit = limit
            // label is sent as the request's bookStatus and also copied into the returned holder.
            // A null label or categoryId leaves that request field unset.
            label?.apply {
                bookStatus = this
            }
            categoryId?.let {
                this.categoryId = it
            }
        }
        return Single.fromObservable(AppUtils.feedbackService.getCategoryListRxJava(request).map {
            ScreenUtils.assertRspDataOk(it, false, "data")
            CategoryHolder().apply {
                this.label = label
                category = it.data
            }
        })
    }

}
