/*
 * Error handler for adding a chapter comment, with the same steps as ChapterCommentAddError. It
 * resolves a code from an ErrorCodeException or a fixed constant, posts an ERROR Resource to
 * addCommentLiveData, notifies the publish callback, then logs.
 */
package app.comment.viewmodel.callback;

import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.resource.Resource;
import app.resource.Resource.Status;
import app.social.scene.event.action.PublishContentAction;

import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

import io.reactivex.functions.Consumer;

public final class ChapterCommentAddFailure implements Consumer<Throwable> {
    private final ChapterCommentViewModel viewModel;
    private final PublishContentAction callback;

    public ChapterCommentAddFailure(ChapterCommentViewModel viewModel, PublishContentAction callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        // Any Throwable that is not an ErrorCodeException falls through to null here, so it gets
        // the fixed code on the next line.
        ErrorCodeException errorCodeException = throwable instanceof ErrorCodeException ? (ErrorCodeException)throwable : null;
        // Fallback code when the error carries none.
        int code = errorCodeException != null ? errorCodeException.code : 19671001;
        this.viewModel.addCommentLiveData.postValue(new Resource(Status.ERROR, (Object)null, throwable.getMessage(), code));
        // notifyError gets the raw throwable, so the callback sees the original exception type and
        // message.
        this.callback.notifyError(throwable);
        LogUtils2.errorLog("ChapterCommentViewModel", "add chapter comment failed: " + throwable.getMessage());
    }
}
