/*
 * Turns a chapter's measured lines into pages by stacking line heights against the reader's
 * content rectangle. It acts as a chain stage that returns its result directly and never calls
 * further down the chain. process notifies the host that the chapter's pages are going away, runs
 * paginate, then notifies the host of the update. paginate picks one of four layouts from the
 * auto-scroll state and the page-turn mode. Throughout, the LayoutMeasurer is asked for extra
 * height after lines are placed and is passed the page list whenever a page closes. At the end,
 * only pages the measurer accepts are stamped with original-page indexes and posted on the
 * client's event bus.
 */
package reader.paging.layout;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import reader.ReaderClient;
import app.reader.api.LayoutMeasurer;
import reader.args.PageSetArgs;
import app.cache.layout.LayoutEngine;
import reader.chapterend.ScrollParams;
import reader.monitor.ReaderMonitor;
import reader.monitor.report.EpubMonitor;
import reader.monitor.report.TxtMonitor;
import reader.page.data.PageData;
import app.ui.span.render.BasePage;
import app.util.StringHelper;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PageLayoutProcessor implements PageProcessor {
    /**
     * Measures extra height for placed lines, supplies the bottom padding reserved in the paged
     * layouts, and decides through canFit which finished pages are kept.
     */
    public final LayoutMeasurer paginator;

    public PageLayoutProcessor(@NonNull LayoutMeasurer paginator) {
        this.paginator = paginator;
    }

    @NonNull
    @Override
    public ChapterPages process(@NonNull ProcessChain chain) {
        // Logs the incoming line count before paging starts; the cast means the chain passed in
        // must be a PageChain.
        StringBuilder builder = StringHelper.newBuilderWithText("begin to process paging, line size = ");
        AppUtils.logReaderDebug(StringHelper.appendListSize(((PageChain) chain).request.lines, builder));

        LayoutRequest data = ((PageChain) chain).request;
        ReaderClient readerClient = data.readerContext;
        // elapsedRealtime gives the millisecond cost written to the warning log once paginate
        // returns.
        long time = SystemClock.elapsedRealtime();
        // The host is told the chapter's pages are being removed before paginate runs and is told
        // of the update after it returns, so the two calls bracket each rebuild.
        readerClient.host.onPageRemove(data.chapter.chapterId, data.chapter.chapterName);
        List<PageData> paginate = paginate(readerClient, data.chapter.chapterId, data.lines, paginator);
        AppUtils.logReaderWarn("章节原始内容排版完成, chapterId = %s, page size = %d. 耗时: %dms.", data.chapter.chapterId, paginate.size(), SystemClock.elapsedRealtime() - time);
        readerClient.host.onPageUpdate(data.chapter.chapterId, data.chapter.chapterName);
        return new ChapterPages(data.chapter.chapterId, paginate);
    }

    /**
     * Returns an empty ArrayList when lines is null or empty. Otherwise the first line always
     * opens a page, because a break needs a non-empty page, so at least one page is built.
     */
    private List<PageData> paginate(ReaderClient readerClient, String chapterId, List<BasePage> lines, LayoutMeasurer paginator) {
        List<PageData> pageList;
        int foldAttrMode;
        Rect contentRect = readerClient.rectProvider.getContentRect();
        ScrollParams scrollParams = readerClient.layoutHelper.getScrollParams();
        foldAttrMode = readerClient.settings.getPageTurnMode();
        // Page-turn modes 2 and 3 take the layouts that group lines by tag_group_id and record
        // fragment ids per page; the other modes use neither.
        boolean isElectronicInk = foldAttrMode == 3 || foldAttrMode == 2;
        // The auto-scroll layouts run only when scroll params exist, auto-scroll is on and the
        // layout helper allows layout; every other case uses the paged layouts, which reserve the
        // measurer's bottom padding.
        if (scrollParams != null && scrollParams.autoScroll && readerClient.layoutHelper.isLayoutEnabled()) {
            if (isElectronicInk) {
                ReaderMonitor monitor = readerClient.monitor;
                if (lines != null && !lines.isEmpty()) {
                    long startNs = System.nanoTime();
                    pageList = new LinkedList<>();
                    List<BasePage> pageLines = new LinkedList<>();
                    List<String> fragmentIds = new LinkedList<>();

                    RectF safeRect = new RectF(contentRect);

                    float curHeight = 0;
                    // pageLineSumHeight starts as the height of all lines and drops as each line
                    // is placed, so at a break it holds the overflowing line's height plus that of
                    // every later line.
                    float pageLineSumHeight = 0;
                    // curTag keeps the last non-empty group tag of a line placed without a break;
                    // its empty start value never matches, because both tags must be non-empty.
                    String curTag = "";
                    int pageIndex = 0;
                    for (BasePage line : lines) {
                        pageLineSumHeight += line.getTotalHeight();
                    }
                    for (int i = 0; i < lines.size(); i++) {
                        BasePage line = lines.get(i);
                        curHeight += line.getTotalHeight();
                        // A break needs the running height to reach the content height plus this
                        // line's paddingBottom, and the page must already hold a line, so a line
                        // taller than the page still gets a page of its own.
                        if (curHeight >= contentRect.height() + line.paddingBottom && !AppUtils.isEmptyList(pageLines)) {
                            // 当最后排版行数小于页面高度时，强制加在上一页
                            if (pageLineSumHeight < contentRect.height()) {
                                // The remaining lines fill less than one page here, so this line
                                // and every later one are appended to the current page. i ends at
                                // lines.size(), which stops the outer loop once this page closes.
                                // Example: with a content height of 1000 and 300 of lines left,
                                // the chapter ends on this page instead of on a short extra page.
                                pageLines.add(line);
                                pageLineSumHeight -= line.getTotalHeight();

                                if (paginator != null) {
                                    AppUtils.layoutRect(line, safeRect);
                                    // The measurer gets the page index, the lines on the page, the
                                    // layout rect and the remaining space cast to int; the height
                                    // it returns is added to curHeight.
                                    float lineHeight = paginator.measureHeight(pageIndex, pageLines, safeRect, (int) (contentRect.height() - curHeight));
                                    curHeight += lineHeight;
                                }
                                AppUtils.collectFragmentIds(line, pageIndex, fragmentIds);
                                int j = ++i;
                                while (j < lines.size()) {
                                    BasePage line1 = lines.get(j);
                                    curHeight += line1.getTotalHeight();
                                    pageLineSumHeight -= line1.getTotalHeight();
                                    pageLines.add(line1);
                                    if (paginator != null) {
                                        AppUtils.layoutRect(line1, safeRect);
                                        float lineHeight = paginator.measureHeight(pageIndex, pageLines, safeRect, (int) (contentRect.height() - curHeight));
                                        curHeight += lineHeight;
                                    }
                                    AppUtils.collectFragmentIds(line1, pageIndex, fragmentIds);
                                    j++;
                                    i++;
                                }
                            } else {
                                // The page can still grow past the content height for a tag group.
                                // If this line shares curTag, it and the following lines with the
                                // same tag stay on the current page, and i stops on the first line
                                // outside the group.
                                String tag = (String) line.getExtra("tag_group_id");
                                if (TextUtils.equals(curTag, tag) && !TextUtils.isEmpty(curTag) && !TextUtils.isEmpty(tag)) {
                                    pageLines.add(line);
                                    pageLineSumHeight -= line.getTotalHeight();

                                    if (paginator != null) {
                                        AppUtils.layoutRect(line, safeRect);
                                        float lineHeight = paginator.measureHeight(pageIndex, pageLines, safeRect, (int) (contentRect.height() - curHeight));
                                        curHeight += lineHeight;
                                    }
                                    AppUtils.collectFragmentIds(line, pageIndex, fragmentIds);
                                    int j = ++i;
                                    while (j < lines.size()) {
                                        BasePage line1 = lines.get(j);
                                        if (TextUtils.equals(curTag, (String) line1.getExtra("tag_group_id")) && !TextUtils.isEmpty(curTag) && !TextUtils.isEmpty(tag)) {
                                            pageLines.add(line1);
                                            pageLineSumHeight -= line1.getTotalHeight();
                                            curHeight += line1.getTotalHeight();
                                            if (paginator != null) {
                                                AppUtils.layoutRect(line1, safeRect);
                                                float lineHeight = paginator.measureHeight(pageIndex, pageLines, safeRect, (int) (contentRect.height() - curHeight));
                                                curHeight += lineHeight;
                                            }
                                            AppUtils.collectFragmentIds(line1, pageIndex, fragmentIds);
                                            j++;
                                            i++;
                                        } else {
                                            break;
                                        }
                                    }
                                }
                            }

                            // Closes the page with its lines and the fragment ids collected for
                            // it, then starts a fresh id list so ids for the next page stay
                            // separate.
                            PageData pageData = new PageData(pageIndex, pageLines);
                            pageData.defaultRect = contentRect;

                            pageData.tags.put("tag_fragment_id", fragmentIds);
                            fragmentIds = new LinkedList<>();
                            pageList.add(pageData);

                            pageIndex++;

                            // Each closed page resets the layout rect's top to the content top and
                            // passes the growing page list to the measurer.
                            if (paginator != null) {
                                safeRect.top = contentRect.top;
                                paginator.hasLines(pageList);
                            }

                            curHeight = 0;
                            pageLines = new LinkedList<>();

                            // Without a merge, lines.get(i) is the overflowing line, and it opens
                            // the next page; after a group merge it is the first line outside the
                            // group. The for loop's i++ then moves past it.
                            if (i < lines.size()) {
                                BasePage line1 = lines.get(i);
                                curHeight += line1.getTotalHeight();
                                pageLineSumHeight -= line1.getTotalHeight();
                                pageLines.add(line1);
                                if (paginator != null) {
                                    AppUtils.layoutRect(line1, safeRect);
                                    float lineHeight = paginator.measureHeight(pageIndex, pageLines, safeRect, (int) (contentRect.height() - curHeight));
                                    curHeight += lineHeight;
                                }
                                AppUtils.collectFragmentIds(line1, pageIndex, fragmentIds);
                            }
                        } else {
                            pageLines.add(line);
                            pageLineSumHeight -= line.getTotalHeight();

                            AppUtils.collectFragmentIds(line, pageIndex, fragmentIds);
                            String tag = (String) line.getExtra("tag_group_id");
                            // curTag changes only on this path, not when a line opens a new page.
                            if (!TextUtils.equals(curTag, tag) && !TextUtils.isEmpty(tag)) {
                                curTag = tag;
                            }
                            if (paginator != null) {
                                AppUtils.layoutRect(line, safeRect);
                                float lineHeight = paginator.measureHeight(pageIndex, pageLines, safeRect, (int) (contentRect.height() - curHeight));
                                curHeight += lineHeight;
                            }
                        }
                    }
                    // Lines left after the loop form the last page; this is skipped only when the
                    // tail merge has already closed every line.
                    if (!pageLines.isEmpty()) {
                        PageData pageData = new PageData(pageIndex, pageLines);
                        pageData.defaultRect = contentRect;

                        pageData.tags.put("tag_fragment_id", fragmentIds);
                        pageList.add(pageData);

                        if (paginator != null) {
                            paginator.hasLines(pageList);
                        }
                    }

                    if (pageList.isEmpty()) {
                        // Results go to the EPUB monitor with the auto-scroll flag set; a success
                        // report carries the start time, the line count and the page count.
                        EpubMonitor.reportPageFailure(monitor, EpubMonitor.PageErrorCode.PAGE_LIST_EMPTY, true);
                    } else {
                        EpubMonitor.reportPageSuccess(monitor, startNs, lines.size(), pageList.size(), true);
                    }
                } else {
                    EpubMonitor.reportPageFailure(monitor, EpubMonitor.PageErrorCode.LINE_LIST_EMPTY, true);
                    pageList = new ArrayList<>();
                }
            } else {
                // Uses the same break and tail-merge rules as the tag-aware auto-scroll layout,
                // but without tag groups or fragment ids; each line gets its page index through
                // setPageIndex instead.
                ReaderMonitor monitor = readerClient.monitor;
                if (lines != null && !lines.isEmpty()) {
                    long startNs = System.nanoTime();
                    pageList = new LinkedList<>();
                    List<BasePage> pageLines = new LinkedList<>();
                    RectF safeRect = new RectF(contentRect);

                    float pageLineSumHeight = 0;
                    for (BasePage line : lines) {
                        pageLineSumHeight += line.getTotalHeight();
                    }
                    int pageIndex = 0;
                    float curHeight = 0;
                    for (int i = 0; i < lines.size(); i++) {
                        BasePage line = lines.get(i);
                        curHeight += line.getTotalHeight();
                        if (curHeight >= contentRect.height() + line.paddingBottom && !AppUtils.isEmptyList(pageLines)) {
                            // 当最后排版行数小于页面高度时，强制加在上一页
                            if (pageLineSumHeight < contentRect.height()) {
                                pageLines.add(line);
                                pageLineSumHeight -= line.getTotalHeight();
                                if (paginator != null) {
                                    AppUtils.layoutRect(line, safeRect);
                                    float lineHeight = paginator.measureHeight(pageIndex, pageLines, safeRect, (int) (contentRect.height() - curHeight));
                                    curHeight += lineHeight;
                                }
                                AppUtils.setPageIndex(line, pageIndex);
                                // j moves with i through the loop and i is set to j afterwards, so
                                // i ends at lines.size() and the outer loop stops after this page.
                                int j = ++i;
                                while (i < lines.size()) {
                                    BasePage line1 = lines.get(i);
                                    curHeight += line1.getTotalHeight();
                                    pageLineSumHeight -= line1.getTotalHeight();
                                    pageLines.add(line1);
                                    if (paginator != null) {
                                        AppUtils.layoutRect(line1, safeRect);
                                        float lineHeight = paginator.measureHeight(pageIndex, pageLines, safeRect, (int) (contentRect.height() - curHeight));
                                        curHeight += lineHeight;
                                    }
                                    AppUtils.setPageIndex(line1, pageIndex);
                                    i++;
                                    j++;
                                }
                                i = j;
                            }

                            PageData pageData = new PageData(pageIndex, pageLines);
                            pageData.defaultRect = contentRect;
                            pageList.add(pageData);
                            pageIndex++;

                            if (paginator != null) {
                                paginator.hasLines(pageList);
                                safeRect.top = contentRect.top;
                            }

                            pageLines = new LinkedList<>();
                            // Without the tail merge, i still points at the overflowing line,
                            // which opens the next page with curHeight set to its own height.
                            if (i < lines.size()) {
                                line = lines.get(i);
                                curHeight = line.getTotalHeight();
                                pageLineSumHeight -= line.getTotalHeight();
                                pageLines.add(line);
                                if (paginator != null) {
                                    AppUtils.layoutRect(line, safeRect);
                                    float lineHeight = paginator.measureHeight(pageIndex, pageLines, safeRect, (int) (contentRect.height() - curHeight));
                                    curHeight += lineHeight;
                                }
                            }
                        } else {
                            pageLines.add(line);
                            pageLineSumHeight -= line.getTotalHeight();
                            if (paginator != null) {
                                AppUtils.layoutRect(line, safeRect);
                                float lineHeight = paginator.measureHeight(pageIndex, pageLines, safeRect, (int) (contentRect.height() - curHeight));
                                curHeight += lineHeight;
                            }
                        }
                        // Skipped after a tail merge, where i is past the end and those lines
                        // already have their index; otherwise line is the one just placed and gets
                        // the current page index, which may be the new one.
                        if (i < lines.size()) {
                            AppUtils.setPageIndex(line, pageIndex);
                        }
                    }

                    if (!pageLines.isEmpty()) {
                        PageData pageData = new PageData(pageIndex, pageLines);
                        pageData.defaultRect = contentRect;
                        pageList.add(pageData);
                        if (paginator != null) {
                            paginator.hasLines(pageList);
                        }
                    }

                    if (pageList.isEmpty()) {
                        // The TXT monitor receives these results with the auto-scroll flag set.
                        TxtMonitor.reportPageFailure(monitor, TxtMonitor.TxtPageErrorCode.PAGE_LIST_EMPTY, true);
                    } else {
                        TxtMonitor.reportPageSuccess(monitor, startNs, lines.size(), pageList.size(), true);
                    }
                } else {
                    TxtMonitor.reportPageFailure(monitor, TxtMonitor.TxtPageErrorCode.LINE_LIST_EMPTY, true);
                    pageList = new ArrayList<>();
                }
            }
        } else if (isElectronicInk) {
            ReaderMonitor monitor = readerClient.monitor;
            if (lines != null && !lines.isEmpty()) {
                long startNs = System.nanoTime();
                pageList = new LinkedList<>();
                RectF safeRect = new RectF(contentRect);
                List<BasePage> pageLines = new LinkedList<>();

                List<String> fragmentIds = new LinkedList<>();

                Rect curRect = new Rect(contentRect);
                // padding comes from getLineCount and is taken off the bottom of curRect, so every
                // page in this layout uses the shorter rect and records that rect and padding.
                int padding = paginator == null ? 0 : paginator.getLineCount();
                curRect.bottom = contentRect.bottom - padding;

                String lastGroupId = "";
                int pageIndex = 0;
                float curHeight = 0;
                // isAdd marks a group found too tall for one page; that group's lines then break
                // one at a time.
                boolean isAdd = false;
                for (int i = 0; i < lines.size(); i++) {
                    BasePage line = lines.get(i);
                    float lineHeight = line.getTotalHeight();
                    String groupId = (String) line.getExtra("tag_group_id");
                    // Each line whose non-empty group differs from lastGroupId resets isAdd, so
                    // the look-ahead below runs for that line.
                    if (!TextUtils.isEmpty(groupId) && !groupId.equals(lastGroupId)) {
                        lineHeight = line.getTotalHeight();
                        isAdd = false;
                    }
                    // 同组的行尽量排在同一页，整组超过一页时按单行处理
                    if (!TextUtils.isEmpty(groupId) && !groupId.equals(lastGroupId) && !isAdd) {
                        // Adds up the heights of the consecutive lines sharing the group. If the
                        // sum passes the page height plus that line's paddingBottom, lineHeight
                        // falls back to this line's own height. Example: with a page height of
                        // 1000 and eight lines of 150, the sum passes after the seventh line at
                        // 1050, so the group breaks line by line.
                        for (int j = i + 1; j < lines.size(); j++) {
                            BasePage line1 = lines.get(j);
                            String groupId1 = (String) line1.getExtra("tag_group_id");
                            if (groupId.equals(groupId1)) {
                                lineHeight += line1.getTotalHeight();
                                if (lineHeight > curRect.height() + line1.paddingBottom) {
                                    lineHeight = line.getTotalHeight();
                                    isAdd = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        // Later lines of the same group match lastGroupId and are measured by
                        // their own height alone.
                        lastGroupId = groupId;
                    }

                    // For a group's first line, sumHeight uses the whole group's height, so a
                    // group that fits on a page but not in the space left moves to a new page as a
                    // unit. Example: curHeight 700 plus a group of three 150 lines (450) gives
                    // 1150, which passes 1000, so the page breaks before the group and the new
                    // page starts at 150.
                    float sumHeight = curHeight + lineHeight;

                    if (sumHeight >= curRect.height() + line.paddingBottom && !AppUtils.isEmptyList(pageLines)) {
                        PageData pageData = new PageData(pageIndex, pageLines);
                        pageData.tags.put("tag_fragment_id", fragmentIds);
                        fragmentIds = new LinkedList<>();
                        pageList.add(pageData);
                        pageData.defaultRect = curRect;
                        pageData.padding = padding;
                        pageIndex++;

                        if (paginator != null) {
                            safeRect.top = contentRect.top;
                            paginator.hasLines(pageList);
                        }

                        pageLines = new LinkedList<>();
                        pageLines.add(line);
                        curHeight = line.getTotalHeight();

                        // The opening line's fragment ids go into the new list under the
                        // incremented page index.
                        AppUtils.collectFragmentIds(line, pageIndex, fragmentIds);
                    } else {
                        pageLines.add(line);
                        // curHeight grows by this line's own height only, since sumHeight minus
                        // lineHeight is the previous curHeight; the group total served only the
                        // break test.
                        curHeight = line.getTotalHeight() + (sumHeight - lineHeight);
                        AppUtils.collectFragmentIds(line, pageIndex, fragmentIds);
                    }

                    if (paginator != null) {
                        AppUtils.layoutRect(line, safeRect);
                        float nowHeight = paginator.measureHeight(pageIndex, pageLines, safeRect,
                                (int) (curRect.height() - curHeight));
                        curHeight += nowHeight;
                    }
                }

                if (!pageLines.isEmpty()) {
                    PageData pageData = new PageData(pageIndex, pageLines);
                    pageData.defaultRect = curRect;
                    pageData.padding = padding;
                    pageData.tags.put("tag_fragment_id", fragmentIds);
                    pageList.add(pageData);
                    if (paginator != null) {
                        paginator.hasLines(pageList);
                    }
                }

                if (pageList.isEmpty()) {
                    EpubMonitor.reportPageFailure(monitor, EpubMonitor.PageErrorCode.PAGE_LIST_EMPTY, false);
                } else {
                    EpubMonitor.reportPageSuccess(monitor, startNs, lines.size(), pageList.size(), false);
                }
            } else {
                EpubMonitor.reportPageFailure(monitor, EpubMonitor.PageErrorCode.LINE_LIST_EMPTY, false);
                pageList = new ArrayList<>();
            }
        } else {
            // In this plain paged layout, a page closes before the line that brings the sum to
            // curRect's height plus its paddingBottom. Example: with a height of 1000 and lines of
            // 400, the sums run 400, 800, then 1200, so the third line opens page 1 with curHeight
            // 400.
            ReaderMonitor monitor = readerClient.monitor;
            if (lines != null && !lines.isEmpty()) {
                long startNs = System.nanoTime();
                pageList = new LinkedList<>();
                RectF safeRect = new RectF(contentRect);
                List<BasePage> pageLines = new LinkedList<>();

                Rect curRect = new Rect(contentRect);
                // curRect loses the padding at its bottom only when a measurer is present.
                int padding = paginator == null ? 0 : paginator.getLineCount();
                if (paginator != null) {
                    curRect.bottom = contentRect.bottom - padding;
                }

                float curHeight = 0;
                int pageIndex = 0;

                for (BasePage line : lines) {
                    curHeight += line.getTotalHeight();
                    if (curHeight >= curRect.height() + line.paddingBottom && !AppUtils.isEmptyList(pageLines)) {
                        PageData pageData = new PageData(pageIndex, pageLines);
                        pageList.add(pageData);
                        pageData.defaultRect = curRect;
                        pageData.padding = padding;
                        pageIndex++;

                        if (paginator != null) {
                            paginator.hasLines(pageList);
                            safeRect.top = contentRect.top;
                        }

                        pageLines = new LinkedList<>();
                        pageLines.add(line);
                        curHeight = line.getTotalHeight();
                    } else {
                        pageLines.add(line);
                    }
                    // Runs after a possible break, so a line that opens a new page gets the new
                    // index.
                    AppUtils.setPageIndex(line, pageIndex);

                    if (paginator != null) {
                        AppUtils.layoutRect(line, safeRect);
                        float nowHeight = paginator.measureHeight(pageIndex, pageLines, safeRect,
                                (int) (curRect.height() - curHeight));
                        curHeight += nowHeight;
                    }
                }

                if (!pageLines.isEmpty()) {
                    PageData pageData = new PageData(pageIndex, pageLines);
                    pageData.padding = padding;
                    pageData.defaultRect = curRect;
                    pageList.add(pageData);
                    if (paginator != null) {
                        paginator.hasLines(pageList);
                    }
                }

                if (pageList.isEmpty()) {
                    TxtMonitor.reportPageFailure(monitor, TxtMonitor.TxtPageErrorCode.PAGE_LIST_EMPTY, false);
                } else {
                    TxtMonitor.reportPageSuccess(monitor, startNs, lines.size(), pageList.size(), false);
                }
            } else {
                // An empty or null line list gives an empty page list and a failure report.
                TxtMonitor.reportPageFailure(monitor, TxtMonitor.TxtPageErrorCode.LINE_LIST_EMPTY, false);
                pageList = new ArrayList<>();
            }
        }

        // 筛选可显示的原始页并标记序号
        int originalPageCount = pageList.size();
        if (paginator instanceof LayoutEngine.LayoutCallback) {
            originalPageCount += 0;
        }

        // Keeps only pages that canFit accepts. Each kept page records the count of all built
        // pages and its position among the kept pages. Example: five pages with the third rejected
        // give kept indexes 0 to 3 against a count of 5.
        List<PageData> validPages = new ArrayList<>();
        for (int i = 0; i < pageList.size(); i++) {
            PageData page = pageList.get(i);
            if (paginator.canFit(page)) {
                validPages.add(page);
                page.originalPageCount = originalPageCount;
                page.tags.put("is_original_page", true);
                int localIndex = validPages.size() - 1;
                // The last-page tag needs the kept index to equal the count minus one, which
                // happens only on the final page and only when no earlier page was dropped.
                if (localIndex == originalPageCount - 1) {
                    page.tags.put("is_original_last_page", true);
                }
                page.originalIndex = localIndex;
            }
        }

        // 发送分页完成事件
        readerClient.eventBus.post(new PageSetArgs(chapterId, validPages));
        // The event carries only the kept pages, while process gets the full list back, rejected
        // pages included.
        return pageList;
    }
}
