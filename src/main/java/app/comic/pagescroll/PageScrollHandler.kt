/*
 * Turns recycler scroll events into reader notifications. When the first visible item changes, it
 * becomes the current page, a chapter switch is announced, reading progress is saved and the page
 * change is dispatched. The reader comes in through onClientChanged, and scroll events are ignored
 * until then.
 */
package app.comic.pagescroll

import app.comic.ComicReader
import app.comic.event.ChapterContent
import app.comic.event.ChapterShowedArgs
import app.comic.event.LoadingPageData
import app.comic.event.PageChangedArgs
import app.comic.event.PageData
import app.comic.event.PageScrollArgs
import app.comic.event.ProgressData
import app.comic.event.ReadingFlag
import app.comic.listener.ReaderEventListener
import app.share.util.ShareUtils
import com.belnevio.comic.lib.recycler.ComicAdapter

internal open class PageScrollHandler : ReaderEventListener {
    @JvmField
    var currentPage: PageData? = null
    lateinit var client: ComicReader

    override fun onEvent(event: PageScrollArgs) {
        if (!::client.isInitialized) return
        val adapter = event.recyclerView.adapter as ComicAdapter
        val dataList = adapter.dataList
        val pageData = dataList.getOrNull(event.firstIndex)
        ShareUtils.logComicWarn("onHandlePageScroll firstIndex=${event.firstIndex} lastIndex=${event.lastIndex} ")
        // An index past the end of the list gives null and is ignored. Repeated events over the
        // same first item dispatch nothing.
        if (pageData != null && currentPage != pageData) {
            val oldPage = currentPage
            currentPage = pageData
            if (pageData.chapterId != oldPage?.chapterId) {
                // A nonzero dx or dy means the list actually moved, as opposed to an event with
                // zero offset.
                val isNotTriggeredScrollState = event.dx != 0 || event.dy != 0
                val oldContent = oldPage?.let { client.comicProvider.getChapterContent(it.chapterId) }
                // If the provider has no content for the chapter, a one-page placeholder holding a
                // loading page stands in when loading pages are enabled. Otherwise the handler
                // throws.
                val chapterContent = client.comicProvider.getChapterContent(pageData.chapterId) ?: if (client.comicConfig.isLoadingPageEnabled()) {
                    ChapterContent(pageData.chapterId).apply {
                        pages.add(LoadingPageData(0, null, pageData.chapterId, 0, 0, false, 24))
                    }
                } else {
                    throw IllegalStateException("onPageSelected with chapterContent is null")
                }
                client.rawDataObservable.dispatch(ChapterShowedArgs(oldContent, chapterContent))
                // No progress is saved for the first page this handler sees, because there is no
                // old page.
                if (oldPage != null && isNotTriggeredScrollState) {
                    client.comicProvider.updateProgress(
                        ProgressData(
                            pageData.chapterId, pageData.pageIndex
                        ), ReadingFlag(pageData is LoadingPageData)
                    )
                }
            }
            ShareUtils.logComicWarn("onPageSelected pageIndex=${pageData.pageIndex}")
            // This is sent on every page change, after any ChapterShowedArgs for the same move.
            client.rawDataObservable.dispatch(PageChangedArgs(client, oldPage, pageData))
        }
    }

    override fun onClientChanged(client: ComicReader) {
        this.client = client
    }
}
