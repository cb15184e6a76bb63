/*
 * Error handler for loading more chapter comments. It posts an ERROR Resource with the throwable's
 * message to both the chapter comment list and the comment count streams of
 * ChapterCommentViewModel, then logs the message.
 */
package app.comment.viewmodel.callback;

import app.image.LogUtils2;
import app.resource.Resource;
import app.resource.Resource.Status;

import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

import io.reactivex.functions.Consumer;

public final class ChapterMoreCommentError implements Consumer<Throwable> {
    private final ChapterCommentViewModel viewModel;

    public ChapterMoreCommentError(ChapterCommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        this.viewModel.chapterCommentListLiveData.postValue(new Resource(Status.ERROR, (Object)null, throwable.getMessage(), null));
        // The count stream fails together with the list, so neither keeps showing as loaded after
        // this error.
        this.viewModel.commentCountLiveData.postValue(new Resource(Status.ERROR, (Object)null, throwable.getMessage(), null));
        LogUtils2.errorLog("ChapterCommentViewModel", "load more chapter comment data failed: " + throwable.getMessage());
    }
}
