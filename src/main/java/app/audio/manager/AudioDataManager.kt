/*
 * Holds the audio player's state for the single book now being listened to and answers chapter,
 * catalog, tone and play-info queries about it, as one process-wide instance. Most lookups compare
 * the given book id with the stored book info and answer only for that book, with an empty id
 * meaning the current book; other books get null, an empty value or zero. Play info comes through
 * requestStartPlayInfo, which tries the book info's in-memory entries, then the preload cache,
 * then a blocking network fetch. onAudioPlayInfoReceived files results back into the book info and
 * saves recommended tones through AudioConfigManager. Per-book TTS availability sits in
 * ttsAvailabilityMap and is loaded lazily from book details, while listened chapters go to a cache
 * keyed by user id and start progress to a two-entry LRU.
 */
package app.audio.manager

import android.os.SystemClock
import android.text.TextUtils
import android.util.LruCache
import analytics.event.Params
import app.account.AccountManager2
import app.audio.livecatalog.GlobalPlayInfoRecorder
import app.audio.model.AudioBookInfo
import app.audio.model.TtsAvailabilityState
import app.audio.monitor.PlayChainTraceMonitor
import app.audio.playinfo.cache.AudioPlayInfoCacheManager
import app.audio.playinfo.cache.PlayPreloadUtils
import app.audio.playinfo.cache.TtsPlayPreloadManager
import app.audio.playinfo.chapter.ChapterIdValidator
import app.book.data.BookDataRepository
import app.book.model.BookCategory
import app.config.model.ConfigItemC
import app.config.model.LiveAudioSyncConfig
import app.image.LogUtils2
import app.image.TaggedLogger
import app.player.callback.AppUtils
import app.report2.ReportManager
import app.rx.main.FallbackObserver
import app.settings.ssconfig.SsConfigManager
import app.task.TaskCenterProxy
import app.thread.BackgroundExecutor
import app.trace.scene.DataScene
import app.trace.scene.NetworkQualityTracer
import app.widget.scheme.ServiceLocator
import com.belnevio.reader.lib.datalevel.model.Catalog
import com.ss.android.messagebus.BusProvider
import com.fenrivel.novel.feature.audio.global.GlobalPlayManager
import com.fenrivel.novel.feature.coldboot.IUg
import com.fenrivel.novel.rpc.model.AudioPlayInfoScene
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2Request
import com.fenrivel.novel.rpc.model.ItemAudioAvailability
import com.fenrivel.novel.rpc.model.NovelScene
import com.fenrivel.novel.rpc.model.RecommendAudioType
import com.fenrivel.novel.rpc.model.TtsAvailability
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import reader.audio.AudioPlayInfoMapper
import reader.audio.AudioService
import reader.audio.ChapterMapFunction
import reader.audio.util.AudioUtils
import java.io.Serializable

/**
 * Implements AudioService, and most of the one-line members near the end only pass calls on to the
 * members above them under other names.
 */
class AudioDataManager : AudioService {
    /**
     * The one book the player holds; every book-scoped query is answered against this and gives
     * nothing for other ids.
     */
    @JvmField
    var bookInfo: AudioBookInfo? = null
    /**
     * Availability state per book id; its selectedIndex is copied into currentChapterIndex when
     * that book becomes current.
     */
    @JvmField val ttsAvailabilityMap = HashMap<String, TtsAvailabilityState>()
    /**
     * Holds only two entries, so saving progress for a third chapter evicts the least recently
     * used one.
     */
    private val startProgressCache = LruCache<String, Float>(2)
    /**
     * Set while a book-detail load from getBookAudioInfo is running; a load still in progress
     * blocks starting another, for any book.
     */
    private var loadDisposable: Disposable? = null

