/*
 * Handles a failed attempt to add a topic comment. It posts an ERROR resource to the view model's
 * addReplyData with the throwable's message and a numeric code, then logs both.
 */
package app.comment.authorspeak;

import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.resource.Resource;

import com.fenrivel.novel.feature.social.authorspeak.AuthorSpeakViewModel;

import io.reactivex.functions.Consumer;

public final class AuthorSpeakTopicErrorConsumer<T> implements Consumer<Throwable> {
    public final AuthorSpeakViewModel viewModel;

    public AuthorSpeakTopicErrorConsumer(AuthorSpeakViewModel authorSpeakViewModel) {
        this.viewModel = authorSpeakViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable th) {
        Throwable th2 = th;
        int i;
        // Only an ErrorCodeException carries a server code. Any other throwable gets the fixed
        // fallback code below, so the posted resource always has a non-null code.
        ErrorCodeException errorCodeException = th2 instanceof ErrorCodeException ? (ErrorCodeException) th2 : null;
        if (errorCodeException != null) {
            i = errorCodeException.code;
        } else {
            i = 19671001;
        }
        Integer valueOf = Integer.valueOf(i);
        // The code goes in the resource's last slot, which the success path leaves null.
        this.viewModel.addReplyData.postValue(new Resource<>(Resource.Status.ERROR, null, th2.getMessage(), valueOf));
        LogUtils2.errorLogAlt("AuthorSpeakViewModel", "add topic comment failed, error msg: " + th2.getMessage() + " and error code: " + valueOf);
    }
}
