/*
 * Forwards each page-change event to the controller's listener and then decides whether the new
 * page counts as read progress. If the page has a chapter id and counts, it is reported to the
 * progress session and stored as the comic's position. A flagged page counts only when its flag is
 * set, and loading and error pages are skipped. Any other page counts. Last, the social service is
 * told about the frame change, and any throwable from that step is logged and reported instead of
 * escaping the handler.
 */
package app.comic.reader.logic

import app.comic.callback.EventListener
import app.comic.event.FlaggedPageData
import app.comic.event.ErrorPageData
import app.comic.event.LoadingPageData
import app.comic.event.PageChangedArgs
import app.comic.event.ProgressData
import app.monitor.util.MonitorUtils
import app.monitor.util.MonitorUtils as ExceptionReporter
import comic.chapter.ComicProgressSession as ComicProviderProxy
import app.image.LogUtils2

class PageChangeListener<T>(
  private val controller: ComicLogicController,
) : EventListener<PageChangedArgs> {

  override fun onEvent(event: PageChangedArgs) {
    event as PageChangedArgs
    controller.listener?.onPageStateChanged(event)
    val pageData = event.newPageData
    if (!MonitorUtils.isEmptyString(pageData.chapterId)) {
      val progressData = ProgressData(
        pageData.chapterId,
        pageData.pageIndex
      )
      // loading and error pages are not reported as progress
      var complete = false
      // The flag check comes first, so a FlaggedPageData is judged only by its flag.
      if (pageData is FlaggedPageData) {
        complete = pageData.flagged
      } else if (pageData !is LoadingPageData && pageData !is ErrorPageData) {
        complete = true
      }
      if (complete) {
        (controller.client.comicProvider as ComicProviderProxy).reportProgress(progressData)
        // The position is stored after the report, so it holds the page that was just reported,
        // e.g. chapter c1, page 3.
        controller.client.comicProvider.comic.setPosition(progressData)
      }
    }
    try {
      val context = controller.client.context
      controller.socialService.onFramePageChanged(context)
    } catch (t: Throwable) {
      LogUtils2.e(TAG, "[onPageChange]invoke onFramePageChanged error,e :$t")
      ExceptionReporter.reportThrowable(t)
    }
  }

  companion object {
    private const val TAG = "ComicLogicController"
  }

}
