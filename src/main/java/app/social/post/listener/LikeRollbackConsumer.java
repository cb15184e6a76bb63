/*
 * Handles the server's result code after an optimistic like. When the code equals
 * ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR, it shows a toast and reverses the like on the
 * model and on the row's icon, count color and count text. Any other code, including null, leaves
 * everything as it is.
 */
package app.social.post.listener;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.image.ToastUtils;
import post.model.PostItemModel;

import com.fenrivel.novel.feature.social.post.holder.PostHolder;
import com.fenrivel.novel.rpc.model.ApiErrorCode;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class LikeRollbackConsumer<T> implements Consumer {
    public final PostItemModel commentViewData;
    public final PostHolder postHolder;

    public LikeRollbackConsumer(PostItemModel commentViewData, PostHolder postHolder) {
        this.commentViewData = commentViewData;
        this.postHolder = postHolder;
    }

    @Override // Consumer
    public final void accept(Object resultCode) {
        Integer code = (Integer) resultCode;
        int ssActionHandler = ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.getValue();

        // Undo the optimistic like when the author has blocked the user
        if (code != null && ssActionHandler == code && this.commentViewData.userDigg) {
            // The userDigg check means the rollback runs only while the like still stands; if the
            // user already unliked before the reply arrived, the count is not lowered twice. For
            // example, diggCount 5 returns to 4.
            ToastUtils.showResToast(R.string.profile_block_like);
            commentViewData.userDigg = false;
            commentViewData.diggCount--;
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
                // The count text is set after the decrement, so it shows the restored value.
                textView2.setText(PostHolder.formatCount(postHolder, this.commentViewData.diggCount));
            }
        }
    }
}
