/*
 * Turns one chapter's content into lines and then pages on a worker thread, and reports how long
 * each stage took. parseChapter runs three stages in order: a parse, which reuses the chapter
 * cache when it holds elements and otherwise uses the chapter parser, then line building through
 * getLineParser, then paging through layoutPages. It caches the resulting LayoutData and posts
 * ChapterArgs. layoutLines runs only the paging stage, for lines that already exist. Both parsers
 * are held in pairs keyed by the book's font index and rebuilt when that index changes, while the
 * paging machine is built once under a lock. A per-thread TimestampStore in timingTracker holds
 * the stage marks that the duration reports subtract from, and attachReader must run before any
 * stage.
 */
package app.cache3

import android.os.SystemClock
import androidx.annotation.WorkerThread
import reader.ReaderClient
import app.cache.draw.DrawHandlerProvider
import app.cache.draw.DrawLineFactory
import app.cache.layout.LayoutEngine
import app.cache.parse.ContentParseResult
import app.cache.parse.ContentParserArgs
import app.cache.parse.IReaderElement
import app.cache.parse.LayoutData
import app.reader.api.ReaderHost
import app.reader.loading.ReaderMonitor
import app.share.util.ShareUtils
import app.ui.screen.TimestampStore
import app.ui.screen.UiUtils
import app.ui.span.render.BasePage
import app.ui.span.render.RangeSpanRenderer
import app.util2.AppUtils
import chapter.ChapterData
import chapter.ChapterInfo2
import org.json.JSONException
import org.json.JSONObject
import reader.args.ChapterArgs
import reader.args.LayerListArgs
import reader.args.PageListArgs
import reader.paging.layout.ChapterPages
import reader.paging.layout.LayoutRequest
import reader.paging.layout.PageChain
import reader.paging.layout.PageLayoutProcessor

/**
 * Subclasses supply the chapter parser, the line parser and the paging machine; this class decides
 * when each one is created and reused.
 */
abstract class ChapterContentProcessor : ReaderHost {
    /**
     * Holds the font index the chapter parser was created for, next to the parser itself. It is
     * null until the first parse that misses the cache, and it is replaced whenever the index
     * differs.
     */
    var chapterParserPair: Pair<Int, out DrawLineFactory>? = null
    /**
     * Holds the font index and line parser pair that getLineParser keeps current, using the same
     * replace-on-change rule as the chapter parser.
     */
    var lineParserPair: Pair<Int, out DrawHandlerProvider>? = null
    /**
     * Created by the first layoutPages call inside synchronized(this) and reused by every later
     * call; nothing here resets it.
     */
    var pagingMachine: LayoutEngine? = null
    /**
     * Reading this before attachReader has run throws UninitializedPropertyAccessException.
     */
    lateinit var readerClient: ReaderClient

    abstract fun createChapterParser(): DrawLineFactory

    abstract fun createLineParser(): DrawHandlerProvider

    abstract fun createPagingMachine(readerClient: ReaderClient): LayoutEngine

    /**
     * Returns the same instance as readerClient, so it fails the same way before attachReader.
     */
    val readerClient3: ReaderClient
        get() = readerClient

    override fun attachReader(readerClient: ReaderClient) {
        this.readerClient = readerClient
    }

    override fun onDestroy() {}

    /**
     * Stores the parseOriginalContent mark that reportParseDuration subtracts from. It does
     * nothing when the current thread has no TimestampStore.
     */
    open fun markParseStart(chapterId: String) {
        timingTracker.get()?.mark("parseOriginalContent$chapterId")
    }