    /**
     * The static entry points the Java callers use; all of them resolve to the one shared
     * instance.
     */
    companion object {
        @JvmField val logger = TaggedLogger("Audio-AudioDataManager")
        /**
         * SYNCHRONIZED makes concurrent first calls build exactly one manager.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AudioDataManager() }
        /**
         * getInstance, getInst, getDataSource and INSTANCE all return this same value.
         */
        @JvmStatic
        fun getInstance() = instanceLazy.value

        /**
         * Same instance as getInstance.
         */
        @JvmStatic
        fun getInst() = instanceLazy.value

        /**
         * The current book info for Java callers, which pass the manager and a defaults mask: bit 1
         * leaves bookId out, asking for the current book.
         */
        @JvmStatic
        fun getBookInfo(manager: AudioDataManager, bookId: String?, mask: Int): AudioBookInfo? =
            manager.getBookInfo(if (mask and 1 != 0) "" else bookId ?: "")

        /**
         * Same result as getBookInfo with the same arguments.
         */
        @JvmStatic
        fun getBookInfoDefault(manager: AudioDataManager, bookId: String?, mask: Int): AudioBookInfo? =
            getBookInfo(manager, bookId, mask)

        /** The manager as the preloader's data source (listen records and play info). */
        @JvmStatic
        fun getDataSource(): AudioDataManager = getInstance()

        /** The shared manager as a static field, for the Java callers that read it so. */
        @JvmField
        val INSTANCE: AudioDataManager = getInstance()

        // getBookInfo above under the names the Java callers give the defaults form.
        @JvmStatic
        @JvmName("getCurrentAudioBookInfo\$default")
        fun currentAudioBookInfoDefault(manager: AudioDataManager, bookId: String?, mask: Int): AudioBookInfo? =
            getBookInfo(manager, bookId, mask)

        /**
         * Same mask handling as getBookInfo above.
         */
        @JvmStatic
        @JvmName("getBookInfo\$default")
        fun bookInfoDefault(manager: AudioDataManager, bookId: String?, mask: Int): AudioBookInfo? =
            getBookInfo(manager, bookId, mask)

        /**
         * Same mask handling as getBookInfo above.
         */
        @JvmStatic
        fun getCurrentBookInfo(manager: AudioDataManager, bookId: String?, mask: Int): AudioBookInfo? =
            getBookInfo(manager, bookId, mask)

        /**
         * Builds the play-info request for one chapter and returns the network call as an
         * Observable, so nothing is sent until it is subscribed.
         */
        @JvmStatic
        fun fetchAudioPlayInfo(
            manager: AudioDataManager,
            bookIdString: String,
            chapterIdString: String,
            toneId: Int,
            reqIsPreload: Boolean,
        ): Observable<AudioPlayInfoV2> {
            //无缓存，未获取过book_info 未获取过 tone_id 为首听
            val configManager = AudioConfigManager.getInstance()
            // -1 from the saved config means no tone has been stored for this book.
            val isGetToneIdHistory =
                configManager.getOrCreateConfig(bookIdString).getToneId() != -1
            // True only when the requested book is the current one and its currentChapterIndex has
            // been set (not -1); with no book info the id comparison is already false.
            val isGetBookInfo = bookIdString == manager.bookInfo?.bookId && manager.bookInfo?.currentChapterIndex != -1
            // Example: toneId 0, nothing saved for the book and a book that is not current gives
            // true; any positive toneId gives false.
            val isFirstListen = (toneId <= 0 && !isGetToneIdHistory && !isGetBookInfo)

            // The tracer gets its start time here and is passed to the error and flatMap steps
            // below.
            val traceScene = DataScene.AUDIO_PLAY_INFO
            // startTime uses elapsedRealtime, which does not jump when the wall clock is changed.
            val tracer = NetworkQualityTracer().apply {
                scene = traceScene.type
                des = traceScene.des
                vid = null
                startTime = SystemClock.elapsedRealtime()
            }
            // Only preload requests send audio_start_pre_request, carrying the preloader's current
            // type and index.
            if (reqIsPreload) {
                //统计 预加载的请求
                val params = Params().apply {
                    put("preload_type", TtsPlayPreloadManager.preloadType)
                    put("preload_index", TtsPlayPreloadManager.preloadIndex)
                    put(
                        "chapter_change_time", GlobalPlayManager.getInstance().readerChapterIndex
                    )
                }
                ReportManager.reportEvent("audio_start_pre_request", params)
            }
            // The scene decides which fields are filled: a first listen sends a recommendAudioType
            // and no tone, and a normal request sends the tone.
            val request = AudioPlayInfoV2Request().apply {
                itemId = chapterIdString
                // The if-expression sets recommendAudioType or toneId as a side effect and yields
                // the scene.
                scene = if (isFirstListen) {
                    // Audio is asked for when the UG info is enabled or live-audio sync is on;
                    // otherwise Tts.
                    recommendAudioType = if (ServiceLocator.getService(IUg::class.java).getUgInfo()
                            .isEnabled || LiveAudioSyncConfig.shouldSync(false)
                    ) {
                        RecommendAudioType.Audio
                    } else {
                        RecommendAudioType.Tts
                    }
                    AudioPlayInfoScene.FirstListen
                } else {
                    // Written only in the Normal branch, so a first-listen request carries no tone
                    // id.
                    this.toneId = toneId
                    AudioPlayInfoScene.Normal
                }
                // Example: a toneId of 0 always asks for tone display, even when this is not a
                // first listen.
                if (toneId == 0 || LiveAudioSyncConfig.hasExposeLibra || ServiceLocator.getService(IUg::class.java).getUgInfo().isEnabled) {
                    showAudioTone = true
                }
                // The remote config value 1 selects 1; any other value, or the default
                // ConfigItemC, selects 0.
                toneNameAbType = if (SsConfigManager.getValueNoRemote("tts_tone_name_opt_v405", ConfigItemC()).value == 1) 1 else 0
            }

            // The request runs on the io scheduler; errors reach BookInfoErrorConsumer before
            // flowing on, and each mapped result then goes through PreloadPlayInfoMapper with the
            // same tracer and flags.
            return AppUtils.getTaskService().audioPlayInfoV2RxJava(request).map(AudioPlayInfoMapper.getInstance())
                .subscribeOn(Schedulers.io()).doOnError(BookInfoErrorConsumer(tracer))
                .flatMap(PreloadPlayInfoMapper(tracer, reqIsPreload, chapterIdString, isFirstListen, bookIdString))
        }
    }

    /**
     * True only when a book is held and its bookType equals the LIVE_AUDIO value.
     */
    fun isLiveAudio(): Boolean =
        bookInfo != null && bookInfo!!.bookType == BookCategory.LIVE_AUDIO.value

