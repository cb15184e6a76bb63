/*
 * Toggles the current user's like on a book comment when the like control is tapped. A logged-out
 * user gets no toggle: the view model is put in DIGG mode with the comment's position and like
 * flag, and a reply dialog is opened. Otherwise the model, icon, color and count text change at
 * once, the request goes through diggComment, and a click event is reported. A like's result goes
 * to BookCommentLikeRollback, which can undo the change; an unlike's result goes to
 * BookCommentLikeIgnore.
 */
package app.comment.click;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.account.AccountManager2;
import app.player.callback.AppUtils;
import app.social.comment.model.BookCommentModel;
import app.social.comment.model2.CommentAction;

import com.fenrivel.novel.feature.social.comment.holder.BookCommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.comment.viewmodel.BookCommentViewModel;

import android.view.ViewGroup;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

public final class BookCommentLikeClick implements View.OnClickListener {
    /**
     * comment is the model whose like state is toggled, while reportComment is only handed to
     * reportClick.
     */
    public final BookCommentModel comment;
    public final BookCommentHolder holder;
    public final BookCommentModel reportComment;
    public final int position;

    public BookCommentLikeClick(BookCommentHolder bookCommentHolder, BookCommentModel bookCommentModel, BookCommentModel bookCommentModel2, int i) {
        this.holder = bookCommentHolder;
        this.comment = bookCommentModel;
        this.reportComment = bookCommentModel2;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Logged-out taps end inside this branch; no like state changes and nothing is sent to
        // diggComment.
        if (!AccountManager2.getAccount().isLoggedIn()) {
            AbsCommentViewModel absCommentViewModel = this.holder.viewModel;
            if (!(absCommentViewModel instanceof BookCommentViewModel)) {
                absCommentViewModel = null;
            }
            BookCommentViewModel bookCommentViewModel = (BookCommentViewModel) absCommentViewModel;
            if (bookCommentViewModel != null) {
                int i = this.position;
                BookCommentModel bookCommentModel = this.comment;
                // These values are set before openReplyDialog below, so the view model already
                // holds the position, DIGG mode and like flag when the dialog opens.
                bookCommentViewModel.replyCount = i;
                bookCommentViewModel.setMode(CommentAction.DIGG);
                bookCommentViewModel.isLoading = bookCommentModel.userDigg;
            }
            BookCommentHolder bookCommentHolder = this.holder;
            BookCommentViewModel bookCommentViewModel2 = bookCommentHolder.viewModel;
            if (bookCommentViewModel2 != null) {
                ViewGroup parent = bookCommentHolder.parent;
                // With no parent, findActivity receives a null context.
                AbsCommentViewModel.openReplyDialog$default(bookCommentViewModel2, AppUtils.findActivity(parent != null ? parent.getContext() : null), null, 2, null);
                return;
            }
            return;
        }
        // Reached only when logged in; userDigg picks the branch, so a liked comment is unliked
        // and any other is liked.
        BookCommentModel bookCommentModel2 = this.comment;
        if (bookCommentModel2.userDigg) {
            bookCommentModel2.userDigg = false;
            // The model changes before the request is sent, so the row shows the new count at
            // once; e.g. 12 becomes 11 here and 13 in the like branch.
            bookCommentModel2.diggCount--;
            this.holder.likeIcon.setImageResource(R.drawable.icon16_like_n);
            this.holder.likeCount.setTextColor(ContextCompat.getColor(this.holder.getContext2(), R.color.texticon_T2));
            BookCommentHolder bookCommentHolder2 = this.holder;
            TextView textView = bookCommentHolder2.likeCount;
            BookCommentModel bookCommentModel3 = this.comment;
            textView.setText(BookCommentHolder.formatDiggCount(bookCommentHolder2, bookCommentModel3.diggCount));
            BookCommentViewModel bookCommentViewModel3 = this.holder.viewModel;
            if (bookCommentViewModel3 != null) {
                // false requests an unlike; the emitted code is dropped by BookCommentLikeIgnore,
                // so this path has no revert step.
                Observable<Integer> observable = AbsCommentViewModel.diggComment$default(bookCommentViewModel3, this.comment.commentId, false, null, 4, null);
                if (observable != null) {
                    observable.subscribe(BookCommentLikeIgnore.INSTANCE);
                }
            }
            BookCommentHolder.reportClick(this.holder, "cancel_like", this.reportComment, this.position);
        } else {
            bookCommentModel2.diggCount++;
            bookCommentModel2.userDigg = true;
            this.holder.likeIcon.setImageResource(R.drawable.icon16_like_y);
            this.holder.likeCount.setTextColor(ContextCompat.getColor(this.holder.getContext2(), R.color.comment_like_count_tv_color));
            BookCommentHolder bookCommentHolder3 = this.holder;
            TextView textView2 = bookCommentHolder3.likeCount;
            BookCommentModel bookCommentModel4 = this.comment;
            textView2.setText(BookCommentHolder.formatDiggCount(bookCommentHolder3, bookCommentModel4.diggCount));
            BookCommentViewModel bookCommentViewModel4 = this.holder.viewModel;
            if (bookCommentViewModel4 != null) {
                Observable<Integer> observable = AbsCommentViewModel.diggComment$default(bookCommentViewModel4, this.comment.commentId, true, null, 4, null);
                if (observable != null) {
                    // The rollback consumer gets the code emitted for this like and may revert the
                    // change made above.
                    observable.subscribe(new BookCommentLikeRollback(this.comment, this.holder));
                }
            }
            // Reported after the request is started, using reportComment rather than comment.
            BookCommentHolder.reportClick(this.holder, "like", this.reportComment, this.position);
        }
    }
}
