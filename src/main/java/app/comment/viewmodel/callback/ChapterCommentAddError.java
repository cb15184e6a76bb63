/*
 * Error handler for adding a chapter comment. It takes the code from an ErrorCodeException, or a
 * fixed constant for any other Throwable. It posts an ERROR Resource with that code and the
 * message to addCommentLiveData, then passes the original throwable to the publish callback.
 */
package app.comment.viewmodel.callback;

import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.resource.Resource;
import app.resource.Resource.Status;
import app.social.scene.event.action.PublishContentAction;

import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

import io.reactivex.functions.Consumer;

public final class ChapterCommentAddError implements Consumer<Throwable> {
    private final ChapterCommentViewModel viewModel;
    private final PublishContentAction callback;

    public ChapterCommentAddError(ChapterCommentViewModel viewModel, PublishContentAction callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        // Only an ErrorCodeException supplies its own code. For example, an exception carrying
        // code 1001 posts 1001, while an IOException posts the fixed constant below.
        ErrorCodeException errorCodeException = throwable instanceof ErrorCodeException ? (ErrorCodeException)throwable : null;
        // Fallback code when the error carries none.
        int code = errorCodeException != null ? errorCodeException.code : 19671001;
        this.viewModel.addCommentLiveData.postValue(new Resource(Status.ERROR, (Object)null, throwable.getMessage(), code));
        // The callback receives the original throwable, not the derived code.
        this.callback.notifyError(throwable);
        LogUtils2.errorLog("ChapterCommentViewModel", "add chapter comment failed: " + throwable.getMessage());
    }
}