    //获取音频的数据
    fun getAudioChapterSet(bookId: String): MutableSet<String> {
        // A new set each call, so callers may add to it without touching the cache until they
        // write it back, as SaveChapterAudioTask does.
        val audioCacheInfo: MutableSet<String> = mutableSetOf()
        (AppUtils.getCachedValue(
            AccountManager2.getInstance().getUserIdString(),
            bookId,
            "audio_chapter_audio_set_$bookId",
        ) as Set<Any>?)?.forEach { audioCacheInfo.add(it.toString()) }
        // Empty when the user cache holds nothing for this book; every element is stored as its
        // toString.
        return audioCacheInfo
    }

    /**
     * Takes a play info fetched for a chapter, files it under the chapter, saves a recommended
     * tone, asks for a missing related catalog, and finally posts ChapterIdValidator.
     */
    fun onAudioPlayInfoReceived(bookId: String, chapterId: String, audioPlayInfoV2: AudioPlayInfoV2) {
        // The chapter data is stored only when bookId is the current book; the tone and catalog
        // steps below run for any book.
        bookInfo?.takeIf { bookId == it.bookId }?.let { info ->
            val isIgnore = audioPlayInfoV2.isAudioBook
            // Example: a TTS book whose ttsToneId is 3 is stored under key 3; a live audio book is
            // always stored under 0, which getRelatedChapterId reads.
            val ignoredToneId = if (isIgnore) 0 else audioPlayInfoV2.ttsToneId
            // For a live audio book the related novel book id becomes the book's voice id.
            val ignoredVoiceId = if (isIgnore) audioPlayInfoV2.relatedNovelBookId else ""
            // Creates the chapter entry on first sight of this chapter; it is put back into the
            // map below either way.
            val chapterInfo = info.chapterInfos[chapterId] ?: info.ChapterInfo2(chapterId)

            // The -1 branch computes the same value as the line above it, so the key is 0 for live
            // audio and ttsToneId otherwise.
            val toneId = if (ignoredToneId == -1) {
                if (audioPlayInfoV2.isAudioBook) 0 else audioPlayInfoV2.ttsToneId
            } else {
                ignoredToneId
            }
            val voiceId = ignoredVoiceId

            // The availability stored here is what isChapterAudioAvailable checks.
            chapterInfo.availability = audioPlayInfoV2.audioAvailability
            // A later play info for the same chapter and tone replaces the earlier one.
            chapterInfo.playInfos[toneId] = audioPlayInfoV2
            val infoTmp = chapterInfo
            info.chapterInfos[chapterId] = infoTmp
            // The voice id is set only for live audio, making it what getCurrentRelatedBookId
            // returns.
            if (audioPlayInfoV2.isAudioBook) {
                info.setVoiceId(voiceId)
                LogUtils2.infoLogAlt("Audio-Live", "onGetAudioPlayInfo > $bookId is liveAudio, relatedNovelId=$voiceId")
            }
        }

        // Accepted recommendations are any value above 0, or 0 for a live audio book; example: 0
        // for a TTS book or -1 for any book changes nothing.
        val recommendToneId = audioPlayInfoV2.recommendToneId
        if ((audioPlayInfoV2.isAudioBook && recommendToneId == 0) || recommendToneId > 0) {
            // Only a book whose availability is already in the map gets the new selectedIndex.
            ttsAvailabilityMap[bookId]?.apply { selectedIndex = recommendToneId }
            // The current book's currentChapterIndex takes the recommended tone.
            if (bookId == bookInfo?.bookId) {
                bookInfo?.currentChapterIndex = recommendToneId
            }

            // The recommended tone goes into the in-memory config cache at once and is written out
            // on a background thread.
            val configManager = AudioConfigManager.getInstance()
            AudioConfigManager.logger.log(4, "saveBookRecommendToneId, bookId:%s, recommendToneId:%d", bookId, recommendToneId)
            val bookConfig = configManager.getOrCreateConfig(bookId)
            bookConfig.bookRecommendToneId = recommendToneId
            configManager.configCache[bookId] = bookConfig
            // The save runs in the background, so a config read straight after this call relies on
            // configCache, not on storage.
            BackgroundExecutor.execute(configManager.createSaveConfigTask(bookId, bookConfig))
            // A result of -1 skips the tone-change mark.
            val theChapterToneId: Int = AudioUtils.getPlayableDuration(bookId)
            // Example: a prior value of 2 and a recommendation of 5 marks the tone as changed;
            // both branches then save 5 as the tone.
            if ((theChapterToneId != -1) && (theChapterToneId != recommendToneId)) {
                //收到了别人的话 接受默认切换，则需要标记
                configManager.saveHasToneChange(bookId, true)
                configManager.saveToneId(bookId, recommendToneId, audioPlayInfoV2.isAudioBook)
            } else {
                configManager.saveToneId(bookId, recommendToneId, audioPlayInfoV2.isAudioBook)
            }
        }

        // For live audio, the related novel's catalog is requested only when the id is non-empty
        // and no catalog is cached for it yet.
        if (audioPlayInfoV2.isAudioBook) {
            val relatedBookId = audioPlayInfoV2.relatedNovelBookId
            if (!relatedBookId.isNullOrEmpty()) {
                // Read from the current book info's catalog cache, so with no book held this is
                // null and a request is always made.
                val relatedCatalog = getRelatedCatalog(audioPlayInfoV2.relatedNovelBookId)
                // The second argument to requestRelatedCatalog is passed as null.
                if (relatedCatalog.isNullOrEmpty()) {
                    LogUtils2.infoLogAlt("Audio-Live", "request Related Novel Catalog > ")
                    GlobalPlayManager.getInstance()
                        .requestRelatedCatalog(audioPlayInfoV2.relatedNovelBookId, null)
                }
            }
        }

        // Posted for every call, including ones for another book.
        BusProvider.post(ChapterIdValidator(chapterId))
    }

