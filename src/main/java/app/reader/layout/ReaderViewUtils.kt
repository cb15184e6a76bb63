/*
 * Helpers for the reader screen: attaching a view at a top offset, estimating reading progress
 * within a chapter, matching audio time points to a displayed line or a marking position, and
 * deciding whether the reader has passed the last readable page. Each time-point finder scans its
 * list in order and returns the first point whose paragraph range and offsets cover the line, so
 * list order decides which point wins when several match. calculateReadProgress and
 * isLastReadablePage both use hasRenderableLine to skip pages with nothing readable. The casting
 * extensions throw ClassCastException when the client holds a different implementation.
 */
package app.reader.layout

import android.graphics.RectF
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.player.callback.AppUtils
import reader.ReaderClient
import reader.TextLineBuilder
import reader.args.PairPageLayer
import app.epub.book.HyperlinkSpan
import reader.marking.MarkingPointer
import app.ui.span.render.RangeSpanRenderer
import reader.page.data.PageData
import com.belnevio.reader.lib.pager.FramePager
import app.reader.loading.PageLayoutManager as DefaultFrameController
import app.share.util.ShareUtils
import app.image.LogUtils2
import prepare.AbstractBookProvider as BookProviderProxy
import app.reader.loading.PageLayoutManager as FrameController
import app.reader.chapter.BookCatalogProvider as NovelCatalogProvider
import app.reader.chapter.ReaderConfig
import app.reader.chapter.ReaderPageDecorator2 as ReaderPageDrawHelper
import app.reader.api2.ReaderObserverTag
import com.fenrivel.novel.rpc.model.AudioTimePoint
import com.fenrivel.novel.rpc.model.AudioTimePointData

/**
 * 添加view到parent
 */
