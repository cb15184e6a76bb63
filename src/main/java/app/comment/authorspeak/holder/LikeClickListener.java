/*
 * Handles a tap on a comment's like control. Logged-out users get the pending like recorded on the
 * view model and a login flow is started. Logged-in users see the like toggled at once in the
 * model and views before the request is sent. Unlike responses go to NoOpDiggConsumer; like
 * responses go to DiggFailureRollbackConsumer, which can revert the change.
 */
package app.comment.authorspeak.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;

import app.account.AccountManager2;
import app.onetap.login.OneTapLogin;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.social.comment.model.CommentModel;
import app.social.comment.model2.CommentAction;

import ebooks.reader.mytopia.R;

public final class LikeClickListener implements View.OnClickListener {
    public final AuthorInteractCommentModel comment;
    public final AuthorSpeakHolder holder;
    /**
     * Position handed in at construction; it is only stored on the view model when the user is
     * logged out.
     */
    public final int index;

    public LikeClickListener(AuthorSpeakHolder authorSpeakHolder, AuthorInteractCommentModel authorInteractCommentModel, int i) {
        this.holder = authorSpeakHolder;
        this.comment = authorInteractCommentModel;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        // The keyboard is hidden first on every path.
        AppUtils.hideKeyboard(this.holder.getContext2());
        AccountManager2 accountManager2 = AccountManager2.INSTANCE;
        if (!AccountManager2.getInstance().isLoggedIn()) {
            AbsCommentViewModel absCommentViewModel = this.holder.viewModel;
            if (absCommentViewModel != null) {
                int i = this.index;
                CommentModel commentModel = this.comment;
                // The view model gets the index in replyCount, the POST_DIGG mode, and the
                // comment's current userDigg in isLoading.
                absCommentViewModel.replyCount = i;
                absCommentViewModel.setMode(CommentAction.POST_DIGG);
                absCommentViewModel.isLoading = commentModel.userDigg;
            }
            // Login starts only when the context resolves to an activity, and that activity must
            // be an AbsActivity for the cast to succeed.
            Activity activity = AppUtils.getActivity(this.holder.getContext2());
            if (activity != null) {
                AbsActivity absActivity = (AbsActivity) activity;
                PageRecorder pageRecorder = new PageRecorder();
                // The tracking params carry need_close=1 and enter_from=chapter_comment with the
                // login request.
                pageRecorder.params.put("need_close", "1");
                pageRecorder.params.put("enter_from", "chapter_comment");
                OneTapLogin.LoginRequest loginRequest = new OneTapLogin.LoginRequest("comment");
                // One-tap display is turned off for this request, which is tagged with the
                // chapter_comment login type.
                loginRequest.showOneTap = false;
                loginRequest.activity = absActivity;
                loginRequest.trackParams = pageRecorder;
                loginRequest.loginType = "chapter_comment";
                OneTapLogin oneTapLogin = OneTapLogin.getInstance();
                OneTapLogin.getInstance().startOneTap(loginRequest);
            }
        } else if (this.comment.userDigg) {
            CommentModel commentModel2 = this.comment;
            commentModel2.userDigg = false;
            commentModel2.diggCount--;
            ImageView imageView = this.holder.likeIcon;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.icon16_like_n);
            }
            TextView textView = this.holder.likeCountView;
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.holder.getContext2(), R.color.texticon_T2));
            }
            TextView textView2 = this.holder.likeCountView;
            if (textView2 != null) {
                textView2.setText(AuthorSpeakHolder.formatCount(this.holder, this.comment.diggCount));
            }
            AuthorSpeakHolder authorSpeakHolder2 = this.holder;
            // The unlike response is discarded, so a failed unlike is not rolled back.
            AuthorSpeakHolder.doAction(authorSpeakHolder2, authorSpeakHolder2.topicId, false).subscribe(NoOpDiggConsumer.INSTANCE);
            AuthorSpeakHolder.trackClick(this.holder, "cancel_like");
        } else {
            CommentModel commentModel3 = this.comment;
            // Not liked: the count rises and userDigg turns true before the server replies, e.g. 4
            // becomes 5.
            commentModel3.diggCount++;
            commentModel3.userDigg = true;
            ImageView imageView2 = this.holder.likeIcon;
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.icon16_like_y);
            }
            TextView textView3 = this.holder.likeCountView;
            if (textView3 != null) {
                textView3.setTextColor(ContextCompat.getColor(this.holder.getContext2(), R.color.comment_like_count_tv_color));
            }
            TextView textView4 = this.holder.likeCountView;
            if (textView4 != null) {
                textView4.setText(AuthorSpeakHolder.formatCount(this.holder, this.comment.diggCount));
            }
            AuthorSpeakHolder authorSpeakHolder3 = this.holder;
            // Only the like request gets DiggFailureRollbackConsumer, which reverts this change on
            // the blocked-user code.
            AuthorSpeakHolder.doAction(authorSpeakHolder3, authorSpeakHolder3.topicId, true).subscribe(new DiggFailureRollbackConsumer(this.comment, this.holder));
            AuthorSpeakHolder.trackClick(this.holder, "like");
        }
    }
}
