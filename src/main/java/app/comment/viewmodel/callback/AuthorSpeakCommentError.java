/*
 * Error handler for loading author-speak comment data. It posts an ERROR Resource with null data
 * and the throwable's message to the view model's authorSpeakLiveData, then logs the same message.
 */
package app.comment.viewmodel.callback;

import app.image.LogUtils2;
import app.resource.Resource;
import app.resource.Resource.Status;

import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

import io.reactivex.functions.Consumer;

public final class AuthorSpeakCommentError<T> implements Consumer<Throwable> {
    private final ChapterCommentViewModel viewModel;

    public AuthorSpeakCommentError(ChapterCommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        // getMessage may return null, in which case the Resource carries a null message.
        this.viewModel.authorSpeakLiveData.postValue(new Resource(Status.ERROR, (Object)null, throwable.getMessage(), null));
        LogUtils2.errorLog("ChapterCommentViewModel", "load more authorSpeak comment data failed: " + throwable.getMessage());
    }
}
