/*
 * Success handler for loading author-speak comment data. It posts the whole WrappedTopicModel,
 * unchanged, as a SUCCESS Resource on the view model's authorSpeakLiveData and logs it.
 */
package app.comment.viewmodel.callback;

import app.image.LogUtils2;
import app.resource.Resource;
import app.resource.Resource.Status;
import app.social.authorspeak.model.WrappedTopicModel;

import com.fenrivel.novel.feature.social.comment.viewmodel.ChapterCommentViewModel;

import io.reactivex.functions.Consumer;

public final class AuthorSpeakCommentSuccess<T> implements Consumer<WrappedTopicModel> {
    private final ChapterCommentViewModel viewModel;

    public AuthorSpeakCommentSuccess(ChapterCommentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(WrappedTopicModel wrappedTopicModel) {
        // The model itself becomes the Resource data, and the message and last field are left
        // null.
        this.viewModel.authorSpeakLiveData.postValue(new Resource(Status.SUCCESS, wrappedTopicModel, (String)null, null));
        LogUtils2.infoLog("ChapterCommentViewModel", "load more authorSpeak comment data success: " + wrappedTopicModel);
    }
}