    /**
     * The checkNotInterrupted calls between stages are the points where a cancelled worker stops
     * with the declared InterruptedException.
     */
    @WorkerThread
    @Throws(InterruptedException::class)
    fun parseChapter(contentParserArgs: ContentParserArgs): LayoutData {
        // A new store replaces any store left on this thread, so marks from an earlier run cannot
        // distort this run's durations.
        timingTracker.set(TimestampStore())
        val client = readerClient
        // Paired with the endLoad call just before the return.
        client.chapterLoadState.beginLoad(contentParserArgs.chapterInfo.chapterId)
        val cache = client.cacheHolder.chapterCache
        val chapterId = contentParserArgs.chapterInfo.chapterId
        val cached = cache.getChapter(chapterId)
        // A cached chapter counts as a hit only when rawDataList is non-empty; a cached chapter
        // with no elements is parsed again.
        val parseResult =
            if (cached != null && cached.rawDataList.isNotEmpty()) {
                // On a hit the mark is set just before the result is wrapped, so the reported
                // duration covers only that wrapping.
                markParseStart(chapterId)
                val result = ContentParseResult(
                    contentParserArgs.chapterInfo,
                    cached.parseContent,
                    cached.rawDataList,
                )
                reportParseDuration(true, result, cached)
                result
            } else {
                markParseStart(chapterId)
                val text = contentParserArgs.chapterInfo.chapterName
                // The font index for this book decides which chapter parser is valid.
                val readerType = client.style.getFontIndex(client.bookInfo.bookId)
                val current = chapterParserPair
                // Example: a parser created for index 0 is replaced once the book switches to
                // index 1, while a repeated call with index 1 reuses the new parser.
                if (current == null || current.first != readerType) {
                    if (current != null) {
                        ShareUtils.logReaderDebug(
                            AppUtils.newBuilderWithText("content parser 因readerType变化发生变更, old readerType:").append(current.first).append(", new readerType:")
                                .append(readerType).toString()
                        )
                    } else {
                        ShareUtils.logReaderDebug(
                            AppUtils.concatInt(
                                "content parser触发初始化, readerType=",
                                readerType
                            )
                        )
                    }
                    chapterParserPair = Pair(readerType, createChapterParser())
                }
                // The block above assigns chapterParserPair whenever it was null, so it is set at
                // this point.
                val input = chapterParserPair!!.second.parse(contentParserArgs)
                val chapterData = ChapterData(
                    client.bookInfo.bookId,
                    chapterId,
                    text
                )
                chapterData.parseContent = input.parseContent
                chapterData.rawDataList = input.rawDataList
                val chapterInfo2 = input.chapterInfo
                // previousId and nextId are stored as summary and remark, and a null becomes an
                // empty string.
                chapterData.summary = chapterInfo2.previousId ?: ""
                chapterData.remark = chapterInfo2.nextId ?: ""
                if (chapterInfo2.extras.isNotEmpty()) {
                    chapterData.addExtras(input.chapterInfo.extras)
                }
                // Storing the fresh parse lets the next parseChapter call for this id take the
                // cache branch.
                client.cacheHolder.chapterCache.chapterCache.put(chapterId, chapterData)
                reportParseDuration(false, input, chapterData)
                input
            }

        ShareUtils.checkNotInterrupted("解析原始内容完毕")

        var rawDataList: List<IReaderElement> = parseResult.rawDataList
        val lineChapterId = contentParserArgs.chapterInfo.chapterId
        val pageListArgs = PageListArgs(
            client,
            lineChapterId,
            rawDataList
        )
        // Starts the line-stage timer that the duration check below reads.
        timingTracker.get()?.mark("parseLine$lineChapterId")
        // The parse-loading flag stays on only while buildLayout runs.
        client.chapterLoadState.setParseLoading(lineChapterId, true)
        val layoutData = getLineParser().buildLayout(pageListArgs)

        val path = layoutData.chapterId
        // The character count of the raw elements, used only as char_count in the layout report.
        val parseContent = ShareUtils.getTextLength(rawDataList)
        client.chapterLoadState.setParseLoading(path, false)
        val reader =
            client.readerMonitor as ReaderMonitor
        val path2 = layoutData.chapterId
        val current2 = timingTracker.get()
        // Milliseconds since the parseLine mark, or null when the thread has no store, in which
        // case nothing is reported.
        val l =
            if (current2 != null) SystemClock.elapsedRealtime() - current2.getTime("parseLine$path2") else null

        if (l != null) {
            // An empty line list is reported as a failure with no extra data; a non-empty one is
            // logged and reported as a success with line and character counts.
            if (layoutData.lineList.isEmpty()) {
                reader.reportDuration(
                    "bdreader_chapter_content_layout_duration",
                    false,
                    l
                )
                if (UiUtils.isEpub(client)) {
                    reader.reportDuration("bdreader_chapter_content_layout_duration_epub", false, l)
                }
            } else {
                ShareUtils.logReaderResponse(
                    "分行完成. chapterId = " + layoutData.chapterId + ", line size = " + layoutData.lineList.size + ". 耗时: " + l + " ms."
                )
                val jSONObject = JSONObject()
                try {
                    jSONObject.put("line_count", layoutData.lineList.size)
                    jSONObject.put("char_count", parseContent)
                    jSONObject.put(
                        "ab_chinese_english_layout_line",
                        client.settings.isChineseEnglishLayout()
                    )
                } catch (unused: JSONException) {
                }
                reader.reportStatusWithDuration(
                    "bdreader_chapter_content_layout_duration",
                    true,
                    l,
                    null,
                    jSONObject,
                    null
                )
                if (UiUtils.isEpub(client)) {
                    reader.reportStatusWithDuration(
                        "bdreader_chapter_content_layout_duration_epub",
                        true,
                        l,
                        null,
                        jSONObject,
                        null
                    )
                }
            }
        }

        ShareUtils.checkNotInterrupted("排版完成")
        // false marks these lines as freshly built rather than cached.
        val pages2 = layoutPages(layoutData.lineList, parseResult.chapterInfo, false)
        ShareUtils.checkNotInterrupted("分页完成")
        val chapterInfo = contentParserArgs.chapterInfo
        val pages = pages2.pageList
        // Pairs the lines from the line stage with the pages from paging; this pair is both cached
        // and returned.
        val linePageRelationship = LayoutData(layoutData.lineList, pages)
        client.cacheHolder.chapterCache.cacheLayoutData(
            chapterInfo.chapterId,
            linePageRelationship
        )
        // Posted only after the layout is cached.
        client.listenerRegistry.post(ChapterArgs(chapterInfo.chapterId))
        client.chapterLoadState.endLoad(contentParserArgs.chapterInfo.chapterId)
        // Removing the store keeps pooled threads from carrying stale marks into later tasks.
        timingTracker.remove()
        return linePageRelationship
    }

