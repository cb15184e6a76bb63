/*
 * Completion handler for adding the book to the shelf after a special-push toggle. It marks the
 * add-library flag in LocalConfig as shown if it was not yet set, then logs success with the book
 * id.
 */
package app.reader.bookend;

import app.image.LocalConfig;
import app.image.LogUtils2;
import app.util2.AppUtils;

import com.fenrivel.novel.widget.recommend.AbsBookEndRecommendLayout;

import io.reactivex.functions.Action;

public final class BookshelfAddSuccessAction implements Action {
    public final AbsBookEndRecommendLayout layout;

    public BookshelfAddSuccessAction(AbsBookEndRecommendLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        LocalConfig localConfig = LocalConfig.INSTANCE;
        if (!LocalConfig.getInstance().isAddLibraryShown()) {
            LocalConfig.getInstance().markAddLibraryShown();
        }
        LogUtils2.errorLogAlt(LogUtils2.TAG, AppUtils.newBuilderWithText("BookendAddBookShelfWithSetSpecialPushSuccess:").append(this.layout.bookId).toString(), new Object[0]);
    }
}
