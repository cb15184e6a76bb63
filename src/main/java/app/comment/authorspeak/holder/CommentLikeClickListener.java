/*
 * Handles a tap on the like control of an author-speak comment, in one of three ways. If the user
 * is not logged in, it records the tapped position, the DIGG action and the current like state on
 * the view model, then opens the login dialog. If the comment is already liked, it unlikes it.
 * Otherwise it likes it. Both like branches update the model and the icon, colour and count text
 * before the request is sent. They then send the change with sendDiggAction and log the click
 * using eventComment.
 */
package app.comment.authorspeak.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.account.AccountManager2;
import app.player.callback.AppUtils;
import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.social.comment.model2.CommentAction;

import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakCommentParentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;

import ebooks.reader.mytopia.R;

public final class CommentLikeClickListener implements View.OnClickListener {
    public final AuthorSpeakCommentParentHolder holder;
    public final AuthorInteractCommentModel comment;
    /**
     * eventComment is used only for click logging; all like state is read from and written to
     * comment.
     */
    public final AuthorInteractCommentModel eventComment;
    /**
     * The list position, stored on the view model only when a login is required.
     */
    public final int position;

    public CommentLikeClickListener(AuthorSpeakCommentParentHolder authorSpeakCommentParentHolder, AuthorInteractCommentModel authorInteractCommentModel, AuthorInteractCommentModel authorInteractCommentModel2, int i) {
        this.holder = authorSpeakCommentParentHolder;
        this.comment = authorInteractCommentModel;
        this.eventComment = authorInteractCommentModel2;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The keyboard is hidden before any branch runs, so a tap also closes an open reply
        // editor's keyboard.
        AppUtils.hideKeyboard(this.holder.getContext2());
        AccountManager2 accountManager2 = AccountManager2.INSTANCE;
        if (!AccountManager2.getInstance().isLoggedIn()) {
            AbsCommentViewModel absCommentViewModel = this.holder.viewModel;
            if (absCommentViewModel != null) {
                // replyCount, the mode and isLoading hold the position, the DIGG action and the
                // current userDigg value. This branch leaves the like count and the icon
                // unchanged.
                absCommentViewModel.replyCount = this.position;
                absCommentViewModel.setMode(CommentAction.DIGG);
                absCommentViewModel.isLoading = this.comment.userDigg;
            }
            AuthorSpeakCommentParentHolder authorSpeakCommentParentHolder = this.holder;
            AbsCommentViewModel absCommentViewModel2 = authorSpeakCommentParentHolder.viewModel;
            if (absCommentViewModel2 != null) {
                // The trailing 2 and null follow the Kotlin default-argument helper convention, so
                // the second optional argument takes its default.
                AbsCommentViewModel.openLoginDialog$default(absCommentViewModel2, AppUtils.getActivity(authorSpeakCommentParentHolder.getContext2()), null, 2, null);
            }
        } else if (this.comment.userDigg) {
            AuthorInteractCommentModel authorInteractCommentModel = this.comment;
            authorInteractCommentModel.userDigg = false;
            // Unlike path: the change shows at once. For example, diggCount 6 becomes 5 and the
            // icon switches to the unliked drawable before the server answers.
            authorInteractCommentModel.diggCount--;
            ImageView imageView = this.holder.likeIcon;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.icon16_like_n);
            }
            AuthorSpeakCommentParentHolder authorSpeakCommentParentHolder2 = this.holder;
            TextView textView = authorSpeakCommentParentHolder2.likeCountView;
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(authorSpeakCommentParentHolder2.getContext2(), R.color.texticon_T2));
            }
            if (textView != null) {
                textView.setText(AuthorSpeakCommentParentHolder.formatLikeCount(this.holder, this.comment.diggCount));
            }
            // The unlike response is ignored, so a failed unlike is not rolled back.
            AuthorSpeakCommentParentHolder.sendDiggAction(this.holder, this.comment.timestamp, false).subscribe(DiggNoopConsumer.INSTANCE);
            AuthorSpeakCommentParentHolder.logClickComment(this.holder, "cancel_like", this.eventComment);
        } else {
            AuthorInteractCommentModel authorInteractCommentModel2 = this.comment;
            // Like path: diggCount 5 becomes 6 and userDigg becomes true before the request goes
            // out.
            authorInteractCommentModel2.diggCount++;
            authorInteractCommentModel2.userDigg = true;
            ImageView imageView2 = this.holder.likeIcon;
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.icon16_like_y);
            }
            AuthorSpeakCommentParentHolder authorSpeakCommentParentHolder3 = this.holder;
            TextView textView2 = authorSpeakCommentParentHolder3.likeCountView;
            if (textView2 != null) {
                textView2.setTextColor(ContextCompat.getColor(authorSpeakCommentParentHolder3.getContext2(), R.color.comment_like_count_tv_color));
            }
            if (textView2 != null) {
                textView2.setText(AuthorSpeakCommentParentHolder.formatLikeCount(this.holder, this.comment.diggCount));
            }
            // DiggFailureConsumer undoes this like only when the response says the user is blocked
            // by the comment's author.
            AuthorSpeakCommentParentHolder.sendDiggAction(this.holder, this.comment.timestamp, true).subscribe(new DiggFailureConsumer(this.comment, this.holder));
            AuthorSpeakCommentParentHolder.logClickComment(this.holder, "like", this.eventComment);
        }
    }
}
