/*
 * Builds a detail-page block that shows a book's first chapter name above the book's summary text.
 * createView returns null, so nothing is shown, when there is no item or the summary is empty.
 * Otherwise it inflates the layout once, caches the root and both text views, and refreshes their
 * text on every call.
 */
package app.detail.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.bookdetail.data.BookDetailSummary;
import app.book.detail.view.BaseDetailView;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterTitleHolder extends BaseDetailView<BookDetailSummary> {

    public View rootView;
    public TextView titleView;
    public TextView contentView;

    public ChapterTitleHolder(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public View createView() {
        BookDetailSummary bookDetailSummary = this.item;
        if (bookDetailSummary == null) {
            return null;
        }
        // Despite the variable name, this holds the summary, and that summary fills the content
        // view.
        CharSequence firstChapterTitle = bookDetailSummary.summary;
        if (firstChapterTitle == null) {
            firstChapterTitle = "";
        }
        if (firstChapterTitle.length() == 0) {
            return null;
        }
        // The layout is inflated without a parent only on the first call; later calls reuse the
        // cached views.
        if (this.rootView == null) {
            View inflate = LayoutInflater.from(this.hostContext).inflate(R.layout.layout_text_book_chapter_content, null);
            this.rootView = inflate;
            this.titleView = inflate != null ? (TextView) inflate.findViewById(R.id.tv_chapter_name) : null;
            View view = this.rootView;
            this.contentView = view != null ? (TextView) view.findViewById(R.id.tv_chapter_content) : null;
        }
        TextView textView = this.titleView;
        if (textView != null) {
            String chapterName = bookDetailSummary.bookInfo.firstChapterTitle;
            // Without a stored first-chapter title, the name falls back to the singular form of
            // the chapter plural resource followed by " 1".
            textView.setText(chapterName == null ? this.hostContext.getResources().getQuantityText(R.plurals.common_chapter, 1) + " 1" : chapterName);
        }
        TextView textView2 = this.contentView;
        if (textView2 != null) {
            textView2.setText(firstChapterTitle);
        }
        return this.rootView;
    }

    @Override
    public void onDataChanged() {
        // no-op
    }
}
