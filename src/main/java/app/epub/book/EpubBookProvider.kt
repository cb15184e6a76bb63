/*
 * Supplies EPUB data to the prepare pipeline: loadItem parses a book into epubBook, findItem turns
 * its manifest and nav map into a chapter map and catalog, and fetchItem returns one chapter's raw
 * HTML. findItem throws if epubBook is still null, so loadItem must succeed first. fetchItem looks
 * chapters up in the shared EpubStats store rather than in findItem's map. The bind and unbind
 * hooks call the base class first, then report parse and catalog timings.
 */
package app.epub.book

import android.os.SystemClock
import android.text.TextUtils
import app.epub.core.model.EpubBook
import app.epub.core.model.ManifestItem
import app.reader.error.ReaderException
import app.reader.error.ReaderRuntimeException
import prepare.PrepareMonitor
import chapter.BookData2
import chapter.BookResult
import chapter.CatalogResult
import chapter.ChapterInfo2
import chapter.ChapterItem
import chapter.ErrorResult
import chapter.LoadResult
import chapter.OriginalContentResult
import app.share.util.ShareUtils
import app.util.ReaderUtils
import com.belnevio.reader.lib.datalevel.model.Catalog
import reader.ReaderClient
import java.util.LinkedList
import java.util.Stack

/**
 * The constructor is protected, so this class is only created through a subclass.
 */
open class EpubBookProvider protected constructor(readerClient: ReaderClient) : PrepareMonitor(readerClient) {
    /**
     * Set by loadItem on a successful parse; findItem requires it to be non-null, while fetchItem
     * falls back to empty content without it.
     */
    @JvmField
    var epubBook: EpubBook? = null

    public override fun onBindItem(bookData: BookData2, loadResult: LoadResult) {
        super.onBindItem(bookData, loadResult)
        // 书籍文件解析耗时上报
        val elapsed = getBookElapsed(bookData.bookId)
        elapsed?.let { cost ->
            if (loadResult.success && loadResult is BookResult) {
                EpubStats.reporter.reportFlag("bdreader_book_file_parser_status", true)
                EpubStats.reporter.reportDuration("bdreader_book_file_parser_duration", true, cost.toLong())
            } else {
                // 解析 失败的话，上报一个耗时
                EpubStats.reporter.reportDuration("bdreader_book_file_parser_duration", false, cost.toLong())
            }
        }
    }

    override fun onUnbindItem(bookData: BookData2, loadResult: LoadResult) {
        super.onUnbindItem(bookData, loadResult)
        val bookId = bookData.bookId
        // 目录加载耗时上报
        val startTime = PrepareMonitor.timeRecorder.get()?.end("prepareCatalog$bookId")
        startTime?.let { cost ->
            if (loadResult.success && loadResult is CatalogResult) {
                EpubStats.reporter.reportCost("reader_sdk_epub_load_catalog", true, cost.toLong())
            } else {
                // 解析 失败的话，上报一个耗时
                EpubStats.reporter.reportCost("reader_sdk_epub_load_catalog", false, cost.toLong())
            }
        }
    }

    public override fun loadItem(bookId: String): LoadResult {
        val locBegin = SystemClock.elapsedRealtime()
        val filePath: String? = null
        // 从文件路径中截取书名
        val nameStart = filePath!!.lastIndexOf("/")
        val nameEnd = filePath.indexOf(".epub")
        try {
            filePath.substring(nameStart + 1, nameEnd)
        } catch (e: Exception) {
            ShareUtils.logReaderError("解析书名失败，filePath = %s, error = %s", null, e.toString())
        }
        // Only ReaderException is converted into an ErrorResult; any other exception propagates to
        // the caller.
        try {
            epubBook = EpubParser.parse(null)
            ShareUtils.logReaderDebug("解析epub文件耗时: ${SystemClock.elapsedRealtime() - locBegin} ms.")
            return BookResult(bookId, "", "", "")
        } catch (e: ReaderException) {
            return ErrorResult(e)
        }
    }

    public override fun findItem(bookId: String): LoadResult {
        val book = checkNotNull(epubBook) { "must invoke parseBook first" }
        val locBegin = SystemClock.elapsedRealtime()
        // LinkedHashMap keeps manifest order; ids are md5 of "bookId_href", so a repeated href
        // replaces the earlier entry under the same id.
        val chapters = LinkedHashMap<String, ChapterItem>()
        val catalogs = LinkedList<Catalog>()
        var order = 0
        // A null or empty manifest leaves chapters empty. Only hrefs ending in "html" count: for
        // a.html, style.css, b.xhtml the indexes are 0 and 1, and the css file consumes no index.
        book.manifest?.items?.takeIf(MutableList<ManifestItem>::isNotEmpty)?.let { items ->
            items.forEach { item ->
                val res = item.resource
                val href = res.href
                if (!TextUtils.isEmpty(href) && href.endsWith("html")) {
                    // 默认章节名称为空
                    val chapterItem = ChapterItem(ReaderUtils.md5(bookId + "_" + href), "")
                    chapterItem.index = order++
                    chapterItem.href = res?.href ?: ""
                    chapters[chapterItem.chapterId] = chapterItem
                }
            }
        }
        // Each top-level nav point gets fresh stacks, level 0 and its own position; depth keeps
        // the largest value any buildCatalog call returns.
        var depth = 0
        book.navMap?.navPoints?.forEachIndexed { index, navPoint ->
            depth = Math.max(EpubParser.buildCatalog(bookId, navPoint, chapters, Stack(), Stack(), 0, index, catalogs), depth)
        }
        ShareUtils.logReaderLevel(4, TAG, "parse toc reference cost: ${SystemClock.elapsedRealtime() - locBegin} ms.")
        // An empty catalog is an error (code -1001) even when chapters were found in the manifest.
        val loadResult: LoadResult = if (catalogs.isEmpty()) {
            ErrorResult(ReaderRuntimeException(-1001, "can not parse catalog."))
        } else {
            CatalogResult(bookId, catalogs, chapters)
        }
        // Written whether the result is a success or an error.
        EpubStats.store.book.tocLeafCount = depth

        return loadResult
    }

    override fun fetchItem(chapterId: String): LoadResult {
        val book = epubBook
        // A chapter id unknown to the shared store yields an ErrorResult wrapping
        // IllegalArgumentException instead of throwing.
        val chapterIndex = EpubStats.store.book.chapters[chapterId]

        if (chapterIndex == null) {
            val error = IllegalArgumentException("can not find index data for id: $chapterId")
            return ErrorResult(error)
        }

        val result: String
        run {
            val href = chapterIndex.href
            ShareUtils.logReaderDebug("EpubContentHelper", "get original content, href is $href")
            val helper = book?.resourceLoader
            val resource = helper?.findResource(chapterId, href)

            // 找不到资源时使用空内容
            var data = resource?.bytes
            // Any missing link in book, loader, resource or bytes gives an empty chapter body;
            // Kotlin's String(ByteArray) decodes as UTF-8.
            if (book == null || helper == null || resource == null || data == null) {
                data = "".toByteArray()
            }
            result = String(data)
        }
        return OriginalContentResult(ChapterInfo2(chapterId, chapterIndex.chapterName), result)
    }

    public companion object {
        /**
         * Used as the log tag for the catalog timing in findItem.
         */
        private const val TAG = "DemoEpubBookProvider"
    }

}
