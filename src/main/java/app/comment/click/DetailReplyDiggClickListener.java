/*
 * Toggles the like (digg) state of a reply when its like control is tapped. A signed-out user's
 * tap changes nothing on the model: the tapped position, DIGG mode and current userDigg flag are
 * stored on the holder's view model and its reply dialog is opened instead. A signed-in tap is
 * applied optimistically: the model's flag and count change and the icon, color and count text are
 * redrawn at once, then diggComment is sent for the reply id. Both signed-in branches end with a
 * click report built from otherModel and the position.
 */
package app.comment.click;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenrivel.novel.feature.social.comment.holder.CommentDetailReplyHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.rpc.model.DiggTargetType;

import app.player.callback.AppUtils;
import app.account.AccountManager2;
import app.social.comment.model.CommentDetailReplyModel;
import app.social.comment.model.CommentModel;
import app.social.comment.model2.CommentAction;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

public final class DetailReplyDiggClickListener implements View.OnClickListener {
    public final CommentDetailReplyHolder holder;
    public final CommentDetailReplyModel model;
    /**
     * Model passed to the click reports; the like state that is toggled lives in model.
     */
    public final CommentDetailReplyModel otherModel;
    public final int position;

    public DetailReplyDiggClickListener(CommentDetailReplyHolder holder, CommentDetailReplyModel model, CommentDetailReplyModel otherModel, int position) {
        this.holder = holder;
        this.model = model;
        this.otherModel = otherModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The keyboard is hidden first, on every path, the signed-out one included.
        AppUtils.hideKeyboard(this.holder.getContext2());
        AccountManager2 accountManager = AccountManager2.INSTANCE;
        if (!AccountManager2.getInstance().isLoggedIn()) {
            AbsCommentViewModel viewModel = this.holder.viewModel;
            if (viewModel != null) {
                int clickedPosition = this.position;
                CommentDetailReplyModel model = this.model;
                // The view model receives the position, DIGG mode and the userDigg value from
                // before any toggle; with no view model nothing is stored and no dialog opens.
                viewModel.replyCount = clickedPosition;
                viewModel.setMode(CommentAction.DIGG);
                viewModel.isLoading = model.userDigg;
            }
            CommentDetailReplyHolder holder = this.holder;
            AbsCommentViewModel viewModel2 = holder.viewModel;
            if (viewModel2 != null) {
                AbsCommentViewModel.openReplyDialog(viewModel2, AppUtils.getActivity(holder.getContext2()), null, 2, null);
                return;
            }
            return;
        }

        CommentModel model2 = this.model;
        // Unlike path: flag and count drop before the request, e.g. 5 likes is shown as 4 at once.
        if (model2.userDigg) {
            model2.userDigg = false;
            model2.diggCount--;
            this.holder.likeIconView.setImageResource(R.drawable.icon16_like_n);
            this.holder.likeCountView.setTextColor(ContextCompat.getColor(this.holder.getContext2(), R.color.texticon_T2));
            this.holder.likeCountView.setText(CommentDetailReplyHolder.formatCountOrEmpty(this.holder, this.model.diggCount));
            AbsCommentViewModel viewModel3 = this.holder.viewModel;
            if (viewModel3 != null) {
                Observable<Integer> observable = viewModel3.diggComment(this.model.replyId, false, DiggTargetType.Reply);
                if (observable != null) {
                    // DiggSuccessConsumer ignores the returned status, so nothing here reacts to
                    // the unlike result.
                    observable.subscribe(DiggSuccessConsumer.INSTANCE);
                }
            }
            CommentDetailReplyHolder.reportItemClick(this.holder, "cancel_like", this.otherModel, this.position);
            return;
        }

        // Like path: e.g. a count of 4 becomes 5 and the filled icon shows before the server
        // answers.
        model2.diggCount++;
        model2.userDigg = true;
        this.holder.likeIconView.setImageResource(R.drawable.icon16_like_y);
        this.holder.likeCountView.setTextColor(ContextCompat.getColor(this.holder.getContext2(), R.color.comment_like_count_tv_color));
        this.holder.likeCountView.setText(CommentDetailReplyHolder.formatCountOrEmpty(this.holder, this.model.diggCount));
        AbsCommentViewModel viewModel4 = this.holder.viewModel;
        if (viewModel4 != null) {
            Observable<Integer> observable = viewModel4.diggComment(this.model.replyId, true, DiggTargetType.Reply);
            if (observable != null) {
                // DiggErrorConsumer reverts this like if the request reports the blocked-user
                // error code.
                observable.subscribe(new DiggErrorConsumer(this.model, this.holder));
            }
        }
        CommentDetailReplyHolder.reportItemClick(this.holder, "like", this.otherModel, this.position);
    }
}
