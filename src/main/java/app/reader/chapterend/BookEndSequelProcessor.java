/*
 * Adds a sequel segment after the last chapter of a book, using the base chapter-end insertion
 * rules. It inserts only at the book end, never forces the final page, and may take a new page
 * when the segment does not fit below the last line. createLine builds the segment from a
 * controller that the reader context's tip manager makes for the current book id. It returns null
 * when there is no manager or no controller, and the base logs that as a failure.
 */
package app.reader.chapterend;

import android.annotation.SuppressLint;

import app.reader.core.ReaderContext;
import app.ui.screen.UiUtils;
import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;
import app.view.factory.ViewController;
import app.view.factory.ViewProvider;
import chapter.ChapterInfo2;
import reader.page.data.PageData;
import reader.paging.layout.ChapterPages;
import reader.paging.layout.LayoutRequest;
import sequel.view.BookSequelSegment;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"CheckResult"})
public final class BookEndSequelProcessor extends BaseChapterEndProcessor {
    public BookEndSequelProcessor(ReaderContext readerContext) {
        super(readerContext);
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    }

    @Override // app.reader.chapterend.BaseChapterEndProcessor
    public BaseLineProcessor createLine(LayoutRequest source, ChapterInfo2 chapterInfo, boolean isSpecialMode, ChapterPages pageResult) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(chapterInfo, "chapterInfo");
        Intrinsics.checkNotNullParameter(pageResult, "pageResult");
        PageData finalPage = UiUtils.getLastItem(pageResult.pageList);
        BookSequelSegment sequelLine = null;
        BasePage lastLine;
        if (finalPage != null) {
            lastLine = finalPage.getLastLine();
        } else {
            lastLine = null;
        }
        // True when there is no final page, when the final page has no last line, or when it ends
        // with a RangeSpanRenderer line. The flag is handed to the segment.
        boolean noTextLineBefore = lastLine == null || lastLine instanceof RangeSpanRenderer;
        ReaderContext context = this.readerContext;
        ViewProvider viewProvider = context.tipManager;
        // A null manager or a null controller leaves sequelLine null.
        if (viewProvider != null) {
            ViewController controller = viewProvider.createController(context, context.bookId);
            if (controller != null) {
                sequelLine = new BookSequelSegment(this.readerContext, controller, noTextLineBefore);
            }
        }
        return sequelLine;
    }

    @Override // app.reader.paging.PagingProcessor
    public String getBusinessName() {
        return "BookEndSequelProcessor";
    }

    @Override // app.reader.chapterend.BaseChapterEndProcessor
    public boolean canCreateNewPage() {
        return true;
    }

    @Override // app.reader.chapterend.BaseChapterEndProcessor
    public boolean insertInSamePage() {
        return false;
    }

    @Override // app.reader.chapterend.BaseChapterEndProcessor
    public boolean onlyInsertAtBookEnd() {
        return true;
    }
}
