/*
 * Applies a freshly fetched own book comment according to where the star click came from. For
 * "click_star_view", an existing nonzero score gives an already-done toast; otherwise the comment
 * dialog opens after a delay. For "click_dialog_star", an existing score dismisses the dialog with
 * the same toast, and no score switches the dialog to edit mode. Whatever the source, the comment
 * and count are then posted to the helper's live data.
 */
package app.comment.helper2;

import android.content.Context;

import app.image.LogUtils2;
import app.image.ToastUtils;
import app.resource.Resource;
import app.social.comment.model.CommentModel;
import app.social.comment.model.WrappedBookCommentModel;

import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class BookCommentResultConsumer<T> implements io.reactivex.functions.Consumer<WrappedBookCommentModel> {
    public final Context context;
    public final CommentHelper helper;

    public BookCommentResultConsumer(CommentHelper commentHelper, Context context) {
        this.helper = commentHelper;
        this.context = context;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(WrappedBookCommentModel wrappedBookCommentModel) {
        // The source is set by handleStarClick or StarClickListener; any other value, including
        // the initial empty string, skips both branches.
        String str = this.helper.clickSource;
        boolean z = true;
        if (Intrinsics.areEqual(str, "click_star_view")) {
            CommentModel commentModel = wrappedBookCommentModel.bookCommentModel;
            // A missing comment or a score of 0 counts as not yet rated.
            if (commentModel != null && commentModel.score != 0) {
                ToastUtils.showResToast(R.string.comment_book_guide_popup_hasdone_toast);
            } else {
                // The 800 ms timer fires on the main thread, and ShowCommentDialogConsumer then
                // opens the dialog with the score stored before login.
                Observable.timer(800, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ShowCommentDialogConsumer(this.helper, this.context));
            }
        } else if (Intrinsics.areEqual(str, "click_dialog_star")) {
            CommentModel commentModel2 = wrappedBookCommentModel.bookCommentModel;
            // z stays true only for a present comment with a nonzero score, for example score 4
            // gives true and score 0 gives false.
            if (commentModel2 == null || commentModel2.score == 0) {
                z = false;
            }
            if (z) {
                BookCommentDialog bookCommentDialog2 = this.helper.commentDialog;
                if (bookCommentDialog2 != null) {
                    bookCommentDialog2.dismiss();
                }
                ToastUtils.showResToast(R.string.comment_book_guide_popup_hasdone_toast);
            } else {
                BookCommentDialog bookCommentDialog = this.helper.commentDialog;
                if (bookCommentDialog != null) {
                    bookCommentDialog.showEditMode();
                }
            }
        }
        // postValue hands the value to the main thread, so observers such as BookCommentObserver
        // and CommentCountObserver see it even if this runs elsewhere.
        this.helper.myBookComment.postValue(new Resource(Resource.Status.SUCCESS, wrappedBookCommentModel.bookCommentModel, null, null));
        this.helper.commentCount.postValue(new Resource(Resource.Status.SUCCESS, wrappedBookCommentModel.commentCount, null, null));
        LogUtils2.infoLog("CommentHelper", "getMyBookComment success bookCommentModel: " + wrappedBookCommentModel.bookCommentModel + ", commentCount: " + wrappedBookCommentModel.commentCount);
    }
}
