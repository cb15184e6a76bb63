/*
 * Preloads comic page images around the reader's saved position. PreloadTask blocks on
 * fetchCatalog to pick a chapter and page, taken from saved progress or else from the first
 * catalog entry. It then blocks on fetchPageList for that chapter's pages. A window of those pages
 * goes to PagePreloader: the first ones are decoded, and the ones after them are only downloaded,
 * all on the shared preloadExecutor. The mapper classes turn each DataSourceResult into a typed
 * catalog map or page list.
 */
package app.comic.page.loader

import app.book.model.BookKind
import app.comic.catalog.source.ChapterContentSource
import app.comic.catalog.source.ComicCatalogDataSource
import app.comic.event.ChapterContent
import app.comic.event.PageData
import app.comic.event.ProgressData
import app.comic.model.ComicChapterState
import app.comic.reader.ComicEntryType
import app.comic.reader.preload.PagePreloader
import app.datasource.DataSourceResult
import app.image.LogUtils
import app.progress2.ReadProgressRepository
import com.belnevio.comic.lib.model.ComicCatalog
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

object ComicPreloader {

    /** The object itself, as the Java callers reach it. */
    @JvmField val instance: ComicPreloader = this

    @JvmField var catalogDisposable: io.reactivex.disposables.Disposable? = null
    var pageDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Two threads shared by every PreloadTask and passed to each PagePreloader call; the cast
     * holds because newFixedThreadPool returns a ThreadPoolExecutor.
     */
    val preloadExecutor: ThreadPoolExecutor = Executors.newFixedThreadPool(2) as ThreadPoolExecutor

    /**
     * 获取目录数据
     * @param bookId
     * @param skipMemory     为 true 时不读内存与磁盘数据源
     * @param skipDisk       为 true 时不读网络数据源
     * @return 目录数据
     */
    fun fetchCatalog(
            bookId: String,
            skipMemory: Boolean,
            skipDisk: Boolean
    ): io.reactivex.Single<Map<String, ComicCatalog>> {
        return ComicCatalogDataSource().apply {
            // skipMemory turns off both the memory and disk sources, while skipDisk turns off only
            // the network source.
            this.networkSourceEnabled = !skipDisk
            this.memorySourceEnabled = !skipMemory
            this.diskSourceEnabled = !skipMemory
        }.getData2(bookId)
                .map(CatalogMapExtractor)
    }

    /**
     * 获取章节内容
     * @param bookId
     * @param chapterId
     * @return 章节内容
     */
    fun fetchPageList(bookId: String, chapterId: String): io.reactivex.Single<ChapterContent> {
        return ChapterContentSource(bookId).apply {
            this.memorySourceEnabled = true
            // Memory and disk are enabled; the network setting is left as ChapterContentSource
            // sets it.
            this.diskSourceEnabled = true
        }.getData2(chapterId)
                .map(ChapterPagesMapper(chapterId))
    }

    object CatalogMapExtractor : io.reactivex.functions.Function<DataSourceResult<*>, Map<String, ComicCatalog>> {
        override fun apply(t: DataSourceResult<*>): Map<String, ComicCatalog> {
            // Unchecked cast: data that is not a map fails here or where its entries are read.
            return t.data as Map<String, ComicCatalog>
        }
    }

    class ChapterPagesMapper(private val chapterId: String) : io.reactivex.functions.Function<DataSourceResult<*>, ChapterContent> {
        override fun apply(t: DataSourceResult<*>): ChapterContent {
            return ChapterContent(chapterId).apply {
                // ChapterExtractor converts the chapter state, and the result is appended to the
                // new content's pages.
                this.pages.addAll(ChapterExtractor.extract(t.data as ComicChapterState))
            }
        }
    }

    /**
     * 根据当前阅读 progressData，预加载解码、下载操作
     */
    class PreloadTask(
            val bookId: String,
            val skipDisk: Boolean,
            val downloadCount: Int,
            val decodeCount: Int,
            val preloadFromType: ComicEntryType
    ) : Runnable {

        override fun run() {
            try {
                // 获取目录
                val rpProgressData = fetchCatalog(bookId, skipDisk, false)
                        .map { catalogMap ->
                            ReadProgressRepository.getRepository()
                                    .getProgress(bookId, BookKind.READ)?.let {
                                        val chapterId = it.chapterId
                                        // Saved progress is used only if it has a chapter id;
                                        // otherwise the chapter of the map's first entry is used
                                        // at page 0, marked completed.
                                        if (chapterId != null) ProgressData(chapterId, it.pageIndex) else null
                                    }?.let {
                                        return@map it
                                    }
                            val catalog = catalogMap.values.firstOrNull()
                            ProgressData("", 0).apply {
                                this.setChapterId(catalog?.chapterId ?: "")
                                this.completed = true
                            }
                        }.blockingGet()

                // The id is empty when there is no usable progress and the catalog is empty or its
                // first entry has no chapter id.
                if (rpProgressData.chapterId.isEmpty()) {
                    return
                }

                // Both ranges are inclusive: pageIndex 3, decodeCount 2 and downloadCount 5 give
                // decode 3..5 and download 6..8. A downloadCount not above decodeCount leaves
                // downloadRange empty.
                val decodeRange = (rpProgressData.pageIndex .. rpProgressData.pageIndex + decodeCount)
                val downloadRange = (decodeRange.last + 1 .. rpProgressData.pageIndex + downloadCount)

                val chapterId = rpProgressData.chapterId
                val pageDataList: List<PageData> = fetchPageList(bookId, chapterId)
                        .map(PageListMapper)
                        .blockingGet()
                LogUtils.infoLogAlt("ComicPreloadUtil", "[PreloadTask]start preload bitmap with " +
                        "chapterId = $chapterId,downloadRange = $downloadRange,decodeRange = $decodeRange," +
                        "pageDataListSize = ${pageDataList.size}")

                for (i in decodeRange) {
                    // Running past the last page returns from run, so the download loop is skipped
                    // too.
                    val pageData = pageDataList.getOrNull(i) ?: return
                    PagePreloader.instance.preload(pageData, true, preloadFromType, preloadExecutor)
                }

                for (i in downloadRange) {
                    // break ends only this loop; run finishes right after it.
                    val pageData = pageDataList.getOrNull(i) ?: break
                    PagePreloader.instance.preload(pageData, false, preloadFromType, preloadExecutor)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.errorLogAlt("ComicPreloadUtil", "[PreloadTask]preload error with e = $e")
            }
        }

        object PageListMapper : io.reactivex.functions.Function<ChapterContent, List<PageData>> {
            override fun apply(t: ChapterContent): List<PageData> {
                // Returns the content's own pages list.
                return t.pages
            }
        }
    }
}
