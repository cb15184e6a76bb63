/*
 * Supplies the view shown at the chapter boundary and re-reports the current position when a
 * chapter change comes from a NullPageSource. Only the bottom side gets a ComicChangeChapterView,
 * and the top side returns no view. The client must be set through onClientChanged before the
 * page-view methods run, because they read its context. onChapterChanged checks this itself.
 */
package comic.chapter

import android.view.View
import app.comic.event.ChapterChangedArgs
import app.comic.event.NullPageSource
import app.comic.event.ProgressData
import app.comic.ComicReader
import app.comic.listener.PageViewHost
import app.image.ScreenUtils
import com.fenrivel.novel.feature.comic.ui.widget.ComicChangeChapterView
import comic.chapter.ComicProgressSession as ComicProviderProxy

class ComicChapterChangeProvider : PageViewHost {
  lateinit var client: ComicReader
  override fun getPageView(top: Boolean): View? {
    if (top) return null
    return ComicChangeChapterView(client.context)
  }

  override fun getPageCount(top: Boolean): Int {
    return if (top) {
      // The top side returns 120 dp converted to pixels, and the bottom side returns -1.
      ScreenUtils.dpToPixel(client.context, 120f)
    } else {
      -1
    }
  }

  override fun getOffset(top: Boolean): Int {
    return if (top) {
      -1
    } else {
      ScreenUtils.dp2px(1f)
    }
  }

  override fun onChapterChanged(args: ChapterChangedArgs) {
    // Ignores events that arrive before a client is set and events without a catalog.
    if (this::client.isInitialized && args.comicCatalog != null) {
      if (args.source is NullPageSource) {
        val progressData = client.comicProvider.comic.position
        // Only the chapter id and page index are copied into the report.
        val p = ProgressData(progressData.chapterId, progressData.pageIndex)
        (client.comicProvider as ComicProviderProxy).reportProgress(p)
      }
    }
  }

  override fun onClientChanged(comicClient: ComicReader) {
    this.client = comicClient
  }
}
