/*
 * Error handler for loading more book comments. It posts the same ERROR Resource contents to the
 * reply list, the user's own comment and the comment count streams of BookCommentViewModel, then
 * logs the message.
 */
package app.comment.viewmodel.callback;

import app.image.LogUtils2;
import app.resource.Resource;
import app.resource.Resource.Status;

import com.fenrivel.novel.feature.social.comment.viewmodel.BookCommentViewModel;

import io.reactivex.functions.Consumer;

public final class BookMoreCommentError implements Consumer<Throwable> {
    private final BookCommentViewModel viewModel;

    public BookMoreCommentError(BookCommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        // All three streams receive the same message with null data, so each observer of the list,
        // the user's comment and the count sees the failure.
        this.viewModel.replyListLiveData.postValue(new Resource(Status.ERROR, (Object)null, throwable.getMessage(), null));
        this.viewModel.myCommentLiveData.postValue(new Resource(Status.ERROR, (Object)null, throwable.getMessage(), null));
        this.viewModel.countLiveData.postValue(new Resource(Status.ERROR, (Object)null, throwable.getMessage(), null));
        LogUtils2.errorLog("BookCommentViewModel", "load more book comment data failed: " + throwable.getMessage());
    }
}
