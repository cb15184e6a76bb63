/*
 * Toggles the current user's like on a comment in the comment detail view. It hides the soft
 * keyboard first, then either sends a logged-out user to the reply dialog in DIGG mode or flips
 * the model's userDigg and diggCount, redraws the like icon, color and count, starts the
 * diggComment request and reports the click. Only a like attaches CommentDetailLikeRollback to the
 * request; an unlike's result goes to CommentDetailLikeIgnore.
 */
package app.comment.click;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.account.AccountManager2;
import app.player.callback.AppUtils;
import app.social.comment.model.CommentDetailModel;
import app.social.comment.model2.CommentAction;

import com.fenrivel.novel.feature.social.comment.holder.CommentDetailHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

public final class CommentDetailLikeClick implements View.OnClickListener {
    public final CommentDetailHolder holder;
    public final CommentDetailModel comment;
    public final CommentDetailModel reportComment;
    public final int position;

    public CommentDetailLikeClick(CommentDetailHolder commentDetailHolder, CommentDetailModel commentDetailModel, CommentDetailModel commentDetailModel2, int i) {
        this.holder = commentDetailHolder;
        this.comment = commentDetailModel;
        this.reportComment = commentDetailModel2;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Runs before the login check, so the keyboard closes on every tap.
        AppUtils.hideSoftInput(this.holder.getContext2());
        if (!AccountManager2.getAccount().isLoggedIn()) {
            // The view model is used as AbsCommentViewModel with no subtype check, unlike
            // BookCommentLikeClick.
            AbsCommentViewModel absCommentViewModel = this.holder.viewModel;
            if (absCommentViewModel != null) {
                int i = this.position;
                CommentDetailModel commentDetailModel = this.comment;
                // The position, DIGG mode and current like flag are stored before the dialog
                // opens; no like state changes on this path.
                absCommentViewModel.replyCount = i;
                absCommentViewModel.setMode(CommentAction.DIGG);
                absCommentViewModel.isLoading = commentDetailModel.userDigg;
            }
            CommentDetailHolder commentDetailHolder = this.holder;
            AbsCommentViewModel absCommentViewModel2 = commentDetailHolder.viewModel;
            if (absCommentViewModel2 != null) {
                // The activity is looked up from the holder's own context.
                AbsCommentViewModel.openReplyDialog$default(absCommentViewModel2, AppUtils.findActivity(commentDetailHolder.getContext2()), null, 2, null);
                return;
            }
            return;
        }
        CommentDetailModel commentDetailModel2 = this.comment;
        // The tap's outcome depends only on userDigg: a liked comment is unliked, otherwise liked.
        if (commentDetailModel2.userDigg) {
            commentDetailModel2.userDigg = false;
            // The UI changes before the server answers; e.g. a count of 5 shows 4 here, or 6 in
            // the like branch below.
            commentDetailModel2.diggCount--;
            this.holder.likeIcon.setImageResource(R.drawable.icon16_like_n);
            this.holder.likeCount.setTextColor(ContextCompat.getColor(this.holder.getContext2(), R.color.texticon_T2));
            this.holder.likeCount.setText(CommentDetailHolder.formatDiggCount(this.holder, commentDetailModel2.diggCount));
            AbsCommentViewModel absCommentViewModel3 = this.holder.viewModel;
            if (absCommentViewModel3 != null) {
                // false asks for an unlike; its emitted code is dropped by
                // CommentDetailLikeIgnore.
                Observable<Integer> observable = AbsCommentViewModel.diggComment$default(absCommentViewModel3, this.comment.commentId, false, null, 4, null);
                if (observable != null) {
                    observable.subscribe(CommentDetailLikeIgnore.INSTANCE);
                }
            }
            CommentDetailHolder.reportClick(this.holder, "cancel_like", this.reportComment, this.position);
            // Returns so the like path below runs only for a comment not yet liked.
            return;
        }
        commentDetailModel2.diggCount++;
        commentDetailModel2.userDigg = true;
        this.holder.likeIcon.setImageResource(R.drawable.icon16_like_y);
        this.holder.likeCount.setTextColor(ContextCompat.getColor(this.holder.getContext2(), R.color.comment_like_count_tv_color));
        this.holder.likeCount.setText(CommentDetailHolder.formatDiggCount(this.holder, commentDetailModel2.diggCount));
        AbsCommentViewModel absCommentViewModel4 = this.holder.viewModel;
        if (absCommentViewModel4 != null) {
            Observable<Integer> observable = AbsCommentViewModel.diggComment$default(absCommentViewModel4, this.comment.commentId, true, null, 4, null);
            if (observable != null) {
                // May revert the like above if the request emits the blocked-by-others code.
                observable.subscribe(new CommentDetailLikeRollback(this.comment, this.holder));
            }
        }
        // reportComment, not comment, is the model sent with the click event.
        CommentDetailHolder.reportClick(this.holder, "like", this.reportComment, this.position);
    }
}