    /**
     * Returns a cold Observable: the lookup runs on the subscriber's thread at each subscription,
     * and a network miss blocks that thread.
     */
    fun requestStartPlayInfo(
        bookId: String,
        chapterId: String,
        toneId: Int,
        reqIsPreload: Boolean,
    ): Observable<AudioPlayInfoV2> {
        // Observable.create passes an exception thrown from subscribe, such as a failed
        // blockingFirst, to the subscriber's onError.
        return Observable.create(
            StartPlayInfoSource(
                chapterId, toneId, reqIsPreload, this, bookId
            )
        )
    }

    /**
     * Adds the chapter to the book's listened set on a background thread.
     */
    fun saveChapterAudio(bookId: String, chapterId: String) {
        TaskCenterProxy.getInstance().taskExecutor.executeInBackground(SaveChapterAudioTask(bookId, chapterId))
    }

    /**
     * Replaces the current book unless the new info matches it by bookId, bookName and
     * relatedNovelId.
     */
    fun setAudioBookInfo(audioBookInfo: AudioBookInfo, ignore: Boolean) {
        // On a match the existing book info is kept with its chapter play infos, catalogs and
        // tone, and the passed object is dropped.
        if (bookInfo != null && bookInfo!!.bookId == audioBookInfo.bookId && bookInfo!!.bookName == audioBookInfo.bookName && bookInfo!!.relatedNovelId == audioBookInfo.relatedNovelId) {
            return
        }
        // Play infos and chapter data of the previous book stop being reachable through this
        // manager from here on.
        bookInfo = audioBookInfo
        // Takes the tone already selected for this book, if its availability has been loaded.
        ttsAvailabilityMap[audioBookInfo.bookId]?.selectedIndex?.let { bookInfo?.currentChapterIndex = it }

        // ignore is passed on inverted as the last-play-book flag.
        bookInfo?.apply { GlobalPlayInfoRecorder.getInstance().saveLastPlayBook(this, !ignore) }
    }

    /**
     * Changes the tone only through the current book info; with no book held nothing happens.
     */
    override fun setBookToneId(bookId: String, newToneId: Int) {
        // The book id is handed to updateBookInfo, which gets the current book whatever bookId is.
        getBookInfo("")?.updateBookInfo(bookId, newToneId)
    }

    /**
     * Replaces any earlier state for the book, so a selectedIndex set before is lost until the
     * refresh below sets it again.
     */
    override fun setTtsAvailability(bookId: String, ttsAvailability: TtsAvailability) {
        val availabilityState = TtsAvailabilityState(bookId, ttsAvailability)
        // Stored before the refresh starts, so RefreshAudioConfigTask finds this entry to update.
        ttsAvailabilityMap[bookId] = availabilityState
        // Only an Available result loads the book's config to restore the recommended tone.
        if (ttsAvailability == TtsAvailability.Available) {
            TaskCenterProxy.getInstance().taskExecutor.executeInBackground(RefreshAudioConfigTask(bookId, this))
        }
    }

    /**
     * Returns the cached state, or null and starts loading it; the first call for an unseen book
     * therefore returns null.
     */
    override fun getBookAudioInfo(bookId: String): TtsAvailabilityState? {
        var availabilityState = ttsAvailabilityMap[bookId]
        if (availabilityState == null) {
            // A load for any book in progress is enough to skip; a miss for a second book is not
            // queued and is tried again only on a later call.
            if (loadDisposable?.isDisposed == false) {
                logger.log(4, "ignore getBookAudioInfo for loading in progress")
            } else {
                // The book detail is mapped into the availability state by ChapterMapFunction on
                // the main thread.
                val observable: Observable<TtsAvailabilityState> = BookDataRepository.getInstance()
                    .fetchBookDetail(bookId, NovelScene.READER)
                    .toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(ChapterMapFunction(bookId)).cast(TtsAvailabilityState::class.java)
                // Results go to CacheStoreConsumer and failures to ErrorLogConsumer; this call
                // returns before either runs.
                loadDisposable =
                    observable.observeOn(AndroidSchedulers.mainThread()).subscribe(CacheStoreConsumer(this, bookId), ErrorLogConsumer(bookId))
            }
        }
        // Still null on a miss, even after a load has been started.
        return availabilityState
    }

    /**
     * Adds one chapter id to the book's listened-chapter set in the user cache; the work is done
     * in onEmpty.
     */
    private class SaveChapterAudioTask(
        private val bookId: String,
        private val chapterId: String,
    ) : FallbackObserver<String>("save single audio Chapter task") {
        /**
         * Reads through the shared instance rather than a manager passed in.
         */
        override fun onEmpty() {
            val audioChapterSet = getInstance().getAudioChapterSet(bookId)
            // Writes back only when the chapter is new, so a repeat call costs just the read.
            if (!audioChapterSet.contains(chapterId)) {
                audioChapterSet.add(chapterId)
                // Stored under the same user id, book id and key that getAudioChapterSet reads.
                AppUtils.putCacheValue(
                    AccountManager2.getInstance().getUserIdString(),
                    bookId,
                    "audio_chapter_audio_set_$bookId",
                    audioChapterSet as Serializable,
                    -1,
                )
            }
        }
    }

