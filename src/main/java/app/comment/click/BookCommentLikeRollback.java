/*
 * Reverts a like already shown on a book comment when the request result equals the
 * UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR code, showing a toast and restoring the unliked icon, color
 * and count.
 */
package app.comment.click;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.image.ToastHelper;
import app.social.comment.model.BookCommentModel;

import com.fenrivel.novel.feature.social.comment.holder.BookCommentHolder;
import com.fenrivel.novel.rpc.model.ApiErrorCode;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class BookCommentLikeRollback<T> implements Consumer<Integer> {
    public final BookCommentModel comment;
    public final BookCommentHolder holder;

    public BookCommentLikeRollback(BookCommentModel bookCommentModel, BookCommentHolder bookCommentHolder) {
        this.comment = bookCommentModel;
        this.holder = bookCommentHolder;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Integer errorCode) {
        Integer code = errorCode;
        int blockedCode = ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.getValue();
        // All three must hold: a null code, another code, or a comment no longer liked leaves
        // everything as is, so the count is not lowered twice.
        if (code != null && code.intValue() == blockedCode && this.comment.userDigg) {
            ToastHelper.showToast(R.string.profile_block_like);
            BookCommentModel bookCommentModel = this.comment;
            bookCommentModel.userDigg = false;
            bookCommentModel.diggCount--;
            // The model is corrected first; the views change only if the holder still shows this
            // comment, since a recycled holder may show another one by now.
            if (this.holder.boundData != this.comment) {
                return;
            }
            // Each view is null-checked on its own before use.
            ImageView imageView = this.holder.likeIcon;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.icon16_like_n);
            }
            TextView textView = this.holder.likeCount;
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.holder.getContext2(), R.color.texticon_T2));
            }
            TextView textView2 = this.holder.likeCount;
            if (textView2 != null) {
                textView2.setText(BookCommentHolder.formatDiggCount(this.holder, this.comment.diggCount));
            }
        }
    }
}
