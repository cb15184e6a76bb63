/*
 * Receives the status code of a like request and undoes an optimistic like when the status equals
 * UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR. It shows a toast, resets the model's flag and count, and
 * redraws the like views only while the holder is still bound to this model.
 */
package app.comment.click;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.image.ToastUtils;

import com.fenrivel.novel.feature.social.comment.holder.CommentDetailReplyHolder;
import com.fenrivel.novel.rpc.model.ApiErrorCode;

import app.social.comment.model.CommentDetailReplyModel;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class DiggErrorConsumer<T> implements Consumer<Integer> {
    public final CommentDetailReplyModel model;
    public final CommentDetailReplyHolder holder;

    public DiggErrorConsumer(CommentDetailReplyModel model, CommentDetailReplyHolder holder) {
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void accept(Integer status) {
        int blockedCode = ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.getValue();
        // A null status or any other code changes nothing; the userDigg check stops a second
        // decrement if the user has already unliked.
        if (status != null && status.intValue() == blockedCode && model.userDigg) {
            ToastUtils.showResToast(R.string.profile_block_like);
            model.userDigg = false;
            model.diggCount--;
            // If the recycled holder now shows another reply its views are left alone; the model
            // is still reverted, e.g. 5 back to 4.
            if (holder.boundData != model) {
                return;
            }
            ImageView imageView = holder.likeIconView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.icon16_like_n);
            }
            TextView textView = holder.likeCountView;
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(holder.getContext2(), R.color.texticon_T2));
            }
            TextView textView2 = holder.likeCountView;
            if (textView2 != null) {
                textView2.setText(CommentDetailReplyHolder.formatCountOrEmpty(holder, model.diggCount));
            }
        }
    }
}