    /**
     * The subscribe body behind requestStartPlayInfo, holding its arguments.
     */
    private class StartPlayInfoSource(
        private val chapterId: String,
        private val toneId: Int,
        private val isPreload: Boolean,
        private val manager: AudioDataManager,
        private val bookId: String,
    ) : ObservableOnSubscribe<AudioPlayInfoV2> {
        /**
         * Tries three sources in order and emits one value from the first that has it, with no
         * onComplete after it.
         */
        override fun subscribe(emitter: ObservableEmitter<AudioPlayInfoV2>) {
            logger.log(4, "requestStartPlayInfo, chapterId:$chapterId toneId:$toneId isPreload: $isPreload")
            // Built from chapter and tone; the preload cache is looked up with this key.
            val preloadCacheKey = PlayPreloadUtils.buildCacheKey(chapterId, toneId.toLong())

            //已有toneId 优先使用
            val playInfo = manager.bookInfo?.getPlayInfo(chapterId, toneId)
            // The first source is the book info's memory, filled by onAudioPlayInfoReceived.
            if (playInfo != null) {
                logger.log(4, "requestStartPlayInfo chapterId:$chapterId toneId:$toneId hit cache:$playInfo")
                // The memory-hit trace mark is set only for real playback, not for preloads.
                if (!isPreload) {
                    PlayChainTraceMonitor.getInstance().putCategory(
                        "has_hit_book_info_memory_cache",
                        "1"
                    )
                }
                emitter.onNext(playInfo)
            } else {
                // The second source is the preload cache.
                val preloadManager = AudioPlayInfoCacheManager.instance
                // hasCache can be true while getMemoryCache has no data, in which case the network
                // fetch below still runs.
                if (preloadManager.hasCache(preloadCacheKey, bookId, isPreload)) {
                    val preloadItem = preloadManager.getMemoryCache(
                        preloadCacheKey, chapterId, isPreload
                    )
                    // An item without videoModelData counts as a miss.
                    if ((preloadItem != null) && (preloadItem.videoModelData != null)) {
                        val audioPlayInfoV2Data = preloadItem.videoModelData!!
                        // audio_hit_pre_request is sent once per item: only for playback requests
                        // on a downloaded item not yet flagged.
                        if (preloadItem.isDownloaded
                            && !preloadItem.isPreloading
                            && !isPreload
                        ) {
                            // The flag set here keeps a later hit on the same item from being
                            // reported again.
                            preloadItem.isPreloading = true
                            val sourceKey: String = preloadItem.sourceKey
                            val retryCount: Int = preloadItem.retryCount
                            val chapterChangeTime: Int = preloadItem.videoModelVersion
                            val params: Params = Params().apply {
                                put(
                                    "audio_available",
                                    if (audioPlayInfoV2Data.audioAvailability == ItemAudioAvailability.Available) "1" else "0"
                                )
                                put("is_live_audio", if (audioPlayInfoV2Data.isAudioBook) "1" else "0")
                                put("preload_type", sourceKey)
                                put("preload_index", retryCount)
                                put("chapter_change_time", chapterChangeTime)
                            }
                            ReportManager.reportEvent("audio_hit_pre_request", params)
                        }

                        logger.log(4, "requestStartPlayInfo chapterId:$chapterId toneId:$toneId hit TtsPlayPreload:$preloadItem")
                        emitter.onNext(audioPlayInfoV2Data)
                        return
                    }
                }
                // The third source blocks the subscribing thread until the network Observable
                // emits its first value.
                val output = fetchAudioPlayInfo(
                    manager, bookId, chapterId, toneId, isPreload
                ).blockingFirst()
                emitter.onNext(output)
            }
        }

    }


    /**
     * Null or empty ids are never available; otherwise the answer depends on getBookAudioInfo, so
     * an unseen book reads false until its load finishes.
     */
    override fun isAudioAvailable(bookId: String?): Boolean {
        return if (bookId.isNullOrEmpty()) {
            false
        } else {
            // getBookAudioInfo may start a load here as a side effect.
            isAudioInfoPlayable(getBookAudioInfo(bookId))
        }
    }

    // playable states, matched by the ordinal of TtsAvailability
    override fun isAudioInfoPlayable(ttsAvailabilityState: TtsAvailabilityState?): Boolean = when (ttsAvailabilityState?.ttsAvailability?.ordinal) {
        // A null state has a null ordinal and falls to false.
        0, 1, 3 -> true
        else -> false
    }

    /**
     * Returns the current book's bookName when bookId is empty or matches, an empty string for
     * another book, and null when no book is held.
     */
    override fun getCurrentChapterId(bookId: String): String? {
        return if (TextUtils.isEmpty(bookId) || bookId == bookInfo?.bookId) {
            bookInfo?.bookName
        } else {
            ""
        }
    }

    /**
     * Finds curChapterId in the catalog and returns the id at the next position.
     */
    override fun getNextChapterId(bookId: String, curChapterId: String): String? {
        if (bookId != bookInfo?.bookId) {
            return null
        }
        val info = bookInfo ?: return null
        // A linear scan; the first match wins when ids repeat.
        for (index in 0 until info.catalogs.size) {
            if (TextUtils.equals(curChapterId, info.catalogs[index].chapterId)) {
                return info.getChapterIdByIndex(info.catalogs, index + 1)
            }
        }
        // Empty when curChapterId is not in the catalog; null is kept for a missing or different
        // book.
        return ""
    }

