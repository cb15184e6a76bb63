/*
 * Checks the server's answer to a like sent from CommentLikeClickListener. When the code is
 * UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR, it shows a toast and rolls the optimistic like back on the
 * model. Any other code is only logged.
 */
package app.comment.authorspeak.holder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.image.LogUtils2;
import app.image.ToastUtils;
import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.social.comment.model.CommentModel;

import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakCommentParentHolder;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.DoActionResponse;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class DiggFailureConsumer<T> implements Consumer<DoActionResponse> {
    public final AuthorInteractCommentModel comment;
    public final AuthorSpeakCommentParentHolder holder;

    public DiggFailureConsumer(AuthorInteractCommentModel authorInteractCommentModel, AuthorSpeakCommentParentHolder authorSpeakCommentParentHolder) {
        this.comment = authorInteractCommentModel;
        this.holder = authorSpeakCommentParentHolder;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(DoActionResponse doActionResponse) {
        DoActionResponse diggRsponse = doActionResponse;
        LogUtils2.debugLog("AuthorSpeakCommentParentHolder", "diggPost and it code is " + diggRsponse.code);
        // Rollback example: after a like moved diggCount from 5 to 6, this sets userDigg back to
        // false and diggCount back to 5.
        if (diggRsponse.code == ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR) {
            ToastUtils.showResToast(R.string.profile_block_like);
            CommentModel commentModel = this.comment;
            commentModel.userDigg = false;
            commentModel.diggCount--;
            // The model is always rolled back, but the views change only if the holder is still
            // bound to this same comment. A holder recycled for another comment keeps its current
            // display.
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
                textView2.setText(AuthorSpeakCommentParentHolder.formatLikeCount(this.holder, this.comment.diggCount));
            }
        }
    }
}
