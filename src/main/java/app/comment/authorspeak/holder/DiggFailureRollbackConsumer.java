/*
 * Receives the server response to a like request and undoes the optimistic like when the code is
 * UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR. It shows a toast, flips the model back to not liked and
 * lowers the count. It repaints the like views only if the holder still shows this comment.
 */
package app.comment.authorspeak.holder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakHolder;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.DoActionResponse;

import app.image.LogUtils2;
import app.image.ToastUtils;
import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.social.comment.model.CommentModel;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class DiggFailureRollbackConsumer<T> implements Consumer<DoActionResponse> {
    public final AuthorInteractCommentModel comment;

    public final AuthorSpeakHolder holder;

    public DiggFailureRollbackConsumer(AuthorInteractCommentModel authorInteractCommentModel, AuthorSpeakHolder authorSpeakHolder) {
        this.comment = authorInteractCommentModel;
        this.holder = authorSpeakHolder;
    }

    @Override
    public final void accept(DoActionResponse doActionResponse) {
        LogUtils2.debugLog("AuthorSpeakHolder", "diggPost and it code is " + doActionResponse.code);
        // Any other code, success included, leaves the optimistic state set by LikeClickListener
        // in place.
        if (doActionResponse.code == ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR) {
            ToastUtils.showResToast(R.string.profile_block_like);
            CommentModel commentModel = this.comment;
            commentModel.userDigg = false;
            commentModel.diggCount--;
            // The holder may be bound to another item by the time the response arrives. The model
            // is still corrected, but views that now show a different comment are left alone.
            if (this.holder.boundData != this.comment) {
                return;
            }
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
                // formatCount gets the already lowered count, e.g. 13 becomes 12.
                textView2.setText(AuthorSpeakHolder.formatCount(this.holder, this.comment.diggCount));
            }
        }
    }
}