    /** The chapter before curChapterId in the catalog, as getNextChapterId above gives the one after it. */
    fun getPrevChapterId(bookId: String, curChapterId: String): String? {
        // Null unless bookId is exactly the current book; an empty id does not mean the current
        // book here.
        val info = bookInfo?.takeIf { it.bookId == bookId } ?: return null
        val index = info.indexOfChapter(curChapterId)
        // Example: a chapter at index 0 asks getChapterIdByIndex for index -1; an unknown chapter
        // gives "".
        return if (index < 0) "" else info.getChapterIdByIndex(info.catalogs, index - 1)
    }

    /**
     * Returns the chapter's position in the catalog, not a length; -1 when no book is held.
     */
    fun getChapterDuration(chapterId: String?): Int {
        return bookInfo?.indexOfChapter(chapterId) ?: -1
    }

    /**
     * Returns the held list itself, or a new empty list when it does not apply.
     */
    override fun getCatalog(bookId: String): List<Catalog> {
        if ((TextUtils.isEmpty(bookId) || bookId == bookInfo?.bookId) && bookInfo?.catalogs != null) {
            return bookInfo!!.catalogs!!
        }
        return ArrayList()
    }

    /**
     * Gives the id of the chapter after curChapterId, via the book info, for the current book
     * only.
     */
    override fun getChapterAudioKey(bookId: String, curChapterId: String): String? {
        return if (bookId == bookInfo?.bookId) bookInfo?.getNextChapterId(curChapterId) else null
    }

    /** getPrevChapterId under the name the book play strategy looks up the previous item by. */
    fun resolveChapterId(bookId: String, curChapterId: String): String? = getPrevChapterId(bookId, curChapterId)

    /**
     * A memory-only lookup; unlike requestStartPlayInfo it never reaches the preload cache or the
     * network.
     */
    override fun getAudioPlayInfo(bookId: String, chapterId: String, toneId: Int): AudioPlayInfoV2? {
        return if ((TextUtils.isEmpty(bookId) || bookId == bookInfo?.bookId)) {
            bookInfo?.getPlayInfo(chapterId, toneId)
        } else {
            null
        }
    }

    /**
     * True only for the current book (or an empty id), a non-empty chapter id, and a chapter whose
     * stored availability is Available.
     */
    override fun isChapterAudioAvailable(bookId: String, chapterId: String): Boolean {
        return (TextUtils.isEmpty(bookId) || bookId == bookInfo?.bookId) && bookInfo?.let {
            !TextUtils.isEmpty(chapterId) && it.chapterInfos[chapterId]?.availability == ItemAudioAvailability.Available
        } == true
    }

    /**
     * Builds a book info from the service's data and makes it current, with catalogs set last.
     */
    override fun saveBookInfo(book: AudioService.BookData2) {
        val audioBookInfo = AudioBookInfo(book.bookId, book.bookName, book.author, book.coverUrl, book.relatedNovelId)
        book.bookType?.let { audioBookInfo.bookType = it }
        book.curChapterId?.let { audioBookInfo.curChapterId = it }
        book.nextChapterId?.let { audioBookInfo.nextChapterId = it }
        book.voiceId?.let { audioBookInfo.setVoiceId(it) }
        book.lastReadChapterId?.let { audioBookInfo.lastReadChapterId = it }
        book.chapterName?.let { audioBookInfo.chapterName = it }
        // When the book matches the current one, this keeps the existing info and the optional
        // fields copied above are dropped.
        setAudioBookInfo(audioBookInfo, false)
        // After setAudioBookInfo, so the catalogs go to the book info now held for this bookId.
        book.catalogs?.let { setBookCatalog(book.bookId, it) }
    }

    /**
     * With the default empty id this returns the current book; a different id returns null.
     */
    fun getBookInfo(bookId: String = ""): AudioBookInfo? {
        // A null bookInfo also yields null here, since both branches end in bookInfo.
        return if (!TextUtils.isEmpty(bookId) && bookId != bookInfo?.bookId) {
            null
        } else {
            bookInfo
        }
    }

    /**
     * Same result as getBookInfo.
     */
    fun getCurrentBookInfo(bookId: String = ""): AudioBookInfo? = getBookInfo(bookId)

    /** The current book info, as a property for the catalog consumers. */
    val currentBookInfo: AudioBookInfo?
        get() = bookInfo

    /**
     * Null when no book is held.
     */
    fun getBookName(): String? = bookInfo?.bookName

    /**
     * The catalog of the current book, or the cached catalog of its related book.
     */
    fun getCachedCatalog(bookId: String): List<Catalog>? =
        if (bookId == bookInfo?.bookId) bookInfo?.catalogs else getRelatedCatalog(bookId)

    /**
     * Books of unknown type, including no book, count as NOVEL.
     */
    fun getBookType(): Int {
        return bookInfo?.bookType ?: BookCategory.NOVEL.value
    }

    /**
     * Stores a catalog in the current book info's catalog cache under bookId, which may be a
     * related book's id.
     */
    fun putBookCatalog(bookId: String, catalog: List<Catalog>?) {
        if (bookId.isEmpty()) return
        // Nothing is stored when no book is held or the catalog is null.
        if (catalog != null) bookInfo?.catalogCache?.put(bookId, catalog)
    }

