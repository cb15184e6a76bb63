/*
 * Error handler for adding the book to the shelf after a special-push toggle; it only logs the
 * failure with the layout's book id and does not use the throwable's details.
 */
package app.reader.bookend;

import app.image.LogUtils2;
import app.util2.AppUtils;

import com.fenrivel.novel.widget.recommend.AbsBookEndRecommendLayout;

import io.reactivex.functions.Consumer;

public final class BookshelfAddErrorConsumer<T> implements Consumer {
    public final AbsBookEndRecommendLayout layout;

    public BookshelfAddErrorConsumer(AbsBookEndRecommendLayout layout) {
        this.layout = layout;
    }

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        LogUtils2.errorLogAlt(LogUtils2.TAG, AppUtils.newBuilderWithText("BookendAddBookShelfWithSetSpecialPushFailed:").append(this.layout.bookId).toString(), new Object[0]);
    }
}