    /**
     * Pages lines that were already built, skipping parsing and line building, and reports paging
     * with cache set to true.
     */
    @WorkerThread
    @Throws(InterruptedException::class)
    fun layoutLines(lineList: List<BasePage>, chapterInfo: ChapterInfo2): LayoutData {
        timingTracker.set(TimestampStore())
        // A copy of the caller's list is what the cached LayoutData keeps.
        val lines = ArrayList(lineList)
        val linePageRelationship = layoutPages(lines, chapterInfo, true)
        ShareUtils.checkNotInterrupted("分页完成")
        val pages = linePageRelationship.pageList
        val relationship = LayoutData(lines, pages)
        val client = readerClient
        client.cacheHolder.chapterCache.cacheLayoutData(chapterInfo.chapterId, relationship)
        client.listenerRegistry.post(ChapterArgs(chapterInfo.chapterId))
        timingTracker.remove()
        return relationship
    }

    /**
     * Measures time since the parseOriginalContent mark. An empty rawDataList is reported as a
     * failure with only the cache and tagsoup flags; otherwise a success is reported that adds
     * char_count from chapter.parseContent. A JSONException skips every report, because the
     * reports sit inside the same try.
     */
    open fun reportParseDuration(
        fromCache: Boolean,
        result: ContentParseResult,
        chapter: ChapterData
    ) {
        val path = result.chapterInfo.chapterId
        val current = timingTracker.get()
        // null when the current thread has no store, and then nothing is sent.
        val l =
            if (current != null) SystemClock.elapsedRealtime() - current.getTime("parseOriginalContent$path") else null
        if (l != null) {
            try {
                val jSONObject = JSONObject()
                jSONObject.put("cache", fromCache)
                jSONObject.put("use_tagsoup_optimized", readerClient.settings.isTagsoupOptimized())
                val reader =
                    readerClient.readerMonitor as ReaderMonitor
                if (result.rawDataList.isEmpty()) {
                    reader.reportStatusWithDuration(
                        "bdreader_chapter_content_parser_duration",
                        false,
                        l,
                        jSONObject,
                        null,
                        null
                    )
                    if (UiUtils.isEpub(readerClient)) {
                        reader.reportStatusWithDuration(
                            "bdreader_chapter_content_parser_duration_epub",
                            false,
                            l,
                            jSONObject,
                            null,
                            null
                        )
                    }
                } else {
                    val jSONObject2 = JSONObject()
                    jSONObject2.put("char_count", chapter.parseContent.length)
                    reader.reportStatusWithDuration(
                        "bdreader_chapter_content_parser_duration",
                        true,
                        l,
                        jSONObject,
                        jSONObject2,
                        null
                    )
                    if (UiUtils.isEpub(readerClient)) {
                        reader.reportStatusWithDuration(
                            "bdreader_chapter_content_parser_duration_epub",
                            true,
                            l,
                            jSONObject,
                            jSONObject2,
                            null
                        )
                    }
                }
            } catch (unused: JSONException) {
            }
        }
    }