    /**
     * Sets the catalog only for the current book, and also caches it so getRelatedCatalog finds
     * it.
     */
    fun setBookCatalog(bookId: String, catalog: List<Catalog>?) {
        if (bookId == bookInfo?.bookId && catalog != null) {
            bookInfo?.catalogs = catalog
            putBookCatalog(bookId, catalog)
        }
    }

    /**
     * Null when no book is held or nothing has been cached for bookId.
     */
    fun getRelatedCatalog(bookId: String): List<Catalog>? {
        return bookInfo?.catalogCache?.get(bookId)
    }

    fun getCurrentRelatedCatalog(): List<Catalog>? {
        return getRelatedCatalog(getCurrentRelatedBookId())
    }

    /**
     * The voice id, set from relatedNovelBookId for live audio; "" when none.
     */
    fun getCurrentRelatedBookId(): String {
        return bookInfo?.voiceId ?: ""
    }

    /**
     * 获取 relatedBookId 对应的 relatedChapterId
     */
    fun getRelatedChapterId(targetBookId: String, curChapterId: String): String? {
        // Returns a related chapter id, null with no book, or "" when none can be found.
        LogUtils2.infoLogAlt("Audio-Live", "getRelatedChapterId > targetBookId:$targetBookId curChapterId:$curChapterId")
        // Both lookups below run against the current book's data.
        val info = bookInfo ?: return null
        // The first source is the play info's relatedNovelItemId; live audio play infos are stored
        // under tone 0.
        info.getPlayInfo(curChapterId, 0)?.apply {
            relatedNovelItemId?.let {
                if (it.isNotEmpty()) {
                    LogUtils2.infoLogAlt("Audio-Live", "getRelatedChapterId > find liveAudio curChapterId:$curChapterId relatedNovelItemId:$it")
                    return relatedNovelItemId
                }
            }
        }
        // The second source matches chapters by position in the target book's catalog.
        val relatedAudioCatalog = getRelatedCatalog(targetBookId)
        if (relatedAudioCatalog.isNullOrEmpty()) {
            LogUtils2.infoLogAlt("Audio-Live", "getRelatedChapterId > not $targetBookId catalog")
            return ""
        }

        // Stays -1 when curChapterId is not in the current catalog.
        var myChapterIndex = -1
        for ((index, chapter) in info.catalogs.withIndex()) {
            if (curChapterId == chapter.chapterId) {
                myChapterIndex = index
                break
            }
        }
        // An index of -1 or one past the related catalog's end throws, is logged below, and the
        // method returns "".
        try {
            // Example: the current book's third chapter (index 2) maps to the related catalog's
            // element 2.
            val relatedChapter: Catalog? = relatedAudioCatalog[myChapterIndex]
            val relatedChapterId = relatedChapter?.chapterId
            LogUtils2.infoLogAlt(
                "Audio-Live",
                "getRelatedChapterId > find result: chapterIndex=$myChapterIndex chapterId:$relatedChapterId",
            )
            return relatedChapterId
        } catch (e: Exception) {
            // Logs the index and catalog size to show why no match was found.
            LogUtils2.infoLogAlt(
                "Audio-Live",
                "getRelatedChapterId > not find target chapter, targetBookId:$targetBookId chapterIndex:$myChapterIndex " +
                            "audioCatalog.size=${relatedAudioCatalog.size}",
            )
        }

        // Reached only after the exception above.
        return ""
    }

    /**
     * Turns a progress fraction into a position in the chapter's duration; 0 when the book is not
     * current or no duration is known.
     */
    fun getPlayPosition(bookId: String, chapterId: String, toneId: Int, progress: Float): Int {
        if (bookInfo == null || bookId != bookInfo!!.bookId) {
            return 0
        }
        // Duration is taken in milliseconds for the given tone, so the position comes back in
        // milliseconds.
        val duration = bookInfo?.getChapterDurationMs(chapterId, toneId) ?: return 0
        // A zero or negative duration gives 0.
        if (duration > 0) {
            // Example: progress 0.25 of a 200000 ms chapter gives 50000; the fraction is truncated
            // by toInt.
            val pos = (progress * duration).toInt()
            logger.log(4, "getPlayPosition duration:$duration,progress:$progress,pos:$pos")
            return pos
        }
        return 0
    }

    /**
     * Keyed by book and chapter in the two-entry LRU, read back by getStartProgress.
     */
    fun setStartProgress(bookId: String, chapterId: String, progress: Float) {
        logger.log(4, "setStartProgress chapterId:$chapterId,progress:$progress")
        // A second call for the same chapter replaces its earlier value.
        startProgressCache.put("$bookId-$chapterId", progress)
    }

    /**
     * Returns 0 when either id is null or nothing is stored, including entries evicted from the
     * LRU.
     */
    fun getStartProgress(bookId: String?, chapterId: String?): Float {
        if (bookId == null || chapterId == null) return 0f
        // Same key shape as setStartProgress.
        val progress = startProgressCache["$bookId-$chapterId"]
        logger.log(4, "getStartProgress chapterId:$chapterId,progress:$progress")
        return progress ?: 0f
    }

