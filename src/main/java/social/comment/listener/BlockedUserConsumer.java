/*
 * Checks the integer result code of a like request against the blocked-by-others error value. On a
 * match it shows a toast, clears the comment's like flag, lowers its like count by one and redraws
 * the fragment's whole list.
 */
package social.comment.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ToastHelper;
import app.social.comment.model.BookCommentModel;
import app.social.comment.model.CommentModel;

import com.fenrivel.novel.feature.social.comment.page.BookCommentListFragment;
import com.fenrivel.novel.rpc.model.ApiErrorCode;

import ebooks.reader.mytopia.R;

/**
 * Reverts an optimistic digg when the comment author has blocked the current user.
 */
public final class BlockedUserConsumer<T> implements io.reactivex.functions.Consumer {
    public final BookCommentModel item;
    public final BookCommentListFragment fragment;

    @Override
    public void accept(Object o) {
        Integer num = (Integer) o;
        int value = ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.getValue();
        // A null code, or any other code, leaves the comment and the list untouched.
        if (num != null && num.intValue() == value) {
            ToastHelper.showResToast(R.string.profile_block_like);
            CommentModel commentModel = this.item;
            commentModel.userDigg = false;
            // Example: a like that raised the count from 4 to 5 falls back to 4 here.
            commentModel.diggCount--;
            RecyclerView.Adapter adapter = this.fragment.adapter;
            if (adapter != null) {
                // The adapter may be null if the list is not set up, and then only the model
                // changes.
                adapter.notifyDataSetChanged();
            }
        }
    }

    public BlockedUserConsumer(BookCommentModel bookCommentModel, BookCommentListFragment bookCommentListFragment) {
        this.item = bookCommentModel;
        this.fragment = bookCommentListFragment;
    }
}
