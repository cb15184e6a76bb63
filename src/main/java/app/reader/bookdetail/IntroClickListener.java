/*
 * Opens a BookDescDialog with the book's full abstract when the description's "more" view is
 * tapped; unlike MoreIntroClickListener, it sends no click report.
 */
package app.reader.bookdetail;

import android.view.View;

import app.reader.menu.download.BookDescDialog;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

public final class IntroClickListener implements View.OnClickListener {
    public final BookDetailLine detailLine;
    public final ApiBookInfo bookInfo;

    public IntroClickListener(BookDetailLine detailLine, ApiBookInfo bookInfo) {
        this.detailLine = detailLine;
        this.bookInfo = bookInfo;
    }

    @Override
    public final void onClick(View view) {
        new BookDescDialog(detailLine.readerContext.activity, bookInfo.mAbstract)
            .show();
    }
}
