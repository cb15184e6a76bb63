/*
 * RxJava function that adds the current book to the signed-in user's bookshelf as a READ entry,
 * then returns an already-complete Completable. It blocks the calling thread until the add
 * finishes, so it needs to run on a background scheduler.
 */
package app.feedback.listeners;

import app.account.AccountManager2;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.book.history.draft.BookHistoryDraft;
import app.book.model.BookKind;
import app.settings.ssconfig.AppUtilsKt;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackBookShelfAddAction<T, R> implements Function {
    public final String bookId;
    public final FeedbackAnimationDialog dialog;

    public FeedbackBookShelfAddAction(String str,FeedbackAnimationDialog feedbackAnimationDialog){
        this.bookId=str;
        this.dialog=feedbackAnimationDialog;
    }

    @Override
    public Object apply(Object it){
        // The input is cast to Boolean and checked for null, then ignored; a non-Boolean input
        // throws on the cast.
        Intrinsics.checkNotNullParameter((Boolean) it,"it");
        ApiBookInfo bookInfo = this.dialog.bookInfo;
        // Name and cover fall back to null when the dialog has no book info.
        BookHistoryDraft draft=new BookHistoryDraft(this.bookId,BookKind.READ,bookInfo!=null?bookInfo.name:null,bookInfo!=null?bookInfo.thumbUrl:null);
        BookShelfManager bookShelf=BookShelfManager.INSTANCE;
        // blockingAwait rethrows any failure from the add, so an error reaches the stream instead
        // of the empty Completable.
        bookShelf.getInstance().addBooks(AccountManager2.INSTANCE.getInstance().getUserIdString(),AppUtilsKt.singletonListOf(draft)).blockingAwait();
        return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
    }
}
