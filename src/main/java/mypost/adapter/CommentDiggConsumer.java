/*
 * An RxJava consumer for the result of liking a comment. It ignores every response except the
 * blocked-by-others code. On that code it shows a toast and rolls the like back both on the
 * CommentReplyItem and in the row's like icon and count label.
 */
package mypost.adapter;

import app.consent.ui.CountFormatter;
import app.feed.model.CommentReplyItem;
import app.image.ToastUtils;
import com.fenrivel.novel.feature.mine.profile.mypost.adapter.CommentViewHolder;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.DiggRsponse;
import ebooks.reader.mytopia.R;
import io.reactivex.functions.Consumer;

/**
 * 处理点赞接口的返回，被对方屏蔽时提示并撤销点赞状态。
 */
public final class CommentDiggConsumer<T> implements Consumer<T> {
    public final CommentViewHolder holder;
    public final CommentReplyItem comment;

    public CommentDiggConsumer(CommentViewHolder holder, CommentReplyItem comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void accept(T response) {
        // The type parameter is unchecked; subscribing this to anything other than DiggRsponse
        // throws ClassCastException at this cast.
        DiggRsponse resp = (DiggRsponse) response;
        if (resp.code == ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR) {
            ToastUtils.showResToast(R.string.profile_block_like);
            // The rollback only happens while the comment is still marked liked, so a second
            // blocked response cannot lower the count twice.
            if (comment.userDigg) {
                comment.userDigg = false;
                holder.updateLikeState(false);
                // The pre-decrement stores the new count on the model and shows it too, for
                // example 12 becomes 11, formatted by formatCount.
                int count = --comment.diggCount;
                holder.likeCountView.setText(CountFormatter.INSTANCE.formatCount(count, true));
            }
        }
    }
}