    /**
     * Loads a book's saved config and restores its recommended tone into the availability map.
     */
    class RefreshAudioConfigTask(
        private val bookId: String,
        private val manager: AudioDataManager,
    ) : FallbackObserver<String>("Audio-AudioConfigManager") {
        /**
         * Runs in the background after setTtsAvailability marks the book Available.
         */
        override fun onEmpty() {
            // Loads the saved config first, so the read below sees stored values.
            AudioConfigManager.getInstance().loadConfig(bookId)

            // Reads the saved recommended tone, despite the local name.
            val audioBookType = AudioConfigManager.getInstance().getOrCreateConfig(bookId).bookRecommendToneId
            // -1 means no recommendation was saved, and the state is left as it is.
            if (audioBookType != -1) {
                manager.ttsAvailabilityMap[bookId]?.apply { selectedIndex = audioBookType }
            }
        }
    }

    /**
     * True only for the current book with a non-empty catalog.
     */
    fun hasCatalog(bookId: String): Boolean {
        val bookInfo = bookInfo ?: return false
        if (bookId != bookInfo.bookId) return false
        return !bookInfo.catalogs.isNullOrEmpty()
    }

    /**
     * Points the current book's chapter ids at the item the player holds (listId is the book id,
     * itemId the chapter id). Another book, or no item, changes nothing.
     */
    fun syncPlayingItem(listId: String?, itemId: String?) {
        // getBookInfo treats an empty id as the current book, hence the isEmpty check on the next
        // line.
        val info = getBookInfo(listId ?: return) ?: return
        // An empty listId or itemId leaves the book untouched.
        if (itemId.isNullOrEmpty() || listId.isEmpty()) return
        info.curChapterId = itemId
        // The next chapter id is recomputed from the new current chapter.
        info.nextChapterId = info.getNextChapterId(itemId)
    }

    /** The chapters of the book listened to so far (getAudioChapterSet), for the preloader. */
    fun getListenRecords(bookId: String): Set<String> = getAudioChapterSet(bookId)

    /**
     * Same Observable as requestStartPlayInfo.
     */
    fun getAudioPlayInfo(bookId: String, chapterId: String, toneId: Int, isPreload: Boolean): Observable<AudioPlayInfoV2> =
        requestStartPlayInfo(bookId, chapterId, toneId, isPreload)

    /**
     * Same result as getRelatedChapterId.
     */
    fun getRelatedNovelChapterId(targetBookId: String, curChapterId: String): String? =
        getRelatedChapterId(targetBookId, curChapterId)

    // The members above under the names the global player calls them by.
    fun getChapterIndex(chapterId: String?): Int = getChapterDuration(chapterId)

    /**
     * The book type from getBookType, defaulting to NOVEL.
     */
    fun getGenre(): Int = getBookType()

    /**
     * "" when the current book has no voice id.
     */
    fun getRelatedNovelBookId(): String = getCurrentRelatedBookId()

    fun getRelatedNovelCatalogs(): List<Catalog>? = getCurrentRelatedCatalog()

    fun setRelatedNovelCatalogs(bookId: String, catalogs: List<Catalog>?) = putBookCatalog(bookId, catalogs)

    fun saveProgress(bookId: String, chapterId: String, progress: Float) = setStartProgress(bookId, chapterId, progress)

    fun getProgress(bookId: String?, chapterId: String?): Float = getStartProgress(bookId, chapterId)

    fun getSeekPosition(bookId: String, chapterId: String, toneId: Int, progress: Float): Int =
        getPlayPosition(bookId, chapterId, toneId, progress)

    /** The current book's related novel id, when bookId is the current book (or empty). */
    fun getRelatedNovelId(bookId: String): String? = getBookInfo(bookId)?.relatedNovelId

    // The service's own names (AudioService), handed on to the members above.
    override fun getCatalogs(bookId: String): List<Catalog> = getCatalog(bookId)

    override fun saveTtsAvailability(bookId: String, ttsAvailability: TtsAvailability) = setTtsAvailability(bookId, ttsAvailability)

    override fun getChapterText(bookId: String, chapterId: String): String? = getChapterAudioKey(bookId, chapterId)

    override fun getAudioBookInfo(bookId: String): TtsAvailabilityState? = getBookAudioInfo(bookId)

    override fun saveToneId(bookId: String, toneId: Int) = setBookToneId(bookId, toneId)

    override fun saveAudioBookInfo(ttsAvailabilityState: TtsAvailabilityState?): Boolean = isAudioInfoPlayable(ttsAvailabilityState)

    override fun isChapterDownloaded(bookId: String, chapterId: String): Boolean = isChapterAudioAvailable(bookId, chapterId)

    override fun saveListenBook(bookData: AudioService.BookData2) = saveBookInfo(bookData)

    override fun getBookNameById(bookId: String): String? = getCurrentChapterId(bookId)

    /** The book info of the book now playing. */
    fun getPlayingBookInfo(): AudioBookInfo? = bookInfo

    /** A chapter that starts playing is recorded among the book's listened chapters. */
    fun onPlayStarted(bookId: String, chapterId: String) = saveChapterAudio(bookId, chapterId)

    /**
     * The current live audio's related novel as a book info (its id and cached catalog), or null
     * without one.
     */
    val relatedNovelInfo: AudioBookInfo?
        get() {
            val relatedBookId = getCurrentRelatedBookId()
            if (bookInfo == null || relatedBookId.isEmpty()) return null
            // A new AudioBookInfo on each read, holding only the id and the cached catalog;
            // changes to it do not reach the stored book info.
            return AudioBookInfo(relatedBookId, null, null, null, null).apply {
                getRelatedCatalog(relatedBookId)?.let { catalogs = it }
            }
        }
}
