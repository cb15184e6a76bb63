/*
 * Handles a failed request for more author-speak topics: it posts an ERROR resource carrying the
 * throwable's message to the view model's commentListData and writes an error log line.
 */
package app.comment.authorspeak;

import app.image.LogUtils2;
import app.resource.Resource;

import com.fenrivel.novel.feature.social.authorspeak.AuthorSpeakViewModel;

import io.reactivex.functions.Consumer;

public final class AuthorSpeakMoreTopicsErrorConsumer<T> implements Consumer<Throwable> {
    public final AuthorSpeakViewModel viewModel;

    public AuthorSpeakMoreTopicsErrorConsumer(AuthorSpeakViewModel authorSpeakViewModel) {
        this.viewModel = authorSpeakViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable th) {
        Throwable th2 = th;
        // The posted resource has no data and no code. Only the status and the message are filled,
        // so observers can tell this failure apart from a successful empty page.
        this.viewModel.commentListData.postValue(new Resource<>(Resource.Status.ERROR, null, th2.getMessage(), null));
        LogUtils2.errorLogAlt("AuthorSpeakViewModel", "get more topic list data failed, error msg: " + th2.getMessage());
    }
}
