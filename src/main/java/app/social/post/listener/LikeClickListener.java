/*
 * Handles a like tap on a post row. It first hides the keyboard. A logged-out user gets the
 * pending action stored in the comment view model and the reply dialog opened, and the post is
 * left unchanged. A logged-in tap toggles the like optimistically: model, icon, count color and
 * count text change before the request is sent through PostHolder.requestDigg. An unlike result is
 * discarded by NoOpLikeConsumer. A like result goes to LikeRollbackConsumer, which can undo the
 * change. Each toggle ends with a click-tracking event.
 */
package app.social.post.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util2.AppUtils;
import app.account.AccountManager2;
import app.social.comment.model2.CommentAction;
import post.model.PostItemModel;

import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.post.holder.PostHolder;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class LikeClickListener implements View.OnClickListener {
    public final PostItemModel commentViewData;
    public final int position;
    public final PostHolder postHolder;

    public LikeClickListener(PostHolder postHolder, PostItemModel postItemModel, int position) {
        this.postHolder = postHolder;
        this.commentViewData = postItemModel;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppUtils.hideKeyboard(postHolder.getContext2());
        AccountManager2 accountManager = AccountManager2.INSTANCE;
        if (!AccountManager2.getInstance().isLoggedIn()) {
            // Remember the pending like so it can be resumed after login
            AbsCommentViewModel commentViewModel = postHolder.viewModel;
            if (commentViewModel != null) {
                // The view model keeps this row's position in replyCount, the POST_DIGG mode and
                // the like state from before the tap in isLoading.
                int i = this.position;

                PostItemModel postItemModel = this.commentViewData;
                commentViewModel.replyCount = i;
                commentViewModel.setMode(CommentAction.POST_DIGG);
                commentViewModel.isLoading = postItemModel.userDigg;
            }
            AbsCommentViewModel commentViewModel2 = postHolder.viewModel;
            if (commentViewModel2 != null) {
                // Both branches return, so a logged-out tap never reaches the toggle below, even
                // when viewModel is null.
                AbsCommentViewModel.openReplyDialog(commentViewModel2, AppUtils.getActivity(postHolder.getContext2()), null, 2, null);
                return;
            }
            return;
        }

        // Unlike path: the model changes before the request, so the row updates at once; for
        // example, diggCount 5 becomes 4 and the text shows formatCount of 4.
        if (commentViewData.userDigg) {
            commentViewData.userDigg = false;
            PostItemModel postItemModel2 = commentViewData;
            postItemModel2.diggCount--;
            ImageView imageView = postHolder.likeIcon;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.icon16_like_n);
            }
            TextView textView = postHolder.likeCountView;
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(postHolder.getContext2(), R.color.texticon_T2));
            }
            TextView textView2 = postHolder.likeCountView;
            if (textView2 != null) {
                // The text is set after the decrement, so it shows the new count, not the old one.
                textView2.setText(PostHolder.formatCount(postHolder, this.commentViewData.diggCount));
            }
            Observable<Integer> loadDigg = PostHolder.requestDigg(postHolder, commentViewData.postId, false);

            if (loadDigg != null) {
                Consumer instance = NoOpLikeConsumer.INSTANCE;
                // The unlike response is ignored, so a failed unlike leaves the row showing not
                // liked.
                loadDigg.subscribe(instance);
            }
            PostHolder.trackClick(postHolder, "cancel_like");
        } else {
            PostItemModel postItemModel3 = commentViewData;
            // Like path: the count rises before the flag is set, for example 4 becomes 5, and the
            // icon and color switch to the liked look.
            postItemModel3.diggCount++;
            postItemModel3.userDigg = true;
            ImageView imageView2 = postHolder.likeIcon;
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.icon16_like_y);
            }
            TextView textView3 = postHolder.likeCountView;
            if (textView3 != null) {
                textView3.setTextColor(ContextCompat.getColor(postHolder.getContext2(), R.color.comment_like_count_tv_color));
            }
            TextView textView4 = postHolder.likeCountView;
            if (textView4 != null) {
                textView4.setText(PostHolder.formatCount(postHolder, this.commentViewData.diggCount));
            }
            Observable<Integer> loadDigg2 = PostHolder.requestDigg(postHolder, commentViewData.postId, true);
            if (loadDigg2 != null) {
                // The consumer gets the same model and holder, so it can reverse exactly this
                // change if the server's code reports a block.
                Consumer instance2 = new LikeRollbackConsumer(commentViewData, postHolder);
                loadDigg2.subscribe(instance2);
            }
            // Tracking runs right after the request is subscribed, without waiting for the
            // response.
            PostHolder.trackClick(postHolder, "like");
        }
    }
}
