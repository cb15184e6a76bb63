/*
 * Wraps a book detail page line as an interceptable page. The constructor links the line back to
 * this model through line.pageData, then copies its name and chapter id from the fixed book detail
 * chapter item, so the page is identified like a chapter.
 */
package app.reader.bookdetail;

import app.reader.page.InterceptablePage;
import app.reader.core.BookDetailPage;
import app.reader.core.ReaderContext;
import chapter.ChapterItem;
import reader.page.data.PageData;
import com.fenrivel.novel.feature.bookreader.bookdetail.BookDetailPageLine;

public final class BookDetailPageLineModel extends InterceptablePage {

    public final BookDetailPageLine line;

    public BookDetailPageLineModel(ReaderContext readerContext, BookDetailPageLine line, PageData prePage, PageData nextPage) {
        super(readerContext.bookInfo, line, null, null);
        this.line = line;
        line.pageData = this;

        ChapterItem chapter = BookDetailPage.BOOK_DETAIL_PAGE;
        this.name = chapter.getChapterName();
        this.chapterId = chapter.getChapterId();
    }

    @Override
    public boolean isAvailable() {
        // Always reports the page as available, whatever the book state.
        return true;
    }

    @Override
    public void setChapterId(String id) {
        this.chapterId = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
}
