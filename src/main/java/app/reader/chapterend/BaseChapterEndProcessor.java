/*
 * Inserts one extra line, built by a subclass, after the last line of a chapter's laid-out pages,
 * and chooses whether it goes on the final page or on a new one. transform checks the final page
 * and its last line, then the book-end restriction, then needInsertLine, and only then asks
 * createLine for the line and places it. On success reportInsertResult stamps the line's insert
 * mode; on failure it logs the reason. The PagingProcessor's own transform runs afterwards on
 * every path. Subclasses steer placement through canCreateNewPage, insertInSamePage and
 * onlyInsertAtBookEnd, and BaseLineProcessor.drawContent later reads the stamped mode.
 */
package app.reader.chapterend;

import android.graphics.Rect;

import app.image.AppLog2;
import app.reader.core.ReaderContext;
import app.reader.layout.ReaderViewUtils;
import app.reader.paging.PagingProcessor;
import app.ui.screen.UiUtils;
import app.ui.span.render.BasePage;
import chapter.ChapterInfo2;
import reader.ReaderClient;
import reader.page.data.PageData;
import reader.paging.layout.ChapterPages;
import reader.paging.layout.LayoutRequest;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseChapterEndProcessor<L extends BaseLineProcessor<?>> extends PagingProcessor {
    public BaseChapterEndProcessor(ReaderContext readerContext) {
        super(readerContext);
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    }

    // Bits of mask pick the defaults: 1 drops the line, 2 resets the mode, 4 drops the reason.
    public static void reportInsertResult(BaseChapterEndProcessor processor, BaseLineProcessor line, int mode, String reason, int mask, Object unused) {
        if ((mask & 1) != 0) {
            line = null;
        }
        if ((mask & 2) != 0) {
            mode = -1;
        }
        if ((mask & 4) != 0) {
            reason = null;
        }
        if (line != null) {
            Intrinsics.checkNotNullParameter(line, "line");
            line.setInsertMode(mode);
        } else if (reason != null) {
            Intrinsics.checkNotNullParameter(reason, "reason");
            AppLog2.infoLogAlt("BaseChapterEndProcessor", "onInsertLineFailed: " + reason);
        }
    }

    /**
     * Builds a page that holds only this line, placed at the top-left of rect and as wide as it,
     * and appends it to chapterPages. The new page copies pageData's chapter id, name and padding
     * and takes its index plus one, so pageData must be the current final page for the numbering
     * to follow on.
     */
    public final void addLineOnNewPage(L line, ChapterPages chapterPages, PageData pageData, Rect rect) {
        ArrayList<BasePage> arrayList = new ArrayList<>();
        arrayList.add(line);
        line.setBounds(rect.left, rect.top, rect.width());
        PageData newPage = new PageData(pageData.chapterId, pageData.index + 1, pageData.getName(), arrayList);
        newPage.padding = pageData.padding;
        chapterPages.pageList.add(newPage);
    }

    @Override // app.reader.paging.PagingProcessor
    public void prepareSource(LayoutRequest source) {
        Intrinsics.checkNotNullParameter(source, "source");
    }

    @Override // app.reader.paging.PagingProcessor
    public ChapterPages transform(LayoutRequest source, ChapterPages result) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(result, "result");
        ReaderClient readerClient = source.readerClient;
        Intrinsics.checkNotNullExpressionValue(readerClient, "source.readerClient");
        PageData finalPage = UiUtils.getLastItem(result.pageList);
        // Each failed check sets failReason and skips the rest of the chain. failReason stays null
        // only when the line was added, so the single report after the chain covers every failure.
        String failReason;
        if (finalPage == null) {
            failReason = "final page is null";
        } else {
            BasePage lastLine = finalPage.getLastLine();
            if (lastLine == null) {
                failReason = "last line is null";
            } else {
                ChapterInfo2 chapterInfo = source.chapterInfo;
                Intrinsics.checkNotNullExpressionValue(chapterInfo, "source.chapterInfo");
                // Special mode needs both chapter-end enabled and the theme's autoScroll flag. It
                // is passed to needInsertLine and createLine and forces insertion on the final
                // page with no fit test.
                boolean isSpecialMode = readerClient.settings.isChapterEndEnabled() && readerClient.settings.getThemeColors().autoScroll;
                String currentChapterId = source.chapterInfo.chapterId;
                int index = readerClient.chapterNavigator.indexOfChapter(currentChapterId);
                // With 10 chapters in the catalog, only index 9 passes this check when
                // onlyInsertAtBookEnd is true. Any other index fails, including -1 for an id the
                // navigator does not know.
                if (onlyInsertAtBookEnd() && index != ReaderViewUtils.getCatalogProvider(readerClient).getChapterCount() - 1) {
                    failReason = "only allow inset in book end";
                } else if (!needInsertLine(source, chapterInfo, isSpecialMode)) {
                    failReason = "needInsertLine return false";
                } else {
                    Rect wholeRect = readerClient.rectProvider.getRect();
                    L line = createLine(source, chapterInfo, isSpecialMode, result);
                    if (line == null) {
                        failReason = "create line failed";
                    } else {
                        int mode;
                        // Modes written to the line: 1 for special mode or forced same-page
                        // insertion, 3 when the line fits below the last line, and 2 when it gets
                        // a page of its own.
                        if (isSpecialMode) {
                            // In special mode the width comes from the final page's content rect
                            // instead of the whole reader rect.
                            line.setBounds(lastLine.getBounds().left, lastLine.getBounds().bottom, finalPage.getContentRect().width());
                            finalPage.getLineList().add(line);
                            mode = 1;
                            reportInsertResult(this, line, mode, null, 4, null);
                            failReason = null;
                        } else if (insertInSamePage()) {
                            line.setBounds(lastLine.getBounds().left, lastLine.getBounds().bottom, wholeRect.width());
                            finalPage.getLineList().add(line);
                            mode = 1;
                            reportInsertResult(this, line, mode, null, 4, null);
                            failReason = null;
                        } else if (!(wholeRect.bottom - lastLine.getBounds().bottom - finalPage.padding < line.getHeight())) {
                            line.setBounds(lastLine.getBounds().left, lastLine.getBounds().bottom, wholeRect.width());
                            finalPage.getLineList().add(line);
                            mode = 3;
                            reportInsertResult(this, line, mode, null, 4, null);
                            failReason = null;
                        } else if (!canCreateNewPage()) {
                            failReason = "no allow new page";
                        } else {
                            Intrinsics.checkNotNullExpressionValue(wholeRect, "wholeRect");
                            addLineOnNewPage(line, result, finalPage, wholeRect);
                            mode = 2;
                            reportInsertResult(this, line, mode, null, 4, null);
                            failReason = null;
                        }
                    }
                }
            }
        }
        if (failReason != null) {
            reportInsertResult(this, null, 0, failReason, 3, null);
        }
        // The base transform runs whether or not a line was inserted, and the same result object
        // that came in is returned.
        super.transform(source, result);
        return result;
    }

    /**
     * Decides whether a line that does not fit may go on an appended page; returning false ends
     * insertion with a logged reason.
     */
    public abstract boolean canCreateNewPage();

    /**
     * May return null, which transform treats as a failure and logs.
     */
    public abstract L createLine(LayoutRequest source, ChapterInfo2 chapterInfo, boolean isSpecialMode, ChapterPages pageResult);

    public abstract boolean insertInSamePage();

    /**
     * The default lets every chapter through; subclasses override it to filter.
     */
    public boolean needInsertLine(LayoutRequest source, ChapterInfo2 chapterInfo, boolean isSpecialMode) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(chapterInfo, "chapterInfo");
        return true;
    }

    public abstract boolean onlyInsertAtBookEnd();
}
