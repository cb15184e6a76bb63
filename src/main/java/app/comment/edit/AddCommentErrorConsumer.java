/*
 * Handles a failed chapter-end comment submission. It turns the throwable into an error code and
 * publishes an ERROR resource to the view's comment-count live data, then ends the send state. It
 * shows a toast chosen by that code, reports the failure to the publish action and logs the
 * message.
 */
package app.comment.edit;

import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.resource.Resource;
import app.social.scene.event.action.PublishContentAction;

import com.fenrivel.novel.feature.social.view.edit.ChapterEndCommentEditView;
import com.fenrivel.novel.rpc.model.ApiErrorCode;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class AddCommentErrorConsumer<T> implements Consumer<Throwable> {

    public final ChapterEndCommentEditView editView;

    public final PublishContentAction publishAction;

    public AddCommentErrorConsumer(ChapterEndCommentEditView chapterEndCommentEditView, PublishContentAction publishContentAction) {
        this.editView = chapterEndCommentEditView;
        this.publishAction = publishContentAction;
    }

    @Override
    public void accept(Throwable th) {
        Throwable th2 = th;
        // fallback code for errors that carry none
        Integer num = 19671001;
        // Only an ErrorCodeException carries a server code; any other throwable keeps the fallback
        // and so gets the generic network toast.
        if (th2 instanceof ErrorCodeException) {
            num = Integer.valueOf(((ErrorCodeException) th2).code);
        }
        // The ERROR resource has null data, so once delivered, a later success in
        // AddCommentSuccessConsumer counts up from zero.
        this.editView.getDispatcher().getCommentCountData().postValue(new Resource<>(Resource.Status.ERROR, null, th2.getMessage(), num));
        this.editView.onSendFinished();
        // Only the blocked-by-others code gets its own message; every other code, including the
        // fallback, shows the network error.
        if (num.intValue() == ApiErrorCode.UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR.getValue()) {
            ToastUtils.showResToast(R.string.profile_block_comment);
        } else {
            ToastUtils.showResToast(R.string.common_errors_network);
        }

        this.publishAction.onFailure(th2);
        LogUtils2.errorLogAlt("ChapterEndCommentEditView", "add chapter comment failed: " + th2.getMessage());
    }
}