fun addViewWithTopMargin(parent: FrameLayout?, child: View?, rect: RectF, matchParent: Boolean) {
    // Returns early when the child is already attached to this same parent, so repeated calls do
    // not remove and re-add it.
    if (child == null || parent == null || child.parent == parent) {
        return
    }

    // 从父view中移除
    ShareUtils.removeFromParent(child)

    // 更新父view
    val lp = if (child.layoutParams is FrameLayout.LayoutParams) child.layoutParams as FrameLayout.LayoutParams else FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        if (matchParent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // An existing FrameLayout.LayoutParams is reused as is, so matchParent only matters when new
    // params are created. The fractional part of rect.top is dropped, for example 12.8 becomes a
    // 12 px margin.
    lp.topMargin = rect.top.toInt()
    // The earlier removeFromParent call comes first because a View with a parent cannot be added
    // to another one.
    parent.addView(child, lp)
}

fun AudioTimePointData.getLastTimePointEnd(): Long {
    // Returns 0 when AppUtils.isNullOrEmpty reports no time points.
    if (AppUtils.isNullOrEmpty(this.timePoints)) {
        return 0
    }
    // Takes the last element's endTime, so the result is the overall end only if the list is
    // ordered by time.
    return this.timePoints.get(this.timePoints.size - 1).endTime
}

/**
 * Unchecked cast: it throws ClassCastException if getBookProvider() returns another type.
 */
val ReaderClient.bookProviderProxy: BookProviderProxy
    get() = getBookProvider() as BookProviderProxy

/**
 * Returns the chapter id and the fraction of the chapter's counted line units on pages before the
 * current page. Pages with units 10, 20 and 30 and current index 2 give 30 / 60 = 0.5. A missing
 * page gives ("", 0).
 */
fun calculateReadProgress(client: ReaderClient): Pair<String?, Float> {
    val firstLineList =
        client.pageController.getPageTurnLines()
    // 当前页
    val pageData = if (client.readerStyle.isVerticalScroll()) {
        //滑动场景下，动态取顶部页的数据
        if (firstLineList.isNotEmpty() && firstLineList[0].pageData != null) {
            // In vertical scroll the top visible line's page is used, because the cached page may
            // not be the one at the top.
            firstLineList[0].pageData
        } else {
            client.pageController.getCachedPageData()
        }
    } else {
        client.pageController.getCurrentPageData()
    } ?: return Pair("", 0F)

    val chapterId: String?
    var progress = 0F
    // A paired layer or a page with nothing renderable reports the next page's chapter with
    // progress 0, so progress is never computed from a blank page.
    if (pageData is PairPageLayer || !pageData.hasRenderableLine()) {
        chapterId = client.pageController.getNextPageData()?.chapterId
    } else {
        val allPageDataList = mutableListOf<PageData>()
        val pageController = client.pageController
        // With any other controller the list stays empty, totalCount stays 0 and progress is 0.
        if (pageController is DefaultFrameController) {
            // 所有分页
            pageController.getChapterPageList(pageData.chapterId)?.let {
                allPageDataList.addAll(it)
            }
        }

        var preCount = 0
        var totalCount = 0
        allPageDataList.forEach { page ->
            var lineCount = 0
            // 遍历一页中的所有lineData
            page.lineList.forEach {
                if (it is TextLineBuilder) {
                    // Text lines count their segments and hyperlink spans count pendingState.
                    // Other line kinds add nothing.
                    lineCount += it.segments.size
                } else if (it is HyperlinkSpan) {
                    lineCount += it.pendingState
                }
            }
            // Only pages with a lower index count as read, so the first page of a chapter always
            // gives 0.
            if (page.index < pageData.index) {
                preCount += lineCount
            }
            totalCount += lineCount
        }
        val currentProgress: Float = if (totalCount <= 0) {
            0f
        } else {
            preCount / totalCount.toFloat()
        }
        LogUtils2.infoLogAlt("AudioSyncUtil", "calculateCurrentProgress:precount:$preCount,totalCount=$totalCount,progress:$currentProgress")
        progress = if (totalCount > 0) (1.0f * preCount / totalCount) else 0.0f
        chapterId = pageData.chapterId
    }
    return Pair(chapterId, progress)
}

/**
 * For a text-mode line, the first point that is a title or has startPara 10000 wins at once.
 * Otherwise a single-paragraph point matches when the line's leftIndex equals its paragraph and
 * either baseIndex lies in [startParaOff, endParaOff] or startParaOff lies in (baseIndex,
 * minIndex]. A multi-paragraph point matches when the line falls strictly inside it, starts at or
 * after its start offset, or ends at or before its end offset. For example, point 3:10–3:40
 * matches leftIndex 3 with baseIndex 25, or with baseIndex 5 and minIndex 12.
 */
fun AudioTimePointData.findTimePointForLine(firstLine: RangeSpanRenderer): AudioTimePoint? {
    val currentSegmentIndex = firstLine.leftIndex
    val firstLinePageDataBaseIndex = firstLine.baseIndex
    val firstLinePageDataMinIndex = firstLine.minIndex

    for (audioTimePoint in this.timePoints) {
        if (firstLine.isModeText()) {
            if (audioTimePoint.isTitle || audioTimePoint.startPara == 10000) {
                return audioTimePoint
            }
        }

        // 必须是当前段落的节点范围
        if (audioTimePoint.startPara == audioTimePoint.endPara) {
            // 在一个段落中的情况
            if (currentSegmentIndex == audioTimePoint.startPara) {
                if (audioTimePoint.startParaOff <= firstLinePageDataBaseIndex && audioTimePoint.endParaOff >= firstLinePageDataBaseIndex) {
                    return audioTimePoint
                }

                if (currentSegmentIndex == audioTimePoint.startPara && audioTimePoint.startParaOff > firstLinePageDataBaseIndex && audioTimePoint.startParaOff <= firstLinePageDataMinIndex) {
                    return audioTimePoint
                }
            }
        } else if (audioTimePoint.startPara < currentSegmentIndex && audioTimePoint.endPara > currentSegmentIndex) {
            // 跨度大的
            return audioTimePoint
        } else if ((currentSegmentIndex == audioTimePoint.startPara && audioTimePoint.startParaOff <= firstLinePageDataBaseIndex)) {
            // 多个段落的情况
            return audioTimePoint
        } else if ((currentSegmentIndex == audioTimePoint.endPara && audioTimePoint.endParaOff >= firstLinePageDataBaseIndex)) {
            // 多个段落的情况
            return audioTimePoint
        }
    }
    // Null when no point covers the line. findAudioTimePointForLine adds fallbacks for this case.
    return null
}

/**
 * Applies the same matching as findTimePointForLine, but to audioTimePoints, and adds fallbacks
 * when nothing covers the line.
 */
fun AudioTimePointData.findAudioTimePointForLine(firstLine: RangeSpanRenderer): AudioTimePoint? {
    val currentSegmentIndex = firstLine.leftIndex
    val firstLinePageDataBaseIndex = firstLine.baseIndex
    val firstLinePageDataMinIndex = firstLine.minIndex

    for (audioTimePoint in this.audioTimePoints) {
        if (firstLine.isModeText()) {
            if (audioTimePoint.isTitle || audioTimePoint.startPara == 10000) {
                return audioTimePoint
            }
        }

        // 必须是当前段落的节点范围
        if (audioTimePoint.startPara == audioTimePoint.endPara) {
            // 在一个段落中的情况
            if (currentSegmentIndex == audioTimePoint.startPara) {
                if (audioTimePoint.startParaOff <= firstLinePageDataBaseIndex && audioTimePoint.endParaOff >= firstLinePageDataBaseIndex) {
                    return audioTimePoint
                }

                if (audioTimePoint.startParaOff > firstLinePageDataBaseIndex && audioTimePoint.startParaOff <= firstLinePageDataMinIndex) {
                    return audioTimePoint
                }
            }
        } else if (audioTimePoint.startPara < currentSegmentIndex && audioTimePoint.endPara > currentSegmentIndex) {
            // 跨度大的
            return audioTimePoint
        } else if (currentSegmentIndex == audioTimePoint.startPara && audioTimePoint.startParaOff <= firstLinePageDataBaseIndex) {
            // 多个段落的情况
            return audioTimePoint
        } else if (currentSegmentIndex == audioTimePoint.endPara && audioTimePoint.endParaOff >= firstLinePageDataBaseIndex) {
            // 多个段落的情况
            return audioTimePoint
        }
    }
    // 没有匹配时，isModeText的行取第一个节点
    if (firstLine.isModeText() && this.audioTimePoints.isNotEmpty()) {
        // A text-mode line with no match falls back to the first point.
        return this.audioTimePoints[0]
    }
    // 排除标题，取当前位置之后的第一个节点
    for (audioTimePoint in this.audioTimePoints) {
        if (audioTimePoint.isTitle) {
            continue
        }
        if (audioTimePoint.startPara < currentSegmentIndex) {
            continue
        }
        if (audioTimePoint.startPara == currentSegmentIndex && audioTimePoint.startParaOff > firstLinePageDataBaseIndex) {
            return audioTimePoint
        }
        if (audioTimePoint.startPara > currentSegmentIndex) {
            return audioTimePoint
        }
    }
    return null
}


/**
 * Matches using the marking's anchor paragraph and offsetInPara, and skips title points
 * throughout.
 */
fun AudioTimePointData.findNextTimePoint(startPoint: MarkingPointer): AudioTimePoint? {
    val currentSegmentIndex = startPoint.anchorLine.leftIndex
    val firstLinePageDataBaseIndex = startPoint.offsetInPara
    for (audioTimePoint in this.timePoints) {
        if (audioTimePoint.isTitle) {
            continue
        }
        // 必须是当前段落的节点范围
        if (audioTimePoint.startPara == audioTimePoint.endPara) {
            // 在一个段落中的情况
            if (currentSegmentIndex == audioTimePoint.startPara
                && audioTimePoint.startParaOff <= firstLinePageDataBaseIndex
                && audioTimePoint.endParaOff >= firstLinePageDataBaseIndex) {
                return audioTimePoint
            }
        } else if (audioTimePoint.startPara < currentSegmentIndex
            && audioTimePoint.endPara > currentSegmentIndex) {
            // 跨度大的
            return audioTimePoint
        } else if (currentSegmentIndex == audioTimePoint.startPara
                && (audioTimePoint.startParaOff <= firstLinePageDataBaseIndex
                || currentSegmentIndex < audioTimePoint.endPara)) {
            // In this branch the point spans several paragraphs, so when it starts in the current
            // paragraph it matches even if its start offset lies after the marking.
            return audioTimePoint
        } else if ((currentSegmentIndex == audioTimePoint.endPara
                && audioTimePoint.endParaOff >= firstLinePageDataBaseIndex)) {
            return audioTimePoint
        }
    }
    // 找不到就再寻找一次后面的时间戳
    for (audioTimePoint in this.timePoints) {
        if (audioTimePoint.isTitle) {
            continue
        }
        // 排除标题的， 在当前段取更后面的，不在当前段取更大段的
        if ((audioTimePoint.startPara >= currentSegmentIndex
                && audioTimePoint.startParaOff > firstLinePageDataBaseIndex)
            || audioTimePoint.startPara > currentSegmentIndex) {
            return audioTimePoint
        }
    }
    return null
}

fun ReaderClient.getCatalogProvider(): NovelCatalogProvider = chapterNavigator as NovelCatalogProvider

fun ReaderClient.getFrameController(): FrameController = pageController as FrameController

fun ReaderClient.getPageDrawHelper(): ReaderPageDrawHelper = readerView as ReaderPageDrawHelper

fun ReaderClient.getReaderConfig(): ReaderConfig = readerStyle as ReaderConfig
/**
 * Chains two unchecked casts: the provider must be a ReaderSession for this to succeed.
 */
fun ReaderClient.getProgressTracker(): ReaderObserverTag = (this.bookProviderProxy as app.reader.chapter.ReaderSession).progressProvider

/**
 * True only when the cached page and every page reached from it through adjustPageData have
 * nothing renderable, and that chain ends in null. A missing cached page, or an empty chapter id,
 * gives false.
 */
fun ReaderClient.isLastReadablePage(pager: FramePager): Boolean {
    var cachedPageData: PageData? = this.pageController.getCachedPageData() ?: return false
    if (pager.isScrollMode()) {
        var hasClickableLine = false
        run {
            // In scroll mode, any clickable page-turn line means readable content is on screen, so
            // the function returns false.
            this.pageController.getPageTurnLines().takeIf { it.isNotEmpty() }?.let { pageTurnLines ->
                pageTurnLines.firstOrNull { it.isClickable() }
                    ?.let {
                        hasClickableLine = true
                        return@run
                    }
            }
        }
        if (hasClickableLine) return false
    }
    val chapterId = cachedPageData!!.chapterId
    if (chapterId.isNullOrEmpty()) {
        return false
    }
    // A cached page that is itself renderable is left as it is, so the result is false.
    if (!cachedPageData!!.hasRenderableLine()) {
        do {
            // Loops until adjustPageData yields null or a renderable page, so a run of blank pages
            // is skipped.
            cachedPageData = this.pageController.adjustPageData(cachedPageData)
        } while (cachedPageData != null && !cachedPageData.hasRenderableLine())
    }
    return cachedPageData == null
}

fun PageData.hasRenderableLine(): Boolean {
    if (this.lineList.isEmpty()) return false
    for (line in this.lineList) {
        if (line is RangeSpanRenderer) {
            // Enabled lines count when they are clickable, and disabled lines count when they are
            // in text mode. Any other line type never counts.
            if (if (line.enabled) line.isClickable() else line.isModeText()) {
                return true
            }
        }
    }
    return false
}

fun measureViewToScreen(view: View) {
    val displayMetrics: DisplayMetrics = view.resources.displayMetrics
    val screenWidth = displayMetrics.widthPixels
    val screenHeight = displayMetrics.heightPixels

    // 将宽度和高度转换为测量规范
    val widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST)

    // 测量视图
    view.measure(widthSpec, heightSpec)
}