    /** getLineParser under the name the page drawer takes its renderers from. */
    fun getRendererFactory(): DrawHandlerProvider = getLineParser()

    /**
     * Returns the line parser for the current font index, creating it on first use and replacing
     * it when the index changes. It reads and writes lineParserPair without a lock.
     */
    fun getLineParser(): DrawHandlerProvider {
        var readerType =
            readerClient.style
                .getFontIndex(readerClient.bookInfo.bookId)
        // A parser created for another font index is dropped and rebuilt, just as the chapter
        // parser is.
        if (lineParserPair == null || lineParserPair!!.first != readerType) {
            if (lineParserPair != null) {
                ShareUtils.logReaderDebug(
                    AppUtils.newBuilderWithText("line parser因readerType变化发生变更, old readerType:").append(lineParserPair!!.first)
                        .append(", new readerType:").append(readerType).toString()
                )
            } else {
                ShareUtils.logReaderDebug(
                    AppUtils.concatInt("line parser触发初始化, readerType=", readerType)
                )
            }
            lineParserPair = Pair(readerType, createLineParser())
        }
        return lineParserPair!!.second
    }

    /**
     * Builds a LayoutRequest, runs it through the paging pipeline, posts the resulting pages as
     * LayerListArgs, then reports the paging time measured from the layoutLine mark.
     */
    fun layoutPages(
        lineList: List<BasePage>,
        chapterInfo: ChapterInfo2,
        fromCache: Boolean
    ): ChapterPages {
        val chapterId = chapterInfo.chapterId
        val current = timingTracker.get()
        current?.mark("layoutLine$chapterId")
        val client = readerClient

        val pagingSource =
            LayoutRequest(client, lineList, chapterInfo, fromCache)

        // The paging pipeline is built on first use and always ends with the layout processor.
        val current2 = synchronized(this) {
            // Only the first caller builds the machine. Any null among the components from
            // buildPages makes requireNoNulls throw IllegalArgumentException before the machine is
            // stored.
            pagingMachine ?: run {
                val machine = createPagingMachine(client)
                val buildPages = machine.buildPages(machine.config)
                if (buildPages != null) {
                    machine.pageComponents.addAll(buildPages.requireNoNulls())
                }
                machine.pageComponents.add(PageLayoutProcessor(machine.layoutCallback))
                pagingMachine = machine
                machine
            }
        }
        // The pipeline always holds at least the layout processor, so index 0 below exists.
        val pipeline = current2.pageComponents

        // The chain is created with 1, the position after component 0, which is called directly
        // with this chain.
        val chain = PageChain(pagingSource, pipeline, 1)

        // The layout-loading flag stays on only while the pipeline runs.
        client.chapterLoadState.setLayoutLoading(chapterId, true)
        val process = pipeline[0].process(chain)
        client.chapterLoadState.setLayoutLoading(chapterId, false)

        client.listenerRegistry
            .post(LayerListArgs(chapterId, process.pageList))

        // 0 when the chapter is not in the cache, for example when layoutLines pages a chapter
        // that was never parsed here.
        val parseContentLength =
            client.cacheHolder.chapterCache.getChapter(chapterId)?.parseContent?.length ?: 0
        val path = process.chapterId

        val current3 = timingTracker.get()
        val number =
            if (current3 != null) SystemClock.elapsedRealtime() - current3.getTime("layoutLine$path") else null


        // The report runs only when a store exists on this thread.
        number?.run {
            val l = this
            try {
                val jSONObject = JSONObject()
                jSONObject.put("cache", fromCache)
                val reader =
                    client.readerMonitor as ReaderMonitor

                val chapterData = process.pageList
                // Three outcomes are possible: no pages is reported as page_list_empty, pages with
                // no RangeSpanRenderer line on any page are reported as abnormal_page, and
                // anything else is a success carrying line_count and char_count.
                if (chapterData.isNotEmpty()) {
                    // A normal page holds at least one RangeSpanRenderer line.
                    if (chapterData.firstOrNull { page -> page.lineList.any { it is RangeSpanRenderer } } != null) {
                        ShareUtils.logReaderResponse(
                            "分页完成，chapterId = " + process.chapterId + ", 耗时: " + l + " ms, 页数: " + process.pageList.size + "."
                        )
                        val jSONObject2 = JSONObject()
                        jSONObject2.put("line_count", lineList.size)
                        jSONObject2.put("char_count", parseContentLength)
                        reader.reportStatusWithDuration(
                            "bdreader_chapter_content_pager_duration",
                            true, l, jSONObject, jSONObject2, null
                        )
                        if (UiUtils.isEpub(client)) {
                            reader.reportStatusWithDuration(
                                "bdreader_chapter_content_pager_duration_epub",
                                true,
                                l,
                                jSONObject,
                                jSONObject2,
                                null
                            )
                        }
                    } else {
                        ShareUtils.logReaderError(
                            "cannot find normal page when layout line, chapterId: " + chapterId + ", pageList: " + process.pageList
                        )
                        // The failure reason goes into the same object that already holds the
                        // cache flag, and that object is sent as the first JSON argument.
                        jSONObject.put("failure_reason", "abnormal_page")
                        reader.reportStatusWithDuration(
                            "bdreader_chapter_content_pager_duration",
                            false,
                            l,
                            jSONObject,
                            null,
                            null
                        )
                        if (UiUtils.isEpub(client)) {
                            reader.reportStatusWithDuration(
                                "bdreader_chapter_content_pager_duration_epub",
                                false,
                                l,
                                jSONObject,
                                null,
                                null
                            )
                        }
                    }
                }else{
                    // An empty page list skips the normal-page check and is reported as a failure
                    // at once.
                    jSONObject.put("failure_reason", "page_list_empty")
                    reader.reportStatusWithDuration(
                        "bdreader_chapter_content_pager_duration",
                        false,
                        l,
                        jSONObject,
                        null,
                        null
                    )
                    if (UiUtils.isEpub(client)) {
                        reader.reportStatusWithDuration(
                            "bdreader_chapter_content_pager_duration_epub",
                            false,
                            l,
                            jSONObject,
                            null,
                            null
                        )
                    }
                }
            } catch (unused: JSONException) {
            }
        }
        // The pipeline's result is returned even when the report above was skipped or failed.
        return process
    }

    companion object {
        @JvmField
        val timingTracker = ThreadLocal<TimestampStore?>()
    }
}
